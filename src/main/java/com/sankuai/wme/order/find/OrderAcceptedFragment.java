/*
 * Shows a paged list of accepted orders read from the local order database and split by
 * filterType. The paging listener turns each load request into a data-loader load, passing a page
 * number or null. The data loader's argument reaches buildQuery, which turns it into a DateRange.
 * For filterType 1 the nested adapter adds a time-stamp row and records, on every data load, where
 * today's orders end. That position decides whether the fragment's header shows and which row
 * shows the today marker. The fragment is on the EventBus from onActivityCreated to onDestroyView,
 * and any order-change event reloads the list.
 */
package com.sankuai.wme.order.find;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.OrderDbHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.event.OrderChangedEvent;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.baseui.AdapterListener;
import com.sankuai.wme.baseui.fragment.FragmentRefreshCallback;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.RecycleViewAdapter;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.fragment.page.PagingListener;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.OrderListAdapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.view.OrderListCallback;
import com.sankuai.wme.seed.SeedManager;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Serves both as a refresh target and as an order-list callback. All of its behaviour depends on
 * the inherited filterType field.
 */
public class OrderAcceptedFragment extends OrderFilterListFragment implements FragmentRefreshCallback, OrderListCallback {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class. When no redirect is set
     * for a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderAcceptedFragment() {
        // When a redirect applies, the constructor is dispatched through PatchProxy. Either way,
        // nothing else is set up here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b2293e89c99d2db20f4e4734c8cf0f8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b2293e89c99d2db20f4e4734c8cf0f8", new Class[0], Void.TYPE);
        }
    }

    @Override
    @Nullable
    public final PagingListener createPagingListener() {
        // Unless redirected, each call returns a new anonymous listener bound to this fragment.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb039ca4f408e6405ee339f706887a42", 4611686018427387904L, new Class[0], PagingListener.class) ? (PagingListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb039ca4f408e6405ee339f706887a42", new Class[0], PagingListener.class) : new PagingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void loadPage(int i, PagingLoader.PagingLoadType pagingLoadType, boolean z) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), pagingLoadType, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0585cd4aba2d0aeacafdac0ae207180", 4611686018427387904L, new Class[]{Integer.TYPE, PagingLoader.PagingLoadType.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), pagingLoadType, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0585cd4aba2d0aeacafdac0ae207180", new Class[]{Integer.TYPE, PagingLoader.PagingLoadType.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // LOAD_MORE passes the requested page, so buildQuery uses it. RELOAD passes null,
                // so createQuery falls back to the pager's current page. REFRESH makes no
                // data-loader call here and relies on reloadAcceptedPage.
                if (pagingLoadType == PagingLoader.PagingLoadType.LOAD_MORE) {
                    OrderAcceptedFragment.this.getDataLoader().load(Integer.valueOf(i));
                } else if (pagingLoadType == PagingLoader.PagingLoadType.RELOAD) {
                    OrderAcceptedFragment.this.getDataLoader().load((Object) null);
                }
                // The paging-loader run and the count request happen only while the fragment is
                // attached to an activity. The data-loader call above does not depend on this.
                if (OrderAcceptedFragment.this.getActivity() != null) {
                    OrderAcceptedFragment.this.reloadAcceptedPage(pagingLoadType);
                }
                // Only REFRESH and LOAD_MORE record a log event. RELOAD records nothing.
                if (pagingLoadType == PagingLoader.PagingLoadType.REFRESH) {
                    SeedManager.getInstance().getSeedStore().saveLog("30000012", "sync_order_accepted");
                } else if (pagingLoadType == PagingLoader.PagingLoadType.LOAD_MORE) {
                    SeedManager.getInstance().getSeedStore().saveLog("30000014", "load_more_order_accepted");
                }
            }
        };
    }

    @Override
    public final OrderDbHelper.DateRange buildQuery(Object obj) {
        // The cast throws ClassCastException for a non-Integer argument. A null argument passes
        // through and means "use the pager's page".
        Integer num = (Integer) obj;
        return PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "78c1132ed2178dacfb4e66f60923f336", 4611686018427387904L, new Class[]{Integer.class}, OrderDbHelper.DateRange.class) ? (OrderDbHelper.DateRange) PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "78c1132ed2178dacfb4e66f60923f336", new Class[]{Integer.class}, OrderDbHelper.DateRange.class) : createQuery(num);
    }

    /**
     * Builds the DateRange for one page. An explicit page wins over the pager: with page null and
     * the pager at 3, pageNum is 3; with page 5, pageNum is 5.
     */
    private OrderDbHelper.DateRange createQuery(Integer page) {
        OrderDbHelper.DateRange query;
        if (PatchProxy.isSupport(new Object[]{page}, this, changeQuickRedirect, false, "78c1132ed2178dacfb4e66f60923f336", 4611686018427387904L, new Class[]{Integer.class}, OrderDbHelper.DateRange.class)) {
            query = (OrderDbHelper.DateRange) PatchProxy.accessDispatch(new Object[]{page}, this, changeQuickRedirect, false, "78c1132ed2178dacfb4e66f60923f336", new Class[]{Integer.class}, OrderDbHelper.DateRange.class);
        } else {
            int pageNum = getPager().getPageNum();
            if (page != null) {
                pageNum = page;
            }
            // Filters other than 1 delegate to OrderDbHelper.queryOrders with a page size of 20
            // and the standard query start time.
            if (this.filterType != 1) {
                query = OrderDbHelper.queryOrders(pageNum, 20, DateUtils2.getQueryStartTime(), this.filterType);
            } else {
                // seconds: one hour before today's start, or one day back for platform delivery
                long time = (!AccountPermissions.isMtLogistic() ? DateUtils2.getTodayStartMillis("yyyy-MM-dd") - 3600000L : DateUtils2.currentTimeMillis() - 86400000L) / 1000L;
                // For filter 1 the query is built inline. A redirect registered on OrderDbHelper's
                // own hook is checked first, and the code below runs only when there is none.
                int type = this.filterType;
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(pageNum), Integer.valueOf(20), Long.valueOf(time), Integer.valueOf(type)}, null, OrderDbHelper.changeQuickRedirect, true, "be302be320323e9f1996106f7c2ae957", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE}, OrderDbHelper.DateRange.class)) {
                    query = (OrderDbHelper.DateRange) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pageNum), Integer.valueOf(20), Long.valueOf(time), Integer.valueOf(type)}, null, OrderDbHelper.changeQuickRedirect, true, "be302be320323e9f1996106f7c2ae957", new Class[]{Integer.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE}, OrderDbHelper.DateRange.class);
                } else {
                    // Pages count from 1, so zero or a negative page throws before any query is
                    // built.
                    if (pageNum <= 0) {
                        throw new IllegalArgumentException("pageNum should start from 1");
                    }
                    query = new OrderDbHelper.DateRange();
                    query.selection = OrderDbHelper.buildSelection(time, type);
                    // The limit grows with the page instead of using an offset: page 1 gives
                    // "limit 20" and page 3 gives "limit 60". Each load therefore re-reads every
                    // row from the newest order down.
                    query.orderBy = "customer_order_time desc limit " + pageNum * 20;
                }
            }
        }
        return query;
    }

    @Override
    public final RecyclerAdapter<BaseRecycleViewBinder, Order> createAdapter() {
        // Only filterType 1 gets OrderAcceptedAdapter with its time-stamp row. Both branches read
        // getCacheKey and getViewType, which depend on filterType.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8008bb8fec78417c4f04fc387d6e00b7", 4611686018427387904L, new Class[0], RecyclerAdapter.class) ? (RecyclerAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8008bb8fec78417c4f04fc387d6e00b7", new Class[0], RecyclerAdapter.class) : this.filterType != 1 ? super.createAdapter() : new OrderAcceptedAdapter(getActivity(), this, getCacheKey(), getViewType(), this);
    }

    @Override
    public final String getCacheKey() {
        // Suffixes the inherited key with the filter, so a base key "k" with filterType 13 becomes
        // "k_13". This keeps cached lists for different filters apart.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42d5dcd17a2306b8d76492be70b49da5", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42d5dcd17a2306b8d76492be70b49da5", new Class[0], String.class) : super.getCacheKey() + "_" + this.filterType;
    }

    @Override
    public final int getViewType() {
        // Filter 1 uses view type 3, and every other filter keeps the inherited type.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a95ffdca3971a1f44d810019b6b23c18", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a95ffdca3971a1f44d810019b6b23c18", new Class[0], Integer.TYPE)).intValue() : this.filterType == 1 ? 3 : super.getViewType();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b534b5fd82ca358774468049bd262e87", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b534b5fd82ca358774468049bd262e87", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The superclass is set up first. Registering afterwards means onEventMainThread can
        // receive OrderChangedEvent once the view exists.
        super.onActivityCreated(bundle);
        EventBus.getDefault().register(this);
        // The empty-state image is chosen before initView runs.
        showEmptyView();
        initView();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3495ace0190136569ed2cad2b7bf6a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3495ace0190136569ed2cad2b7bf6a6", new Class[0], Void.TYPE);
            return;
        }
        // Unregistering here pairs with the registration in onActivityCreated. Without it, the bus
        // would keep delivering events to this fragment after its view is gone, and the next
        // onActivityCreated would register it a second time.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20ecc17a887cb9210c8381179412c99c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20ecc17a887cb9210c8381179412c99c", new Class[0], Void.TYPE);
        } else {
            // Delegates to the pager, which drives the listener from createPagingListener.
            getPager().refresh();
        }
    }

    @Override
    public final int getPageType(int i) {
        // Returns 0 whatever position is asked for.
        return 0;
    }

    @Override
    public final void reloadOrders(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "f98ac1a290864143a1dc905b30e58e71", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "f98ac1a290864143a1dc905b30e58e71", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Ignores its argument and reloads with a null page, which means the pager's current
            // page.
            getDataLoader().load((Object) null);
        }
    }

    /**
     * By EventBus naming, this handler runs on the main thread. Any order change reloads with a
     * null page, the same as reloadOrders.
     */
    public void onEventMainThread(OrderChangedEvent orderChangedEvent) {
        if (PatchProxy.isSupport(new Object[]{orderChangedEvent}, this, changeQuickRedirect, false, "ccb83d1c3327b8577a2088eed2a0e152", 4611686018427387904L, new Class[]{OrderChangedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderChangedEvent}, this, changeQuickRedirect, false, "ccb83d1c3327b8577a2088eed2a0e152", new Class[]{OrderChangedEvent.class}, Void.TYPE);
        } else {
            getDataLoader().load((Object) null);
        }
    }

    /**
     * The empty text is the same for every filter. Only the image differs: one for filter 1, one
     * for filter 13 and one for every other value.
     */
    private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd110b011264e97502eecab983bbf02c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd110b011264e97502eecab983bbf02c", new Class[0], Void.TYPE);
        } else if (this.filterType == 1) {
            setEmptyTextImage(R.drawable.ic_order_empty_serven, getString(R.string.empty_order));
        } else if (this.filterType == 13) {
            setEmptyTextImage(R.drawable.ic_order_empty_eight, getString(R.string.empty_order));
        } else {
            setEmptyTextImage(R.drawable.ic_order_empty_nine, getString(R.string.empty_order));
        }
    }

    /**
     * Re-runs the paging loader with the same load type. It then requests the order count for
     * today's date, using the filter type mapped by mapFilterType.
     */
    private void reloadAcceptedPage(PagingLoader.PagingLoadType pagingLoadType) {
        if (PatchProxy.isSupport(new Object[]{pagingLoadType}, this, changeQuickRedirect, false, "c5ebf2ffb557a0bfa0698e23ebe6ae3b", 4611686018427387904L, new Class[]{PagingLoader.PagingLoadType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pagingLoadType}, this, changeQuickRedirect, false, "c5ebf2ffb557a0bfa0698e23ebe6ae3b", new Class[]{PagingLoader.PagingLoadType.class}, Void.TYPE);
            return;
        }
        getPagingLoader().load(pagingLoadType);
        loadOrderCount(DateUtils2.getCurrentDate("yyyy-MM-dd"), mapFilterType(this.filterType));
    }

    /**
     * Used only when filterType is 1. It inserts a time-stamp row and tracks todayIndex, which
     * that row and the fragment's header both read.
     */
    public static class OrderAcceptedAdapter extends OrderListAdapter<Order> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A copy of the inherited binder, taken when that binder reported no items. Once set,
         * getBinder returns it on every later call.
         */
        private BaseRecycleViewBinder<? extends Order> cachedList;
        /**
         * Position of the first order not placed today, or -1 when no such boundary is known.
         */
        private int todayIndex;
        /**
         * Back-reference used only to show or hide the fragment's header in onDataLoaded.
         */
        private OrderAcceptedFragment fragment;

        /**
         * An inner, non-static class, so each holder it creates reads todayIndex from the
         * enclosing adapter at bind time.
         */
        public final class TimeStampViewHolderFactory<D extends Order> extends BaseViewBinder<D> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public TimeStampViewHolderFactory() {
                if (PatchProxy.isSupport(new Object[]{OrderAcceptedAdapter.this}, this, changeQuickRedirect, false, "5834e3ab989cb5a05f540365c8f43145", 6917529027641081856L, new Class[]{OrderAcceptedAdapter.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{OrderAcceptedAdapter.this}, this, changeQuickRedirect, false, "5834e3ab989cb5a05f540365c8f43145", new Class[]{OrderAcceptedAdapter.class}, Void.TYPE);
                }
            }

            @Override
            public final BaseRecycleViewHolder<D> onCreateViewHolder(@NonNull ViewGroup viewGroup, RecycleViewAdapter.AdapterListener adapterListener, int i) {
                if (PatchProxy.isSupport(new Object[]{viewGroup, adapterListener, Integer.valueOf(i)}, this, changeQuickRedirect, false, "8cb5a997ad77478d8ec1b8e08b5ed675", 4611686018427387904L, new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class)) {
                    return (BaseRecycleViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, adapterListener, Integer.valueOf(i)}, this, changeQuickRedirect, false, "8cb5a997ad77478d8ec1b8e08b5ed675", new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class);
                }
                // The label is chosen from isMtLogistic when the holder is created, so a recycled
                // holder keeps the label it was given.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_time_stamp, viewGroup, false);
                ((TextView) inflate.findViewById(R.id.time_stamp)).setText(AccountPermissions.isMtLogistic() ? R.string.mt_logistic_timestamp : R.string.self_logistic_timestamp);
                return new BaseRecycleViewHolder(inflate) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void bind(Object obj, int i) {
                        if (PatchProxy.isSupport(new Object[]{obj, Integer.valueOf(i)}, this, changeQuickRedirect, false, "75e4c10cfb859dce91204c661449e6f6", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{obj, Integer.valueOf(i)}, this, changeQuickRedirect, false, "75e4c10cfb859dce91204c661449e6f6", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
                        } else if (OrderAcceptedAdapter.this.todayIndex == i) {
                            showToday();
                        } else {
                            hideToday();
                        }
                    }
                };
            }
        }

        public OrderAcceptedAdapter(Context context, OrderAcceptedFragment orderAcceptedFragment, String str, int i, AdapterListener adapterListener) {
            // Java requires the super constructor first, so the redirect check can only come after
            // it.
            super(context, str, i, adapterListener);
            if (PatchProxy.isSupport(new Object[]{context, orderAcceptedFragment, str, Integer.valueOf(i), adapterListener}, this, changeQuickRedirect, false, "9330cbfa1043b417d9cf958735cd9b04", 6917529027641081856L, new Class[]{Context.class, OrderAcceptedFragment.class, String.class, Integer.TYPE, AdapterListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, orderAcceptedFragment, str, Integer.valueOf(i), adapterListener}, this, changeQuickRedirect, false, "9330cbfa1043b417d9cf958735cd9b04", new Class[]{Context.class, OrderAcceptedFragment.class, String.class, Integer.TYPE, AdapterListener.class}, Void.TYPE);
                return;
            }
            // todayIndex starts at -1, so no row shows the marker until the first data load.
            this.todayIndex = -1;
            // The factory goes in at index 0 of whatever getBinder returns. When the inherited
            // binder has no items, that is the cachedList copy.
            getBinder().add(0, new TimeStampViewHolderFactory());
            // The fragment is assigned last, which is why onDataLoaded checks it for null.
            this.fragment = orderAcceptedFragment;
        }

        @Override
        public final void onDataLoaded(List<Order> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "712508a6b96edc270708683f473f406a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "712508a6b96edc270708683f473f406a", new Class[]{List.class}, Void.TYPE);
                return;
            }
            // index of the first order not placed today, -1 if none
            int i = -1;
            if (list != null) {
                String currentDate = DateUtils2.getCurrentDate("yyyy-MM-dd");
                for (int i2 = 0; i2 < list.size(); i2++) {
                    // customer_order_time is multiplied by a long literal, so the product is
                    // computed as long before formatting. For five orders where the first two are
                    // from today, the loop stops with i = 2.
                    if (!currentDate.equals(DateUtils2.formatDate(list.get(i2).customer_order_time * 1000L))) {
                        i = i2;
                        break;
                    }
                }
            }
            if (this.fragment != null && this.fragment.headerView != null) {
                // The header is hidden or shown based on the boundary of the list just received.
                if (i == 0) {
                    this.fragment.hideHeader(this.fragment.headerView);
                } else if (this.fragment.getHeaderState() == 0 && !this.fragment.headerView.getText().toString().isEmpty()) {
                    this.fragment.showHeader(this.fragment.headerView);
                }
            }
            // todayIndex is stored before super.onDataLoaded, so any rebinding that call triggers
            // reads the new boundary.
            this.todayIndex = i;
            super.onDataLoaded(list);
        }

        @Override
        public final BaseRecycleViewBinder<? extends Order> getBinder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "467cfa8f27409cb1d29113a31fb2bdb5", 4611686018427387904L, new Class[0], BaseRecycleViewBinder.class)) {
                return (BaseRecycleViewBinder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "467cfa8f27409cb1d29113a31fb2bdb5", new Class[0], BaseRecycleViewBinder.class);
            } else if (this.cachedList == null) {
                // On the first call the inherited binder is used directly if it has items, and it
                // is not cached. If it is empty, a copy is made, stored and returned.
                BaseRecycleViewBinder<? extends Order> binder = super.getBinder();
                if (binder.getItemCount() == 0) {
                    if (this.cachedList == null) {
                        this.cachedList = new BaseRecycleViewBinder<>();
                        this.cachedList.copyFrom(binder);
                    }
                    return this.cachedList;
                }
                return binder;
            } else {
                return this.cachedList;
            }
        }

        @Override
        public void clear() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a17ab753753f28590133cf327c16f20", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a17ab753753f28590133cf327c16f20", new Class[0], Void.TYPE);
                return;
            }
            // Resets the boundary so that, after clearing, no row keeps showing the marker from
            // the previous list.
            this.todayIndex = -1;
            super.clear();
        }
    }
}
