/*
 * Decodes a horizontal padding prop from binReader as a unit byte followed by a float. The two are
 * wrapped in YGValueData and passed to visitPaddingHorizontal.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.YGValueData;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class PaddingHorizontal implements Prop {

  public static final int INDEX_ID = 215;

  public static final String NAME  = "padding-horizontal";

  public static final String  LOWER_CASE_NAME  = "paddingHorizontal";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-1495375060316751517L);
  }

  /**
   * Builds a new instance on each call, since the class keeps no per-instance state.
   */
  public static Prop prop()
  {
    return new PaddingHorizontal();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // The unit byte is read before the float, so the encoded prop must place the unit first.
    byte unit = binReader.getByte();
    float value = binReader.getFloat();
    // YGValueData takes the value first and the unit second, which is the reverse of the order
    // they were read in.
    propVisitor.visitPaddingHorizontal(view,new YGValueData(value,unit));
  }
}
