package binding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bravirex.hellotranslator.widgets.PointLoadingView

/**
 * Views of the VPN state view (view_v_state) that VStateView switches between states.
 */
class VStateBinding(
    val container: RelativeLayout,
    centerV: View,
    val ivCircle: ImageView,
    val ivState: ImageView,
    layoutBtn: View,
    val layoutClick: View,
    val layoutConnected: View,
    val layoutConnecting: View,
    layoutContainer: View,
    layoutFinger: View,
    val layoutIdle: View,
    val tvState: TextView,
    val vLoading: PointLoadingView,
)
