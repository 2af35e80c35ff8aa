/*
 * Builds a JPEG thumbnail from a video's first frame and writes it beside the video.
 * generateThumbnailFile rejects an empty path and then runs buildThumbnailFile. That method gets
 * JPEG bytes from buildThumbnailData, which takes the frame from createVideoThumbnail. A frame
 * that cannot be read travels up as a null bitmap and ends as "", while any exception that reaches
 * generateThumbnailFile ends as null.
 */
package com.sankuai.meituan.retail.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class VideoThumbnailUtils {
    public static final String TAG = "VideoThumbnailUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9122816011259486341L);
    }

    /**
     * Returns the path of the written .jpg on success. Returns "" when no frame could be decoded,
     * and null for an empty path or for any exception, including a write failure.
     */
    public static String generateThumbnailFile(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d44da6ae10b63cb02f67e5c8098dbaf3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d44da6ae10b63cb02f67e5c8098dbaf3");
        } else if (TextUtils.isEmpty(str)) {
            Log.e(TAG, "generateThumbnailFile: videoPath is empty");
            return null;
        } else {
            try {
                return buildThumbnailFile(str);
            } catch (Exception e) {
                Log.e(TAG, "generateThumbnailFile error: " + e.getMessage());
                return null;
            }
        }
    }

    private static Bitmap createVideoThumbnail(String str) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            if (str.startsWith("/")) {
                mediaMetadataRetriever.setDataSource(str);
            } else if (str.startsWith("file://")) {
                mediaMetadataRetriever.setDataSource(str.substring(7));
            } else {
                mediaMetadataRetriever.setDataSource(str, new HashMap());
            }
            return mediaMetadataRetriever.getFrameAtTime(0);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "createVideoThumbnail IllegalArgumentException: " + e.getMessage());
            return null;
        } catch (RuntimeException e2) {
            Log.e(TAG, "createVideoThumbnail RuntimeException: " + e2.getMessage());
            return null;
        } finally {
            try {
                // A failure in release is only logged, so it does not replace the frame or the
                // null already being returned.
                mediaMetadataRetriever.release();
            } catch (RuntimeException e3) {
                Log.e(TAG, "createVideoThumbnail finally RuntimeException: " + e3.getMessage());
            }
        }
    }

    private static byte[] buildThumbnailData(String str) throws IOException {
        Log.d(TAG, String.format("buildThumbnailData( path:%s )", str));
        Bitmap createVideoThumbnail = createVideoThumbnail(str);
        if (createVideoThumbnail == null) {
            Log.e(TAG, "Failed to create video thumbnail bitmap");
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting. The bitmap is recycled right after compress
        // because only the bytes are used from then on.
        createVideoThumbnail.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        createVideoThumbnail.recycle();
        return byteArrayOutputStream.toByteArray();
    }

    private static String buildThumbnailFile(String str) throws IOException {
        Log.d(TAG, String.format("buildThumbnailFile( path:%s )", str));
        byte[] buildThumbnailData = buildThumbnailData(str);
        if (buildThumbnailData == null) {
            // This "" becomes generateThumbnailFile's return value when no frame was decoded.
            return "";
        }
        // thumbnail is written next to the video with a .jpg extension
        int lastIndexOf = str.lastIndexOf(".");
        // Requires a dot past index 0 and after the last slash. /a/b.mp4 becomes /a/b.jpg, while
        // /a/b, /a.d/b and .mp4 get .jpg appended.
        if (lastIndexOf > 0 && lastIndexOf > str.lastIndexOf("/")) {
            // substring keeps the dot, so only the extension text after it is replaced.
            str = str.substring(0, lastIndexOf + 1) + "jpg";
        } else {
            str = str + ".jpg";
        }
        // A write failure is logged and rethrown, so generateThumbnailFile returns null.
        try (FileOutputStream fileOutputStream = new FileOutputStream(str)) {
            fileOutputStream.write(buildThumbnailData);
            Log.d(TAG, String.format("buildThumbnailFile( written:%d )", Integer.valueOf(buildThumbnailData.length)));
        } catch (IOException e) {
            Log.e(TAG, "buildThumbnailFile IOException: " + e.getMessage());
            throw e;
        }
        return str;
    }
}
