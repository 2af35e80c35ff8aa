package com.sankuai.meituan.android.knb.image;

/**
 * The upload result of BridgeImageRetrofitService.upload: the link of the stored original image.
 */
public class ImageUploadServiceData {
    public String originalLink;
}
