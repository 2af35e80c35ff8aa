/*
 * Decodes snap-to-offsets, id 1001, reading its value as one string rather than a numeric list,
 * and passes that text with the view to the visitor unparsed.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class SnapToOffsets implements Property {
  static {
    Paladin.record(-8362918047716346987L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String NAME = "snap-to-offsets";
  public static final String LOWER_CASE_NAME = "snapToOffsets";
  public static final int INDEX_ID = 1001;

  /**
   * Fresh instance with no state; the dispatch table stores one at position 1.
   */
  public static Property prop() {
    return new SnapToOffsets();
  }

  @Override
  public void accept(View v, BinReader in, PropVisitor visitor) {
    String value = in.getString();
    visitor.visitSnapToOffsets(v, value);
  }
}
