/*
 * Decodes the scroll property with id 1007: prop() returns a new instance, and accept reads a
 * boolean from the reader and hands it with the view to visitBounces.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class Bounces implements Property {
  static {
    Paladin.record(-8774272552625622231L);
  }

  public static Property prop() {
    return new Bounces();
  }

  public static final int INDEX_ID = 1007;
  /**
   * The key is a single lowercase word, so NAME and LOWER_CASE_NAME hold the same string here.
   */
  public static final String NAME = "bounces";
  public static final String LOWER_CASE_NAME = "bounces";
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitBounces(view, reader.getBool());
  }
}
