/*
 * Lists the orders from OrderDataManager's ABNORMAL_LOGISTICS query and shows a short tip when an
 * order has changed back to normal. Each page load from the paging callback first runs
 * getOrderCacheKey. That method reads the current order from OrderLogisticsAbnormalManager, shows
 * its number with the tip text while the fragment is visible, and schedules TipHandler to hide the
 * tip after 3000 ms. A ChangeToNormalEvent on the main thread runs the same tip step without
 * loading orders. Any pending hide is removed before each new check, so at most one hide message
 * is ever queued. The list refreshes only by pulling at the header, with no footer, and scrolling
 * to the bottom logs a statistics event.
 */
package com.sankuai.wme.order.view.proceed;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.wme.data.DataType;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.view.base.BaseDBOrderFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.StatisticsUtil;
import com.sankuai.wme.utils.WeakHandler;

import java.util.List;

import rx.Observable;

public class OrderAbnormalLogisticsFragment extends BaseDBOrderFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bound by ButterKnife in onCreateView. getOrderCacheKey and hideTip both use it, so both need
     * the view to exist.
     */
    @BindView(2131494657)
    public TextView tipContent;
    /**
     * Created in the constructor, and used to deliver the delayed hide message for the tip.
     */
    private TipHandler messageHandler;

    /**
     * Reaches the fragment through WeakHandler's getTarget, and checks the result for null before
     * calling hideTip.
     */
    private static final class TipHandler extends WeakHandler<OrderAbnormalLogisticsFragment> {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Same value as the 1 that refreshAdapter sends and cancelTipHide removes.
         */
        public static final int MSG_HIDE_TIP = 1;

        public TipHandler(OrderAbnormalLogisticsFragment orderAbnormalLogisticsFragment) {
            super(orderAbnormalLogisticsFragment);
        }

        @Override
        public final void handleMessage(Message message) {
            Object[] objArr = {message};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c3928f7db2a53769a24e58a7e065c327", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c3928f7db2a53769a24e58a7e065c327");
                return;
            }
            // Any other message code is ignored.
            if (message.what == MSG_HIDE_TIP) {
                OrderAbnormalLogisticsFragment fragment = getTarget();
                if (fragment != null) {
                    fragment.hideTip();
                }
            }
        }
    }

    public OrderAbnormalLogisticsFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4cbe3b61c52f9c42d603fa9f4d97e3ad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4cbe3b61c52f9c42d603fa9f4d97e3ad");
            return;
        }
        // The handler is made at construction, so it exists before any lifecycle call can schedule
        // or cancel a tip hide.
        this.messageHandler = new TipHandler(this);
    }

    static {
        PaladinResolver.register("b30c9b4342b75bf228b4bcffe3700473");
    }

    /**
     * Static entry point used by the paging callback: it updates the tip first, then loads orders
     * for the given load type. Its PatchProxy guard uses the passed fragment as the receiver.
     */
    public static void refreshTipAndLoad(OrderAbnormalLogisticsFragment fragment, PagingLoader.PagingLoadType pagingLoadType) {
        Object[] objArr = {pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, fragment, changeQuickRedirect, false, "dc478dcb75f3112cb2ff125e8196a022", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, fragment, changeQuickRedirect, false, "dc478dcb75f3112cb2ff125e8196a022");
        } else {
            // getOrderCacheKey only shows or hides the tip. It passes nothing to loadOrders and
            // does not change which orders are fetched.
            fragment.getOrderCacheKey();
            fragment.loadOrders(pagingLoadType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1ac60f1b46f405af97984918194f51fd", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1ac60f1b46f405af97984918194f51fd");
        }
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Binds tipContent from the view that super.onCreateView returns. It must run before
        // anything reads tipContent.
        ButterKnife.bind(this, onCreateView);
        setEmptyView(PaladinResolver.resolve(R.drawable.ic_order_empty_two), getString(R.string.empty_logistics_abnormal_order_tip));
        // No load-more from the footer; only a pull at the header refreshes the list.
        this.pullToRefreshView.setFooterRefreshale(false);
        this.pullToRefreshView.setHeaderRefreshable(true);
        this.pullToRefreshView.setEnabled(true);
        // The bottom-reached listener is added only when the list uses a LinearLayoutManager or a
        // subclass of it.
        if (this.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
                    Object[] objArr2 = {recyclerView, Integer.valueOf(i), Integer.valueOf(i2)};
                    ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "56d4ba77f36344f907c1db908e534c8c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "56d4ba77f36344f907c1db908e534c8c");
                        return;
                    }
                    super.onScrolled(recyclerView, i, i2);
                    // canScrollVertically(1) is false once the list cannot move further down. The
                    // event is therefore logged on every scroll callback made at the bottom, not
                    // only once.
                    if (!recyclerView.canScrollVertically(1)) {
                        StatisticsUtil.logEvent("delivery", "delivery_unusual_order");
                    }
                }
            });
        }
        return onCreateView;
    }

    @Override
    @Nullable
    public final String getPageCid() {
        return "c_waimai_e_vh50cqji";
    }

    @Override
    public final int getPageType() {
        return 7;
    }

    @Override
    public final Observable<List<Order>> getOrderObservable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7b720460ff0a24a2c528a373ec33e58e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7b720460ff0a24a2c528a373ec33e58e");
        }
        // Supplies the list from OrderDataManager's query for the ABNORMAL_LOGISTICS data type.
        return OrderDataManager.getInstance().queryOrders(DataType.ABNORMAL_LOGISTICS);
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f386e077004f550a0bb9f458ec91b5af", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f386e077004f550a0bb9f458ec91b5af")).intValue();
        }
        return PaladinResolver.resolve(R.layout.fragment_abnormal_layout);
    }

    @Override
    @Nullable
    public final PagingCallback getPagingCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7639370d0ce5cf78e104c13d1374398e", 4611686018427387904L)) {
            return (PagingCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7639370d0ce5cf78e104c13d1374398e");
        }
        return new PagingCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onPageLoad(int i, PagingLoader.PagingLoadType pagingLoadType, boolean z) {
                Object[] objArr2 = {Integer.valueOf(i), pagingLoadType, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "b37ee1421efe5367987ab5580e92daaa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "b37ee1421efe5367987ab5580e92daaa");
                } else {
                    // Every load type, load-more included, goes through the same tip update and
                    // loadOrders call. The page number i is not passed on.
                    OrderAbnormalLogisticsFragment.refreshTipAndLoad(OrderAbnormalLogisticsFragment.this, pagingLoadType);
                }
            }
        };
    }

    /**
     * Instance version of refreshTipAndLoad, with the same two steps in the same order.
     */
    private void refreshAndLoad(PagingLoader.PagingLoadType pagingLoadType) {
        Object[] objArr = {pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dc478dcb75f3112cb2ff125e8196a022", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dc478dcb75f3112cb2ff125e8196a022");
            return;
        }
        getOrderCacheKey();
        loadOrders(pagingLoadType);
    }

    /**
     * Called on the main thread for each ChangeToNormalEvent. A non-null event refreshes the tip
     * only and does not reload orders; a null event is ignored.
     */
    public void onEventMainThread(OrderLogisticsAbnormalManager.ChangeToNormalEvent orderChangeEvent) {
        Object[] objArr = {orderChangeEvent};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b66494860d3b1dd90d17c52056c60da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b66494860d3b1dd90d17c52056c60da");
        } else if (orderChangeEvent == null) {
        } else {
            getOrderCacheKey();
        }
    }

    /**
     * Shows or hides the change-to-normal tip based on the manager's current order. It returns
     * nothing and stores nothing in this fragment.
     */
    private void getOrderCacheKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d837b752d42872ce322dfb670462895c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d837b752d42872ce322dfb670462895c");
            return;
        }
        OrderLogisticsAbnormalManager orderTodayManager = OrderLogisticsAbnormalManager.getInstance();
        Order currentOrder = orderTodayManager.currentOrder;
        // The pending hide is removed first, so a tip shown now always gets the full 3000 ms.
        // Example: shown at 0 ms and again at 2000 ms, it hides at 5000 ms, not at 3000 ms.
        cancelTipHide();
        // With no current order, or while the fragment is not visible to the user, the tip is
        // hidden and clearShownOrder is not called.
        if (currentOrder == null || !getUserVisibleHint()) {
            this.tipContent.setVisibility(View.GONE);
            return;
        }
        // currentOrder was read into a local above, so the text below still uses it after
        // clearShownOrder runs.
        orderTodayManager.clearShownOrder(currentOrder);
        this.tipContent.setVisibility(View.VISIBLE);
        // The text is the order number followed directly by the tip string; no separator is added
        // here.
        this.tipContent.setText(currentOrder.order_num + getString(R.string.abnormal_change_to_normal_tip_new));
        // refreshAdapter only schedules the hide message; the list itself is not touched.
        refreshAdapter();
    }

    private void refreshAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "811fac564b6ab8c090fc6a9e6aec8fb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "811fac564b6ab8c090fc6a9e6aec8fb7");
        } else {
            // Sends MSG_HIDE_TIP, and TipHandler hides the tip 3000 ms later unless cancelTipHide
            // removes the message first.
            this.messageHandler.sendEmptyMessageDelayed(1, 3000L);
        }
    }

    @Override
    public final void onFragmentShown() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f65c5f915b8460044a3b6be39d4dfbe2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f65c5f915b8460044a3b6be39d4dfbe2");
            return;
        }
        // Each time the fragment is shown, the base handling runs first and then the first page
        // loads.
        super.onFragmentShown();
        loadFirstPage();
    }

    private void cancelTipHide() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "36d1ab83e898b882b257d1cbceb9d472", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "36d1ab83e898b882b257d1cbceb9d472");
        } else {
            // Removes only the pending MSG_HIDE_TIP messages.
            this.messageHandler.removeMessages(1);
        }
    }

    private void hideTip() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9520b5e09e0e9b8297bddf9a5db91d5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9520b5e09e0e9b8297bddf9a5db91d5a");
        } else {
            // Needs tipContent to still be bound when the delayed message arrives.
            this.tipContent.setVisibility(View.GONE);
        }
    }
}
