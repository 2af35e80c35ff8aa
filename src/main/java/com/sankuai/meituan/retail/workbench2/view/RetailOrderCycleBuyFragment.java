/*
 * Shows one tab of cycle-buy orders, chosen by the integer position read from the fragment
 * arguments: 1 and 2 pick their own card type, empty text and adapter flag, and any other value, 0
 * included, falls to the all-orders case. When the presenter is ready, the base class handles it
 * first and then a DateChangeObserver is subscribed to the activity's shared DateViewModel, so
 * each date change updates the presenter's start time and may re-enter the page. The
 * refreshEnabled flag lets showEmptyView skip dismissLoading2 while registerReceivers runs
 * onPageEnter.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench2.common.DateViewModel;
import com.sankuai.meituan.retail.workbench2.common.RefreshCallback;
import com.sankuai.meituan.retail.workbench2.presenter.BasePagingPresenter;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListPresenter3;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchContract3.WorkbenchView;

/**
 * Fragment for cycle-buy orders.
 */
public class RetailOrderCycleBuyFragment extends RetailOrderBaseFragment2 implements WorkbenchView, RefreshCallback {

    public static final String CYCLE_BUY_TAG = "CycleBuy2";
    /**
     * Argument key for the tab position; a missing key gives 0.
     */
    public static final String KEY_POSITION = "key_position";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2655320646153113507L);
    }

    /**
     * Set only in onCreate; it selects the presenter status, card type, empty text and the
     * adapter's last argument.
     */
    public int position;
    /**
     * Starts true from the constructor and is false only during registerReceivers' call to
     * onPageEnter; while false, showEmptyView returns early.
     */
    public boolean refreshEnabled;

    public RetailOrderCycleBuyFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec347f49deba309f02544bf1be7d6645", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec347f49deba309f02544bf1be7d6645");
            return;
        }
        refreshEnabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "32d24d2bdfbd36253af76761a46babfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "32d24d2bdfbd36253af76761a46babfc");
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments, position keeps its field default of 0, the all-orders case.
        if (arguments != null) {
            position = arguments.getInt(KEY_POSITION, 0);
        }
    }

    private void accept(@NonNull OrderListPresenter3 presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, "5de9e79d9d46619b2ad64c0c76a7208a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, "5de9e79d9d46619b2ad64c0c76a7208a");
            return;
        }
        // Base setup runs before the subscription because LiveData can deliver its stored date as
        // soon as the observer is registered with an active owner.
        super.onPresenterReady(presenter);
        refreshData();
    }

    private void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c90841187935c8fd023df0cfbcdefd8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c90841187935c8fd023df0cfbcdefd8d");
            return;
        }
        // A fragment without an activity gets no subscription, so date changes are not applied to
        // it.
        if (getActivity() == null) {
            return;
        }
        // Scoping the ViewModel to the activity shares one date among its fragments, while
        // observing with this fragment as owner ties delivery to its lifecycle and removes the
        // observer when it is destroyed.
        ViewModelProviders
                .of(getActivity())
                .get(DateViewModel.class)
                .dateLiveData
                .observe(this, new DateChangeObserver(this));
    }

    @Override
    public final PresenterProvider2<OrderListPresenter3> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc27ed9284964b706baefbd996f98a4c", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc27ed9284964b706baefbd996f98a4c");
        }
        return new PresenterProvider2<OrderListPresenter3>() {
            @Override
            public final OrderListPresenter3 getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2d71861d75e8a6f166f5bcf5874d343", 4611686018427387904L)) {
                    return (OrderListPresenter3) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2d71861d75e8a6f166f5bcf5874d343");
                }
                // status reads position when getPresenter runs, so it matches the argument only if
                // onCreate has already run; otherwise it is 0.
                OrderListPresenter3 presenter = new OrderListPresenter3();
                presenter.status = getPosition(RetailOrderCycleBuyFragment.this);
                return presenter;
            }
        };
    }

    @Override
    public final void onPresenterReady(@NonNull BasePresenter2 presenter) {
        // Both overloads cast to OrderListPresenter3; any other presenter type throws
        // ClassCastException here.
        accept((OrderListPresenter3) presenter);
    }

    @Override
    public final void onPresenterReady(@NonNull BasePagingPresenter presenter) {
        accept((OrderListPresenter3) presenter);
    }

    @Override
    public final int getEmptyIconRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c4d1ab1c004bc45b34ec2e342759ed4", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c4d1ab1c004bc45b34ec2e342759ed4");
        }
        return Paladin.trace(R.drawable.retail_order_ic_order_empty_serven);
    }

    @Override
    public final int getEmptyTextRes() {
        // Same position mapping as getCardType: 1 gives the send text, 2 the cancel text, anything
        // else the all text.
        if (position == 1) {
            return R.string.retail_order_empty_cycle_send;
        }
        if (position == 2) {
            return R.string.retail_order_empty_cycle_cancel;
        }
        return R.string.retail_order_empty_cycle_all;
    }

    @Override
    public final int getCardType() {
        if (position == 1) {
            // For example, position 2 gives card type 11, and position 5 falls through to 14.
            return 15;
        }
        if (position == 2) {
            return 11;
        }
        return 14;
    }

    @NonNull
    @Override
    public final OrderCardAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68077a06e2c2ca6a39c0e3df02f53904", 4611686018427387904L)) {
            return (OrderCardAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68077a06e2c2ca6a39c0e3df02f53904");
        }
        // The adapter gets the card type from getCardType and a flag that is true only for
        // position 2.
        return new OrderCardAdapter(getActivity(),
                getCardType(),
                position == 2);
    }

    @Override
    public final void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32eb4c2b3b4c22ee86b7d39ff05df26d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32eb4c2b3b4c22ee86b7d39ff05df26d");
            return;
        }
        if (!refreshEnabled) {//如果现在不能刷新了
            return;
        }
        dismissLoading2();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8c5bfe2e17cc09eb9f788d65bf75965", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8c5bfe2e17cc09eb9f788d65bf75965");
            return;
        }
        showLoading3();
    }

    private void registerReceivers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c37a3acf0796051652ebe517b3b1607c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c37a3acf0796051652ebe517b3b1607c");
            return;
        }
        // The flag is cleared only for the synchronous onPageEnter call, so any showEmptyView
        // reached inside it skips dismissLoading2; if onPageEnter throws, the flag stays false.
        refreshEnabled = false;
        onPageEnter();
        refreshEnabled = true;
    }

    /**
     * Static accessor the anonymous presenter provider uses to read position from the enclosing
     * fragment.
     */
    public static int getPosition(RetailOrderCycleBuyFragment retailOrderCycleBuyFragment) {
        return retailOrderCycleBuyFragment.position;
    }
}
