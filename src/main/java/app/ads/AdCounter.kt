/*
 * Counts ad shows and clicks per day in a multi-process MMKV store. Each getter first checks the
 * day and wipes the whole store when the day has changed.
 */
package app.ads

import android.text.format.DateUtils
import com.tencent.mmkv.MMKV

object AdCounter {
    val store = MMKV.mmkvWithID("a_data", MMKV.MULTI_PROCESS_MODE)

    fun resetIfNewDay() {
        // The day index is whole UTC days since the epoch.
        val today = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS
        if (store.decodeLong("c_day", 0) == 0L) {
            store.encode("c_day", today)
        } else if (store.decodeLong("c_day", 0) != today) {
            store.clearAll()
            store.encode("c_day", today)
        }
    }

    fun getClickCount(): Int {
        resetIfNewDay()
        return store.decodeInt("c_times")
    }

    fun getShowCount(): Int {
        resetIfNewDay()
        return store.decodeInt("s_times")
    }
}
