package com.bravirex.hellotranslator.activity

import android.support.v4.media.b_2

class EmptyMediaBridge : b_2() {
    /**
     * This override has no body, so the call does nothing.
     */
    override fun d() {
    }
}
