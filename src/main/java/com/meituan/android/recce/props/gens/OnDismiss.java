/*
 * Maps a dismiss prop that carries no payload to visitOnDismiss, passing only the target view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnDismiss implements Prop {

  public static final int INDEX_ID = 165;

  public static final String NAME  = "on-dismiss";

  public static final String  LOWER_CASE_NAME  = "onDismiss";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-4144770730255805623L);
  }

  /**
   * Builds a new instance on each call, since the class keeps no per-instance state.
   */
  public static Prop prop()
  {
    return new OnDismiss();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // binReader is not touched here, because the prop has no data beyond its id.
    propVisitor.visitOnDismiss(view);
  }
}
