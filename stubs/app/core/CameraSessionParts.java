// Stand-ins for the CameraX camera2 pieces that app.core's callbacks name: a capture session's
// close tasks, the update listeners of a camera control's session, and a release completer.
package app.core;

import completer.CompleterHelper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import listenable.ListenableResult;

/** The result of the last capture of a session. */
final class CaptureResult {
}

/** A capture session's tasks, guarded by lock. */
final class CaptureSessionHolder {
    final Object lock = new Object();
    final Set<SessionCloseTask> pending = new HashSet<>();
    final Set<SessionCloseTask> closing = new HashSet<>();
}

/** Closing a session of holder: completes with the last capture result, then tells its listener. */
final class SessionCloseTask extends ListenableResult<CaptureResult> {
    final CaptureSessionHolder holder;
    final Listener listener;

    SessionCloseTask(CaptureSessionHolder holder, Listener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    interface Listener {
        void onClosed(CaptureResult result);
    }
}

/** A camera control's session, with the listeners waiting for its updates. */
final class SessionTracker {
    final Updates updates = new Updates();

    static final class Updates {
        final Set<Object> entries = ConcurrentHashMap.newKeySet();
    }
}

/** Waits for the session update with updateId; its completer completes then. */
final class SessionUpdateEntry {
    final long updateId;
    final CompleterHelper.CompleterSignal completer;

    SessionUpdateEntry(long updateId, CompleterHelper.CompleterSignal completer) {
        this.updateId = updateId;
        this.completer = completer;
    }
}

final class SessionStateHolder {
    /** A session's id and the tracker of its updates. */
    static final class SessionStateData {
        final long sessionId;
        final SessionTracker tracker;

        SessionStateData(long sessionId, SessionTracker tracker) {
            this.sessionId = sessionId;
            this.tracker = tracker;
        }
    }

    /** Waits for an update of session sessionId that callback accepts; future completes then. */
    static final class SessionWaitEntry {
        final long sessionId;
        final SessionCallbackHolder callback;
        final ListenableResult<Object> future = new ListenableResult<>();

        SessionWaitEntry(long sessionId, SessionCallbackHolder callback) {
            this.sessionId = sessionId;
            this.callback = callback;
        }
    }
}

/** The session state that a wait entry checks updates against. */
final class SessionCallbackHolder {
    final SessionStateHolder.SessionStateData state;

    SessionCallbackHolder(SessionStateHolder.SessionStateData state) {
        this.state = state;
    }
}

/** The completer of a session's release, set once under lock. */
final class ReleaseCompleterHolder {
    final Object lock = new Object();
    CompleterHelper.CompleterSignal completer;
}
