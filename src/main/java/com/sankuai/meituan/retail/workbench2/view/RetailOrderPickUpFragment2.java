/*
 * Supplies the settings that the base list fragment reads for the self-pickup order list: a fixed
 * card type, the empty-state icon and text, a page name, and a factory for an
 * OrderPagingPresenter. When its view is destroyed, it also unregisters the presenter's order
 * observer.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench2.presenter.OrderPagingPresenter;
import com.sankuai.meituan.retail.workbench2.presenter.PresenterViewContract;

/**
 * 自提单列表页
 *
 */
public class RetailOrderPickUpFragment2 extends RetailOrderBaseFragment2<OrderPagingPresenter> implements PresenterViewContract.ScopedView {

    // 自提单的卡片类型
    @Override
    public final int getCardType() {
        return 4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter may be absent by now, so the observer is unregistered only when one
        // exists, and only after the base teardown has run.
        if (getPresenter() != null) {
            getPresenter().unregisterOrderObserver();
        }
    }

    @Override
    public final int getEmptyIconRes() {
        return R.drawable.retail_order_ic_order_empty_one;
    }

    @Override
    public final int getEmptyTextRes() {
        return R.string.retail_order_empty_pick_up;
    }

    @Override
    public final PresenterProvider2<OrderPagingPresenter> createPresenter() {
        return new PresenterProvider2<OrderPagingPresenter>() {
            @Override
            public final OrderPagingPresenter getPresenter() {
                // Each call builds a fresh presenter, and the provider itself holds no instance.
                return new OrderPagingPresenter();
            }
        };
    }

    @Nullable
    @Override
    public final String getPageName() {
        return "c_ixvoza_online_e_eenj2rgl";
    }
}
