/*
 * Wraps one album video as a MediaItem. The id, URI and duration are given at construction; width,
 * height and rotation are read from the video's metadata on first use. Each of the three is read
 * in its own MediaMetadataRetriever pass through extractMetadata and cached in a field. A sentinel
 * in that field marks it unread: 0 for width and height, -1 for rotation. A failed read is logged
 * and leaves the sentinel, so the next call tries again. getSize returns rotation degrees.
 * getThumbnail asks MediaStore for the mini thumbnail by numeric media id, subsampled from the
 * video width.
 */
package com.meituan.android.elsa.clipper.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;

import java.io.IOException;

public final class VideoAlbumItem implements MediaItem {

    public static final String TAG = "VideoAlbumItemInfo";
    public String mediaId;
    public String uri;
    public int duration;

    /**
     * 0 marks width and height as unread; a failed read leaves 0, so each later call queries the
     * metadata again.
     */
    public int width = 0;
    public int height = 0;
    /**
     * -1 marks rotation as unread and stays -1 after a failed read.
     */
    public int rotation = -1;

    public Context context;

    static {
        Paladin.record(562338827013842586L);
    }

    public VideoAlbumItem(Context context, String mediaId, String uri, int duration){
        this.context = context;
        this.mediaId = mediaId;
        this.uri = uri;
        this.duration = duration;

    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.VIDEO;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getWidth() {
        if (0 == width) {
            loadWidth();
        }
        return width;
    }

    @Override
    public int getHeight() {
        if (0 == height) {
            loadHeight();
        }
        return height;
    }

    @Override
    public int getSize() {
        if (-1 == rotation) {
            loadRotation();
        }
        return rotation;
    }

    @Override
    public Bitmap getThumbnail(final int wantedWidth) {
        // A zero or negative wanted width falls back to a 100-pixel maximum edge.
        int maxEdge = wantedWidth > 0 ? wantedWidth : 100;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // false asks for decoded pixels, not only the image bounds.
        options.inJustDecodeBounds = false;
        if (0 == width) {
            loadWidth();
        }
        // Truncated width-to-edge ratio: width 1920 with edge 100 gives 19, and a width left at 0
        // gives 0, raised to 1 below.
        int scale = (int) ((width * 1.0f) / maxEdge);
        options.inSampleSize = scale < 1 ? 1 : scale;
        // mediaId must parse as a long; Long.parseLong throws NumberFormatException otherwise, and
        // nothing here catches it.
        return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(mediaId),
                MediaStore.Video.Thumbnails.MINI_KIND, options);
    }

    /**
     * Opens a retriever on uri, reads one metadata key and releases the retriever on every path.
     */
    private String extractMetadata(int key) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(context, Uri.parse(uri));
            return mediaMetadataRetriever.extractMetadata(key);
        } finally {
            mediaMetadataRetriever.release();
        }
    }

    private void loadWidth() {
        if (0 == width) {
            try {
                String videoWidth = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                // A missing key gives null, and parseInt then throws; the catch logs it and width
                // stays 0.
                width = Integer.parseInt(videoWidth);
            } catch (Throwable e) {
                ClipperLogger.logException(TAG, e);
            }
        }
    }

    private void loadHeight() {
        if (0 == height) {
            try {
                String videoHeight = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                height = Integer.parseInt(videoHeight);
            } catch (Throwable e) {
                ClipperLogger.logException(TAG, e);
            }
        }
    }

    private void loadRotation() {
        if (-1 == rotation) {
            try {
                String videoRotation = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // A value such as "90" becomes 90; a missing or non-numeric value leaves rotation
                // at -1.
                rotation = Integer.parseInt(videoRotation);
            } catch (Throwable e) {
                ClipperLogger.logException(TAG, e);
            }
        }
    }
}
