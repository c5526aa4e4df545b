/*
 * Shows a photo editing home screen. After calling initInformationFlowAd with binding.ad and
 * applying status bar padding to the root, it turns taps on four layouts into screen launches.
 * Three of them open ImageEditActivity with different PTuMode values, and the fourth opens
 * PintuActivity.
 */
package com.lansadex.module_photo_edit1

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_kaman.ui.PintuActivity
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.lansadex.module_kaman.ui.edit.PTuMode
import com.lansadex.module_photo_edit1.databinding.FragmentPhotoEdit1HomeBinding

class PhotoEditFragment1 : BaseFragment<BaseViewModel, FragmentPhotoEdit1HomeBinding>(FragmentPhotoEdit1HomeBinding::inflate) {


    override fun initView() {
        initInformationFlowAd(binding.ad)

        setRootStatusBarPadding()

        // The ImageEditActivity tiles differ only in the PTuMode passed, so a tile can be pointed
        // at another edit mode by changing just that argument.
        binding.layout1.setOnClickListener {
            ImageEditActivity.start(requireContext(), PTuMode.KouTu)
        }
        binding.layout2.setOnClickListener {
            ImageEditActivity.start(requireContext(), PTuMode.LvJing)
        }
        binding.layout3.setOnClickListener {
            // Unlike the other tiles, this one opens PintuActivity by its class through goActivity
            // and passes no mode.
            goActivity(PintuActivity::class.java)
        }
        binding.layout4.setOnClickListener {
            ImageEditActivity.start(requireContext(), PTuMode.TieZhi)
        }


    }
}
