/*
 * Decodes the scroll property with id 1004: prop() makes a new instance, and accept reads one
 * boolean from the reader and gives it, with the view, to visitAlwaysBounceVertical.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class AlwaysBounceVertical implements Property {
  static {
    Paladin.record(-2527460801105241265L);
  }

  public static Property prop() {
    return new AlwaysBounceVertical();
  }

  /**
   * The numeric id and the two string keys below name the same property: NAME uses the hyphenated
   * spelling, LOWER_CASE_NAME the camel-case one.
   */
  public static final int INDEX_ID = 1004;
  public static final String NAME = "always-bounce-vertical";
  public static final String LOWER_CASE_NAME = "alwaysBounceVertical";
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitAlwaysBounceVertical(view, reader.getBool());
  }
}
