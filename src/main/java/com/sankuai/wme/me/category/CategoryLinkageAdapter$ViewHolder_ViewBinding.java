/*
 * Binds one category-list row: the constructor stores the row's TextView and its selection-flag
 * view into the holder's fields, and unbind clears them and marks the binder spent, so a second
 * unbind throws IllegalStateException.
 */
package com.sankuai.wme.me.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CategoryLinkageAdapter$ViewHolder_ViewBinding<T extends CategoryLinkageAdapter.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    /**
     * Runs on the main thread; a missing id, or a tv_linkage view that is not a TextView, throws
     * with the quoted field name in the message. mViewSelectFlag accepts any View, since the
     * adapter only changes its visibility.
     */
    @UiThread
    public CategoryLinkageAdapter$ViewHolder_ViewBinding(T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3deb97b8944375ef1db36d6478b04df9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3deb97b8944375ef1db36d6478b04df9");
            return;
        }
        this.target = target;
        target.mTvLinkage = Utils.findRequiredViewAsType(source, R.id.tv_linkage, "field 'mTvLinkage'", TextView.class);
        target.mViewSelectFlag = Utils.findRequiredView(source, R.id.view_select_flag, "field 'mViewSelectFlag'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fc264e7469156ae281fe183211c12f60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fc264e7469156ae281fe183211c12f60");
            return;
        }
        // A null target means an earlier unbind already ran, so control reaches the throw.
        T target = this.target;
        if (target != null) {
            target.mTvLinkage = null;
            target.mViewSelectFlag = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
