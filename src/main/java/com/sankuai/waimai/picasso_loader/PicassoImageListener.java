package com.sankuai.waimai.picasso_loader;

import com.sankuai.meituan.mtimageloader.listener.ImageListener;

/**
 * The image loader's process-wide listener (ImageLoaderConfig.setImageListener); ImageListener
 * declares no callbacks, so there is nothing to handle.
 */
public final class PicassoImageListener implements ImageListener {
}
