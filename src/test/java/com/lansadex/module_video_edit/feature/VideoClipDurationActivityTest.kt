package com.lansadex.module_video_edit.feature

import android.content.Intent
import android.os.Environment
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.lansadex.answerPicker
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.makeVideo
import com.lansadex.module_video_edit.VideoEditActivity
import com.lansadex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoClipDurationActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var source: File
    private lateinit var controller: ActivityController<VideoClipDurationActivity>
    private lateinit var activity: VideoClipDurationActivity

    /** Opens the screen as the router does, on a 6 s video, and waits until it plays. */
    @Before
    fun open() {
        source = makeVideo(folder.newFile("source.mp4"), 6)
        val json = Gson().toJson(MediaUtils.MediaFile(source.path, 6000, 320, 240))
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoClipDurationActivity::class.java)
            .putExtra("jsonString", json)
        controller = Robolectric.buildActivity(VideoClipDurationActivity::class.java, intent).setup()
        activity = controller.get()
        waitUntil { activity.player?.isPlaying == true }
    }

    /** Drags a slider of the track view from [fromX] to [toX]. */
    private fun drag(fromX: Float, toX: Float) {
        val track = activity.binding.videoTrackView
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 1f, 0))
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 1f, 0))
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 1f, 0))
    }

    @Test
    fun playsTheVideoAndPausesOnTap() {
        assertEquals(6000, activity.binding.seekBar.max)
        assertEquals("00:06", activity.binding.tvDuration.text.toString())
        assertTrue(activity.binding.ivPlayAndPause.isSelected)

        activity.binding.ivPlayAndPause.performClick()
        assertFalse(activity.player!!.isPlaying)
        assertFalse(activity.binding.ivPlayAndPause.isSelected)
    }

    @Test
    fun slidersKeepThePlayerWithinTheClip() {
        val player = activity.player!!
        val width = activity.binding.videoTrackView.width.toFloat()
        activity.binding.ivPlayAndPause.performClick()
        player.seekTo(5000)

        drag(width - 1, width / 2)
        assertEquals(3000, player.currentPosition)
        activity.binding.ivPlayAndPause.performClick()
        assertEquals(0, player.currentPosition)
        activity.binding.ivPlayAndPause.performClick()

        drag(0f, width / 6)
        player.seekTo(5000)
        activity.binding.ivPlayAndPause.performClick()
        assertEquals(999, player.currentPosition)
    }

    @Test
    fun confirmClipsTheRangeAndSavesItToMovies() {
        val width = activity.binding.videoTrackView.width.toFloat()
        drag(0f, width / 6)
        drag(width - 1, width / 2)

        activity.binding.titleBar.getChildAt(1).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }

        val probe = ProcessBuilder(
            "ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", activity.outputPath
        ).start()
        val seconds = probe.inputStream.bufferedReader().readText().trim().toDouble()
        assertEquals(2.0, seconds, 0.1)
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles()!!
        assertEquals(File(activity.outputPath).readBytes().toList(), saved.single().readBytes().toList())
    }

    @Test
    fun editorFailureShowsItsError() {
        source.delete()
        activity.binding.titleBar.getChildAt(1).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "处理失败" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun anEmptyRangeIsNotSavedAsAClip() {
        drag(activity.binding.videoTrackView.width - 1f, 0f)
        activity.binding.titleBar.getChildAt(1).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "处理失败" }
    }

    /** The editor's thread goes on reporting progress after the screen is gone, as on a switch to dark mode. */
    @Test
    fun progressAfterTheScreenIsGoneShowsNoDialog() {
        activity.showLoading("处理中...")
        controller.pause().stop().destroy()
        activity.showLoading("处理中...", 0.5f)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun saveWithoutOutputFailsWithoutADialog() {
        File(activity.outputPath).delete()
        VideoEditActivity::class.java.getDeclaredMethod("save").apply { isAccessible = true }.invoke(activity)
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun reselectLoadsTheNewVideo() {
        val other = makeVideo(folder.newFile("other.mp4"), 3)
        activity.binding.tvReselect.performClick()
        answerPicker(activity, other)
        waitUntil { activity.binding.seekBar.max == 3000 }
        assertEquals(other.path, activity.player!!.currentMediaItem!!.localConfiguration!!.uri.path)

        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        assertEquals(other.path, controller.get().player!!.currentMediaItem!!.localConfiguration!!.uri.path)
    }
}
