/*
 * Builds the hint shown by the guide component on the recognize screen: a centered white text
 * label with fixed placement values.
 */
package app.clicks

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.guide.GuideComponent
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.activity.RecognizeActivity

class OcrGuideOverlay(private val activity: RecognizeActivity) : GuideComponent {
    /**
     * The inflater argument is unused; the view is built in code with the activity as context.
     */
    override fun getView(inflater: LayoutInflater): View {
        val textView = TextView(activity)
        textView.text = activity.getString(R.string.ocr_guide_content)
        textView.setTextColor(Color.WHITE)
        textView.gravity = Gravity.CENTER
        // Scaled pixels (sp), so size follows the user's font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        return textView
    }

    /**
     * Placement is constant: top anchor, no horizontal shift, five units upward, fitted to the
     * end.
     */
    override fun getAnchor(): Int = GuideComponent.ANCHOR_TOP

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = -5

    override fun getFitPosition(): Int = GuideComponent.FIT_END
}
