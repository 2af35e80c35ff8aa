/*
 * Image loading contract: a loader receives the render node, request parameters and target holder,
 * then reports success with a Drawable or failure with an error code.
 */
package com.sankuai.waimai.mach;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.sankuai.waimai.mach.node.RenderNode;

public interface ImageLoader2 {

    void load(RenderNode<?> node, MachImageLoader.LoadParams imageRequest, ImageViewHolder imageViewHolder, boolean placeholderEnable, ImageLoadCallback2 loadCallback);

    interface ImageLoadCallback2 {
        void onLoadSuccess(Drawable drawable);

        void onLoadFailed(int errCode, @Nullable Exception errMsg);
    }
}
