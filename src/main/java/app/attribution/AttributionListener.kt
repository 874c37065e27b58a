package app.attribution

import android.util.Log

import app.state.AppState

import com.appsflyer.AppsFlyerConversionListener

import ee.l_2

import h7.p

import j8.dx
import j8.gr0
import j8.n21
import j8.xh0

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects

import t8.a2_2
import t8.a3_2
import t8.a4_2
import t8.a5_2
import t8.a6_2
import t8.a7_2
import t8.a8_2
import t8.a9_2
import t8.aa_2
import t8.b2
import t8.b3_2
import t8.b4_2
import t8.b5_2
import t8.b6_2
import t8.b7_2
import t8.b8_2
import t8.b9_2
import t8.ba_2
import t8.c2
import t8.c3_2
import t8.c4_2
import t8.c5_2
import t8.c6_2
import t8.c7_2
import t8.c8_2
import t8.c9_2
import t8.d2_2
import t8.d3_2
import t8.d4_2
import t8.d5_2
import t8.d6_2
import t8.d7_2
import t8.d8_2
import t8.d9_2
import t8.da_2
import t8.e2_2
import t8.e3_2
import t8.e4_2
import t8.e5_2
import t8.e6_2
import t8.e7_2
import t8.e9_2
import t8.ea_2
import t8.f3_2
import t8.f4_2
import t8.f5_2
import t8.f6_2
import t8.f7_2
import t8.f9
import t8.fa_2
import t8.g4_2
import t8.g5_2
import t8.g6_2
import t8.g7_2
import t8.ga_2
import t8.h2_2
import t8.h3_2
import t8.h5_2
import t8.h6_2
import t8.h7_2
import t8.h9_2
import t8.ha_2
import t8.i2_2
import t8.i3_2
import t8.i4_2
import t8.i6_2
import t8.i7_2
import t8.i9_2
import t8.ia_2
import t8.j2_2
import t8.j3_2
import t8.j4_2
import t8.j5_2
import t8.j8_2
import t8.j9_2
import t8.ja_2
import t8.k2_2
import t8.k3_2
import t8.k4_2
import t8.k5_2
import t8.k6_2
import t8.k7_2
import t8.k8_2
import t8.k9_2
import t8.ka_2
import t8.l2_2
import t8.l3_2
import t8.l4_2
import t8.l5_2
import t8.l6_2
import t8.l7_2
import t8.l8_2
import t8.l9_2
import t8.la_2
import t8.m2_2
import t8.m3_2
import t8.m4_2
import t8.m5_2
import t8.m6_2
import t8.m7_2
import t8.m8_2
import t8.m9_2
import t8.ma_2
import t8.n2_2
import t8.n3_2
import t8.n4_2
import t8.n5_2
import t8.n6_2
import t8.n7_2
import t8.n8_2
import t8.n9_2
import t8.na_2
import t8.o1_2
import t8.o2_2
import t8.o3_2
import t8.o4_2
import t8.o5_2
import t8.o6_2
import t8.o7_2
import t8.o8_2
import t8.o9_2
import t8.oa_2
import t8.p1_2
import t8.p2_2
import t8.p3_2
import t8.p4_2
import t8.p5_2
import t8.p6_2
import t8.p7_2
import t8.p8_2
import t8.q1_2
import t8.q2_2
import t8.q3_2
import t8.q4_2
import t8.q5_2
import t8.q6_2
import t8.q8_2
import t8.q9_2
import t8.r1_2
import t8.r2_2
import t8.r3_2
import t8.r4_2
import t8.r5_2
import t8.r6_2
import t8.r7_2
import t8.r8_2
import t8.r9_2
import t8.s1_2
import t8.s2_2
import t8.s3_2
import t8.s4_2
import t8.s5_2
import t8.s6_2
import t8.s7_2
import t8.s8_2
import t8.s9_2
import t8.t1_2
import t8.t2_2
import t8.t3_2
import t8.t4_2
import t8.t5_2
import t8.t6_2
import t8.t7_2
import t8.t8_2
import t8.t9_2
import t8.u1_2
import t8.u2_2
import t8.u3_2
import t8.u4_2
import t8.u5_2
import t8.u6_2
import t8.u8_2
import t8.v1
import t8.v2_2
import t8.v3_2
import t8.v4_2
import t8.v5_2
import t8.v6_2
import t8.v7_2
import t8.v8_2
import t8.v9_2
import t8.w1_2
import t8.w2_2
import t8.w3_2
import t8.w4_2
import t8.w5_2
import t8.w6_2
import t8.w7_2
import t8.w8_2
import t8.w9_2
import t8.x1_2
import t8.x2_2
import t8.x3_2
import t8.x4_2
import t8.x5_2
import t8.x6_2
import t8.x8_2
import t8.x9_2
import t8.y1_2
import t8.y2_2
import t8.y3_2
import t8.y4_2
import t8.y5_2
import t8.y6_2
import t8.y7_2
import t8.y8_2
import t8.y9_2
import t8.z1_2
import t8.z2_2
import t8.z3_2
import t8.z4_2
import t8.z5_2
import t8.z6_2
import t8.z7_2
import t8.z8_2
import t8.z9_2

import u.x_2

import z.z0_2

import z8.g1_2
import z8.h1_2
import z8.i1_2

open class MediaPlayerErrorStream() :
    AppsFlyerConversionListener, gr0, hb.a_2, g1_2 {

    /**
     * A non-numeric camera id is only logged, so construction still completes. The id is not
     * stored.
     */
    constructor(cameraId: String, characteristics: x_2) : this() {
        try {
            Integer.parseInt(cameraId)
        } catch (ex: NumberFormatException) {
            z0_2.h(
                "Camera2CamcorderProfileProvider",
                "Camera id is not an integer: " + cameraId + ", unable to create CamcorderProfileProvider"
            )
        }
        // The lookup may yield null. The cast is nullable, so a missing entry goes to the
        // empty-set branch instead of throwing.
        val quirk = e.a_2.b(characteristics).o(w.e_2::class.java) as w.e_2?
        if (quirk != null) {
            HashSet(ArrayList(quirk.a))
        } else {
            Collections.emptySet<Any>()
        }
    }

    /**
     * Registers one pairing per class on config, each with the shared a instance of its partner
     * type. Adding a type means adding one line here.
     */
    override fun c(config: hb.b_2) {
        config.a(j8_2::class.java, v4_2.a)
        config.a(v9_2::class.java, m6_2.a)
        config.a(k8_2::class.java, w4_2.a)
        config.a(n8_2::class.java, y4_2.a)
        config.a(l8_2::class.java, x4_2.a)
        config.a(m8_2::class.java, z4_2.a)
        config.a(o7_2::class.java, d4_2.a)
        config.a(n7_2::class.java, c4_2.a)
        config.a(y7_2::class.java, o4_2.a)
        config.a(s9_2::class.java, f6_2.a)
        config.a(m7_2::class.java, b4_2.a)
        config.a(l7_2::class.java, a4_2.a)
        config.a(t8_2::class.java, h5_2.a)
        config.a(oa_2::class.java, k4_2.a)
        config.a(v7_2::class.java, m4_2.a)
        config.a(t7_2::class.java, j4_2.a)
        config.a(u8_2::class.java, j5_2.a)
        config.a(o9_2::class.java, c6_2.a)
        config.a(q9_2::class.java, d6_2.a)
        config.a(r8_2::class.java, f5_2.a)
        config.a(na_2::class.java, k3_2.a)
        config.a(s8_2::class.java, g5_2.a)
        config.a(v8_2::class.java, k5_2.a)
        config.a(y8_2::class.java, n5_2.a)
        config.a(x8_2::class.java, m5_2.a)
        config.a(w8_2::class.java, l5_2.a)
        config.a(d9_2::class.java, s5_2.a)
        config.a(e9_2::class.java, t5_2.a)
        config.a(h9_2::class.java, v5_2.a)
        config.a(f9::class.java, u5_2.a)
        config.a(q8_2::class.java, e5_2.a)
        config.a(i9_2::class.java, w5_2.a)
        config.a(j9_2::class.java, x5_2.a)
        config.a(k9_2::class.java, y5_2.a)
        config.a(l9_2::class.java, z5_2.a)
        config.a(n9_2::class.java, a6_2.a)
        config.a(m9_2::class.java, b6_2.a)
        config.a(c9_2::class.java, o5_2.a)
        config.a(c8_2::class.java, t4_2.a)
        config.a(a9_2::class.java, q5_2.a)
        config.a(z8_2::class.java, p5_2.a)
        config.a(b9_2::class.java, r5_2.a)
        config.a(r9_2::class.java, e6_2.a)
        config.a(z9_2::class.java, q6_2.a)
        config.a(z6_2::class.java, p3_2.a)
        config.a(x6_2::class.java, n3_2.a)
        config.a(w6_2::class.java, m3_2.a)
        config.a(y6_2::class.java, o3_2.a)
        config.a(b7_2::class.java, r3_2.a)
        config.a(a7_2::class.java, q3_2.a)
        config.a(c7_2::class.java, s3_2.a)
        config.a(d7_2::class.java, t3_2.a)
        config.a(e7_2::class.java, u3_2.a)
        config.a(f7_2::class.java, v3_2.a)
        config.a(g7_2::class.java, w3_2.a)
        config.a(j2_2::class.java, f3_2.a)
        config.a(l2_2::class.java, i3_2.a)
        config.a(k2_2::class.java, h3_2.a)
        config.a(a8_2::class.java, r4_2.a)
        config.a(p7_2::class.java, e4_2.a)
        config.a(q1_2::class.java, n2_2.a)
        config.a(p1_2::class.java, o2_2.a)
        config.a(r7_2::class.java, g4_2.a)
        config.a(s1_2::class.java, p2_2.a)
        config.a(r1_2::class.java, q2_2.a)
        config.a(w1_2::class.java, t2_2.a)
        config.a(v1::class.java, u2_2.a)
        config.a(u1_2::class.java, r2_2.a)
        config.a(t1_2::class.java, s2_2.a)
        config.a(y1_2::class.java, v2_2.a)
        config.a(x1_2::class.java, w2_2.a)
        config.a(a2_2::class.java, x2_2.a)
        config.a(z1_2::class.java, y2_2.a)
        config.a(i2_2::class.java, d3_2.a)
        config.a(h2_2::class.java, e3_2.a)
        config.a(c2::class.java, z2_2.a)
        config.a(b2::class.java, a3_2.a)
        config.a(e2_2::class.java, b3_2.a)
        config.a(d2_2::class.java, c3_2.a)
        config.a(ia_2::class.java, i6_2.a)
        config.a(aa_2::class.java, f4_2.a)
        config.a(fa_2::class.java, d5_2.a)
        config.a(ea_2::class.java, c5_2.a)
        config.a(ba_2::class.java, l4_2.a)
        config.a(ha_2::class.java, h6_2.a)
        config.a(ga_2::class.java, g6_2.a)
        config.a(ja_2::class.java, k6_2.a)
        config.a(da_2::class.java, p4_2.a)
        config.a(ma_2::class.java, s6_2.a)
        config.a(la_2::class.java, t6_2.a)
        config.a(ka_2::class.java, r6_2.a)
        config.a(t9_2::class.java, l6_2.a)
        config.a(z7_2::class.java, q4_2.a)
        config.a(d8_2::class.java, u4_2.a)
        config.a(v6_2::class.java, l3_2.a)
        config.a(w7_2::class.java, n4_2.a)
        config.a(b8_2::class.java, s4_2.a)
        config.a(s7_2::class.java, i4_2.a)
        config.a(p8_2::class.java, b5_2.a)
        config.a(o8_2::class.java, a5_2.a)
        config.a(o1_2::class.java, m2_2.a)
        config.a(w9_2::class.java, n6_2.a)
        config.a(y9_2::class.java, p6_2.a)
        config.a(x9_2::class.java, o6_2.a)
        config.a(u6_2::class.java, j3_2.a)
        config.a(k7_2::class.java, z3_2.a)
        config.a(i7_2::class.java, y3_2.a)
        config.a(h7_2::class.java, x3_2.a)
    }

    /**
     * Throws if o is null or not a p, so callers must pass a p.
     */
    override fun d_6(o: Any?) {
        (o as p).V()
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

    /**
     * Every entry is logged at error level, so the full conversion data appears in logcat.
     */
    override fun onConversionDataSuccess(map: MutableMap<String, Any>) {
        Log.e("Af", "AppsFlyerLib  onConversionDataSuccess $map")
        for (entry in map.entries) {
            Log.e("Af", "key = " + entry.key + ", value = " + entry.value)
        }

        // Any failure here is caught and printed, so this callback never throws back into its
        // caller.
        try {
            // isNonOrganic is written only when af_status is present. Otherwise its previous value
            // stands.
            if (map.containsKey("af_status")) {
                val status = map["af_status"]
                // A null af_status throws here and is caught below, which leaves isNonOrganic
                // unchanged.
                Objects.requireNonNull(status)
                AppState.isNonOrganic = l_2.K(status.toString(), "Non-organic", true)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun zza_2(): Any? {
        @Suppress("UNUSED_VARIABLE")
        val holder: h1_2 = i1_2.b
        return p8.la_2.w.zza_2().p()
    }

    companion object {
        @JvmField
        val ADS_HANDLER = xh0(0)

        /**
         * INSTANCE, CONFIGURATOR and DEFAULT are three separate instances, not one shared object.
         */
        @JvmField
        val INSTANCE = MediaPlayerErrorStream()

        @JvmField
        val ADS_TASK = dx(2)

        @JvmField
        val ADS_CALLBACK = n21(0)

        /**
         * Zero-length arrays hold no elements to change, so one instance can be shared by all
         * callers.
         */
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any?>(0)

        @JvmField
        val CONFIGURATOR: hb.a_2 = MediaPlayerErrorStream()

        @JvmField
        val DEFAULT = MediaPlayerErrorStream()

        // Returns the index of the key, or the bitwise complement of the insertion point.
        @JvmStatic
        fun binarySearchInt(array: IntArray, size: Int, key: Int): Int {
            // Precondition: the first size elements are sorted ascending, and elements past size
            // are ignored. A size of 0 returns -1.
            var hi = size - 1
            var lo = 0
            while (lo <= hi) {
                // The unsigned shift keeps the midpoint correct even when lo + hi overflows Int.
                val mid = (lo + hi) ushr 1
                val midValue = array[mid]
                if (midValue < key) {
                    lo = mid + 1
                    continue
                }
                // This is reached only when midValue is not below key, so it means equal. With
                // duplicates, any matching index may be returned.
                if (midValue <= key) {
                    return mid
                }
                hi = mid - 1
            }
            // A negative result lets the caller recover the insertion point with inv(). Example:
            // for [1, 3, 5] and key 4, lo ends at 2 and -3 is returned.
            return lo.inv()
        }

        // Returns the index of the key, or the bitwise complement of the insertion point.
        @JvmStatic
        fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
            // Same contract as binarySearchInt, for longs: sorted prefix of length size, and an
            // empty range returns -1.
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
         * Converts to bytes and back. Example: need 10 is 40 bytes, which rounds to 52, so 13
         * ints. need * 4 overflows when need is above Int.MAX_VALUE / 4.
         */
        @JvmStatic
        fun idealIntArraySize(need: Int): Int = idealByteArraySize(need * 4) / 4

        /**
         * Example: need 3 is 24 bytes, which rounds to 52, so 6 longs. need * 8 overflows when
         * need is above Int.MAX_VALUE / 8.
         */
        @JvmStatic
        fun idealLongArraySize(need: Int): Int = idealByteArraySize(need * 8) / 8

        // Smallest size of the form 2^n - 12 (n from 4 to 31) that holds the given byte count.
        @JvmStatic
        fun idealByteArraySize(need: Int): Int {
            // A zero or negative need returns 4, the smallest candidate.
            for (shift in 4 until 32) {
                // At shift 31, 1 shl 31 is Int.MIN_VALUE, and subtracting 12 wraps to 2147483636,
                // the largest candidate. Example: need 100 returns 116.
                val size = (1 shl shift) - 12
                if (need <= size) {
                    return size
                }
            }
            // A need above every candidate is returned unchanged, not rounded.
            return need
        }
    }
}
