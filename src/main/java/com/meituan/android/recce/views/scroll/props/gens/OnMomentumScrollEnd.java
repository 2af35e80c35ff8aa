/*
 * Maps the event property with id 1025 to visitOnMomentumScrollEnd: prop() returns a new instance,
 * and accept calls the visitor with just the view.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnMomentumScrollEnd implements Property {
  static {
    Paladin.record(5775667854936615857L);
  }

  public static Property prop() {
    return new OnMomentumScrollEnd();
  }

  public static final int INDEX_ID = 1025;
  public static final String NAME = "on-momentum-scroll-end";
  public static final String LOWER_CASE_NAME = "onMomentumScrollEnd";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The reader is not touched here, because this property carries no value, only the view.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitOnMomentumScrollEnd(view);
  }
}
