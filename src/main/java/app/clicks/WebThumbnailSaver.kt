/*
 * Captures the laid-out web container as a bitmap and writes it as a PNG thumbnail for the current
 * tab. It runs as a one-shot global-layout listener: the first layout pass unregisters it, draws
 * the view, and saves the file under the app's external files directory.
 */
package app.clicks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewTreeObserver
import com.bravirex.hellotranslator.activity.HomeWebActivity
import java.io.File
import java.io.FileOutputStream

class WebThumbnailSaver(private val activity: HomeWebActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first because layout passes repeat; without this a thumbnail would be rewritten
        // on every pass.
        activity.binding.layoutContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val view = activity.binding.layoutContainer
        var bitmap: Bitmap? = null
        // A zero-sized view cannot back a bitmap, so nothing is saved then.
        if (view.width > 0 && view.height > 0) {
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap!!))
        }
        if (bitmap != null) {
            val dir = File(activity.getExternalFilesDir(null), "web_thumbnail")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val currentTab = activity.mCurTab
            val thumbnailName = currentTab.thumbnailName
            val file = File(dir, thumbnailName)
            try {
                // The stream is closed by use; PNG is lossless, so the quality value 90 has no
                // effect. Write failures are only logged.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                    out.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Freed after the save attempt, whether or not it succeeded.
            bitmap.recycle()
        }
    }
}
