/*
 * Routes each VideoEditFeature to a video picker and passes the picked path on to that feature's
 * callback. VideoMerge opens the picker in multi mode, and every other feature uses single mode.
 * For VideoClip the callback opens VideoClipDurationActivity with the picked path.
 */
package com.lansadex.module_video_edit

import android.content.Context
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.module_video_edit.feature.VideoClipDurationActivity

object VideoEditRouteUtils {

    fun route2Feature(context: Context, videoEditFeature: VideoEditFeature) {
        when (videoEditFeature) {
            VideoEditFeature.VideoReverse -> {
                selectVideo(context, true) {
                }
            }

            VideoEditFeature.VideoSpeed -> {
                selectVideo(context, true) {
                }
            }

            VideoEditFeature.VideoMerge -> {
                selectVideo(context, false) {
                }
            }

            VideoEditFeature.VideoSticker -> {
                selectVideo(context, true) {
                }
            }

            VideoEditFeature.VideoFilter -> {
                selectVideo(context, true) {
                }
            }

            VideoEditFeature.VideoText -> {
                selectVideo(context, true) {
                }
            }

            VideoEditFeature.VideoClip -> {
                selectVideo(context, true) {
                    VideoClipDurationActivity.start(context, it)
                }
            }
        }
    }

    /**
     * Limits the picker to videos and passes minNum 2 and maxNum 9 whatever the mode. Both the
     * single-result and the multi-result listener call the callback with one path, and a
     * multi-pick forwards only its first path.
     */
    private fun selectVideo(context: Context, isSingleMode: Boolean, callback: (String) -> Unit) {
        PicSelector.Build(context)
            .isSingleMode(isSingleMode)
            .minNum(2)
            .maxNum(9)
            .selectType(PictureSelectorUtils.SelectType.Video)
            .setResultListener { callback(it) }
            .setResultsListener { paths -> paths.firstOrNull()?.let(callback) }
            .build()
    }
}
