// Stand-in for the Tencent live SDK's TXCloudVideoView (not the original)
package com.tencent.rtmp.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Render container of the live SDK. Without the SDK nothing renders into it: it only holds the
 * views and the user id it is given.
 */
public class TXCloudVideoView extends FrameLayout {

    private String userId;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(SurfaceView surfaceView) {
        super(surfaceView.getContext());
    }

    public void addVideoView(TextureView textureView) {
        addView(textureView);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
