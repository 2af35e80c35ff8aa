/*
 * Maps a request-close prop that carries no payload to visitOnRequestClose, passing only the
 * target view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnRequestClose implements Prop {

  public static final int INDEX_ID = 163;

  public static final String NAME  = "on-request-close";

  public static final String  LOWER_CASE_NAME  = "onRequestClose";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3646294549707559049L);
  }

  /**
   * Builds a new instance on each call, since the class keeps no per-instance state.
   */
  public static Prop prop()
  {
    return new OnRequestClose();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // binReader is not touched here, because the prop has no data beyond its id.
    propVisitor.visitOnRequestClose(view);
  }
}
