package app.clicks

import android.webkit.CookieManager
import app.hub.WebTabStore
import com.bravirex.hellotranslator.activity.HomeWebActivity
import com.bravirex.hellotranslator.beans.CacheCookieListBean
import com.tencent.mmkv.MMKV

/**
 * Clears the current tab's browsing data (its history, its cached cookies, the page history and
 * cache of the web view) and returns home to its home view.
 */
class ClearTabDataRunnable(private val activity: HomeWebActivity) : Runnable {
    override fun run() {
        val tab = activity.mCurTab
        tab.historyList.clear()
        WebTabStore.getInstance().updateTab(tab)
        val cookieList = MMKV.defaultMMKV().decodeParcelable("cache_cookie_list", CacheCookieListBean::class.java)
        if (cookieList != null) {
            cookieList.list.removeAll { it.tabBeanId == tab.id }
            MMKV.defaultMMKV().encode("cache_cookie_list", cookieList)
        }
        CookieManager.getInstance().removeAllCookies(null)
        activity.binding.webView.clearHistory()
        activity.binding.webView.clearCache(true)
        activity.resetWebState()
    }
}
