/*
 * Decodes the top position property from a binary prop stream. accept reads a one-byte tag and
 * then a float, wraps both in a YGValueData and passes that object with the view to visitTop.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.YGValueData;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

// `top` property.
public class Top implements Prop {

  static {
    Paladin.record(-625203518373312727L);
  }

  public static final String NAME = "top";
  public static final int INDEX_ID = 48;
  public static final String LOWER_CASE_NAME = "top";
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Prop prop() {
    return new Top();
  }

  @Override
  public void accept(final View v, final BinReader r, final PropVisitor visitor) {

    // The byte is read before the float, so the stream must hold them in that order; swapping the
    // two reads would decode different bytes.
    final byte b = r.getByte();
    final float f = r.getFloat();
    // The constructor takes the float first and the byte second, the reverse of the read order.
    final YGValueData v0 = new YGValueData(f, b);
    visitor.visitTop(v, v0);
  }
}
