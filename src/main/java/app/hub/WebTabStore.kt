package app.hub

import com.bravirex.hellotranslator.beans.WebTabBean
import com.bravirex.hellotranslator.beans.WebTabListBean
import com.tencent.mmkv.MMKV

class WebTabStore {

  companion object {
    @JvmStatic
    val instance by lazy { WebTabStore() }
  }

  fun getCurrentTab(): WebTabBean? {
    return MMKV.f().d("cur_tab",WebTabBean::class.java)
  }

  fun setCurrentTab(tab: WebTabBean?){
    if(tab == null){
      MMKV.f().remove("cur_tab")
    }else{
      MMKV.f().i("cur_tab",tab)
    }
  }

  fun getTabList(): WebTabListBean? {
    return MMKV.f().d("web_tab_list", WebTabListBean::class.java)
  }

  fun addTab(tab: WebTabBean): Unit {
    // With no stored list, a new one is created holding only this tab. Every change rewrites the
    // whole list.
    val list = getTabList()?.also { it.list.add(tab) } ?: WebTabListBean(list = ArrayList()).apply {
      this.list.add(tab)
    }
    MMKV.f().i("web_tab_list", list)
  }

  /**
   * Removes every tab with this id, not just the first. Nothing is written when no list is stored.
   */
  fun removeTab(tabId: Long): Unit {
    getTabList()?.also { listBean->
      val it = listBean.list.iterator()
      while (it.hasNext()) {
        val tab = it.next()
        if (tab.id == tabId) {
          it.remove()
        }
      }
      MMKV.f().i("web_tab_list", listBean)
    }
  }

  /**
   * An updated tab ends up at the end of the list.
   */
  fun updateTab(tab: WebTabBean) {
    removeTab(tab.id)
    addTab(tab)
  }
}
