/*
 * Decodes the scroll property with id 1008: prop() returns a new instance, and accept reads one
 * boolean and passes it with the view to visitBouncesZoom.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class BouncesZoom implements Property {
  static {
    Paladin.record(-2665754086442423958L);
  }

  public static Property prop() {
    return new BouncesZoom();
  }

  public static final int INDEX_ID = 1008;
  public static final String NAME = "bounces-zoom";
  public static final String LOWER_CASE_NAME = "bouncesZoom";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The value is read from the reader first and then given to the visitor, which applies it to the
   * view.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitBouncesZoom(view, reader.getBool());
  }
}
