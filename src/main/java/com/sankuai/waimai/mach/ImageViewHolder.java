/*
 * Wraps an ImageView as an image-loading target, exposing its size and context, setters for its
 * drawable and visibility, and an attached data object.
 */
package com.sankuai.waimai.mach;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageViewHolder {

    ImageView getImageView();

    void setDrawable(Drawable drawable);

    void setData(Object data);

    void setVisible(boolean visible);

    Object getData();

    Context getContext();

    int getWidth();

    int getHeight();
}
