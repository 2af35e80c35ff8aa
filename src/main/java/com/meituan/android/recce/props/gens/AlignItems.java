/*
 * Decodes the align-items enum: accept reads a signed LEB128 integer for the visitor, and the six
 * constants with CaseNames map each code 0 to 5 to its hyphenated keyword.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class AlignItems implements Prop {

  public static final int Auto = 0;
  public static final int FlexStart = 1;
  public static final int Center = 2;
  public static final int FlexEnd = 3;
  public static final int Stretch = 4;
  public static final int Baseline = 5;

  public static final int INDEX_ID = 5;
  public static final String NAME = "align-items";
  public static final String LOWER_CASE_NAME = "alignItems";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(4800106132101656780L);
  }

  /**
   * Index equals constant value, so FlexEnd (3) maps to "flex-end".
   */
  public static final String[] CaseNames = {
    "auto", "flex-start", "center", "flex-end", "stretch", "baseline"
  };

  public static Prop prop() {
    return new AlignItems();
  }

  /**
   * caseName(5) returns "baseline"; caseName(6) or higher returns null, since only the upper bound
   * of the six entries is checked.
   */
  public static String caseName(int caseVal) {
    return caseVal < CaseNames.length ? CaseNames[caseVal] : null;
  }

  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAlignItems(view, in.getIntSignedLeb128());
  }
}
