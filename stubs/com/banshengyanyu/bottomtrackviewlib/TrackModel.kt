// Stand-in for the bottom track view library (not served here): the track view's modes.
package com.banshengyanyu.bottomtrackviewlib

object TrackModel {
    enum class ClipMode {
        CLIP
    }
}
