package com.dianping.imagemanager.utils.downloadphoto;

import com.dianping.imagemanager.utils.ImageProcessor;
import com.dianping.imagemanager.utils.ImageUri;

/**
 * One image request: the image address, the wanted size and content type, an optional processor,
 * the request option flags, whether to decode as ARGB_8888, and the keys it is cached and
 * deduplicated under (each subclass works them out in initMemCacheKey / initDiskCacheKey /
 * initRequestKey; they are computed on first use).
 */
public abstract class BaseImageRequest {

    protected ImageUri imageUri;
    protected int width;
    protected int height;
    protected int contentType;
    protected int requestOption;
    protected boolean isARGB8888;
    protected ImageProcessor imageProcessor;

    protected String memCacheKey;
    protected String diskCacheKey;
    protected String requestKey;

    public BaseImageRequest(ImageUri imageUri) {
        this.imageUri = imageUri;
    }

    public abstract void initMemCacheKey();

    public abstract void initDiskCacheKey();

    public abstract void initRequestKey();

    public ImageUri imageUri() {
        return imageUri;
    }

    /**
     * The address as given.
     */
    public String url() {
        return imageUri == null ? null : imageUri.getOriginUri();
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getRequestOption() {
        return requestOption;
    }

    public void setRequestOption(int requestOption) {
        this.requestOption = requestOption;
    }

    public boolean isARGB8888() {
        return isARGB8888;
    }

    public void setARGB8888(boolean isARGB8888) {
        this.isARGB8888 = isARGB8888;
    }

    public ImageProcessor getImageProcessor() {
        return imageProcessor;
    }

    public void setImageProcessor(ImageProcessor imageProcessor) {
        this.imageProcessor = imageProcessor;
    }

    public String getMemCacheKey() {
        if (memCacheKey == null) {
            initMemCacheKey();
        }
        return memCacheKey;
    }

    public String getDiskCacheKey() {
        if (diskCacheKey == null) {
            initDiskCacheKey();
        }
        return diskCacheKey;
    }

    public String getRequestKey() {
        if (requestKey == null) {
            initRequestKey();
        }
        return requestKey;
    }
}
