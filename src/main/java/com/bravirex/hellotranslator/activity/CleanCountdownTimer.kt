/*
 * Ends the cleaning screen on a 12-second timer that ticks every 100 ms. From about 3 seconds in,
 * each tick checks whether the activity has an interstitial loaded, and if so shows it with the
 * result-page opener as its listener. If no ad ever loads, onFinish opens the result page at 12
 * seconds.
 */
package com.bravirex.hellotranslator.activity

import android.os.CountDownTimer
import app.ads.AdCache
import app.ads.AdStates
import app.ads.InterstitialAdHolder
import app.clicks.FunctionCallbackAdapter

class CleanCountdownTimer(val activity: WebCleanActivity) :
        CountDownTimer(12000L, 100L) {

    override fun onFinish() {
        // 倒计时结束时打开结果页
        WebCleanActivity.openResult(activity, activity.cleanedCount)
    }

    override fun onTick(millisUntilFinished: Long) {
        // 剩余不足 9000ms 且插屏已加载时，展示插屏或直接打开结果页
        if (millisUntilFinished < 9000L) {
            if (activity.adLoaded.get()) {
                val finishRunnable = CleanFinishCallback(activity)
                // While the activity is paused no ad is shown, and the result page opens at once.
                if (activity.paused) {
                    finishRunnable.invoke()
                } else {
                    // 从缓存取插屏，取到则展示后跳转，否则直接跳转
                    val takenAd = AdCache.takeAd(AdStates.interstitialState)
                    if (takenAd is InterstitialAdHolder) {
                        takenAd.listener = FunctionCallbackAdapter(finishRunnable)
                        takenAd.showInterstitial(activity)
                    } else {
                        finishRunnable.invoke()
                    }
                }
                // Cancelling stops later ticks, so the ad or result page is triggered once, and
                // onFinish will not run as well.
                cancel()
            }
        }
    }
}
