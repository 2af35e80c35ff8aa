/*
 * Binds IMCouponListActivity's eight view fields from a view tree and clears them again, following
 * the ButterKnife Unbinder contract. The constructor looks up each field by its R.id under the
 * given root view. unbind sets target and every field back to null, and a second unbind then
 * throws.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class IMCouponListActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(-8152823104486340345L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are bound; it is null after unbind, which is how unbind detects a
     * repeated call.
     */
    public IMCouponListActivity target;

    /**
     * This constructor uses the window's decor view as the root, so every lookup searches the
     * whole activity window.
     */
    @UiThread
    private IMCouponListActivity_ViewBinding(IMCouponListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public IMCouponListActivity_ViewBinding(IMCouponListActivity activity, View view) {
        Object[] objArr = {activity, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "3cde6d6abbb5aadfc8b7e25c73033b31", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "3cde6d6abbb5aadfc8b7e25c73033b31");
            return;
        }
        this.target = activity;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message. mErrorPage uses findRequiredView because
        // the field is a plain View.
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRefreshView = Utils.findRequiredViewAsType(view, R.id.refreshView, "field 'mRefreshView'", PullToRefreshView.class);
        activity.mErrorPage = Utils.findRequiredView(view, R.id.errorPage, "field 'mErrorPage'");
        activity.mErrorIcon = Utils.findRequiredViewAsType(view, R.id.errorIcon, "field 'mErrorIcon'", ImageView.class);
        activity.mErrorType = Utils.findRequiredViewAsType(view, R.id.errorType, "field 'mErrorType'", TextView.class);
        activity.mErrorMsg = Utils.findRequiredViewAsType(view, R.id.errorMsg, "field 'mErrorMsg'", TextView.class);
        activity.mReloadBtn = Utils.findRequiredViewAsType(view, R.id.reload, "field 'mReloadBtn'", Button.class);
        activity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        IMCouponListActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind hit the exception above.
        this.target = null;
        activity.mRecyclerView = null;
        activity.mRefreshView = null;
        activity.mErrorPage = null;
        activity.mErrorIcon = null;
        activity.mErrorType = null;
        activity.mErrorMsg = null;
        activity.mReloadBtn = null;
        activity.mProgressBar = null;
    }
}
