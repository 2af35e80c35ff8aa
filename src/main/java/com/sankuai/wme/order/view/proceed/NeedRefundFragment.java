/*
 * Shows the locally stored orders of type NEED_REFUND and keeps them in step with the server
 * through a refund request. Each page load goes through getPagingCallback to requestPage, which
 * starts a RefundOrderTask; that task builds an order list and posts it, and RefundOrderCallback
 * and RefundOrderRunnable then call back into handleOrderChanges, setLoadDone and reloadList here.
 * The rows themselves come from getOrderObservable and are ordered by processOrders. The loadDone
 * flag is the shared state: requestPage clears it, the callback sets it, and hasMoreData reads it.
 */
package com.sankuai.wme.order.view.proceed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.data.DataType;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.today.refund.RefundLogActivity;
import com.sankuai.wme.order.view.base.BaseDBOrderFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

public class NeedRefundFragment extends BaseDBOrderFragment {

    /**
     * Form-encoded POST to the applyRefund endpoint; each map entry becomes one form field, and
     * RefundOrderTask fills only the key orderList.
     */
    public interface NeedRefundOrdersService {

        @FormUrlEncoded
        @POST("api/order/supplement/applyRefund")
        Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> orderList);
    }

    /**
     * Page id returned by getPageCid; RefundLogClickListener sends the same literal with its
     * tracking event.
     */
    private static final String pageTag = "c_waimai_e_axhjweu1";

    public static ChangeQuickRedirect quickRedirect;

    /**
     * False from requestPage until RefundOrderCallback reports success or error; while it is
     * false, hasMoreData answers true.
     */
    private boolean loadDone;

    static {
        PaladinResolver.register("b9e12b7d83493a5a4a9f569326c51806");
    }

    public NeedRefundFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6692f60db459a67561ed122b126b0c20", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6692f60db459a67561ed122b126b0c20");
            return;
        }
        this.loadDone = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a replacement for this method, the call is forwarded there and
        // the body below is skipped; every guarded method in these files follows this pattern.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "b9c35ef527b0f74bd00f5c36c48e15a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "b9c35ef527b0f74bd00f5c36c48e15a1");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Footer paging is turned off, so new data arrives only through the header pull-to-refresh
        // that onCreateView enables.
        this.pullToRefreshView.setFooterRefreshale(false);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "db72767aa56dfa2c1396fa3beca0cbd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "db72767aa56dfa2c1396fa3beca0cbd1");
        } else {
            // Empty state shows an image, a message and an action link that opens the refund log
            // through RefundLogClickListener, which also sends a tracking event.
            this.setEmptyView(PaladinResolver.resolve(R.drawable.ic_order_empty_five), getString(R.string.empty_refund_apply));
            emptyActionView.setVisibility(View.VISIBLE);
            emptyActionView.setText(R.string.refund_log_order);
            emptyActionView.setOnClickListener(new RefundLogClickListener(this));
        }
    }

    @Override
    public final Observable<List<Order>> getOrderObservable() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2dea833e8514d1c096e450a58b6eff4a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2dea833e8514d1c096e450a58b6eff4a");
        }
        // The list is filled from this local query, not from the network response; the request
        // only updates the stored orders before reloadList runs.
        return OrderDataManager.getInstance().queryOrders(DataType.NEED_REFUND);
    }

    @Override
    public final void processOrders(List<Order> orders) {
        if (PatchProxy.isSupport(new Object[]{orders}, this, quickRedirect, false, "5ff4ac6887a5036c0c37420a60faa4e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orders}, this, quickRedirect, false, "5ff4ac6887a5036c0c37420a60faa4e5");
        } else {
            // Sorts the given list in place with OrderListHelper.OrderComparator, so the caller's
            // own list is reordered.
            Collections.sort(orders, new OrderListHelper.OrderComparator());
        }
    }

    private void setupEmptyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "db72767aa56dfa2c1396fa3beca0cbd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "db72767aa56dfa2c1396fa3beca0cbd1");
        } else {
            this.setEmptyView(PaladinResolver.resolve(R.drawable.ic_order_empty_five), getString(R.string.empty_refund_apply));
            emptyActionView.setVisibility(View.VISIBLE);
            emptyActionView.setText(R.string.refund_log_order);
            emptyActionView.setOnClickListener(new RefundLogClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "850ff39bba8d360027bcd7d9e4d700dc", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "850ff39bba8d360027bcd7d9e4d700dc");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        pullToRefreshView.setHeaderRefreshable(true);
        pullToRefreshView.setEnabled(true);
        return view;
    }

    @Override
    public final View createFooterView(LayoutInflater inflater, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inflater, container}, this, quickRedirect, false, "184539d871b0818d014f8868d49dbdb2", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container}, this, quickRedirect, false, "184539d871b0818d014f8868d49dbdb2");
        }
        // Footer with a single link to the refund log; unlike the empty-view action, it sends no
        // tracking event.
        View footer = inflater.inflate(PaladinResolver.resolve(R.layout.footer_button), container, false);
        footer.setVisibility(View.VISIBLE);
        TextView txtShopName = (TextView) footer.findViewById(R.id.txt_go_history);
        txtShopName.setText(getString(R.string.refund_log_order));
        txtShopName.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "0d68540ee233aa83b97e5164ea8177f9", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "0d68540ee233aa83b97e5164ea8177f9");
                } else if (NeedRefundFragment.this.getActivity() != null) {
                    // getActivity() is null once the fragment is detached, so a late click opens
                    // nothing.
                    Intent intent = new Intent(NeedRefundFragment.this.getActivity(), RefundLogActivity.class);
                    NeedRefundFragment.this.getActivity().startActivity(intent);
                }
            }
        });
        return footer;
    }

    @Nullable
    @Override
    public final PagingCallback getPagingCallback() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6a0f11b4445d43a8671715791c1ace44", 4611686018427387904L)) {
            return (PagingCallback) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6a0f11b4445d43a8671715791c1ace44");
        }
        // Every page request goes to requestPage whatever its timeTag or remainEmpty; only the
        // load type is passed on.
        return new PagingCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void loadPage(int timeTag, PagingLoader.PagingLoadType type, boolean remainEmpty) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(timeTag), type, Byte.valueOf(remainEmpty ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "37160ab0865306bf1aaea2d776f5710b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(timeTag), type, Byte.valueOf(remainEmpty ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "37160ab0865306bf1aaea2d776f5710b");
                } else {
                    // Passes the application-wide context from AppContext rather than the
                    // fragment's activity.
                    NeedRefundFragment.this.requestPage(AppContext.getContext(), type);
                }
            }
        };
    }

    private void requestPage(Context context, PagingLoader.PagingLoadType type) {
        if (PatchProxy.isSupport(new Object[]{context, type}, this, quickRedirect, false, "57e5f57192a593d62be2f779a19d73ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, type}, this, quickRedirect, false, "57e5f57192a593d62be2f779a19d73ff");
            return;
        }
        // Cleared before starting so that hasMoreData keeps answering true until this request
        // finishes.
        this.loadDone = false;
        if (context == null) {
            // Without a context no order list can be built, so the load is ended as failed at once
            // and loadDone stays false.
            getPagingLoader().onLoadFinished(type, false);
            return;
        }
        // Runs on the ORDER thread type; RefundOrderTask builds the order list and sends the
        // request.
        new RefundOrderTask(this, context, type).execute(ThreadManager.ThreadType.ORDER);
    }

    void handleOrderChanges(JSONObject jsonObject, Context context, PagingLoader.PagingLoadType type) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, context, type}, this, quickRedirect, false, "afdc904c3fe2b97f1455eb94baaacf12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject, context, type}, this, quickRedirect, false, "afdc904c3fe2b97f1455eb94baaacf12");
            return;
        }
        // optJSONArray gives null when a key is missing or is not an array, and both results are
        // passed on as they are.
        JSONArray change = jsonObject.optJSONArray("change");
        JSONArray add = jsonObject.optJSONArray("new");
        // Changes are applied under this fragment's network tag, the same tag the request was sent
        // with.
        OrderDataManager.getInstance().applyChanges(this.getNetWorkTag(), change);
        OrderDataManager.getInstance().insertOrders(Order.parseOrders(add));
        // Toast only on a refresh where both arrays are present and empty. Example: a body with
        // change [] and new [] on REFRESH shows it; the same body with new absent, or any load
        // type other than REFRESH, does not.
        if (type == PagingLoader.PagingLoadType.REFRESH && change != null && change.length() == 0 && add != null && add.length() == 0 && getActivity() != null) {
            ToastUtils2.show(getActivity(), R.string.order_no_more_data);
        }

    }

    // Package-level access for the request task and its callbacks.
    void setLoadDone(boolean loadDone) {
        // Set to true by RefundOrderCallback on both success and error.
        this.loadDone = loadDone;
    }

    void reloadList() {
        // Delegates to the base class's reloadOrders so the list is rebuilt.
        reloadOrders();
    }

    String getRequestTag() {
        // Tag under which RefundOrderTask sends the request; handleOrderChanges passes the same
        // tag to applyChanges.
        return getNetWorkTag();
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ccf4b82a75012d30ade2f977b7ec71c8", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ccf4b82a75012d30ade2f977b7ec71c8");
        }
        return PaladinResolver.resolve(R.layout.fragment_list_v5_new);
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4f3a8968d0e17b1110de6109b335305e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4f3a8968d0e17b1110de6109b335305e");
            return;
        }
        super.onRefresh();
        // Marks the view model as refreshing and rebinds every row so the adapter picks up the
        // flag.
        orderViewModel.setRefreshing(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onRefreshEnd() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "af21d2bb2e04e9fea38b9e6062bd18f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "af21d2bb2e04e9fea38b9e6062bd18f5");
            return;
        }
        super.onRefreshEnd();
        // Clears the flag set in onRefresh.
        orderViewModel.setRefreshing(false);
    }

    @Override
    public final boolean hasMoreData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7b78096925cc463d5ebc6b1312201b17", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7b78096925cc463d5ebc6b1312201b17")).booleanValue();
        }
        // Example: with loadDone false this returns true whatever the base class says; once
        // loadDone is true, the base class alone decides.
        return super.hasMoreData() || !loadDone;
    }

    @Nullable
    @Override
    public final String getPageCid() {
        return pageTag;
    }

    @Override
    public final int getPageType() {
        return 9;
    }

}
