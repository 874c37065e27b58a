/*
 * Runs one of four deferred actions, chosen by kind: notifying a session close task's listener,
 * forwarding a camera disconnect to a wrapped delegate, passing a result payload to its holder or,
 * for any other kind, showing the translate guide bubble. The guide branch builds a dismissible
 * bubble anchored to the activity's shadow layout, with a 150 delay and density-scaled offsets and
 * margins. It then shows the bubble on the activity and records in the preferences that the guide
 * was shown.
 */
package app.core;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.camera2.CameraDevice;

import com.bravirex.hellotranslator.activity.TranslateActivity;
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;

import bubble.BubbleBuilder;
import bubble.BubbleException;
import bubbleshape.BubbleMargins;
import cameracompat.DeviceCallbacks;
import app.clicks.TranslateDismissListener;
import app.clicks.TranslateGuideOverlay;
import app.media.Preconditions;
import usecase.ResultPayload;
import usecase.ResultSource;

public final class GuideRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object payload;

    public GuideRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /** The translate guide: target the TranslateActivity, payload its preferences. */
    public GuideRunnable(Object target, Object payload) {
        // 3 is none of 0, 1 or 2, so run takes the guide branch.
        this(target, payload, 3);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SessionCloseTask this_ = (SessionCloseTask)target;
                CaptureResult result = (CaptureResult)payload;
                // Unlike the close branch in CallbackRunnable, this only notifies the listener and
                // leaves the task's holder collections and completion untouched.
                this_.listener.onClosed(result);
                break;
            case 1:
                DeviceCallbacks.DeviceDisconnectedCallback deviceDisconnectedCallback = (DeviceCallbacks.DeviceDisconnectedCallback)target;
                CameraDevice cameraDevice = (CameraDevice)payload;
                deviceDisconnectedCallback.delegate.onDisconnected(cameraDevice);
                break;
            case 2:
                ResultSource.ResultHolder resultHolder = (ResultSource.ResultHolder)target;
                ResultPayload resultPayload = (ResultPayload)payload;
                ResultSource.ResultType resultType = ResultSource.DEFAULT;
                resultHolder.accept(resultPayload);
                break;
            default:
                TranslateActivity activity = (TranslateActivity)target;
                SharedPreferences sharedPreferences = (SharedPreferences)payload;
                Preconditions.checkParameterIsNotNull(activity, "this$0");
                activity.setGuideShown(false);
                BubbleBuilder builder = new BubbleBuilder();
                ShadowLayout shadowLayout = activity.getBinding().shadowLayout;
                // Each configuration step checks built, and it is not yet set on a fresh builder,
                // so all settings go in before show.
                if (builder.built) {
                    throw new BubbleException("Already created. rebuild a new one.");
                }
                builder.params.anchor = shadowLayout;
                builder.setDelay(150);
                if (builder.built) {
                    throw new BubbleException("Already created. rebuild a new one.");
                }
                builder.params.gravity = 0;
                // Dp values convert to pixels as density times dp plus 0.5, truncated: at density
                // 2.0, 20 dp gives (int) 40.5 = 40 px.
                builder.setOffsetX((int) ((Resources.getSystem().getDisplayMetrics().density * 20.0f) + 0.5f));
                builder.setOffsetY((int) ((Resources.getSystem().getDisplayMetrics().density * 0.0f) + 0.5f));
                if (builder.built) {
                    throw new BubbleException("Already created, rebuild a new one.");
                }
                builder.params.dismissible = true;
                // The first two margins scale from 50 dp (at density 3.0, 150.5 truncates to 150
                // px), while the last two are raw values that density does not scale.
                builder.addMargins(new BubbleMargins((int) ((Resources.getSystem().getDisplayMetrics().density * 50.0f) + 0.5f), (int) ((Resources.getSystem().getDisplayMetrics().density * 50.0f) + 0.5f), -5, 10));
                builder.addClickTarget(new TranslateGuideOverlay(activity));
                TranslateDismissListener bubbleListener = new TranslateDismissListener(activity);
                if (builder.built) {
                    throw new BubbleException("Already created, rebuild a new one.");
                }
                builder.listener = bubbleListener;
                builder.show().attachTo(activity);
                // apply writes the flag asynchronously, and it runs only after show and attachTo
                // return without throwing.
                sharedPreferences.edit().putBoolean("shown_translate_guide", true).apply();
                break;
        }
    }
}
