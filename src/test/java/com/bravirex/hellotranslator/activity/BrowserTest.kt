/*
 * Drives the browser home screen, HomeWebActivity, and the tab, clean and result screens it opens,
 * all under Robolectric. search types into the box and fires the keyboard's search action, and
 * finishPage fakes a page load through the app's own web view client, so tests reach the same code
 * a user would. Started activities are taken from the application's queue through next and
 * started, which skip the welcome screen a first start brings up. Results are read back from the
 * web view's shadow, from WebTabStore and from the default MMKV, since tabs, history and cookies
 * are kept there. organicInstall resets the referrer and the interstitial flag before each test,
 * because both change what the screens show.
 */
package com.bravirex.hellotranslator.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.widget.TextView
import app.ads.AppHolder
import app.hub.ReferrerData
import app.hub.WebTabStore
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.beans.CacheCookieListBean
import com.bravirex.hellotranslator.beans.WebTabBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    /**
     * Moves the main looper clock on in one jump of ms and runs every task due by then.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun organicInstall() {
        // An empty referrer keeps the VPN panel hidden and starts no guide screen, as the first
        // home test expects. A test that needs another referrer sets it itself.
        ReferrerData.instance.referrer = ""
        AppHolder.instance.showingInterstitial = false
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the returned screen
     * has its binding and web view ready.
     */
    private fun home(): HomeWebActivity = Robolectric.buildActivity(HomeWebActivity::class.java).setup().get()

    private fun web(home: HomeWebActivity): ShadowWebView = shadowOf(home.binding.webView)

    private fun search(home: HomeWebActivity, text: String) {
        home.binding.inputEditText.setText(text)
        // onEditorAction hands IME_ACTION_SEARCH to the box's editor action listener, which is the
        // same path as pressing search on the keyboard.
        home.binding.inputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Lets the web view "finish" url as the current page of its history, through the app's client. */
    private fun finishPage(home: HomeWebActivity, url: String) {
        // The entry is pushed first, so the shadow's history already holds url when onPageFinished
        // runs.
        web(home).pushEntryToHistory(url)
        home.binding.webView.webViewClient.onPageFinished(home.binding.webView, url)
    }

    /** The next activity started, leaving out the welcome screen that a first start brings up. */
    private fun next(): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.component?.className != WelcomeActivity::class.java.name }

    /**
     * Drains every pending start, oldest first. Welcome screens are dropped by next, and the list
     * ends when next returns null.
     */
    private fun started() = generateSequence { next() }.map { it.component?.className }.toList()

    /**
     * single throws unless exactly one stored tab has the id, so a missing or duplicated tab fails
     * the test here.
     */
    private fun storedTab(id: Long) = WebTabStore.getInstance().getTabList()!!.list.single { it.id == id }

    private fun menuEntry(home: HomeWebActivity, id: Int): View {
        home.binding.btnMenu.performClick()
        assertTrue(home.popupWindow!!.isShowing)
        // requireViewById throws if the popup's content has no view with this id.
        return home.popupWindow!!.contentView.requireViewById(id)
    }

    @Test
    fun searchLoadsAnAddressAsTypedOtherWordsAsASearchAndNothingWhenEmpty() {
        val home = home()
        // An empty query loads nothing and leaves the home panel showing.
        search(home, "")
        assertNull(web(home).lastLoadedUrl)
        assertEquals(View.VISIBLE, home.binding.homeContainer.visibility)

        // Text taken as an address is loaded exactly as typed, with no scheme added, and the web
        // panel replaces the home panel.
        search(home, "example.com/news")
        assertEquals("example.com/news", web(home).lastLoadedUrl)
        assertEquals(View.GONE, home.binding.homeContainer.visibility)
        assertEquals(View.VISIBLE, home.binding.webContainer.visibility)

        // Other text becomes a Google search with the query form-encoded: the space turns to + and
        // & to %26, giving q=a+b%26c. The box then shows that search URL in place of the typed
        // words.
        search(home, "a b&c")
        assertEquals("https://www.google.com/search?q=a+b%26c", web(home).lastLoadedUrl)
        assertEquals("https://www.google.com/search?q=a+b%26c", home.binding.inputEditText.text.toString())

        // The progress bar ramps to 80 while the page starts and to 100 once it finishes.
        home.binding.webView.webViewClient.onPageStarted(home.binding.webView, "https://example.com/", null)
        // 1.6 s after onPageStarted the bar has reached 80 while the page is still unfinished.
        idle(1600)
        assertEquals(80, home.binding.progressBar.progress)
        finishPage(home, "https://example.com/")
        // 400 ms after the finish the bar stands at 100.
        idle(400)
        assertEquals(100, home.binding.progressBar.progress)
    }

    @Test
    fun shortcutTilesOpenTheirSites() {
        val home = home()
        // Each tile loads its own fixed address. The YouTube address ends in a slash and the Mail
        // address does not, and the check compares exact strings.
        home.binding.tileYoutube.performClick()
        assertEquals("https://www.youtube.com/", web(home).lastLoadedUrl)
        home.binding.tileMail.performClick()
        assertEquals("https://mail.google.com", web(home).lastLoadedUrl)
        assertEquals(View.VISIBLE, home.binding.webContainer.visibility)
    }

    @Test
    fun homeCardsOpenOcrTranslateAndShareAndTheVpnPanelIsOnlyForTrackableInstalls() {
        var home = home()
        // With the empty referrer set by organicInstall, the VPN panel is gone.
        assertEquals(View.GONE, home.binding.layoutVpn.visibility)
        home.binding.cardOcr.performClick()
        assertEquals(RecognizeActivity::class.java.name, next()!!.component!!.className)
        home.binding.cardTranslate.performClick()
        assertEquals(TranslateActivity::class.java.name, next()!!.component!!.className)
        home.binding.cardShare.performClick()
        // Share goes through a system chooser, so only the chooser action is checked.
        assertEquals(Intent.ACTION_CHOOSER, next()!!.action)

        // With this referrer set, a newly built home screen first starts the guide screen and
        // shows the VPN panel.
        ReferrerData.instance.referrer = "utm_source=google-play&gclid=Cj0"
        home = home()
        assertEquals(GuideActivity::class.java.name, next()!!.component!!.className)
        assertEquals(View.VISIBLE, home.binding.layoutVpn.visibility)
        home.binding.layoutVpn.performClick()
        idle(1000)
        // After 1 s of clock time the panel's click has started the server screen. single requires
        // exactly one such start among all pending ones, and it must carry auto_connect set to
        // true.
        val server = generateSequence { next() }
            .single { it.component!!.className == ServerActivity::class.java.name }
        assertTrue(server.getBooleanExtra("auto_connect", false))
    }

    @Test
    fun backClosesTheMenuThenGoesBackThenHomeThenAsksASecondPressToExit() {
        val home = home()
        // Opens the menu only. The first back press must close it and do nothing else.
        menuEntry(home, R.id.layoutAdd)
        home.onBackPressed()
        assertFalse(home.popupWindow!!.isShowing)

        search(home, "https://a.example/")
        // With two history entries the web view can go back, so back calls goBack once and the web
        // panel stays up.
        web(home).pushEntryToHistory("https://a.example/")
        web(home).pushEntryToHistory("https://b.example/")
        home.onBackPressed()
        assertEquals(1, web(home).goBackInvocations)
        assertEquals(View.GONE, home.binding.homeContainer.visibility)

        // Back now returns to the home panel and empties the search box.
        home.onBackPressed()
        assertEquals(View.VISIBLE, home.binding.homeContainer.visibility)
        assertEquals("", home.binding.inputEditText.text.toString())

        // On the home panel the first press only shows the exit toast.
        home.onBackPressed()
        assertEquals(home.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        // A press more than 2 s after the last one only shows the toast again.
        home.lastPressTime = System.currentTimeMillis() - 2500
        home.onBackPressed()
        assertFalse(home.isFinishing)
        // This press comes within 2 s of the one before, so the activity finishes.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun pageFinishAddsAHistoryEntrySavesTheTabAndItsThumbnail() {
        val home = home()
        // The thumbnail is kept under the external files dir in web_thumbnail, named after the
        // current tab. It is deleted first, so a nonzero length afterwards proves that this page
        // finish wrote it.
        val thumbnail = File(File(home.getExternalFilesDir(null), "web_thumbnail"), home.mCurTab.thumbnailName)
        thumbnail.delete()
        search(home, "https://news.example/today")
        finishPage(home, "https://news.example/today")

        val entry = storedTab(home.mCurTab.id).historyList.single()
        assertEquals("https://news.example/today", entry.url)
        assertEquals("news.example", entry.host)
        assertEquals("https://news.example/favicon.ico", entry.iconUrl)
        assertTrue(thumbnail.length() > 0)
    }

    @Test
    fun cookiesOfALinkAreCachedForTheTabAndRestoredWhenItLoadsAgain() {
        val home = home()
        val url = "https://shop.example/cart"
        val cookies = CookieManager.getInstance()
        cookies.setCookie(url, "sid=42")
        // A return of true means the app loads the link itself, and while doing so it caches the
        // cookie that CookieManager holds for that URL.
        assertTrue(home.binding.webView.webViewClient.shouldOverrideUrlLoading(home.binding.webView, url))
        assertEquals(url, web(home).lastLoadedUrl)
        // The cache is a parcelable list under cache_cookie_list in the default MMKV. Exactly one
        // entry is expected, tagged with the current tab's id and holding the cookie string.
        val cached = MMKV.defaultMMKV().decodeParcelable("cache_cookie_list", CacheCookieListBean::class.java)!!.list.single()
        assertEquals(home.mCurTab.id, cached.tabBeanId)
        assertEquals("sid=42", cached.cookie)

        cookies.removeAllCookies(null)
        // The cookie jar was just emptied, so the cookie found after loadUrl for the same tab can
        // only have come from the cache.
        HomeWebActivity.loadUrl(home, url)
        assertEquals("sid=42", cookies.getCookie(url))

        // Another tab has no cookie cached for the address, so nothing comes back.
        cookies.removeAllCookies(null)
        home.mCurTab = WebTabBean(1L, 1L, ArrayList())
        HomeWebActivity.loadUrl(home, url)
        assertNull(cookies.getCookie(url))
    }

    @Test
    fun tabScreenListsNewestFirstOutlinesTheCurrentAndHomeTakesTheTappedTab() {
        val home = home()
        val first = home.mCurTab
        search(home, "https://first.example/")
        finishPage(home, "https://first.example/")
        // Adding a tab from the menu raises the count to 2: the first tab and the new one.
        menuEntry(home, R.id.layoutAdd).performClick()
        assertEquals("2", home.binding.tvTabCount.text.toString())

        home.binding.btnTabs.performClick()
        // The tabs screen is started for a result. The same request intent is used to build that
        // screen and to deliver its result back to home.
        val request = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(MultiTabActivity::class.java.name, request.component!!.className)
        val tabs = Robolectric.buildActivity(MultiTabActivity::class.java, request).setup().get()
        val recycler = tabs.binding.recyclerView
        // Rows are newest first. The new tab has loaded nothing and shows Home as its host, while
        // the first tab shows its page's host.
        val newest = recycler.getChildAt(0)
        val older = recycler.getChildAt(1)
        assertEquals("Home", newest.requireViewById<TextView>(R.id.tvHost).text.toString())
        assertEquals("first.example", older.requireViewById<TextView>(R.id.tvHost).text.toString())
        // The current tab is marked by a stroked GradientDrawable foreground, and the other row's
        // stroke width is 0.
        val outline = newest.requireViewById<View>(R.id.layoutWebThumbnail).foreground as GradientDrawable
        assertTrue(shadowOf(outline).strokeWidth > 0)
        assertEquals(0, shadowOf(older.requireViewById<View>(R.id.layoutWebThumbnail).foreground as GradientDrawable).strokeWidth)

        // Tapping the older row finishes with RESULT_OK. Passing that result to home makes the
        // first tab current in both the activity and the store, and reloads its last page.
        older.requireViewById<View>(R.id.layoutTab).performClick()
        assertTrue(tabs.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(tabs).resultCode)
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(tabs).resultIntent)
        assertEquals(first.id, home.mCurTab.id)
        assertEquals(first.id, WebTabStore.getInstance().currentTab!!.id)
        assertEquals("https://first.example/", web(home).lastLoadedUrl)
    }

    @Test
    fun removingTabsReplacesTheCurrentOneAndRemovingTheLastAddsAFreshTab() {
        val store = WebTabStore.getInstance()
        val a = WebTabBean(1L, 1L, ArrayList())
        val b = WebTabBean(2L, 2L, ArrayList())
        // Both tabs are put straight into the store, with a as the current one, before the tabs
        // screen reads the list.
        store.addTab(a)
        store.addTab(b)
        store.currentTab = a
        val tabs = Robolectric.buildActivity(MultiTabActivity::class.java).setup().get()
        val recycler = tabs.binding.recyclerView

        // Rows are newest first, so row 1 is tab a. Removing the current tab makes the remaining
        // tab b current, and the screen stays open.
        recycler.getChildAt(1).requireViewById<View>(R.id.ivRemoveTab).performClick()
        assertEquals(listOf(2L), store.getTabList()!!.list.map { it.id })
        assertEquals(2L, store.currentTab!!.id)
        assertFalse(tabs.isFinishing)
        // Rows are counted after 100 ms of main-looper time, which lets the list apply the
        // removal.
        idle(100)
        assertEquals(1, recycler.childCount)

        // Removing the last tab finishes the screen with a new tab in selected_tab, and that tab
        // is then the store's only one.
        recycler.getChildAt(0).requireViewById<View>(R.id.ivRemoveTab).performClick()
        val fresh = shadowOf(tabs).resultIntent.getParcelableExtra<WebTabBean>("selected_tab")!!
        assertTrue(tabs.isFinishing)
        assertEquals(listOf(fresh.id), store.getTabList()!!.list.map { it.id })
    }

    @Test
    fun menuEntriesAddCopyShareRateAndOpenTermsAndPrivacyEachClosingTheMenu() {
        val home = home()
        val app = home.application
        // A loaded page gives the copy and share entries an address to use.
        search(home, "https://page.example/")

        // Copy puts the page address on the clipboard, shows a toast and closes the menu.
        menuEntry(home, R.id.layoutCopy).performClick()
        assertFalse(home.popupWindow!!.isShowing)
        val clipboard = home.getSystemService(ClipboardManager::class.java)!!
        assertEquals("https://page.example/", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copy successfully", ShadowToast.getTextOfLatestToast())

        menuEntry(home, R.id.layoutShare).performClick()
        val chooser = next()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://page.example/", shared.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(home.popupWindow!!.isShowing)

        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store.example"; name = "Store" }
        })
        menuEntry(home, R.id.layoutRate).performClick()
        assertEquals(market.data, next()!!.data)
        assertFalse(home.popupWindow!!.isShowing)

        // The terms and privacy entries load their pages in the app's own web view, not in another
        // app.
        menuEntry(home, R.id.tvUsers).performClick()
        assertEquals("https://site.example/terms", web(home).lastLoadedUrl)
        assertFalse(home.popupWindow!!.isShowing)
        menuEntry(home, R.id.tvPolicy).performClick()
        assertEquals("https://site.example/privacy", web(home).lastLoadedUrl)
        assertFalse(home.popupWindow!!.isShowing)

        val before = home.mCurTab.id
        // Moves the clock 5 ms before adding the tab, then checks that the new tab's id differs
        // from the old one and that the store also treats it as current.
        idle(5)
        menuEntry(home, R.id.layoutAdd).performClick()
        assertFalse(home.popupWindow!!.isShowing)
        assertTrue(home.mCurTab.id != before)
        assertEquals(home.mCurTab.id, WebTabStore.getInstance().currentTab!!.id)
        assertEquals("2", home.binding.tvTabCount.text.toString())
        assertEquals(View.VISIBLE, home.binding.homeContainer.visibility)
    }

    @Test
    fun cleanClearsTheTabAndGoesThroughTheScanToTheCleanedResult() {
        val home = home()
        val tabId = home.mCurTab.id
        search(home, "https://one.example/")
        finishPage(home, "https://one.example/")
        // Two finished pages give the tab two history entries, and the override call caches a
        // cookie for it, so the clean has something to remove.
        finishPage(home, "https://two.example/")
        CookieManager.getInstance().setCookie("https://one.example/", "k=v")
        home.binding.webView.webViewClient.shouldOverrideUrlLoading(home.binding.webView, "https://one.example/")

        home.binding.btnClean.performClick()
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The first choice only dismisses the dialog, and no clean screen is started.
        dialog.requireViewById<View>(R.id.tvFirstChoice).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(WebCleanActivity::class.java.name in started())

        home.binding.btnClean.performClick()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.requireViewById<View>(R.id.tvSecondChoice).performClick()
        val cleanIntent = generateSequence { next() }
            .single { it.component!!.className == WebCleanActivity::class.java.name }
        assertEquals(WebCleanActivity::class.java.name, cleanIntent.component!!.className)
        // The second choice starts the clean screen with count 2, which matches the two history
        // entries.
        assertEquals(2, cleanIntent.getIntExtra("count", -1))
        // Within 300 ms the tab's history and the cookie cache are empty, the web view's history
        // has been cleared and home shows its home panel.
        idle(300)
        assertTrue(storedTab(tabId).historyList.isEmpty())
        assertTrue(MMKV.defaultMMKV().decodeParcelable("cache_cookie_list", CacheCookieListBean::class.java)!!.list.isEmpty())
        assertTrue(web(home).wasClearHistoryCalled())
        assertEquals(View.VISIBLE, home.binding.homeContainer.visibility)

        val start = SystemClock.elapsedRealtime()
        val clean = Robolectric.buildActivity(WebCleanActivity::class.java, cleanIntent).setup().get()
        var resultIntent: Intent? = null
        // Polls in 100 ms steps of clock time, for at most 13 s, until the clean screen starts
        // another activity.
        while (resultIntent == null && SystemClock.elapsedRealtime() - start < 13000) {
            idle(100)
            resultIntent = next()
        }
        // After 3 s the loaded interstitial shows and its dismissal opens the result, well before
        // the 12 s countdown ends; the scan line had swept down and come back up by then.
        assertTrue(SystemClock.elapsedRealtime() - start in 3000..4000)
        assertEquals(WebResultActivity::class.java.name, resultIntent!!.component!!.className)
        // createdFromResId gives the resource the scan line's drawable was last set from.
        assertEquals(R.mipmap.ic_web_cleaning_line_up, shadowOf(clean.binding.scanLine.drawable).createdFromResId)
        assertTrue(clean.isFinishing)
        assertNull(clean.animator)

        val result = Robolectric.buildActivity(WebResultActivity::class.java, resultIntent).setup().get()
        // The count of 2 passed through the intents appears as 2 Cleaned.
        assertEquals("2 Cleaned", result.binding.tvCleanedInfo.text.toString())
    }

    @Test
    fun resultScreenShowsCleanedAndItsButtonsOpenOcrTranslateShareAndBack() {
        // Built with no extras, the result screen shows plain Cleaned, because there is no count
        // to show.
        fun result() = Robolectric.buildActivity(WebResultActivity::class.java).setup().get()
        var result = result()
        assertEquals("Cleaned", result.binding.tvCleanedInfo.text.toString())
        // layoutText opens the OCR screen and closes the result screen.
        result.binding.layoutText.performClick()
        assertEquals(RecognizeActivity::class.java.name, next()!!.component!!.className)
        assertTrue(result.isFinishing)

        result = result()
        // layoutShare opens the translate screen and closes the result screen.
        result.binding.layoutShare.performClick()
        assertEquals(TranslateActivity::class.java.name, next()!!.component!!.className)
        assertTrue(result.isFinishing)

        result = result()
        // layoutNativeBg shares the app's Play Store address through a chooser and leaves the
        // screen open. ivGoBack then closes it.
        result.binding.layoutNativeBg.performClick()
        val share = next()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=" + result.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(result.isFinishing)
        result.binding.ivGoBack.performClick()
        assertTrue(result.isFinishing)
    }
}
