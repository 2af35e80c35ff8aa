package com.meituan.android.mtplayer.video;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The view a video is drawn in, as the player sees it: surface callbacks plus size, aspect,
 * rotation and display-mode settings.
 */
public interface VideoView {
    View getView();

    void addCallback(SurfaceCallback callback);

    void removeCallback(SurfaceCallback callback);

    boolean isReady();

    void setVideoSize(int width, int height);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoRotation(int degree);

    void setVideoDisplayMode(int displayMode);

    Bitmap getVideoBitmap();

    void setDisplayOpaque(boolean opaque);
}
