/*
 * Decodes the scroll property with id 1022: prop() makes a new instance, and accept reads one
 * boolean and gives it with the target view to visitNestedScrollEnabled.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class NestedScrollEnabled implements Property {
  static {
    Paladin.record(5059456005439057860L);
  }

  public static Property prop() {
    return new NestedScrollEnabled();
  }

  public static final int INDEX_ID = 1022;
  public static final String NAME = "nested-scroll-enabled";
  public static final String LOWER_CASE_NAME = "nestedScrollEnabled";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The reader supplies the boolean and the visitor applies it; this class keeps no state between
   * calls.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitNestedScrollEnabled(view, reader.getBool());
  }
}
