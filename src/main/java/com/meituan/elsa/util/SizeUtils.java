package com.meituan.elsa.util;

/**
 * Size helpers for clips: fits a media size into a target box, keeping its aspect ratio.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    /**
     * Returns [width, height] of the media fitted into the target box. Without a usable media size
     * or target box the media size is returned unchanged.
     */
    public static int[] calculateSize(int width, int height, int targetWidth, int targetHeight) {
        if (width <= 0 || height <= 0 || targetWidth <= 0 || targetHeight <= 0) {
            return new int[]{width, height};
        }
        float scale = Math.min((float) targetWidth / width, (float) targetHeight / height);
        return new int[]{Math.round(width * scale), Math.round(height * scale)};
    }
}
