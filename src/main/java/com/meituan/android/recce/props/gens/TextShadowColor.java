/*
 * Reads the text shadow color from a binary prop stream as a single fixed-width int through
 * getInt, not the LEB128 form used by the enum-like props, and forwards it to the visitor together
 * with the target view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class TextShadowColor implements Prop {

  static {
    Paladin.record(989373021225862953L);
  }

  public static final String NAME = "text-shadow-color";
  public static final int INDEX_ID = 61;
  public static final String LOWER_CASE_NAME = "textShadowColor";
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Prop prop() {
    return new TextShadowColor();
  }

  @Override
  public void accept(final View v, final BinReader r, final PropVisitor visitor) {

    // The raw int is passed through with no conversion, so turning it into a color is up to
    // visitTextShadowColor.
    final int v0 = r.getInt();
    visitor.visitTextShadowColor(v, v0);
  }
}
