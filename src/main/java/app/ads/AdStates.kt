/*
 * Shares one AdState per ad name, each starting idle with no callback.
 */
package app.ads

import java.util.concurrent.atomic.AtomicBoolean

object AdStates {
    @JvmField
    val interstitialState = AdState("public_inters", null, AtomicBoolean(false))
    val nativeState = AdState("public_native", null, AtomicBoolean(false))
}
