/*
 * An abstract base activity for video editing screens that owns one ExoPlayer and keeps a SeekBar,
 * two time labels and a play/pause view in step with it. Subclasses call bindVideoAndSeekbar
 * first, which builds the player and stores the seek bar, then call setMediaPath to load and
 * auto-play. While the player is playing, a coroutine job copies its position into the bar and the
 * current-time label once a second. The job is cancelled on pause, while the user drags and on
 * destroy. Positions, clip bounds, bar progress and bar max all share one unit, the player's
 * milliseconds. In CLIP mode, play and end-of-playback are bounded by clipStart and clipEnd.
 */
package com.lansadex.module_video_edit

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils.toTime
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.io.File

abstract class VideoEditActivity<VM : BaseViewModel, VB : ViewBinding>(
    inflater: (LayoutInflater) -> VB,
    viewModelClass: Class<VM>? = null
) : BaseActivity<VM, VB>(inflater, viewModelClass) {

    /**
     * save() exports this fixed cache file and reports failure at once when it does not exist.
     */
    val outputPath by lazy { cacheDir.path + File.separator + "cache.mp4" }
    protected val imagePath by lazy { cacheDir.path + File.separator + "cache.png" }
    /**
     * Null until bindVideoAndSeekbar and again after onDestroy; every use goes through ?. so calls
     * made outside that span do nothing.
     */
    internal var player: Player? = null
    /**
     * Chooses how end of playback, the play button and updateClip treat the current position.
     */
    protected var mode = VideoEditMode.DEFAULT
    /**
     * Clip bounds are in player milliseconds, the same unit as the seek bar's progress.
     */
    private var clipStart = 0L
    private var clipEnd = 0L
    /**
     * Unlike setClipStart and setClipEnd, this also moves playback to fit the new bounds.
     */
    protected fun updateClip(start: Long, end: Long) {
        clipStart = start
        clipEnd = end
        playerSeekToSuitableTime()
    }

    protected fun setClipStart(start: Long) {
        clipStart = start
    }

    protected fun setClipEnd(end: Long) {
        clipEnd = end
    }

    protected fun getClipStart(): Long {
        return clipStart
    }

    protected fun getClipEnd(): Long {
        return clipEnd
    }

    /**
     * Does nothing unless both the player and the seek bar are set. In CLIP mode an out-of-range
     * position is clamped, so with a clip of 2000–5000 a position of 6000 seeks to 5000 and 1000
     * seeks to 2000. An in-range position seeks to the bar's progress.
     */
    private fun playerSeekToSuitableTime() {
        player?.run {
            seekBar?.run {
                when (mode) {
                    VideoEditMode.DEFAULT -> {
                        seekTo(progress.toLong())
                    }

                    VideoEditMode.CLIP -> {
                        if (currentPosition < clipStart) {
                            seekTo(clipStart)
                        } else if (currentPosition > clipEnd) {
                            seekTo(clipEnd)
                        } else {
                            seekTo(progress.toLong())
                        }
                    }
                }
            }
        }
    }

    protected fun save() {
        if (File(outputPath).exists()) {
            showLoading("保存中...")
            // The result is handled inside launchMain, and the loading dialog is hidden on success
            // and on failure alike.
            MediaUtils.saveVideoFromPath(
                this,
                outputPath
            ) { success, _ ->
                launchMain {
                    hideLoading()
                    if (success) {
                        showToast("保存成功")
                    } else {
                        showToast("保存失败")
                    }
                }
            }
        } else {
            showToast("保存失败")
        }
    }

    /**
     * Must run before setMediaPath, since it creates the player that the other methods use. The
     * callback receives the player view's laid-out width and height once media is ready.
     */
    protected fun bindVideoAndSeekbar(
        playerView: PlayerView,
        seekBar: SeekBar,
        callback: ((oldViewWidth: Int, oldViewHeight: Int) -> Unit)? = null
    ) {
        this@VideoEditActivity.seekBar = seekBar
        player = ExoPlayer.Builder(this).build()
        playerView.player = player
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // The once-a-second ticker stops before it reaches the end, so the bar and
                    // label are pinned to the end here.
                    Player.STATE_ENDED -> {
                        when (mode) {
                            VideoEditMode.DEFAULT -> {
                                seekBar.progress = seekBar.max
                                currentDurationTextView?.text = player?.duration?.toTime()
                            }

                            VideoEditMode.CLIP -> {
                                seekBar.progress = getClipEnd().toInt()
                                currentDurationTextView?.text = getClipEnd().toTime()
                            }
                        }
                    }

                    Player.STATE_READY -> {
                        // Max equals the duration in milliseconds, so progress maps directly to a
                        // position. With a 12500 ms video, dragging to 6000 seeks to 6 s. READY
                        // can recur after seeks or buffering, which resets these values and may
                        // invoke the callback again.
                        seekBar.max = player!!.duration.toInt()
                        totalDurationTextView?.text = player!!.duration.toTime()
                        // Report the laid-out player size once it is about to be drawn
                        playerView.doOnPreDraw {
                            callback?.invoke(playerView.width, playerView.height)
                        }
                    }

                    else -> {}
                }
            }

            // Starts the ticker on play and stops it on pause, and mirrors the state in the play
            // view's selected flag.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    updateSeekBar(seekBar)
                } else {
                    timeJob?.cancel()
                }
                playAndPauseView?.isSelected = isPlaying
            }
        })
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Ticker updates arrive with fromUser false, so only real drags seek and no update
                // loop forms.
                if (fromUser) {
                    player?.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Stops the ticker during a drag so that it does not pull the thumb back to the
                // playing position.
                timeJob?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player?.seekTo(seekBar.progress.toLong())
                // Restarts the ticker that onStartTrackingTouch stopped if playback went on during
                // the drag.
                if (player?.isPlaying == true) {
                    updateSeekBar(seekBar)
                }
            }
        })
    }

    /**
     * The views are held strongly and most are cleared in onDestroy.
     */
    internal var currentDurationTextView: TextView? = null
    internal var totalDurationTextView: TextView? = null
    private var seekBar: SeekBar? = null
    protected fun setCurrentDurationTextView(textView: TextView) {
        currentDurationTextView = textView
    }

    protected fun setTotalDurationTextView(textView: TextView) {
        totalDurationTextView = textView
    }

    internal var timeJob: Job? = null
    internal fun updateSeekBar(seekBar: SeekBar) {
        // Cancelling first keeps only one ticker running. The loop ends as soon as the player is
        // not playing, so the label changes in roughly one-second steps.
        timeJob?.cancel()
        timeJob = launchMain {
            while (true) {
                if (player?.isPlaying == true) {
                    seekBar.progress = player!!.currentPosition.toInt()
                    currentDurationTextView?.text =
                        player!!.currentPosition.toTime()
                    delay(1000)
                } else {
                    break
                }
            }
        }
    }

    internal var playAndPauseView: View? = null
    /**
     * A click pauses while the player is playing. Otherwise it rewinds where needed and then
     * plays.
     */
    protected fun setPlayAndPauseView(view: View) {
        playAndPauseView = view
        playAndPauseView?.setOnClickListener {
            if (player?.playbackState == Player.STATE_ENDED) {
                player?.seekTo(0)
            }
            if (player?.isPlaying == true) {
                player?.pause()
            } else {
                when (mode) {
                    VideoEditMode.DEFAULT -> {
                        if (player?.playbackState == Player.STATE_ENDED) {
                            player?.seekTo(0)
                        }
                    }

                    VideoEditMode.CLIP -> {
                        // Restart from the clip start when ended or outside the clip range, its end
                        // included, as nothing of the clip is left to play there
                        if (player?.playbackState == Player.STATE_ENDED || player!!.currentPosition !in clipStart until clipEnd) {
                            player?.seekTo(clipStart)
                        }
                    }
                }
                player?.play()
            }
        }
    }

    /**
     * loop=false leaves any earlier repeat mode in place. With no player bound, nothing loads.
     */
    protected fun setMediaPath(path: String, loop: Boolean = false) {
        val mediaItem = MediaItem.fromUri(Uri.parse(path))
        if (loop) {
            player?.repeatMode = Player.REPEAT_MODE_ONE
        }
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.playWhenReady = true
    }

    /**
     * Uses the same picker setup as VideoEditRouteUtils.selectVideo. A multi-pick result forwards
     * only its first path.
     */
    protected fun rePicker(isSingleMode: Boolean, callback: (mediaPath: String) -> Unit) {
        PicSelector.Build(this)
            .isSingleMode(isSingleMode)
            .minNum(2)
            .maxNum(9)
            .selectType(PictureSelectorUtils.SelectType.Video)
            .setResultListener { callback(it) }
            .setResultsListener { paths -> paths.firstOrNull()?.let(callback) }
            .build()
    }

    override fun onPause() {
        super.onPause()
        // The player is kept, not released, so the position survives a return to the screen.
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        timeJob?.cancel()
        // Releasing the player frees the decoder, and the cleared references stop the views from
        // outliving the activity.
        player?.release()
        player = null
        timeJob = null
        currentDurationTextView = null
        totalDurationTextView = null
        playAndPauseView = null
    }
}
