/*
 * Decodes the border-top-width prop by reading one float from the binary stream and forwarding it
 * with the View to the visitor.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class BorderTopWidth implements Prop {

  public static final int INDEX_ID = 181;
  public static final String NAME = "border-top-width";
  public static final String LOWER_CASE_NAME = "borderTopWidth";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-6323409514720998259L);
  }

  /**
   * Returns a fresh instance each call; the class carries no per-instance state.
   */
  public static Prop prop() {
    return new BorderTopWidth();
  }

  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitBorderTopWidth(view, in.getFloat());
  }
}
