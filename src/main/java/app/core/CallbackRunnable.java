/*
 * Runs one of three deferred callbacks, chosen by kind, and casts target and payload to the types
 * that branch expects. Kind 0 removes a session close task from its holder's pending and closing
 * collections under the holder's lock, then completes the task and notifies its listener. Kind 1
 * forwards a configured capture session to the wrapped delegate. Any other kind applies a camera
 * state result to a preview controller: closing or released states reset the stream to IDLE and
 * cancel a running preview flow, open states start a flow once, and an error result cancels the
 * flow and resets to IDLE.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import camerabase.CameraSessionRef;
import camerabase.InternalCamera.CameraInternalState;
import camerabase.LiveStateObservable;
import camerabase.StateObservable;
import cameracompat.CaptureSessionCallbacks;
import completer.CompleterHelper;
import executors.ExecutorsHelper;
import futures.ChainedFuture;
import futures.Futures;
import previewflow.CameraCloseStep;
import previewflow.CameraFailureStep;
import previewflow.CameraOpenStep;
import previewflow.CameraSessionStep;

/**
 * Target and payload are untyped, so if kind doesn't match their runtime types, run fails with a
 * ClassCastException.
 */
public final class CallbackRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 and 1 have fixed meanings, and every other value takes the
     * preview-state branch.
     */
    public final int kind;

    public final Object target;

    public final Object payload;

    public CallbackRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SessionCloseTask this_ = (SessionCloseTask)target;
                CaptureResult result = (CaptureResult)payload;
                CaptureSessionHolder captureSessionHolder = this_.holder;
                // Both removals happen under the holder's lock, so the task has left both
                // collections before it is completed and its listener runs.
                synchronized (captureSessionHolder.lock) {
                    captureSessionHolder.pending.remove(this_);
                    captureSessionHolder.closing.remove(this_);
                }
                // The task is completed before its listener's onClosed receives the same result.
                this_.complete(result);
                this_.listener.onClosed(result);
                return;
            case 1:
                CaptureSessionCallbacks.SessionConfiguredCallback sessionConfiguredCallback = (CaptureSessionCallbacks.SessionConfiguredCallback)target;
                CameraCaptureSession session = (CameraCaptureSession)payload;
                sessionConfiguredCallback.delegate.onConfigured(session);
                return;
            default:
                LiveStateObservable.PreviewStateHolder previewStateHolder = (LiveStateObservable.PreviewStateHolder)target;
                LiveStateObservable.PreviewResult previewResult = (LiveStateObservable.PreviewResult)payload;
                // IDLE is the only stream state this branch reports, and open states also report
                // it before their flow begins.
                PreviewView.StreamState previewState = PreviewView.StreamState.IDLE;
                // When the holder is no longer active, the result is dropped without touching the
                // controller.
                if (previewStateHolder.active.get()) {
                    if (previewResult.isSuccess()) {
                        StateObservable.Observer observer = previewStateHolder.owner;
                        if (!previewResult.isSuccess()) {
                            throw new IllegalStateException("Result contains an error. Does not contain a value.");
                        }
                        Object value = previewResult.value;
                        PreviewStreamStateObserver previewViewController = (PreviewStreamStateObserver) observer;
                        Objects.requireNonNull(previewViewController);
                        CameraInternalState cameraInternalState = (CameraInternalState) value;
                        // Shutting-down states always reset the preview, while opening states
                        // start a flow only if none has been started; a state in neither group
                        // changes nothing.
                        if (cameraInternalState == CameraInternalState.CLOSING || cameraInternalState == CameraInternalState.CLOSED || cameraInternalState == CameraInternalState.RELEASING || cameraInternalState == CameraInternalState.RELEASED) {
                            previewViewController.updatePreviewStreamState(previewState);
                            // Clearing the flag here lets a later OPENING, OPEN or PENDING_OPEN
                            // state start a fresh flow.
                            if (previewViewController.mHasStartedPreviewStreamFlow) {
                                previewViewController.mHasStartedPreviewStreamFlow = false;
                                Future future = previewViewController.mFlowFuture;
                                if (future != null) {
                                    // cancel(false) does not interrupt a stage that is already
                                    // running, and nulling the field keeps later cancels from
                                    // reaching this future again.
                                    future.cancel(false);
                                    previewViewController.mFlowFuture = null;
                                }
                            }
                        } else if ((cameraInternalState == CameraInternalState.OPENING || cameraInternalState == CameraInternalState.OPEN || cameraInternalState == CameraInternalState.PENDING_OPEN) && !previewViewController.mHasStartedPreviewStreamFlow) {
                            CameraSessionRef cameraSessionRef = previewViewController.mCameraInfo;
                            previewViewController.updatePreviewStreamState(previewState);
                            // One list is shared by CameraCloseStep and CameraSessionStep.
                            ArrayList captureConfigs = new ArrayList<>();
                            // The flow chains three stages on the direct executor: the completer
                            // future built around CameraCloseStep, then CameraOpenStep as a
                            // transform, with CameraFailureStep catching a failure from either,
                            // and each stage runs on the thread that completes the one before it.
                            ChainedFuture future = ChainedFuture.from(CompleterHelper.getFuture(new CameraCloseStep(previewViewController, cameraSessionRef, captureConfigs)))
                                    .transform(new CameraOpenStep(previewViewController), ExecutorsHelper.directExecutor())
                                    .catching(new CameraFailureStep(previewViewController), ExecutorsHelper.directExecutor());
                            // Stored so that a later closing state or error result can cancel this
                            // flow.
                            previewViewController.mFlowFuture = future;
                            CameraSessionStep callback = new CameraSessionStep(previewViewController, captureConfigs, cameraSessionRef);
                            Executor executor3 = ExecutorsHelper.directExecutor();
                            Futures.FutureCallbackHolder callbackHolder = new Futures.FutureCallbackHolder<>(future, callback);
                            // The listener goes on the underlying delegate future and pairs the
                            // chained future with CameraSessionStep, so the callback runs once the
                            // whole flow settles.
                            future.delegate.addListener(callbackHolder, executor3);
                            // Set only after the flow is wired, so a repeated open state does not
                            // start a second flow while this one is in flight.
                            previewViewController.mHasStartedPreviewStreamFlow = true;
                        }
                    } else {
                         // An error result carries no camera state, so the flow is cancelled and
                         // the preview reset whatever state came before.
                         Objects.requireNonNull(previewResult.error);
                         PreviewStreamStateObserver previewViewController = (PreviewStreamStateObserver) previewStateHolder.owner;
                         Future future3 = previewViewController.mFlowFuture;
                         if (future3 != null) {
                             future3.cancel(false);
                             previewViewController.mFlowFuture = null;
                         }
                         previewViewController.updatePreviewStreamState(previewState);
                    }
                }
                return;
        }
    }
}
