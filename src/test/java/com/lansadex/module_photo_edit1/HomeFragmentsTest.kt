package com.lansadex.module_photo_edit1

import android.content.Intent
import com.google.gson.Gson
import com.lansadex.answerPicker
import com.lansadex.baseproject.MainActivity
import com.lansadex.baseproject.R
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.makeVideo
import com.lansadex.module_kaman.ui.PintuActivity
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.lansadex.module_video_edit.feature.VideoClipDurationActivity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentsTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val photo = (activity.supportFragmentManager.findFragmentById(R.id.photo_home) as PhotoEditFragment1).binding
    private val video = (activity.supportFragmentManager.findFragmentById(R.id.video_home) as VideoEditFragment1).binding

    @Test
    fun photoEntriesOpenTheirTools() {
        val opened = listOf(photo.layout1, photo.layout2, photo.layout3, photo.layout4).map {
            it.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            intent.component!!.className to intent.getStringExtra("mode")
        }
        assertEquals(
            listOf(
                ImageEditActivity::class.java.name to "KouTu",
                ImageEditActivity::class.java.name to "LvJing",
                PintuActivity::class.java.name to null,
                ImageEditActivity::class.java.name to "TieZhi"
            ),
            opened
        )
    }

    @Test
    fun videoClipEntryOpensThePickedVideoInTheClipScreen() {
        val picked = makeVideo(folder.newFile("picked.mp4"), 2)
        video.layout1.performClick()
        val picker = answerPicker(activity, picked)
        assertEquals("video/*", picker.type)
        assertFalse(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))

        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoClipDurationActivity::class.java.name, intent.component!!.className)
        assertEquals(
            MediaUtils.MediaFile(picked.path, 2000, 320, 240),
            Gson().fromJson(intent.getStringExtra("jsonString"), MediaUtils.MediaFile::class.java)
        )
    }

    @Test
    fun videoMergeEntryOpensAMultiSelectPicker() {
        video.layout2.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("video/*", picker.type)
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
    }
}
