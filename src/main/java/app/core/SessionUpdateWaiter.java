/*
 * Registers a completer signal against an update id on a session tracker's update list, then
 * returns a tag such as "waitForSessionUpdateId:7" for update id 7.
 */
package app.core;

import java.util.Objects;

import completer.CompleterHelper;

public final class SessionUpdateWaiter implements CompleterHelper.CompleterResolver {

    public final SessionTracker session;

    public final long updateId;

    public SessionUpdateWaiter(SessionTracker session, long updateId) {
        this.session = session;
        this.updateId = updateId;
    }

    @Override
    public final Object resolve(CompleterHelper.CompleterSignal signal) {
        SessionTracker session = this.session;
        long updateId = this.updateId;
        Objects.requireNonNull(session);
        // Each call adds a new entry, so resolving twice for the same id leaves two entries.
        SessionUpdateEntry updateHolder = new SessionUpdateEntry(updateId, signal);
        session.updates.entries.add(updateHolder);
        return "waitForSessionUpdateId:" + updateId;
    }
}
