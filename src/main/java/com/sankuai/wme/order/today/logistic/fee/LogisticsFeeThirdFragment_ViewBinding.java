/*
 * Binds the views of LogisticsFeeThirdFragment in Butter Knife's Unbinder form. The constructor
 * looks up each required view by id, stores it in a field of the target fragment and routes clicks
 * on commit_fee to onClickCommitFee through a debouncing listener. unbind reverses all of this,
 * clearing the fragment's fields, detaching the click listener and dropping the target, and it may
 * run only once per binding.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class LogisticsFeeThirdFragment_ViewBinding<T extends LogisticsFeeThirdFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Kept only so unbind can remove the click listener from the commit_fee view.
     */
    private View commitFeeView;

    static {
        com.meituan.android.paladin.b.a("97973315e5c27e3469eeed4db77e656f");
    }

    /**
     * Must run on the main thread with source being the fragment's root view; each
     * findRequiredView lookup throws IllegalStateException, naming the field in its message, when
     * the id is missing or the view has the wrong type.
     */
    @UiThread
    public LogisticsFeeThirdFragment_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "9f0652d7caa2309c8ebd022b264f77b5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "9f0652d7caa2309c8ebd022b264f77b5");
            return;
        }
        this.target = target;
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mFeeDetailListView = Utils.findRequiredViewAsType(source, R.id.fee_detail_list_view, "field 'mFeeDetailListView'", SimpleListView.class);
        target.mTipFeeLayout = Utils.findRequiredViewAsType(source, R.id.tip_fee_layout, "field 'mTipFeeLayout'", LinearLayout.class);
        target.mTipFeeView = Utils.findRequiredViewAsType(source, R.id.tip_fee, "field 'mTipFeeView'", TextView.class);
        target.mTotalRealFee = Utils.findRequiredViewAsType(source, R.id.total_real_fee, "field 'mTotalRealFee'", TextView.class);
        // The view is looked up once and then cast, so the same commit_fee view serves both the
        // mCommitFee field and the click listener.
        View view = Utils.findRequiredView(source, R.id.commit_fee, "field 'mCommitFee' and method 'onClickCommitFee'");
        target.mCommitFee = Utils.castView(view, R.id.commit_fee, "field 'mCommitFee'", Button.class);
        this.commitFeeView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls onClickCommitFee once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "d1bc0f7bfb8f3381f79e0ac6f52ab77a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "d1bc0f7bfb8f3381f79e0ac6f52ab77a");
                } else {
                    target.onClickCommitFee(view2);
                }
            }
        });
        target.mEstimatedTimeLy = Utils.findRequiredViewAsType(source, R.id.estimated_time_ly, "field 'mEstimatedTimeLy'", LinearLayout.class);
        target.mEstimatedTimeText = Utils.findRequiredViewAsType(source, R.id.estimated_time_text, "field 'mEstimatedTimeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d233e712118c28dc904831388be6f529", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d233e712118c28dc904831388be6f529");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRecycleView = null;
        t.mFeeDetailListView = null;
        t.mTipFeeLayout = null;
        t.mTipFeeView = null;
        t.mTotalRealFee = null;
        t.mCommitFee = null;
        t.mEstimatedTimeLy = null;
        t.mEstimatedTimeText = null;
        // Detaching the listener stops the anonymous listener from keeping the fragment reachable
        // through its captured target.
        this.commitFeeView.setOnClickListener(null);
        this.commitFeeView = null;
        this.target = null;
    }
}
