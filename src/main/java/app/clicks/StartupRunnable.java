/*
 * Runnable for two startup jobs chosen by kind: kind 0 decides how WelcomeActivity leaves its
 * splash stage, and any other kind starts a PointLoadingView animation.
 */
package app.clicks;

import app.ads.AdLoader;
import app.ads.AdStates;
import app.config.DebugConfig;
import app.hub.ReferrerData;
import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.WelcomeActivity;
import com.bravirex.hellotranslator.widgets.PointLoadingView;

public final class StartupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public StartupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                Preconditions.checkParameterIsNotNull(welcomeActivity, "this$0");
                // Without an ad referrer and outside debug mode the splash proceeds through
                // animateProgress and WelcomeNextCallback; when either flag is set, an
                // interstitial is loaded first and WelcomeAdGate decides what follows.
                if (!ReferrerData.getInstance().isAdReferrer() && !DebugConfig.enabled) {
                    Integer progress = welcomeActivity.progress.getValue();
                    // The progress value must be non-null because it is unboxed next.
                    Preconditions.requireNonNullValue(progress);
                    welcomeActivity.animateProgress(progress, 10000, 600L, new WelcomeNextCallback(welcomeActivity));
                    return;
                }
                new AdLoader().load(AdStates.interstitialState, new WelcomeAdGate(welcomeActivity));
                return;
            default:
                // This branch casts to PointLoadingView, so a runnable for a loading view must be
                // built with a kind other than 0.
                PointLoadingView loadingView = (PointLoadingView) this.target;
                Preconditions.checkParameterIsNotNull(loadingView, "this$0");
                loadingView.start();
                return;
        }
    }
}
