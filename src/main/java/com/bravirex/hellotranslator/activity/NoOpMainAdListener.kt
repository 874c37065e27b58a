/*
 * Ad event listener whose single callback, ad shown, does nothing.
 */
package com.bravirex.hellotranslator.activity

import app.ads.AdEventListener

class NoOpMainAdListener : AdEventListener {
    override fun onAdShown() {
    }
}
