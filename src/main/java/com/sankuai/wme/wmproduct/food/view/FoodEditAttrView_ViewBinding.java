/*
 * Binds a FoodEditAttrView to its layout. The constructor finds the edit label, the empty-state
 * layout and the attribute display view by id, stores them in the target's fields, and routes
 * clicks on the edit label to onClickAttr. unbind clears those fields and the listener, and throws
 * if the binding was already cleared.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodEditAttrView_ViewBinding<T extends FoodEditAttrView> implements Unbinder {
    /**
     * Static hook: when PatchProxy.isSupport finds a replacement for a method, accessDispatch runs
     * it and the original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Kept so unbind can detach the listener from the edit label.
     */
    private View clickedView;

    static {
        b.a("9c5eb9eff2ee613a230989969ab8e723");
    }

    @UiThread
    public FoodEditAttrView_ViewBinding(T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a319ae83948b2e228d52bb6be482ce38", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a319ae83948b2e228d52bb6be482ce38");
            return;
        }
        this.target = target;
        // The edit label is fetched once as a View, so the same instance is cast into tvEditAttr
        // and given the click listener. The text names both the field and the method for the error
        // thrown when the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_edit_attr, "field 'tvEditAttr' and method 'onClickAttr'");
        target.tvEditAttr = Utils.castView(view, R.id.tv_edit_attr, "field 'tvEditAttr'", TextView.class);
        clickedView = view;
        // The debouncing listener turns rapid repeated taps into a single onClickAttr call.
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Object[] args = {v};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "79456d558f424586344ee897eae027bd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "79456d558f424586344ee897eae027bd");
                    return;
                }
                target.onClickAttr();
            }
        });
        target.llEmputyAttr = Utils.findRequiredViewAsType(source, R.id.ll_emputy_attr, "field 'llEmputyAttr'", LinearLayout.class);
        // Throws if the id is absent or the view is not a FoodAttributeShowView.
        target.mLlAttrView = Utils.findRequiredViewAsType(source, R.id.ll_attr_view, "field 'mLlAttrView'", FoodAttributeShowView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "89d1c01910def7bc9d10e5d0e6112d7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "89d1c01910def7bc9d10e5d0e6112d7e");
            return;
        }
        T target = this.target;
        // Reached by a second unbind call, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvEditAttr = null;
            target.llEmputyAttr = null;
            target.mLlAttrView = null;
            // Removing the listener keeps later taps from reaching onClickAttr after unbinding.
            clickedView.setOnClickListener(null);
            clickedView = null;
            this.target = null;
        }
    }
}
