/*
 * Base for fragments: onCreateView inflates the binding without attaching it, and onViewCreated
 * then calls initView, so initView can rely on binding. Two helpers pass an ad container to
 * loadInformationFlowAd and pad the root under the status bar.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.sc.lib_ad.loadInformationFlowAd

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // False because the fragment manager adds the returned view to the container itself;
        // attaching here as well would fail.
        binding = this.inflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()

    fun initInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(container)

    /**
     * The root's top padding follows the status bar's height.
     */
    fun setRootStatusBarPadding() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Only the top changes, and it is reapplied on each insets pass, e.g. after rotation.
            view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
            insets
        }
    }
}
