/*
 * Decodes the scroll property with id 1021: prop() returns a new instance, and accept reads the
 * color as an int and passes it with the view to visitEndFillColor.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class EndFillColor implements Property {
  static {
    Paladin.record(-6254127533189926928L);
  }

  public static Property prop() {
    return new EndFillColor();
  }

  public static final int INDEX_ID = 1021;
  public static final String NAME = "end-fill-color";
  public static final String LOWER_CASE_NAME = "endFillColor";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The int goes to the visitor exactly as read; no color conversion happens in this class.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitEndFillColor(view, reader.getInt());
  }
}
