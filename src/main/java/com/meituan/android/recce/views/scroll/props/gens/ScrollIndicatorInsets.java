/*
 * Decodes the scroll-indicator-insets property, id 1018, as a string read from the reader; the
 * text goes to the visitor unparsed, so any parsing of it is left to the visitor.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ScrollIndicatorInsets implements Property {
  static {
    Paladin.record(3539333558484919662L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String NAME = "scroll-indicator-insets";
  public static final String LOWER_CASE_NAME = "scrollIndicatorInsets";
  public static final int INDEX_ID = 1018;

  public static Property prop() {
    return new ScrollIndicatorInsets();
  }

  @Override
  public void accept(View v, BinReader in, PropVisitor visitor) {
    // Reading the string consumes its encoding from in before the visitor is called.
    String value = in.getString();
    visitor.visitScrollIndicatorInsets(v, value);
  }
}
