/*
 * Binds the views of the logistics fee fragment's layout to its fields and sends clicks on four of
 * those views to the fragment's handler methods. The constructor looks up each view by id in
 * source and assigns it to the target's field. It also keeps each clickable view in its own field
 * so that unbind can detach the listener. unbind may follow construction only once: it nulls every
 * bound field, clears the four listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogisticsFeeZbFragment_ViewBinding<T extends LogisticsFeeZbFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound; it becomes null after unbind, and unbind checks for that null to
     * detect a repeated call.
     */
    public T target;
    /**
     * These four clickable views are held here as well as on the fragment, because two of them
     * have no fragment field and unbind must reach every one to remove its listener.
     */
    public View activityLayoutView;
    public View commitFeeView;
    public View additionalFeeHelpView;
    public View compensateFeeLayoutView;

    static {
        com.meituan.android.paladin.b.a("9e42113939321a5b6b88a57c816cb4fe");
    }

    @UiThread
    public LogisticsFeeZbFragment_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call goes to accessDispatch
        // and none of the bindings below are made.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9406ec2fb5d01c8603d8d7d6eb4a6448", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9406ec2fb5d01c8603d8d7d6eb4a6448");
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails if the id is absent from source or if the view is not a
        // TextView; the quoted text names the field in that failure.
        target.mBaseLogisticsFee = Utils.findRequiredViewAsType(source, R.id.base_logistics_fee, "field 'mBaseLogisticsFee'", TextView.class);
        target.mCompensateFee = Utils.findRequiredViewAsType(source, R.id.compensate_fee, "field 'mCompensateFee'", TextView.class);
        target.mCompensateFeeArrow = Utils.findRequiredView(source, R.id.compensate_fee_arrow, "field 'mCompensateFeeArrow'");
        target.mActivityFee = Utils.findRequiredViewAsType(source, R.id.activity_fee, "field 'mActivityFee'", TextView.class);
        target.mActivityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'mActivityName'", TextView.class);
        target.mActivityFeeArrow = Utils.findRequiredView(source, R.id.activity_fee_arrow, "field 'mActivityFeeArrow'");
        target.mActivityDivider = Utils.findRequiredView(source, R.id.activity_divider, "field 'mActivityDivider'");
        // This view both fills mActivityLayout and receives a click listener, so the same
        // reference is also stored in activityLayoutView for unbind.
        View findRequiredView = Utils.findRequiredView(source, R.id.activity_layout, "field 'mActivityLayout' and method 'onClickActivityLayout'");
        target.mActivityLayout = findRequiredView;
        this.activityLayoutView = findRequiredView;
        // DebouncingOnClickListener sends clicks to doClick and suppresses rapid repeats; this
        // handler takes no argument, so the clicked view is not passed on.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                target.onClickActivityLayout();
            }
        });
        target.mAdditionalFee = Utils.findRequiredViewAsType(source, R.id.additional_fee, "field 'mAdditionalFee'", TextView.class);
        target.mAdditionalFeeLayout = Utils.findRequiredView(source, R.id.additional_fee_layout, "field 'mAdditionalFeeLayout'");
        target.mTipFee = Utils.findRequiredViewAsType(source, R.id.tip_fee, "field 'mTipFee'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mFeeTotal = Utils.findRequiredViewAsType(source, R.id.fee_total, "field 'mFeeTotal'", TextView.class);
        target.mFeeCoupon = Utils.findRequiredViewAsType(source, R.id.fee_coupon, "field 'mFeeCoupon'", TextView.class);
        target.mTotalRealFee = Utils.findRequiredViewAsType(source, R.id.total_real_fee, "field 'mTotalRealFee'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(source, R.id.commit_fee, "field 'mCommitFee' and method 'onClickCommitFee'");
        // commit_fee is found as a plain View and then cast with castView, which fails if the view
        // is not a Button.
        target.mCommitFee = Utils.castView(findRequiredView2, R.id.commit_fee, "field 'mCommitFee'", Button.class);
        this.commitFeeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                // Unlike the activity layout handler, this one receives the clicked view.
                target.onClickCommitFee(view);
            }
        });
        // This view is bound only for its click, with no fragment field, so this binding holds the
        // only reference to it here.
        View findRequiredView3 = Utils.findRequiredView(source, R.id.additional_fee_help, "method 'onClickAdditionalFeeHelp'");
        this.additionalFeeHelpView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                target.onClickAdditionalFeeHelp(view);
            }
        });
        // Click-only as well; compensate_fee_layout differs from compensate_fee and
        // compensate_fee_arrow, which are bound above as display fields.
        View findRequiredView4 = Utils.findRequiredView(source, R.id.compensate_fee_layout, "method 'onClickCompensateFeeLayout'");
        this.compensateFeeLayoutView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                target.onClickCompensateFeeLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for unbind, accessDispatch runs instead and no field
        // is cleared.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b9f0a21ad4882126c36da3a22a969ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b9f0a21ad4882126c36da3a22a969ae");
            return;
        }
        T t = this.target;
        // A second unbind reaches this point with target already null and fails instead of
        // clearing the fields again.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this point the fragment must not read these fields, because each one becomes null.
        t.mBaseLogisticsFee = null;
        t.mCompensateFee = null;
        t.mCompensateFeeArrow = null;
        t.mActivityFee = null;
        t.mActivityName = null;
        t.mActivityFeeArrow = null;
        t.mActivityDivider = null;
        t.mActivityLayout = null;
        t.mAdditionalFee = null;
        t.mAdditionalFeeLayout = null;
        t.mTipFee = null;
        t.mRecycleView = null;
        t.mFeeTotal = null;
        t.mFeeCoupon = null;
        t.mTotalRealFee = null;
        t.mCommitFee = null;
        // Each anonymous listener captures target, so removing it from the view stops the view
        // from keeping the fragment reachable.
        this.activityLayoutView.setOnClickListener(null);
        this.activityLayoutView = null;
        this.commitFeeView.setOnClickListener(null);
        this.commitFeeView = null;
        this.additionalFeeHelpView.setOnClickListener(null);
        this.additionalFeeHelpView = null;
        this.compensateFeeLayoutView.setOnClickListener(null);
        this.compensateFeeLayoutView = null;
        // target is cleared last because its null state is what marks this binding as already
        // unbound.
        this.target = null;
    }
}
