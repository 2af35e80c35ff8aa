/*
 * Decodes snap-to-alignment, id 1000 and the first table entry, as a signed LEB128 integer; codes
 * 0, 1 and 2 mean start, center and end.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class SnapToAlignment implements Property {
  static {
    Paladin.record(5055472817686776083L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String NAME = "snap-to-alignment";
  public static final String LOWER_CASE_NAME = "snapToAlignment";
  public static final int INDEX_ID = 1000;
  /**
   * These codes equal positions in CaseNames, so Start maps to "start" and End to "end".
   */
  public static final int Start = 0;
  public static final int Center = 1;
  public static final int End = 2;
  public static final String[] CaseNames = {
          "start",
          "center",
          "end",
  };

  public static Property prop() {
    return new SnapToAlignment();
  }

  public static String caseName(int i) {
    // Codes at or past the array length, such as 3, give null instead of a name.
    return i < CaseNames.length ? CaseNames[i] : null;
  }

  @Override
  public void accept(View v, BinReader in, PropVisitor visitor) {
    // The visitor gets the raw code, not its case name.
    int value = in.getIntSignedLeb128();
    visitor.visitSnapToAlignment(v, value);
  }
}
