package com.sankuai.xm.base.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Image file helpers of the IM kit.
 */
public class ImageUtils {

    private static final String[] VALID_IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    /**
     * Whether the extension (or type) names an image format the chat can send as a picture.
     */
    public static boolean isValidImageType(String type) {
        if (type == null) {
            return false;
        }
        for (String valid : VALID_IMAGE_TYPES) {
            if (valid.equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the type, extension or path is of a gif.
     */
    public static boolean isGif(String type) {
        return type != null && type.toLowerCase().endsWith("gif");
    }

    /**
     * Whether the uri's file is a gif, by its extension.
     */
    public static boolean isGif(android.net.Uri uri) {
        return uri != null && isGif(uri.getLastPathSegment());
    }

    /**
     * Whether the uri's file has one of the image types listed in filterTypes (extensions joined
     * by ',', '|' or ';', e.g. "jpg,png,gif"), by its extension.
     */
    public static boolean isFilterImageType(String filterTypes, android.net.Uri uri) {
        if (filterTypes == null || uri == null) {
            return false;
        }
        String name = uri.getLastPathSegment();
        if (name == null || name.lastIndexOf('.') < 0) {
            return false;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        for (String type : filterTypes.split("[,|;]")) {
            if (type.trim().equalsIgnoreCase(ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The size (width, height) a picture of that size is shown in: turned for an orientation of
     * 90 or 270 degrees, scaled down so that its longer side is at most maxSize and up so that its
     * shorter side is at least minSize (without passing maxSize); minSize square when the size is
     * unknown.
     */
    public static int[] getImageSizeArr(int width, int height, int orientation, int maxSize, int minSize) {
        if (orientation == 90 || orientation == 270) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        if (width <= 0 || height <= 0) {
            return new int[]{minSize, minSize};
        }
        float scale = 1f;
        int longer = Math.max(width, height);
        int shorter = Math.min(width, height);
        if (longer > maxSize) {
            scale = (float) maxSize / longer;
        }
        if (shorter * scale < minSize) {
            scale = Math.min((float) minSize / shorter, (float) maxSize / longer);
        }
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }

    /**
     * The size (width, height) a gif of that size is shown in: scaled to fit maxWidth, and up to
     * at least minWidth when that is set (not 0); maxWidth square when the size is unknown.
     */
    public static int[] getGifSizeArr(int width, int height, int maxWidth, int minWidth) {
        if (width <= 0 || height <= 0) {
            return new int[]{maxWidth, maxWidth};
        }
        float scale = 1f;
        if (width > maxWidth) {
            scale = (float) maxWidth / width;
        } else if (minWidth > 0 && width < minWidth) {
            scale = (float) minWidth / width;
        }
        return new int[]{Math.round(width * scale), Math.round(height * scale)};
    }

    /**
     * The width an image url gives in its "w" or "width" query parameter; 0 when it gives none.
     */
    public static int getImageWidthFromUrl(String url) {
        return getIntQueryParameter(url, "w", "width");
    }

    /**
     * The height an image url gives in its "h" or "height" query parameter; 0 when it gives none.
     */
    public static int getImageHeightFromUrl(String url) {
        return getIntQueryParameter(url, "h", "height");
    }

    /**
     * The rotation (degrees) an image url gives in its "orientation" query parameter; 0 when it
     * gives none.
     */
    public static int getImageOrientationFromUrl(String url) {
        return getIntQueryParameter(url, "orientation", "orientation");
    }

    private static int getIntQueryParameter(String url, String name, String otherName) {
        if (url == null) {
            return 0;
        }
        try {
            android.net.Uri uri = android.net.Uri.parse(url);
            String value = uri.getQueryParameter(name);
            if (value == null) {
                value = uri.getQueryParameter(otherName);
            }
            return value == null ? 0 : Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A new file for a camera picture in the app's external pictures folder, named by the time;
     * null when the storage is not available.
     */
    public static File getOutputMediaFile(Context context) {
        if (context == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        return new File(dir, name);
    }
}
