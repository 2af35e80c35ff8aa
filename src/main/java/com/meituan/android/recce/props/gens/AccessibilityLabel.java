/*
 * Decodes the accessibility-label prop by reading one string from the binary stream and passing
 * it, with the View, to the visitor's label callback.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityLabel implements Prop {

  public static final int INDEX_ID = 188;
  public static final String NAME = "accessibility-label";
  public static final String LOWER_CASE_NAME = "accessibilityLabel";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(2207489650469453734L);
  }

  /**
   * Each call returns a new instance; since the class has no instance fields, instances are
   * interchangeable.
   */
  public static Prop prop() {
    return new AccessibilityLabel();
  }

  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAccessibilityLabel(view, in.getString());
  }
}
