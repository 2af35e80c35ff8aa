/*
 * Wires the category-choosing activity's views to its fields, and both of its buttons to its
 * onClick, in the form ButterKnife.bind expects. The constructor looks each view up under a root
 * and fails fast if a view is missing or has the wrong type. It keeps the button views so unbind
 * can detach their listeners. unbind clears the activity's fields and listeners and can run only
 * once per binding.
 */
package com.sankuai.meituan.retail.modules.exfood.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.MaxHightRecyclerView;

public class ExFoodCategoryChoseDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1438164643583575083L);
    }

    public ExFoodCategoryChoseDialog target;

    public View positiveView;
    public View negativeView;

    /**
     * Uses the window's decor view as the root for all lookups.
     */
    @UiThread
    private ExFoodCategoryChoseDialog_ViewBinding(ExFoodCategoryChoseDialog target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "b61815cbbcc260ccddb29a3034145e79", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "b61815cbbcc260ccddb29a3034145e79");
            return;
        }
    }

    @UiThread
    public ExFoodCategoryChoseDialog_ViewBinding(final ExFoodCategoryChoseDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "f3f7361eaee3e13483635495f01147ac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "f3f7361eaee3e13483635495f01147ac");
            return;
        }
        this.target = target;

        // findRequiredView throws with the quoted field name when the id is absent from the
        // layout, and castView throws the same way when the type does not match.
        target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category_data, "field 'rlCategory'", MaxHightRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onClick'");
        target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
        // The raw view is kept so unbind can remove its listener later.
        positiveView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap cannot run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onClick'");
        target.tvNegative = Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
        negativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExFoodCategoryChoseDialog target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlCategory = null;
        target.tvPositive = null;
        target.tvNegative = null;

        // Removing the listeners drops the views' hold on the activity through the anonymous
        // listener classes.
        positiveView.setOnClickListener(null);
        positiveView = null;
        negativeView.setOnClickListener(null);
        negativeView = null;
    }
}
