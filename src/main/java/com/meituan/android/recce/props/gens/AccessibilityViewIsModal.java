/*
 * Decodes the accessibility-view-is-modal flag: accept reads one boolean from the binary stream
 * and forwards it, with the View, to the visitor.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityViewIsModal implements Prop {

  public static final int INDEX_ID = 194;
  public static final String NAME = "accessibility-view-is-modal";
  public static final String LOWER_CASE_NAME = "accessibilityViewIsModal";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(8602945206342022377L);
  }

  public static Prop prop() {
    return new AccessibilityViewIsModal();
  }

  /**
   * Reads exactly one boolean, so the reader advances past this value even though the method
   * itself changes nothing on the View.
   */
  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAccessibilityViewIsModal(view, in.getBool());
  }
}
