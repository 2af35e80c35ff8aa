/*
 * Decodes the enumerated scroll property with id 1015: accept reads a signed LEB128 integer tag
 * for visitIndicatorStyle, and the constants and caseName translate tags into names.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class IndicatorStyle implements Property {
  static {
    Paladin.record(-4382728380952445111L);
  }

  public static Property prop() {
    return new IndicatorStyle();
  }

  public static final int INDEX_ID = 1015;
  public static final String NAME = "indicator-style";
  public static final String LOWER_CASE_NAME = "indicatorStyle";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The tag constants equal the indices of their names in CaseNames: 0 "default", 1 "black", 2
   * "white".
   */
  public static final int Default = 0;

  public static final int Black = 1;

  public static final int White = 2;

  public static final String[] CaseNames =
      {
          "default", "black", "white",
      };

  /**
   * Looks the name up by array index: caseName(2) gives "white", while caseName(3) and any larger
   * tag give null.
   */
  public static String caseName(int tag) {
    return tag < CaseNames.length ? CaseNames[tag] : null;
  }

  /**
   * The tag goes to the visitor unchanged; caseName is how to turn it back into a name.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitIndicatorStyle(view, reader.getIntSignedLeb128());
  }
}
