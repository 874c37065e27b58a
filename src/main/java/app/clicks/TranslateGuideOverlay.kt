/*
 * Describes the guide bubble on TranslateActivity for GuideComponent: a white 16sp TextView with
 * the click_to_translate text, anchored at ANCHOR_TOP with FIT_END fitting, no horizontal offset
 * and a vertical offset of -5.
 */
package app.clicks

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.guide.GuideComponent
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.activity.TranslateActivity

class TranslateGuideOverlay(val activity: TranslateActivity) : GuideComponent {
    /**
     * The inflater passed in is not used; the view is built in code from the activity context.
     */
    override fun getView(layoutInflater: LayoutInflater): View {
        return TextView(activity).apply {
            text = activity.getString(R.string.click_to_translate)
            setTextColor(Color.WHITE)
            textSize = 16f
        }
    }
    override fun getAnchor(): Int {
        return GuideComponent.ANCHOR_TOP
    }
    override fun getXOffset(): Int {
        return 0
    }
    override fun getYOffset(): Int {
        return -5
    }
    override fun getFitPosition(): Int {
        return GuideComponent.FIT_END
    }
}
