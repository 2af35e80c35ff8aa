package com.sankuai.wme.decoration.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The signboard crop view of the decoration pages (layouts name it under this package). The
 * zoom/drag/clip work is the shop-decoration ClipImageView; this adds the listener shapes and the
 * bitmap getter the newer callers use.
 */
public class ClipImageView extends com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget.ClipImageView {

    public ClipImageView(Context context) {
        super(context);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Told when a touch gesture on the image starts and ends. */
    public interface OnTouchStateListener {
        void onTouchStart();

        void onTouchEnd();
    }

    public interface TouchListener extends OnTouchStateListener {
    }

    /** Told of the clip frame, in view coordinates, when it is placed. */
    public interface OnFrameChangeListener {
        void onFrameChanged(RectF frame);
    }

    public interface FrameChangeListener extends OnFrameChangeListener {
    }

    public void setTouchListener(@Nullable final OnTouchStateListener listener) {
        if (listener == null) {
            super.setTouchListener(null);
            return;
        }
        super.setTouchListener(new com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget.ClipImageView.TouchListener() {
            @Override
            public void onTouchDown() {
                listener.onTouchStart();
            }

            @Override
            public void onTouchUp() {
                listener.onTouchEnd();
            }
        });
    }

    public void setFrameChangeListener(@Nullable final OnFrameChangeListener listener) {
        if (listener == null) {
            super.setFrameChangeListener(null);
            return;
        }
        super.setFrameChangeListener(new com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget.ClipImageView.FrameChangeListener() {
            @Override
            public void onClipChanged(RectF clipRect) {
                listener.onFrameChanged(clipRect);
            }
        });
    }

    /** The part of the image inside the clip frame, or null when there is no image. */
    public Bitmap getClippedBitmap() {
        return getClipBitmap();
    }
}
