/*
 * Fragment that lists one day's orders fetched from the server in pages, filtered by the mapped
 * filterType and by filterDate. Its paging listener turns each page request into loadDayOrders.
 * That method formats the date, posts the form request through requestDayOrders with a
 * HistoryOrderListFragment$2 callback, and also asks for the order count. The callback can pause
 * paging to start captcha verification, and onActivityResult reloads the pager after a successful
 * check. Creating the view enables load-more and starts the first refresh.
 */
package com.sankuai.wme.order.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.fragment.FragmentRefreshCallback;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.fragment.LifecycleType;
import com.sankuai.wme.fragment.page.PagingListener;
import com.sankuai.wme.fragment.page.PagingLoader.PagingLoadType;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.LogUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

import rx.Observable;

// 请求列表，同样有分页
public class HistoryOrderListFragment extends OrderFilterListFragment<BaseRecycleViewBinder, Order, Integer> implements FragmentRefreshCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Relative path of the POST endpoint that GetDayOrdersServices targets.
     */
    public static final String DAY_ORDERS_PATH = "api/order/v5/dayOrders/v2";
    /**
     * Shared by the captcha launch in HistoryOrderListFragment$2 and the check in
     * onActivityResult; both must use this value for the reload to happen.
     */
    public static final int CAPTCHA_REQUEST_CODE = 100;
    @Keep
    public static class HistoryOrderListResponse extends AbsOrderListResponseInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<Order> orders;
        public boolean hasMore;

        public HistoryOrderListResponse() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9578aa940893262c99e292ba5999a49", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9578aa940893262c99e292ba5999a49", new Class[0], Void.TYPE);
            }
        }

        /**
         * Gives code working with the parent response type access to the list parsed into the
         * orders field.
         */
        @Override
        public ArrayList<Order> getOrders() {
            Exist.b(Exist.a() ? 1 : 0);
            return orders;
        }
    }

    /**
     * Service interface created by the network layer; each entry of params is sent as one
     * form-encoded field of the POST to DAY_ORDERS_PATH.
     */
    public interface GetDayOrdersServices {
        @FormUrlEncoded
        @POST(DAY_ORDERS_PATH)
        Observable<BaseResponse<HistoryOrderListResponse>> request(@FieldMap HashMap<String, String> params);
    }

    public HistoryOrderListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5204082218224386f7e5ab4a614da972", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5204082218224386f7e5ab4a614da972", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "e1f2d78a30cd114c5760fcc52962bde1", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "e1f2d78a30cd114c5760fcc52962bde1", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The empty-list image depends on the filter: type 1 and type 13 each have their own, and
        // every other type shares a third; the text is the same in all three cases.
        if (filterType == 1) {
            setEmptyTextImage(R.drawable.ic_order_empty_serven, getString(R.string.empty_order));
        } else if (filterType == 13) {
            setEmptyTextImage(R.drawable.ic_order_empty_eight, getString(R.string.empty_order));
        } else {
            setEmptyTextImage(R.drawable.ic_order_empty_nine, getString(R.string.empty_order));
        }
        // Load-more is switched on and a refresh starts at once, so the first page is requested as
        // soon as the view exists.
        setLoadMoreEnabled(true);
        refresh();
        return view;
    }

    @Override
    public final void reloadOrders() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3c03ddec5ee6b6acaa01beaa9f250ecd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3c03ddec5ee6b6acaa01beaa9f250ecd", new Class[0], Void.TYPE);
        } else {
            // Reloading here means a full refresh through the paging machinery rather than
            // fetching a single page.
            refresh();
        }
    }

    /**
     * Returns null, so this page declares no lifecycle types, and because the method is final, no
     * subclass can add any.
     */
    @Override
    public final Set<LifecycleType> getLifecycleTypes() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    /**
     * Each paging request becomes a call to loadDayOrders with this fragment; the refresh flag is
     * not passed on, so a refresh and a first load send the same request for the given page
     * number.
     */
    @Nullable
    @Override
    public final PagingListener createPagingListener() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f113f742513de05aeb12d9a8b0c2b80b", 4611686018427387904L, new Class[0], PagingListener.class)) {
            return (PagingListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f113f742513de05aeb12d9a8b0c2b80b", new Class[0], PagingListener.class);
        }
        return new PagingListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onLoad(int pageNo, PagingLoadType loadType, boolean refresh) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(pageNo), loadType, (refresh ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b675cdc07d4208dca2086dd1879c9ec0", 4611686018427387904L, new Class[]{Integer.TYPE, PagingLoadType.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pageNo), loadType, Byte.valueOf((refresh ? (byte) 1 : (byte) 0))}, this, patchRedirect, false, "b675cdc07d4208dca2086dd1879c9ec0", new Class[]{Integer.TYPE, PagingLoadType.class, Boolean.TYPE}, Void.TYPE);
                } else {
                    loadDayOrders(HistoryOrderListFragment.this, pageNo, loadType);
                }
            }
        };
    }

    /**
     * Performs the same steps as loadDayOrders, but on this fragment directly.
     */
    private void loadPage(int pageNo, @NonNull PagingLoadType loadType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(pageNo), loadType}, this, patchRedirect, false, "24d684ed87c29c41271da14ab634da37", 4611686018427387904L, new Class[]{Integer.TYPE, PagingLoadType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pageNo), loadType}, this, patchRedirect, false, "24d684ed87c29c41271da14ab634da37", new Class[]{Integer.TYPE, PagingLoadType.class}, Void.TYPE);
            return;
        }
        int mappedType = this.mapFilterType(this.filterType);
        if (getActivity() != null) {
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            final String tag = getNetWorkTag();
            requestDayOrders(tag, format.format(filterDate), mappedType,
                    0, pageNo, createPagingLoader(loadType));
            loadOrderCount(format.format(filterDate), mappedType);
        }
    }

    /**
     * Builds a new response callback for each request, bound to the given load type, which is
     * passed twice because HistoryOrderListFragment$2 keeps one copy for its parent and one for
     * finishLoad.
     */
    private OrderListFragment<BaseRecycleViewBinder, Order>.OrderResponseCallback<HistoryOrderListResponse> createPagingLoader(@NonNull PagingLoadType loadType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loadType}, this, patchRedirect, false, "93d7741bf8d3f77c973bf22f99b49950", 4611686018427387904L, new Class[]{PagingLoadType.class}, OrderListFragment.OrderResponseCallback.class)) {
            return (OrderListFragment.OrderResponseCallback) PatchProxy.accessDispatch(new Object[]{loadType}, this, patchRedirect, false, "93d7741bf8d3f77c973bf22f99b49950", new Class[]{PagingLoadType.class}, OrderListFragment.OrderResponseCallback.class);
        }
        return new HistoryOrderListFragment$2(this, loadType, loadType);
    }

    // 验证码校验成功后重新加载
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, "af02c88559fe9cc806dbba62a302fcfe", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, "af02c88559fe9cc806dbba62a302fcfe", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The parent's handling runs first; only RESULT_OK together with CAPTCHA_REQUEST_CODE then
        // reloads the pager, so a cancelled verification triggers no reload.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CAPTCHA_REQUEST_CODE) {
            LogUtils2.info("Captcha verify success now loader history Order again from HistoryOrderListFragment");
            getPagingLoader().reload();
        }

    }

    /**
     * Static, so it needs no fragment instance. Every argument becomes a string form field: for
     * example, pageNo 2, orderStatusCondition 5 and orderPayType 0 send pageNo=2,
     * orderStatusCondition=5 and orderPayType=0 along with the date.
     */
    public static void requestDayOrders(String tag, String date, int orderStatusCondition, int orderPayType, int pageNo, ResponseCallback<BaseResponse<HistoryOrderListResponse>> callback) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tag, date, Integer.valueOf(orderStatusCondition), Integer.valueOf(orderPayType), Integer.valueOf(pageNo), callback}, null, patchRedirect, true, "af111aa2f24e415951cdc2059b5cebf5", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ResponseCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, date, Integer.valueOf(orderStatusCondition), Integer.valueOf(orderPayType), Integer.valueOf(pageNo), callback}, null, patchRedirect, true, "af111aa2f24e415951cdc2059b5cebf5", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ResponseCallback.class}, Void.TYPE);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("date", date);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("orderStatusCondition", String.valueOf(orderStatusCondition));
        params.put("orderPayType", String.valueOf(orderPayType));
        // The service is fetched on each call and the request is handed over with its callback and
        // tag; the result reaches the callback, not the caller.
        WMNetwork.sendRequest(WMNetwork.getService(GetDayOrdersServices.class).request(params), callback, tag);
    }

    /**
     * Static entry point used by the paging listener, which passes the fragment explicitly.
     */
    public static void loadDayOrders(final HistoryOrderListFragment fragment, int pageNo, @NonNull PagingLoadType loadType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(pageNo), loadType}, fragment, patchRedirect, false, "24d684ed87c29c41271da14ab634da37", 4611686018427387904L, new Class[]{Integer.TYPE, PagingLoadType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pageNo), loadType}, fragment, patchRedirect, false, "24d684ed87c29c41271da14ab634da37", new Class[]{Integer.TYPE, PagingLoadType.class}, Void.TYPE);
            return;
        }
        // The filter is mapped before any request is made; with no attached activity, nothing is
        // sent, not even the count request.
        int mappedType = fragment.mapFilterType(fragment.filterType);
        if (fragment.getActivity() != null) {
            // Both requests use the same yyyy-MM-dd text of filterDate and the same mapped type,
            // so the list and the count describe one filter.
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            final String tag = fragment.getNetWorkTag();
            // orderPayType is fixed at 0 here, and each call gets a new callback for its load
            // type.
            requestDayOrders(tag, format.format(fragment.filterDate), mappedType,
                    0, pageNo, fragment.createPagingLoader(loadType));
            // The count request goes out right after the list request and does not wait for the
            // list result.
            fragment.loadOrderCount(format.format(fragment.filterDate), mappedType);
        }
    }
}
