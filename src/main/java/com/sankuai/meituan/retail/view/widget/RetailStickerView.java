package com.sankuai.meituan.retail.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Poster sticker view of the retail poster pages: the movable/zoomable goods picture of
 * health.view.widget.RetailStickerView (the same widget, reused), plus the calls the poster pages make
 * (callback to pick a picture, snapshot bitmap, final state, reset). Written from its callers
 * (RetailAddPosterActivity, RetailChoiceImageView, RetailStickerView$1).
 */
public class RetailStickerView extends com.sankuai.meituan.retail.health.view.widget.RetailStickerView {

    /** Told when the user taps the empty sticker area to choose a picture. */
    public interface StickerViewCallBack {
        void onSelectImage();
    }

    @Nullable
    private StickerViewCallBack stickerViewCallBack;

    public RetailStickerView(Context context) {
        super(context);
    }

    public RetailStickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickerViewCallBack(@Nullable StickerViewCallBack callBack) {
        this.stickerViewCallBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sticker == null && stickerViewCallBack != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                stickerViewCallBack.onSelectImage();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Shows the picture at url as the sticker. */
    public void setSticker(String url) {
        loadImage(url);
    }

    /** Removes the sticker. */
    public void reset() {
        clearImage();
    }

    /** Leaves edit mode: the border is no longer drawn. */
    public void setFinalSticker() {
        touchState = TouchState.TOUCHING_OUTSIDE;
        invalidate();
    }

    /** The sticker as it shows now, without the edit border; null before the view is laid out. */
    public Bitmap getBitmap() {
        return createStickerBitmap();
    }

    public Bitmap createStickerBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        touchState = TouchState.TOUCHING_OUTSIDE;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
