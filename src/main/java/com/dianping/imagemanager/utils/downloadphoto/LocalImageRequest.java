package com.dianping.imagemanager.utils.downloadphoto;

import com.dianping.imagemanager.utils.ImageUri;

/**
 * Request for an image on the device (a file or content:// address). Like AssetImageRequest it is
 * memory-cached by address, width and processor, never disk-cached, and deduplicated by address.
 */
public class LocalImageRequest extends BaseImageRequest {

    public LocalImageRequest(ImageUri uri) {
        super(uri);
    }

    @Override
    public void initMemCacheKey() {
        if (imageProcessor == null) {
            memCacheKey = url() + '_' + width;
        } else {
            memCacheKey = url() + '_' + width + '_' + imageProcessor.tag();
        }
    }

    @Override
    public void initDiskCacheKey() {
        diskCacheKey = null;
    }

    @Override
    public void initRequestKey() {
        requestKey = url();
    }
}
