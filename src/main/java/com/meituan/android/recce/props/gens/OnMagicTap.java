/*
 * Routes a payload-free prop to visitOnMagicTap. Unlike the plain handlers in this group, accept
 * first asks PatchProxy whether a Robust patch should take the call.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OnMagicTap implements Prop {

  public static final int INDEX_ID = 198;

  public static final String NAME  = "on-magic-tap";

  public static final String  LOWER_CASE_NAME  = "onMagicTap";
  /**
   * Read on every accept call and passed to PatchProxy together with that call's three arguments.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(4305803876180788669L);
  }

  /**
   * Builds a new instance on each call; the class keeps no per-instance state.
   */
  public static Prop prop()
  {
    return new OnMagicTap();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // Hands the call to a hotfix patch when one is installed
    Object[] args = {view, binReader, propVisitor};
    ChangeQuickRedirect redirect = OnMagicTap.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "055ef4ae5cad247d50d764dedfb0e7e6",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "055ef4ae5cad247d50d764dedfb0e7e6");
      // Once a patch has handled the call, returning here keeps visitOnMagicTap from also running.
      return;
    }
    propVisitor.visitOnMagicTap(view);
  }
}
