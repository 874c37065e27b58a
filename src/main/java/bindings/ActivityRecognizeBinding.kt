/*
 * Holds the OCR screen's views as typed, non-null fields, so screen code reaches them without
 * lookups; getRoot answers ViewBinding with the LinearLayout passed first.
 */
package bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout

/**
 * Binding for activity_recoginze, the OCR screen. The root is passed twice: as the root and as
 * layoutRoot.
 */
class ActivityRecognizeBinding(
    private val rootView: LinearLayout,
    val ivConfirm: ImageView,
    val ivGoBack: ImageView,
    val ivPhoto: ImageView,
    val ivSwapLanguage: ImageView,
    val layoutRoot: LinearLayout,
    val layoutCopy: ShadowLayout,
    val layoutRemake: ShadowLayout,
    val layoutResult: ConstraintLayout,
    val layoutSrcLan: RelativeLayout,
    val layoutTgtLan: RelativeLayout,
    val layoutTitle: RelativeLayout,
    val pvImg: PreviewView,
    val tvResult: TextView,
    val tvSrcLan: TextView,
    val tvTgtLan: TextView,
    val vResultTag: View,
) : ViewBinding {
    /**
     * Declared as LinearLayout instead of View, so Kotlin callers get the root's own type without
     * a cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
