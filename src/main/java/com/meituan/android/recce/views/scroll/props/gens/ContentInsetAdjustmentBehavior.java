/*
 * Decodes the enumerated scroll property with id 1012: accept reads a signed LEB128 integer tag
 * and passes it to visitContentInsetAdjustmentBehavior, while the constants and caseName map tags
 * to their names.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ContentInsetAdjustmentBehavior implements Property {
  static {
    Paladin.record(-2990620433522321258L);
  }

  public static Property prop() {
    return new ContentInsetAdjustmentBehavior();
  }

  public static final int INDEX_ID = 1012;
  public static final String NAME = "content-inset-adjustment-behavior";
  public static final String LOWER_CASE_NAME = "contentInsetAdjustmentBehavior";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Each tag constant equals the index of its name in CaseNames, from 0 for "automatic" to 3 for
   * "always".
   */
  public static final int Automatic = 0;

  public static final int ScrollableAxes = 1;

  public static final int Never = 2;

  public static final int Always = 3;

  public static final String[] CaseNames =
      {
          "automatic", "scrollableAxes", "never", "always",
      };

  /**
   * Looks the name up by array index: caseName(1) gives "scrollableAxes", caseName(3) gives
   * "always", and a tag of 4 or more gives null.
   */
  public static String caseName(int tag) {
    return tag < CaseNames.length ? CaseNames[tag] : null;
  }

  /**
   * The raw tag goes to the visitor as read; caseName turns it back into its name.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitContentInsetAdjustmentBehavior(view, reader.getIntSignedLeb128());
  }
}
