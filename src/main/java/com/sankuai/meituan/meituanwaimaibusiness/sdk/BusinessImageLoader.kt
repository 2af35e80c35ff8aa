package com.sankuai.meituan.meituanwaimaibusiness.sdk

import android.widget.ImageView
import com.sankuai.waimai.mach.ImageViewHolder
import com.sankuai.waimai.mach.MachImageLoader
import com.sankuai.wme.utils.WMEMachImageLoaderUtil

/**
 * The Mach image loader of the business SDK: both loadImage overloads go to
 * WMEMachImageLoaderUtil.display.
 */
class BusinessImageLoader(private val businessSdk: BusinessSdk) : MachImageLoader {

    override fun loadImage(loadParams: MachImageLoader.LoadParams, imageView: ImageView) {
        WMEMachImageLoaderUtil.display(loadParams, imageView)
    }

    override fun loadImage(loadParams: MachImageLoader.LoadParams, target: ImageViewHolder) {
        WMEMachImageLoaderUtil.display(loadParams, target)
    }
}
