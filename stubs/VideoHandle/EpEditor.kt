// Stand-in for the video editor library (not served here): clips a video by running the system
// ffmpeg on a background thread and reports progress, success and failure to a listener.
package VideoHandle

import java.io.File
import kotlin.concurrent.thread

class EpVideo(val videoPath: String) {
    var clipStart = 0f
        private set
    var clipLength = 0f
        private set

    /** Keeps [length] seconds starting at [start] seconds. */
    fun clip(start: Float, length: Float): EpVideo {
        clipStart = start
        clipLength = length
        return this
    }
}

interface OnEditorListener {
    fun onSuccess()
    fun onFailure()
    fun onProgress(progress: Float)
}

object EpEditor {

    class OutputOption(val outPath: String) {
        var width = 0
        var height = 0
        var frameRate = 0

        /** Video bit rate in Mbit/s. */
        var bitRate = 0
    }

    /**
     * Runs ffmpeg on its own thread; every listener call comes from that thread. An empty clip
     * fails, as ffmpeg reads `-t 0` as no limit and would write the rest of the video.
     */
    fun exec(epVideo: EpVideo, option: OutputOption, listener: OnEditorListener) {
        thread(name = "EpEditor") {
            val ok = epVideo.clipLength > 0f && try {
                run(command(epVideo, option), epVideo.clipLength, listener)
            } catch (e: Exception) {
                false
            }
            val out = File(option.outPath)
            if (ok && out.isFile && out.length() > 0) listener.onSuccess() else listener.onFailure()
        }
    }

    private fun command(epVideo: EpVideo, option: OutputOption): List<String> {
        val cmd = mutableListOf("ffmpeg", "-y")
        cmd += listOf("-ss", epVideo.clipStart.toString(), "-t", epVideo.clipLength.toString())
        cmd += listOf("-i", epVideo.videoPath)
        if (option.width > 0 && option.height > 0) cmd += listOf("-s", "${option.width}x${option.height}")
        if (option.frameRate > 0) cmd += listOf("-r", option.frameRate.toString())
        if (option.bitRate > 0) cmd += listOf("-b:v", "${option.bitRate}M")
        cmd += listOf("-progress", "pipe:1", "-nostats", option.outPath)
        return cmd
    }

    /** Returns true when ffmpeg exits with 0; progress lines are read from its stdout. */
    private fun run(cmd: List<String>, lengthSeconds: Float, listener: OnEditorListener): Boolean {
        val process = ProcessBuilder(cmd)
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .redirectInput(ProcessBuilder.Redirect.from(File("/dev/null")))
            .start()
        val totalUs = lengthSeconds * 1_000_000f
        process.inputStream.bufferedReader().forEachLine { line ->
            val us = if (line.startsWith("out_time_us=")) line.substringAfter('=').trim().toLongOrNull() else null
            if (us != null && totalUs > 0f) {
                listener.onProgress((us / totalUs).coerceIn(0f, 1f))
            }
        }
        return process.waitFor() == 0
    }
}
