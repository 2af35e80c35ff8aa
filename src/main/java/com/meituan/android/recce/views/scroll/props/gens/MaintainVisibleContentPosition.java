/*
 * Decodes the scroll property with id 1002: prop() returns a new instance, and accept reads the
 * setting as a string and forwards it with the view to visitMaintainVisibleContentPosition.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class MaintainVisibleContentPosition implements Property {
  static {
    Paladin.record(-2850412608191980748L);
  }

  public static Property prop() {
    return new MaintainVisibleContentPosition();
  }

  public static final int INDEX_ID = 1002;
  public static final String NAME = "maintain-visible-content-position";
  public static final String LOWER_CASE_NAME = "maintainVisibleContentPosition";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The string is passed on unparsed; any inner structure it has is handled by the visitor.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitMaintainVisibleContentPosition(view, reader.getString());
  }
}
