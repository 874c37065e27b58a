package app.clicks

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.guide.GuideComponent
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.activity.RecognizeActivity

class OcrGuideOverlay(private val activity: RecognizeActivity) : GuideComponent {
    override fun getView(inflater: LayoutInflater): View {
        val textView = TextView(activity)
        textView.text = activity.getString(R.string.ocr_guide_content)
        textView.setTextColor(Color.parseColor("#FFFFFF"))
        // 17 is Gravity.CENTER.
        textView.gravity = 17
        // Unit 2 is scaled pixels (sp), so size follows the user's font setting.
        textView.setTextSize(2, 16.0f)
        return textView
    }

    /**
     * Fixed placement values handed to the guide framework.
     */
    override fun getAnchor(): Int = 2

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = -5

    override fun getFitPosition(): Int = 32
}
