/*
 * Deletes a web tab from the activity list and the shared tab store, then keeps a valid selection.
 */
package app.clicks

import app.hub.WebTabStore
import com.bravirex.hellotranslator.activity.MultiTabActivity
import com.bravirex.hellotranslator.beans.WebTabBean

class TabRemoveLambda(private val activity: MultiTabActivity) : (WebTabBean) -> Unit {
    override fun invoke(tab: WebTabBean) {
        activity.tabs.remove(tab)
        val adapter = activity.binding.recyclerView.adapter
        // A full refresh, since only the removed object is known, not its index.
        adapter?.notifyDataSetChanged()
        val store = WebTabStore.getInstance()
        val tabId = tab.id
        store.removeTab(tabId)
        // With no tabs left, triggering the add button creates a new one, and reselection is
        // skipped.
        if (activity.tabs.isEmpty()) {
            activity.binding.ivAddTab.performClick()
            return
        }
        val selectedTab = activity.selectedTab
        // Matching is by id; the first remaining tab becomes current in both the store and the
        // activity.
        if (selectedTab != null && selectedTab.id == tab.id) {
            WebTabStore.getInstance().currentTab = activity.tabs[0]
            activity.selectedTab = WebTabStore.getInstance().currentTab
        }
    }
}
