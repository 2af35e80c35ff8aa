/*
 * Shows one tab of the order list for a filter type that defaults to 6 and can be replaced through
 * the fragment arguments, and passes that value to each OrderChangePresenter it creates.
 * Subscriptions come in balanced pairs: the EventBus subscription opens in onCreateView and closes
 * in onDestroyView, and the presenter registers in onStart and unregisters in onStop. Data reloads
 * on every onStart and on each refresh request, while a settings event cancels the fragment's
 * tagged requests and hides the progress indicator. Fixed values supply the page id, name, item
 * type and empty-state image and text.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench.presenter.PresenterContract;
import com.sankuai.meituan.retail.workbench.presenter.OrderChangePresenter;
import com.sankuai.wme.utils.RequestTagUtils;

import de.greenrobot.event.EventBus;

/**
 * 订单列表-配送单
 */
public class RetailOrderLogisticsFragment extends RetailOrderBaseFragment<OrderChangePresenter> implements PresenterContract.View2, com.sankuai.wme.orderapi.OrderTabPage {

    /**
     * Key for reading the filter type from the arguments; onCreate uses the same literal.
     */
    public static final String FILTER_TYPE_KEY = "filter_type";

    /**
     * Redirect slot checked at the start of each guarded method in this class; when
     * PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the method's
     * own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect2;
    private int filterType;

    static {
        PaladinResolver.register("335022e93e64462bc3ec1b96aaba9e11");
    }

    public RetailOrderLogisticsFragment() {
        // If a redirect handles construction, the default below is never assigned and filterType
        // stays at the int default of 0 until onCreate reads the arguments.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect2, false, "fd7c0930f9c53b39bacc82b99ec84175", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect2, false, "fd7c0930f9c53b39bacc82b99ec84175");
            return;
        }
        this.filterType = 6;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect2, false, "7b760f76efe2292e237aab1d940ea8ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect2, false, "7b760f76efe2292e237aab1d940ea8ef");
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments the constructor default stays; with arguments that lack the key,
        // getInt falls back to 6 as well.
        if (getArguments() != null) {
            this.filterType = getArguments().getInt("filter_type", 6);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect2, false, "a3d998550da7c3aa50b377d9aa453662", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect2, false, "a3d998550da7c3aa50b377d9aa453662");
        }
        // Registers before the view is built so onEventMainThread can receive SettingEvent; this
        // pairs with the unregister in onDestroyView, keeping one subscription per view lifetime.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect2, false, "eb261392475f5a179f80261084540509", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect2, false, "eb261392475f5a179f80261084540509");
            return;
        }
        super.initViews(view);
        // Turns on pull-up loading at the end of the list.
        this.refreshView.setFooterRefreshale(true);
        showEmptyText(getString(R.string.retail_order_empty_logistics_order));
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect2, false, "4e2fd1a7a4c94c24e2881602bb514e21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect2, false, "4e2fd1a7a4c94c24e2881602bb514e21");
            return;
        }
        super.onStart();
        // The presenter may be absent; registering with the current context pairs with the
        // unregister in onStop.
        if (getPresenter() != null) {
            getPresenter().register(getContext());
        }
        // Reloads on every start, so returning to this tab shows fresh data without a manual pull.
        refreshData();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect2, false, "1a7ea71a2e6100fc25d65c9679e24e74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect2, false, "1a7ea71a2e6100fc25d65c9679e24e74");
            return;
        }
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().unregister(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect2, false, "714b73beae6273f53b38f5ab103a2fba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect2, false, "714b73beae6273f53b38f5ab103a2fba");
            return;
        }
        super.onDestroyView();
        // Ends the subscription opened in onCreateView, after the base class has torn down the
        // view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final PresenterProvider2<OrderChangePresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect2, false, "cdae420381cf4fdd46be73289e76970c", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, quickRedirect2, false, "cdae420381cf4fdd46be73289e76970c");
        }
        // Each getPresenter call builds a new presenter and reads filterType at that moment. A
        // presenter built after onCreate therefore carries the argument value.
        return new PresenterProvider2<OrderChangePresenter>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final OrderChangePresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1a5c338d5fbe1b5bfadfdf524f7b33de", 4611686018427387904L)) {
                    return (OrderChangePresenter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1a5c338d5fbe1b5bfadfdf524f7b33de");
                }
                final OrderChangePresenter orderChangePresenter = new OrderChangePresenter();
                orderChangePresenter.setFilterType(RetailOrderLogisticsFragment.this.filterType);
                return orderChangePresenter;
            }
        };
    }

    @Override
    public final boolean isVisibleToUser() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect2, false, "46c09a26e372503bc0b67c061634fd4e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect2, false, "46c09a26e372503bc0b67c061634fd4e")).booleanValue();
        }
        // True only when the fragment is marked user-visible, resumed and shown at the same time;
        // any one of them false gives false.
        if (getUserVisibleHint() && isResumed() && isVisible()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onRefreshRequested() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect2, false, "d6d6c2c9ecce87df65da7a4ed2ab8b78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect2, false, "d6d6c2c9ecce87df65da7a4ed2ab8b78");
        } else {
            // External refresh requests use the same full reload as onStart.
            refreshData();
        }
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. It drops
     * in-flight requests tagged with this fragment and hides the progress indicator, so no spinner
     * stays up waiting for a cancelled response.
     */
    public void onEventMainThread(com.sankuai.meituan.meituanwaimaibusiness.modules.setting.SettingEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect2, false, "dfa4913d0b62e0b9dd19a87019249e0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect2, false, "dfa4913d0b62e0b9dd19a87019249e0a");
            return;
        }
        RequestTagUtils.cancelByTag(getFragmentTag());
        hideProgress();
    }

    @Override
    @Nullable
    public final String getPageId() {
        return "c_0ei2wlmo";
    }

    @Override
    public final String getPageName() {
        return "OrderLogisticsFragment";
    }

    @Override
    public final int getItemType() {
        return 4;
    }

    @Override
    public final int getEmptyImageRes() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect2, false, "bb1436a4f5a6ca9fe3b542c1bd8c004d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect2, false, "bb1436a4f5a6ca9fe3b542c1bd8c004d")).intValue();
        }
        return PaladinResolver.resolve(R.drawable.retail_order_ic_order_empty_two);
    }
}
