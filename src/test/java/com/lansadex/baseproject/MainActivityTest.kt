package com.lansadex.baseproject

import android.graphics.Bitmap
import android.graphics.Canvas
import com.lansadex.module_photo_edit1.PhotoEditFragment1
import com.lansadex.module_photo_edit1.VideoEditFragment1
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: MainActivity opens with both home screens and their entries. It also draws the
 * window to target/screenshots/main.png, which the README's start command shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @Test
    fun startShowsBothHomeScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val photo = (activity.supportFragmentManager.findFragmentById(R.id.photo_home) as PhotoEditFragment1).binding
        val video = (activity.supportFragmentManager.findFragmentById(R.id.video_home) as VideoEditFragment1).binding
        val entries = listOf(
            listOf(photo.layout1, photo.layout2, photo.layout3, photo.layout4),
            listOf(video.layout1, video.layout2, video.layout3, video.layout4)
        ).map { home -> home.map { it.text.toString() } }
        assertEquals(
            listOf(listOf("抠图", "滤镜", "拼图", "贴纸"), listOf("视频裁剪", "视频合并", "视频变速", "视频文字")),
            entries
        )

        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val file = File("target/screenshots/main.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
