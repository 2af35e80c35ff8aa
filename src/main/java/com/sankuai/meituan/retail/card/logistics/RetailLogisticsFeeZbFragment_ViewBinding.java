/*
 * Connects the fee detail fragment's layout to its fields and click handlers. Sixteen view fields
 * are filled from the given root, and four views get debounced listeners that call
 * onClickActivityLayout, onClickCommitFee, onClickAdditionalFeeHelp and
 * onClickCompensateFeeLayout. Each clickable view is kept on this binding so unbind can remove its
 * listener, including the two views that have no fragment field. unbind then nulls every field and
 * throws if called again.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class RetailLogisticsFeeZbFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailLogisticsFeeZbFragment target;
    /**
     * These four views hold the listeners. additionalFeeHelpView and compensateFeeLayoutView are
     * referenced only here, so unbind can reach them only through these fields.
     */
    public View activityLayoutView;
    public View commitFeeView;
    public View additionalFeeHelpView;
    public View compensateFeeLayoutView;

    static {
        Paladin.record(-1704454244401780633L);
    }

    @UiThread
    public RetailLogisticsFeeZbFragment_ViewBinding(final RetailLogisticsFeeZbFragment retailLogisticsFeeZbFragment, View view) {
        Object[] objArr = {retailLogisticsFeeZbFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes over, the binding returns early with no view bound and target left
        // null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35f413702045901b29fb21b6318a3965", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35f413702045901b29fb21b6318a3965");
            return;
        }
        this.target = retailLogisticsFeeZbFragment;
        // Text fields are looked up with a TextView check, while the arrow, divider and layout
        // views are plain View lookups.
        retailLogisticsFeeZbFragment.mBaseLogisticsFee = Utils.findRequiredViewAsType(view, R.id.base_logistics_fee, "field 'mBaseLogisticsFee'", TextView.class);
        retailLogisticsFeeZbFragment.mCompensateFee = Utils.findRequiredViewAsType(view, R.id.compensate_fee, "field 'mCompensateFee'", TextView.class);
        retailLogisticsFeeZbFragment.mCompensateFeeArrow = Utils.findRequiredView(view, R.id.compensate_fee_arrow, "field 'mCompensateFeeArrow'");
        retailLogisticsFeeZbFragment.mActivityFee = Utils.findRequiredViewAsType(view, R.id.activity_fee, "field 'mActivityFee'", TextView.class);
        retailLogisticsFeeZbFragment.mActivityName = Utils.findRequiredViewAsType(view, R.id.activity_name, "field 'mActivityName'", TextView.class);
        retailLogisticsFeeZbFragment.mActivityFeeArrow = Utils.findRequiredView(view, R.id.activity_fee_arrow, "field 'mActivityFeeArrow'");
        retailLogisticsFeeZbFragment.mActivityDivider = Utils.findRequiredView(view, R.id.activity_divider, "field 'mActivityDivider'");
        // mActivityLayout is both a field and a click target and receives the uncast View
        // directly, while activityLayoutView keeps the same view for unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.activity_layout, "field 'mActivityLayout' and method 'onClickActivityLayout'");
        retailLogisticsFeeZbFragment.mActivityLayout = findRequiredView;
        this.activityLayoutView = findRequiredView;
        // Each anonymous listener captures the fragment and is debounced, so a double tap calls
        // its handler once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            /**
             * 具体子类实现doClick方法，设置点击事件。
             */
            @Override
            public final void doClick(View view) {
                // onClickActivityLayout takes no argument, so the clicked view is dropped here.
                retailLogisticsFeeZbFragment.onClickActivityLayout();
            }
        });
        retailLogisticsFeeZbFragment.mAdditionalFee = Utils.findRequiredViewAsType(view, R.id.additional_fee, "field 'mAdditionalFee'", TextView.class);
        retailLogisticsFeeZbFragment.mAdditionalFeeLayout = Utils.findRequiredView(view, R.id.additional_fee_layout, "field 'mAdditionalFeeLayout'");
        retailLogisticsFeeZbFragment.mTipFee = Utils.findRequiredViewAsType(view, R.id.tip_fee, "field 'mTipFee'", TextView.class);
        // mRecycleView must be a RecyclerView, or the typed lookup fails at bind time.
        retailLogisticsFeeZbFragment.mRecycleView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        retailLogisticsFeeZbFragment.mFeeTotal = Utils.findRequiredViewAsType(view, R.id.fee_total, "field 'mFeeTotal'", TextView.class);
        retailLogisticsFeeZbFragment.mFeeCoupon = Utils.findRequiredViewAsType(view, R.id.fee_coupon, "field 'mFeeCoupon'", TextView.class);
        retailLogisticsFeeZbFragment.mTotalRealFee = Utils.findRequiredViewAsType(view, R.id.total_real_fee, "field 'mTotalRealFee'", TextView.class);
        // commit_fee is cast to Button for mCommitFee. Unlike the activity and compensate
        // handlers, its handler receives the clicked view.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.commit_fee, "field 'mCommitFee' and method 'onClickCommitFee'");
        retailLogisticsFeeZbFragment.mCommitFee = Utils.castView(findRequiredView2, R.id.commit_fee, "field 'mCommitFee'", Button.class);
        this.commitFeeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            /**
             * 具体子类实现doClick方法，设置点击事件。
             */
            @Override
            public final void doClick(View view) {
                retailLogisticsFeeZbFragment.onClickCommitFee(view);
            }
        });
        // The description names only the method because this view backs no fragment field; a
        // missing id still fails here.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.additional_fee_help, "method 'onClickAdditionalFeeHelp'");
        this.additionalFeeHelpView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            /**
             * 具体子类实现doClick方法，设置点击事件。
             */
            @Override
            public final void doClick(View view) {
                retailLogisticsFeeZbFragment.onClickAdditionalFeeHelp(view);
            }
        });
        // Like the help view, compensate_fee_layout is bound only for its click; mCompensateFee
        // and mCompensateFeeArrow are separate views.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.compensate_fee_layout, "method 'onClickCompensateFeeLayout'");
        this.compensateFeeLayoutView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            /**
             * 具体子类实现doClick方法，设置点击事件。
             */
            @Override
            public final void doClick(View view) {
                retailLogisticsFeeZbFragment.onClickCompensateFeeLayout();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailLogisticsFeeZbFragment retailLogisticsFeeZbFragment = this.target;
        // A null target means the bindings were already cleared or the constructor skipped them,
        // and both cases end in the exception.
        if (retailLogisticsFeeZbFragment != null) {
            // target is cleared first, so any later unbind sees the cleared state.
            this.target = null;
            retailLogisticsFeeZbFragment.mBaseLogisticsFee = null;
            retailLogisticsFeeZbFragment.mCompensateFee = null;
            retailLogisticsFeeZbFragment.mCompensateFeeArrow = null;
            retailLogisticsFeeZbFragment.mActivityFee = null;
            retailLogisticsFeeZbFragment.mActivityName = null;
            retailLogisticsFeeZbFragment.mActivityFeeArrow = null;
            retailLogisticsFeeZbFragment.mActivityDivider = null;
            retailLogisticsFeeZbFragment.mActivityLayout = null;
            retailLogisticsFeeZbFragment.mAdditionalFee = null;
            retailLogisticsFeeZbFragment.mAdditionalFeeLayout = null;
            retailLogisticsFeeZbFragment.mTipFee = null;
            retailLogisticsFeeZbFragment.mRecycleView = null;
            retailLogisticsFeeZbFragment.mFeeTotal = null;
            retailLogisticsFeeZbFragment.mFeeCoupon = null;
            retailLogisticsFeeZbFragment.mTotalRealFee = null;
            retailLogisticsFeeZbFragment.mCommitFee = null;
            // The four listener views are detached before their references are dropped, since each
            // listener holds the fragment and would keep it reachable from the view.
            this.activityLayoutView.setOnClickListener(null);
            this.activityLayoutView = null;
            this.commitFeeView.setOnClickListener(null);
            this.commitFeeView = null;
            this.additionalFeeHelpView.setOnClickListener(null);
            this.additionalFeeHelpView = null;
            this.compensateFeeLayoutView.setOnClickListener(null);
            this.compensateFeeLayoutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
