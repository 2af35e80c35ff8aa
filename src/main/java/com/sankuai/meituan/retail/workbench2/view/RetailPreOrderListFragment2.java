/*
 * Configures one page under the pre-order tabs. It builds an OrderListPresenter, copies the
 * "position" argument into the presenter's dayOffset, and uses the same argument to pick the
 * empty-state text. Its adapter is an OrderCardAdapter built with this fragment's card type.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench2.presenter.AddedViewContract;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListPresenter;

/**
 * 预约单Tab下的单页列表
 *
 */
public class RetailPreOrderListFragment2 extends RetailOrderBaseFragment2<OrderListPresenter> implements AddedViewContract.AddedView {

    @Override
    public final void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // With no argument bundle, dayOffset keeps whatever value the presenter already holds. A
        // bundle without the "position" key sets it to 0.
        if (null != bundle) {
            int position = bundle.getInt("position", 0);
            getPresenter().dayOffset = position;
        }
    }

    @Override
    public final PresenterProvider2<OrderListPresenter> createPresenter() {
        return new PresenterProvider2<OrderListPresenter>() {
            @Override
            public final OrderListPresenter getPresenter() {
                return new OrderListPresenter();
            }
        };
    }

    @Override
    @NonNull
    public final OrderCardAdapter createAdapter() {
        return new OrderCardAdapter(getActivity(), getCardType(), true);
    }

    @Override
    public final int getEmptyIconRes() {
        return R.drawable.retail_order_ic_order_empty_one;
    }

    @Override
    public final int getEmptyTextRes() {
        Bundle bundle = getArguments();
        // Position 0, or a bundle without the key, gives the "now" text. Any other position, or no
        // bundle at all, gives the general pre-order text.
        if (null != bundle && bundle.getInt("position", 0) == 0) {
            return R.string.retail_order_empty_pre_oder_now;
        }
        return R.string.retail_order_empty_pre_oder;
    }
}
