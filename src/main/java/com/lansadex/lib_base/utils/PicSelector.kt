/*
 * Build gathers the options; build() registers a one-off result callback under a fresh key, then
 * launches the picker. The callback unregisters itself, collects the Uris, applies the count
 * limits, reads each MediaFile on the IO dispatcher and calls the listener for the chosen mode
 * back on the main thread. The context must be a ComponentActivity.
 */
package com.lansadex.lib_base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

/**
 * Opens the system picker through the activity's ActivityResultRegistry and hands on each pick as
 * the Gson JSON of a MediaUtils.MediaFile.
 */
object PicSelector {
    /**
     * Gives every registration its own key, so two selectors open at once do not replace each
     * other's callback.
     */
    private val nextKey = AtomicInteger()

    class Build(private val context: Context) {
        private var singleMode = true
        private var minNum = 1
        private var maxNum = 1
        private var selectType = PictureSelectorUtils.SelectType.Image
        private var resultListener: ((String) -> Unit)? = null
        private var resultsListener: ((List<String>) -> Unit)? = null

        fun isSingleMode(isSingleMode: Boolean) = apply { singleMode = isSingleMode }

        fun minNum(num: Int) = apply { minNum = num }

        fun maxNum(num: Int) = apply { maxNum = num }

        fun selectType(type: PictureSelectorUtils.SelectType) = apply { selectType = type }

        fun setResultListener(listener: (String) -> Unit) = apply { resultListener = listener }

        fun setResultsListener(listener: (List<String>) -> Unit) = apply { resultsListener = listener }

        /**
         * A cancelled or empty pick calls nothing. Single mode hands on the first pick; multi mode
         * keeps at most maxNum and calls nothing below minNum.
         */
        fun build() {
            // Throws ClassCastException for any other context, such as an application context.
            val activity = context as ComponentActivity
            val isVideo = selectType == PictureSelectorUtils.SelectType.Video
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType(if (isVideo) "video/*" else "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !singleMode)
            // Declared first so the callback can unregister it; it is assigned before launch, so
            // it is set when a result arrives.
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register(
                "PicSelector#${nextKey.getAndIncrement()}",
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                val data = result.data
                if (result.resultCode != Activity.RESULT_OK || data == null) return@register
                val clipData = data.clipData
                // Several picks arrive in clipData; a single pick may come only in data.
                val uris = if (clipData != null) {
                    (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
                } else {
                    listOfNotNull(data.data)
                }
                // E.g. multi mode with minNum 2 and one pick calls nothing; single mode needs just
                // one Uri.
                if (uris.isEmpty() || !singleMode && uris.size < minNum) return@register
                activity.lifecycleScope.launch {
                    val picked = withContext(Dispatchers.IO) {
                        // E.g. 12 picks with maxNum 9 keep the first 9; single mode keeps one.
                        uris.take(if (singleMode) 1 else maxNum).map {
                            Gson().toJson(MediaUtils.getMediaFile(activity, it, isVideo))
                        }
                    }
                    // Back on the main thread here, so listeners may touch views; only the
                    // listener of the current mode is called.
                    if (singleMode) resultListener?.invoke(picked.first()) else resultsListener?.invoke(picked)
                }
            }
            launcher.launch(intent)
        }
    }
}
