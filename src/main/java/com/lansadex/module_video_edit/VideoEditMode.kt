/*
 * Playback mode: free playback, or playback bounded by clip bounds.
 */
package com.lansadex.module_video_edit

enum class VideoEditMode {
    DEFAULT, CLIP
}
