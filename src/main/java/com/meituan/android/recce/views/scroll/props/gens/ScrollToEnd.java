/*
 * Decodes scroll-to-end, id 1031 and position 31 of the dispatch table, by reading a string
 * payload and forwarding it unchanged with the view to the visitor.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ScrollToEnd implements Property {
  static {
    Paladin.record(742234714217137460L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String NAME = "scroll-to-end";
  public static final String LOWER_CASE_NAME = "scrollToEnd";
  public static final int INDEX_ID = 1031;

  public static Property prop() {
    return new ScrollToEnd();
  }

  @Override
  public void accept(View v, BinReader in, PropVisitor visitor) {
    // Although the name reads like a command, the value is read as a string and passed through as
    // is.
    String value = in.getString();
    visitor.visitScrollToEnd(v, value);
  }
}
