/*
 * Decodes the scroll property with id 1013: prop() returns a new instance, and accept reads the
 * offset as a string and passes it with the view to visitObsoleteContentOffset.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ObsoleteContentOffset implements Property {
  static {
    Paladin.record(-8076260730273015021L);
  }

  public static Property prop() {
    return new ObsoleteContentOffset();
  }

  public static final int INDEX_ID = 1013;
  public static final String NAME = "obsolete-content-offset";
  public static final String LOWER_CASE_NAME = "obsoleteContentOffset";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * ContentOffset (id 1033) carries an offset as a vector of doubles; this one carries it as a
   * string, passed on unparsed.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitObsoleteContentOffset(view, reader.getString());
  }
}
