/*
 * Wraps one album image as a MediaItem and reads its pixel size and rotation degrees from the
 * content URI on first use. Reads go through ImageUtils2 with a content resolver created by
 * Privacy using the app token. Width and height share one cached Size. getSize returns the cached
 * rotation. getThumbnail decodes a sampled bitmap, then calls getSize so rotation is known, and
 * turns the bitmap by it. Failures are logged and give a 0x0 size, a -1 rotation or a null
 * thumbnail.
 */
package com.meituan.android.elsa.clipper.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ImageUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;

import java.io.IOException;

public final class ImageAlbumItem implements MediaItem {

    public static final String TAG = "ImageAlbumItemInfo";
    public final String path;
    public final String uri;
    public final Context context;
    /**
     * Null until the first getWidth or getHeight call; after loadSize runs it is never null again.
     */
    public Size size;
    /**
     * -1 means not read yet. A failed read leaves it at -1, so the next getSize call tries
     * again.
     */
    public int rotation = -1;

    static {
        Paladin.record(-4090002827729328342L);
    }

    public ImageAlbumItem(Context context, String path, String uri) {
        this.context = context;
        this.path = path;
        this.uri = uri;
    }

    @Override
    public String getMediaId() {
        return path;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.IMAGE;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getWidth() {

        // loadSize always leaves size non-null, so the dereference below is reached only with a
        // loaded or 0x0 size.
        if (null == size) {
            loadSize();
        }
        return size.getWidth();
    }

    @Override
    public int getHeight() {

        if (null == size) {
            loadSize();
        }
        return size.getHeight();
    }

    @Override
    public int getSize() {
        // Any value other than -1, including 0, counts as already read and skips the resolver
        // query.
        if (rotation != -1) {
            return rotation;
        }
        try {
            rotation = ImageUtils2.getBitmapDegreeFromUri(
                    Uri.parse(uri),
                    Privacy.createContentResolver(context, ClipperConstants.APP_TOKEN));
        } catch (Exception e) {
            ClipperLogger.logException(TAG, e);
        }
        return rotation;
    }

    @Override
    public Bitmap getThumbnail(final int wantedWidth) {
        try {
            // A zero or negative wanted width falls back to a 100-pixel maximum edge.
            int maxEdge = wantedWidth > 0 ? wantedWidth : 100;
            Bitmap bitmap = ImageUtils2.decodeSampledBitmapFromUri(Uri.parse(uri), Privacy.createContentResolver(context, ClipperConstants.APP_TOKEN), maxEdge);
            // Called only to fill the rotation field; its return value is read through the field
            // below.
            getSize();
            if (null == bitmap) {
                return null;
            }
            // 0 needs no turn and -1 means the degree read failed, so only values such as 90 or
            // 180 rotate the bitmap.
            if (0 != rotation && -1 != rotation) {
                return ImageUtils2.rotateBitmap(bitmap, rotation);
            }
            return bitmap;
        } catch (IOException e) {
            ClipperLogger.logException(TAG, e);
            return null;
        }
    }

    private void loadSize() {
        if (null == size) {
            try {
                size = ImageUtils2.getBitmapSize(Uri.parse(uri), Privacy.createContentResolver(context, ClipperConstants.APP_TOKEN));
                // A null result becomes 0x0 so width and height read as 0 and the size is not
                // queried again.
                if (null == size) {
                    size = new Size(0, 0);
                }
            } catch (Throwable e) {
                ClipperLogger.logException(TAG, e);
                size = new Size(0, 0);
            }
        }
    }
}
