/*
 * Decodes the transform property from a binary prop stream. A single getVecDouble call yields an
 * array of doubles, which is handed with the view to visitTransform.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

// `transform` property.
public class Transform implements Prop {

  static {
    Paladin.record(7970019837573719453L);
  }

  public static final String NAME = "transform";
  public static final int INDEX_ID = 179;
  public static final String LOWER_CASE_NAME = "transform";
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Prop prop() {
    return new Transform();
  }

  @Override
  public void accept(final View v, final BinReader r, final PropVisitor visitor) {

    // The array goes to the visitor as is, so its length and layout are whatever the stream
    // encoded; nothing here checks them.
    final double[] d = r.getVecDouble();
    visitor.visitTransform(v, d);
  }
}
