/*
 * Decodes the accessibility-live-region enum: accept reads a signed LEB128 integer for the
 * visitor, and the constants together with CaseNames map each code to its name.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AccessibilityLiveRegion implements Prop {

  public static final int None = 0;
  public static final int Polite = 1;
  public static final int Assertive = 2;

  public static final int INDEX_ID = 196;
  public static final String NAME = "accessibility-live-region";
  public static final String LOWER_CASE_NAME = "accessibilityLiveRegion";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(1266350296162520929L);
  }

  /**
   * Each entry's index equals its constant, for example Polite is 1 and index 1 is "polite".
   */
  public static final String[] CaseNames = {"none", "polite", "assertive"};

  public static Prop prop() {
    return new AccessibilityLiveRegion();
  }

  /**
   * Only the upper bound is checked; caseName(2) gives "assertive" and caseName(3) gives null,
   * since there are three entries.
   */
  public static String caseName(int caseVal) {
    return caseVal < CaseNames.length ? CaseNames[caseVal] : null;
  }

  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAccessibilityLiveRegion(view, in.getIntSignedLeb128());
  }
}
