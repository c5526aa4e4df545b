/*
 * Lists the video editing features that VideoEditRouteUtils can route to.
 */
package com.lansadex.module_video_edit

enum class VideoEditFeature {
    VideoReverse, VideoSpeed, VideoMerge, VideoSticker, VideoFilter, VideoText, VideoClip
}
