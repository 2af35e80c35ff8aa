package com.dianping.video.videofilter.sticker;

import android.graphics.Bitmap;

/**
 * A sticker drawn over video frames: its image (a file path, or a bitmap already loaded), its
 * position and size as fractions of the canvas, and how long it shows (duration in ms, -1 for
 * the whole video).
 */
public class StickerInfo {
    public String id;
    public String path;
    public Bitmap bitmap;
    public float startX;
    public float startY;
    public float width;
    public float height;
    public long duration;

    public StickerInfo(String id) {
        this.id = id;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return "StickerInfo{id=" + id + ", path=" + path + ", bitmap=" + bitmap + ", startX=" + startX
                + ", startY=" + startY + ", width=" + width + ", height=" + height + ", duration=" + duration + "}";
    }
}
