/*
 * Generated descriptor for the load-end callback property at index 1002, which has no payload and
 * only asks the visitor to install its load-end handler.
 */
package com.meituan.android.recce.views.web.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.web.props.Property;

public class OnLoadEnd implements Property {
  /**
   * 1002 minus the 1000 base is 2, which must be this prop's slot in PropVisitorAcceptIndex.props.
   */
  public static final int INDEX_ID = 1002;
  public static final String NAME = "on-load-end";
  public static final String LOWER_CASE_NAME = "onLoadEnd";

  static {
    Paladin.record(-728155048838351950L);
  }

  public static Property prop() {
    return new OnLoadEnd();
  }

  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    // The reader is not advanced, since nothing is encoded for this property.
    visitor.visitOnLoadEnd(view);
  }
}
