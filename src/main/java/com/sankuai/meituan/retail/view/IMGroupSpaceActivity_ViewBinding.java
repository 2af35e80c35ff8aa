/*
 * Binds an IMGroupSpaceActivity to its layout. The public constructor stores the refresh container
 * and the list into the activity's fields and routes clicks on the logout view to logoutGroup. It
 * keeps that view so unbind can detach the listener. unbind may run only once, and it clears the
 * activity's two view fields and the listener.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class IMGroupSpaceActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IMGroupSpaceActivity target;
    public View logoutView;

    static {
        Paladin.record(-3992611861456682222L);
    }

    @UiThread
    private IMGroupSpaceActivity_ViewBinding(IMGroupSpaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMGroupSpaceActivity_ViewBinding(final IMGroupSpaceActivity target, View source) {
        // When a patch is registered through changeQuickRedirect, PatchProxy routes the call to it
        // and none of the views are bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "c5f562f8ce59aeb0efd8e0d08179400b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "c5f562f8ce59aeb0efd8e0d08179400b");
            return;
        }
        this.target = target;

        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRefreshView'", PullToRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // Only the listener is bound here; logoutView is kept on this object, not on the activity.
        view = Utils.findRequiredView(source, R.id.logout, "method 'logoutGroup'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                // The clicked view is passed through to match logoutGroup's View parameter.
                target.logoutGroup(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IMGroupSpaceActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshView = null;
        target.mRecyclerView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
