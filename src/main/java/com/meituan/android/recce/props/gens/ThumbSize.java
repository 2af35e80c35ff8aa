/*
 * Reads the thumb size from a binary prop stream as a single float and forwards it, with the view,
 * to the visitor's visitThumbSize method.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class ThumbSize implements Prop {

  static {
    Paladin.record(-7615801730449027331L);
  }

  public static final String NAME = "thumb-size";
  public static final int INDEX_ID = 174;
  public static final String LOWER_CASE_NAME = "thumbSize";
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Prop prop() {
    return new ThumbSize();
  }

  @Override
  public void accept(final View v, final BinReader r, final PropVisitor visitor) {

    // A bare float with no leading unit byte, unlike top, which reads a byte before its float.
    final float v0 = r.getFloat();
    visitor.visitThumbSize(v, v0);
  }
}
