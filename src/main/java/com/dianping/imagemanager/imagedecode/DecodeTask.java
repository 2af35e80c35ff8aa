package com.dianping.imagemanager.imagedecode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dianping.imagemanager.utils.BitmapUtils;
import com.dianping.imagemanager.utils.ImageTypeHelper;

/**
 * One image source to decode (a file, a descriptor, bytes). Subclasses say whether the source is
 * usable, read its bounds, pixels, raw bytes and EXIF rotation; the type and rotation are read
 * once and kept.
 */
public abstract class DecodeTask {

    /** 0 for a file path, 1 for a byte array. */
    public int dataType;
    /** Why isValidTarget failed: 9000 no source given, 9001 source missing. */
    public int errorCode;

    private ImageTypeHelper.ImageType imageType;
    private Integer pictureDegree;

    public abstract boolean isValidTarget();

    public abstract ImageTypeHelper.ImageType getImageTypeInternal();

    public abstract BitmapFactory.Options getOptionsForJustDecodeBounds();

    public abstract Bitmap decodeBitmap(BitmapFactory.Options options);

    public abstract int readPictureDegreeInternal();

    public abstract byte[] getRawData(boolean isAnimatedNeedCache);

    public ImageTypeHelper.ImageType getImageType() {
        if (imageType == null) {
            imageType = isValidTarget() ? getImageTypeInternal() : ImageTypeHelper.ImageType.UNKNOWN;
        }
        return imageType;
    }

    /**
     * Clockwise rotation in degrees stored in the image's EXIF data, 0 if none.
     */
    public int readPictureDegree() {
        if (pictureDegree == null) {
            pictureDegree = readPictureDegreeInternal();
        }
        return pictureDegree;
    }

    protected static int readPictureDegree(String path) {
        return BitmapUtils.readPictureDegree(path);
    }
}
