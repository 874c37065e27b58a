/*
 * Describes one visited page, with its time, title, URL, icon URL and host. It is parcelled so
 * WebTabBean can embed it in its history list.
 */
package com.bravirex.hellotranslator.beans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WebHistoryBean(
  val date: Long,
  val title: String,
  val url: String,
  val iconUrl: String,
  val host: String,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(date)
    parcel.writeString(title)
    parcel.writeString(url)
    parcel.writeString(iconUrl)
    parcel.writeString(host)
  }

  companion object CREATOR : Parcelable.Creator<WebHistoryBean> {
    override fun createFromParcel(parcel: Parcel): WebHistoryBean {
      // Reads the long and then the four strings in exactly the order writeToParcel wrote them. A
      // null string makes !! throw.
      return WebHistoryBean(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<WebHistoryBean?> {
      return arrayOfNulls(size)
    }
  }
}
