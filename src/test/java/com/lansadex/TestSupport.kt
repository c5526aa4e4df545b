package com.lansadex

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * Makes an MP4 of [seconds] with Debian's ffmpeg, its 320x240 frames to be shown turned by
 * [rotation] degrees, as a phone stores an upright video. Robolectric has no media framework, so
 * its MediaMetadataRetriever is told what the device's would read from the file.
 */
fun makeVideo(file: File, seconds: Int, rotation: Int = 0): File {
    val frames = File(file.path + ".frames.mp4")
    for (command in listOf(
        listOf("-f", "lavfi", "-i", "testsrc=duration=$seconds:size=320x240:rate=30", "-pix_fmt", "yuv420p", frames.path),
        listOf("-i", frames.path, "-c", "copy", "-metadata:s:v:0", "rotate=$rotation", file.path)
    )) {
        val exit = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + command).inheritIO().start().waitFor()
        check(exit == 0) { "ffmpeg failed" }
    }
    val source = DataSource.toDataSource(file.path)
    ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "$rotation")
    ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
    ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320")
    ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240")
    return file
}

/**
 * Runs the main looper, and lets time pass, until [condition] holds; work on other threads
 * (the player, the picker's copy, ffmpeg) goes on meanwhile.
 */
fun waitUntil(seconds: Long = 60, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/**
 * A content Uri for [file], as the system picker gives, that the app's ContentResolver opens.
 */
fun contentUri(file: File): Uri = Uri.parse("content://picker/${file.name}").also {
    shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(it, file.inputStream())
}

/**
 * Answers the system picker that [activity] opened last with [uris] (none: cancelled), and
 * returns the picker's intent.
 */
fun answerPicker(activity: Activity, vararg files: File) = answerPicker(activity, *files.map(Uri::fromFile).toTypedArray())

fun answerPicker(activity: Activity, vararg uris: Uri): Intent {
    val request = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).nextStartedActivity
    val data = Intent()
    if (uris.size == 1) data.data = uris[0]
    if (uris.size > 1) {
        data.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
    }
    val result = if (uris.isEmpty()) Activity.RESULT_CANCELED else Activity.RESULT_OK
    shadowOf(activity).receiveResult(request.intent, result, data)
    return request.intent
}
