/*
 * Answers yes/no questions about a video file at a path: whether its upright frame is exactly
 * 16:9, and whether its stored size is 1280x720. Each method reads rotation, width and height,
 * from VideoUtils2 or from Android's MediaMetadataRetriever, and swaps width and height when
 * rotation is 90 or 270. Every method first asks PatchProxy whether changeQuickRedirect supports
 * it and, if so, returns the dispatched result instead of running its body.
 */
package com.sankuai.wme.wmproductapi.util;

import android.media.MediaMetadataRetriever;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.video.utils.VideoUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;

public final class VideoAspectRatioUtil {
    public static final String TAG = "VideoUtil";

    /**
     * Compared for exact equality in isHd720p, with no tolerance or scaling.
     */
    public static final int MAX_WIDTH = 1280;
    public static final int MAX_HEIGHT = 720;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3844563415898421714L);
    }

    /**
     * Reads rotation, width and height from indices 0, 1 and 2 of VideoUtils2.getVideoSize, as its
     * log line labels them; there is no try block, so any exception from that call reaches the
     * caller.
     */
    private static boolean isSixteenByNine(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "13cf064226e15371e28fd39141c021ea", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "13cf064226e15371e28fd39141c021ea");
        }

        int[] sizeArray = VideoUtils2.getVideoSize(path);

        AppLogger.logVerbose(TAG, "orientation: " + sizeArray[0] + " - tmpWidth: " + sizeArray[1] + " - tmpHeight: " + sizeArray[2]);

        int width, height;

        if (sizeArray[0] == 90 || sizeArray[0] == 270) {
            width = sizeArray[2];
            height = sizeArray[1];
        } else {
            width = sizeArray[1];
            height = sizeArray[2];
        }

        // Both sides are correctly rounded quotients of the same ratio, so 1920/1080 and 16/9
        // yield the same double and compare equal, while 1920x1088 does not. A height of 0 gives
        // Infinity or NaN, which never equals 16/9, so the result is false rather than an
        // exception.
        return (double) width / height == (double) 16 / 9;
    }

    /**
     * 1920x1080或者其他16:9的视频尺寸的检测等价的检测为90，270旋转角度的视频是否是
     * 1080x1920或者其他9:16的视频尺寸为等价的. 0，180旋转角度视频是 1920x1080或者其他16:9的视频尺寸
     */
    private static boolean isSixteenByNineByMetadata(String path) throws IOException {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "15ee3d39b0b61c6c1d89db293e371b4f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "15ee3d39b0b61c6c1d89db293e371b4f");
        }
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(path);

            // extractMetadata returns null for a missing key, and Integer.parseInt then throws
            // NumberFormatException; the catch below logs that, or a bad path in setDataSource,
            // and the method returns false.
            int dataRotation = Integer.parseInt(retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            int tmpWidth = Integer.parseInt(retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int tmpHeight = Integer.parseInt(retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            AppLogger.logInfo(TAG, "orientation: " + dataRotation);
            AppLogger.logInfo(TAG, "width: " + tmpWidth + " - height: " + tmpHeight);


            // Example: stored 1080x1920 with rotation 90 gives 1920/1080, so a portrait-encoded
            // landscape video passes.
            if (dataRotation == 90 || dataRotation == 270) {
                return (double) tmpHeight / tmpWidth == (double) 16 / 9;
            } else {
                return (double) tmpWidth / tmpHeight == (double) 16 / 9;
            }

        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        } finally {
            // No catch wraps release here, so an IOException it throws escapes; that is why the
            // method declares IOException.
            retr.release();
        }
        return false;

    }

    /**
     * True only when the stored width is 1280 and the stored height is 720; any read or parse
     * failure is logged and gives false.
     */
    public static boolean isHd720p(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "4ce6ed89a2e65686024f1a7fdd9c38f0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "4ce6ed89a2e65686024f1a7fdd9c38f0");
        }
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(path);

            int dataRotation = Integer.parseInt(retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            int tmpWidth = Integer.parseInt(retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int tmpHeight = Integer.parseInt(retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            AppLogger.logInfo(TAG, "orientation: " + dataRotation);
            AppLogger.logInfo(TAG, "width: " + tmpWidth + " - height: " + tmpHeight);


            if (dataRotation == 90 || dataRotation == 270) {
                return tmpHeight == MAX_HEIGHT && tmpWidth == MAX_WIDTH;
            } else {
                return tmpWidth == MAX_WIDTH && tmpHeight == MAX_HEIGHT;
            }

        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        } finally {
            // Unlike isSixteenByNineByMetadata, this method catches the IOException from release,
            // so it declares no checked exception.
            try {
                retr.release();
            } catch (IOException e) {
                AppLogger.logExceptionTagged(TAG, e);
            }
        }
        return false;
    }

}
