/*
 * Shows the video editing home screen, with the same ad and status bar setup as the photo screen.
 * Four layouts each call VideoEditRouteUtils.route2Feature with a different VideoEditFeature, so
 * the screen that opens depends only on the enum value passed.
 */
package com.lansadex.module_photo_edit1

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_photo_edit1.databinding.FragmentVideoEdit1HomeBinding
import com.lansadex.module_video_edit.VideoEditFeature
import com.lansadex.module_video_edit.VideoEditRouteUtils

class VideoEditFragment1 : BaseFragment<BaseViewModel, FragmentVideoEdit1HomeBinding>(FragmentVideoEdit1HomeBinding::inflate) {


    override fun initView() {
        initInformationFlowAd(binding.ad)

        setRootStatusBarPadding()
        // requireContext() is evaluated when the tap happens, not during setup. It throws
        // IllegalStateException if the fragment is no longer attached by then.
        binding.layout1.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoClip)
        }
        binding.layout2.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoMerge)
        }
        binding.layout3.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoSpeed)
        }
        // To add another tile, pass its VideoEditFeature to the same route2Feature call.
        binding.layout4.setOnClickListener {
            VideoEditRouteUtils.route2Feature(requireContext(), VideoEditFeature.VideoText)
        }


    }
}
