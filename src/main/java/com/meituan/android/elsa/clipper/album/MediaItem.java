/*
 * Common interface for album entries: image, video, GIF and placeholder items each expose an id,
 * URI, type, thumbnail and basic metrics.
 */
package com.meituan.android.elsa.clipper.album;

import android.graphics.Bitmap;

import com.meituan.android.elsa.clipper.player.MediaType;

public interface MediaItem {
    String getMediaId();

    String getUri();

    MediaType getMediaType();

    Bitmap getThumbnail(int size);

    int getWidth();

    int getHeight();

    int getDuration();

    int getSize();
}
