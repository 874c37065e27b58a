/*
 * Opens WebCleanActivity with the current tab's history size as the "count" extra. After 300 ms it
 * clears the tab data on the main thread through ClearTabDataRunnable.
 */
package app.clicks

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.bravirex.hellotranslator.activity.HomeWebActivity
import com.bravirex.hellotranslator.activity.WebCleanActivity

class OpenCleanAction(
    val activity: HomeWebActivity,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WebCleanActivity::class.java)
        // The size is read before the clearing is scheduled, so the count is the history size
        // before clearing.
        intent.putExtra("count", activity.mCurTab.historyList.size)
        activity.startActivity(intent)

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(ClearTabDataRunnable(activity), 300)
    }
}
