/*
 * Turns a picked Uri into a MediaFile with a readable path, length and displayed size, and copies
 * finished files into shared storage. PicSelector calls getMediaFile on an IO thread. Each save
 * starts its own thread and reports through the callback on that thread, so the caller must switch
 * to the main thread before touching views.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import kotlin.concurrent.thread

object MediaUtils {

    /**
     * A picked file: realPath is a file path, duration in ms (0 for an image), size in pixels (a
     * video's as it is shown).
     */
    data class MediaFile(val realPath: String, val duration: Long, val width: Int, val height: Int)

    /**
     * A content Uri is copied into cacheDir first; duration and size are read from the media.
     */
    fun getMediaFile(context: Context, uri: Uri, isVideo: Boolean): MediaFile {
        /**
         * A file Uri already names a path; any other scheme, such as content, is copied so the
         * decoders below can open it by path.
         */
        val path = if (uri.scheme == "file") uri.path!! else copyToCache(context, uri)
        if (!isVideo) {
            // Only the header is read, filling outWidth and outHeight without allocating pixels;
            // an unreadable file leaves both at -1.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            return MediaFile(path, 0, options.outWidth, options.outHeight)
        }
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // Missing or non-numeric metadata reads as 0.
            fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0
            // A phone stores an upright video's frames on their side, turned by 90 or 270 degrees.
            val turned = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) % 180 == 90L
            val width = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
            val height = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
            return MediaFile(
                path,
                read(MediaMetadataRetriever.METADATA_KEY_DURATION),
                if (turned) height else width,
                if (turned) width else height
            )
        } finally {
            // Released even when setDataSource throws on an unreadable file; the exception still
            // reaches the caller.
            retriever.release()
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String {
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri))
        // nanoTime keeps successive picks from overwriting each other; the extension falls back to
        // tmp when the resolver gives no known MIME type.
        val file = File(context.cacheDir, "pick_${System.nanoTime()}.${extension ?: "tmp"}")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.path
    }

    /**
     * Copies the video into the shared Movies folder under a new name off the main thread, has the
     * media scanner index it, and calls back (on that thread) with the result and the new path.
     */
    fun saveVideoFromPath(context: Context, path: String, callback: (success: Boolean, savedPath: String) -> Unit) {
        saveToSharedFolder(context, path, Environment.DIRECTORY_MOVIES, callback)
    }

    /**
     * The image twin of saveVideoFromPath: into the shared Pictures folder.
     */
    fun saveImageFromPath(context: Context, path: String, callback: (success: Boolean, savedPath: String) -> Unit) {
        saveToSharedFolder(context, path, Environment.DIRECTORY_PICTURES, callback)
    }

    private fun saveToSharedFolder(
        context: Context,
        path: String,
        folder: String,
        callback: (success: Boolean, savedPath: String) -> Unit
    ) {
        thread {
            val source = File(path)
            val target = File(
                Environment.getExternalStoragePublicDirectory(folder),
                "${System.currentTimeMillis()}.${source.extension}"
            )
            // runCatching turns any failure into false, including a missing source or an existing
            // target, since copyTo does not overwrite; the callback still gets the target path.
            val success = runCatching { source.copyTo(target) }.isSuccess
            if (success) {
                // Only a completed copy is scanned; with no completion listener, the callback may
                // run before indexing ends.
                MediaScannerConnection.scanFile(context, arrayOf(target.path), null, null)
            }
            callback(success, target.path)
        }
    }
}
