// Stand-in for io.objectbox.BoxStoreBuilder (ObjectBox's JVM library is served for x86 only). As
// the real builder does, androidContext puts the store under the app's filesDir/objectbox, and
// build opens it there under the default name "objectbox".
package io.objectbox

import java.io.File

class BoxStoreBuilder {
    private var baseDirectory: File? = null

    /** Takes an Android Context, reached by reflection as in ObjectBox. */
    fun androidContext(context: Any): BoxStoreBuilder {
        var filesDirectory: File?
        try {
            val method = context.javaClass.getMethod("getFilesDir")
            // A null result is retried once. A second null reaches the IllegalStateException
            // below.
            filesDirectory = method.invoke(context) as File?
            if (filesDirectory == null) {
                System.err.println("getFilesDir() returned null - retrying once...")
                filesDirectory = method.invoke(context) as File?
            }
        } catch (e: Exception) {
            throw RuntimeException(
                "Could not init with given Android context (must be sub class of android.content.Context)",
                e
            )
        }
        if (filesDirectory == null) {
            throw IllegalStateException("Android files dir is null")
        }
        if (!filesDirectory.exists()) {
            throw IllegalStateException("Android files dir does not exist")
        }
        val baseDir = File(filesDirectory, "objectbox")
        // The result of mkdir is ignored; the exists() check that follows decides success.
        if (!baseDir.exists()) {
            baseDir.mkdir()
            if (!baseDir.exists()) {
                throw RuntimeException("Could not init Android base dir at " + baseDir.absolutePath)
            }
        }
        if (!baseDir.isDirectory) {
            throw RuntimeException("Android base dir is not a dir: " + baseDir.absolutePath)
        }
        baseDirectory = baseDir
        return this
    }

    /** With nothing configured, the store lives at filesDir/objectbox/objectbox. */
    fun build(): BoxStore {
        val baseDir = checkNotNull(baseDirectory) { "No base directory: call androidContext first" }
        val directory = File(baseDir, "objectbox")
        if (!directory.isDirectory && !directory.mkdirs()) {
            throw RuntimeException("Could not create the store directory " + directory.absolutePath)
        }
        return BoxStore(directory)
    }
}
