/*
 * Maps a Boolean to a future. True adds a wait entry for the state holder's session id to the
 * tracker's update list and returns that entry's future, and false returns an already completed
 * null future.
 */
package app.core;

import java.util.Objects;

import futures.Function;
import futures.Futures;
import listenable.ListenableResult;

public final class CaptureStateFunction implements Function {

    public final SessionStateHolder.SessionStateData closeCallback;

    public CaptureStateFunction(SessionStateHolder.SessionStateData taskCloseCallback) {
        closeCallback = taskCloseCallback;
    }

    @Override
    public final ListenableResult apply(Object obj) {
        SessionStateHolder.SessionStateData stateHolder = closeCallback;
        Boolean value = (Boolean) obj;
        Objects.requireNonNull(stateHolder);
        // Unboxing throws a NullPointerException when obj is null, so callers must pass a non-null
        // Boolean.
        if (value.booleanValue()) {
            long sessionId = stateHolder.sessionId;
            SessionCallbackHolder callbackHolder = new SessionCallbackHolder(stateHolder);
            SessionStateHolder.SessionWaitEntry updateHolder = new SessionStateHolder.SessionWaitEntry(sessionId, callbackHolder);
            stateHolder.tracker.updates.entries.add(updateHolder);
            return updateHolder.future;
        }
        return Futures.immediateFuture(null);
    }
}
