/*
 * Supplies the default image view: createRecceImageInstance builds a RecceImageView for the given
 * context and returns it as a RecceRoundImageView.
 */
package com.meituan.android.recce.views.image;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DefaultRecceImageFactory implements IRecceImageFactory {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-7683230597686651709L);
  }

  @Override
  public RecceRoundImageView createRecceImageInstance(@Nullable RecceContext2 context) {
    Object[] os = {context};
    ChangeQuickRedirect changeQuickRedirect = DefaultRecceImageFactory.changeQuickRedirect;
    // When PatchProxy reports a replacement for this method, its result is cast and returned, and
    // the construction below is skipped.
    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "600f21dd96f757db410bac04e072e0cb",
        4611686018427387904L)) {
      return (RecceRoundImageView) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
          "600f21dd96f757db410bac04e072e0cb");
    }
    // The context may be null and is passed to the constructor unchecked.
    return new RecceImageView(context);
  }
}
