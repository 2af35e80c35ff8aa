/*
 * Decodes the accessibility-hint prop, a string value read from the binary stream and passed with
 * the target View to the visitor.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityHint implements Prop {

  public static final int INDEX_ID = 189;
  public static final String NAME = "accessibility-hint";
  public static final String LOWER_CASE_NAME = "accessibilityHint";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(9057275658532562732L);
  }

  public static Prop prop() {
    return new AccessibilityHint();
  }

  /**
   * Reads exactly one string from the reader and passes whatever getString yields to the visitor
   * unchanged.
   */
  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAccessibilityHint(view, in.getString());
  }
}
