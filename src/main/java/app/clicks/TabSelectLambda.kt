/*
 * Forwards a tapped web tab to the multi-tab activity, which returns it as the chosen tab.
 */
package app.clicks

import com.bravirex.hellotranslator.activity.MultiTabActivity
import com.bravirex.hellotranslator.beans.WebTabBean

class TabSelectLambda(private val activity: MultiTabActivity) : (WebTabBean) -> Unit {
    override fun invoke(tab: WebTabBean) {
        activity.returnSelectedTab(tab)
    }
}
