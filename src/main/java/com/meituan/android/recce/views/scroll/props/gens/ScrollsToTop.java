/*
 * Decodes scrolls-to-top, id 1019, as a single boolean read from the reader and forwarded with the
 * view to the visitor.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ScrollsToTop implements Property {
  static {
    Paladin.record(-7452624142998789433L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String NAME = "scrolls-to-top";
  public static final String LOWER_CASE_NAME = "scrollsToTop";
  public static final int INDEX_ID = 1019;

  /**
   * Each call builds a new instance; the dispatch table keeps the one made at its class load, at
   * position 19.
   */
  public static Property prop() {
    return new ScrollsToTop();
  }

  @Override
  public void accept(View v, BinReader in, PropVisitor visitor) {
    boolean value = in.getBool();
    visitor.visitScrollsToTop(v, value);
  }
}
