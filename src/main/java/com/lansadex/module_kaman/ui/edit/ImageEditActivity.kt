/*
 * start passes the mode by name, and initView restores it (KouTu when absent), titles the bar and
 * opens a single-image picker. The picked image is decoded upright, run through edit with the
 * sticker drawable, shown and kept in result for saving; a pick that is not an image leaves result
 * null. edit never changes its source and always returns a new bitmap.
 */
package com.lansadex.module_kaman.ui.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.module_kaman.R
import com.lansadex.module_kaman.databinding.ActivityImageEditBinding
import com.lansadex.module_kaman.ui.decodeMediaFile
import com.lansadex.module_kaman.ui.saveImage
import kotlin.math.abs

/**
 * Asks for one image on open and shows it edited by the PTuMode it was started with; the title
 * bar's right text saves the result.
 */
class ImageEditActivity : BaseActivity<BaseViewModel, ActivityImageEditBinding>(ActivityImageEditBinding::inflate) {

    companion object {
        /** Channel distance up to which a pixel counts as the corner's colour in KouTu. */
        private const val KOU_TU_TOLERANCE = 32

        fun start(context: Context, mode: PTuMode) {
            context.goActivity(ImageEditActivity::class.java) {
                putExtra("mode", mode.name)
            }
        }

        /**
         * KouTu makes the pixels close to the top-left corner's colour transparent, LvJing turns
         * the image grey, TieZhi draws the sticker at its centre, a quarter of its shorter side.
         */
        fun edit(source: Bitmap, mode: PTuMode, sticker: Bitmap): Bitmap {
            val width = source.width
            val height = source.height
            return when (mode) {
                // A mutable ARGB_8888 copy allows setPixels and has an alpha channel for the
                // cleared pixels.
                PTuMode.KouTu -> source.copy(Bitmap.Config.ARGB_8888, true).apply {
                    val corner = getPixel(0, 0)
                    // One bulk read and one bulk write replace per-pixel calls; the array takes
                    // width * height * 4 bytes.
                    val pixels = IntArray(width * height)
                    getPixels(pixels, 0, width, 0, 0, width, height)
                    for (i in pixels.indices) {
                        val pixel = pixels[i]
                        // Alpha is ignored; only red, green and blue are compared.
                        if (abs(Color.red(pixel) - Color.red(corner)) <= KOU_TU_TOLERANCE &&
                            abs(Color.green(pixel) - Color.green(corner)) <= KOU_TU_TOLERANCE &&
                            abs(Color.blue(pixel) - Color.blue(corner)) <= KOU_TU_TOLERANCE
                        ) {
                            pixels[i] = Color.TRANSPARENT
                        }
                    }
                    setPixels(pixels, 0, width, 0, 0, width, height)
                }

                // Drawn onto a blank bitmap, so transparent parts of the source stay transparent.
                PTuMode.LvJing -> Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                    val grey = ColorMatrix().apply { setSaturation(0f) }
                    Canvas(this).drawBitmap(source, 0f, 0f, Paint().apply {
                        colorFilter = ColorMatrixColorFilter(grey)
                    })
                }

                PTuMode.TieZhi -> source.copy(Bitmap.Config.ARGB_8888, true).apply {
                    // E.g. 1080x1920 gives size 270, left 405 and top 825.
                    val size = minOf(width, height) / 4
                    val left = (width - size) / 2
                    val top = (height - size) / 2
                    // The sticker is stretched into the square whatever its own shape.
                    Canvas(this).drawBitmap(sticker, null, Rect(left, top, left + size, top + size), null)
                }
            }
        }
    }

    private var result: Bitmap? = null

    override fun initView() {
        // An unknown name makes valueOf throw IllegalArgumentException.
        val mode = PTuMode.valueOf(intent.getStringExtra("mode") ?: PTuMode.KouTu.name)
        binding.titleBar.setTitle(
            getString(
                when (mode) {
                    PTuMode.KouTu -> R.string.tool_kou_tu
                    PTuMode.LvJing -> R.string.tool_lv_jing
                    PTuMode.TieZhi -> R.string.tool_tie_zhi
                }
            )
        )
        binding.titleBar.setRightTextClick { saveImage(result) }
        PicSelector.Build(this)
            .selectType(PictureSelectorUtils.SelectType.Image)
            .setResultListener { jsonString ->
                decodeMediaFile(jsonString)?.let {
                    // The sticker is decoded on every pick, even for modes that do not draw it.
                    result = edit(it, mode, BitmapFactory.decodeResource(resources, R.drawable.sticker))
                    binding.ivImage.setImageBitmap(result)
                }
            }
            .build()
    }
}
