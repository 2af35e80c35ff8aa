/*
 * Holds one picture slot of a poster, switching between an editable sticker view and a flattened
 * static image. setShowImagePic stores the URL and enters editing: with a URL the sticker view
 * loads it, without one the add button shows and the sticker is cleared. setUnfocus leaves editing
 * by rendering the sticker into bitmap and showing it in mPosterGoodsImage, or by hiding both when
 * there is no URL. Tapping the add button or the static image returns to editing when a URL exists
 * and reports this slot's location to the listener.
 */
package com.sankuai.meituan.retail.view.widget;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;

/**
 * 海报生成添加模板的view
 */

public class RetailChoiceImageView extends FrameLayout {
  public static ChangeQuickRedirect changeQuickRedirect;
  static {
    Paladin.record(-6922950257581890590L);
  }

  public interface OnImageChoiceListener {
    void onImageChosen(int id);
  }

  @BindView(R.id.add_image_btn)
  public TextView mAddImageBtn;
  @BindView(R.id.poster_goods_image)
  public ResizeImageView mPosterGoodsImage;
  @BindView(R.id.poster_goods_image_sticker)
  public RetailStickerView mPosterGoodsImageSticker;

  public String picUrl; //图片地址
  /**
   * Slot index fixed at construction and passed unchanged to onImageChosen.
   */
  public int location;
  public Context context;
  /**
   * Latest sticker rendering from setUnfocus; each call replaces it.
   */
  public Bitmap bitmap;
  public OnImageChoiceListener listener;

  public RetailChoiceImageView(@NonNull Context context, int location) {
    super(context);
    this.location = location;
    View view =
        inflate(getContext(), Paladin.trace(R.layout.retail_layout_poster_choice_picture), this);
    ButterKnife.bind(this, view);
  }

  public int getLocation() {
    return location;
  }

  private void rebindViews() {
    View view =
        inflate(getContext(), Paladin.trace(R.layout.retail_layout_poster_choice_picture), this);
    ButterKnife.bind(this, view);
  }

  public String getPicUrl() {
    return picUrl;
  }

  /**
   * Empty includes null. The static image is hidden in both branches, leaving the slot in its
   * editing state until setUnfocus runs.
   */
  public void setShowImagePic(String picUrl) {
    this.picUrl = picUrl;
    if (TextUtils.isEmpty(picUrl)) {
      showAddButton();
      mPosterGoodsImageSticker.clearImage();
    } else {
      mAddImageBtn.setVisibility(View.GONE);
      mPosterGoodsImageSticker.setVisibility(View.VISIBLE);
      mPosterGoodsImageSticker.loadImage(picUrl);
    }
    mPosterGoodsImage.setVisibility(View.INVISIBLE);
  }

  /**
   * 用于失焦后，显示图像，当图片存在时，把带有贴纸的背景图片设置到mPosterGoodImage上；图片不存在是，删除图片
   */
  public void setUnfocus() {
    if (TextUtils.isEmpty(picUrl)) {
      mPosterGoodsImageSticker.setVisibility(GONE);
      mPosterGoodsImage.setVisibility(GONE);
    } else {
      mPosterGoodsImage.setVisibility(VISIBLE);
      mPosterGoodsImageSticker.setVisibility(INVISIBLE);
      // createStickerBitmap captures the sticker view's current content, so edits made while
      // editing end up in the static image.
      bitmap = mPosterGoodsImageSticker.createStickerBitmap();
      mPosterGoodsImage.setImageBitmap(bitmap);
    }
  }

  @OnClick({R.id.add_image_btn, R.id.poster_goods_image})
  public void addPic() {
    // Only a slot with a picture switches back to the sticker view; an empty slot just reports the
    // tap.
    if (!TextUtils.isEmpty(picUrl)) {
      mPosterGoodsImage.setVisibility(INVISIBLE);
      mPosterGoodsImageSticker.setVisibility(VISIBLE);
    }

    if (listener != null) {
      listener.onImageChosen(location);
    }
  }

  private void showAddButton() {
    mAddImageBtn.setVisibility(View.VISIBLE);
  }
  /**
   * Overloads rather than overrides View.setOnClickListener, since the parameter type differs;
   * plain View listeners still go through the inherited method.
   */
  public void setOnClickListener(OnImageChoiceListener listener) {
    this.listener = listener;
  }

  /**
   * 回收bitmap资源
   */
  private void recycleBitmap() {
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
      bitmap = null;
    }
  }
}
