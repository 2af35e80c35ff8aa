/*
 * Single image slot that shows an add button while it has no URL, and otherwise an editable
 * sticker view above a static display image. setShowImagePic stores the URL and shows the sticker.
 * setUnfocus switches to the display image, drawing the sticker's current appearance into a bitmap
 * shown there. A click on either the add button or the display image brings the sticker back when
 * a URL is set, then reports the slot's location to the listener.
 */
package com.sankuai.meituan.retail.health.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;

/**
 * 单张图片选择
 */
public class RetailChoiceImageView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Index that this slot reports through onPicClick; it is fixed at construction.
     */
    public int location;

    @BindView(R.id.add_image_btn)
    public TextView mAddImageBtn;

    @BindView(R.id.poster_goods_image)
    public ResizeImageView mPosterGoodsImage;

    @BindView(R.id.poster_goods_image_sticker)
    public RetailStickerView mPosterGoodsImageSticker;

    public PicChoiceListener clickListener;

    public Context context;

    public String picUrl;

    public Bitmap stickerBitmap;

    public interface PicChoiceListener {
        void onPicClick(int imageLocation);
    }

    static {
        Paladin.record(-6483617281005802442L);
    }

    /**
     * Inflates and binds here, so the bound views are set before any setter runs.
     */
    public RetailChoiceImageView(@NonNull Context context, int imageLocation) {
        super(context);
        this.location = imageLocation;
        bindViews();
    }
    
    public int getLocation() {
        return location;
    }

    private void bindViews() {
        View.inflate(getContext(), Paladin.trace(R.layout.retail_health_layout_poster_choice_picture), this);
        ButterKnife.bind(this);
    }


    public String getPicUrl() {
        return picUrl;
    }

    public void setShowImagePic(String imageUrl) {
        this.picUrl = imageUrl;
        // A null or empty URL counts as no image.
        if (TextUtils.isEmpty(imageUrl)) {
            showAddButton();
            mPosterGoodsImageSticker.clearImage();
        } else {
            mAddImageBtn.setVisibility(GONE);
            mPosterGoodsImageSticker.setVisibility(VISIBLE);
            mPosterGoodsImageSticker.loadImage(imageUrl);
        }

        mPosterGoodsImage.setVisibility(INVISIBLE); // 隐藏陈列图
    }

    /**
     * Call this when the slot loses focus; with no URL both image views are hidden.
     */
    public void setUnfocus() {
        if (TextUtils.isEmpty(picUrl)) {
            mPosterGoodsImageSticker.setVisibility(GONE);
            mPosterGoodsImage.setVisibility(GONE);
        } else {
            mPosterGoodsImage.setVisibility(VISIBLE);
            mPosterGoodsImageSticker.setVisibility(INVISIBLE);

            // The sticker is put into the TOUCHING_OUTSIDE state before it is drawn into the
            // snapshot below.
            mPosterGoodsImageSticker.touchState = RetailStickerView.TouchState.TOUCHING_OUTSIDE;
            mPosterGoodsImageSticker.invalidate();
            // 将贴纸绘制成bitmap显示在陈列图上
            stickerBitmap = Bitmap.createBitmap(mPosterGoodsImageSticker.getWidth(),
                    mPosterGoodsImageSticker.getHeight(), Bitmap.Config.ARGB_8888);
            // The bitmap takes the sticker's current size, so the sticker must already be laid
            // out; a zero width or height makes createBitmap throw.
            Canvas canvas = new Canvas(stickerBitmap);
            mPosterGoodsImageSticker.draw(canvas);
            mPosterGoodsImage.setImageBitmap(stickerBitmap);
        }
    }

    @OnClick({R.id.add_image_btn, R.id.poster_goods_image})
    public void addPic() {
        // With an image set, a click returns control to the editable sticker before the listener
        // is told.
        if (!TextUtils.isEmpty(this.picUrl)) {
            mPosterGoodsImage.setVisibility(INVISIBLE); // 隐藏陈列图，显示贴纸
            mPosterGoodsImageSticker.setVisibility(VISIBLE);
        }
        if (clickListener != null) {
            clickListener.onPicClick(location);
        }
    }

    private void showAddButton() {
        mAddImageBtn.setVisibility(VISIBLE);
    }

    public void setOnClickListener(PicChoiceListener clickListener) {
        this.clickListener = clickListener;
    }

    private void recycleStickerBitmap() {
        if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
            stickerBitmap.recycle();
            stickerBitmap = null;
        }
    }
}
