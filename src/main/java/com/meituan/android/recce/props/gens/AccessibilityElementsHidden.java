/*
 * Decodes the accessibility-elements-hidden flag by reading one boolean from the binary stream and
 * handing it, with the View, to the matching visitor method.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityElementsHidden implements Prop {

  public static final int INDEX_ID = 193;
  public static final String NAME = "accessibility-elements-hidden";
  public static final String LOWER_CASE_NAME = "accessibilityElementsHidden";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(306075417750254979L);
  }

  public static Prop prop() {
    return new AccessibilityElementsHidden();
  }

  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    // The boolean is consumed from the reader here, so the reader is left positioned just after
    // this value.
    visitor.visitAccessibilityElementsHidden(view, in.getBool());
  }
}
