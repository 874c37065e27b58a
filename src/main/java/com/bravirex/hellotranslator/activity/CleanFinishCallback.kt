/*
 * Function object that opens the result page with the activity's cleaned count.
 */
package com.bravirex.hellotranslator.activity

class CleanFinishCallback(val activity: WebCleanActivity) : () -> Unit {

    override fun invoke() {
        WebCleanActivity.openResult(activity, activity.cleanedCount)
    }
}
