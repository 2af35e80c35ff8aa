/*
 * Decodes the accessibility-language prop as a single string read from the binary stream and
 * handed with the View to the visitor's language callback.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityLanguage implements Prop {

  public static final int INDEX_ID = 191;
  public static final String NAME = "accessibility-language";
  public static final String LOWER_CASE_NAME = "accessibilityLanguage";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-2699660926493750115L);
  }

  public static Prop prop() {
    return new AccessibilityLanguage();
  }

  /**
   * Consumes exactly one string from the reader and returns nothing; all effects come from the
   * visitor call.
   */
  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAccessibilityLanguage(view, in.getString());
  }
}
