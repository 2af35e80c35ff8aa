/*
 * Shows a paged list of orders for one appeal status taken from the fragment arguments.
 * onCreateView resets the cursor, sets the empty state, turns on pull-to-refresh and starts the
 * paging loader, then inflates the end-of-list footer. Each load the paging callback asks for goes
 * to loadPage. loadPage posts the status, page number, a page size of 20 and the
 * lastId/lastOrderTime cursor to AppealService.getAppealList. AppealFragment$3 handles the reply
 * and writes the new cursor back through the static setters, and a pull-to-refresh sets both
 * cursor values to zero.
 */
package com.sankuai.wme.order.today.foodPrepareAppeal;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.fragment.page.PagingLoadListener;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.fragment.refresh.RefreshListener;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.RequestTagUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AppealFragment extends OrderListFragment<BaseRecycleViewBinder, Order> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the "appealStatus" argument and sent with every request; stays 0 when there are no
     * arguments.
     */
    private int appealStatus;
    /**
     * lastId and lastOrderTime form the cursor sent with each request; both are set to 0 on view
     * creation and on refresh, and each non-empty reply replaces them.
     */
    private long lastId;
    private long lastOrderTime;
    /**
     * Shown by AppealFragment$3 as the footer only when a reply's pageSize is below 20.
     */
    private View footerView;

    static {
        b.a("99304edd60d2f7903b81a33b09117850");
    }

    // 供回调类访问私有字段
    public static long setLastId(AppealFragment fragment, long lastId) {
        fragment.lastId = lastId;
        return lastId;
    }

    /**
     * Null until onCreateView has inflated the footer.
     */
    public static View getFooterView(AppealFragment fragment) {
        return fragment.footerView;
    }

    public static long setLastOrderTime(AppealFragment fragment, long lastOrderTime) {
        fragment.lastOrderTime = lastOrderTime;
        return lastOrderTime;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec545f954f375b8dea56925b8669156d", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec545f954f375b8dea56925b8669156d");
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        resetAndInit();

        // Inflated with attachToRoot false, so it is only built here and attached later through
        // the adapter's footer.
        footerView = LayoutInflater.from(getActivity()).inflate(b.a(R.layout.appeal_page_list_footer), container, false);

        return rootView;
    }

    public void onPageChanged() {

    }

    private void resetAndInit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16d909c580edda6ee8204d105c678feb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16d909c580edda6ee8204d105c678feb");
            return;
        }
        // Cleared on each onCreateView, so a recreated view sends a zero cursor instead of
        // continuing the old one.
        lastId = 0;
        lastOrderTime = 0;
        setEmptyTextImage(b.a(R.drawable.ic_order_empty_six), getString(R.string.empty_order));
        Bundle args = getArguments();
        // Without arguments the method stops after setting the empty state: no status is read,
        // refresh is not enabled and no load starts.
        if (args == null) {
            return;
        }
        appealStatus = args.getInt("appealStatus");
        //开启下拉刷新
        refreshView.setHeaderRefreshable(true);
        // The load starts before the refresh callback is set, and it already sends the cursor
        // cleared above.
        getPagingLoader().startLoad();
        setHeaderRefreshCallback(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onRefresh() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b95e9227f18d39ca1b35a312d2c94c6e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b95e9227f18d39ca1b35a312d2c94c6e");
                    return;
                }
                // Clears only the cursor, so the next loadPage after a refresh sends 0 for both
                // values.
                lastId = 0;
                lastOrderTime = 0;
            }
        });
    }

    @Nullable
    @Override
    public final PagingLoadListener createPagingCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "037f1a91f802e3c92af7ddde6c9d712b", 4611686018427387904L)) {
            return (PagingLoadListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "037f1a91f802e3c92af7ddde6c9d712b");
        }
        return new PagingLoadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLoad(int page, PagingLoader.PagingLoadType loadType, boolean reset) {
                Object[] objArr2 = {Integer.valueOf(page), loadType, Byte.valueOf(reset ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b4bed30a89e2a11258be4ba4846af983", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b4bed30a89e2a11258be4ba4846af983");
                    return;
                }
                // The page and load type come straight from the paging loader.
                AppealFragment.this.loadPage(page, loadType);
            }
        };
    }

    private void loadPage(int page, PagingLoader.PagingLoadType loadType) {
        Object[] objArr = {Integer.valueOf(page), loadType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da44e3b96ba159addff3ba1f0c65c976", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da44e3b96ba159addff3ba1f0c65c976");
            return;
        }
        // Hidden again by AppealFragment$3 on both success and failure.
        showProgress("数据加载中");
        HashMap<String, String> param = new HashMap<>();
        param.put("pageNum", String.valueOf(page));
        // Fixed at 20, the same threshold AppealFragment$3 compares the reply's pageSize against.
        param.put("pageSize", String.valueOf(20));
        param.put("appealStatus", String.valueOf(appealStatus));
        param.put("lastId", String.valueOf(lastId));
        param.put("lastOrderTime", String.valueOf(lastOrderTime));
        // A new AppealFragment$3 per request captures this call's loadType; the request is tagged
        // with RequestTagUtils.getTag(this).
        WMNetwork.a(WMNetwork.a(AppealService.class).getAppealList(param),
                new AppealFragment$3(this, loadType), RequestTagUtils.getTag(this));
    }


    /**
     * Reply body of getAppealList with fields bound by SerializedName; getOrders hands
     * appealOrders to the adapter. As an inner class, each instance is tied to its enclosing
     * AppealFragment.
     */
    @Keep
    public class AppealListResponse extends OrderListFragment.AbsOrderListResponseInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("appealOrders")
        public ArrayList<Order> appealOrders;

        @SerializedName("lastId")
        public long lastId;

        @SerializedName("lastOrderTime")
        public long lastOrderTime;
        @SerializedName("pageNum")
        public int pageNum;

        @SerializedName("pageSize")
        public int pageSize;

        public AppealListResponse() {
            Object[] objArr = {AppealFragment.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b6d5ad35433969d72284f5cb979bf1f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b6d5ad35433969d72284f5cb979bf1f");
            }
        }

        @Override
        public ArrayList getOrders() {
            return appealOrders;
        }
    }
}
