/*
 * Cursor loader over the external media store whose whole query is fixed in the constructor from
 * two Bundle flags. With SHOW_VIDEO_ONLY it queries video rows with the video columns. Otherwise
 * it queries images and, unless SHOW_GIF is set, leaves out rows whose MIME type is image/gif.
 * Both branches return the newest-modified rows first.
 */
package com.sankuai.titans.widget.media.utils;

import android.content.Context;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Photo directories loader
 */

public class PhotoDirectoryLoader extends CursorLoader {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Columns for image queries; the video set below has the same fields plus DURATION.
     */
    public final String[] imageProjection = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.MIME_TYPE};
    public final String[] videoProjection = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Images.Media.SIZE,
            MediaStore.Video.Media.MIME_TYPE};

    static {
        com.meituan.android.paladin.b.a("c78472acc6788b052b93a56e1e4c23a8");
    }

    public PhotoDirectoryLoader(Context context, Bundle args) {
        super(context);

        // args must not be null; missing keys default to false, so an empty Bundle yields images
        // with GIFs excluded.
        boolean showGif = args.getBoolean("SHOW_GIF", false);

        boolean isVideoOnly = args.getBoolean("SHOW_VIDEO_ONLY", false);
        // Builds "date_modified DESC,_display_name DESC,_id DESC", so rows with equal dates fall
        // back to name, then id.
        String sortOrder = MediaStore.MediaColumns.DATE_MODIFIED +
                " DESC," +
                MediaStore.MediaColumns.DISPLAY_NAME +
                " DESC," +
                MediaStore.MediaColumns._ID +
                " DESC";

        // This branch sets no selection, so SHOW_GIF has no effect and every video row is
        // returned.
        if (isVideoOnly) {
            setProjection(videoProjection);
            setUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            setSortOrder(sortOrder);
        } else {
            setProjection(imageProjection);
            setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            setSortOrder(sortOrder);
            // Left empty when GIFs are shown; otherwise it holds mime_type!='image/gif'.
            StringBuffer selectionArgs = new StringBuffer();

            if (!showGif) {
                selectionArgs.append(MediaStore.MediaColumns.MIME_TYPE);
                selectionArgs.append("!=");
                selectionArgs.append('\'');
                selectionArgs.append("image/gif");
                selectionArgs.append('\'');
            }
            // The value is written inline in the clause, with no selection-argument placeholders.
            setSelection(selectionArgs.toString());
        }
    }
}
