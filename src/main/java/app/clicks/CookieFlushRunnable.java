/*
 * Runnable that writes the WebView cookie store to persistent storage through CookieManager.flush;
 * the stateless INSTANCE can be reused.
 */
package app.clicks;

import android.webkit.CookieManager;

public final class CookieFlushRunnable implements Runnable {
    public static final CookieFlushRunnable INSTANCE = new CookieFlushRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        CookieManager.getInstance().flush();
    }
}
