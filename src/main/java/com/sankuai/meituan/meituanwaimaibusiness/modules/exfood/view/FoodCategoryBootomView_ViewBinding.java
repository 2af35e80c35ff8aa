/*
 * Binds the sort button, the new button and the bottom button row of a FoodCategoryBootomView to
 * that view's fields, and wires each button's click to a method on the view. The public
 * two-argument constructor looks up each required view in source, casts it and stores it on the
 * target. It also keeps the two clickable views in its own fields so that unbind can detach their
 * listeners later. Unbind clears all of this and may run once, since a second call throws. Each
 * method first asks PatchProxy whether a replacement is registered and, if so, dispatches to it
 * instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodCategoryBootomView_ViewBinding implements Unbinder {
    /**
     * Static redirect handle that every PatchProxy check in this class receives; nothing shown
     * here assigns it.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from binding until unbind, and unbind relies on its null value to detect a second
     * call.
     */
    private FoodCategoryBootomView target;
    /**
     * Kept only so unbind can remove the click listener that was set on the sort view.
     */
    private View viewFoodCategorySort;
    private View viewFoodCategoryNew;

    @UiThread
    private FoodCategoryBootomView_ViewBinding(FoodCategoryBootomView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "2bc0a6e7e8a46b568abb39eb9a2ff751", 6917529027641081856L, new Class[]{FoodCategoryBootomView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "2bc0a6e7e8a46b568abb39eb9a2ff751", new Class[]{FoodCategoryBootomView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodCategoryBootomView_ViewBinding(final FoodCategoryBootomView target, View source) {
        // When PatchProxy reports a replacement, the call is dispatched and the method returns
        // before any lookup, which leaves target null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "0697d2499558445852f5b2e877c2e7d8", 6917529027641081856L, new Class[]{FoodCategoryBootomView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "0697d2499558445852f5b2e877c2e7d8", new Class[]{FoodCategoryBootomView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredView fails if the id is absent from source, and the message names both the
        // field and the click method so a layout mismatch can be traced.
        View view = Utils.findRequiredView(source, R.id.tv_food_category_sort, "field 'tvFoodCategorySort' and method 'editFoodCategory'");
        target.tvFoodCategorySort = Utils.castView(view, R.id.tv_food_category_sort, "field 'tvFoodCategorySort'", TextView.class);
        this.viewFoodCategorySort = view;
        // ButterKnife's debouncing listener forwards taps to doClick and drops repeat taps that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "5ee3ad22d9bc72908ef94d0e49758d7f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "5ee3ad22d9bc72908ef94d0e49758d7f", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // target is captured as final, so the click still reaches the bound view after
                // unbind nulls this.target, which is why unbind removes the listener.
                target.editFoodCategory();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_food_category_new, "field 'tvFoodCategoryNew' and method 'newFoodCategory'");
        target.tvFoodCategoryNew = Utils.castView(view2, R.id.tv_food_category_new, "field 'tvFoodCategoryNew'", TextView.class);
        this.viewFoodCategoryNew = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "2b4d4031eddffae7c8648d855539b7b1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "2b4d4031eddffae7c8648d855539b7b1", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.newFoodCategory();
            }
        });
        // The bottom row gets no listener, so unbind only nulls its field.
        target.llBtnBottomEditFoodcategory = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom_edit_foodcategory, "field 'llBtnBottomEditFoodcategory'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e3baf42df5a81a177122142ae3a7dc1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e3baf42df5a81a177122142ae3a7dc1c", new Class[0], Void.TYPE);
            return;
        }
        FoodCategoryBootomView target = this.target;
        // A null target means unbind has already run or binding was skipped by the patch path, and
        // either case throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvFoodCategorySort = null;
        target.tvFoodCategoryNew = null;
        target.llBtnBottomEditFoodcategory = null;
        // Removing the listeners drops the anonymous listeners, which hold target, so the found
        // views no longer reach the bound view through them.
        this.viewFoodCategorySort.setOnClickListener(null);
        this.viewFoodCategorySort = null;
        this.viewFoodCategoryNew.setOnClickListener(null);
        this.viewFoodCategoryNew = null;
    }
}
