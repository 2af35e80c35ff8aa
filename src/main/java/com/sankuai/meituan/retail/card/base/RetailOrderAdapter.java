/*
 * Feeds a RecyclerView with orders. An OrderControl, built from the page tag and tab number,
 * creates every view holder, and a single shared page-config object carries the item count, page
 * tag and a presenter to all cards. setData removes nulls, stores the count in that config and
 * passes the list to the base adapter. When chain reporting is enabled, it also reports each order
 * with status 2 the first time its view_id appears. getAdapterConfig attaches the presenter
 * lazily. The presenter's status callbacks show or hide progress on the ProgressHost and refresh
 * the list.
 */
package com.sankuai.meituan.retail.card.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.control.OrderControl;
import com.sankuai.wme.baseui.ProgressHost;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtils2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

public class RetailOrderAdapter<D extends Order> extends BaseRecyclerAdapter<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public view-type values from 0 to 12; nothing in this class reads them.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;

    /**
     * Limit for shownViewIds. If a setData pass leaves more than 1000 ids stored, the whole list
     * is cleared; for example, 995 stored plus 10 new gives 1005, so all of them are dropped and
     * those orders can be reported again later.
     */
    private static final int MAX_VIEW_ID_CACHE_SIZE = 1000;

    /**
     * A single instance exists for the adapter's lifetime. getAdapterConfig hands this same object
     * to every holder, so itemCount, pageTag and presenter written here are seen by all cards.
     */
    private OrderAdapter2 adapterConfig;
    /**
     * May be null; every use in the presenter checks for null before showing or hiding progress.
     */
    private ProgressHost progressHost;
    private ItemViewBinder<? extends Order> orderControl;
    private String pageTag;

    /**
     * View ids already reported by setData. It is a List, so contains is a linear scan; the
     * 1000-entry cap keeps that cost bounded.
     */
    private List<Long> shownViewIds;
    /**
     * False unless setChainReportEnabled sets it; while it is false, setData skips all reporting.
     */
    private boolean chainReportEnabled;

    static {
        PaladinResolver.register("78ada3a29bb7cc1a9ec2167ecde359a6");
    }

    /**
     * Static accessor that lets the anonymous presenter reach progressHost; it returns whatever
     * was passed to the constructor, which may be null.
     */
    public static ProgressHost getProgressHost(RetailOrderAdapter adapter) {
        return adapter.progressHost;
    }

    public RetailOrderAdapter(Context context, String pageTag, int tabNum, ProgressHost progressHost) {
        Object[] objArr = {context, pageTag, Integer.valueOf(tabNum), progressHost};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4568574f409b40c12b0c6c88033dd3d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4568574f409b40c12b0c6c88033dd3d");
            return;
        }
        // All fields are set here, after the redirect guard; if that guard returns early, none of
        // them is initialised.
        shownViewIds = new ArrayList<>();
        adapterConfig = new OrderAdapter2();
        this.pageTag = pageTag;
        this.progressHost = progressHost;
        // OrderControl is stored through the generic ItemViewBinder type, so onCreateViewHolder
        // depends only on the binder interface.
        orderControl = new OrderControl(pageTag, tabNum);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card's binder creates every holder, with this page's config.
        return orderControl.onCreateViewHolder(parent, getAdapterConfig(), viewType);
    }

    public ItemViewBinder<? extends Order> getOrderControl() {
        return orderControl;
    }

    /**
     * Replacing the binder affects only holders created afterwards; existing holders keep the
     * binder that made them.
     */
    private void setOrderControl(@NonNull ItemViewBinder<? extends Order> orderControl) {
        this.orderControl = orderControl;
    }

    /**
     * Marker annotation with source retention and no members. It can tag fields, methods and
     * parameters, and it is dropped before runtime.
     */
    @SuppressLint("UniqueConstants")
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderTabNum {
    }

    @Override
    public void setData(List<D> itemList) {
        Object[] objArr = {itemList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3333dd8e59a2b9674731daff5ef7855e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3333dd8e59a2b9674731daff5ef7855e");
            return;
        }
        // removeNulls runs before the size is read, so itemCount describes the list as it stands
        // after that pass.
        removeNulls(itemList);
        // A null list gives itemCount 0 in the shared config.
        adapterConfig.itemCount = itemList != null ? itemList.size() : 0;
        super.setData(itemList);
        // Reporting runs only for a non-empty list while chainReportEnabled is true. Null entries
        // and a view_id of 0 or less are skipped.
        if (!CollectionUtils2.isEmpty(itemList) && chainReportEnabled) {
            for (D tmp : itemList) {
                if (tmp != null && tmp.view_id > 0) {
                    // An order is reported only if its status is 2 and its view_id is not yet
                    // stored. For ids 10 (status 2), 10 again (status 2) and 11 (status 1), the
                    // first 10 is reported and stored, the second is stopped by contains, and 11
                    // is stopped by its status.
                    if (tmp.order_status == 2 && !shownViewIds.contains(tmp.view_id)) {
                        ChainMonitor.reportComplete(new ChainCompleteReportInfo(
                                "business_order",
                                "module_order_new_show",
                                "order_visible",
                                " OrderBasicViewBinder bindData",
                                tmp.view_id + ""
                        ));
                        shownViewIds.add(tmp.view_id);
                    }
                }
            }
            // This check runs once per setData call, after the loop, so within a single pass the
            // list can grow past the limit before it is cleared.
            if (shownViewIds.size() > MAX_VIEW_ID_CACHE_SIZE) {
                shownViewIds.clear();
            }
        }
    }

    private void setChainReportEnabled(boolean chainReportEnabled) {
        this.chainReportEnabled = chainReportEnabled;
    }

    /**
     * Linear search of the base adapter's data that returns the index of the first order whose
     * view_id matches. It returns -1 when viewId is 0 or less, when the list is empty, or when
     * nothing matches; for ids [5, 7, 7] and viewId 7, the result is 1.
     */
    private int indexOfViewId(long viewId) {
        Object[] objArr = {new Long(viewId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d382b3669411f46fe6ce73d1282c621", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d382b3669411f46fe6ce73d1282c621");
        } else {
            List<D> orders = data;
            if (viewId > 0 && !CollectionUtils2.isEmpty(orders)) {
                for (int i = 0, len = orders.size(); i < len; i++) {
                    if (orders.get(i).view_id == viewId) {
                        return i;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Called by onCreateViewHolder for every holder. pageTag is rewritten on each call, the
     * presenter is created only once, and the same config object is returned every time.
     */
    public final AdapterPageInfo getAdapterConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3f698c2d7677725628b8de8caaf37c0", 4611686018427387904L)) {
            return (AdapterPageInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3f698c2d7677725628b8de8caaf37c0");
        }
        adapterConfig.pageTag = getPageTag();
        // Created lazily on first use and then kept, so every card shares one presenter and its
        // callbacks all act on this adapter.
        if (adapterConfig.presenter == null) {
            adapterConfig.presenter = new BaseCardPresenter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onQueryStatus(int status) {
                    Object[] objArr = {new Integer(status)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7942c1cdf0c3519a615fa5227ac5b347", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7942c1cdf0c3519a615fa5227ac5b347");
                    } else {
                        // Most callbacks only choose a progress message and delegate to
                        // updateProgress, which decides what the status value means.
                        updateProgress(status, "请稍后");
                    }
                }

                @Override
                public void onAcceptStatus(int status) {
                    Object[] objArr = {new Integer(status)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ce3ccce04c786735910c80e78ee3549", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ce3ccce04c786735910c80e78ee3549");
                    } else {
                        updateProgress(status, "请稍等...");
                    }
                }

                @Override
                public void onConfirmStatus(int status) {
                    Object[] objArr = {new Integer(status)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17fdf887cf4e1b9b004974b8fe9062fe", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17fdf887cf4e1b9b004974b8fe9062fe");
                    } else {
                        updateProgress(status, "请稍后");
                    }
                }

                @Override
                public void onCancelStatus(int status) {
                    Object[] objArr = {new Integer(status)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16753634d8189c97b32682c8768f0c6e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16753634d8189c97b32682c8768f0c6e");
                    } else {
                        updateProgress(status, "请稍后");
                    }
                }

                @Override
                public void onPrintStatus(int status) {
                    Object[] objArr = {new Integer(status)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "82b8ee6b974020798fbfabb3fdbeed3b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "82b8ee6b974020798fbfabb3fdbeed3b");
                    } else if (status == 2) {
                        // Print updates never touch the progress indicator; only status 2
                        // refreshes the list, and any other value is ignored.
                        RetailOrderAdapter.this.notifyDataSetChanged();
                    }
                }

                @Override
                public void onRefreshStatus(int status) {
                    Object[] objArr = {new Integer(status)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a52466d92fac59a2d19966e7a6e0913b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a52466d92fac59a2d19966e7a6e0913b");
                    } else {
                        //通知列表区的刷新
                        RetailOrderAdapter.this.notifyDataSetChanged();
                    }
                }

                @Override
                public void onRefundStatus(int status) {
                    Object[] objArr = {new Integer(status)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "610c8fe92fc1615b0241494fefe0632b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "610c8fe92fc1615b0241494fefe0632b");
                    } else {
                        updateProgress(status, "请稍后");
                    }
                }

                @Override
                public void onRejectStatus(int status) {
                    Object[] objArr = {new Integer(status)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f50c440a5a19c91e70573f47d577da48", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f50c440a5a19c91e70573f47d577da48");
                    } else {
                        updateProgress(status, "请稍后");
                    }
                }

                @Override
                public void onCallCustomerStatus(int status) {
                    Object[] objArr = {new Integer(status)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "faa3c1ba3a675c483cd9a5e0213af73a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "faa3c1ba3a675c483cd9a5e0213af73a");
                    } else {
                        // Passes no message. For status 1, showProgress therefore receives null.
                        updateProgress(status, null);
                    }
                }

                @Override
                public void onLoadDataStatus(int status) {
                    Object[] objArr = {new Integer(status)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76efd38ca495746ac95ddfff5a0dfbaa", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76efd38ca495746ac95ddfff5a0dfbaa");
                    } else {
                        updateProgress(status, "数据加载中");
                    }
                }

                @Override
                public void onDeliveryStatus(int status) {
                    Object[] objArr = {new Integer(status)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f9f814aa239584d4151e7ccadf07b56", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f9f814aa239584d4151e7ccadf07b56");
                    } else {
                        updateProgress(status, null);
                    }
                }

                // Maps a status value to UI work. Status 1 shows progress with the message; 2
                // refreshes the list and hides progress; 6 refreshes the list but leaves progress
                // as it is; any other value only hides progress. For example, onAcceptStatus(1)
                // then onAcceptStatus(2) shows the message and then refreshes and hides it, while
                // a status of 3 hides it without refreshing.
                private void updateProgress(int statusType, String message) {
                    Object[] objArr = {new Integer(statusType), message};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "822c1854e5f409a079aa63fd56f84022", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "822c1854e5f409a079aa63fd56f84022");
                    } else if (statusType == 1) {
                        if (getProgressHost(RetailOrderAdapter.this) != null)
                            getProgressHost(RetailOrderAdapter.this).showProgress(message);
                    } else if (statusType == 2) {
                        // For status 2 the list is refreshed before the progress is hidden; each
                        // progress call is skipped when the adapter has no ProgressHost.
                        RetailOrderAdapter.this.notifyDataSetChanged();
                        if (getProgressHost(RetailOrderAdapter.this) != null)
                            getProgressHost(RetailOrderAdapter.this).hideProgress();
                    } else if (statusType == 6) {
                        RetailOrderAdapter.this.notifyDataSetChanged();
                    } else {
                        if (getProgressHost(RetailOrderAdapter.this) != null)
                            getProgressHost(RetailOrderAdapter.this).hideProgress();
                    }
                }
            };
        }
        return adapterConfig;
    }

    private String getPageTag() {
        return pageTag;
    }
}
