/*
 * Runs the splash screen. It starts an app-info task and animates a progress value from 0 to 10000
 * over 9 seconds. It also posts a start-up runnable after 500 ms and preloads interstitial and
 * native ads. When the animation listener runs its completion action, navigateToHome finishes the
 * screen, opening the home screen only on a cold start. onDestroy clears posted work and the
 * animator.
 */
package com.bravirex.hellotranslator.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.clicks.BaseActivity
import app.clicks.WelcomeAnimationListener
import app.clicks.StartupRunnable
import app.ads.AdLoader
import app.ads.AdStates
import app.ui.binding.ActivityWelcomeBinding
import com.bravirex.hellotranslator.R
import info.AppInfo
import info.AppInfoTask
import observers.WelcomeProgressObserver
import tasks.GlobalTaskScope
import tasks.launchTask
import util.ViewUtils

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    companion object {

        const val DEFAULT_PROGRESS = 0

        fun navigateToHome(activity: WelcomeActivity) {
            // 从后台切回前台时只关闭启动页
            if (!activity.fromBackground) activity.startActivity(Intent(activity, HomeWebActivity::class.java))
            activity.finish()
        }
    }

    private var progressAnimator: ValueAnimator? = null

    private val handler = Handler(Looper.getMainLooper())

    // 是否由后台切回前台启动
    private var fromBackground = false

    /**
     * missingId names the first absent view of ivIcon, pbProgress, tvName and vCenter, and the
     * root must be a ConstraintLayout.
     */
    private val viewBinding: ActivityWelcomeBinding
            by lazy {
                val view: View = layoutInflater.inflate(R.layout.activity_welcome, null, false)
                var missingId = R.id.ivIcon
                val ivIcon = ViewUtils.findChildViewById(view, R.id.ivIcon) as ImageView?
                if (ivIcon != null) {
                    missingId = R.id.pbProgress
                    val pbProgress = ViewUtils.findChildViewById(view, R.id.pbProgress) as ProgressBar?
                    if (pbProgress != null) {
                        missingId = R.id.tvName
                        val tvName = ViewUtils.findChildViewById(view, R.id.tvName) as TextView?
                        if (tvName != null) {
                            missingId = R.id.vCenter
                            val vCenter: View? = ViewUtils.findChildViewById(view, R.id.vCenter)
                            if (vCenter != null) {
                                return@lazy ActivityWelcomeBinding(view as ConstraintLayout, ivIcon, pbProgress, tvName, vCenter)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

    @JvmField
    val progress = MutableLiveData<Int>(DEFAULT_PROGRESS)

    override val binding: ActivityWelcomeBinding get() = viewBinding

    override fun initViews() {
        // Referencing the object forces it to initialize before the task below is launched.
        AppInfo
        GlobalTaskScope.launchTask(block = AppInfoTask(null))
        // A max of 10000 equals the animation's end value. For example, halfway through the 9000
        // ms run the value is 5000, half of the bar.
        viewBinding.progressBar.max = 10000
        viewBinding.progressBar.progress = 0
    }

    override fun initData() {
        // This is read before the animation starts because navigateToHome checks it at the end.
        fromBackground = intent.getBooleanExtra("bg_2_fg", false)
        progress.observe(this, WelcomeProgressObserver(this, 2))

                    // The animation is linear, so the value rises about 1111 per second. The
                    // completion action goes to WelcomeAnimationListener together with the target
                    // 10000.
                    animateProgress(from = DEFAULT_PROGRESS, to = 10000, duration = 9000L) {
                navigateToHome(this)
            }

                    // If the screen is destroyed within 500 ms, onDestroy removes this runnable
                    // before it runs.
                    handler.postDelayed(
                StartupRunnable(this, 0),
                500L
            )

                // 启动阶段预加载插屏与原生广告
            AdLoader().load(AdStates.interstitialState, null)
            AdLoader().load(AdStates.nativeState, null)
    }

    override fun onDestroy() {
        // Neither the start-up check nor the bar's end action may run on a destroyed screen.
        handler.removeCallbacksAndMessages(null)
        progressAnimator?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // 启动页禁用返回键
    }

    /**
     * Any earlier animation is cancelled first, so only one drives the progress. When from equals
     * to, the action runs at once without animating. The new animator is stored so that onDestroy
     * and later calls can cancel it.
     */
    fun animateProgress(from: Int, to: Int, duration: Long, action: () -> Unit) {
        progressAnimator?.cancel()
        if (from == to) {
                    action()
                    return
        }
        val valueAnimator = ValueAnimator.ofInt(from, to)
        valueAnimator.duration = duration
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener(WelcomeAnimationListener(this, to, action))
        progressAnimator = valueAnimator

        valueAnimator.start()
    }
}
