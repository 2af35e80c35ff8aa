/*
 * Maps a numeric property index to its generated descriptor and lets that descriptor decode and
 * forward the value to a visitor.
 */
package com.meituan.android.recce.views.web.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.web.props.Property;

public class PropVisitorAcceptIndex {

  static {
    Paladin.record(-6223950487689076688L);
  }

  /**
   * Array order is the index mapping: slot i serves index 1000 + i, so reordering breaks decoding.
   */
  public static final Property[] props = new Property[] {Url.prop(), OnError.prop(), OnLoadEnd.prop()};

  public static boolean accept(int index, View view, BinReader reader, PropVisitor visitor) {
    // property ids start at 1000, in the order of props
    int relativePosition = index - 1000;
    // Out-of-range indices such as 999 or 1003 return false without reading anything; index 1002
    // gives position 2, which selects OnLoadEnd.
    if (relativePosition < 0 || relativePosition >= props.length) return false;
    Property prop = props[relativePosition];
    prop.accept(view, reader, visitor);
    return true;
  }
}
