/*
 * Runnable that lowers the guide screen's countdown once a second, refreshes the skip label and
 * reposts itself; when the count reaches zero it calls navigateToServer.
 */
package com.bravirex.hellotranslator.activity

class GuideCountdownTask(val activity: GuideActivity) : Runnable {

    override fun run() {
        activity.countdown--
        activity.updateSkipText()
        if (activity.countdown > 0) {
            activity.handler.postDelayed(this, 1000L)
        } else {
            activity.navigateToServer()
        }
    }
}
