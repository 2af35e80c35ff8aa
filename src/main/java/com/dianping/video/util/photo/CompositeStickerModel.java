package com.dianping.video.util.photo;

import android.graphics.Bitmap;

/**
 * A sticker placed on a photo: width, left and top as fractions of the photo's size, and a
 * rotation in degrees about the sticker's centre.
 */
public class CompositeStickerModel {
    public Bitmap stickerBitmap;
    public double stickerSizeRatioWidth;
    public double stickerLeftMargin;
    public double stickerTopMargin;
    public float stickerRotation;
}
