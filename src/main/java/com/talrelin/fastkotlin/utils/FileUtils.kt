package com.talrelin.fastkotlin.utils

import android.graphics.Bitmap
import com.talrelin.fastkotlin.FastApplication
import java.io.File
import java.io.FileOutputStream

/**
 * The app's working folders and file helpers.
 */
object FileUtils {

    /**
     * The app's external files folder, or its internal one when there is no external storage.
     */
    fun getBaseDir(): String {
        val app = FastApplication.application
        // getExternalFilesDir returns null when external storage is not available.
        val dir = app.getExternalFilesDir(null) ?: app.filesDir
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    fun getAudioDir(): String {
        val dir = File(getBaseDir(), "audio")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    /**
     * Bytes of a file, or of everything inside a folder; 0 for null or a missing path.
     */
    fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        // Recursive; a folder whose listing comes back null counts as 0.
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    /**
     * Deletes everything inside the folder, keeping the folder itself.
     */
    fun deleteFolder(path: String): Boolean {
        val dir = File(path)
        var ok = true
        dir.listFiles()?.forEach {
            // A subfolder is emptied before its own delete, since File.delete fails on a non-empty
            // folder. Writing the call before && ok means it still runs after an earlier failure.
            if (it.isDirectory) ok = deleteFolder(it.absolutePath) && ok
            ok = it.delete() && ok
        }
        return ok
    }

    /**
     * Writes the bitmap as JPEG to [path], creating its folder; false when nothing was written.
     */
    fun saveBitmap(bitmap: Bitmap?, path: String): Boolean {
        if (bitmap == null) return false
        val file = File(path)
        // Creates any missing parent folders.
        file.parentFile?.mkdirs()
        return try {
            // The stream is closed even when compress throws; the result is compress's own
            // success.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
