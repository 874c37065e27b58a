/*
 * Wraps a cookie list so it can be passed as one Parcelable. The list is written as a count,
 * followed by each cookie's own fields inline.
 */
package com.bravirex.hellotranslator.beans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * 通过传递CacheCookieListBean来实现传递list，
 * 然后在调用CacheCookieListBean的getList拿到数据源
 */
@Keep
data class CacheCookieListBean(
    val list: ArrayList<CacheCookieBean>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many cookies follow, because the items carry no end
        // marker.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CacheCookieListBean> {
        override fun createFromParcel(parcel: Parcel): CacheCookieListBean {
            // A size of 2 means two cookie records follow. An empty list writes 0, so the loop is
            // skipped.
            val size = parcel.readInt()
            val items = ArrayList<CacheCookieBean>(size)
            for (i in 0 until size) {
                items.add(CacheCookieBean.createFromParcel(parcel))
            }
            return CacheCookieListBean(items)
        }

        override fun newArray(size: Int): Array<CacheCookieListBean?> {
            return arrayOfNulls(size)
        }
    }
}
