/*
 * Decodes the scroll property with id 1005: prop() returns a new instance, and accept reads a
 * float from the reader and passes it with the view to visitMaximumZoomScale.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class MaximumZoomScale implements Property {
  static {
    Paladin.record(-1319251841050916471L);
  }

  public static Property prop() {
    return new MaximumZoomScale();
  }

  public static final int INDEX_ID = 1005;
  public static final String NAME = "maximum-zoom-scale";
  public static final String LOWER_CASE_NAME = "maximumZoomScale";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The float goes to the visitor as read; no range is checked here.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitMaximumZoomScale(view, reader.getFloat());
  }
}
