/*
 * Holds one cookie string for a URL, tied to a tab by tabBeanId, and flattens it into a Parcel so
 * it can be passed alone or inside CacheCookieListBean.
 */
package com.bravirex.hellotranslator.beans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 储存Cookie数据的实体类
 */
@Keep
data class CacheCookieBean(
    val tabBeanId: Long,
    val url: String,
    val cookie: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(tabBeanId)
        parcel.writeString(url)
        parcel.writeString(cookie)
    }

    companion object CREATOR : Parcelable.Creator<CacheCookieBean> {
        override fun createFromParcel(parcel: Parcel): CacheCookieBean {
            // Reads the fields in the order writeToParcel wrote them: the long, then url, then
            // cookie. If a null string is read back, !! throws.
            return CacheCookieBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CacheCookieBean?> {
            return arrayOfNulls(size)
        }
    }
}
