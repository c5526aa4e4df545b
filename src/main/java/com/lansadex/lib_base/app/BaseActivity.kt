/*
 * Base for screens whose initView runs only after the binding is inflated and set as content and,
 * when a ViewModel class is passed, viewModel is taken from this activity's ViewModelProvider.
 * Without a class, viewModel stays unset and reading it throws. The loading, toast and coroutine
 * helpers may be called from any thread.
 */
package com.lansadex.lib_base.app

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflater: (LayoutInflater) -> VB,
    private val viewModelClass: Class<VM>? = null
) : FragmentActivity() {

    lateinit var binding: VB
    lateinit var viewModel: VM
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflater(layoutInflater)
        setContentView(binding.root)
        // Keyed by this activity, so the same ViewModel instance comes back after a configuration
        // change recreates the screen.
        viewModelClass?.let { viewModel = ViewModelProvider(this)[it] }
        initView()
    }

    abstract fun initView()

    /**
     * May be called from any thread; the dialog is shown on the UI thread, and not once the screen
     * is finishing or gone (a switch to dark mode rebuilds it while the editor's thread still
     * reports). A progress of 0..1 is shown as a percentage after the message.
     */
    fun showLoading(msg: String, progress: Float? = null) {
        // The text is built on the calling thread; e.g. "Saving" with 0.457 gives "Saving 45%", as
        // toInt truncates.
        val text = if (progress == null) msg else "$msg ${(progress * 100).toInt()}%"
        runOnUiThread {
            if (isFinishing || isDestroyed) return@runOnUiThread
            // One dialog is reused, so repeated calls during a long job only update its message
            // instead of stacking dialogs; back and outside taps cannot dismiss it.
            val dialog = loadingDialog ?: AlertDialog.Builder(this).setCancelable(false).create()
            loadingDialog = dialog
            dialog.setMessage(text)
            dialog.show()
        }
    }

    fun hideLoading() {
        runOnUiThread {
            loadingDialog?.dismiss()
            // Cleared so the next showLoading builds a fresh dialog.
            loadingDialog = null
        }
    }

    fun stopLoading() = hideLoading()

    fun showToast(msg: String) {
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

    fun showError(msg: String) = showToast(msg)

    /**
     * Runs on the main thread in lifecycleScope, so the job is cancelled when the activity is
     * destroyed.
     */
    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.Main, block = block)

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
