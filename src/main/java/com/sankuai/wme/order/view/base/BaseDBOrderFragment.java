/*
 * Shows a list of orders from a stream that each subclass supplies. Every emitted list is copied
 * and processed on a computation thread, then handed to the adapter on the main thread.
 * onViewCreated stays subscribed for as long as the view lives, while loadFirstPage and
 * reloadOrders take one emission only. Both paths share the same mapper and end in showOrders,
 * which sets the isLoaded and hasOrders flags that hasMoreData reads. Order events and
 * pull-to-refresh reload through the paging loader, whose callback calls loadOrders, and
 * onDestroyView releases the subscriptions and EventBus registration made in onViewCreated.
 */
package com.sankuai.wme.order.view.base;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderBinderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.event.OrderEvent;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.data.OrderCache;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.base.OptimizeOrderAdapter;
import com.sankuai.wme.order.base.OrderAdapter;
import com.sankuai.wme.order.view.proceed.OrderListHelper;
import com.sankuai.wme.orderapi.OrderViewModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseDBOrderFragment extends BaseOrderFragment {
    /**
     * Used by every method of the class: each body first passes its arguments, this, this field
     * and a per-method string to PatchProxy.isSupport. When that returns true, the call goes to
     * PatchProxy.accessDispatch instead and the rest of the body is skipped, returning the
     * dispatched value where the method has one.
     */
    public static ChangeQuickRedirect ChangeQuickRedirect;
    /**
     * Holds every stream subscription this fragment makes. It is created once in the constructor
     * and emptied with clear in onDestroyView, which in RxJava 1, unlike unsubscribe, leaves it
     * usable for the subscriptions a recreated view adds.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Shared step of both stream paths, run on a computation thread: it copies the emitted list
     * and runs processOrders on the copy, so the list the stream emitted is never altered.
     */
    private Func1<List<Order>, List<Order>> orderListMapper;

    /**
     * Source of order lists supplied by each subclass; onViewCreated keeps listening to it, while
     * loadFirstPage takes only its first emission.
     */
    public abstract Observable<List<Order>> getOrderObservable();

    /**
     * Scoped to the activity, so fragments under the same activity get the same instance; it stays
     * null until onViewCreated has run.
     */
    protected OrderViewModel orderViewModel;

    public BaseDBOrderFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "07c5d6f6511eafb8342ecc266bd0c772", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "07c5d6f6511eafb8342ecc266bd0c772");
            return;
        }
        subscriptions = new CompositeSubscription();
        orderListMapper = new Func1<List<Order>, List<Order>>() {
            @Override
            public List<Order> call(List<Order> orders) {
                Object[] objArr = {orders};
                ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "89719226daa0830400f27b8887748e16", 4611686018427387904L)) {
                    return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "89719226daa0830400f27b8887748e16");
                }
                // The copy comes first, so a source list of three orders becomes a new list
                // holding the same three, and only that new list is processed and returned.
                final List<Order> newOrders = new ArrayList<>();
                newOrders.addAll(orders);
                processOrders(newOrders);
                return newOrders;
            }
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c3fa33e771674624a7347cbe0bb1e34f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c3fa33e771674624a7347cbe0bb1e34f");
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4fa882c900adc30b1a9fa108b29d5956", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4fa882c900adc30b1a9fa108b29d5956");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // With no item animator, setData and notifyDataSetChanged update the rows without item
        // animations.
        recyclerView.setItemAnimator(null);
        // Every list the stream emits is mapped off the main thread and then shown through
        // showOrders on the main thread, where the adapter is touched.
        subscriptions.add(getOrderObservable()
                .observeOn(Schedulers.computation())
                .map(orderListMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Order>>() {
                    @Override
                    public void call(final List<Order> orders) {
                        Object[] objArr = {orders};
                        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "08b90ecb4988f6f52af1a12e5bdfaee8", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "08b90ecb4988f6f52af1a12e5bdfaee8");
                        } else {
                            showOrders(orders);
                        }
                    }
                }));

        // Applies the saved filter state once at start, but only on pages where a filter is
        // available.
        if (isFilterAvailable()) {
            applyFilter(isFilterEnabled());
        }
        // Starts delivery of OrderEvent to onEventMainThread. It must stay paired with the
        // unregister in onDestroyView, since registering the same object twice makes EventBus
        // throw.
        EventBus.getDefault().register(this);

        orderViewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
    }

    public final void loadFirstPage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "18abedcc878c2c244d2b5e414feb152b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "18abedcc878c2c244d2b5e414feb152b");
            return;
        }
        // first() ends the subscription after one list, making this a one-shot read through the
        // same mapper and thread hops as onViewCreated; each call adds one more entry to
        // subscriptions.
        subscriptions.add(getOrderObservable()
                .first()
                .observeOn(Schedulers.computation())
                .map(orderListMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Order>>() {
                    @Override
                    public void call(final List<Order> orders) {
                        Object[] objArr = {orders};
                        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b72e2326a608577ae4ed699e6602e547", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b72e2326a608577ae4ed699e6602e547");
                        } else {
                            showOrders(orders);
                        }
                    }
                }));
    }

    public final void showOrders(final List<Order> orders) {
        Object[] objArr = {orders};
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d49afc4140defa8a2130a2ed2326db81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d49afc4140defa8a2130a2ed2326db81");
            return;
        }
        // The adapter gets the list before onOrdersLoaded sees it, and the flags are set last, so
        // hasMoreData keeps reporting more data until a list has actually been shown.
        orderAdapter.setData(orders);
        onOrdersLoaded(orders);
        // An empty list leaves hasOrders false but still marks the page as loaded.
        hasOrders = CollectionUtils2.isNotEmpty(orders);
        isLoaded = true;
    }

    @Override
    public final void toggleOrderFilter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "537c2647ae05557c8f2b50ab6144e53a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "537c2647ae05557c8f2b50ab6144e53a");
            return;
        }
        // b is the new filter state: it picks which tracking event is reported, and it is stored
        // and applied before the adapter redraws all rows.
        boolean b = !isFilterEnabled();
        if (b) {
            OrderBinderUtil.reportOrderTab(getContext(), getOrderType(), "b_waimai_e_86jmu1jx_mc",
                    "c_waimai_e_hwefx10v");
        } else {
            OrderBinderUtil.reportOrderTab(getContext(), getOrderType(), "b_waimai_e_6guona9z_mc",
                    "c_waimai_e_hwefx10v");
        }
        setFilterEnabled(b);
        applyFilter(b);
        orderAdapter.notifyDataSetChanged();
    }

    /** Order type of this list, handed to the adapter, the trackers and the cache key (the page type by default). */
    @Override
    public int getOrderType() {
        return getPageType();
    }

    /** Reads the list from the store again and shows it. */
    public final void reloadOrders() {
        loadFirstPage();
    }

    private String getOrderCacheKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "056ae7703b3a7d09a9aa4f4ba9d21366", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "056ae7703b3a7d09a9aa4f4ba9d21366");
        }
        return OrderCache.getInstance().getKey(getOrderType());
    }

    /**
     * Runs on the computation thread from orderListMapper, always on a copy of the emitted list.
     * Subclasses may override it; here the list and the current displayMode go to
     * OrderListHelper.process, whose return value, if any, is not used, so any effect must land on
     * the given list.
     */
    @WorkerThread
    public void processOrders(List<Order> orders) {
        Object[] objArr = {orders};
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "76f9cf9ad8f733f19415c518760689d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "76f9cf9ad8f733f19415c518760689d9");
            return;
        }
        OrderListHelper.process(orders, displayMode);
    }

    @Override
    public final void onPageChanged(int tabPosition) {
        Object[] objArr = {Integer.valueOf(tabPosition)};
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1a8a4c188123ca28569e9ae9ae7ee7aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1a8a4c188123ca28569e9ae9ae7ee7aa");
            return;
        }
        super.onPageChanged(tabPosition);
        // After the base class handles the tab switch, the list already held by the adapter is
        // processed again with the current displayMode and all rows are redrawn, without reading
        // the stream again.
        OrderListHelper.process(orderAdapter.getData(), displayMode);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6d54507dcde00140e1aced2fdc0aa001", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6d54507dcde00140e1aced2fdc0aa001");
            return;
        }
        // Undoes what onViewCreated set up, before the base teardown: event delivery stops and
        // every stream subscription ends, so no later list reaches a destroyed view.
        EventBus.getDefault().unregister(this);
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Final and empty, so no subclass can react to back presses through this hook.
     */
    @Override
    public final void onBackPressedHook() {

    }

    /**
     * Hook called from showOrders on the main thread once the adapter holds the new list; it does
     * nothing here.
     */
    public void onOrdersLoaded(List<Order> orders) {

    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad67286acdfbb24e54f4857e838de763", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad67286acdfbb24e54f4857e838de763")).intValue();
        }
        return com.meituan.android.paladin.b.a(com.sankuai.meituan.meituanwaimaibusiness.R.layout.order_base_fragment_list);
    }

    /**
     * EventBus calls this on the main thread for each posted OrderEvent, by its method-name
     * convention. Every such event reloads the list through the paging loader, whatever the event
     * carries.
     */
    public void onEventMainThread(OrderEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f168e3cd1c95dae85d82a79ce4484cbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f168e3cd1c95dae85d82a79ce4484cbe");
            return;
        }
        refreshAdapter();
    }

    private void refreshAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "777fef4585b5ef7cd3f4752c74fd9cf8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "777fef4585b5ef7cd3f4752c74fd9cf8");
        } else {
            // Reloads through the paging loader rather than reading the stream directly; the
            // callback from getPagingCallback maps the loader's loads onto loadOrders.
            getPagingLoader().reload();
        }
    }


    @Override
    @Nullable
    public PagingCallback getPagingCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b901f0ca75b4bce590b8579a2de581d6", 4611686018427387904L)) {
            return (PagingCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b901f0ca75b4bce590b8579a2de581d6");
        }
        // A new callback is built on each call; page and loadFirst are ignored, and only loadType
        // is passed on to loadOrders.
        return new PagingCallback() {
            @Override
            public final void onLoad(int page, PagingLoader.PagingLoadType loadType, boolean loadFirst) {
                Object[] objArr2 = {Integer.valueOf(page), loadType, Byte.valueOf(loadFirst ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect2 = ChangeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "851593edf845aa41f425abd7851c88f5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "851593edf845aa41f425abd7851c88f5");
                    return;
                }
                BaseDBOrderFragment.this.loadOrders(loadType);
            }
        };
    }

    @Override
    public void onRefresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "88f1c4a989de346da305bd518a435a1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "88f1c4a989de346da305bd518a435a1a");
            return;
        }
        // Pull-to-refresh runs the base refresh first, then reloads through the paging loader,
        // then calls refreshData.
        super.onRefresh();
        refreshAdapter();
        refreshData();
    }

    @Override
    public boolean hasMoreData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "31ae0c8ae65d50402280b16117c92a1b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "31ae0c8ae65d50402280b16117c92a1b")).booleanValue();
        }
        // Until a first list has been shown, more data is always reported; after that
        // OrderDataManager decides. For example, isLoaded true and hasMore false gives false.
        return !isLoaded || OrderDataManager.getInstance().hasMore();
    }

    @Override
    @NonNull
    public final OrderAdapter<Order> createOrderAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ChangeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "49e71291e719e710dd745bd3356c8a04", 4611686018427387904L)) {
            return (OrderAdapter<Order>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "49e71291e719e710dd745bd3356c8a04");
        }
        // The stored flag under the key userDiffUtil, false when never set, picks
        // OptimizeOrderAdapter; otherwise the base class builds the adapter. The choice is logged
        // either way.
        if (SpHelper.getInstance().getBoolean("userDiffUtil", false)) {
            LogUtils.log("BaseDBOrderFragment", " use OptimizeOrderAdapter");
            return new OptimizeOrderAdapter<>(getActivity(), getItemListener(), getOrderType(), this, getAdapterConfig());
        }

        LogUtils.log("BaseDBOrderFragment", " use OrderAdapter");
        return super.createOrderAdapter();
    }


}
