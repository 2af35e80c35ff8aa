/*
 * Fills the item view's tvTitle and subRecycler fields from the views with ids tv_title and
 * sub_recycler, and nulls both fields on unbind. FoodLabelMultiChoiceItemView reaches this class
 * through ButterKnife.bind, passing itself as both the target and the view to search.
 */
package com.sankuai.wme.label.input.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelMultiChoiceItemView_ViewBinding<T extends FoodLabelMultiChoiceItemView> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        PaladinResolver.register("e75bce8f97866e3364b1dbee3ba5c992");
    }

    /**
     * When PatchProxy.isSupport reports a replacement for this constructor, the call is handed to
     * PatchProxy.accessDispatch and neither field is looked up.
     */
    @UiThread
    public FoodLabelMultiChoiceItemView_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "959ca98cd6ec019954a9ad6fe356005c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "959ca98cd6ec019954a9ad6fe356005c");
            return;
        }
        this.target = t;
        // Each lookup throws if its id is absent from the inflated layout. The field names given
        // in quotes are only used in that exception's message.
        t.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        t.subRecycler = Utils.findRequiredViewAsType(view, R.id.sub_recycler, "field 'subRecycler'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "956d961f6102c13341fee25f18d8ac28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "956d961f6102c13341fee25f18d8ac28");
            return;
        }
        T t = this.target;
        // A second unbind throws, because the first one set target to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvTitle = null;
        t.subRecycler = null;
        // Clearing target after both fields marks this binder as spent, so the check above rejects
        // any further unbind.
        this.target = null;
    }
}
