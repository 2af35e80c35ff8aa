/*
 * Decodes the scroll-to property, id 1030, by reading a string from the reader and passing it,
 * unparsed, with the target view to the visitor's scroll-to callback.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ScrollTo implements Property {
  static {
    Paladin.record(7672845636351414906L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String NAME = "scroll-to";
  public static final String LOWER_CASE_NAME = "scrollTo";
  public static final int INDEX_ID = 1030;

  /**
   * Builds a fresh decoder; it has no fields, so one instance can serve every view.
   */
  public static Property prop() {
    return new ScrollTo();
  }

  @Override
  public void accept(View v, BinReader in, PropVisitor visitor) {
    String value = in.getString();
    visitor.visitScrollTo(v, value);
  }
}
