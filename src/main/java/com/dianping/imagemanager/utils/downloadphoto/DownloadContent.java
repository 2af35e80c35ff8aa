package com.dianping.imagemanager.utils.downloadphoto;

import android.graphics.Bitmap;

import com.dianping.imagemanager.utils.ImageTypeHelper;

/**
 * Result of loading one image: the decoded bitmap, the error code (0 when it succeeded, otherwise a 100xx code of the
 * loaders), the original size and type of the image, the raw file and its size, where it came
 * from (1 cache, 2 download, 3 assets) and how long the download took.
 */
public class DownloadContent {

    public int originalWidth;
    public int originalHeight;

    private int errorCode;
    private Bitmap bitmap;
    private ImageTypeHelper.ImageType imageType;
    private String rawFilePath;
    private long rawFileSize;
    private int contentSource;
    private long downloadTimeCost;

    public DownloadContent() {
    }

    public DownloadContent(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Content holding a decoded image.
     */
    public DownloadContent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isSucceed() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ImageTypeHelper.ImageType getImageType() {
        return imageType;
    }

    public void setImageType(ImageTypeHelper.ImageType imageType) {
        this.imageType = imageType;
    }

    public String getRawFilePath() {
        return rawFilePath;
    }

    public void setRawFilePath(String rawFilePath) {
        this.rawFilePath = rawFilePath;
    }

    public long getRawFileSize() {
        return rawFileSize;
    }

    public void setRawFileSize(long rawFileSize) {
        this.rawFileSize = rawFileSize;
    }

    public int getContentSource() {
        return contentSource;
    }

    public void setContentSource(int contentSource) {
        this.contentSource = contentSource;
    }

    public long getDownloadTimeCost() {
        return downloadTimeCost;
    }

    public void setDownloadTimeCost(long downloadTimeCost) {
        this.downloadTimeCost = downloadTimeCost;
    }
}
