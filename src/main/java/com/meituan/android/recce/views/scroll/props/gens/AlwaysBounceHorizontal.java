/*
 * Decodes the scroll property with id 1003: prop() makes a new instance, and accept reads one
 * boolean from the reader and passes it with the target view to the visitor's
 * visitAlwaysBounceHorizontal.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class AlwaysBounceHorizontal implements Property {
  static {
    Paladin.record(-8095218946092644662L);
  }

  public static Property prop() {
    return new AlwaysBounceHorizontal();
  }

  public static final int INDEX_ID = 1003;
  public static final String NAME = "always-bounce-horizontal";
  public static final String LOWER_CASE_NAME = "alwaysBounceHorizontal";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Only the decoding happens here; what the boolean does to the view is up to the visitor
   * implementation.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitAlwaysBounceHorizontal(view, reader.getBool());
  }
}
