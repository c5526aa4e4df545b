package com.lansadex.module_kaman.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.Gson
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.utils.MediaUtils
import java.io.File

/**
 * Decodes the image of a picked MediaFile's JSON; null when it is not an image.
 */
fun decodeMediaFile(jsonString: String): Bitmap? =
    BitmapFactory.decodeFile(Gson().fromJson(jsonString, MediaUtils.MediaFile::class.java).realPath)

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
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    MediaUtils.saveImageFromPath(this, file.path) { success, _ ->
        launchMain {
            hideLoading()
            showToast(if (success) "保存成功" else "保存失败")
        }
    }
}
