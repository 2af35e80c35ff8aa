/*
 * Decodes the border-bottom-start-radius prop: accept reads one float from the binary stream and
 * passes it with the target View to the visitor.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class BorderBottomStartRadius implements Prop {

  public static final int INDEX_ID = 70;
  public static final String NAME = "border-bottom-start-radius";
  public static final String LOWER_CASE_NAME = "borderBottomStartRadius";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-2324547935982789157L);
  }

  public static Prop prop() {
    return new BorderBottomStartRadius();
  }

  /**
   * The float goes to the visitor exactly as read; no unit conversion or clamping happens here.
   */
  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitBorderBottomStartRadius(view, in.getFloat());
  }
}
