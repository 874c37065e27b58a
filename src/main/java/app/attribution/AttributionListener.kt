/*
 * Receives AppsFlyer conversion and attribution callbacks, logs each payload, and on conversion
 * success sets AppState.isNonOrganic from the af_status value. The companion holds shared empty
 * arrays, three instances, and array helpers. The binary searches return the complement of the
 * insertion point when the key is absent. The size helpers round byte counts up to lengths of the
 * form 2^n − 12. The secondary constructor checks a camera id and reads a resolution quirk but
 * stores nothing on the instance.
 */
package app.attribution

import android.util.Log

import app.state.AppState

import com.appsflyer.AppsFlyerConversionListener

import cameracompat.CamcorderProfileResolutionQuirk
import cameracompat.CameraCharacteristicsCompat
import cameracompat.CameraQuirks
import cameracompat.Logger

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects

open class AttributionListener() :
    AppsFlyerConversionListener {

    constructor(cameraId: String, characteristics: CameraCharacteristicsCompat) : this() {
        try {
            // The parsed value is discarded; parsing only detects a non-integer id, which is
            // logged as a warning before execution continues.
            Integer.parseInt(cameraId)
        } catch (ex: NumberFormatException) {
            Logger.w(
                "Camera2CamcorderProfileProvider",
                "Camera id is not an integer: " + cameraId + ", unable to create CamcorderProfileProvider"
            )
        }
        // The cast allows null, so characteristics without this quirk take the empty-set branch.
        val quirk = CameraQuirks.get(characteristics).get(CamcorderProfileResolutionQuirk::class.java) as CamcorderProfileResolutionQuirk?
        if (quirk != null) {
            HashSet(ArrayList(quirk.supportedResolutions))
        } else {
            Collections.emptySet<Any>()
        }
    }

    override fun onAppOpenAttribution(map: MutableMap<String, String>) {
        Log.e("Af", "AppsFlyerLib  onAppOpenAttribution$map")
    }

    override fun onAttributionFailure(s: String) {
        Log.e("Af", "AppsFlyerLib  onAttributionFailure$s")
    }

    override fun onConversionDataFail(s: String) {
        Log.e("Af", "AppsFlyerLib  onConversionDataFail $s")
    }

    override fun onConversionDataSuccess(map: MutableMap<String, Any>) {
        Log.e("Af", "AppsFlyerLib  onConversionDataSuccess $map")
        for (entry in map.entries) {
            Log.e("Af", "key = " + entry.key + ", value = " + entry.value)
        }

        try {
            // Without the key, isNonOrganic keeps its previous value; the comparison ignores case,
            // so "non-organic" also sets true and any other value sets false.
            if (map.containsKey("af_status")) {
                val status = map["af_status"]
                // A null value throws here and lands in the catch, leaving the flag unchanged.
                Objects.requireNonNull(status)
                AppState.isNonOrganic = status.toString().equals("Non-organic", true)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = AttributionListener()

        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any?>(0)

        @JvmField
        val CONFIGURATOR = AttributionListener()

        @JvmField
        val DEFAULT = AttributionListener()

        // Returns the index of the key, or the bitwise complement of the insertion point.
        @JvmStatic
        fun binarySearchInt(array: IntArray, size: Int, key: Int): Int {
            // Only the first size elements are searched, and they must be sorted ascending; for
            // example, [2,5,9] with key 6 gives lo=2 then hi=1, returning inv(2) = -3.
            var hi = size - 1
            var lo = 0
            while (lo <= hi) {
                // The unsigned shift keeps the midpoint non-negative even if lo + hi overflows
                // Int.
                val mid = (lo + hi) ushr 1
                val midValue = array[mid]
                if (midValue < key) {
                    lo = mid + 1
                    continue
                }
                // This is reached only when midValue >= key, so <= here means equal.
                if (midValue <= key) {
                    return mid
                }
                hi = mid - 1
            }
            return lo.inv()
        }

        // Returns the index of the key, or the bitwise complement of the insertion point.
        @JvmStatic
        fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
            // This is the same search over longs; a negative result r means the key belongs at
            // r.inv().
            var hi = size - 1
            var lo = 0
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val midValue = array[mid]
                if (midValue < key) {
                    lo = mid + 1
                    continue
                }
                if (midValue <= key) {
                    return mid
                }
                hi = mid - 1
            }
            return lo.inv()
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean = a === b || a != null && a.equals(b)

        /**
         * The count is scaled to bytes, rounded up, then scaled back; for example, need 5 gives 20
         * bytes, which fits 2^5 − 12 exactly, so the result is 5.
         */
        @JvmStatic
        fun idealIntArraySize(need: Int): Int = idealByteArraySize(need * 4) / 4

        /**
         * For example, need 3 gives 24 bytes, which rounds to 52, so the result is 6 longs.
         */
        @JvmStatic
        fun idealLongArraySize(need: Int): Int = idealByteArraySize(need * 8) / 8

        // Smallest size of the form 2^n - 12 (n from 4 to 31) that holds the given byte count.
        @JvmStatic
        fun idealByteArraySize(need: Int): Int {
            // For example, need 30 skips 4 and 20 and returns 52. At shift 31 the value wraps to
            // Int.MIN_VALUE and subtracting 12 wraps to 2147483636, so any larger need is returned
            // unchanged.
            for (shift in 4 until 32) {
                val size = (1 shl shift) - 12
                if (need <= size) {
                    return size
                }
            }
            return need
        }
    }
}
