/*
 * Maps a touch-move prop that carries no payload to visitOnTouchMove, passing only the target
 * view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnTouchMove implements Prop {

  public static final int INDEX_ID = 156;

  public static final String NAME  = "on-touch-move";

  public static final String  LOWER_CASE_NAME  = "onTouchMove";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(2564934854396996644L);
  }

  /**
   * Builds a new instance on each call, since the class keeps no per-instance state.
   */
  public static Prop prop()
  {
    return new OnTouchMove();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // binReader is not touched here, because the prop has no data beyond its id.
    propVisitor.visitOnTouchMove(view);
  }
}
