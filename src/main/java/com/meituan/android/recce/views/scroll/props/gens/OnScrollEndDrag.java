/*
 * Maps the event property with id 1028 to visitOnScrollEndDrag: prop() returns a new instance, and
 * accept calls the visitor with the view only.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnScrollEndDrag implements Property {
  static {
    Paladin.record(8384197288248726696L);
  }

  public static Property prop() {
    return new OnScrollEndDrag();
  }

  public static final int INDEX_ID = 1028;
  public static final String NAME = "on-scroll-end-drag";
  public static final String LOWER_CASE_NAME = "onScrollEndDrag";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * No value follows for this property; the reader is not read and the visitor gets only the view.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitOnScrollEndDrag(view);
  }
}
