package com.lansadex.lib_base.utils

import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.google.gson.Gson
import com.lansadex.answerPicker
import com.lansadex.baseproject.MainActivity
import com.lansadex.lib_base.utils.DateTimeUtils.toTime
import com.lansadex.makeVideo
import com.lansadex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun toTimeIsMinutesAndSeconds() {
        assertEquals("00:00", 999L.toTime())
        assertEquals("01:05", 65_000L.toTime())
        assertEquals("61:01", 3_661_000L.toTime())
    }

    @Test
    fun pickerHandsOnOnlyWithinItsRules() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val videos = (1..4).map { makeVideo(folder.newFile("v$it.mp4"), 1) }
        val picks = mutableListOf<List<String>>()
        fun pick(vararg files: File): Intent {
            PicSelector.Build(activity).isSingleMode(false).minNum(2).maxNum(3)
                .selectType(PictureSelectorUtils.SelectType.Video)
                .setResultsListener { picks += it }
                .build()
            return answerPicker(activity, *files)
        }

        val intent = pick()
        assertEquals(Intent.ACTION_GET_CONTENT, intent.action)
        assertEquals("video/*", intent.type)
        assertTrue(intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        pick(videos[0])
        pick(*videos.toTypedArray())
        waitUntil { picks.isNotEmpty() }

        val files = picks.single().map { Gson().fromJson(it, MediaUtils.MediaFile::class.java) }
        assertEquals(videos.take(3).map { MediaUtils.MediaFile(it.path, 1000, 320, 240) }, files)
    }

    @Test
    fun anUprightVideoHasTheSizeItIsShownAt() {
        val upright = makeVideo(folder.newFile("upright.mp4"), 1, rotation = 90)
        val file = MediaUtils.getMediaFile(RuntimeEnvironment.getApplication(), Uri.fromFile(upright), true)
        assertEquals(MediaUtils.MediaFile(upright.path, 1000, 240, 320), file)
    }

    @Test
    fun saveVideoCopiesIntoMoviesOrReportsFailure() {
        fun save(path: String): Pair<Boolean, String> {
            val result = LinkedBlockingQueue<Pair<Boolean, String>>()
            MediaUtils.saveVideoFromPath(RuntimeEnvironment.getApplication(), path) { success, savedPath ->
                result.put(success to savedPath)
            }
            return result.poll(10, TimeUnit.SECONDS)!!
        }
        val source = folder.newFile("clip.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        val (success, saved) = save(source.path)
        assertTrue(success)
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), File(saved).parentFile)
        assertEquals(listOf<Byte>(1, 2, 3), File(saved).readBytes().toList())
        assertFalse(save(folder.root.path + "/missing.mp4").first)
    }
}
