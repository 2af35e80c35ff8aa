/*
 * Creates MTRecceImageView instances for a RecceContext2. It fixes the factory's type parameter to
 * MTRecceRoundImageView, so callers get that type without a cast.
 */
package com.meituan.android.recce.views.image;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTRecceImageFactory implements IRecceImageFactory<MTRecceRoundImageView> {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-4075786623786198479L);
  }

  @Override
  public MTRecceRoundImageView createRecceImageInstance(RecceContext2 context) {
    Object[] os = {context};
    ChangeQuickRedirect changeQuickRedirect = MTRecceImageFactory.changeQuickRedirect;
    // If PatchProxy supplies a replacement for this method, its result is cast and returned
    // instead of building a new view.
    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e8ba1a06b4fb4e728d2fb37183fc51ac",
        4611686018427387904L)) {
      return (MTRecceRoundImageView) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
          "e8ba1a06b4fb4e728d2fb37183fc51ac");
    }
    return new MTRecceImageView(context);
  }
}
