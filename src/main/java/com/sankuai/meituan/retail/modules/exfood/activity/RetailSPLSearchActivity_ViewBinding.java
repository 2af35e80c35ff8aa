/*
 * Binds RetailSPLSearchActivity's search-screen views into its fields. Clicks on
 * btnReportEntryWhenList are routed to onClickReportProductWhenList, along with the clicked view.
 * Lookups run in the public constructor against a source root; the private one passes the window's
 * decor view. The report entry view is the only view kept here, so that unbind can remove its
 * listener after clearing the activity's fields. A second unbind throws, and every method first
 * offers the call to PatchProxy through changeQuickRedirect.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import pnf.this_.object.does.not.Exist;

public class RetailSPLSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RetailSPLSearchActivity target;
    /**
     * Held only so that unbind can detach the listener, which captures the activity.
     */
    private View reportEntryView;

    @UiThread
    private RetailSPLSearchActivity_ViewBinding(RetailSPLSearchActivity target) {
        // The decor view is used as the search root, so the content view must already be set or
        // the lookups throw.
        this(target, target.getWindow().getDecorView());
        // This runs after full binding and has no return, so a dispatched redirect runs in
        // addition to the binding.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "fb31796f90a4f842106b2650801f4747", 6917529027641081856L, new Class[]{RetailSPLSearchActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "fb31796f90a4f842106b2650801f4747", new Class[]{RetailSPLSearchActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailSPLSearchActivity_ViewBinding(final RetailSPLSearchActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b4eda1dca4236af14a01497558fa0135", 6917529027641081856L, new Class[]{RetailSPLSearchActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b4eda1dca4236af14a01497558fa0135", new Class[]{RetailSPLSearchActivity.class, View.class}, Void.TYPE);
            // Returning here leaves target null and nothing bound.
            return;
        }
        this.target = target;
        // Each lookup throws if the id is missing or of the wrong type, using the quoted field
        // name in its message. A lookup that fails leaves the earlier fields already set.
        target.mOperationTip = Utils.findRequiredViewAsType(source, R.id.retail_empty_operation_tip, "field 'mOperationTip'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.retail_cl_empty_view, "field 'mEmptyView'", ConstraintLayout.class);
        target.mReportTip = Utils.findRequiredViewAsType(source, R.id.retail_tv_report_tip, "field 'mReportTip'", TextView.class);
        target.mReportBtn = Utils.findRequiredViewAsType(source, R.id.retail_btn_report_product, "field 'mReportBtn'", Button.class);
        target.mNewProductBtn = Utils.findRequiredViewAsType(source, R.id.retail_btn_new_product, "field 'mNewProductBtn'", Button.class);
        target.mProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.retail_rv_search_result, "field 'mProductsRecyclerView'", RecyclerView.class);
        // Bound as a plain View, with no cast.
        target.llReportWhenList = Utils.findRequiredView(source, R.id.llReportWhenList, "field 'llReportWhenList'");
        target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.retail_spl_ptrv, "field 'mPullToRefreshView'", PullToRefreshView.class);
        target.mSearchHistoryRV = Utils.findRequiredViewAsType(source, R.id.retail_rv_spl_search_history, "field 'mSearchHistoryRV'", RecyclerView.class);
        target.mClearHistoryTV = Utils.findRequiredViewAsType(source, R.id.retail_tv_clear_search_history, "field 'mClearHistoryTV'", TextView.class);
        target.mEmptyViewFromLink = Utils.findRequiredViewAsType(source, R.id.retail_cl_empty_view_from_link, "field 'mEmptyViewFromLink'", ConstraintLayout.class);
        target.mParentView = Utils.findRequiredViewAsType(source, R.id.retail_spl_cv_parent, "field 'mParentView'", ConstraintLayout.class);
        // This view feeds no field, only the click handler, so the description names just the
        // method.
        View view = Utils.findRequiredView(source, R.id.btnReportEntryWhenList, "method 'onClickReportProductWhenList'");
        this.reportEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cb673f8ffd4a8fafa0fca2e0eb9180bb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cb673f8ffd4a8fafa0fca2e0eb9180bb", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Unlike the handlers in ExFoodListEditActivity, this one receives the clicked
                // view.
                target.onClickReportProductWhenList(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ef249bad5d72a4627b7b28e55b6c554", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ef249bad5d72a4627b7b28e55b6c554", new Class[0], Void.TYPE);
            return;
        }
        RetailSPLSearchActivity target = this.target;
        // A null target means bindings were cleared already, or never made because of a dispatched
        // constructor.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any repeat call hits the check above.
        this.target = null;
        target.mOperationTip = null;
        target.mEmptyView = null;
        target.mReportTip = null;
        target.mReportBtn = null;
        target.mNewProductBtn = null;
        target.mProductsRecyclerView = null;
        target.llReportWhenList = null;
        target.mPullToRefreshView = null;
        target.mSearchHistoryRV = null;
        target.mClearHistoryTV = null;
        target.mEmptyViewFromLink = null;
        target.mParentView = null;
        // The listener is detached before the reference is dropped, breaking the view-to-activity
        // link through the captured target.
        this.reportEntryView.setOnClickListener(null);
        this.reportEntryView = null;
    }
}
