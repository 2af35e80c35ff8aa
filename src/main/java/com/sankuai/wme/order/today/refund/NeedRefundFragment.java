/*
 * Fragment listing the orders that await refund, built on OrderDBListFragment's database-backed
 * list. Loading starts in loadPage of the listener from getPageLoader, which calls fetchOrders;
 * that runs NeedRefundFragment$4 on the ORDER thread to send the local refund order list to the
 * server. NeedRefundFragment$4$1 and NeedRefundFragment$4$1$1 then feed the reply back through
 * handleOrdersResult into OrderRepository and report the load finished to the paging loader.
 * buildOrderQuery selects which stored orders the list shows, widening the default date range for
 * accounts with the permission. The empty view and the footer both link to RefundLogActivity.
 */
package com.sankuai.wme.order.today.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.OrderDbHelper;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.fragment.page.PagingListener;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.OrderDBListFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

/**
 * 需要退款的订单列表
 *
 */
public class NeedRefundFragment extends OrderDBListFragment {
    /**
     * Passed to each PatchProxy check in this class's own methods; the anonymous listeners use
     * their own redirect field.
     */
    public static ChangeQuickRedirect patchRedirect7;

    /**
     * Retrofit service used by NeedRefundFragment$4: a form-encoded POST in which each map entry
     * becomes one form field. It is answered with a BaseResponse wrapping a JSONObject that holds
     * the "change" and "new" arrays read by handleOrdersResult.
     */
    public interface NeedRefundOrdersService {
        @POST("api/order/supplement/applyRefund")
        @FormUrlEncoded
        Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> orderList);
    }

    public NeedRefundFragment() {
        // Unlike the other checks here this one does not return, but the constructor has no
        // further body, so the outcome is the same.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect7, false, "5eea2ce8c2bf6a0066232cd61218d394", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect7, false, "5eea2ce8c2bf6a0066232cd61218d394", new Class[0], Void.TYPE);
        }
    }

    /**
     * 供同包的任务类获取网络请求标签
     */
    public static String netWorkTagOf(NeedRefundFragment fragment) {
        return fragment.getNetWorkTag();
    }

    /**
     * 供同包的回调类处理订单结果
     */
    public static void handleOrdersResult(NeedRefundFragment fragment, JSONObject result, Context context, PagingLoader.PagingLoadType type) {
        // Forwards to the private three-argument overload on the given fragment;
        // NeedRefundFragment$4$1$1 calls it from the ORDER thread.
        fragment.handleOrdersResult(result, context, type);
    }


    /**
     * 空布局
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect7, false, "2083f5df78d9932b166b274ea198215a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect7, false, "2083f5df78d9932b166b274ea198215a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // This runs after onCreateView, so refreshView already exists. Footer refreshing is
        // switched off for every account, unlike the header setting, which onCreateView chooses by
        // permission.
        super.onActivityCreated(savedInstanceState);
        refreshView.setFooterRefreshale(false);
        showEmptyView();
    }

    private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect7, false, "9232fbb35ca7271e597a3a22e3599f35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect7, false, "9232fbb35ca7271e597a3a22e3599f35", new Class[0], Void.TYPE);
            return;
        }
        // The empty state reuses the view's refresh button as a link. It is made visible,
        // relabelled as "view refund records" and given NeedRefundFragment$1, which replaces any
        // earlier listener and opens RefundLogActivity.
        setEmptyTextImage(R.drawable.ic_order_empty_five, getString(R.string.empty_refund_apply));
        emptyView.refreshButton.setVisibility(View.VISIBLE);
        emptyView.refreshButton.setText("查看退款记录");
        emptyView.refreshButton.setOnClickListener(new NeedRefundFragment$1(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect7, false, "c11cecfc4aa99211406b7367fb36dc65", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect7, false, "c11cecfc4aa99211406b7367fb36dc65", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // With the permission, pull-to-refresh is disabled, including on an empty list, and the
        // list only reloads through onStart or refresh. Without it, pull-to-refresh stays
        // enabled.
        if(AccountPermissions.hasPermission()){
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
    public final View createFooterView(LayoutInflater inflater, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect7, false, "ff644098f4705663cf5a852423bf7fce", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect7, false, "ff644098f4705663cf5a852423bf7fce", new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        }

        // Inflated with attachToRoot false, so the view is returned unattached; it is forced
        // visible whatever the layout declares.
        View footerView = inflater.inflate(R.layout.footer_button, parent, false);
        footerView.setVisibility(View.VISIBLE);

        TextView historyButton = (TextView) footerView.findViewById(R.id.txt_go_history);
        historyButton.setText(getString(R.string.refund_log_order));
        // Same navigation as NeedRefundFragment$1, kept as a separate listener with its own patch
        // redirect.
        historyButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "ad3254d8f945fa4d59b7be9013de3cae", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "ad3254d8f945fa4d59b7be9013de3cae", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(getActivity(), RefundLogActivity.class);
                getActivity().startActivity(intent);
            }
        });
        return footerView;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect7, false, "c192ad2606714eca830d0abaaf9b916c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect7, false, "c192ad2606714eca830d0abaaf9b916c", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The paging loader is asked to refresh each time the fragment starts, so returning from a
        // covering activity such as RefundLogActivity also triggers a refresh.
        getPagingLoader().refresh();
    }

    @Override
    @Nullable
    public final String getPageName() {
        return "c_ah77o4pd";
    }

    @Override
    public final OrderDbHelper.DateRange buildOrderQuery(Object date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, patchRedirect7, false, "d0810ffe035625397d04fd2354455c31", 4611686018427387904L, new Class[]{Object.class}, OrderDbHelper.DateRange.class)) {
            return (OrderDbHelper.DateRange) PatchProxy.accessDispatch(new Object[]{date}, this, patchRedirect7, false, "d0810ffe035625397d04fd2354455c31", new Class[]{Object.class}, OrderDbHelper.DateRange.class);
        }
        //除了默认时间段内的订单，还需要包含以下退款子状态的订单，不需要加时间
        if(AccountPermissions.hasPermission()){
            if (PatchProxy.isSupport(new Object[0], null, OrderDbHelper.patchRedirect, true, "d77c320dc559d1482bf71edcf1ee0914", 4611686018427387904L, new Class[0], OrderDbHelper.DateRange.class)) {
                return (OrderDbHelper.DateRange) PatchProxy.accessDispatch(new Object[0], null, OrderDbHelper.patchRedirect, true, "d77c320dc559d1482bf71edcf1ee0914", new Class[0], OrderDbHelper.DateRange.class);
            }
            OrderDbHelper.DateRange dateRange  = OrderDbHelper.getDefaultRange();
            StringBuilder whereString = new StringBuilder().append(dateRange.whereClause);
            // If the default clause is W, the result is "W or returnSubStatus IN
            // ('1','3','4','8')"; each number goes through %s, so the values are written as quoted
            // strings. Only accounts with the permission get this extra condition; the others get
            // the default range unchanged.
            whereString.append(String.format(" or returnSubStatus IN ('%s','%s','%s','%s')",
                    Integer.valueOf(1),
                    Integer.valueOf(3),
                    Integer.valueOf(4),
                    Integer.valueOf(8)
            ));
            // The range returned by getDefaultRange is modified in place and then returned, so its
            // whereClause now carries the extra condition.
            dateRange.whereClause = whereString.toString();
            return dateRange;

        }
        else {
            return OrderDbHelper.getDefaultRange();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect7, false, "0a01861561c8f22003dd2ca52363d644", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect7, false, "0a01861561c8f22003dd2ca52363d644", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public final PagingListener getPageLoader() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect7, false, "c54758ed4b662cc58a0c4e6f1334e69f", 4611686018427387904L, new Class[0], PagingListener.class)) {
            return (PagingListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect7, false, "c54758ed4b662cc58a0c4e6f1334e69f", new Class[0], PagingListener.class);
        }

        // A new listener is created on each call. Its loadPage ignores pageNo and isDemand, so the
        // request does not depend on the page asked for, and it passes the application context
        // rather than the fragment's activity.
        return new PagingListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void loadPage(int pageNo, PagingLoader.PagingLoadType type, boolean
                    isDemand) {
                if (PatchProxy.isSupport(new Object[]{new Integer(pageNo), type, new Byte(isDemand ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "04ee88fdf4689e9ecafe2f96c4c7ffcc", 4611686018427387904L, new Class[]{int.class, PagingLoader.PagingLoadType.class, boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(pageNo), type, new Byte(isDemand ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "04ee88fdf4689e9ecafe2f96c4c7ffcc", new Class[]{int.class, PagingLoader.PagingLoadType.class, boolean.class}, Void.TYPE);
                } else {
                    fetchOrders(AppContext.getContext(), type);
                }
            }
        };
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect7, false, "6a73454690a9ac13a2661f1120c8a069", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect7, false, "6a73454690a9ac13a2661f1120c8a069", new Class[0], Void.TYPE);
        } else {
            // Delegates to the paging loader, the same call that onStart makes.
            getPagingLoader().refresh();
        }
    }

    private void fetchOrders(final Context context, final PagingLoader.PagingLoadType type) {
        if (PatchProxy.isSupport(new Object[]{context, type}, this, patchRedirect7, false, "685008ce9d61de7bee933ea0a05e5c26", 4611686018427387904L, new Class[]{Context.class, PagingLoader.PagingLoadType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, type}, this, patchRedirect7, false, "685008ce9d61de7bee933ea0a05e5c26", new Class[]{Context.class, PagingLoader.PagingLoadType.class}, Void.TYPE);
            return;
        }

        // The background task reads the order list through the context. With no context, the load
        // ends at once as failed and no task starts.
        if (context == null) {
            getPagingLoader().onLoadFinished(type, false);
            return;
        }

        // The task keeps this fragment, the context and the load type; the network request itself
        // is sent from the task's onResult.
        ThreadManager.ThreadTask<Void, String> task = new NeedRefundFragment$4(this, context, type);
        task.execute(ThreadManager.ThreadType.ORDER);
    }

    private void handleOrdersResult(JSONObject result, Context context, PagingLoader.PagingLoadType type) {
        if (PatchProxy.isSupport(new Object[]{result, context, type}, this, patchRedirect7, false, "369a4d80dac811a52e6c1c7f41418742", 4611686018427387904L, new Class[]{JSONObject.class, Context.class, PagingLoader.PagingLoadType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, context, type}, this, patchRedirect7, false, "369a4d80dac811a52e6c1c7f41418742", new Class[]{JSONObject.class, Context.class, PagingLoader.PagingLoadType.class}, Void.TYPE);
            return;
        }

        final String changedOrdersKey = "change";
        // optJSONArray returns null when a key is missing or its value is not an array, so either
        // list may be null here; both are passed as they are to the repository and the parser.
        JSONArray changedOrders = result.optJSONArray(changedOrdersKey);
        final String addedOrdersKey = "new";
        JSONArray addedOrders = result.optJSONArray(addedOrdersKey);

        // Changed orders are applied under this fragment's network tag before the new orders are
        // parsed and inserted or updated.
        OrderRepository.getInstance().updateChangedOrders(getNetWorkTag(), changedOrders);
        OrderRepository.getInstance().insertOrUpdateOrders(Order.parseOrders(addedOrders));

        // The broadcast is sent only on a REFRESH where both arrays exist and are empty. For
        // example, change=[] and new=[] on REFRESH sends it, while a missing "new" key, one new
        // order, or any other load type does not.
        if ((type == PagingLoader.PagingLoadType.REFRESH)
                && (changedOrders != null && changedOrders.length() == 0)
                && (addedOrders != null && addedOrders.length() == 0)) {
            // Sent through LocalBroadcastManager, so only receivers registered in this process for
            // this action see it.
            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_no_refund_order_updated");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
