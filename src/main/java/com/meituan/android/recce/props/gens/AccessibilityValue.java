/*
 * Decodes the accessibility-value prop as one string from the binary stream and passes it with the
 * target View to the visitor.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityValue implements Prop {

  public static final int INDEX_ID = 185;
  public static final String NAME = "accessibility-value";
  public static final String LOWER_CASE_NAME = "accessibilityValue";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-3364633255438839896L);
  }

  /**
   * Returns a new instance per call; no state is shared between instances.
   */
  public static Prop prop() {
    return new AccessibilityValue();
  }

  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAccessibilityValue(view, in.getString());
  }
}
