/*
 * Supplies images for media paths: requestThumbnail asks for count thumbnails, each delivered with
 * its index, getThumbnail returns one directly, and getMetadata describes a video.
 */
package com.sankuai.meituan.mtlive.ugc.library.interfaces;

import android.graphics.Bitmap;

import com.sankuai.meituan.mtlive.ugc.library.UgcLibraryConstants;

public interface ThumbnailProvider {
    interface ThumbnailCallback {
        void onThumbnail(int index, Bitmap bitmap);
    }

    void requestThumbnail(int count, String imagePath, ThumbnailCallback callback);
    Bitmap getThumbnail(long index, String imagePath);
    UgcLibraryConstants.VideoFrame getMetadata(String videoPath);
    void clearCache();
}
