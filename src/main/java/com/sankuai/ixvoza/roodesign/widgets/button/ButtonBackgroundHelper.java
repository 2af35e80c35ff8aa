/*
 * Builds and updates a BRooButton's background from its styled attributes. loadAttributes reads
 * insets, corner radius, stroke width, tint and stroke color. When no background tint is given, it
 * passes the tint to the button's support tint. Otherwise it installs a drawable from
 * createBackground: a white fill shape and a transparent stroke shape, stacked, inset and wrapped
 * in ButtonBackgroundDrawable. The two shapes are kept in fields, so tint setters recolor the fill
 * in place, while stroke setters rebuild the whole drawable.
 */
package com.sankuai.ixvoza.roodesign.widgets.button;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;

import com.sankuai.ixvoza.roodesign.widgets.internal.ViewUtils2;
import com.sankuai.ixvoza.roodesign.widgets.resources.TypedArrayUtils;

/**
 * 按钮动态背景支持
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ButtonBackgroundHelper {

  /**
   * Default passed to getInt for the tint mode attribute when it is absent; toPorterDuffMode
   * receives it together with SRC_IN as the fallback.
   */
  public static final int UNSET = -1;

  /**
   * Added to every corner radius given to the shapes, so a radius of 8 becomes 8.00001f and a
   * radius of 0 becomes a small positive value rather than exactly zero.
   */
  public static final float CORNER_EPSILON = 0.00001f;

  public int insetLeft;

  public int insetTop;

  public int insetRight;

  public int insetBottom;

  public int cornerRadius;

  public int strokeWidth;

  @Nullable
  public ColorStateList backgroundTint;

  @Nullable
  public PorterDuff.Mode tintMode;

  @Nullable
  public ColorStateList strokeColor;

  /**
   * Set to true only by applyBackgroundTint, marking that the tint went to the button's support
   * tint instead of to fillDrawable.
   */
  public boolean tintApplied = false;

  /**
   * Stays null until createBackground runs; updateTint, setFillColor, refreshBackground and
   * setCornerRadius all do nothing while the shapes they check are null.
   */
  @Nullable
  public GradientDrawable fillDrawable;

  @Nullable
  public GradientDrawable strokeDrawable;

  public BRooButton button;

  public ButtonBackgroundHelper(BRooButton button) {
    this.button = button;
  }

  /**
   * 初始化背景工具
   *
   * @param attributes 按钮自己资源属性集合
   */
  public final void loadAttributes(TypedArray attributes) {
    // Insets must be read before createBackground below, which bakes them into the InsetDrawable.
    this.insetLeft = attributes.getDimensionPixelOffset(0, 0);
    this.insetRight = attributes.getDimensionPixelOffset(1, 0);
    this.insetTop = attributes.getDimensionPixelOffset(2, 0);
    this.insetBottom = attributes.getDimensionPixelOffset(3, 0);
    this.cornerRadius = attributes.getDimensionPixelSize(7, 0);
    this.strokeWidth = attributes.getDimensionPixelSize(15, 0);
    this.tintMode = ViewUtils2.toPorterDuffMode(attributes.getInt(6, UNSET),
        PorterDuff.Mode.SRC_IN);
    this.backgroundTint = TypedArrayUtils.getColorStateList(button.getContext(), attributes,
        5);
    this.strokeColor = TypedArrayUtils.getColorStateList(button.getContext(), attributes,
        14);
    // Padding is captured before the background is replaced, so the insets are added to the
    // button's own padding; for example, start padding 16 with insetLeft 4 gives 20.
    final int paddingStart = ViewCompat.getPaddingStart(button);
    final int paddingTop = button.getPaddingTop();
    final int paddingEnd = ViewCompat.getPaddingEnd(button);
    final int paddingBottom = button.getPaddingBottom();
    // Without a background tint, the button keeps its own background and receives the null tint
    // list and the parsed mode through its support tint. With a tint, the custom layered drawable
    // is installed and tinted through fillDrawable.
    if (this.backgroundTint == null) {
      applyBackgroundTint();
    } else {
      button.setInternalBackground(createBackground());
    }
    ViewCompat.setPaddingRelative(button, paddingStart + insetLeft, paddingTop + insetTop, paddingEnd + insetRight,
        paddingBottom + insetBottom);
  }

  /**
   * 给按钮背景应用可用的tint颜色
   */
  public final void applyBackgroundTint() {
    tintApplied = true;
    button.setSupportBackgroundTintList(backgroundTint);
    button.setSupportBackgroundTintMode(tintMode);
  }

  private boolean isTintApplied() {
    return tintApplied;
  }

  /**
   * 创建inset drawable
   *
   * @param contents 填充实际内容的drawable
   * @return InsetDrawable
   */
  private InsetDrawable createInsetDrawable(Drawable contents) {
    return new InsetDrawable(contents, insetLeft, insetTop, insetRight, insetBottom);
  }

  /**
   * Sets the background tint color list.
   */
  public final void setBackgroundTint(@Nullable ColorStateList tint) {
    // Compares by reference, so a distinct but equal ColorStateList still triggers updateTint; the
    // new tint reaches only fillDrawable, never the button's support tint.
    if (backgroundTint != tint) {
      backgroundTint = tint;
      updateTint();
    }
  }

  /**
   * Returns the background tint color list.
   *
   * @return the background tint color list
   */
  private ColorStateList getBackgroundTint() {
    return backgroundTint;
  }

  /**
   * Sets the background tint mode.
   */
  public final void setBackgroundTintMode(@Nullable PorterDuff.Mode tintMode) {
    // A null mode is stored, but updateTint then leaves the fill drawable's previous mode in
    // place.
    if (this.tintMode != tintMode) {
      this.tintMode = tintMode;
      updateTint();
    }
  }

  /**
   * Returns the background tint mode.
   *
   * @return the background tint mode
   */
  private PorterDuff.Mode getBackgroundTintMode() {
    return tintMode;
  }

  /**
   * 应用tint颜色到drawable上
   */
  private void updateTint() {
    // Before createBackground has run this is a no-op; the stored values are applied when
    // createBackground calls it.
    if (fillDrawable != null) {
      DrawableCompat.setTintList(fillDrawable, backgroundTint);
      if (tintMode != null) {
        DrawableCompat.setTintMode(fillDrawable, tintMode);
      }
    }
  }

  /**
   * 创建按钮背景
   *
   * @return 符合边框和背景样式
   */
  private Drawable createBackground() {
    // The fill starts white and is tinted right after by updateTint; the stroke shape is
    // transparent, so only its outline shows over the fill.
    fillDrawable = new GradientDrawable();
    fillDrawable.setCornerRadius(cornerRadius + CORNER_EPSILON);
    fillDrawable.setColor(Color.WHITE);
    updateTint();
    strokeDrawable = new GradientDrawable();
    strokeDrawable.setCornerRadius(cornerRadius + CORNER_EPSILON);
    strokeDrawable.setColor(Color.TRANSPARENT);
    // setStroke with a ColorStateList exists only from API 21, so on older versions the stroke
    // shape stays transparent with no outline.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      strokeDrawable.setStroke(strokeWidth, strokeColor);
    }
    // Layer order matters: fill at index 0 and stroke at index 1 are the positions
    // ButtonBackgroundDrawable and the getFillDrawable and getStrokeDrawable accessors read back.
    return new ButtonBackgroundDrawable(createInsetDrawable(new LayerDrawable(
        new Drawable[]{fillDrawable, strokeDrawable})));
  }

  private void setFillColor(@ColorInt int color) {
    if (fillDrawable != null) {
      fillDrawable.setColor(color);
    }
  }

  public final void setStrokeColor(@Nullable ColorStateList strokeColor) {
    // Stroke changes rebuild the whole background, creating new fill and stroke shapes that pick
    // up the current tint, insets and corner radius.
    if (this.strokeColor != strokeColor) {
      this.strokeColor = strokeColor;
      refreshBackground();
    }
  }

  @Nullable
  private ColorStateList getStrokeColor() {
    return strokeColor;
  }

  /**
   * 更新边框宽度
   *
   * @param strokeWidth 新的边框宽度
   */
  public final void setStrokeWidth(int strokeWidth) {
    if (this.strokeWidth != strokeWidth) {
      this.strokeWidth = strokeWidth;
      refreshBackground();
    }
  }

  private int getStrokeWidth() {
    return strokeWidth;
  }

  /**
   * 重新应用属性
   */
  private void refreshBackground() {
    // Rebuilds only when createBackground already ran, so a button on the support-tint path never
    // gets the custom drawable through stroke changes.
    if (strokeDrawable != null) {
      // 这里重新设置一下背景
      button.setInternalBackground(createBackground());
    }
  }

  /**
   * 更新圆角半径
   *
   * @param cornerRadius 新的圆角半径
   */
  private void setCornerRadius(int cornerRadius) {
    if (this.cornerRadius != cornerRadius) {
      this.cornerRadius = cornerRadius;
      // The shapes are updated in place without a rebuild; on API 21 the same radius is also set
      // on the shapes read back through the button's current background.
      if (fillDrawable != null && strokeDrawable != null) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
          final GradientDrawable fillWrapper = getFillDrawable();
          fillWrapper.setCornerRadius(this.cornerRadius + CORNER_EPSILON);
          final GradientDrawable strokeWrapper = getStrokeDrawable();
          strokeWrapper.setCornerRadius(this.cornerRadius + CORNER_EPSILON);
        }
        fillDrawable.setCornerRadius(this.cornerRadius + CORNER_EPSILON);
        strokeDrawable.setCornerRadius(this.cornerRadius + CORNER_EPSILON);
      }
    }
  }

  private int getCornerRadius() {
    return cornerRadius;
  }

  /**
   * 获取边框drawable
   *
   * @return strokeDrawable
   */
  @Nullable
  private GradientDrawable getStrokeDrawable() {
    // Casts down the chain built by createBackground, so any non-null background of another
    // structure fails with ClassCastException; returns the stroke layer at index 1.
    return button.getBackground() != null ? (GradientDrawable) ((LayerDrawable) ((InsetDrawable) (((LayerDrawable) button
        .getBackground())
        .getDrawable(0))).getDrawable()).getDrawable(1) : null;
  }

  /**
   * 获取背景色drawable
   *
   * @return fillDrawable
   */
  @Nullable
  private GradientDrawable getFillDrawable() {
    // Uses the same cast chain as getStrokeDrawable, returning the fill layer at index 0.
    return button.getBackground() != null ? (GradientDrawable) ((LayerDrawable) ((InsetDrawable) (((LayerDrawable) button
        .getBackground())
        .getDrawable(0))).getDrawable()).getDrawable(0) : null;
  }
}
