/*
 * Reads the switch thumb color from a binary prop stream as one fixed-width int and passes it,
 * with the view, to the visitor's visitThumbColor method.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class ThumbColor implements Prop {

  static {
    Paladin.record(2238824250133500858L);
  }

  public static final String NAME = "thumb-color";
  public static final int INDEX_ID = 171;
  public static final String LOWER_CASE_NAME = "thumbColor";
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Prop prop() {
    return new ThumbColor();
  }

  @Override
  public void accept(final View v, final BinReader r, final PropVisitor visitor) {

    // The same getInt read as the track color props, and the value goes on untouched, so any color
    // decoding is done by the visitor.
    final int v0 = r.getInt();
    visitor.visitThumbColor(v, v0);
  }
}
