/*
 * Connects an InputRecomendPopupWindow to the views in its inflated layout. The constructor looks
 * up four views by id in the source view and stores them in the target's public fields. unbind
 * clears those fields and drops the target, so a second unbind throws.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class InputRecomendPopupWindow_ViewBinding<T extends InputRecomendPopupWindow> implements Unbinder {
    static {
        b.a("d4b6dc90ee693d9c7f68993c94dccc2d");
    }
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds the bound popup until unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public InputRecomendPopupWindow_ViewBinding(T t, View source) {
        Object[] objArr = {t, source};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "59d0b538f0356f489ca63f5e707b7ce8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "59d0b538f0356f489ca63f5e707b7ce8");
            return;
        }
        this.target = t;
        // Each lookup fails with an exception if the id is missing from the source view or, for
        // the typed lookups, has the wrong class; the quoted field name goes into that error
        // message.
        t.mRecommendList = Utils.findRequiredViewAsType(source, R.id.recommend_list, "field 'mRecommendList'", RecyclerView.class);
        t.mEmptyView = Utils.findRequiredView(source, R.id.recommend_empty_view, "field 'mEmptyView'");
        t.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
        t.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0b1289b9da3306a5a50aae4ec452ab6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0b1289b9da3306a5a50aae4ec452ab6a");
            return;
        }
        T t = this.target;
        // A null target means unbind has already run once, so a repeated call fails here instead
        // of silently doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRecommendList = null;
        t.mEmptyView = null;
        t.tvEmptyTip = null;
        t.tvConfirm = null;
        // Dropping the target releases the popup and marks the binding as cleared for the check
        // above.
        this.target = null;
    }
}
