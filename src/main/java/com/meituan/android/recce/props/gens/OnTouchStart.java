/*
 * Maps a touch-start prop that carries no payload to visitOnTouchStart, passing only the target
 * view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnTouchStart implements Prop {

  public static final int INDEX_ID = 154;

  public static final String NAME  = "on-touch-start";

  public static final String  LOWER_CASE_NAME  = "onTouchStart";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-8089851925936016631L);
  }

  /**
   * Builds a new instance on each call, since the class keeps no per-instance state.
   */
  public static Prop prop()
  {
    return new OnTouchStart();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // binReader is not touched here, because the prop has no data beyond its id.
    propVisitor.visitOnTouchStart(view);
  }
}
