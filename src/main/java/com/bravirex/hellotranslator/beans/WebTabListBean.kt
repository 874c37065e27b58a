/*
 * Wraps all tabs as one Parcelable. It writes a tab count, then each tab with its nested history,
 * and reads them back in the same order.
 */
package com.bravirex.hellotranslator.beans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class WebTabListBean(
  val list: ArrayList<WebTabBean>
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(list.size)
    list.forEach { it.writeToParcel(parcel, flags) }
  }

  companion object CREATOR : Parcelable.Creator<WebTabListBean> {
    override fun createFromParcel(parcel: Parcel): WebTabListBean {
      val size = parcel.readInt()
      val items = ArrayList<WebTabBean>(size)
      // Each WebTabBean read consumes its id, date, history count and pages, which leaves the
      // parcel at the start of the next tab. A count of 0 reads nothing.
      for (i in 0 until size) items.add(WebTabBean.createFromParcel(parcel))
      return WebTabListBean(items)
    }

    override fun newArray(size: Int): Array<WebTabListBean?> {
      return arrayOfNulls(size)
    }
  }
}
