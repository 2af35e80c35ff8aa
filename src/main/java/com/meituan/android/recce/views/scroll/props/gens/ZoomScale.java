/*
 * Decodes zoom-scale, id 1020, by reading one float from the reader and giving it to the visitor
 * with the view.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ZoomScale implements Property {
  static {
    Paladin.record(8195997162973791911L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String NAME = "zoom-scale";
  public static final String LOWER_CASE_NAME = "zoomScale";
  public static final int INDEX_ID = 1020;

  public static Property prop() {
    return new ZoomScale();
  }

  @Override
  public void accept(View v, BinReader in, PropVisitor visitor) {
    // No range check is made here, so any float, zero or negative included, reaches the visitor.
    float value = in.getFloat();
    visitor.visitZoomScale(v, value);
  }
}
