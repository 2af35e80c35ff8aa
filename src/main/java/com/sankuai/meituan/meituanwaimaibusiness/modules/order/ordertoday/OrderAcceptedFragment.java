/*
 * Shows a filtered, paged order list read from the local database, with a statistics header and,
 * for filter 1, an extra time-stamp row before older orders. selectPage, loadMore, reloadData and
 * each OrderRefreshEvent posted on EventBus call reloadOrders. loadMore, syncOrders and reloadData
 * also call refreshStatistics, which runs the base sync and asks the server for the day's order
 * count and amount. buildQuery turns pageIndex and filterType into a query for 20 rows per page.
 * The nested adapter scans each new list for the first order not dated today and inserts one stamp
 * row there, shifting later rows down by one. Most methods first ask PatchProxy whether a
 * replacement is registered and run that instead of their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncSql;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.BaseOrderAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;

import de.greenrobot.event.EventBus;

import java.util.List;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.common.TimeUtil2;

public class OrderAcceptedFragment extends OrderFilterListFragment implements OrderListCallbacks, OrderListActions {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This fragment's only paging state: 0 after construction and again in onActivityCreated,
     * raised by one on each loadMore.
     */
    private int pageIndex;

    public OrderAcceptedFragment() {
        // When PatchProxy reports a replacement, that runs instead; pageIndex still holds the int
        // default of 0 in that case.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a64a3d015f1b2927fe92d057dfefa5e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a64a3d015f1b2927fe92d057dfefa5e9", new Class[0], Void.TYPE);
        } else {
            this.pageIndex = 0;
        }
    }

    @Override
    public void selectPage(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "45dc4858a9ecb66476275274e1e8d869", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "45dc4858a9ecb66476275274e1e8d869", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Switching to this page reloads with the current pageIndex; it does not reset paging.
        reloadOrders();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8fa1619de0a0148cdd0688977682100b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8fa1619de0a0148cdd0688977682100b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Registered here and unregistered in onDestroyView, so OrderRefreshEvent posts reach
        // onEventMainThread only between those two calls.
        EventBus.getDefault().register(this);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bd85261e69f9242db0d2b2b3a577104", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bd85261e69f9242db0d2b2b3a577104", new Class[0], Void.TYPE);
        } else {
            // Paging restarts at 0 before the first load, so a recreated view does not carry over
            // the page count of an earlier view.
            this.pageIndex = 0;
            setEmptyText(getString(R.string.empty_order));
        }
        // Runs after registration and the reset, so the first query uses page 0.
        loadInitialOrders();
    }

    @Override
    public final void syncOrders() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a182ebc9bd1ba06fc1d34b6ceb8a294f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a182ebc9bd1ba06fc1d34b6ceb8a294f", new Class[0], Void.TYPE);
            return;
        }
        super.syncOrders();
        // Only this caller passes true to refreshStatistics; loadMore and reloadData pass false.
        refreshStatistics(true);
        EventTracker.track("30000012", "sync_order_accepted");
    }

    @Override
    public final void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee53ff446eede513368bbb8e9d164e8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee53ff446eede513368bbb8e9d164e8e", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b551bd2f2685936687b7775c7b349a6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b551bd2f2685936687b7775c7b349a6b", new Class[0], Void.TYPE);
        } else {
            // The counter is raised before reloadOrders so the reload uses the next page index in
            // buildQuery.
            this.pageIndex++;
            reloadOrders();
            // Statistics and tracking are skipped when the fragment is detached, because
            // loadOrderCount builds its listener from getActivity().
            if (getActivity() != null) {
                refreshStatistics(false);
                EventTracker.track("30000014", "load_more_order_accepted");
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cd339cb3ee924f27bd51b489d72f6d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cd339cb3ee924f27bd51b489d72f6d6", new Class[0], Void.TYPE);
            return;
        }
        // Unregistered before super.onDestroyView, matching the register call in
        // onActivityCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * EventBus calls this on the main thread for each posted OrderRefreshEvent; it reloads rows
     * but does not refresh statistics.
     */
    public void onEventMainThread(OrderRefreshEvent orderRefreshEvent) {
        if (PatchProxy.isSupport(new Object[]{orderRefreshEvent}, this, changeQuickRedirect, false, "0fdee64202c3df1a6a7f6c1ba302c3cd", 4611686018427387904L, new Class[]{OrderRefreshEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderRefreshEvent}, this, changeQuickRedirect, false, "0fdee64202c3df1a6a7f6c1ba302c3cd", new Class[]{OrderRefreshEvent.class}, Void.TYPE);
        } else {
            reloadOrders();
        }
    }

    @Override
    public final DBAsyncSql.Query buildQuery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aed8fa3be39fc81f85ef4abb226ff9f0", 4611686018427387904L, new Class[0], DBAsyncSql.Query.class)) {
            return (DBAsyncSql.Query) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aed8fa3be39fc81f85ef4abb226ff9f0", new Class[0], DBAsyncSql.Query.class);
        }
        // Any filter other than 1 starts its window at the day-formatted timestamp; pageIndex 0 is
        // the first page of 20 rows.
        if (this.filterType != 1) {
            return DBAsyncSql.getOrderFilterQuery(this.pageIndex, 20, TimeUtil2.getNowFormattedTimestamp("yyyy-MM-dd") / 1000, this.filterType);
        }
        // Filter 1 widens the window: with platform logistics it starts 86400000 ms (24 hours)
        // before server time, otherwise 3600000 ms (one hour) before the day timestamp. The
        // division by 1000 gives seconds, the unit of customer_order_time, which setOrders
        // multiplies by 1000.
        long b = RestaurantConfig.isMtLogistic() ? TimeUtil2.getServerTimeMillis() - 86400000 : TimeUtil2.getNowFormattedTimestamp("yyyy-MM-dd") - 3600000;
        return DBAsyncSql.getOrderFilterQuery(this.pageIndex, 20, b / 1000, this.filterType);
    }

    @Override
    public final int getListType() {
        return 0;
    }

    @Override
    public final void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18d900d501126a7309f05cd5f13e81c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18d900d501126a7309f05cd5f13e81c9", new Class[0], Void.TYPE);
            return;
        }
        // Reloads rows and then refreshes statistics without the flag that syncOrders passes.
        reloadOrders();
        refreshStatistics(false);
    }

    /**
     * Hands z to the base syncOrders(boolean), then requests today's count and amount for the
     * status mapped from filterType, e.g. filterType 1 sends 1 and 13 sends 2.
     */
    private void refreshStatistics(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "19647b3e71a6849b286b5c3be74965d7", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "19647b3e71a6849b286b5c3be74965d7", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        syncOrders(z);
        loadOrderCount(TimeUtil2.formatNow("yyyy-MM-dd"), mapStatusToType(this.filterType));
    }

    @Override
    public final BaseAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "859e8df0606bbb61ff019f2619844ec8", 4611686018427387904L, new Class[0], BaseAdapter.class)) {
            return (BaseAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "859e8df0606bbb61ff019f2619844ec8", new Class[0], BaseAdapter.class);
        }
        // Only filter 1 gets the adapter with a time-stamp row; other filters use the base
        // adapter.
        if (this.filterType != 1) {
            return super.createAdapter();
        }
        return new OrderAcceptedAdapter(getActivity(), this, getClass().getSimpleName());
    }

    /**
     * Order adapter that adds one stamp row before the first order not dated today, and holds the
     * fragment so it can toggle the fragment's statistic header.
     */
    public static final class OrderAcceptedAdapter extends BaseOrderAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private OrderAcceptedFragment fragment;
        // Position of the first order not placed today; a time-stamp row is shown there, -1 if none.
        private int stampPosition;

        public OrderAcceptedAdapter(Context context, OrderAcceptedFragment orderAcceptedFragment, String str) {
            super(context, str);
            if (PatchProxy.isSupport(new Object[]{context, orderAcceptedFragment, str}, this, changeQuickRedirect, false, "823eacdc8742723c10dd5e90185bfb6f", 4611686018427387904L, new Class[]{Context.class, OrderAcceptedFragment.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, orderAcceptedFragment, str}, this, changeQuickRedirect, false, "823eacdc8742723c10dd5e90185bfb6f", new Class[]{Context.class, OrderAcceptedFragment.class, String.class}, Void.TYPE);
            } else {
                // No stamp until setOrders finds a non-today order.
                this.stampPosition = -1;
                this.fragment = orderAcceptedFragment;
            }
        }

        @Override
        public final void setOrders(List<Order> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "97eb2fb4f0743184ba50da0a3b4ab163", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "97eb2fb4f0743184ba50da0a3b4ab163", new Class[]{List.class}, Void.TYPE);
                return;
            }
            // Reset first so a null list, or a list whose orders are all from today, shows no
            // stamp.
            this.stampPosition = -1;
            if (list != null) {
                String a = TimeUtil2.formatNow("yyyy-MM-dd");
                // Stops at the first order whose date differs from today's, e.g. today, today,
                // yesterday gives stampPosition 2.
                for (int i = 0; i < list.size(); i++) {
                    if (!a.equals(TimeUtil2.formatDate(list.get(i).customer_order_time * 1000))) {
                        this.stampPosition = i;
                        break;
                    }
                }
            }
            // Runs before super.setOrders. If the first order is already not from today, the
            // header is hidden; otherwise it is shown only when getOrderCount() is 0.
            if (!(this.fragment == null || this.fragment.statisticView == null)) {
                if (this.stampPosition == 0) {
                    this.fragment.hideStatistic(this.fragment.statisticView);
                } else if (this.fragment.getOrderCount() == 0) {
                    this.fragment.showStatistic(this.fragment.statisticView);
                }
            }
            super.setOrders(list);
        }

        @Override
        public final void clear() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdf72e07977934073c69fbc4c52fefd7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdf72e07977934073c69fbc4c52fefd7", new Class[0], Void.TYPE);
                return;
            }
            // Cleared with the rows so getCount does not add a stamp row to an empty list.
            this.stampPosition = -1;
            super.clear();
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "3f65a090e5bd0e1cedd4419f10f9462f", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "3f65a090e5bd0e1cedd4419f10f9462f", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else if (this.stampPosition >= 0 && i > this.stampPosition) {
                return super.getView(i - 1, view, viewGroup);
            } else {
                if (i != this.stampPosition) {
                    return super.getView(i, view, viewGroup);
                }
                // Inflated only when there is no convertView. ListView recycles views only within
                // the same view type, so a reused stamp view already holds the logistics-dependent
                // text set when it was first inflated.
                if (view == null) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_time_stamp, viewGroup, false);
                    ((TextView) view.findViewById(R.id.time_stamp)).setText(RestaurantConfig.isMtLogistic() ? R.string.mt_logistic_timestamp : R.string.self_logistic_timestamp);
                }
                return view;
            }
        }

        @Override
        public final int getViewTypeCount() {
            // Adds one view type to the base count so the stamp row never shares recycled views
            // with order rows.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54987a0aac4720032b5da0eea181490b", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54987a0aac4720032b5da0eea181490b", new Class[0], Integer.TYPE)).intValue() : super.getViewTypeCount() + 1;
        }

        @Override
        public final int getItemViewType(int i) {
            // The stamp row takes the last type, getViewTypeCount() - 1, which equals the base
            // type count.
            return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7ac3b64d7ab9e4d5d94f173f5c1f8791", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7ac3b64d7ab9e4d5d94f173f5c1f8791", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : i == this.stampPosition ? getViewTypeCount() - 1 : super.getItemViewType(i);
        }

        @Override
        public final int getCount() {
            int i = 1;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a653c48aa4ca8ccc4010a06ddade616", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a653c48aa4ca8ccc4010a06ddade616", new Class[0], Integer.TYPE)).intValue();
            }
            // Adds one to the base count only while a stamp is set, e.g. 5 orders with
            // stampPosition 2 give 6 rows.
            int count = super.getCount();
            if (this.stampPosition < 0) {
                i = 0;
            }
            return i + count;
        }
    }
}
