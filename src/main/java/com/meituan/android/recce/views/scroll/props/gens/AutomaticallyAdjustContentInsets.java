/*
 * Decodes the scroll property with id 1006: prop() returns a new instance, and accept reads a
 * boolean from the reader and forwards it with the view to visitAutomaticallyAdjustContentInsets.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class AutomaticallyAdjustContentInsets implements Property {
  static {
    Paladin.record(-3461984284003571562L);
  }

  /**
   * A new object is built on each call; the class has no instance fields, so any two instances
   * behave the same.
   */
  public static Property prop() {
    return new AutomaticallyAdjustContentInsets();
  }

  public static final int INDEX_ID = 1006;
  public static final String NAME = "automatically-adjust-content-insets";
  public static final String LOWER_CASE_NAME = "automaticallyAdjustContentInsets";
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitAutomaticallyAdjustContentInsets(view, reader.getBool());
  }
}
