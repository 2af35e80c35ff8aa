/*
 * Connects RetailSPLSearchActivity to the views of its search layout and releases them through
 * Butter Knife's Unbinder. The two-argument constructor finds each required view under a root and
 * stores it in an activity field. It also puts a debounced listener on the report entry button
 * that forwards clicks to onClickReportProductWhenList. The private constructor passes the
 * window's decor view as root. unbind nulls those fields and removes the listener, and only one
 * call is allowed.
 */
package com.sankuai.meituan.retail.view;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RetailSPLSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity so unbind can clear its fields. It stays null if the constructor
     * returned early through PatchProxy.
     */
    public RetailSPLSearchActivity target;
    /**
     * The one view given a listener here, remembered so unbind can detach it.
     */
    public View reportEntryView;

    static {
        Paladin.record(-610085107998231290L);
    }

    @UiThread
    private RetailSPLSearchActivity_ViewBinding(RetailSPLSearchActivity target) {
        // Binding through the two-argument constructor completes first, so the redirect check
        // after it can only act once the fields are already set.
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a697dda05ee6bc19f6bce8b9ea9c7dfc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a697dda05ee6bc19f6bce8b9ea9c7dfc");
            return;
        }
    }

    @UiThread
    public RetailSPLSearchActivity_ViewBinding(final RetailSPLSearchActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy finds a redirect for this constructor, accessDispatch runs it and the
        // early return skips every lookup below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3678c4ed3604eddc2e669527645fab4b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3678c4ed3604eddc2e669527645fab4b");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is not found under
        // source or the view has another class. The string identifies the field in that error.
        target.mOperationTip = Utils.findRequiredViewAsType(source, R.id.retail_empty_operation_tip, "field 'mOperationTip'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.retail_cl_empty_view, "field 'mEmptyView'", ConstraintLayout.class);
        target.mReportTip = Utils.findRequiredViewAsType(source, R.id.retail_tv_report_tip, "field 'mReportTip'", TextView.class);
        target.mReportBtn = Utils.findRequiredViewAsType(source, R.id.retail_btn_report_product, "field 'mReportBtn'", Button.class);
        target.mNewProductBtn = Utils.findRequiredViewAsType(source, R.id.retail_btn_new_product, "field 'mNewProductBtn'", Button.class);
        target.mProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.retail_rv_search_result, "field 'mProductsRecyclerView'", RecyclerView.class);
        // Looked up without a class, so the field gets an untyped View and no cast is checked.
        target.llReportWhenList = Utils.findRequiredView(source, R.id.llReportWhenList, "field 'llReportWhenList'");
        target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.retail_spl_ptrv, "field 'mPullToRefreshView'", PullToRefreshView.class);
        target.mSearchHistoryRV = Utils.findRequiredViewAsType(source, R.id.retail_rv_spl_search_history, "field 'mSearchHistoryRV'", RecyclerView.class);
        target.mClearHistoryTV = Utils.findRequiredViewAsType(source, R.id.retail_tv_clear_search_history, "field 'mClearHistoryTV'", TextView.class);
        target.mEmptyViewFromLink = Utils.findRequiredViewAsType(source, R.id.retail_cl_empty_view_from_link, "field 'mEmptyViewFromLink'", ConstraintLayout.class);
        target.mParentView = Utils.findRequiredViewAsType(source, R.id.retail_spl_cv_parent, "field 'mParentView'", ConstraintLayout.class);
        // The description names a method because this view is looked up only to receive the click
        // handler, not to fill a field.
        View view = Utils.findRequiredView(source, R.id.btnReportEntryWhenList, "method 'onClickReportProductWhenList'");
        this.reportEntryView = view;
        // The debouncing listener ignores a click that comes while an earlier one is still
        // pending, and routes accepted clicks to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                // Uses the final constructor parameter, so this listener holds a reference to the
                // activity until it is removed in unbind.
                target.onClickReportProductWhenList(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailSPLSearchActivity target = this.target;
        // Reached on a second unbind, or when the constructor's redirect left target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        // Removing the listener drops the handler's captured activity reference. The field is then
        // cleared so the view is not retained either.
        this.reportEntryView.setOnClickListener(null);
        this.reportEntryView = null;
    }
}
