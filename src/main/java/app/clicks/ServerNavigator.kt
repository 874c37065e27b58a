package app.clicks

import android.content.Intent
import android.support.v4.media.b_2
import com.bravirex.hellotranslator.activity.ServerActivity
import com.bravirex.hellotranslator.activity.VResultActivity

/**
 * Both overrides start VResultActivity, so either path continues to the same result screen.
 */
class ServerNavigator(val activity: ServerActivity) : b_2() {
    override fun c() {
        activity.startActivity(Intent(activity, VResultActivity::class.java))
    }
    override fun h() {
        activity.startActivity(Intent(activity, VResultActivity::class.java))
    }
}
