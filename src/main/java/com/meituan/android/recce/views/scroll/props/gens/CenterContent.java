/*
 * Decodes the scroll property with id 1010: prop() makes a new instance, and accept reads one
 * boolean and hands it with the view to visitCenterContent.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class CenterContent implements Property {
  static {
    Paladin.record(-8334768334932165865L);
  }

  public static Property prop() {
    return new CenterContent();
  }

  /**
   * NAME is the hyphenated key and LOWER_CASE_NAME the camel-case key for this same id.
   */
  public static final int INDEX_ID = 1010;
  public static final String NAME = "center-content";
  public static final String LOWER_CASE_NAME = "centerContent";
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitCenterContent(view, reader.getBool());
  }
}
