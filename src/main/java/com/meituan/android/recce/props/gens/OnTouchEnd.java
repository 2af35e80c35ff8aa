/*
 * Maps a touch-end prop that carries no payload to visitOnTouchEnd, passing only the target view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnTouchEnd implements Prop {

  public static final int INDEX_ID = 155;

  public static final String NAME  = "on-touch-end";

  public static final String  LOWER_CASE_NAME  = "onTouchEnd";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(6346398502166826442L);
  }

  /**
   * Builds a new instance on each call, since the class keeps no per-instance state.
   */
  public static Prop prop()
  {
    return new OnTouchEnd();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // binReader is not touched here, because the prop has no data beyond its id.
    propVisitor.visitOnTouchEnd(view);
  }
}
