/*
 * Decodes the scroll-event-throttle property, id 1017, reading its value as a signed LEB128
 * integer and handing it unchanged to the visitor.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ScrollEventThrottle implements Property {
  static {
    Paladin.record(7778081077669474444L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String NAME = "scroll-event-throttle";
  public static final String LOWER_CASE_NAME = "scrollEventThrottle";
  public static final int INDEX_ID = 1017;

  public static Property prop() {
    return new ScrollEventThrottle();
  }

  @Override
  public void accept(View v, BinReader in, PropVisitor visitor) {
    // Signed LEB128 is variable-length, so small numbers take one byte and negative values come
    // through as negatives.
    int value = in.getIntSignedLeb128();
    visitor.visitScrollEventThrottle(v, value);
  }
}
