/*
 * Wraps one inset button background as a single-layer LayerDrawable and sends color filters only
 * to the fill shape inside it, so the stroke layer is never filtered.
 */
package com.sankuai.ixvoza.roodesign.widgets.button;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;

/**
 * 按钮背景
 */
public final class ButtonBackgroundDrawable extends LayerDrawable {

  public ButtonBackgroundDrawable(@Nullable InsetDrawable drawable) {
    super(new Drawable[]{drawable});
  }

  /**
   * Walks layer 0 as an InsetDrawable holding a LayerDrawable whose first layer is a
   * GradientDrawable, the structure ButtonBackgroundHelper builds. A null inset layer makes this a
   * no-op.
   */
  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
    if (getDrawable(0) != null) {
      final LayerDrawable fillDrawable = (LayerDrawable) ((InsetDrawable) getDrawable(0)).getDrawable();
      GradientDrawable fillRealDrawable = fillDrawable != null ? (GradientDrawable) fillDrawable.getDrawable(0) : null;
      if (fillRealDrawable != null) {
        fillRealDrawable.setColorFilter(colorFilter);
      }
    }
  }
}
