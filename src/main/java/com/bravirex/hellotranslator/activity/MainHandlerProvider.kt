/*
 * Builds a new Handler on the main looper and serves as the lazy initializer for an activity's
 * handler.
 */
package com.bravirex.hellotranslator.activity

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        // 主线程 Handler
        return Handler(Looper.getMainLooper())
    }
}
