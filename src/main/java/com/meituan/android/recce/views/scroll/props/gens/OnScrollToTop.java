/*
 * Maps the event property with id 1029 to visitOnScrollToTop: prop() makes a new instance, and
 * accept calls the visitor with only the view.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnScrollToTop implements Property {
  static {
    Paladin.record(-9218497609862253966L);
  }

  public static Property prop() {
    return new OnScrollToTop();
  }

  public static final int INDEX_ID = 1029;
  public static final String NAME = "on-scroll-to-top";
  public static final String LOWER_CASE_NAME = "onScrollToTop";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The reader is not read, since this property carries no value; only the view is passed.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitOnScrollToTop(view);
  }
}
