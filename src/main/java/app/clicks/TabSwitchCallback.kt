package app.clicks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.hub.WebTabStore
import com.bravirex.hellotranslator.activity.HomeWebActivity
import com.bravirex.hellotranslator.beans.WebTabBean

/**
 * Takes the tab that MultiTabActivity returns under "selected_tab": it becomes the current tab
 * and is shown, at its newest page, or at the home view when it has none.
 */
class TabSwitchCallback(private val activity: HomeWebActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.updateTabCount()
        val tab = result.data?.getParcelableExtra<WebTabBean>("selected_tab")
        if (result.resultCode != Activity.RESULT_OK || tab == null) {
            return
        }
        activity.mCurTab = tab
        WebTabStore.getInstance().currentTab = tab
        val newest = tab.historyList.maxByOrNull { it.date }
        if (newest == null) {
            activity.resetWebState()
        } else {
            HomeWebActivity.loadUrl(activity, newest.url)
        }
    }
}
