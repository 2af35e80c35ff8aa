/*
 * Base fragment for a refreshable list of orders, where each subclass picks a list type and where
 * the data comes from. For list type 0, onCreateView builds an async database query handler and
 * watches Order records through DbManager. It then reruns the subclass's buildQuery on every
 * database change or time-change broadcast and pushes the rows into a BaseOrderAdapter. A header
 * pull calls syncOrders, which fetches new orders from the server and ends the refresh when the
 * request finishes. For paged network lists, OrderListener passes each response through the shared
 * orders field and pageIndex. Registrations made in onCreateView are undone in onDestroyView.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.hertz.PerformanceMonitor;
import com.sankuai.meituan.meituanwaimaibusiness.base.RefreshListFragment;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncQueryHandler;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncSql;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.BaseOrderAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.NewOrderFetcher;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.SyncOrderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;

public abstract class OrderListFragment extends RefreshListFragment {
    /**
     * Static redirect holder handed to each PatchProxy guard in the outer class's methods.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Created only in onCreateView and only for list type 0. While it is null, reloadOrders runs
     * no query and onDestroyView has nothing to cancel.
     */
    public DBAsyncQueryHandler orderQueryHandler;
    /**
     * One receiver serves both local broadcast actions. It is registered twice with separate
     * filters and removed by a single unregisterReceiver call.
     */
    private BroadcastReceiver messageReceiver;
    /**
     * Added to and removed from DbManager only for list type 0, so other list types never reload
     * on database changes.
     */
    private Observer dbObserver;
    /**
     * Holds the page most recently parsed by OrderListener.onParse. OrderListener.onSuccess reads
     * whatever was last stored here, not the response object it is handed.
     */
    private ArrayList<Order> orders;
    /**
     * Page cursor for network paging. A value of 1 means the next response replaces the adapter
     * data, and it goes up by one only after a non-empty page.
     */
    protected int pageIndex;

    public OrderListFragment() {
        // If PatchProxy.isSupport reports a redirect for this signature, accessDispatch runs
        // instead and the constructor returns before any field is set. The same guard opens most
        // methods below and skips their local body when it fires.
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "a5f6d98bc45ca06612d77f8f33a44d38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "a5f6d98bc45ca06612d77f8f33a44d38", new Class[0], Void.TYPE);
            return;
        }
        // Time-change broadcasts rerun the database query, while IM message broadcasts only redraw
        // the rows already shown.
        this.messageReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeRedirect, false, "2f6f04de470c4862d1a36d4d0d852800", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeRedirect, false, "2f6f04de470c4862d1a36d4d0d852800", new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                String action = intent.getAction();
                if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED".equals(action)) {
                    OrderListFragment.this.onTimeChanged();
                } else if ("action_im_new_message".equals(action) && (OrderListFragment.this.listAdapter instanceof BaseOrderAdapter)) {
                    // Redraws rows from the adapter's current data without a new query, unlike the
                    // time-change branch.
                    OrderListFragment.this.listAdapter.notifyDataSetChanged();
                }
            }
        };
        // Any change DbManager reports for Order reruns the current query. The result comes back
        // through orderQueryHandler.
        this.dbObserver = new Observer() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void update(Observable observable, Object obj) {
                if (PatchProxy.isSupport(new Object[]{observable, obj}, this, changeRedirect, false, "ee98b8030a459ce210d36f707b767852", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{observable, obj}, this, changeRedirect, false, "ee98b8030a459ce210d36f707b767852", new Class[]{Observable.class, Object.class}, Void.TYPE);
                    return;
                }
                AppLogger.log("Receive order db change in OrderAcceptedFragment...");
                OrderListFragment.this.reloadOrders();
            }
        };
        // Starts empty, so a success that arrives before any parse sees an empty list rather than
        // null.
        this.orders = new ArrayList<>();
        // Begins at 1, so the first network response replaces the adapter data.
        this.pageIndex = 1;
    }

    /**
     * Subclass-chosen list kind. The value 0 turns on the database path here: the query handler,
     * the observer, handler cancellation and the end of the performance trace.
     */
    public abstract int getListType();

    /**
     * The same tag is given to both NewOrderFetcher and SyncOrderListener in syncOrders, so their
     * requests share one network tag.
     */
    public String getRequestTag() {
        return getNetWorkTag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, "62ab7ed86fcc5769c869b96cad02a04d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, "62ab7ed86fcc5769c869b96cad02a04d", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The base view is built first. Receivers and the query handler are set up only after
            // it exists and only when this method is not redirected.
            view = super.onCreateView(inflater, container, savedInstanceState);
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "dd264f7deef4e25116c8e1ea8f3746f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "dd264f7deef4e25116c8e1ea8f3746f5", new Class[0], Void.TYPE);
            } else {
                // Without an activity no LocalBroadcastManager can be reached, so the receiver
                // stays unregistered. onDestroyView makes the same check before unregistering.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    LocalBroadcastManager.getInstance(activity).registerReceiver(this.messageReceiver, new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED"));
                    LocalBroadcastManager.getInstance(activity).registerReceiver(this.messageReceiver, new IntentFilter("action_im_new_message"));
                }
            }
            // Only list type 0 is backed by the local order database
            if (getListType() == 0) {
                // Receives the rows from startQueryForObj. The hook, the adapter and the trace end
                // all see the same list, in that order.
                this.orderQueryHandler = new DBAsyncQueryHandler() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public final void onQueryComplete(int result, ArrayList<Order> arrayList) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(result), arrayList}, this, changeRedirect, false, "5315e7d8d0bba14a1adcad543ada1785", 4611686018427387904L, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(result), arrayList}, this, changeRedirect, false, "5315e7d8d0bba14a1adcad543ada1785", new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE);
                        } else if (OrderListFragment.this.getActivity() != null && OrderListFragment.this.listAdapter != null) {
                            OrderListFragment.this.onOrdersLoaded(arrayList);
                            ((BaseOrderAdapter) OrderListFragment.this.listAdapter).setOrders(arrayList);
                            OrderListFragment.this.reportOrdersLoaded(arrayList);
                        }
                    }
                };
                // The observer is added before the first load, so database changes during or after
                // that query also trigger a reload.
                registerDbObserver();
                reloadOrders();
            }
        }
        return view;
    }

    /**
     * Hook that runs before the adapter receives a database result. It does nothing by default.
     */
    public void onOrdersLoaded(ArrayList<Order> arrayList) {
    }

    public void registerDbObserver() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "0eec45b3802a2e2a3286aaa1d7ec7c03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "0eec45b3802a2e2a3286aaa1d7ec7c03", new Class[0], Void.TYPE);
        } else if (getListType() == 0) {
            // Observation is keyed on the Order class, so any Order change reaches dbObserver.
            DbManager.getInstance().addObserver(Order.class, this.dbObserver);
        }
    }

    public void unregisterDbObserver() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "ad146272fbd735d9b69c700fd9c20ae4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "ad146272fbd735d9b69c700fd9c20ae4", new Class[0], Void.TYPE);
        } else if (getListType() == 0) {
            DbManager.getInstance().removeObserver(Order.class, this.dbObserver);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "64c403acf391962528a4c44aba5a7143", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "64c403acf391962528a4c44aba5a7143", new Class[0], Void.TYPE);
            return;
        }
        // Teardown mirrors onCreateView: the broadcast receiver comes off first, then the database
        // observer and any pending query, then the base view.
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "1d2a78ba3b1e0eb9fa4f86012c114a8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "1d2a78ba3b1e0eb9fa4f86012c114a8c", new Class[0], Void.TYPE);
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(this.messageReceiver);
            }
        }
        if (getListType() == 0) {
            unregisterDbObserver();
            if (this.orderQueryHandler != null) {
                // Token 0 matches the token reloadOrders passes to startQueryForObj, so a query
                // still in flight is cancelled and its callback cannot fire on a dead view.
                this.orderQueryHandler.cancelOperation(0);
            }
        }
        super.onDestroyView();
    }

    @Override
    public BaseAdapter createAdapter() {
        // Each adapter is labelled with the concrete subclass's simple name, the same name used
        // for the performance trace.
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "862471d360c45ad1362a9b8a98fc05ac", 4611686018427387904L, new Class[0], BaseAdapter.class) ? (BaseAdapter) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "862471d360c45ad1362a9b8a98fc05ac", new Class[0], BaseAdapter.class) : new BaseOrderAdapter(getActivity(), getClass().getSimpleName());
    }

    /**
     * Called by the time-change broadcast. It reloads through the same path as a database change.
     */
    public void onTimeChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "71e1c07fafb106d2e30f9baa791d80d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "71e1c07fafb106d2e30f9baa791d80d8", new Class[0], Void.TYPE);
        } else {
            reloadOrders();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "a630c952a296452d4232c3c3295d583e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "a630c952a296452d4232c3c3295d583e", new Class[0], Void.TYPE);
        } else {
            super.onStart();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "e109c891bb9e5f099d590f0002baec24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "e109c891bb9e5f099d590f0002baec24", new Class[0], Void.TYPE);
        } else {
            super.onStop();
        }
    }

    /**
     * Default null turns off database loading. A subclass returns a query whose where and orderBy
     * clauses feed the handler.
     */
    public DBAsyncSql.Query buildQuery() {
        return null;
    }

    public final void reloadOrders() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "20d49012e120d53d41c8f31d0ea5ea11", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "20d49012e120d53d41c8f31d0ea5ea11", new Class[0], Void.TYPE);
            return;
        }
        // The trace starts under the subclass name even when no query follows. Only
        // reportOrdersLoaded for list type 0 ends it.
        PerformanceMonitor.getInstance().startTrace(getClass().getSimpleName(), 5);
        // Needs both a query from the subclass and a handler, which exists only for list type 0,
        // before anything is queried.
        if (buildQuery() != null && this.orderQueryHandler != null) {
            this.orderQueryHandler.startQueryForObj(0, Order.class, buildQuery().where, buildQuery().orderBy);
        }
    }

    /**
     * Ends the trace started in reloadOrders. Network lists also call this, but for them the type
     * check leaves it doing nothing.
     */
    public void reportOrdersLoaded(List<Order> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeRedirect, false, "5c83e279107192493fbf3ca8270e8f1f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeRedirect, false, "5c83e279107192493fbf3ca8270e8f1f", new Class[]{List.class}, Void.TYPE);
        } else if (getListType() == 0) {
            PerformanceMonitor.getInstance().endTrace(getClass().getSimpleName(), 5);
        }
    }

    /**
     * Hook run after OrderListener has finished a failed load. It does nothing by default.
     */
    public void onLoadError() {
    }

    /**
     * In the local path this returns a fresh OrderListener tied to the current activity, whatever
     * arguments are passed.
     */
    public BaseListener<JSONObject> createOrderListener(String str, int i) {
        return PatchProxy.isSupport(new Object[]{str, new Integer(6)}, this, changeRedirect, false, "d536d4fccb827f6fd3454b0cc448d947", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, BaseListener.class) ? (BaseListener) PatchProxy.accessDispatch(new Object[]{str, new Integer(6)}, this, changeRedirect, false, "d536d4fccb827f6fd3454b0cc448d947", new Class[]{String.class, Integer.TYPE}, BaseListener.class) : new OrderListener(getActivity());
    }

    /**
     * Default parse yields an empty list whatever is passed in. Without an override, page 1 clears
     * the adapter and pageIndex never moves past 1.
     */
    public ArrayList<Order> parseOrders(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeRedirect, false, "e6d9a5f62d9ef4dd04da2cf733457aca", 4611686018427387904L, new Class[]{Object.class}, ArrayList.class) ? (ArrayList) PatchProxy.accessDispatch(new Object[]{obj}, this, changeRedirect, false, "e6d9a5f62d9ef4dd04da2cf733457aca", new Class[]{Object.class}, ArrayList.class) : new ArrayList<>();
    }

    /**
     * The header pull of a list no subclass loads itself: syncs the orders from the server, which
     * reloads database-backed lists through their observer. Subclasses add to it by overriding.
     */
    @Override
    public void resetAndLoad() {
        syncOrders();
    }

    /**
     * Plain form of the fetch, passing false as SyncOrderListener's flag.
     */
    public void syncOrders() {
        syncOrders(false);
    }

    /**
     * The first page load of a paged database-backed list: callers reset pageIndex to 0 first, and
     * pages start at 1, so the page is advanced before the query.
     */
    public void loadInitialOrders() {
        pageIndex++;
        reloadOrders();
    }

    /**
     * Does nothing when there is no activity, so the refresh is not finished in that case.
     * Otherwise both outcomes call finishRefresh after the base listener has handled the response.
     */
    public final void syncOrders(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeRedirect, false, "b4627b16fd7945949b4baeebe9fb9e42", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeRedirect, false, "b4627b16fd7945949b4baeebe9fb9e42", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (getActivity() != null) {
            NewOrderFetcher.fetchNewOrders(getRequestTag(), getActivity(), new SyncOrderListener(getRequestTag(), getActivity(), z) {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onError(VolleyError error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeRedirect, false, "61af1ebe790b07c6fcda2f1b8fd4f980", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeRedirect, false, "61af1ebe790b07c6fcda2f1b8fd4f980", new Class[]{VolleyError.class}, Void.TYPE);
                        return;
                    }
                    super.onError(error);
                    OrderListFragment.this.finishRefresh();
                }

                @Override
                public void onSuccess(JsonResponse<JSONObject> jsonResponse) {
                    if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeRedirect, false, "356f465335295b3154acfd222f28d214", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeRedirect, false, "356f465335295b3154acfd222f28d214", new Class[]{JsonResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onSuccess(jsonResponse);
                    OrderListFragment.this.finishRefresh();
                }
            });
        }
    }

    /**
     * Network paging listener. onParse stores the page in the outer orders field, and onSuccess
     * then merges that field into the adapter and advances pageIndex.
     */
    public class OrderListener extends BaseListener<JSONObject> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OrderListener(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{OrderListFragment.this, context}, this, changeQuickRedirect, false, "33f0bd07d24240508fd464c9922d34e4", 4611686018427387904L, new Class[]{OrderListFragment.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OrderListFragment.this, context}, this, changeQuickRedirect, false, "33f0bd07d24240508fd464c9922d34e4", new Class[]{OrderListFragment.class, Context.class}, Void.TYPE);
            }
        }

        @Override
        public void onSuccess(JsonResponse<JSONObject> jsonResponse) {
            if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "9b3d148f8c8d874a5436df8519f0edb8", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "9b3d148f8c8d874a5436df8519f0edb8", new Class[]{JsonResponse.class}, Void.TYPE);
                return;
            }
            super.onSuccess(jsonResponse);
            // The first page replaces the adapter's data, later pages are appended
            if (OrderListFragment.this.pageIndex == 1) {
                ((BaseOrderAdapter) OrderListFragment.this.listAdapter).setOrders(OrderListFragment.this.orders);
            } else if (OrderListFragment.this.orders != null && OrderListFragment.this.orders.size() > 0) {
                // Appends to the adapter's current list and sets it back. For example, with
                // pageIndex 2, 20 shown rows and 20 parsed orders, the adapter ends with 40 rows
                // and pageIndex becomes 3. An empty page changes neither.
                ArrayList arrayList = (ArrayList) ((BaseOrderAdapter) OrderListFragment.this.listAdapter).getOrders();
                arrayList.addAll(OrderListFragment.this.orders);
                ((BaseOrderAdapter) OrderListFragment.this.listAdapter).setOrders(arrayList);
            }
            // The cursor moves only on a non-empty page. When a page comes back empty, the next
            // load asks for the same page again.
            if (OrderListFragment.this.orders != null && OrderListFragment.this.orders.size() > 0) {
                OrderListFragment.this.pageIndex++;
            }
            // Loading state is cleared and the list view is updated before the loaded orders are
            // reported.
            OrderListFragment.this.finishLoading();
            OrderListFragment.this.updateListView();
            OrderListFragment.this.reportOrdersLoaded(OrderListFragment.this.orders);
        }

        @Override
        public boolean onParse(JSONObject jSONObject, JsonResponse<JSONObject> jsonResponse) {
            if (PatchProxy.isSupport(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect, false, "4de599c816f9c29e841b526ff94022a5", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect, false, "4de599c816f9c29e841b526ff94022a5", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
            }
            // Orders are replaced only when the base parse accepts the response. optJSONObject
            // yields null when the response has no "data" object, and that null is what
            // parseOrders receives.
            if (super.onParse(jSONObject, jsonResponse)) {
                OrderListFragment.this.orders = OrderListFragment.this.parseOrders(jSONObject.optJSONObject("data"));
                return true;
            }
            return false;
        }

        @Override
        public void onError(VolleyError volleyError) {
            if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "b998f3da9928ea69e9ba0ab43a14b6a0", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "b998f3da9928ea69e9ba0ab43a14b6a0", new Class[]{VolleyError.class}, Void.TYPE);
                return;
            }
            // A failed request leaves orders and pageIndex unchanged, so the next load asks for
            // the same page.
            super.onError(volleyError);
            OrderListFragment.this.finishLoading();
            OrderListFragment.this.updateListView();
            OrderListFragment.this.onLoadError();
        }
    }
}
