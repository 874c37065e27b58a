/*
 * Runs the cleaning screen. initData starts a 12-second countdown, requests an interstitial whose
 * load callback sets adLoaded, and posts a scan animation after 200 ms. CleanCountdownTimer reads
 * adLoaded and paused on each tick and closes the screen through openResult. openResult stops the
 * animator and pending handler work before passing cleanedCount on to the result screen.
 */
package com.bravirex.hellotranslator.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.ads.AdLoader
import app.ads.AdStates
import app.clicks.BaseActivity
import app.clicks.ScanAnimationRunnable
import app.ui.binding.ActivityWebCleanBinding
import com.bravirex.hellotranslator.R
import java.util.concurrent.atomic.AtomicBoolean
import util.ViewUtils

class WebCleanActivity : BaseActivity<ActivityWebCleanBinding>() {
    companion object {

        const val DEFAULT_COUNT = 0

        /**
         * Clears the animator and every pending handler message so nothing fires after finish. The
         * count travels under the "count" extra that WebResultActivity reads.
         */
        fun openResult(activity: WebCleanActivity, count: Int) {
            activity.animator?.pause()
            activity.animator?.cancel()
            activity.animator = null
            activity.handler.removeCallbacksAndMessages(null)
            val intent = Intent(activity, WebResultActivity::class.java)
            intent.putExtra("count", count)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    @JvmField
    var animator: ObjectAnimator? = null

    /**
     * Checks each required view in turn, and missingId follows the current check so the exception
     * names the first view that is absent.
     */
    private val viewBinding: ActivityWebCleanBinding by
            lazy {
                val view: View = layoutInflater.inflate(R.layout.activity_web_clean, null, false)
                var missingId = R.id.ivCircle
                val ivCircle = ViewUtils.findChildViewById(view, R.id.ivCircle) as ImageView?
                if (ivCircle != null) {
                    missingId = R.id.ivLine
                    val ivLine = ViewUtils.findChildViewById(view, R.id.ivLine) as ImageView?
                    if (ivLine != null) {
                        val layout = view as LinearLayout
                        return@lazy ActivityWebCleanBinding(layout, ivCircle, ivLine, layout)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val rootView: ViewGroup
            by lazy { viewBinding.contentLayout }

    /**
     * Count from the launching intent, 0 when the extra is absent, passed on unchanged to the
     * result screen.
     */
    val cleanedCount: Int
            by lazy { intent.getIntExtra("count", DEFAULT_COUNT) }

    // 插屏广告加载回调后置为 true
    val adLoaded = AtomicBoolean(false)

    private val handler: Handler
            by lazy(MainHandlerProvider)

    private val countdown: CleanCountdownTimer
            by lazy { CleanCountdownTimer(this) }

    override fun getStatusBarContainer(): ViewGroup = rootView

    override val binding: ActivityWebCleanBinding get() = viewBinding

    override fun initData() {
        countdown.start()

        // This callback only sets the flag; the timer's next tick decides whether to show the ad.
        AdLoader().load(AdStates.interstitialState) {
            adLoaded.set(true)
        }

        handler.postDelayed(ScanAnimationRunnable(this), 200L)
    }

    override fun onBackPressed() {
        // 禁用返回键，等待清理完成
    }
}
