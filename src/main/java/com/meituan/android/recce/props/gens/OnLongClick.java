/*
 * Maps a long-click prop that carries no payload to visitOnLongClick, passing only the target
 * view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnLongClick implements Prop {

  public static final int INDEX_ID = 153;

  public static final String NAME  = "on-long-click";

  public static final String  LOWER_CASE_NAME  = "onLongClick";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-306510421855163069L);
  }

  /**
   * Builds a new instance on each call, since the class keeps no per-instance state.
   */
  public static Prop prop()
  {
    return new OnLongClick();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // binReader is not touched here, because the prop has no data beyond its id.
    propVisitor.visitOnLongClick(view);
  }
}
