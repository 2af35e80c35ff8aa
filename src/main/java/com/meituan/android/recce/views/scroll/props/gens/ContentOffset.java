/*
 * Decodes the scroll property with id 1033: prop() returns a new instance, and accept reads the
 * offset as a vector of doubles and hands it with the view to visitContentOffset.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ContentOffset implements Property {
  static {
    Paladin.record(-1134715136444657792L);
  }

  public static Property prop() {
    return new ContentOffset();
  }

  public static final int INDEX_ID = 1033;
  public static final String NAME = "content-offset";
  public static final String LOWER_CASE_NAME = "contentOffset";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * ObsoleteContentOffset carries its offset as a string; this property instead carries it as the
   * numeric vector from getVecDouble.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitContentOffset(view, reader.getVecDouble());
  }
}
