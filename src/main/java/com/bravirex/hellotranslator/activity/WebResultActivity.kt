/*
 * Shows the outcome of a cleaning run. The binding is built by hand from the inflated layout.
 * ImmersionBar sets up the status bar, using a top placeholder view as the title bar. initViews
 * wires four click listeners and writes the cleaned count taken from the "count" extra. Each
 * resume asks the ad loader for a native ad and hands its display to ShowNativeAdAction.
 */
package com.bravirex.hellotranslator.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.clicks.BaseActivity
import app.clicks.DialogSwitchClickListener
import app.clicks.ResultClickListener
import app.clicks.WebSwitchClickListener
import app.clicks.ActionSwitchClickListener
import app.clicks.ShowNativeAdAction
import app.ads.AdLoader
import app.ads.AdStates
import app.ui.binding.ResultBinding
import com.bravirex.hellotranslator.R
import com.gyf.immersionbar.ImmersionBar
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout
import util.ViewUtils

class WebResultActivity : BaseActivity<ResultBinding>() {
    companion object {

        const val DEFAULT_COUNT = 0
    }

    /**
     * Looks up ten required children in a fixed order and sets missingId before each lookup, so
     * the thrown exception names the first view that is absent. The binding is returned only when
     * all ten are found, and the root layout fills two of its argument positions.
     */
    private val viewBinding: ResultBinding
            by lazy {
                val view: View = layoutInflater.inflate(R.layout.activity_web_result, null, false)
                var missingId = R.id.ivGoBack
                val ivGoBack = ViewUtils.findChildViewById(view, R.id.ivGoBack) as ImageView?
                if (ivGoBack != null) {
                    // If the inflated root is not a RelativeLayout, this cast throws
                    // ClassCastException before the later checks run.
                    val layout = view as RelativeLayout
                    missingId = R.id.layoutNative
                    val layoutNative = ViewUtils.findChildViewById(view, R.id.layoutNative) as LinearLayout?
                    if (layoutNative != null) {
                        missingId = R.id.layoutNativeBg
                        val layoutNativeBg = ViewUtils.findChildViewById(view, R.id.layoutNativeBg) as ShadowLayout?
                        if (layoutNativeBg != null) {
                            missingId = R.id.layoutShare
                            val layoutShare = ViewUtils.findChildViewById(view, R.id.layoutShare) as CardView?
                            if (layoutShare != null) {
                                missingId = R.id.layoutText
                                val layoutText = ViewUtils.findChildViewById(view, R.id.layoutText) as CardView?
                                if (layoutText != null) {
                                    missingId = R.id.layoutTop
                                    val layoutTop = ViewUtils.findChildViewById(view, R.id.layoutTop) as RelativeLayout?
                                    if (layoutTop != null) {
                                        missingId = R.id.ocr_tv
                                        val ocrTv = ViewUtils.findChildViewById(view, R.id.ocr_tv) as AppCompatTextView?
                                        if (ocrTv != null) {
                                            missingId = R.id.top_bg_holder
                                            val topBgHolder = ViewUtils.findChildViewById(view, R.id.top_bg_holder) as FrameLayout?
                                            if (topBgHolder != null) {
                                                missingId = R.id.top_placeholder
                                                val topPlaceholder: View? = ViewUtils.findChildViewById(view, R.id.top_placeholder)
                                                if (topPlaceholder != null) {
                                                    missingId = R.id.tvCleanedInfo
                                                    val tvCleanedInfo = ViewUtils.findChildViewById(view, R.id.tvCleanedInfo) as TextView?
                                                    if (tvCleanedInfo != null) {
                                                        return@lazy ResultBinding(layout, ivGoBack, layout, layoutNative,
                                                                layoutNativeBg, layoutShare, layoutText, layoutTop, ocrTv,
                                                                topBgHolder, topPlaceholder, tvCleanedInfo)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

    private val rootView: ViewGroup
            by lazy { viewBinding.contentLayout }

    override fun getStatusBarContainer(): ViewGroup = rootView

    override fun setupStatusBar() {
        val bar = ImmersionBar.with(this, false)

        // Asks for light rather than dark status bar text and icons.
        bar.statusBarDarkFont(false, 0.2f)

        // 以顶部占位视图作为状态栏适配的标题栏
        bar.titleBar(viewBinding.topPlaceholder)

        // init applies the settings made above, so it has to come after them.
        bar.init()
    }

    override val binding: ResultBinding get() = viewBinding

    override fun initViews() {
        // The back arrow, text card, share card and native ad container each get their own
        // listener class, and each is built with this activity and 1.
        viewBinding.ivGoBack.setOnClickListener(WebSwitchClickListener(this, 1))
        viewBinding.layoutText.setOnClickListener(
                    ActionSwitchClickListener(this, 1))
        viewBinding.layoutShare.setOnClickListener(DialogSwitchClickListener(this, 1))
        viewBinding.layoutNativeBg.setOnClickListener(ResultClickListener(this, 1))

        val count = intent.getIntExtra("count", DEFAULT_COUNT)
        // Only a positive count is shown as a number. For example, 5 gives "5 Cleaned", while 0
        // (also the default when the extra is missing) or a negative value gives plain "Cleaned".
        viewBinding.tvCleanedInfo.text = if (count > 0) {
            "$count Cleaned"
        } else {
            "Cleaned"
        }
    }

    /**
     * The native ad load is requested on every resume, so coming back to this screen asks for it
     * again.
     */
    override fun onResume() {
        super.onResume()
        AdLoader().load(AdStates.nativeState, ShowNativeAdAction(this))
    }

    /**
     * Nothing to do here: setup happens in initViews and onResume.
     */
    override fun initData() {}
}
