/*
 * Binds RetailSortGoodsFragment to its inflated layout when ButterKnife.bind constructs it. It
 * finds the list and the button by id and stores them in the fragment's fields. It also sends
 * clicks on the button to onViewClicked through a debouncing listener. unbind reverses all of this
 * and may run only once.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailSortGoodsFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8603832218151606034L);
    }

    public RetailSortGoodsFragment target;

    public View publishBossRecommendView;

    @UiThread
    public RetailSortGoodsFragment_ViewBinding(RetailSortGoodsFragment target,
                                               View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports support for the static redirect, the arguments go to
        // accessDispatch and none of the binding below runs.
        if (PatchProxy.isSupport(args, this, redirect, false, "5c8ce859a02ede09c50c9486ec48a216", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5c8ce859a02ede09c50c9486ec48a216");
            return;
        }
        this.target = target;
        target.mSortGoodsList = Utils.findRequiredViewAsType(source, R.id
                .sort_goods_list, "field 'mSortGoodsList'", RecyclerView.class);
        // A single lookup serves both the button field and the click method, and the error text
        // names both in case the view is missing.
        View view = Utils.findRequiredView(source, R.id
                .publish_boss_recommend, "field 'mPublishBossRecommend' and method 'onViewClicked'");
        target.mPublishBossRecommend = Utils.castView(view, R.id
                .publish_boss_recommend, "field 'mPublishBossRecommend'", Button.class);
        this.publishBossRecommendView = view;
        // The debouncing listener ignores rapid repeat taps, so onPublish is not triggered twice
        // by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailSortGoodsFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mSortGoodsList = null;
            target.mPublishBossRecommend = null;
            // Clearing the click listener stops the view from keeping a reference to the fragment
            // once its fields are nulled.
            this.publishBossRecommendView.setOnClickListener(null);
            this.publishBossRecommendView = null;
            return;
        }
        // Reached only when target is already null, which means a second unbind throws instead of
        // returning quietly.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
