/*
 * Maps a prop that carries no payload to the visitor's animation-update callback, passing only the
 * target view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnAnimationUpdate implements Prop {

  public static final int INDEX_ID = 202;

  public static final String NAME  = "on-animation-update";

  public static final String  LOWER_CASE_NAME  = "onAnimationUpdate";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-1601857361898870305L);
  }

  /**
   * Builds a new instance on each call, since the class keeps no per-instance state.
   */
  public static Prop prop()
  {
    return new OnAnimationUpdate();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // Nothing is read from binReader here, so this prop adds no data beyond its id.
    propVisitor.visitOnAnimationUpdate(view);
  }
}
