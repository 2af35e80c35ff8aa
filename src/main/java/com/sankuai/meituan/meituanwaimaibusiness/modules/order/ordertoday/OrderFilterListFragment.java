/*
 * Base for filtered order-list fragments: it takes a filter and a date from the fragment arguments
 * and owns a statistics header view. onCreateView reads filterType and date before the base view
 * is built, and createHeaderView creates the header hidden. loadOrderCount sends a day and a
 * status to the server and shows or hides the header according to the returned description.
 * mapStatusToType turns a filter value into that status. Subclasses read filterType and
 * statisticView directly.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderCountAmount;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.NewOrderFetcher;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.sankuai.wme.utils.text.StringUtils;

public abstract class OrderFilterListFragment extends OrderListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the "date" argument in onCreateView and exposed through getDate.
     */
    protected Date date;
    /**
     * Holds 1 until onCreateView replaces it with the "filter" argument; Bundle.getInt gives 0
     * when that key is absent.
     */
    protected int filterType;
    /**
     * Null until createHeaderView runs; the network callback and the subclass adapter both check
     * for null before using it.
     */
    protected TextView statisticView;

    public OrderFilterListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c543195003fac160f05a73c6f69d829", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c543195003fac160f05a73c6f69d829", new Class[0], Void.TYPE);
        } else {
            this.filterType = 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "e84d0866485fdbd7e0efab0c8104b220", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "e84d0866485fdbd7e0efab0c8104b220", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Arguments must be set before the view is created. Both values are in place before
        // super.onCreateView runs.
        this.filterType = getArguments().getInt("filter");
        this.date = (Date) getArguments().getSerializable("date");
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final View createHeaderView(LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, this, changeQuickRedirect, false, "f4dcb460ca6d33c0017db357317a5c17", 4611686018427387904L, new Class[]{LayoutInflater.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater}, this, changeQuickRedirect, false, "f4dcb460ca6d33c0017db357317a5c17", new Class[]{LayoutInflater.class}, View.class);
        }
        // Inflated without a parent and starts GONE; it becomes visible only when loadOrderCount
        // receives a non-empty description.
        this.statisticView = (TextView) View.inflate(getActivity(), R.layout.header_business_statistic, null);
        this.statisticView.setVisibility(View.GONE);
        return this.statisticView;
    }

    public final Date getDate() {
        return this.date;
    }

    public final int mapStatusToType(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "5978b7a298494f14366149e617a1e3bd", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "5978b7a298494f14366149e617a1e3bd", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Filter 1 maps to 1, filter 13 to 2, and every other value, including 0, to 3.
        switch (i) {
            case 1:
                return 1;
            case 13:
                return 2;
            default:
                return 3;
        }
    }

    public final void loadOrderCount(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "4e93480025712c88f3ae58a16669e0b3", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "4e93480025712c88f3ae58a16669e0b3", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The token is read once when the request is built, not when the reply arrives.
        String token = getAccessToken();
        BaseListener listener = new BaseListener<OrderCountAmount>(getActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JsonResponse<OrderCountAmount> jsonResponse) {
                if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "cb5eb01b52438419bbd909aa443320a0", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "cb5eb01b52438419bbd909aa443320a0", new Class[]{JsonResponse.class}, Void.TYPE);
                } else if (OrderFilterListFragment.this.statisticView != null) {
                    OrderCountAmount orderCountAmount = jsonResponse.data;
                    // With a non-empty description the text is set and shown, and showStatistic is
                    // called only when getOrderCount() is 0 or less. With an empty one the view
                    // goes GONE and hideStatistic is called only when there are orders.
                    if (!StringUtils.isEmpty(orderCountAmount.dayOrderSalesDesc)) {
                        if (OrderFilterListFragment.this.getOrderCount() <= 0) {
                            OrderFilterListFragment.this.showStatistic(OrderFilterListFragment.this.statisticView);
                        }
                        OrderFilterListFragment.this.statisticView.setVisibility(View.VISIBLE);
                        OrderFilterListFragment.this.statisticView.setText(orderCountAmount.dayOrderSalesDesc);
                        return;
                    }
                    OrderFilterListFragment.this.statisticView.setVisibility(View.GONE);
                    if (OrderFilterListFragment.this.getOrderCount() > 0) {
                        OrderFilterListFragment.this.hideStatistic(OrderFilterListFragment.this.statisticView);
                    }
                }
            }
        };
        // The request below is built only when no replacement is registered under
        // NewOrderFetcher's redirect; a replacement receives the same token, date, status and
        // listener.
        if (PatchProxy.isSupport(new Object[]{token, str, new Integer(i), listener}, null, NewOrderFetcher.changeQuickRedirect, true, "9b447ecf2a71b16d361c2404c15feb7a", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, JsonRequest.Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{token, str, new Integer(i), listener}, null, NewOrderFetcher.changeQuickRedirect, true, "9b447ecf2a71b16d361c2404c15feb7a", new Class[]{String.class, String.class, Integer.TYPE, JsonRequest.Listener.class}, Void.TYPE);
        } else {
            Map map = new HashMap<>();
            // The date goes as the string passed in (refreshStatistics sends today as yyyy-MM-dd)
            // and the status as its decimal text, e.g. "2".
            map.put("date", str);
            map.put("status", String.valueOf(i));
            String url = ApiUrls.getBaseUrl() + "api/order/v5/settlement/statistics/count/amount";
            JsonRequest request = new JsonRequest(token, url, OrderCountAmount.class).addParam(map).setListener(listener);
            // Queued on the shared NetRequestManager; the listener above handles the reply.
            NetRequestManager.getInstance().addRequest(request);
        }
    }
}
