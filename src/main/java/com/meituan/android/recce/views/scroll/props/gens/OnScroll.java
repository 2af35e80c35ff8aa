/*
 * Maps the event property with id 1026 to visitOnScroll: prop() returns a new instance, and accept
 * calls the visitor with only the view.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnScroll implements Property {
  static {
    Paladin.record(-65194208343008515L);
  }

  public static Property prop() {
    return new OnScroll();
  }

  public static final int INDEX_ID = 1026;
  public static final String NAME = "on-scroll";
  public static final String LOWER_CASE_NAME = "onScroll";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Nothing is read from the reader; the visitor receives only the view.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitOnScroll(view);
  }
}
