package com.lansadex.module_kaman

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.os.Environment
import com.google.gson.Gson
import com.lansadex.answerPicker
import com.lansadex.contentUri
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.module_kaman.ui.PintuActivity
import com.lansadex.module_kaman.ui.decodeMediaFile
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.lansadex.module_kaman.ui.edit.PTuMode
import com.lansadex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoToolsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** A white image of [width] x [height] with a blue square in its middle. */
    private fun image(width: Int, height: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        for (x in width / 4 until width * 3 / 4) for (y in height / 4 until height * 3 / 4) setPixel(x, y, Color.BLUE)
    }

    private fun pngFile(name: String, bitmap: Bitmap) =
        folder.newFile(name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

    @Test
    fun eachModeEditsTheImage() {
        val source = image(40, 40)
        val sticker = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        val cutOut = ImageEditActivity.edit(source, PTuMode.KouTu, sticker)
        assertEquals(Color.TRANSPARENT, cutOut.getPixel(1, 1))
        assertEquals(Color.BLUE, cutOut.getPixel(20, 20))

        val grey = ImageEditActivity.edit(source, PTuMode.LvJing, sticker).getPixel(20, 20)
        assertEquals(Color.red(grey), Color.green(grey))
        assertEquals(Color.green(grey), Color.blue(grey))

        val stuck = ImageEditActivity.edit(source, PTuMode.TieZhi, sticker)
        assertEquals(Color.RED, stuck.getPixel(20, 20))
        assertEquals(Color.BLUE, stuck.getPixel(12, 12))
    }

    /** A camera's upright photo: stored lying on its side, its EXIF orientation says to turn it. */
    @Test
    fun aPhotoIsTurnedAsItsOrientationSays() {
        val lying = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE)
            for (x in 0 until 20) for (y in 0 until 20) setPixel(x, y, Color.RED)
        }
        val photo = folder.newFile("photo.jpg").apply { outputStream().use { lying.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
        ExifInterface(photo.path).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        val shown = decodeMediaFile(Gson().toJson(MediaUtils.MediaFile(photo.path, 0, 40, 20)))!!
        assertEquals(20 to 40, shown.width to shown.height)
        val top = shown.getPixel(10, 10)
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 50)
    }

    @Test
    fun collageJoinsImagesAtTheFirstWidth() {
        val joined = PintuActivity.join(listOf(image(40, 20), image(20, 30), image(80, 40)))
        assertEquals(40, joined.width)
        assertEquals(20 + 60 + 20, joined.height)
        assertEquals(Color.BLUE, joined.getPixel(20, 20 + 30))
    }

    @Test
    fun editorEditsThePickedImageAndSavesItToPictures() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageEditActivity::class.java).putExtra("mode", "LvJing")
        val controller = Robolectric.buildActivity(ImageEditActivity::class.java, intent).setup()
        answerPicker(controller.get(), contentUri(pngFile("photo.png", image(40, 40))))
        waitUntil { controller.get().binding.ivImage.drawable != null }
        RuntimeEnvironment.setQualifiers("+land")
        val activity = controller.configurationChange().get()
        val shown = (activity.binding.ivImage.drawable as BitmapDrawable).bitmap.getPixel(20, 20)
        assertEquals(Color.red(shown), Color.blue(shown))

        activity.binding.titleBar.getChildAt(1).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!.single()
        assertEquals(File(activity.cacheDir, "cache.png").readBytes().toList(), saved.readBytes().toList())
    }

    @Test
    fun collageScreenJoinsThePickedImages() {
        val activity = Robolectric.buildActivity(PintuActivity::class.java).setup().get()
        answerPicker(activity, pngFile("a.png", image(40, 20)), pngFile("b.png", image(20, 20)))
        waitUntil { activity.binding.ivImage.drawable != null }
        assertEquals(60, (activity.binding.ivImage.drawable as BitmapDrawable).bitmap.height)
    }
}
