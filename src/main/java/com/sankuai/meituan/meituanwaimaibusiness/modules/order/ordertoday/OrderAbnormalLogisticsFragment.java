/*
 * Lists the orders held by the OrderLogisticsAbnormalManager singleton and shows a timed banner
 * for the manager's current order. The list is filled in two ways: the manager's Observer callback
 * and onTimeChanged call refreshOrders, which copies the manager's orders into the adapter, while
 * loadData, onResume and loadMore go through refreshView, which updates the banner and then
 * refreshes the list. The banner is set by updateTip, called from refreshView and on each
 * ChangeToNormalEvent from EventBus, and a delayed TipHandler message hides it again. onCreateView
 * registers the observer and the EventBus subscription, and onDestroyView removes both, so the two
 * methods must stay paired.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.WeakReferenceHandler;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.BaseOrderAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Shows the abnormal-logistics orders kept by OrderLogisticsAbnormalManager and, for 3 seconds, a banner
 * naming an order that changed state. If PatchProxy has a replacement for a method, that
 * replacement runs instead and the body below is skipped.
 */
public class OrderAbnormalLogisticsFragment extends OrderListFragment implements OrderListCallbacks {
    /**
     * Shared hook that every method of this class passes to PatchProxy, so a loaded patch can take
     * over that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept in a field so the same instance registered in onCreateView can be unregistered in
     * onDestroyView.
     */
    private Observer observer;
    @InjectView(R.id.tip_layout)
    public View tipLayout;
    @InjectView(R.id.tip_content)
    public TextView tipContent;

    private TipHandler tipHandler;

    public OrderAbnormalLogisticsFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff7cd2255c7a23a05bc8907fbed34293", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff7cd2255c7a23a05bc8907fbed34293", new Class[0], Void.TYPE);
            return;
        }
        // Any update from the manager, whatever its arguments, leads to a full list reload through
        // refreshOrders; the arguments themselves are ignored.
        this.observer = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.util.Observer
            public final void update(Observable observable, Object obj) {
                if (PatchProxy.isSupport(new Object[]{observable, obj}, this, changeQuickRedirect, false, "87db504521483b3efaa09f7200919522", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{observable, obj}, this, changeQuickRedirect, false, "87db504521483b3efaa09f7200919522", new Class[]{Observable.class, Object.class}, Void.TYPE);
                } else {
                    OrderAbnormalLogisticsFragment.this.refreshOrders();
                }
            }
        };
        // Built once per fragment instance, so the same handler serves every view the fragment
        // creates.
        this.tipHandler = new TipHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "71f43b592c0db8e31f21267084581e6c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "71f43b592c0db8e31f21267084581e6c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Injection must happen before onResume reaches updateTip, because updateTip writes to
        // tipLayout and tipContent, which stay null until injected.
        ButterKnife.inject(this, view);
        setEmptyTip(getString(R.string.empty_logistics_abnormal_order_tip));
        this.pullRefresh.setFooterRefreshale(false);
        // The string key must match the one passed to unregisterObserver in onDestroyView.
        OrderLogisticsAbnormalManager.getInstance().registerObserver("OrderAbnormalLogisticsFragment", this.observer);
        refreshOrders();
        // Subscribes this fragment so onEventMainThread receives ChangeToNormalEvent posts;
        // onDestroyView undoes it, and without that a second register of the same subscriber would
        // make EventBus throw.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public final int getLayoutId() {
        // Unlike the other methods this one has no PatchProxy check, so it always returns this
        // layout.
        return R.layout.fragment_abnormal_layout;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c72fd8405eda90c86b24e7cb11df8f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c72fd8405eda90c86b24e7cb11df8f8", new Class[0], Void.TYPE);
        } else {
            // Refreshes from the top, passing false as the load-more flag.
            refreshView(false);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cff3b60b736cea9f1b099e67e0ec3d65", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cff3b60b736cea9f1b099e67e0ec3d65", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Each resume re-evaluates the banner, which matters because updateTip also depends on
        // getUserVisibleHint.
        refreshView(false);
    }

    @Override
    public final void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "516358cd57dd6791f2b93815364f9e6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "516358cd57dd6791f2b93815364f9e6d", new Class[0], Void.TYPE);
        } else {
            // The parent's loadMore runs first, then the banner is updated and the list refreshed
            // with the load-more flag set to true.
            super.loadMore();
            refreshView(true);
        }
    }

    @Override
    public final void onTimeChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95d151967c53930031644e4b3c3f637b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95d151967c53930031644e4b3c3f637b", new Class[0], Void.TYPE);
        } else {
            // A time change reloads the orders from the manager but leaves the banner as it is.
            refreshOrders();
        }
    }

    public final void refreshOrders() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d12b818ba60fc0bae5ac71a078de4bf4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d12b818ba60fc0bae5ac71a078de4bf4", new Class[0], Void.TYPE);
            return;
        }
        // The adapter gets a new ArrayList copy, so later changes the manager makes to its own
        // list do not reach the adapter until the next refresh; a null list is passed on as null,
        // not as an empty list.
        List<Order> orders = OrderLogisticsAbnormalManager.getInstance().orders;
        ((BaseOrderAdapter) this.adapter).setOrders(orders == null ? null : new ArrayList(orders));
    }

    @Override
    public final int getListType() {
        // Fixed list type reported to the parent; no other value is ever returned.
        return 1;
    }

    private void refreshView(boolean isLoadMore) {
        // The boolean is boxed as Byte 1 or 0 for the PatchProxy argument array, while the
        // declared parameter type stays Boolean.TYPE; for example, true goes in as Byte 1.
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e10b6baae65cd0057e2adc14e4348011", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e10b6baae65cd0057e2adc14e4348011", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        updateTip();
        refreshList(isLoadMore);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "407c639f86f8d91fac886571e0551cc1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "407c639f86f8d91fac886571e0551cc1", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Same key and observer instance as in onCreateView, so the manager stops calling
        // refreshOrders on a fragment whose view is gone.
        OrderLogisticsAbnormalManager.getInstance().unregisterObserver("OrderAbnormalLogisticsFragment", this.observer);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(OrderLogisticsAbnormalManager.ChangeToNormalEvent orderEvent) {
        if (PatchProxy.isSupport(new Object[]{orderEvent}, this, changeQuickRedirect, false, "860d5b8901ff0ed19c44976088a1efbb", 4611686018427387904L, new Class[]{OrderLogisticsAbnormalManager.ChangeToNormalEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderEvent}, this, changeQuickRedirect, false, "860d5b8901ff0ed19c44976088a1efbb", new Class[]{OrderLogisticsAbnormalManager.ChangeToNormalEvent.class}, Void.TYPE);
        } else if (orderEvent != null) {
            updateTip();
        }
    }

    private void updateTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ba69c08c16c265ec064972f1292585a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ba69c08c16c265ec064972f1292585a", new Class[0], Void.TYPE);
            return;
        }
        // The banner reflects only the manager's single currentOrder, not the list.
        Order order = OrderLogisticsAbnormalManager.getInstance().currentOrder;
        // With no current order, or when the fragment is not visible to the user, the banner is
        // hidden and clearShownOrder is not called on this path.
        if (order == null || !getUserVisibleHint()) {
            this.tipLayout.setVisibility(View.GONE);
            return;
        }
        // Runs only on the path where the banner is about to be displayed, before it becomes
        // visible.
        OrderLogisticsAbnormalManager.getInstance().clearShownOrder(order);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cebade1c282d2e6d7bddec18288193ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Any earlier hide message is dropped first. Without this, a tip shown at 0 ms
            // followed by a second one at 2000 ms would be hidden at 3000 ms, after only 1000 ms
            // on screen; with the removal it hides at 5000 ms.
            this.tipHandler.removeMessages(1);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cebade1c282d2e6d7bddec18288193ee", new Class[0], Void.TYPE);
        }
        this.tipLayout.setVisibility(View.VISIBLE);
        this.tipContent.setText(getString(R.string.abnormal_change_to_normal_tip, Integer.valueOf(order.order_num)));
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7318f672c72ba2be6e6055ca1ef7bc31", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Message code 1 is the only code TipHandler acts on, and 3000 ms later it hides
            // tipLayout.
            this.tipHandler.sendEmptyMessageDelayed(1, 3000L);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7318f672c72ba2be6e6055ca1ef7bc31", new Class[0], Void.TYPE);
        }
    }

    // Hides the tip when the delayed message arrives.
    private static final class TipHandler extends WeakReferenceHandler<OrderAbnormalLogisticsFragment> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TipHandler(OrderAbnormalLogisticsFragment orderAbnormalLogisticsFragment) {
            // Java requires super to run first, so the fragment is handed to the parent handler
            // even when a patch then takes over the rest of the constructor.
            super(orderAbnormalLogisticsFragment);
            if (PatchProxy.isSupport(new Object[]{orderAbnormalLogisticsFragment}, this, changeQuickRedirect, false, "78631e441d049afe8113c1c164bb587c", 4611686018427387904L, new Class[]{OrderAbnormalLogisticsFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{orderAbnormalLogisticsFragment}, this, changeQuickRedirect, false, "78631e441d049afe8113c1c164bb587c", new Class[]{OrderAbnormalLogisticsFragment.class}, Void.TYPE);
            }
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "4b9717d3ddde8b8403e063ace5a49d74", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "4b9717d3ddde8b8403e063ace5a49d74", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            switch (message.what) {
                case 1:
                    // getTarget may give null, and then the message does nothing.
                    OrderAbnormalLogisticsFragment fragment = getTarget();
                    if (fragment != null) {
                        if (!PatchProxy.isSupport(new Object[0], fragment, OrderAbnormalLogisticsFragment.changeQuickRedirect, false, "c55b75d83d9848267d7e7c4a14d59ad6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            // Only tipLayout is hidden; tipContent keeps its last text until the
                            // next updateTip overwrites it.
                            fragment.tipLayout.setVisibility(View.GONE);
                            return;
                        } else {
                            PatchProxy.accessDispatch(new Object[0], fragment, OrderAbnormalLogisticsFragment.changeQuickRedirect, false, "c55b75d83d9848267d7e7c4a14d59ad6", new Class[0], Void.TYPE);
                            return;
                        }
                    }
                    return;
                // Any message code other than 1 is ignored.
                default:
                    return;
            }
        }
    }
}
