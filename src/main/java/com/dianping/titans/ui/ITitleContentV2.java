package com.dianping.titans.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.dianping.titans.widget.BaseTitleBar;

/**
 * A title view that can show an image title as well as a text title.
 */
public interface ITitleContentV2 extends BaseTitleBar.ITitleContent {

    /**
     * Gets a look at an image title before it is shown.
     */
    interface IImageTitleInterceptor {
    }

    /** Sets the image title's size in pixels; a dimension of 0 or less is kept. */
    void setTitleImageLayout(int width, int height);

    /** Shows the bitmap as the title; false when it cannot be shown. */
    boolean setTitleImage(Bitmap bitmap);

    void setOnTitleClickListener(View.OnClickListener listener);

    void runOnUiThread(Runnable task);

    void setImageTitleInterceptor(IImageTitleInterceptor interceptor);

    IImageTitleInterceptor getImageTitleInterceptor();

    boolean isDetachedFromWindow();
}
