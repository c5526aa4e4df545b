/*
 * Trims one video to a chosen time range and saves the result. The media file arrives as JSON,
 * either from the launch intent or from the re-picker, and updateTrackVideoViewInfo loads it into
 * the player and the track view. The track view's two slider callbacks keep the clip range current
 * through updateClip. Tapping the title bar's right text reads that range and passes it to
 * caiJian, which runs EpEditor. On success the loading view closes and save() runs; on failure an
 * error shows. An information-flow ad is loaded in onResume and destroyed in onDestroy.
 */
package com.lansadex.module_video_edit.feature

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.content.Context

import com.banshengyanyu.bottomtrackviewlib.TrackModel
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.module_video_edit.VideoEditActivity
import com.lansadex.module_video_edit.VideoEditMode
import com.lansadex.module_video_edit.databinding.ActivityVideoClipDurationBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoClipDurationActivity: VideoEditActivity<BaseViewModel, ActivityVideoClipDurationBinding>(
    ActivityVideoClipDurationBinding::inflate
) {

    companion object {
        /**
         * 启动视频裁剪
         * @param context 上下文
         * @param jsonString 媒体文件信息的 Json
         */
        fun start(context: Context?, jsonString: String) {
            context?.goActivity(VideoClipDurationActivity::class.java) {
                // This key must match the one initView reads; with any other key the screen opens
                // with no video loaded.
                putExtra("jsonString", jsonString)
            }
        }
    }

    override fun initView() {
        // Hooks the player, seek bar, duration label and play/pause button into the base class
        // before any media path is set.
        bindVideoAndSeekbar(binding.video, binding.seekBar)
        setTotalDurationTextView(binding.tvDuration)
        setPlayAndPauseView(binding.ivPlayAndPause)

        // Sets clip mode and registers the slider listener before initInfo runs, so slider moves
        // on the first video are reported.
        initTrackVideo()

        binding.tvReselect.setOnClickListener {
            // Single-select picker; its result is a JSON string in the same MediaFile form as the
            // launch extra.
            rePicker(isSingleMode = true) {
                val type = object : TypeToken<MediaUtils.MediaFile>() {}
                // The anonymous TypeToken subclass gives Gson the full target type for the parse.
                Gson().fromJson<MediaUtils.MediaFile>(it, type.type)
                    .let(::updateTrackVideoViewInfo)
            }
        }


        /**
         * Json ======> MediaFile
         */
        intent.getStringExtra("jsonString")?.let { jsonString ->
            val type = object : TypeToken<MediaUtils.MediaFile>() {}
            // When the extra is absent the let block is skipped, and nothing is loaded until the
            // user reselects.
            Gson().fromJson<MediaUtils.MediaFile>(jsonString, type.type)
                .let(::updateTrackVideoViewInfo)
        }
    }

    fun updateTrackVideoViewInfo(data: MediaUtils.MediaFile) {
        // Resets the range to the whole video, for example 0 to 8000 for an 8000 ms file, so an
        // earlier pick's range does not carry over.
        updateClip(0, data.duration)
        setMediaPath(data.realPath)
        binding.videoTrackView.initInfo(data.realPath, data.duration, true, 0, data.duration, 1.0f)
        // The handler is replaced on each load, so it always uses the latest file; the range is
        // read only when the user taps.
        binding.titleBar.setRightTextClick {
            // The pair is start and length, not start and end: a start of 2000 and an end of 5000
            // give (2000, 3000).
            caiJian(outputPath, data, getClipStart() to getClipEnd() - getClipStart())

        }
    }

    /**
     * 裁剪
     *
     * @param outputPath 输出路径
     * @param data 视频文件
     * @param clip 裁剪范围：起始时间与裁剪时长（毫秒）
     * */
    private fun caiJian(
        outputPath: String,
        data: MediaUtils.MediaFile,
        clip: Pair<Long, Long>
    ) {
        showLoading("处理中...")
        LoggerUtils.d("${clip.first},${clip.second},${clip.first / 1000f},${clip.second / 1000f}")
        // The times are converted from milliseconds to seconds as floats, so (2000, 3000) becomes
        // 2.0 and 3.0.
        val epVideo = EpVideo(data.realPath).clip(clip.first / 1000f, clip.second / 1000f)
        val option = EpEditor.OutputOption(outputPath)

        // The output keeps the source video's width and height.
        option.width = data.width
        option.height = data.height
        option.frameRate = 30 //输出视频帧率
        option.bitRate = 10 //输出视频码率

        // Success and failure go through launchMain before touching the UI, while progress calls
        // showLoading directly.
        EpEditor.exec(epVideo, option, object : OnEditorListener {
            override fun onSuccess() = jobSuccess(outputPath)
            override fun onFailure() = jobFail()
            override fun onProgress(progress: Float) = showLoading("处理中...", progress)
        })
    }

    private fun jobSuccess(outputPath: String) {
        launchMain {
            stopLoading()
            // Loading is closed before save() runs.
            save()
        }
    }

    private fun jobFail() {
        launchMain {
            stopLoading()
            showError("处理失败")
        }
    }

    private fun initTrackVideo() {
        // Tells the base class this screen edits in clip mode.
        mode = VideoEditMode.CLIP
        binding.videoTrackView.setMode(TrackModel.ClipMode.CLIP)
        binding.videoTrackView.setClipVideoListener(object : ClipVideoListener {
            override fun clipLeftSliderChange(
                offsets: Long,
                startPositionTime: Long,
                endPositionTime: Long,
                clipStartTimeList: Long,
                clipEndTimeList: Long
            ) {
                // Both sliders call updateClip with the full start and end, so either handle keeps
                // the whole range current.
                updateClip(startPositionTime, endPositionTime)
            }

            override fun clipRightSliderChange(
                offsets: Long,
                startPositionTime: Long,
                endPositionTime: Long,
                clipStartTimeList: Long,
                clipEndTimeList: Long
            ) {
                updateClip(startPositionTime, endPositionTime)
            }

            // Crop and split callbacks do nothing here, because the track view is in clip mode.
            override fun cropFirstLeftSliderChange(
                offsets: Long,
                startPositionTime: Long,
                endPositionTime: Long,
                clipStartTimeList: Long,
                clipEndTimeList: Long
            ) {

            }

            override fun cropFirstRightSliderChange(
                offsets: Long,
                startPositionTime: Long,
                endPositionTime: Long,
                clipStartTimeList: Long,
                clipEndTimeList: Long
            ) {

            }

            override fun cropSecondLeftSliderChange(
                offsets: Long,
                startPositionTime: Long,
                endPositionTime: Long,
                clipStartTimeList: Long,
                clipEndTimeList: Long
            ) {

            }

            override fun cropSecondRightSliderChange(
                offsets: Long,
                startPositionTime: Long,
                endPositionTime: Long,
                clipStartTimeList: Long,
                clipEndTimeList: Long
            ) {

            }

            override fun splitFirstSliderChange(
                offsets: Long,
                startPositionTime: Long,
                endPositionTime: Long,
                clipStartTimeList: Long,
                clipEndTimeList: Long
            ) {

            }

            override fun splitSecondSliderChange(
                offsets: Long,
                startPositionTime: Long,
                endPositionTime: Long,
                clipStartTimeList: Long,
                clipEndTimeList: Long
            ) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }
}
