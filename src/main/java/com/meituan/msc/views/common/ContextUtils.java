/*
 * Returns the first context that is an instance of the requested type, starting from the given
 * context and following getBaseContext through ContextWrapper layers, or null when the chain ends
 * before one is found.
 */
package com.meituan.msc.views.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContextUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3725305583085158279L);
  }

  @Nullable
  public static <T> T findContextOfType(
      @Nullable Context context, Class<? extends T> requiredContextType) {

    Object[] objArr = {context, requiredContextType};
    ChangeQuickRedirect changeQuickRedirect = ContextUtils.changeQuickRedirect;
    // If PatchProxy.isSupport reports a registered replacement for this method, its result is
    // returned instead of the walk below.
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b95b9044e2c106c4040fee144cb74e31", 4611686018427387904L)) {
      return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b95b9044e2c106c4040fee144cb74e31");
    }

    // Walk down the ContextWrapper chain until a context of the requested type is found
    while (!requiredContextType.isInstance(context)) {
      if (context instanceof ContextWrapper) {
        Context baseContext = ((ContextWrapper) context).getBaseContext();
        // A wrapper whose base context is itself would never advance, so the walk gives up here.
        if (context == baseContext) {
          return null;
        }
        context = baseContext;
      } else {
        // A null context also ends here at once, because null is neither an instance of the type
        // nor a ContextWrapper.
        return null;
      }
    }
    return (T) context;
  }

}
