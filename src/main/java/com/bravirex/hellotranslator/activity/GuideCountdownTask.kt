package com.bravirex.hellotranslator.activity

/**
 * countdown is decremented before the check, so a start of 3 shows 2, 1, 0 and then navigates.
 * Each step is reposted a second later.
 */
class GuideCountdownTask(val activity: GuideActivity) : Runnable {

    override fun run() {
        val guide = activity
        guide.countdown--
        guide.updateCountdown()
        if (guide.countdown > 0) {
            guide.handler.postDelayed(this, 1000L)
        } else {
            guide.navigateToServer()
        }
    }
}
