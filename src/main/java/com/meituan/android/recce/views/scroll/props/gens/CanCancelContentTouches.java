/*
 * Decodes the scroll property with id 1009: prop() returns a new instance, and accept reads a
 * boolean from the reader and forwards it with the target view to visitCanCancelContentTouches.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class CanCancelContentTouches implements Property {
  static {
    Paladin.record(5968684228883503286L);
  }

  public static Property prop() {
    return new CanCancelContentTouches();
  }

  public static final int INDEX_ID = 1009;
  public static final String NAME = "can-cancel-content-touches";
  public static final String LOWER_CASE_NAME = "canCancelContentTouches";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * No check or conversion happens here; the visitor gets exactly the boolean the reader returns.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitCanCancelContentTouches(view, reader.getBool());
  }
}
