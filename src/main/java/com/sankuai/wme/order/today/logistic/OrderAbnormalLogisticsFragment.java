/*
 * Shows the orders held by OrderLogisticsAbnormalManager as one list without load-more, and
 * briefly shows a tip naming an order that has changed back to normal. The manager pushes changes
 * through an Observer that is registered in onCreateView and copies the manager's order list into
 * the adapter. Paging requests from the base class only refresh the tip and complete the load. An
 * EventBus ChangeToNormalEvent also refreshes the tip, and a handler hides the tip three seconds
 * after it is shown. Registration with the manager and with EventBus is paired between
 * onCreateView and onDestroyView.
 */
package com.sankuai.wme.order.today.logistic;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.fragment.page.OnPageLoadListener;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.WeakReferenceHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class OrderAbnormalLogisticsFragment extends OrderListFragment {

    /**
     * Consulted by each PatchProxy.isSupport check in this class; when a check succeeds,
     * accessDispatch runs the patched code and the body that follows is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by ButterKnife.bind in onCreateView through the generated binding, and cleared again
     * when that binding is unbound.
     */
    @BindView(R.id.tip_content)
    public TextView tipContent;
    @BindView(R.id.tip_layout)
    public View tipLayout;
    /**
     * Built once per fragment in the constructor, so the same instance is passed to
     * registerObserver and unregisterObserver under the same key.
     */
    private Observer dataObserver;
    /**
     * Carries the delayed hide-tip message; it reaches the fragment only through getTarget, which
     * can return null.
     */
    private LogisticsHandler handler;

    public OrderAbnormalLogisticsFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b3fac43864d498be53448fe9f29a1fe2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b3fac43864d498be53448fe9f29a1fe2");
            return;
        }
        // Any notification from the manager, whatever its arguments, reloads the adapter from the
        // manager's current list.
        dataObserver = new Observer() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void update(Observable observable, Object data) {
                if (PatchProxy.isSupport(new Object[]{observable, data}, this, patchRedirect, false, "7c118a3540810ffbdeec85385294b84c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{observable, data}, this, patchRedirect, false, "7c118a3540810ffbdeec85385294b84c");
                } else {
                    updateAbnormalOrders();
                }
            }
        };
        handler = new LogisticsHandler(this);
    }

    /**
     * Runs when the paging loader asks for a page. The list itself comes from OrderLogisticsAbnormalManager,
     * so loading only refreshes the tip and ends the load.
     */
    public static void loadPage(OrderAbnormalLogisticsFragment orderAbnormalLogisticsFragment, PagingLoader.PagingLoadType pagingLoadType) {
        if (PatchProxy.isSupport(new Object[]{pagingLoadType}, orderAbnormalLogisticsFragment, patchRedirect, false, "0eda53ca8b2b75a232868ca31e98731f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pagingLoadType}, orderAbnormalLogisticsFragment, patchRedirect, false, "0eda53ca8b2b75a232868ca31e98731f");
        } else {
            orderAbnormalLogisticsFragment.refreshTip();
            orderAbnormalLogisticsFragment.completeLoad(pagingLoadType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "136260b8ef1e87d245031297f10d7919", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "136260b8ef1e87d245031297f10d7919");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the base class, so tipContent and tipLayout are usable
        // only after this line.
        ButterKnife.bind(this, view);
        setEmptyTextImage(R.drawable.ic_order_empty_two, getString(R.string.empty_logistics_abnormal_order_tip));
        // Everything is shown in one page from OrderLogisticsAbnormalManager, so there is no footer load-more.
        refreshView.setFooterRefreshale(false);
        // Registered before the first updateAbnormalOrders so that changes after this point still
        // reach the list; the key and observer must match the unregister call in onDestroyView.
        OrderLogisticsAbnormalManager.getInstance().registerObserver("OrderAbnormalLogisticsFragment", dataObserver);
        updateAbnormalOrders();
        // Needed for onEventMainThread to receive ChangeToNormalEvent; since onDestroyView
        // unregisters, a recreated view registers again here.
        EventBus.getDefault().register(OrderAbnormalLogisticsFragment.this);
        // Restricted accounts get a list that cannot be pulled to refresh, even while it is empty;
        // other accounts get header refresh back.
        if (AccountPermissions.isRestricted()) {
            refreshView.setHeaderRefreshable(false);
            refreshView.setHeaderRefreshableListEmpty(false);
            refreshView.setEnabled(false);
        } else {
            refreshView.setHeaderRefreshable(true);
            refreshView.setEnabled(true);
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_abnormal_layout;
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c70b3702dbc39b313629632ed839ce33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c70b3702dbc39b313629632ed839ce33");
            return;
        }
        super.getPagingLoader().refresh();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d3a3533555c27517cae6c713b2578394", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d3a3533555c27517cae6c713b2578394");
            return;
        }
        super.onResume();
        // Each resume starts a load, which reruns refreshTip, so an order held as currentOrder
        // while the page was hidden gets its tip now.
        super.getPagingLoader().refresh();
    }

    @Nullable
    @Override
    public final OnPageLoadListener createPagingListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5ef254b18966025befbdd666ca9aba29", 4611686018427387904L)) {
            return (OnPageLoadListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5ef254b18966025befbdd666ca9aba29");
        }
        return new OnPageLoadListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onPageLoad(int i, PagingLoader.PagingLoadType pagingLoadType, boolean z) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), pagingLoadType, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "80031740f0cfef9bb0c530a099017a35", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), pagingLoadType, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "80031740f0cfef9bb0c530a099017a35");
                } else {
                    OrderAbnormalLogisticsFragment.loadPage(OrderAbnormalLogisticsFragment.this, pagingLoadType);
                }
            }
        };
    }

    @Override
    public final void onDataReset() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2ca321b8791ade17a2186c5750321890", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2ca321b8791ade17a2186c5750321890");
            return;
        }
        // The base reset runs first and the list is then refilled from the manager, so the reset
        // does not leave it showing nothing.
        super.onDataReset();
        updateAbnormalOrders();
    }

    public final void updateAbnormalOrders() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3e13c23268a813585c337b809c36de95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3e13c23268a813585c337b809c36de95");
            return;
        }
        // The list is copied so that later changes to the manager's list do not change the
        // adapter's list; a null list is passed on as null.
        List<Order> orders = OrderLogisticsAbnormalManager.getInstance().orders;
        adapter.setData(orders == null ? null : new ArrayList<>(orders));
    }

    /**
     * Instance form of loadPage with the same steps: refresh the tip, then complete the load.
     */
    private void reloadPage(PagingLoader.PagingLoadType pagingLoadType) {
        if (PatchProxy.isSupport(new Object[]{pagingLoadType}, this, patchRedirect, false, "0eda53ca8b2b75a232868ca31e98731f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pagingLoadType}, this, patchRedirect, false, "0eda53ca8b2b75a232868ca31e98731f");
        } else {
            refreshTip();
            completeLoad(pagingLoadType);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "25354ddada68544b7ae030d4fa710736", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "25354ddada68544b7ae030d4fa710736");
            return;
        }
        super.onDestroyView();
        // Same key and observer instance as in onCreateView, so the manager drops this
        // registration.
        OrderLogisticsAbnormalManager.getInstance().unregisterObserver("OrderAbnormalLogisticsFragment", dataObserver);
        EventBus.getDefault().unregister(OrderAbnormalLogisticsFragment.this);
    }

    /**
     * Only the event's presence matters; its contents are not read before the tip is refreshed.
     */
    public void onEventMainThread(OrderLogisticsAbnormalManager.ChangeToNormalEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "981c61ccb064e0dcc97af92d960ad71a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "981c61ccb064e0dcc97af92d960ad71a");
        } else {
            if (event == null) {
                return;
            }
            refreshTip();
        }
    }

    private void refreshTip() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a4c26ebd529238b081ac8f233298ae70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a4c26ebd529238b081ac8f233298ae70");
            return;
        }
        Order order = OrderLogisticsAbnormalManager.getInstance().currentOrder;
        // Cancelling any pending hide first means a tip shown again gets a full three seconds:
        // shown at 0 s and refreshed at 2 s, the old message is removed and the new one hides it
        // at 5 s.
        cancelTipHide();
        // The tip stays hidden when the manager has no current order or the page is not visible to
        // the user.
        if (order == null || !getUserVisibleHint()) {
            tipLayout.setVisibility(View.GONE);
        } else {
            // The order is passed to clearShownOrder before the tip is displayed, and it is the
            // same order whose number goes into the text.
            OrderLogisticsAbnormalManager.getInstance().clearShownOrder(order);
            tipLayout.setVisibility(View.VISIBLE);
            // The string resource takes the order number as its format argument.
            tipContent.setText(getString(R.string.abnormal_change_to_normal_tip, order.order_num));
            scheduleTipHide();
        }
    }

    /**
     * Only refreshTip calls this, always after cancelTipHide, so at most one hide message from it
     * is pending at a time.
     */
    private void scheduleTipHide() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0a2f43f83b8b52871baabb907ca6b0e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0a2f43f83b8b52871baabb907ca6b0e4");
        } else {
            // hide the tip again after three seconds
            handler.sendEmptyMessageDelayed(LogisticsHandler.MSG_HIDE_TIP, 3000);
        }
    }

    private void cancelTipHide() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c171c4ebc521944383468eea3c28cdd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c171c4ebc521944383468eea3c28cdd3");
        } else {
            // Removes every queued MSG_HIDE_TIP; with none queued it has no effect.
            handler.removeMessages(LogisticsHandler.MSG_HIDE_TIP);
        }
    }

    /**
     * Same effect as the MSG_HIDE_TIP branch in LogisticsHandler, which sets tipLayout to GONE on
     * the fragment itself.
     */
    private void hideTip() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0c4b027e74052e7cb5d6a954211b1b21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0c4b027e74052e7cb5d6a954211b1b21");
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @Nullable
    public final String getPageName() {
        return "c_3ffbms3c";
    }

    /**
     * Hides the tip when the delayed message arrives; if getTarget returns null, the message does
     * nothing.
     */
    private static final class LogisticsHandler extends WeakReferenceHandler<OrderAbnormalLogisticsFragment> {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * The only message code handled; messages with any other code are ignored.
         */
        public static final int MSG_HIDE_TIP = 1;

        public LogisticsHandler(OrderAbnormalLogisticsFragment abnormalLogisticsFragment) {
            super(abnormalLogisticsFragment);
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "7c2a76b4acc68fa5b782f9c653a5b8fa", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "7c2a76b4acc68fa5b782f9c653a5b8fa");
                return;
            }
            if (message.what == MSG_HIDE_TIP) {
                OrderAbnormalLogisticsFragment abnormalLogisticsFragment = getTarget();
                if (abnormalLogisticsFragment != null) {
                    // Checks the same patch entry as hideTip, so a patch for hideTip also replaces
                    // this inline hide.
                    if (PatchProxy.isSupport(new Object[0], abnormalLogisticsFragment, OrderAbnormalLogisticsFragment.patchRedirect, false, "0c4b027e74052e7cb5d6a954211b1b21", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], abnormalLogisticsFragment, OrderAbnormalLogisticsFragment.patchRedirect, false, "0c4b027e74052e7cb5d6a954211b1b21");
                    } else {
                        abnormalLogisticsFragment.tipLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
