/*
 * Helpers for picking videos: one turns a duration into a Chinese minutes/seconds label, and the
 * others produce a cover Bitmap for a video. getVideoCover first tries the MediaStore thumbnail
 * for the video's id. Only when that yields null does it decode a frame from the file path with
 * MediaMetadataRetriever. Exceptions in either step are caught and become a null Bitmap instead of
 * being thrown.
 */
package com.meituan.doraemon.api.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dianping.util.exception.ExceptionUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectVideoUtil {
    private static final String TAG = "SelectVideoUtil";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record("b6307a0bfe465d066b5fd3601e636a95");
    }
    public static final int columns = 3;

    /**
     * Splits the value into whole minutes and the remainder and leaves out any part that is zero.
     * For example, 125 gives "2分钟5秒" and 120 gives "2分钟". 0, or any negative value, gives an empty
     * string.
     */
    public static String secondsToString(int seconds) {
        if (PatchProxy.isSupport(new Object[]{new Integer(seconds)}, null, changeQuickRedirect, true, "80a275dd1efc870374a3a2c914c5d677", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(seconds)}, null, changeQuickRedirect, true, "80a275dd1efc870374a3a2c914c5d677");
        }
        int minute = seconds / 60;
        int second = seconds % 60;

        StringBuilder sb = new StringBuilder();
        if (minute > 0) {
            sb.append(minute).append("分钟");
        }
        if (second > 0) {
            sb.append(second).append("秒");
        }
        return sb.toString();
    }

    /**
     * 获取默认的视频封面图
     */
    public static Bitmap getVideoCover(Context ctx, long videoId, String data) {

        if (PatchProxy.isSupport(new Object[]{ctx, new Long(videoId), data}, null, changeQuickRedirect, true, "161f3cdde9a13e2e866d4d910f5c66a8", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{ctx, new Long(videoId), data}, null, changeQuickRedirect, true, "161f3cdde9a13e2e866d4d910f5c66a8");
        }
        // The id-based thumbnail lookup comes first. The path-based frame decode, which opens the
        // file itself, runs only as a fallback. A null result means both attempts failed.
        Bitmap cover = null;
        cover = getVideoThumbnail(ctx, videoId);
        if (cover == null) {
            cover = getVideoFrame(data);
        }
        return cover;
    }

    public static Bitmap getVideoThumbnail(final Context context, final long videoId) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(videoId)}, null, changeQuickRedirect, true, "938b9fe31e97959107b77ef1c032b62d", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, new Long(videoId)}, null, changeQuickRedirect, true, "938b9fe31e97959107b77ef1c032b62d");
        }
        if (context == null) {
            return null;
        }
        // An id of 0 is treated as having no MediaStore row, so no query is made and null is
        // returned.
        if (videoId != 0) {
            Bitmap bitmap = null;
            ContentResolver resolver = context.getContentResolver();
            // RGB_565 without dithering takes 2 bytes per pixel instead of ARGB_8888's 4, which
            // halves the thumbnail's memory.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            try {
                // MINI_KIND requests MediaStore's smaller thumbnail. A null return here makes
                // getVideoCover fall back to decoding a frame.
                bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, videoId, MediaStore.Video.Thumbnails.MINI_KIND, options);
            } catch (Exception e) {
                e.printStackTrace();
                MCLog.codeLog(TAG, "VideoCoverImageViewfail to get thumbnail for videoId:" + videoId + ExceptionUtil.throwable2string(e));
            }
            // This is null when the lookup threw or found nothing.
            return bitmap;
        }
        return null;
    }

    /**
     * 获取默认的视频封面图
     */
    public static Bitmap getVideoFrame(String data) {
        Bitmap cover = null;
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "c7f0b57db55c4488bb31ec62bc28fd5e", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "c7f0b57db55c4488bb31ec62bc28fd5e");
        }
        // A null or empty path returns null before any retriever is created.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        MediaMetadataRetriever rev = null;
        try {
            rev = new MediaMetadataRetriever();
            rev.setDataSource(data);
            // With no time argument, the retriever picks a representative frame on its own.
            cover = rev.getFrameAtTime();
        } catch (Exception ex) {
            ex.printStackTrace();
            cover = null;
        } finally {
            // Release runs even after a failed setDataSource, so the retriever is always freed. A
            // failure while releasing is only printed and does not change the returned cover.
            if (rev != null) {
                try {
                    rev.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cover;
    }
}
