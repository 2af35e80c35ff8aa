/*
 * Decodes the remove-clipped-subviews property, id 1023, by reading one boolean from the reader
 * and passing it with the view to the visitor.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class RemoveClippedSubviews implements Property {
  static {
    Paladin.record(-8193929768472082745L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String NAME = "remove-clipped-subviews";
  public static final String LOWER_CASE_NAME = "removeClippedSubviews";
  public static final int INDEX_ID = 1023;

  /**
   * Returns a new decoder on each call; the dispatch table calls it once and reuses that instance.
   */
  public static Property prop() {
    return new RemoveClippedSubviews();
  }

  @Override
  public void accept(View v, BinReader in, PropVisitor visitor) {
    boolean value = in.getBool();
    visitor.visitRemoveClippedSubviews(v, value);
  }
}
