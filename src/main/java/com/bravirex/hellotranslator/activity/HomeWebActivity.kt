/*
 * Runs a browser-style screen that switches between a home panel of shortcut tiles and a WebView
 * panel for a single current tab taken from WebTabStore. Typed text is loaded either as a URL or
 * as an encoded search query, and loadUrl first restores any cookie cached in MMKV for this tab
 * and address. Page progress flows through the progressState LiveData, either set directly or
 * stepped by updateProgressSmooth's ValueAnimator. initData must assign mCurTab before loadUrl
 * runs with cookies on. resetWebState and loadUrl each re-anchor relativeRoot and flip which panel
 * is visible.
 */
package com.bravirex.hellotranslator.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData

import app.ads.AdLoader
import app.ads.AdStates
import app.clicks.ActionSwitchClickListener
import app.clicks.BackPressClickListener
import app.clicks.BaseActivity
import app.clicks.ClearTextClickListener
import app.clicks.CookieFlushRunnable
import app.clicks.DialogClickListener
import app.clicks.DialogSwitchClickListener
import app.clicks.ForwardClickListener
import app.clicks.HomeNativeAdLambda
import app.clicks.HomeSwitchClickListener
import app.clicks.HomeWebViewClient
import app.clicks.MenuPopupClickListener
import app.clicks.OpenServerClickListener
import app.clicks.OpenFacebookClickListener
import app.clicks.ShareAppClickListener
import app.clicks.OpenPrivacyClickListener
import app.clicks.OpenTabsClickListener
import app.clicks.OpenTwitterClickListener
import app.clicks.ProgressUpdateListener
import app.clicks.RateAppClickListener
import app.clicks.ResultClickListener
import app.clicks.ShortcutClickListener
import app.clicks.TabSwitchCallback
import app.clicks.WebSwitchClickListener
import app.clicks.WebThumbnailSaver
import app.core.ProgressObserver
import app.hub.ReferrerData
import app.hub.WebTabStore
import app.ui.binding.ScreenLayoutBinding

import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.beans.CacheCookieListBean
import com.bravirex.hellotranslator.beans.WebTabBean
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV

import java.util.ArrayList

class HomeWebActivity : BaseActivity<ScreenLayoutBinding>() {

    override val binding by lazy { ScreenLayoutBinding.inflate(layoutInflater) }

    /**
     * The tab that loaded pages belong to; it is lateinit, so reading it before initData assigns
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var mCurTab: WebTabBean

    override fun getStatusBarContainer(): ViewGroup = binding.layoutContainer

    /**
     * Registered while the activity is being constructed, which satisfies the rule that result
     * launchers are registered before the activity starts; results go to TabSwitchCallback.
     */
    @JvmField
    val tabLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TabSwitchCallback(this)
    )

    /**
     * Starts at DEFAULT_FLAG (0) and is written by updateProgressSmooth, ProgressUpdateListener
     * and loadUrl; ProgressObserver receives every change.
     */
    val progressState: MutableLiveData<Int> = MutableLiveData(DEFAULT_FLAG)

    @JvmField
    var popupWindow: PopupWindow? = null
    @JvmField
    var lastPressTime = 0L

    override fun setupStatusBar() {
        val immersionBar = ImmersionBar.with(this, false)
        // Settings take effect only when init() runs, so they must come before it.
        immersionBar.statusBarDarkFont(false, 0.2f)
        immersionBar.titleBar(binding.dividerView)
        immersionBar.init()
    }

    override fun initListeners() {
        binding.run {

            cardTranslate.setOnClickListener(RateAppClickListener(this@HomeWebActivity, 0))

            cardOcr.setOnClickListener(ResultClickListener(this@HomeWebActivity, 0))

            cardShare.setOnClickListener(ShareAppClickListener(this@HomeWebActivity))

            layoutVpn.setOnClickListener(OpenServerClickListener(this@HomeWebActivity))

            btnBack.setOnClickListener(BackPressClickListener(this@HomeWebActivity))

            btnForward.setOnClickListener(ForwardClickListener(this@HomeWebActivity))
            btnClean.setOnClickListener(DialogClickListener(this@HomeWebActivity, 0))

            btnMenu.setOnClickListener(MenuPopupClickListener(this@HomeWebActivity))
            btnTabs.setOnClickListener(OpenTabsClickListener(this@HomeWebActivity))

            ivClear.setOnClickListener(ClearTextClickListener(this@HomeWebActivity))

            // Only the IME search action is handled; any other action returns false and falls
            // through to default handling.
            binding.inputEditText.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {

                    var input = binding.inputEditText.text.
                    toString()
                    if (input.isNotEmpty()) {
                        // If the whole input matches the WEB_URL pattern it is loaded as typed;
                        // otherwise, for example, "hello world" is encoded to "hello+world" and
                        // sent as the q parameter of a search URL.
                        if (android.util.Patterns.WEB_URL.matcher(input).matches()) {
                            loadUrl(this@HomeWebActivity, input)
                        } else {
                            val encodedStr = java.net.URLEncoder.encode(input, "UTF-8")
                            val url = "https://www.google.com/search?q=$encodedStr"
                            loadUrl(this@HomeWebActivity, url)
                        }

                        // Clearing focus and hiding the keyboard happen only after a non-empty
                        // input was loaded.
                        binding.inputEditText.clearFocus()
                        val inputMethodManager =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            binding.inputEditText.windowToken,
                            android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                    // True consumes the search action even when the input was empty, so nothing
                    // else reacts to it.
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            // Bound to this activity's lifecycle, so updates reach ProgressObserver only while the
            // activity is at least started.
            progressState.observe(this@HomeWebActivity, ProgressObserver(this@HomeWebActivity))

            tileMail.setOnClickListener(OpenPrivacyClickListener(this@HomeWebActivity, 0))

            tileFacebook.setOnClickListener(OpenFacebookClickListener(this@HomeWebActivity))


            tileTwitter.setOnClickListener(OpenTwitterClickListener(this@HomeWebActivity, 0))

            tileYoutube.setOnClickListener(ShortcutClickListener(this@HomeWebActivity, 0))

            tileInstagram.setOnClickListener(HomeSwitchClickListener(this@HomeWebActivity, 0))

            tileAmazon.setOnClickListener(WebSwitchClickListener(this@HomeWebActivity, 0))

            tileTiktok.setOnClickListener(ActionSwitchClickListener(this@HomeWebActivity, 0))

            tileYahoo.setOnClickListener(DialogSwitchClickListener(this@HomeWebActivity, 0))
        }
    }

    override fun initViews() {
        // Every start shows the home panel with empty input and zero progress.
        resetWebState()

        val translatorConfig = getSharedPreferences("app_config", Context.MODE_PRIVATE)
        // The guide opens at most once; the flag is set only when the referrer is trackable, so an
        // untrackable launch leaves it unset and the check repeats on later launches.
        if (!translatorConfig.getBoolean("shown_safe_guide", false)) {
            if (ReferrerData.getInstance().isTrackable()) {
                translatorConfig.edit().putBoolean("shown_safe_guide", true).apply()
                val intent = Intent(this, GuideActivity::class.java)
                startActivity(intent)
            }
        }

        // Hidden with GONE, so the row also takes no layout space when the referrer is not
        // trackable.
        if (!ReferrerData.getInstance().isTrackable()) {
            binding.layoutVpn.visibility = View.GONE
        } else {
            binding.layoutVpn.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        val tab = WebTabStore.getInstance().currentTab
        // With no current tab, a new one is created with the same timestamp for both time fields
        // and an empty list, then added to the store and made current.
        if (tab == null) {
            mCurTab = WebTabBean(System.currentTimeMillis(), System.currentTimeMillis(), ArrayList())
            WebTabStore.getInstance().addTab(mCurTab)
            WebTabStore.getInstance().currentTab = mCurTab
        } else {
            mCurTab = tab
        }

        updateTabCount()

        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.defaultTextEncodingName = "utf-8"
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = true
            settings.setSupportZoom(false)
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true

            // The cache is bypassed, so each load goes to the network; cookies are handled
            // separately in loadUrl.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            webViewClient = HomeWebViewClient(this@HomeWebActivity)
        }
    }

    fun updateTabCount() {
        val tabList = WebTabStore.getInstance().getTabList()
        // A missing store list or inner list shows "0" rather than failing.
        binding.tvTabCount.text = (tabList?.list?.size ?: 0).toString()
    }

    fun resetWebState() {
        binding.homeContainer.visibility = android.view.View.VISIBLE
        binding.webContainer.visibility = android.view.View.GONE

        // Each call registers another WebThumbnailSaver on the layout tree.
        binding.layoutContainer.viewTreeObserver.addOnGlobalLayoutListener(WebThumbnailSaver(this))

        binding.inputEditText.setText("")

        // Equal start and end (0, 0) set progress to 0 at once and cancel any running animation,
        // with no animator created.
        updateProgressSmooth(0, 0, 0)
        binding.webView.stopLoading()

        // 放回到 top_bg_holder 下方
        val params = binding.relativeRoot.layoutParams as android.widget.RelativeLayout.LayoutParams
        // addRule replaces the earlier BELOW anchor set by loadUrl, and reassigning layoutParams
        // makes the layout take the change.
        params.addRule(android.widget.RelativeLayout.BELOW, R.id.top_bg_holder)
        binding.relativeRoot.layoutParams = params
    }

    /**
     * Kept so that a new progress request can cancel the animation still running.
     */
    var progressAnimator: android.animation.ValueAnimator? = null
    fun updateProgressSmooth(
        start: Int,
        end: Int,
        duration: Long // 时长(毫秒)
    ) {
        // Cancelling first stops an older animation from writing stale values after the new one
        // starts.
        progressAnimator?.cancel()

        if (start == end) {
            progressState.value = start
            return
        }

        // Values step linearly from start to end over the duration, and each frame is handed to
        // ProgressUpdateListener.
        progressAnimator = android.animation.ValueAnimator.ofInt(start, end)
        progressAnimator?.apply {
            this.duration = duration
            interpolator = android.view.animation.LinearInterpolator()
            addUpdateListener(ProgressUpdateListener(this@HomeWebActivity))
            this.start()
        }
    }

    override fun onBackPressed() {
        // The system back key is routed to the toolbar back button; super is not called here.
        binding.btnBack.performClick()
    }

    override fun onResume() {
        super.onResume()
        // A native ad load is started on every resume, with HomeNativeAdLambda receiving the
        // result.
        AdLoader().load(AdStates.nativeState, HomeNativeAdLambda(this))
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        @JvmOverloads
        fun loadUrl(activity: HomeWebActivity, url: String, useCookie: Boolean = true) {
            // The Java overload without useCookie comes from @JvmOverloads and defaults to true.
            if (useCookie) {
                // 恢复该标签页为此地址缓存的 cookie
                val tabId = activity.mCurTab.id

                val cacheCookieListBean = MMKV.defaultMMKV().decodeParcelable(
                    "cache_cookie_list",
                    CacheCookieListBean::class.java
                )

                var cookieStr: String? = null
                if (cacheCookieListBean != null) {
                    // Only an entry whose tabBeanId equals the current tab id and whose url
                    // matches exactly is used; the first such entry wins.
                    cookieStr = cacheCookieListBean.list
                        ?.firstOrNull { it.tabBeanId == tabId && it.url == url }
                        ?.cookie
                }

                // The cookie is set before loadUrl below, so the first request already carries it;
                // a null or empty cookie skips this step.
                if (!cookieStr.isNullOrEmpty()) {
                    val cookieManager = android.webkit.CookieManager.getInstance()
                    if (cookieManager != null) {
                        cookieManager.setCookie(url, cookieStr)
                        // Flushing runs on a background pool thread rather than the UI thread.
                        android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(CookieFlushRunnable())
                    }
                }
            }

            // Resetting to DEFAULT_FLAG clears progress left from the previous page before the new
            // load starts.
            activity.progressState.value = DEFAULT_FLAG
            activity.binding.webView.loadUrl(url)
            activity.binding.inputEditText.setText(url)
            activity.binding.homeContainer.visibility = android.view.View.GONE
            activity.binding.webContainer.visibility = android.view.View.VISIBLE

            // 放到进度条下方
            val params = activity.binding.relativeRoot.layoutParams as android.widget.RelativeLayout.LayoutParams
            // Moves relativeRoot below the progress bar; resetWebState moves it back below
            // top_bg_holder.
            params.addRule(android.widget.RelativeLayout.BELOW, R.id.pbProgress)
            activity.binding.relativeRoot.layoutParams = params
        }
    }
}
