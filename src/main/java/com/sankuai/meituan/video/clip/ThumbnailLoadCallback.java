/*
 * Applies an extracted frame bitmap to a thumbnail holder when the FrameExtractor reports it
 * ready, while holding the holder only weakly.
 */
package com.sankuai.meituan.video.clip;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

public final class ThumbnailLoadCallback implements FrameExtractor.FrameCallback {

    //缩略图滚动列表adapter
    public final ThumbnailAdapter adapter;

    //缩略图ViewHolder弱引用
    public final WeakReference<ThumbnailAdapter.ThumbnailViewHolder> holderRef;

    //构造函数
    public ThumbnailLoadCallback(final ThumbnailAdapter pAdapter, final WeakReference<ThumbnailAdapter.ThumbnailViewHolder> pHolderRef) {
        adapter = pAdapter;
        holderRef = pHolderRef;
    }

    @Override
    public void onFrameReady(final int position, final Bitmap frameBitmap) {
        // The holder may already have been garbage-collected once its view is gone, and the frame
        // is then dropped.
        if (holderRef == null || holderRef.get() == null) {
            return;
        }
        ThumbnailAdapter.ThumbnailViewHolder holder = holderRef.get();
        if (holder != null && holder.thumbnail != null) {
            Object tag = holder.thumbnail.getTag();
            if (tag != null && tag instanceof Integer) {
                // The tag holds the offset the view was last bound to, so a frame whose reported
                // position differs belongs to a rebound view and is ignored.
                if (((Integer) tag).intValue() == position) {
                    holder.thumbnail.setImageBitmap(frameBitmap);
                }
            }
        }
    }
}
