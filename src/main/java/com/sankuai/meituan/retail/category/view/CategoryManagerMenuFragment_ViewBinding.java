/*
 * Connects the fragment's views to its fields and click methods. The constructor finds the three
 * views by id in the inflated layout, stores the two TextViews into the fragment, and installs
 * debouncing listeners that call the matching click methods. It keeps its own references to the
 * views so unbind can remove those listeners and clear both sides; a second unbind throws.
 */
package com.sankuai.meituan.retail.category.view;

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

public class CategoryManagerMenuFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5696523979886143191L);
    }

    /**
     * Set to null by unbind, which uses that as the sign that bindings were already cleared.
     */
    public CategoryManagerMenuFragment target;

    public View sortView;
    public View templateView;
    public View rootView;

    @UiThread
    public CategoryManagerMenuFragment_ViewBinding(final CategoryManagerMenuFragment target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = CategoryManagerMenuFragment_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, it runs instead and no views
        // are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "70299ef0d9e9aeef74b7f0bd0cf31cd0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "70299ef0d9e9aeef74b7f0bd0cf31cd0");
            return;
        }
        this.target = target;

        View view;
        // The text describes the field and method, and findRequiredView puts it in the error it
        // throws if the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTextViewSort' and method 'clickSortItem'");
        // castView checks that the found view is a TextView before it is stored in the fragment
        // field.
        target.mTextViewSort = Utils.castView(view, R.id.tv_sort, "field 'mTextViewSort'", TextView.class);
        sortView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap triggers
        // clickSortItem only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                // Uses the final constructor parameter, not the field, so it still calls the
                // fragment after unbind clears this.target.
                target.clickSortItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_template, "field 'mTextViewTemplate' and method 'clickTemplateItem'");
        target.mTextViewTemplate = Utils.castView(view, R.id.tv_template, "field 'mTextViewTemplate'", TextView.class);
        templateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.clickTemplateItem();
            }
        });
        // The root has no field, only a click method, so only the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_root, "method 'clickOtherArea'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.clickOtherArea();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CategoryManagerMenuFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextViewSort = null;
        target.mTextViewTemplate = null;

        // Clearing listeners stops these views from holding references to the fragment after
        // unbinding.
        sortView.setOnClickListener(null);
        sortView = null;
        templateView.setOnClickListener(null);
        templateView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
