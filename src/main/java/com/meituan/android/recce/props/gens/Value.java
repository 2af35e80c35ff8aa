/*
 * Reads the value property as one boolean from a binary prop stream and passes it, with the view,
 * to the visitor's visitValue method.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class Value implements Prop {

  static {
    Paladin.record(4681383552810190343L);
  }

  public static final String NAME = "value";
  public static final int INDEX_ID = 170;
  public static final String LOWER_CASE_NAME = "value";
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Prop prop() {
    return new Value();
  }

  @Override
  public void accept(final View v, final BinReader r, final PropVisitor visitor) {

    // Unlike the color and size props, this one reads a single bool through getBool.
    final boolean v0 = r.getBool();
    visitor.visitValue(v, v0);
  }
}
