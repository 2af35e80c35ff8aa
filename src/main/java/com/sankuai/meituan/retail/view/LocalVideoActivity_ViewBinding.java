/*
 * Binds LocalVideoActivity's list and empty views by id and clears them again, which is the work
 * ButterKnife.bind in the activity delegates to. The two-argument constructor finds both views
 * under a source view and fails if either is missing or has the wrong type. unbind releases the
 * target and may run only once.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class LocalVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the binding constructor and nulled by unbind; null means the bindings are already
     * cleared.
     */
    public LocalVideoActivity target;

    static {
        Paladin.record(-263011339630047782L);
    }

    @UiThread
    private LocalVideoActivity_ViewBinding(LocalVideoActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set;
        // the patch check below runs only after binding has happened.
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "27955803fa4b72d06e082aa9ae69b946", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "27955803fa4b72d06e082aa9ae69b946");
        }
    }

    @UiThread
    public LocalVideoActivity_ViewBinding(LocalVideoActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "022f711ec6589eb9e98714742f886041", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "022f711ec6589eb9e98714742f886041");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LocalVideoActivity target = this.target;
        // A second unbind throws here because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
