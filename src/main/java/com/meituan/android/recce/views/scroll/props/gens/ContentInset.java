/*
 * Decodes the scroll property with id 1011: prop() returns a new instance, and accept reads the
 * inset as a string and passes it with the view to visitContentInset.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ContentInset implements Property {
  static {
    Paladin.record(2829143643241908996L);
  }

  public static Property prop() {
    return new ContentInset();
  }

  public static final int INDEX_ID = 1011;
  public static final String NAME = "content-inset";
  public static final String LOWER_CASE_NAME = "contentInset";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The string is passed on unparsed, so any breakdown into edge values is left to the visitor.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitContentInset(view, reader.getString());
  }
}
