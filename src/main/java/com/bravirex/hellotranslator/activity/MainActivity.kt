/*
 * Hosts the home screen with shadowed buttons that open the server, translate and recognize
 * screens, plus a slot that shows a native ad. On creation it starts StartupTasks. On each resume
 * it preloads interstitial and native ads through AdLoader, and if more than ten seconds have
 * passed since the last ad was placed, it tries to show one. showNativeAd needs adEnabled set, the
 * activity not paused and a successful load before it takes an ad from AdCache, places it and
 * requests another load to refill the cache.
 */
package com.bravirex.hellotranslator.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout

import app.ads.AdCache
import app.ads.AdLoader
import app.ads.AdStates
import app.ads.NativeAdHolder
import app.clicks.BaseActivity
import app.clicks.IgnoreBooleanCallback
import app.clicks.IgnoreBooleanLambda
import app.clicks.MainGuideListener
import app.hub.ReferrerData
import app.hub.VpnController
import app.ui.binding.NativeAdViewBinding
import app.ui.binding.ShadowButtonsBinding
import startup.StartupTasks

class MainActivity: BaseActivity<ShadowButtonsBinding>(), View.OnClickListener {
    /**
     * Inflates activity_main and resolves each required child by ID, failing on first access with
     * the resource name if any is absent.
     */
    override val binding by lazy {
        val inflate = layoutInflater.inflate(R.layout.activity_main, null, false)
        // A missing required child view fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        ShadowButtonsBinding(
            inflate as LinearLayout,
            inflate.findViewById<ImageView?>(R.id.ivOcr) ?: throw missingView(R.id.ivOcr),
            inflate.findViewById<ImageView?>(R.id.ivTranslate) ?: throw missingView(R.id.ivTranslate),
            inflate.findViewById<ImageView?>(R.id.ivV) ?: throw missingView(R.id.ivV),
            inflate.findViewById<RelativeLayout?>(R.id.layoutContainer) ?: throw missingView(R.id.layoutContainer),
            inflate.findViewById<LinearLayout?>(R.id.layoutNative) ?: throw missingView(R.id.layoutNative),
            inflate.findViewById<ShadowLayout?>(R.id.layoutOcr) ?: throw missingView(R.id.layoutOcr),
            inflate.findViewById<RelativeLayout?>(R.id.layoutPlaceholder) ?: throw missingView(R.id.layoutPlaceholder),
            inflate.findViewById<ShadowLayout?>(R.id.layoutTranslate) ?: throw missingView(R.id.layoutTranslate),
            inflate.findViewById<ShadowLayout?>(R.id.layoutV) ?: throw missingView(R.id.layoutV),
            inflate.findViewById<TextView?>(R.id.tvName) ?: throw missingView(R.id.tvName)
        )
    }
    
    /**
     * Lazy, so binding is not inflated until the base class first asks for the status bar
     * container.
     */
    val rootLayout by lazy { binding.layoutContainer }
    override fun getStatusBarContainer(): android.view.ViewGroup? = rootLayout

    override fun initListeners() {
        binding.layoutOcr.setOnClickListener(this)
        binding.layoutTranslate.setOnClickListener(this)
        binding.layoutV.setOnClickListener(this)
    }

    override fun initViews() {
        // The button starts hidden, and nothing in this class makes it visible again.
        binding.layoutV.visibility = View.INVISIBLE
        ReferrerData.instance.register(MainGuideListener(this))
    }

    /**
     * Zero until an ad is placed, so the first resume of each new instance always passes the
     * ten-second check.
     */
    private var lastAdShownTime: Long = 0

    /**
     * Starts false and is not set in this class; while it is false, load results are ignored and
     * no ad is placed.
     */
    var adEnabled: Boolean = false

    fun showNativeAd() {
        // The checks run in the callback because the load completes after this call returns, and
        // the activity may have paused in the meantime.
        AdLoader().load(AdStates.nativeState) { loaded ->
            if (adEnabled && !paused && loaded) {
                val ad = AdCache.takeAd(AdStates.nativeState)
                if (ad != null) {
                    // Only a NativeAdHolder is shown; an ad of any other type is not placed.
                    if (ad is NativeAdHolder) {
                        lastAdShownTime = System.currentTimeMillis()
                        val adBinding = NativeAdViewBinding.inflate(layoutInflater, null, false)
                        ad.populateView(
                            adBinding.actionText,
                            adBinding.bodyText,
                            adBinding.iconImage,
                            adBinding.mediaView,
                            adBinding.headlineText,
                            adBinding.adView
                        )
                        ad.listener = NoOpMainAdListener()
                        // Old content is removed first so the slot holds one ad view filling its
                        // width and height.
                        binding.layoutNative.removeAllViews()
                        binding.layoutNative.addView(adBinding.rootView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    }
                }
                // Runs whenever the guarded branch is entered, even if no ad was taken, refilling
                // the cache with no callback.
                AdLoader().load(AdStates.nativeState, null)
            }
        }
    }

    override fun onClick(v: View) {
        if (v == binding.layoutV) {
            val intent = Intent(this, ServerActivity::class.java)
            // auto_connect is added only when the VPN state is anything other than Connected.
            if (VpnController.instance.state.value != com.github.shadowsocks.bg.BaseService.State.Connected) {
                intent.putExtra("auto_connect", true)
            }
            startActivity(intent)
        } else if (v == binding.layoutTranslate) {
            val intent = Intent(this, TranslateActivity::class.java)
            startActivity(intent)
        } else if (v == binding.layoutOcr) {
            val intent = Intent(this, RecognizeActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, on every creation of this activity.
        StartupTasks.launch()
    }

    override fun onResume() {
        super.onResume()
        // Both loads discard their results and only warm the cache.
        AdLoader().load(AdStates.interstitialState, IgnoreBooleanCallback)
        AdLoader().load(AdStates.nativeState, IgnoreBooleanLambda)

        // Example: with an ad placed at 100000 ms, a resume at 106000 ms gives 6000, so no new ad
        // is shown; a resume at 111000 ms gives 11000, so showNativeAd runs.
        if (System.currentTimeMillis() - lastAdShownTime > 10000) {
            showNativeAd()
        }
    }
}
