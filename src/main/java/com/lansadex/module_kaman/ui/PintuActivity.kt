/*
 * Opens a multi-image picker; each pick is decoded upright, undecodable ones are dropped, and the
 * rest are stacked by join, shown and kept for saving. Until a pick completes, result is null and
 * saving reports failure.
 */
package com.lansadex.module_kaman.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.module_kaman.R
import com.lansadex.module_kaman.databinding.ActivityImageEditBinding

/**
 * Collage: asks for 2 to 9 images on open and shows them joined top to bottom; the title bar's
 * right text saves it.
 */
class PintuActivity : BaseActivity<BaseViewModel, ActivityImageEditBinding>(ActivityImageEditBinding::inflate) {

    companion object {
        /**
         * Each image is scaled to the first one's width, keeping its aspect ratio.
         */
        fun join(images: List<Bitmap>): Bitmap {
            // Needs at least one image; first() throws on an empty list.
            val width = images.first().width
            // E.g. with a first width of 1000, a 500x800 image becomes 800 * 1000 / 500 = 1600
            // high.
            val heights = images.map { it.height * width / it.width }
            // 4 bytes a pixel, e.g. 1000x2600 takes 10.4 MB.
            val result = Bitmap.createBitmap(width, heights.sum(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            var top = 0
            images.forEachIndexed { index, image ->
                canvas.drawBitmap(image, null, Rect(0, top, width, top + heights[index]), null)
                top += heights[index]
            }
            return result
        }
    }

    private var result: Bitmap? = null

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.tool_pin_tu))
        binding.titleBar.setRightTextClick { saveImage(result) }
        PicSelector.Build(this)
            .isSingleMode(false)
            .minNum(2)
            .maxNum(9)
            .selectType(PictureSelectorUtils.SelectType.Image)
            .setResultsListener { jsonStrings ->
                result = join(jsonStrings.mapNotNull(::decodeMediaFile))
                binding.ivImage.setImageBitmap(result)
            }
            .build()
    }
}
