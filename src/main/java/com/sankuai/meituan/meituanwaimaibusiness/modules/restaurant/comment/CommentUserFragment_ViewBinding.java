/*
 * Binds a CommentUserFragment's tab strip and pager to views found under a given root view, and
 * later clears them. The constructor finds the R.id.tab view as a PageTab and the R.id.viewpager
 * view as a ViewPager and writes them straight into the fragment's fields. unbind nulls both
 * fields and drops the fragment reference, so a binding can be released only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.tab.PageTab;

public class CommentUserFragment_ViewBinding<T extends CommentUserFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only between construction and unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    static {
        PaladinResolver.register("5750c5447d65792b7fc32e14bf9fb46e");
    }

    @UiThread
    public CommentUserFragment_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the patch runs instead and the
        // lookups below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d061dffda880ac31eafeae5ee88bb9c6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d061dffda880ac31eafeae5ee88bb9c6");
            return;
        }
        this.target = target;
        // Throws if the view is absent or of the wrong type; the quoted field name goes into that
        // error message.
        target.mPageTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mPageTab'", PageTab.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed84363588a1af96bddf0eb7be80b0bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed84363588a1af96bddf0eb7be80b0bc");
            return;
        }
        T t = this.target;
        if (t != null) {
            t.mPageTab = null;
            t.mViewPager = null;
            this.target = null;
            return;
        }
        // Reached on a second unbind, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
