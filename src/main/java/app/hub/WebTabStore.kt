/*
 * Persists browser tabs in MMKV's default store, with the current tab under one key and the tab
 * list under another, each decoded fresh on every access. Every change decodes the stored list,
 * edits it and encodes the whole list back.
 */
package app.hub

import com.bravirex.hellotranslator.beans.WebTabBean
import com.bravirex.hellotranslator.beans.WebTabListBean
import com.tencent.mmkv.MMKV

class WebTabStore {

  companion object {
    @JvmStatic
    fun getInstance() = single
    private val single by lazy { WebTabStore() }
  }

  var currentTab: WebTabBean?
  get() {
    return MMKV.defaultMMKV().decodeParcelable("cur_tab",WebTabBean::class.java)
  }

  set(tab){
    if(tab == null){
      MMKV.defaultMMKV().remove("cur_tab")
    }else{
      MMKV.defaultMMKV().encode("cur_tab",tab)
    }
  }

  fun getTabList(): WebTabListBean? {
    return MMKV.defaultMMKV().decodeParcelable("web_tab_list", WebTabListBean::class.java)
  }

  fun addTab(tab: WebTabBean): Unit {
    val list = getTabList()?.also { it.list.add(tab) } ?: WebTabListBean(list = ArrayList()).apply {
      this.list.add(tab)
    }
    MMKV.defaultMMKV().encode("web_tab_list", list)
  }

  fun removeTab(tabId: Long): Unit {
    getTabList()?.also { listBean->
      val iterator = listBean.list.iterator()
      while (iterator.hasNext()) {
        val tab = iterator.next()
        if (tab.id == tabId) {
          iterator.remove()
        }
      }
      MMKV.defaultMMKV().encode("web_tab_list", listBean)
    }
  }

  /**
   * Removing and then appending moves the updated tab to the end of the list and drops any other
   * entries with the same id.
   */
  fun updateTab(tab: WebTabBean) {
    removeTab(tab.id)
    addTab(tab)
  }
}
