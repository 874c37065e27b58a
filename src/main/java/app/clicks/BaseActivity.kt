/*
 * Base for screens built on a view binding. onCreate sets the binding's root as the content view,
 * then calls setupStatusBar, initViews, initListeners and initData in that order, and subclasses
 * override these hooks. A paused flag follows onPause and onResume, and runAfterAdGate reads it so
 * no interstitial is shown while the screen is in the background. The class also owns a lazily
 * built loading dialog that the user cannot cancel; onDestroy dismisses it.
 */
package app.clicks

import android.app.AlertDialog
import android.os.Bundle
import app.ads.AdEventListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bravirex.hellotranslator.R
import com.gyf.immersionbar.ImmersionBar

/**
 * Base Activity for the application
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    private val loadingView by lazy { LayoutInflater.from(this).inflate(R.layout.loading_dialog_content, null) }
    /**
     * The transparent window background leaves only the inflated loading layout visible. Because
     * it is not cancelable, only code can close it.
     */
    val loadingDialog by lazy { AlertDialog.Builder(this).setView(loadingView).setCancelable(false).create().apply { window?.setBackgroundDrawableResource(android.R.color.transparent) } }

    var paused = false

    fun runAfterAdGate(callback: () -> Unit) {
        // An ad is tried only for ad-referred installs or when debug config is enabled, and never
        // while paused; in every other case the callback runs at once.
        if ((app.hub.ReferrerData.getInstance().isAdReferrer() || app.config.DebugConfig.enabled) && !paused) {
            val ad = app.ads.AdCache.takeAd(app.ads.AdStates.interstitialState)
            if (ad is app.ads.InterstitialAdHolder) {
                // Dismissal and failure to show both continue the flow, so the callback runs once
                // the ad is off screen either way.
                ad.listener = object : AdEventListener {
                    override fun onAdDismissed() {
                        callback()
                    }
                    override fun onAdFailedToShow() {
                        callback()
                    }
                }
                ad.showInterstitial(this)
                // A new interstitial load is requested right after showing, so the cache is
                // refilled for the next gate.
                app.ads.AdLoader().load(app.ads.AdStates.interstitialState, null)
            } else {
                // No cached interstitial is ready: continue at once, but still request one for
                // next time.
                callback()
                app.ads.AdLoader().load(app.ads.AdStates.interstitialState, null)
            }
        } else {
            callback()
        }
    }

    abstract val binding: B
    open fun initViews() {}
    open fun initListeners() {}
    open fun initData() {}
    open fun getStatusBarContainer(): ViewGroup? = null

    open fun setupStatusBar() {
        val immersionBar = ImmersionBar.with(this@BaseActivity, false)
        immersionBar.statusBarDarkFont(false, 0.2f)
        // A subclass that returns a container gets top padding equal to the status bar height, so
        // its content sits below the bar.
        getStatusBarContainer()?.let { container ->
            container.setPadding(0, ImmersionBar.getStatusBarHeight(this@BaseActivity), 0, 0)
        }
        immersionBar.init()
    }

    fun showLoading(text: String?) {
        // The label is set on every call, so calling again while the dialog is showing only
        // updates the text.
        loadingView.findViewById<TextView>(R.id.tvText)!!.text = text
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must already be usable at this point, because its root is set as content
        // before any init hook runs.
        setContentView(binding.root)
        setupStatusBar()
        initViews()
        initListeners()
        initData()
    }

    override fun onDestroy() {
        loadingDialog.dismiss()
        super.onDestroy()
    }

    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onResume() {
        paused = false
        super.onResume()
    }
}
