/*
 * Maps the event property with id 1024 to visitOnMomentumScrollBegin: prop() makes a new instance,
 * and accept calls the visitor with only the view.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnMomentumScrollBegin implements Property {
  static {
    Paladin.record(898414609256363580L);
  }

  public static Property prop() {
    return new OnMomentumScrollBegin();
  }

  public static final int INDEX_ID = 1024;
  public static final String NAME = "on-momentum-scroll-begin";
  public static final String LOWER_CASE_NAME = "onMomentumScrollBegin";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * No value is read from the reader for this property; the visitor gets the view alone.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitOnMomentumScrollBegin(view);
  }
}
