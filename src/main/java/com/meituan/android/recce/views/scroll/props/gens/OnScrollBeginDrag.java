/*
 * Maps the event property with id 1027 to visitOnScrollBeginDrag: prop() makes a new instance, and
 * accept calls the visitor with the view alone.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnScrollBeginDrag implements Property {
  static {
    Paladin.record(-1024471927910432819L);
  }

  public static Property prop() {
    return new OnScrollBeginDrag();
  }

  public static final int INDEX_ID = 1027;
  public static final String NAME = "on-scroll-begin-drag";
  public static final String LOWER_CASE_NAME = "onScrollBeginDrag";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * This property carries no value, so the reader is left unused and only the view is passed.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitOnScrollBeginDrag(view);
  }
}
