package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

/**
 * Size limit of the images a gallery upload view accepts (GalleryConfig.Builder.uploadLimit):
 * images smaller than minSize are refused.
 */
public class ImageUploadLimit {
    public final int minSize;

    public ImageUploadLimit(int minSize) {
        this.minSize = minSize;
    }
}
