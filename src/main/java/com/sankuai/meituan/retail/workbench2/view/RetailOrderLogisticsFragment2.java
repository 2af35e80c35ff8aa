/*
 * Lists orders in a tab that listens for logistics order change broadcasts, built on
 * RetailOrderBaseFragment2 with a LogisticsOrderPresenter. A filter type is read in onCreate from
 * the filter_type argument, with a default of 6. It is copied into the pageSize of each presenter
 * the provider creates. While the view exists, the presenter's OrderChangeReceiver2 is registered
 * in onCreateView and unregistered in onDestroyView. The remaining overrides supply the adapter,
 * the empty-state resources, the card type and the page identifiers that the base class declares.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.SettingModuleInit;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench2.presenter.FragmentContract;
import com.sankuai.meituan.retail.workbench2.presenter.LogisticsOrderPresenter;
import com.sankuai.meituan.retail.workbench2.presenter.OrderChangeReceiver2;
import com.sankuai.wme.orderapi.ProgressView;
import com.sankuai.wme.utils.ObjectIdentity;

public class RetailOrderLogisticsFragment2 extends RetailOrderBaseFragment2<LogisticsOrderPresenter> implements FragmentContract.FragmentView, ProgressView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument key under which a caller stores an int filter type that is read in onCreate.
     */
    public static final String FILTER_TYPE_KEY = "filter_type";
    /**
     * Set to 6 in the constructor, so the field has a value even when no arguments are given.
     */
    public int filterType;

    static {
        Paladin.record(408880829677617925L);
    }

    public RetailOrderLogisticsFragment2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fd2b3c4ccc31fda6f655ecb697b3fc2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fd2b3c4ccc31fda6f655ecb697b3fc2");
        } else {
            // Default used when there are no arguments or they lack the key.
            this.filterType = 6;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ea3dbd5d4c23efafea3a947d1cebc6ff", 4611686018427387904L)) {
            super.onCreate(savedInstanceState);
            // With arguments but no filter_type entry, getInt also falls back to 6, so every
            // missing case ends at 6.
            if (getArguments() != null) {
                this.filterType = getArguments().getInt(FILTER_TYPE_KEY, 6);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ea3dbd5d4c23efafea3a947d1cebc6ff");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "7a0f22bb2bcf8d7102aee8fdb72e3dad", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "7a0f22bb2bcf8d7102aee8fdb72e3dad");
        }
        // Registers the presenter's receiver inline. The receiver is created lazily, only once,
        // and kept on the presenter, so the same instance can be unregistered in onDestroyView.
        // With no presenter or no context nothing is registered, and the base view is built either
        // way.
        if (getPresenter() != null) {
            LogisticsOrderPresenter presenter = getPresenter();
            Context context = getContext();
            // Checks the presenter's own patch hook, so a patch on the presenter's registration
            // method replaces this inline block.
            if (PatchProxy.isSupport(new Object[]{context}, presenter, LogisticsOrderPresenter.changeQuickRedirect, false, "4aa51feb09a523c815dfc0b1b5ee912a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context}, presenter, LogisticsOrderPresenter.changeQuickRedirect, false, "4aa51feb09a523c815dfc0b1b5ee912a");
            } else if (context != null) {
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                if (presenter.orderChangeReceiver == null) {
                    presenter.orderChangeReceiver = new OrderChangeReceiver2(presenter);
                }
                IntentFilter filter = new IntentFilter();
                // Only this one action reaches the receiver.
                filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED");
                localBroadcastManager.registerReceiver(presenter.orderChangeReceiver, filter);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aff8226ec56949254ce9d60c3571b4fe", 4611686018427387904L)) {
            // super runs first. The receiver is unregistered only when the presenter, a context
            // and the receiver all exist; every other branch just returns.
            super.onDestroyView();
            if (getPresenter() != null) {
                LogisticsOrderPresenter presenter = getPresenter();
                Context context = getContext();
                if (PatchProxy.isSupport(new Object[]{context}, presenter, LogisticsOrderPresenter.changeQuickRedirect, false, "66d34e36d9571be3d983cd809c0bf73e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{context}, presenter, LogisticsOrderPresenter.changeQuickRedirect, false, "66d34e36d9571be3d983cd809c0bf73e");
                } else if (context != null) {
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                    if (presenter.orderChangeReceiver != null) {
                        localBroadcastManager.unregisterReceiver(presenter.orderChangeReceiver);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aff8226ec56949254ce9d60c3571b4fe");
    }

    @Override
    public final PresenterProvider2<LogisticsOrderPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14d2f9891ed9c67fe3466082034b6982", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14d2f9891ed9c67fe3466082034b6982");
        }
        // Each getPresenter call builds a fresh presenter and copies in whatever filterType holds
        // at that moment. A change made to filterType afterwards does not reach a presenter that
        // already exists.
        return new PresenterProvider2<LogisticsOrderPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public LogisticsOrderPresenter getPresenter() {
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f70542554c6c2dbc6184819df3f1f2d", 4611686018427387904L)) {
                    LogisticsOrderPresenter presenter = new LogisticsOrderPresenter();
                    // The filter type is stored in the presenter's pageSize field.
                    presenter.pageSize = RetailOrderLogisticsFragment2.this.filterType;
                    return presenter;
                }
                return (LogisticsOrderPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f70542554c6c2dbc6184819df3f1f2d");
            }
        };
    }

    @Override
    public final boolean isActive() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71c41d0c48d93c1bc325355aa75b7a50", 4611686018427387904L)) {
            // True only when the user-visible hint is set, the fragment is resumed and it is
            // visible; any one of them false gives false.
            return getUserVisibleHint() && isResumed() && isVisible();
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71c41d0c48d93c1bc325355aa75b7a50")).booleanValue();
    }

    public void onEventMainThread(SettingModuleInit settingModuleInit) {
        // Passes the page title to ObjectIdentity.cancelRequest, then hides the progress view.
        if (!PatchProxy.isSupport(new Object[]{settingModuleInit}, this, changeQuickRedirect, false, "a09e0381aed11799e6b6658b0db2e5ea", 4611686018427387904L)) {
            String title = getTitle();
            ObjectIdentity.cancelRequest(title);
            hideProgress();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{settingModuleInit}, this, changeQuickRedirect, false, "a09e0381aed11799e6b6658b0db2e5ea");
    }

    @Override
    @NonNull
    public final OrderCardAdapter createAdapter() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f33854bb0abdf17a9cf66abf23fa6181", 4611686018427387904L)) {
            // Built with 5, the same value that getCardType returns.
            return new OrderCardAdapter(getActivity(), 5, true);
        }
        return (OrderCardAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f33854bb0abdf17a9cf66abf23fa6181");
    }

    @Override
    public final int getEmptyIconRes() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79c60f16d712eae40bc7efa1dc69c6a0", 4611686018427387904L)) {
            return Paladin.trace(R.drawable.retail_order_ic_order_empty_two);
        }
        return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79c60f16d712eae40bc7efa1dc69c6a0")).intValue();
    }

    @Override
    public final int getEmptyTextRes() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "899658fcbadbcc0770e021b0eeec3a16", 4611686018427387904L)) {
            return R.string.retail_order_empty_logistics;
        }
        return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "899658fcbadbcc0770e021b0eeec3a16")).intValue();
    }

    @Override
    public final int getCardType() {
        // Returns the constant directly, with no patch hook, unlike the other getters here.
        return 5;
    }

    @Override
    public final String getPageParams() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91cede4e607ac2c7b891676cbda7bdc9", 4611686018427387904L)) {
            return "OrderLogisticsFragment";
        }
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91cede4e607ac2c7b891676cbda7bdc9");
    }

    @Override
    @Nullable
    public final String getPageName() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "254f5ebb7f50433e3b2d79d09260f900", 4611686018427387904L)) {
            return "c_0ei2wlmo";
        }
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "254f5ebb7f50433e3b2d79d09260f900");
    }

    /**
     * Static accessor for the instance's filter type; a null argument throws a
     * NullPointerException.
     */
    public static int getFilterType(RetailOrderLogisticsFragment2 retailOrderLogisticsFragment2) {
        return retailOrderLogisticsFragment2.filterType;
    }
}
