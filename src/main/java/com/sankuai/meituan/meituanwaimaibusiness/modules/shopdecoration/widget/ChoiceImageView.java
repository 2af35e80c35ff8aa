/*
 * A frame layout that shows one picture slot of a poster. With no image path it shows an add
 * prompt made of a button and a background. With a path it shows the image in an editable
 * StickerView while the slot is active, and swaps it for a bitmap snapshot in a ResizeImageView
 * once the slot loses focus. setShowImagePic records the path that setUnfocus and addPic later
 * test to choose which views to show, and addPic reports the slot's position to the registered
 * listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;
import com.sankuai.wme.decoration.widget.StickerView;

public class ChoiceImageView extends FrameLayout {
    @BindView(R.id.radio)
    public TextView mAddImageBtn;
    @BindView(R.id.submenuarrow)
    public ResizeImageView mPosterGoodsImage;
    @BindView(R.id.action_bar_root)
    public StickerView mPosterGoodsImageSticker;
    @BindView(R.id.imageView2)
    public View mAddImageBg;
    private Context mContext;
    /**
     * Fixed at construction and passed unchanged to the listener, so a parent holding several
     * slots can tell which one was clicked.
     */
    private int position;
    /**
     * Snapshot taken from the sticker in setUnfocus; kept here only so recycleBitmap can release
     * it.
     */
    private Bitmap mBitmap;
    private String mImagePath;
    private OnImageClickListener listener;

    public ChoiceImageView(@NonNull Context context, int position) {
        super(context);
        this.position = position;
        inflateViews();
    }

    private int getPosition() {
        return position;
    }

    private void inflateViews() {
        // Inflates the layout attached to this view and binds the annotated fields from it; every
        // other method touches those fields, so this must run in the constructor.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.layout_poster_choice_picture, this));
    }

    public final String getImagePath() {
        return mImagePath;
    }

    public void setShowImagePic(String path) {
        mImagePath = path;
        // A null or empty path restores the add prompt and clears the sticker's background image.
        if (TextUtils.isEmpty(path)) {
            mAddImageBtn.setVisibility(VISIBLE);
            mAddImageBg.setVisibility(VISIBLE);
            mPosterGoodsImageSticker.setBgBitmap(null);
        } else {
            mAddImageBtn.setVisibility(GONE);
            mAddImageBg.setVisibility(GONE);
            mPosterGoodsImageSticker.setVisibility(VISIBLE);
            mPosterGoodsImageSticker.setBgImage(path);
        }
        // Both branches hide the static image; only setUnfocus shows it again.
        mPosterGoodsImage.setVisibility(INVISIBLE);
    }

    public void setUnfocus() {
        if (TextUtils.isEmpty(mImagePath)) {
            mAddImageBg.setVisibility(VISIBLE);
            mPosterGoodsImageSticker.setVisibility(GONE);
            mPosterGoodsImage.setVisibility(GONE);
        } else {
            // Replace the editable sticker with a static bitmap of its current state
            mAddImageBg.setVisibility(GONE);
            mPosterGoodsImage.setVisibility(VISIBLE);
            mPosterGoodsImageSticker.setVisibility(INVISIBLE);
            // Each call replaces the held reference with a new snapshot, so recycleBitmap frees
            // only the latest one.
            mBitmap = mPosterGoodsImageSticker.getBitmap();
            mPosterGoodsImage.setImageBitmap(mBitmap);
        }
        mAddImageBg.setVisibility(INVISIBLE);
    }

    /**
     * Taps on the add button or the static image bring the editable sticker back when a path is
     * set; the listener is notified whether or not a path is set.
     */
    @OnClick({R.id.add_image_btn, R.id.poster_goods_image})
    public void addPic() {
        if (TextUtils.isEmpty(mImagePath)) {
            mAddImageBg.setVisibility(VISIBLE);
        } else {
            mAddImageBg.setVisibility(GONE);
            mPosterGoodsImage.setVisibility(INVISIBLE);
            mPosterGoodsImageSticker.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onItemClick(getPosition());
        }
    }

    public final void showAddImageBg() {
        mAddImageBg.setVisibility(VISIBLE);
    }

    /**
     * Overload taking OnImageClickListener rather than View.OnClickListener; one listener is kept,
     * a later call replaces it, and null stops notifications.
     */
    public void setOnClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public final void recycleBitmap() {
        // After the first call mBitmap is null, so repeated calls do nothing.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    public static interface OnImageClickListener {
        void onItemClick(int position);
    }
}
