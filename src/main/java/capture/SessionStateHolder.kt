package capture

import androidx.camera.core.ImageCapture

/** The OCR screen's name for the camera's image capture use case. */
typealias SessionStateHolder = ImageCapture
