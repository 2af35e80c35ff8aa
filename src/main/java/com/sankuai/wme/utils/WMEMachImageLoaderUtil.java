package com.sankuai.wme.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sankuai.meituan.mtimageloader.config.ImageLoadConfig;
import com.sankuai.waimai.mach.ImageViewHolder;
import com.sankuai.waimai.mach.MachImageLoader;
import com.sankuai.wme.imageloader.ImageLoader2;

/**
 * Loads Mach card images through the app's image loader.
 */
public final class WMEMachImageLoaderUtil {

    private WMEMachImageLoaderUtil() {
    }

    public static void display(MachImageLoader.LoadParams loadParams, ImageView imageView) {
        ImageLoader2.getInstance().with(imageView.getContext()).load(loadParams.url).into(imageView);
    }

    /**
     * The bitmap is fetched and given to the holder as a drawable.
     */
    public static void display(MachImageLoader.LoadParams loadParams, final ImageViewHolder target) {
        ImageLoader2.getInstance().with(target.getContext()).load(loadParams.url).fetch(new ImageLoadConfig.BitmapListener() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                target.setDrawable(new BitmapDrawable(target.getContext().getResources(), bitmap));
            }
        });
    }
}
