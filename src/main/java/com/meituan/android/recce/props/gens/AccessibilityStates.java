/*
 * Decodes the accessibility-states prop: accept reads one string from the binary stream and
 * forwards it with the View to the visitor.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityStates implements Prop {

  public static final int INDEX_ID = 186;
  public static final String NAME = "accessibility-states";
  public static final String LOWER_CASE_NAME = "accessibilityStates";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(4784338522554805259L);
  }

  public static Prop prop() {
    return new AccessibilityStates();
  }

  /**
   * The value is forwarded as read; interpreting it is left to the visitor.
   */
  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAccessibilityStates(view, in.getString());
  }
}
