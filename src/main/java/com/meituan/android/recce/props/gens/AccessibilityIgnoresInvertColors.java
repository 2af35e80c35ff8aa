/*
 * Decodes the accessibility-ignores-invert-colors flag: accept reads one boolean from the binary
 * stream and forwards it with the View to the visitor.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityIgnoresInvertColors implements Prop {

  /**
   * Numeric id of this prop, kept alongside its hyphenated NAME and camel-case LOWER_CASE_NAME
   * spellings.
   */
  public static final int INDEX_ID = 192;
  public static final String NAME = "accessibility-ignores-invert-colors";
  public static final String LOWER_CASE_NAME = "accessibilityIgnoresInvertColors";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-2739444739558294329L);
  }

  public static Prop prop() {
    return new AccessibilityIgnoresInvertColors();
  }

  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAccessibilityIgnoresInvertColors(view, in.getBool());
  }
}
