/*
 * Binds and unbinds the six child views of ExFoodActionBarView for ButterKnife. inject looks up
 * each view by resource id in the given source through the Finder and stores it in the matching
 * public field of the target. reset sets the same fields back to null. Both methods, like the
 * constructor, first ask PatchProxy whether a patch covers them; if so, they forward the call and
 * skip their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ExFoodActionBarView$$ViewInjector {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ExFoodActionBarView$$ViewInjector() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "8e72eaa984f3196cb7d46b2e0131186a", 4611686018427387904L, new Class[0],
        Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "8e72eaa984f3196cb7d46b2e0131186a", new Class[0], Void.TYPE);
    }
  }

  /**
   * ButterKnife.inject reaches this method by finding this class through the target's class name.
   * findRequiredView throws when an id is absent from source, and the quoted field name goes into
   * that error message. Each result is cast to its field's declared type, so a layout that puts a
   * different widget type under one of these ids fails here with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, ExFoodActionBarView target,
      Object source) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[] { finder, target, source }, null,
        changeQuickRedirect, true, "79ade8fd73067f4422257df63bb426c0",
        4611686018427387904L, new Class[] { ButterKnife.Finder.class,
            ExFoodActionBarView.class, Object.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { finder, target, source }, null,
          changeQuickRedirect, true, "79ade8fd73067f4422257df63bb426c0", new Class[] {
              ButterKnife.Finder.class, ExFoodActionBarView.class, Object.class }, Void.TYPE);
      return;
    }
    target.mRlFoodTitle =
        ((RelativeLayout) finder.findRequiredView(source, R.id.Rl_food_title,
            "field 'mRlFoodTitle'"));
    target.mTvFoodTitle =
        ((TextView) finder.findRequiredView(source, R.id.tv_food_title, "field 'mTvFoodTitle'"));
    target.mIvFoodImg =
        ((ImageView) finder.findRequiredView(source, R.id.iv_food_img, "field 'mIvFoodImg'"));
    target.foodSearch =
        ((ImageView) finder.findRequiredView(source, R.id.food_search, "field 'foodSearch'"));
    target.imgMore =
        ((ImageView) finder.findRequiredView(source, R.id.img_more, "field 'imgMore'"));
    target.anchorView =
        finder.findRequiredView(source, R.id.anchor_view, "field 'anchorView'");
  }

  /**
   * Clears every field that inject set, so after ButterKnife.reset the target holds no references
   * to the inflated views.
   */
  public static void reset(ExFoodActionBarView target) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[] { target }, null, changeQuickRedirect, true,
        "2d031196c347fa8a8c20a348d1118d13", 4611686018427387904L, new Class[] { ExFoodActionBarView.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { target }, null, changeQuickRedirect,
          true, "2d031196c347fa8a8c20a348d1118d13", new Class[] { ExFoodActionBarView.class },
          Void.TYPE);
      return;
    }
    target.mRlFoodTitle = null;
    target.mTvFoodTitle = null;
    target.mIvFoodImg = null;
    target.foodSearch = null;
    target.imgMore = null;
    target.anchorView = null;
  }
}
