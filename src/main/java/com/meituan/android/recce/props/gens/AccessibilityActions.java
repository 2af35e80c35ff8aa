/*
 * Decodes the accessibility-actions prop: accept reads a single string from the binary stream and
 * forwards it with the target View to the visitor, which decides how the value is applied.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityActions implements Prop {

  public static final int INDEX_ID = 190;
  public static final String NAME = "accessibility-actions";
  public static final String LOWER_CASE_NAME = "accessibilityActions";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-763220190422347780L);
  }

  /**
   * Builds a fresh instance on each call; the class holds no instance state.
   */
  public static Prop prop() {
    return new AccessibilityActions();
  }

  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAccessibilityActions(view, in.getString());
  }
}
