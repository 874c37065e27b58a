/*
 * Describes a browser tab by its id and date, together with its ordered page history. It is
 * parcelled as the id, the date and the history count, then each WebHistoryBean inline.
 * WebTabListBean writes several of these back to back.
 */
package com.bravirex.hellotranslator.beans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class WebTabBean(
  val id: Long,
  val date: Long,
  val historyList: ArrayList<WebHistoryBean>,
) : Parcelable {
  /**
   * This is declared in the body, so it is left out of equals, copy and the parcel, and is rebuilt
   * from id on read. For example, id 7 gives thumbnail_7.png.
   */
  val thumbnailName = "thumbnail_$id.png"
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeLong(date)
    parcel.writeInt(historyList.size)
    historyList.forEach { it.writeToParcel(parcel, flags) }
  }

  companion object CREATOR : Parcelable.Creator<WebTabBean> {
    override fun createFromParcel(parcel: Parcel): WebTabBean {
      val id = parcel.readLong()
      val date = parcel.readLong()
      val size = parcel.readInt()
      val items = ArrayList<WebHistoryBean>(size)
      for (i in 0 until size)
        items.add(WebHistoryBean.createFromParcel(parcel))

      return WebTabBean(id, date, items)
    }

    override fun newArray(size: Int): Array<WebTabBean?> {
      return arrayOfNulls(size)
    }
  }
}
