/*
 * Decodes the scroll property with id 1014 by reading a boolean and passing it to
 * visitDirectionalLockEnabled. Both prop() and accept first ask PatchProxy whether a patch set in
 * changeQuickRedirect takes over the call, and run their own code only when none does.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DirectionalLockEnabled implements Property {
  static {
    Paladin.record(6464157025245995467L);
  }

  public static Property prop() {
    // Robust hotfix dispatch: a loaded patch may replace this method.
    Object[] args = new Object[0];
    // For this static method the receiver is null and the static flag is true; when a patch is
    // reported, its return value is cast to Property and no new instance is made.
    ChangeQuickRedirect redirect = DirectionalLockEnabled.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "b9fa1dd495cef1466a07e15ff243b713",
        4611686018427387904L)) {
      return (Property) PatchProxy.accessDispatch(args, null, redirect, true,
          "b9fa1dd495cef1466a07e15ff243b713");
    }
    return new DirectionalLockEnabled();
  }

  public static final int INDEX_ID = 1014;
  public static final String NAME = "directional-lock-enabled";
  public static final String LOWER_CASE_NAME = "directionalLockEnabled";
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    // Robust hotfix dispatch: a loaded patch may replace this method.
    Object[] args = {view, reader, visitor};
    ChangeQuickRedirect redirect = DirectionalLockEnabled.changeQuickRedirect;
    // Here the receiver is this and the flag is false; the early return stops the visitor from
    // also being called after a patch has handled the call.
    if (PatchProxy.isSupport(args, this, redirect, false, "b87fd5bf2094a87ad4ee7b20db5afa91",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "b87fd5bf2094a87ad4ee7b20db5afa91");
      return;
    }
    visitor.visitDirectionalLockEnabled(view, reader.getBool());
  }
}
