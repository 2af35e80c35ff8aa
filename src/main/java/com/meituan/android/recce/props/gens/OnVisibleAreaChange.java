/*
 * Maps a prop that carries a single string payload to visitOnVisibleAreaChange. accept reads that
 * string from binReader and hands it over with the view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnVisibleAreaChange implements Prop {

  public static final int INDEX_ID = 207;

  public static final String NAME  = "on-visible-area-change";

  public static final String  LOWER_CASE_NAME  = "onVisibleAreaChange";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(4702870392377185895L);
  }

  /**
   * Builds a new instance on each call, since the class keeps no per-instance state.
   */
  public static Prop prop()
  {
    return new OnVisibleAreaChange();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // Exactly one getString call is made per accept, and it happens before the visitor runs.
    propVisitor.visitOnVisibleAreaChange(view,binReader.getString());
  }
}
