/*
 * Shows a paged order list loaded twenty orders at a time through OrderTodayHelper.requestOrders,
 * and serves as the base for OrderCompensateFragment. loadPage is the single entry point for
 * fetching: onStart, syncOrders and reloadOrders2 ask for page 1, loadMoreOrders asks for
 * pageIndex + 1, and each call builds a fresh listener from createOrderListener2. That listener
 * parses pageNum and the order array. Then onSuccess checks the page against the inherited
 * pageIndex before replacing or appending the adapter's orders and ending both the refresh and
 * load-more states. emptyMessage, set by showEmptyView, is the text shown when a reply brings
 * nothing usable, and onDestroyView cancels outstanding requests.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercompensate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.BaseOrderAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderListFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderListCallbacks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderTodayHelper;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import java.util.List;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;

public class OrderCompensateLogFragment extends OrderListFragment implements OrderListCallbacks {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Text to show when a reply has no usable orders; it is set by showEmptyView, which a subclass
     * may override, and read by the listener's onSuccess.
     */
    protected String emptyMessage;

    public OrderCompensateLogFragment() {
        // If PatchProxy reports a patch, accessDispatch runs it; in the methods below that have a
        // body, the patched path returns before the original code.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "bcec1498a4ef25a09887dc3f9e84bb80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bcec1498a4ef25a09887dc3f9e84bb80", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "67e4d91777ab57ff86081353dd1f5fc6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "67e4d91777ab57ff86081353dd1f5fc6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Lets this fragment contribute items to the host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, "6e34344b3d003fb843da7511299fab21", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, "6e34344b3d003fb843da7511299fab21", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The base view is built first and returned unchanged; showEmptyView runs only afterwards,
        // so the list and text views it touches belong to this view.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        showEmptyView();
        return onCreateView;
    }

    public void showEmptyView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "48ad7c59c92fbbb366d667cf5a634879", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "48ad7c59c92fbbb366d667cf5a634879", new Class[0], Void.TYPE);
            return;
        }
        // Kept in the field, not only shown, so the listener can show the same text again after an
        // empty or rejected reply.
        this.emptyMessage = getString(R.string.empty_compensate_log_order);
        this.refreshListView.setFooterRefreshale(true);
        showEmptyText(this.emptyMessage);
        // Pull-to-refresh is switched on here; the subclass override leaves this call out.
        setRefreshEnabled(true);
    }

    @Override
    public final void syncOrders() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3c328970544aff1eead0af086f68a720", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3c328970544aff1eead0af086f68a720", new Class[0], Void.TYPE);
            return;
        }
        // Starts over from page 1, the same request reloadOrders2 makes; only this path logs a
        // sync event.
        loadPage(1);
        EventTracker.logEvent("30000179", "sync_order_compenstae");
    }

    @Override
    public final void loadMoreOrders() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "850ed82a6927560ab604ad83325c026f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "850ed82a6927560ab604ad83325c026f", new Class[0], Void.TYPE);
        } else if (this.adapter != null) {
            loadPage(this.pageIndex + 1);
            EventTracker.logEvent("30000178", "load_more_order_compenstae");
        }
    }

    @Override
    public final int getListType() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns a fixed type with no patch check, unlike the other methods here.
        return 1;
    }

    @Override
    public final void reloadOrders2() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "849cbcd2812aa45c0317a85f1e764fe4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "849cbcd2812aa45c0317a85f1e764fe4", new Class[0], Void.TYPE);
        } else {
            loadPage(1);
        }
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2c1357412684c9604bb9711218043665", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2c1357412684c9604bb9711218043665", new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ebb3d2902bbc344dc333b142ec82eb46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ebb3d2902bbc344dc333b142ec82eb46", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Loads page 1 each time the fragment starts, so coming back to the screen refreshes the
        // list from the top.
        loadPage(1);
    }

    @Override
    public void onStop() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "54c8bdf7d4e9d9c5de3bddde7c317830", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "54c8bdf7d4e9d9c5de3bddde7c317830", new Class[0], Void.TYPE);
        } else {
            super.onStop();
        }
    }

    /**
     * Evaluated as an argument while loadPage builds its request, so the loading text appears
     * before the request is sent; the returned listener works on this fragment's pageIndex and
     * adapter.
     */
    public final JsonRequest.Listener createOrderListener2(final String str, final int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, new Integer(6)}, this, quickRedirect, false, "2bbd41c8199b2893c4950edf395f7974", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, JsonRequest.Listener.class)) {
            return (JsonRequest.Listener) PatchProxy.accessDispatch(new Object[]{str, new Integer(6)}, this, quickRedirect, false, "2bbd41c8199b2893c4950edf395f7974", new Class[]{String.class, Integer.TYPE}, JsonRequest.Listener.class);
        }
        showEmptyText(getString(R.string.loading_data));
        return new BaseListener(getActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Filled by onParse and read by onSuccess; orderList stays null until a parse reaches
            // the order array.
            public int pageNum;
            public List<Order> orderList = null;

            @Override
            public boolean onParse(JSONObject jSONObject, JsonResponse jsonResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect, false, "ee23f8e89a35b48b69853e652ac14400", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect, false, "ee23f8e89a35b48b69853e652ac14400", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
                } else if (!super.onParse(jSONObject, jsonResponse)) {
                    return false;
                } else {
                    JSONObject optJSONObject = jSONObject.optJSONObject("data");
                    // A missing pageNum becomes -1, which the onSuccess page check rejects while
                    // pageIndex is 1 or more.
                    this.pageNum = optJSONObject.optInt("pageNum", -1);
                    this.orderList = Order.parseOrders(optJSONObject.optJSONArray("cansunList"));
                    return true;
                }
            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "76578c876dc3339f351e91f565d07486", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "76578c876dc3339f351e91f565d07486", new Class[]{JsonResponse.class}, Void.TYPE);
                    return;
                }
                super.onSuccess(jsonResponse);
                // Only a non-empty page 1 after a reset, or the page after the current page index, is shown
                if (((this.pageNum != 1 || OrderCompensateLogFragment.this.pageIndex != 1) && this.pageNum != OrderCompensateLogFragment.this.pageIndex + 1) || this.orderList == null || this.orderList.size() == 0) {
                    // Example: with pageIndex 2, a reply for page 3 passes, while a late reply for
                    // page 2 ends here. A reply with an empty list also ends here and shows
                    // emptyMessage, leaving the adapter's orders as they were.
                    stopListRefreshing();
                    OrderCompensateLogFragment.this.showEmptyText(OrderCompensateLogFragment.this.emptyMessage);
                    return;
                }
                // pageIndex advances only here, on an accepted non-empty page, so a load-more that
                // fails or comes back empty asks for the same page next time.
                OrderCompensateLogFragment.this.pageIndex = this.pageNum;
                // Page 1 replaces the adapter's orders, as after a refresh; later pages are
                // appended to the orders the adapter already holds.
                if (OrderCompensateLogFragment.this.pageIndex == 1) {
                    ((BaseOrderAdapter) OrderCompensateLogFragment.this.adapter).setOrders(this.orderList);
                } else {
                    List<Order> orders = ((BaseOrderAdapter) OrderCompensateLogFragment.this.adapter).getOrders();
                    orders.addAll(this.orderList);
                    ((BaseOrderAdapter) OrderCompensateLogFragment.this.adapter).setOrders(orders);
                }
                // The refresh indicators end only after the adapter holds the new orders.
                stopListRefreshing();
            }

            @Override
            public void onError(VolleyError volleyError) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "f265e5a616a7bf183d957352452ef3a7", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "f265e5a616a7bf183d957352452ef3a7", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                super.onError(volleyError);
                // On an error, both refresh states end and an error text is shown; pageIndex does
                // not change, so the same page can be requested again.
                stopListRefreshing();
                OrderCompensateLogFragment.this.showEmptyText(OrderCompensateLogFragment.this.getString(R.string.empty_data_error));
            }

            // Ends both pull-to-refresh and load-more, because one listener type serves both and
            // does not track which of them started the request.
            private void stopListRefreshing() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67de9a17e741b30e8d6c7615e175d4ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67de9a17e741b30e8d6c7615e175d4ec", new Class[0], Void.TYPE);
                    return;
                }
                OrderCompensateLogFragment.this.onRefreshComplete();
                OrderCompensateLogFragment.this.onLoadMoreComplete();
            }
        };
    }

    public void loadPage(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, quickRedirect, false, "50a4c575aec139a9ef895f2c77104221", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, quickRedirect, false, "50a4c575aec139a9ef895f2c77104221", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Page 1 resets pageIndex so the reply passes the onSuccess check even after paging far
        // down; other pages leave pageIndex for onSuccess to advance.
        if (i == 1) {
            this.pageIndex = 1;
        }
        // Twenty orders per page; OrderCompensateFragment overrides this method and differs only
        // in the first argument.
        OrderTodayHelper.requestOrders(1, i, 20, getRequestTag(), createOrderListener2(getClass().getSimpleName(), 6));
    }

    @Override
    public void onDestroyView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4705057da3909ea863f89ec103f27b89", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4705057da3909ea863f89ec103f27b89", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Runs after super has torn down the view and cancels requests registered under this
        // fragment's toString() key.
        NetRequestManager.getInstance().cancelRequests(toString());
    }
}
