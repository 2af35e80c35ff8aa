/*
 * Shows the merchant's refund history as a paged order list built on OrderListFragment.
 * onCreateView and refresh start at page 1 through loadPage, which queues a JSON request for the
 * refund-history endpoint with a listener made by the base class. parseOrders, reportOrdersLoaded
 * and onLoadError are the hooks that turn the response into orders and set the placeholder text
 * for success or failure. pageIndex, held by the base class, is the page that reloadCurrentPage
 * asks for again, and onDestroyView cancels pending requests under this fragment's tag. Each
 * method first offers its call to PatchProxy, which runs a registered replacement body instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderListFragment;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderApi2;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class RefundLogFragment extends OrderListFragment {
    /**
     * Patch hook read by every PatchProxy check in this class; while no patch supports a method,
     * that method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RefundLogFragment() {
        // Nothing follows the dispatch, so a patch here adds work to construction rather than
        // skipping any step.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32621ec535c163591a8050aec9c3d004", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32621ec535c163591a8050aec9c3d004", new Class[0], Void.TYPE);
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "1b4f4f712dfad8ec555fecb59ab1af7f", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "1b4f4f712dfad8ec555fecb59ab1af7f", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The base class builds the view first, and that same view is returned whether or not the
        // patched branch below runs, so a patch can replace only the first load.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0175cea7187971e91479b3ca8167115e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0175cea7187971e91479b3ca8167115e", new Class[0], Void.TYPE);
        } else {
            // Sets the no-refund message before the first load; loadPage replaces it at once with
            // the loading text.
            showEmptyView(R.drawable.ic_empty_order_log, getString(R.string.empty_refund_log));
            setRefreshing(true);
            loadPage(1);
        }
        return onCreateView;
    }

    @Override
    public final int getListType() {
        Exist.b(Exist.a() ? 1 : 0);
        // Fixed list type 1 handed to the base class; the method is final, so a subclass can't
        // change it.
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "64b49414aaf261798e4a067b52630917", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "64b49414aaf261798e4a067b52630917", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // Only delegates to the base class, but it keeps a patch point.
        super.onViewCreated(view, bundle);
    }

    /**
     * Requests page i of the refund history. Only i == 1 resets pageIndex; any other value is sent
     * as pageNum and leaves pageIndex as it was. Example: refresh calls loadPage(1), which sets
     * pageIndex to 1 and sends pageNum=1, pageSize=20.
     */
    private void loadPage(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7d295a5096772c48a6eda404f61cc4d1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7d295a5096772c48a6eda404f61cc4d1", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (i == 1) {
            this.pageIndex = 1;
        }
        showEmptyView(R.drawable.ic_empty_order_log, getString(R.string.loading_data));
        String requestName = getRequestName();
        String obj = toString();
        // getActivity() is dereferenced here, so loadPage must run only while the fragment is
        // attached to an activity.
        BaseListener createOrderListener = createOrderListener(getActivity().getClass().getSimpleName(), 6);
        // This second check uses OrderApi2's patch hook: if a patch there handles the page
        // request, it receives the request name, the page, this fragment's toString() tag and the
        // listener, and no request is built below.
        if (PatchProxy.isSupport(new Object[]{requestName, new Integer(i), obj, createOrderListener}, null, OrderApi2.changeQuickRedirect, true, "7be7974c73a1271a399c8e1cafb34ac7", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Object.class, JsonRequest.Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestName, new Integer(i), obj, createOrderListener}, null, OrderApi2.changeQuickRedirect, true, "7be7974c73a1271a399c8e1cafb34ac7", new Class[]{String.class, Integer.TYPE, Object.class, JsonRequest.Listener.class}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("pageNum", String.valueOf(i));
        // Both values are sent as strings, and the page size is fixed at 20.
        hashMap.put("pageSize", "20");
        // The path has no leading slash, so the URL depends on getBaseUrl() ending in one; network
        // failures on this request raise an alert.
        NetRequestManager.getInstance().addRequest(new JsonRequest(requestName, ApiUrls.getBaseUrl() + "api/order/refund/history", JSONObject.class).addParam(hashMap).setListener(createOrderListener).setNetworkErrorAlertType(NetworkErrorAlertType.ALERT));
    }

    @Override
    public final void refresh() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb0186f4ff060e050130bee42286b5bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb0186f4ff060e050130bee42286b5bf", new Class[0], Void.TYPE);
            return;
        }
        loadPage(1);
    }

    @Override
    public final void reloadCurrentPage() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05b0ce744aeef7137920d44862c626c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05b0ce744aeef7137920d44862c626c0", new Class[0], Void.TYPE);
            return;
        }
        // Asks for the page held in pageIndex without resetting it; when pageIndex is 1 this
        // matches refresh.
        loadPage(this.pageIndex);
    }

    @Override
    public final void reportOrdersLoaded(List<Order> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "2e8774e48a92fd19aec35028b6ee7301", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "2e8774e48a92fd19aec35028b6ee7301", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The loaded list isn't read here; the placeholder goes back from the loading text to the
        // no-refund message.
        showEmptyView(R.drawable.ic_empty_order_log, getString(R.string.empty_refund_log));
    }

    @Override
    public final void onLoadError() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad1395b2062b2c0c8593900b9530e79e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad1395b2062b2c0c8593900b9530e79e", new Class[0], Void.TYPE);
            return;
        }
        // Replaces the loading text with the error message, so a failed request doesn't leave the
        // loading text showing.
        showEmptyView(R.drawable.ic_empty_order_log, getString(R.string.empty_data_error));
    }

    @Override
    public final ArrayList<Order> parseOrders(Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "60978dbfcca877b677b46ea64d61590f", 4611686018427387904L, new Class[]{Object.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "60978dbfcca877b677b46ea64d61590f", new Class[]{Object.class}, ArrayList.class);
        }
        // The response must be a JSONObject, or the cast throws ClassCastException; orders come
        // from its "orderList" array, and optJSONArray gives null when that key is missing.
        return Order.parseOrders(((JSONObject) obj).optJSONArray("orderList"));
    }

    public void onDestroyView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9778dab3f4a97437470244c18d36d34c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9778dab3f4a97437470244c18d36d34c", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Cancels the requests registered under this fragment's toString() tag after the base
        // class has torn the view down, so their listeners don't act on a destroyed view.
        NetRequestManager.getInstance().cancelRequests(toString());
    }
}
