/*
 * Drives a HomeWebActivity's current tab from WebView events. The WebView never follows a link
 * itself: any cookies for the URL are appended to a list persisted in MMKV under the current tab
 * id, and the URL goes to HomeWebActivity.loadUrl. When a page starts, progress animates from 0
 * toward 80 and the address bar shows the URL. When a page finishes or an error arrives, progress
 * animates to 100, a PNG snapshot of the layout container becomes the tab's thumbnail, and the tab
 * is saved through WebTabStore. Only a finished page adds an entry to the tab's history list.
 */
package app.clicks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.hub.WebTabStore
import com.bravirex.hellotranslator.activity.HomeWebActivity
import com.bravirex.hellotranslator.beans.CacheCookieBean
import com.bravirex.hellotranslator.beans.CacheCookieListBean
import com.bravirex.hellotranslator.beans.WebHistoryBean
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class HomeWebViewClient(val activity: HomeWebActivity) : WebViewClient() {
    /**
     * Returning true in every case stops the WebView from loading the URL itself; a null URL is
     * simply dropped.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            val cookies = CookieManager.getInstance()?.getCookie(url)
            // Nothing is stored when the cookie manager returns null or empty cookies for this
            // URL.
            if (!cookies.isNullOrEmpty()) {
                val tabId = activity.mCurTab.id
                // Cookies of each tab are cached so they can be restored later
                var cookieList = MMKV.defaultMMKV().decodeParcelable("cache_cookie_list", CacheCookieListBean::class.java)
                if (cookieList == null) {
                    val list = ArrayList<CacheCookieBean>()
                    list.add(CacheCookieBean(tabId, url, cookies))
                    cookieList = CacheCookieListBean(list)
                } else {
                    // The whole list is read, appended to and written back with no deduplication,
                    // so visiting the same URL twice stores two records.
                    cookieList.list.add(CacheCookieBean(tabId, url, cookies))
                }
                MMKV.defaultMMKV().encode("cache_cookie_list", cookieList)
            }
            HomeWebActivity.loadUrl(activity, url)
        }
        return true
    }
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // progressState.value is force-unwrapped, so it must be set before any page finishes. The
        // bar animates from its current value to 100 over 300 ms.
        activity.updateProgressSmooth(activity.progressState.value!!, 100, 300L)
        // The current item is the entry just finished. A null item skips the history entry, the
        // thumbnail and the save.
        val backForwardList = view.copyBackForwardList()
        val webHistoryItem = backForwardList.currentItem
        if (webHistoryItem != null) {
            try {
                val currentUrl = webHistoryItem.url
                // URL throws on malformed input, and the outer catch then skips the history entry,
                // the thumbnail and the tab save for this page.
                val urlObj = URL(currentUrl)
                val host = urlObj.host
                val protocol = urlObj.protocol
                // Only protocol and host are used, so the page URL's path, query and any port are
                // dropped from the favicon location.
                val faviconUrl = "$protocol://$host/favicon.ico"
                val historyItem = WebHistoryBean(
                    System.currentTimeMillis(),
                    webHistoryItem.title,
                    webHistoryItem.url,
                    faviconUrl,
                    host
                )
                // An entry is appended on every finish, reloads included, with no deduplication.
                activity.mCurTab.historyList.add(historyItem)
                val layoutContainer = activity.binding.layoutContainer
                // A container not yet laid out (width or height 0) gives no bitmap, so the
                // previous thumbnail file stays as it is.
                val bitmap = if (layoutContainer.width > 0 && layoutContainer.height > 0) {
                    Bitmap.createBitmap(layoutContainer.width, layoutContainer.height, Bitmap.Config.ARGB_8888).also {
                        layoutContainer.draw(Canvas(it))
                    }
                } else {
                    null
                }
                if (bitmap != null) {
                    // Thumbnails are kept in app-specific external storage under web_thumbnail,
                    // one file per tab, named by thumbnailName.
                    val screenshotDir = File(activity.getExternalFilesDir(null), "web_thumbnail")
                    if (!screenshotDir.exists()) {
                        screenshotDir.mkdirs()
                    }
                    val filename = activity.mCurTab.thumbnailName
                    val screenshotFile = File(screenshotDir, filename)
                    if (screenshotFile.exists()) {
                        screenshotFile.delete()
                    }
                    try {
                        val fos = FileOutputStream(screenshotFile)
                        // PNG is lossless, so Bitmap.compress ignores the quality value 90. A
                        // failed write is only logged.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
                        fos.flush()
                        fos.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The bitmap is needed only for the file, so it is recycled right after
                    // writing.
                    bitmap.recycle()
                }

                // Saves the tab with its new history entry; this runs even when no thumbnail was
                // taken.
                WebTabStore.getInstance().updateTab(activity.mCurTab)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The bar starts at 0 and moves toward 80 over 1.5 s; onPageFinished or onReceivedError
        // later takes it to 100.
        activity.updateProgressSmooth(
            0,
            80,
            1500L
        )
        if (url != null) {
            activity.binding.inputEditText.setText(url)
        }
    }
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // This overload is called for any failed request, subresources included, so each failure
        // completes the bar and takes the thumbnail again.
        activity.updateProgressSmooth(activity.progressState.value!!, 100, 300L)
        val layoutContainer = activity.binding.layoutContainer
        val bitmap = if (layoutContainer.width > 0 && layoutContainer.height > 0) {
            Bitmap.createBitmap(layoutContainer.width, layoutContainer.height, Bitmap.Config.ARGB_8888).also {
                layoutContainer.draw(Canvas(it))
            }
        } else {
            null
        }
        if (bitmap != null) {
            val screenshotDir = File(activity.getExternalFilesDir(null), "web_thumbnail")
            if (!screenshotDir.exists()) {
                screenshotDir.mkdirs()
            }
            val filename = activity.mCurTab.thumbnailName
            val screenshotFile = File(screenshotDir, filename)
            if (screenshotFile.exists()) {
                screenshotFile.delete()
            }
            try {
                val fos = FileOutputStream(screenshotFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
                fos.flush()
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            bitmap.recycle()
        }
        // Saves the tab without a history entry, because errors never add to historyList.
        WebTabStore.getInstance().updateTab(activity.mCurTab)
    }
}
