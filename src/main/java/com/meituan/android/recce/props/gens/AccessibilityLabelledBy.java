/*
 * Decodes the accessibility-labelled-by prop: one string is read from the binary stream and
 * forwarded with the target View to the visitor.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityLabelledBy implements Prop {

  public static final int INDEX_ID = 195;
  public static final String NAME = "accessibility-labelled-by";
  public static final String LOWER_CASE_NAME = "accessibilityLabelledBy";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(7624473236482621399L);
  }

  public static Prop prop() {
    return new AccessibilityLabelledBy();
  }

  /**
   * No conversion happens here; the visitor receives the string as read and is responsible for
   * interpreting it.
   */
  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAccessibilityLabelledBy(view, in.getString());
  }
}
