/*
 * Binds three views of InfoImproveActivity (its RecyclerView, its empty-state view and its
 * pull-to-refresh container) by looking them up by id under a root view and writing them into the
 * activity's fields, and unbind() later nulls those fields. The two-argument constructor does the
 * lookups, and the one-argument constructor delegates to it with the window's decor view. target
 * records the bound activity so that unbind() can succeed only once. Each method also asks
 * PatchProxy whether a patch is installed and, if so, dispatches to it.
 */
package com.sankuai.meituan.retail.modules.exfood.improve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import pnf.this_.object.does.not.Exist;

public class InfoImproveActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were filled; it is null once unbind() has run, which is how a second
     * unbind() is detected.
     */
    private InfoImproveActivity target;

    @UiThread
    private InfoImproveActivity_ViewBinding(InfoImproveActivity infoImproveActivity) {
        // Using the decor view as root makes the id lookups search the whole window, so the views
        // may sit anywhere in the activity's hierarchy.
        this(infoImproveActivity, infoImproveActivity.getWindow().getDecorView());
        // This check runs after the delegated constructor has already bound the views and has no
        // return, so a patch here adds to the binding rather than replacing it.
        if (PatchProxy.isSupport(new Object[]{infoImproveActivity}, this, changeQuickRedirect, false, "ed6bc518af651605c5f147fca83718cc", 6917529027641081856L, new Class[]{InfoImproveActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoImproveActivity}, this, changeQuickRedirect, false, "ed6bc518af651605c5f147fca83718cc", new Class[]{InfoImproveActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public InfoImproveActivity_ViewBinding(InfoImproveActivity infoImproveActivity, View view) {
        // When a patch takes over, the method returns before target and the fields are set.
        if (PatchProxy.isSupport(new Object[]{infoImproveActivity, view}, this, changeQuickRedirect, false, "bb7df3c46410609ea0cf206d46e96dc1", 6917529027641081856L, new Class[]{InfoImproveActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoImproveActivity, view}, this, changeQuickRedirect, false, "bb7df3c46410609ea0cf206d46e96dc1", new Class[]{InfoImproveActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = infoImproveActivity;
        // Utils.findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // absent under view, and the cast to RecyclerView is checked as well.
        infoImproveActivity.recycleView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        infoImproveActivity.emptyView = Utils.findRequiredView(view, R.id.tv_empty, "field 'emptyView'");
        infoImproveActivity.mPullToRefreshView = Utils.findRequiredViewAsType(view, R.id.refresh_view, "field 'mPullToRefreshView'", PullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdb38a3b5c0618d28d57b3e9bcd62db0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdb38a3b5c0618d28d57b3e9bcd62db0", new Class[0], Void.TYPE);
            return;
        }
        InfoImproveActivity infoImproveActivity = this.target;
        if (infoImproveActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind() hits the check above and
        // throws.
        this.target = null;
        infoImproveActivity.recycleView = null;
        infoImproveActivity.emptyView = null;
        infoImproveActivity.mPullToRefreshView = null;
    }
}
