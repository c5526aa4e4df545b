/*
 * Helpers shared by the image screens: one turns a picked MediaFile's JSON into an upright bitmap,
 * the other saves a result by writing a PNG to cacheDir, copying it to shared storage through
 * MediaUtils and reporting on the main thread.
 */
package com.lansadex.module_kaman.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.google.gson.Gson
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.utils.MediaUtils
import java.io.File

/**
 * Decodes the image of a picked MediaFile's JSON, turned upright as its EXIF orientation says (a
 * camera stores an upright photo on its side); null when it is not an image.
 */
fun decodeMediaFile(jsonString: String): Bitmap? {
    val path = Gson().fromJson(jsonString, MediaUtils.MediaFile::class.java).realPath
    val bitmap = BitmapFactory.decodeFile(path) ?: return null
    // A missing tag (0) or any other value, such as a mirror, keeps the bitmap unturned.
    val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> return bitmap
    }
    // A quarter turn swaps the sides, e.g. 4000x3000 becomes 3000x4000.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { setRotate(degrees) }, true)
}

/**
 * Writes the image as PNG into cacheDir, then saves it to the shared Pictures folder with the
 * toasts of the video save. Without an image, this fails at once.
 */
fun BaseActivity<*, *>.saveImage(bitmap: Bitmap?) {
    if (bitmap == null) {
        showToast("保存失败")
        return
    }
    showLoading("保存中...")
    val file = File(cacheDir, "cache.png")
    // PNG is lossless, so the 100 quality is ignored.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    MediaUtils.saveImageFromPath(this, file.path) { success, _ ->
        launchMain {
            hideLoading()
            showToast(if (success) "保存成功" else "保存失败")
        }
    }
}
