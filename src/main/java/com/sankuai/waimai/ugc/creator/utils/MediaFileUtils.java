package com.sankuai.waimai.ugc.creator.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;

import com.sankuai.waimai.ugc.creator.entity.inner.ImageData;
import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Files of the creator: where recorded and composed media go, reading video metadata, saving and
 * resizing images, and the knb-media address under which web pages load a local file.
 */
public final class MediaFileUtils {

    private static final String KNB_MEDIA_PREFIX = "knb-media://client?url=";

    private MediaFileUtils() {
    }

    private static File mediaDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        File ugcDir = new File(dir, "ugc_creator");
        if (!ugcDir.exists()) {
            ugcDir.mkdirs();
        }
        return ugcDir;
    }

    /**
     * A new, not yet existing .mp4 file for a recording.
     */
    public static File createVideoFile() {
        return new File(mediaDir(AppContext.getContext(), Environment.DIRECTORY_MOVIES),
                "VID_" + System.currentTimeMillis() + ".mp4");
    }

    /**
     * A new output path for a composed video.
     */
    public static String createOutputPath() {
        return createVideoFile().getAbsolutePath();
    }

    /**
     * Size (as displayed, rotation applied) and duration in milliseconds of a local video; null
     * when the file is missing or unreadable.
     */
    public static VideoData getVideoData(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            VideoData data = new VideoData();
            data.path = path;
            data.rawPath = path;
            int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (rotation == 90 || rotation == 270) {
                data.width = height;
                data.height = width;
            } else {
                data.width = width;
                data.height = height;
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            data.duration = TextUtils.isEmpty(duration) ? 0L : Long.parseLong(duration);
            return data;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static VideoData parseVideo(String path) {
        return getVideoData(path);
    }

    private static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Saves the bitmap as a JPEG; the returned image has path and rawPath set, or null on failure.
     */
    public static ImageData saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        File file = new File(mediaDir(context, Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!writeJpeg(bitmap, file)) {
            return null;
        }
        ImageData data = new ImageData();
        data.path = file.getAbsolutePath();
        data.rawPath = file.getAbsolutePath();
        return data;
    }

    /**
     * Scales the image down to fit within width x height and saves it as a new JPEG; returns the
     * new path, or the original path when it fits already or cannot be read.
     */
    public static String resizeImage(String path, int width, int height) {
        if (TextUtils.isEmpty(path) || width <= 0 || height <= 0) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        if (bounds.outWidth <= width && bounds.outHeight <= height) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return path;
        }
        float scale = Math.min(width * 1.0f / decoded.getWidth(), height * 1.0f / decoded.getHeight());
        Bitmap scaled = scale < 1.0f
                ? Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)),
                Math.max(1, Math.round(decoded.getHeight() * scale)), true)
                : decoded;
        Context context = AppContext.getContext();
        if (context == null) {
            return path;
        }
        File file = new File(mediaDir(context, Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + "_" + width + "x" + height + ".jpg");
        boolean saved = writeJpeg(scaled, file);
        if (scaled != decoded) {
            scaled.recycle();
        }
        decoded.recycle();
        return saved ? file.getAbsolutePath() : path;
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * "knb-media://client?url=" followed by the URL-encoded path; empty for an empty path.
     */
    public static String toKnbUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try {
            return KNB_MEDIA_PREFIX + URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return KNB_MEDIA_PREFIX + path;
        }
    }
}
