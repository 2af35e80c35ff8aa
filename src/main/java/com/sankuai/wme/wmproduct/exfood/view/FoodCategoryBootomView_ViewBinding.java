/*
 * Connects FoodCategoryBootomView's fields and click methods to views in its inflated layout, as
 * ButterKnife.bind uses it. The constructor looks up each required view, stores the two text views
 * and the bottom layout on the target, and keeps its own references to the two clickable views.
 * unbind uses those references to detach the listeners, clears the target's fields, and may run
 * only once.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodCategoryBootomView_ViewBinding<T extends FoodCategoryBootomView> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View sortView;

    private View newView;

    static {
        PaladinResolver.register("6ac30dc5bff72a999a2b6b74663a50be");
    }

    @UiThread
    public FoodCategoryBootomView_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "c9b8a7d4c852e897ee17f2ae047bc692", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "c9b8a7d4c852e897ee17f2ae047bc692");
            return;
        }
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method for that error; castView then checks that the view is a
        // TextView.
        View view2 = Utils.findRequiredView(source, R.id.tv_food_category_sort, "field 'tvFoodCategorySort' and method 'editFoodCategory'");
        target.tvFoodCategorySort = Utils.castView(view2, R.id.tv_food_category_sort, "field 'tvFoodCategorySort'", TextView.class);
        this.sortView = view2;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not open the editor twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view3) {
                // A present patch handles the click in place of editFoodCategory; the else branch
                // makes an early return unnecessary.
                if (PatchProxy.isSupport(new Object[]{view3}, this, patchRedirect, false, "77544a21bd0de663953687bc56dca76c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view3}, this, patchRedirect, false, "77544a21bd0de663953687bc56dca76c");
                } else {
                    target.editFoodCategory();
                }
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_food_category_new, "field 'tvFoodCategoryNew' and method 'newFoodCategory'");
        target.tvFoodCategoryNew = Utils.castView(view3, R.id.tv_food_category_new, "field 'tvFoodCategoryNew'", TextView.class);
        this.newView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view4) {
                if (PatchProxy.isSupport(new Object[]{view4}, this, patchRedirect, false, "af843c8e20fd52776310c6b1d7b77a64", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view4}, this, patchRedirect, false, "af843c8e20fd52776310c6b1d7b77a64");
                } else {
                    target.newFoodCategory();
                }
            }
        });
        // The bottom layout is bound as a field only and gets no listener, so unbind has nothing
        // to detach for it.
        target.llBtnBottomEditFoodcategory = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom_edit_foodcategory, "field 'llBtnBottomEditFoodcategory'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a51829eaf90b763fd413f4c64c85e01e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a51829eaf90b763fd413f4c64c85e01e");
            return;
        }
        T t = this.target;
        // A second unbind throws IllegalStateException before touching the already nulled
        // references.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvFoodCategorySort = null;
        t.tvFoodCategoryNew = null;
        t.llBtnBottomEditFoodcategory = null;
        // Removing the listeners stops the views from calling into a target whose fields have been
        // cleared.
        this.sortView.setOnClickListener(null);
        this.sortView = null;
        this.newView.setOnClickListener(null);
        this.newView = null;
        this.target = null;
    }

}
