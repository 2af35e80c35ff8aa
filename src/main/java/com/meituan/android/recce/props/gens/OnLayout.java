/*
 * Maps a layout prop that carries no payload to visitOnLayout, passing only the target view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnLayout implements Prop {

  public static final int INDEX_ID = 180;

  public static final String NAME  = "on-layout";

  public static final String  LOWER_CASE_NAME  = "onLayout";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(4157139772636922050L);
  }

  /**
   * Builds a new instance on each call, since the class keeps no per-instance state.
   */
  public static Prop prop()
  {
    return new OnLayout();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // binReader is not touched here, because the prop has no data beyond its id.
    propVisitor.visitOnLayout(view);
  }
}
