/*
 * Connects the sort-goods fragment to its inflated view. The constructor looks up the list and the
 * publish button, stores them in the fragment's fields and routes button clicks to onViewClicked,
 * and unbind undoes all of that. Each binding can be unbound only once; a second unbind throws.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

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

public class RetailHealthSortGoodsFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthSortGoodsFragment target;
    public View publishBossRecommendView;

    static {
        Paladin.record(-8346339374742856683L);
    }

    @UiThread
    public RetailHealthSortGoodsFragment_ViewBinding(final RetailHealthSortGoodsFragment retailHealthSortGoodsFragment, View view) {
        Object[] objArr = {retailHealthSortGoodsFragment, view};
        // The body runs unless a redirect claims the call, in which case PatchProxy handles it and
        // no view is bound.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "09c0707d5eb9aaa486f9ea15f6a01e27", 6917529027641081856L)) {
            this.target = retailHealthSortGoodsFragment;
            retailHealthSortGoodsFragment.mSortGoodsList = Utils.findRequiredViewAsType(view, R.id.sort_goods_list, "field 'mSortGoodsList'", RecyclerView.class);
            // The untyped view is kept in publishBossRecommendView so that unbind can later detach
            // its click listener.
            View findRequiredView = Utils.findRequiredView(view, R.id.publish_boss_recommend, "field 'mPublishBossRecommend' and method 'onViewClicked'");
            retailHealthSortGoodsFragment.mPublishBossRecommend = Utils.castView(findRequiredView, R.id.publish_boss_recommend, "field 'mPublishBossRecommend'", Button.class);
            this.publishBossRecommendView = findRequiredView;
            // ButterKnife's debouncing listener filters out rapid repeat taps before forwarding to
            // onViewClicked.
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View view) {
                    retailHealthSortGoodsFragment.onViewClicked();
                }
            });
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "09c0707d5eb9aaa486f9ea15f6a01e27");
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthSortGoodsFragment retailHealthSortGoodsFragment = this.target;
        // target doubles as the bound flag: null means the bindings are already cleared, so a
        // second unbind fails immediately.
        if (retailHealthSortGoodsFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        retailHealthSortGoodsFragment.mSortGoodsList = null;
        retailHealthSortGoodsFragment.mPublishBossRecommend = null;
        // Removing the listener stops the button from holding the fragment through the click
        // closure.
        this.publishBossRecommendView.setOnClickListener(null);
        this.publishBossRecommendView = null;
    }
}
