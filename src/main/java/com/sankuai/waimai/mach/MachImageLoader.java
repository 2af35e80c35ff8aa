package com.sankuai.waimai.mach;

import android.widget.ImageView;

/**
 * Image loading the host app supplies to Mach: an image either goes straight into an ImageView or
 * is handed to an ImageViewHolder, which takes the drawable itself.
 */
public interface MachImageLoader {

    void loadImage(LoadParams loadParams, ImageView imageView);

    void loadImage(LoadParams loadParams, ImageViewHolder target);

    /**
     * What to load: the image url and its image options.
     */
    class LoadParams {
        public String url;

        public ImageConfig imageConfig = new ImageConfig();
    }

    class ImageConfig {
        /**
         * Set when the image goes to an ImageViewHolder rather than an ImageView.
         */
        public boolean useHolder;
    }
}
