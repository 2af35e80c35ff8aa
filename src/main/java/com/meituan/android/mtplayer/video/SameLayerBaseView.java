/*
 * Gives a plain View the VideoView contract with neutral defaults, so a subclass overrides only
 * the parts it backs. The view returns itself as its display view, reports not ready and returns
 * no bitmap. It ignores callbacks, video size, aspect ratio, rotation, display mode and opacity.
 * Measuring is left to View, and layout goes through View as well unless the redirect check takes
 * the call first.
 */
package com.meituan.android.mtplayer.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class SameLayerBaseView extends View implements VideoView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SameLayerBaseView(Context context) {
        super(context);
    }

    public SameLayerBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SameLayerBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // When PatchProxy.isSupport accepts the boxed bounds, accessDispatch receives them
        // instead, and the early return skips super.layout, so the view's bounds are not set here.
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "77886511439369de8e56541f6f9d4da3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "77886511439369de8e56541f6f9d4da3");
            return;
        }
        super.layout(l, t, r, b);
    }



    @Override
    public View getView() {
        return this;
    }

    @Override
    public void addCallback(SurfaceCallback callback) {

    }

    @Override
    public void removeCallback(SurfaceCallback callback) {

    }

    @Override
    public boolean isReady() {
        // Reports not ready until a subclass says otherwise.
        return false;
    }

    @Override
    public void setVideoSize(int width, int height) {

    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {

    }

    @Override
    public void setVideoRotation(int degree) {

    }

    @Override
    public void setVideoDisplayMode(int displayMode) {

    }

    @Override
    public Bitmap getVideoBitmap() {
        return null;
    }

    @Override
    public void setDisplayOpaque(boolean opaque) {

    }
}
