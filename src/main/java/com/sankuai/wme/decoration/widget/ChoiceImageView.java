/*
 * A FrameLayout slot for one poster picture, inflated from a layout and bound by ButterKnife. It
 * has three display states: empty, where the add button and its background show; editing, where a
 * StickerView draws picUrl; and unfocused, where a snapshot of the sticker is shown in a
 * ResizeImageView. setShowImagePic stores the URL and enters editing. setUnfocus freezes the
 * sticker into posterBitmap. A tap through addPic returns to editing and reports position to the
 * listener. recycle frees the snapshot.
 */
package com.sankuai.wme.decoration.widget;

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

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;

public class ChoiceImageView extends FrameLayout {

    static {
        Paladin.record(-1436567854856203447L);
    }

    public interface AddPicListener {
        void onAddPic(int location);
    }

    public Context context;

    // if picUrl is empty, the add-image background is shown
    // otherwise, the picture is shown
    public String picUrl;

    @BindView(R.id.add_image_btn)
    public TextView mAddImageBtn;

    @BindView(R.id.poster_goods_image)
    public ResizeImageView mPosterGoodsImage;
    @BindView(R.id.poster_goods_image_sticker)
    public StickerView mPosterGoodsImageSticker;
    @BindView(R.id.add_image_bg)
    public View mAddImageBg;

    /**
     * Index given at construction; addPic passes it to the listener so the owner can tell slots
     * apart.
     */
    public int position;

    public AddPicListener addPicListener;

    /**
     * Latest sticker snapshot shown while unfocused; recycle releases it.
     */
    public Bitmap posterBitmap;

    public ChoiceImageView(@NonNull Context context, int position) {
        super(context);
        this.position = position;
        View.inflate(getContext(), Paladin.trace(R.layout.layout_poster_choice_picture), this);
        bindViews();
    }

    public int getLocation() {
        return position;
    }

    private void bindViews() {
        ButterKnife.bind(this, this);
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * An empty URL shows the add button and background and clears the sticker background. It
     * leaves the sticker's visibility as it was.
     */
    public void setShowImagePic(String picUrl) {
        this.picUrl = picUrl;
        if (TextUtils.isEmpty(picUrl)) {
            mAddImageBtn.setVisibility(VISIBLE);
            mAddImageBg.setVisibility(VISIBLE);
            mPosterGoodsImageSticker.setBgBitmap(null);
        } else {
            mAddImageBtn.setVisibility(GONE);
            mAddImageBg.setVisibility(GONE);
            mPosterGoodsImageSticker.setVisibility(VISIBLE);
            mPosterGoodsImageSticker.setBgImage(picUrl);
        }
        // Runs in both branches; INVISIBLE hides the snapshot image but keeps its layout space.
        mPosterGoodsImage.setVisibility(INVISIBLE);
    }

    /**
     * With no picture, everything but the background is hidden.
     */
    public void setUnfocus() {
        if (TextUtils.isEmpty(picUrl)) {
            mAddImageBg.setVisibility(VISIBLE);
            mPosterGoodsImageSticker.setVisibility(GONE);
            mPosterGoodsImage.setVisibility(GONE);
        } else {
            mAddImageBg.setVisibility(GONE);
            mPosterGoodsImage.setVisibility(VISIBLE);
            mPosterGoodsImageSticker.setVisibility(INVISIBLE);
            mPosterGoodsImageSticker.showBorder(false);

            // The snapshot is taken from the sticker after its border is turned off, so the frozen
            // image has no border.
            posterBitmap = mPosterGoodsImageSticker.getBitmap();
            mPosterGoodsImage.setImageBitmap(posterBitmap);
        }
        // Runs after both branches, so the add background ends INVISIBLE even when picUrl is
        // empty.
        mAddImageBg.setVisibility(INVISIBLE);
    }

    /**
     * Wired by the generated binding to both the add button and the snapshot image, so tapping
     * either one returns to editing.
     */
    @OnClick({R.id.add_image_btn, R.id.poster_goods_image})
    public void addPic() {
        if (TextUtils.isEmpty(picUrl)) {
            mAddImageBg.setVisibility(VISIBLE);
        } else {
            mAddImageBg.setVisibility(GONE);
            mPosterGoodsImage.setVisibility(INVISIBLE);
            mPosterGoodsImageSticker.setVisibility(VISIBLE);
        }
        if (addPicListener != null) {
            addPicListener.onAddPic(position);
        }
    }

    private void showAddImageBg() {
        mAddImageBg.setVisibility(VISIBLE);
    }

    public void setOnClickListener(final AddPicListener listener) {
        addPicListener = listener;
    }

    public void setDefaultText(String text) {
        mAddImageBtn.setText(text);
    }

    /**
     * Clears the field after recycling, so a second call does nothing.
     */
    public void recycle() {
        if (posterBitmap != null && !posterBitmap.isRecycled()) {
            posterBitmap.recycle();
            posterBitmap = null;
        }
    }
}
