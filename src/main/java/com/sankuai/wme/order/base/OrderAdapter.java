/*
 * Feeds a list of orders to a recycler adapter and hands row building and binding to an
 * OrderWholeViewBinderNew that the constructor creates from the activity, key and view type.
 * setData passes the list through removeNulls and stores the order count in the shared listState
 * holder. It then gives the list to the superclass and tells an optional count listener the new
 * count. When reporting is on, it also sends one chain-monitor event per order with status 2.
 * getGroupInfo lazily attaches a ViewBinderCallback to listState that turns integer codes from the
 * binders into progress display, list refreshes and order-status notifications.
 */
package com.sankuai.wme.order.base;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.OrderWholeViewBinderNew;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.wme.baseui.ProgressIndicator;
import com.sankuai.wme.baseui.widget.recycleview.GroupedAdapter;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.order.view.base.Dismissible;
import com.sankuai.wme.order.view.base.Refreshable;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表Adapter
 */
public class OrderAdapter<D extends Order> extends HeaderFooterAdapter<DelegateManager, D> implements Dismissible {

    /**
     * Marker annotation with no elements, kept only in source, for fields, methods and parameters;
     * the SuppressLint turns off the lint check named in it.
     */
    @SuppressLint("UniqueConstants")
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderTabNum {
    }

    /**
     * View-type codes 0 to 15; only 0, 1 and 2 carry descriptive names (normal, header, footer),
     * the rest are known just by their number.
     */
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
    public static final int VIEW_TYPE_3 = 3;
    public static final int VIEW_TYPE_4 = 4;
    public static final int VIEW_TYPE_5 = 5;
    public static final int VIEW_TYPE_6 = 6;
    public static final int VIEW_TYPE_7 = 7;
    public static final int VIEW_TYPE_8 = 8;
    public static final int VIEW_TYPE_9 = 9;
    public static final int VIEW_TYPE_10 = 10;
    public static final int VIEW_TYPE_11 = 11;
    public static final int VIEW_TYPE_12 = 12;
    public static final int VIEW_TYPE_13 = 13;
    public static final int VIEW_TYPE_14 = 14;
    public static final int VIEW_TYPE_15 = 15;

    /**
     * Redirect handle passed to each PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is loaded, with a fixed id.
        Paladin.record(-8988157708137306381L);
    }

    /**
     * Group key: given to the view binder at construction and copied into listState.groupName on
     * every getGroupInfo call.
     */
    public String key;

    /**
     * Caller-chosen list type; here it is only used to build the view binder.
     */
    public int viewType;

    /**
     * Delegate manager returned by getDelegateManager; the constructor sets it to an
     * OrderWholeViewBinderNew, and dismiss forwards to it when it is Dismissible.
     */
    public DelegateManager<? extends Order> viewBinder;

    /**
     * Gates the chain-monitor reporting in setData; stays false until setReportEnabled(true) is
     * called.
     */
    public boolean reportEnabled = false;

    /**
     * View ids, as decimal strings, that have already been reported, so each status-2 order is
     * sent once; setData empties it after it grows past 1000 entries.
     */
    public List<String> reportedOrderIds = new ArrayList<>();

    /**
     * One holder shared with the group machinery: setData writes the order count into position,
     * and getGroupInfo fills groupName and the callback and returns this same instance.
     */
    public OrderListItemHolder listState = new OrderListItemHolder();

    @Override
    public final DelegateManager<? extends Order> getDelegateManager() {
        return viewBinder;
    }

    private void setViewBinder(@NonNull DelegateManager<? extends Order> viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public final void setData(List<D> data) {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes through
        // accessDispatch and the normal body is skipped; the same guard opens many methods below.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ba5d8986b62702e7ea0a06e5f3a0a278", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ba5d8986b62702e7ea0a06e5f3a0a278");
            return;
        }
        removeNulls(data);
        // 记录订单数量
        this.listState.position = data != null ? data.size() : 0;
        // The count is stored before the superclass gets the list, and the listener fires only
        // after super.setData has run.
        super.setData(data);
        // A null list is reported as 0; for example, a list of five orders gives
        // onCountChanged(5). With no listener set, the count is only stored.
        if (dataCountChangeListener != null) {
            dataCountChangeListener.onCountChanged(this.listState.position);
        }
        // Runs only when reporting is on and the list is non-empty. An order is sent when it is
        // non-null, has a positive view_id and order_status 2, and its id is not yet remembered.
        // For example, view_id 123 reported on one call is skipped on the next, because "123" is
        // already in reportedOrderIds.
        if (!CollectionUtil.isEmpty(data) && reportEnabled) {
            for (D order1 : data) {
                if (order1 != null && order1.view_id > 0) {
                    if (order1.order_status == 2 && !reportedOrderIds.contains("" + order1.view_id)) {
                        ChainMonitorManager2.reportCompleteNormal(new ChainCompleteReportInfo("native侧订单逻辑", "module_order_new_show", "order_visible", " OrderBasicViewBinder bindData", "" + order1.view_id));
                        reportedOrderIds.add("" + order1.view_id);
                    }
                }
            }
            // Bounds the memory by dropping every remembered id, not just the oldest, once there
            // are more than 1000; after that, orders already sent can be reported again on a later
            // call.
            if (reportedOrderIds.size() > 1000) {
                reportedOrderIds.clear();
            }
        }
    }

    /** May be null; set by the lists that act on the order count, for example to load more. */
    public OnDataCountChangeListener dataCountChangeListener;

    /**
     * Replaces any earlier listener; passing null stops the count callbacks, because setData
     * checks for null.
     */
    public final void setOnDataCountChangeListener(OnDataCountChangeListener listener) {
        this.dataCountChangeListener = listener;
    }

    /**
     * Affects only later setData calls; ids already remembered are kept.
     */
    public void setReportEnabled(boolean reportEnable) {
        this.reportEnabled = reportEnable;
    }

    /**
     * Linear search that returns the data index (not shifted by headers) of the first order with
     * this view id. It returns -1 for a non-positive id, a null or empty list, or no match.
     * Entries are read without a null check, so the list must hold no nulls.
     */
    private int findPositionByViewId(long viewId) {
        if (PatchProxy.isSupport(new Object[]{viewId}, this, changeQuickRedirect, false, "df6965219dbbc4a96cdbc9d28b2cf46b", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{viewId}, this, changeQuickRedirect, false, "df6965219dbbc4a96cdbc9d28b2cf46b");
        }
        List<D> data = this.data;
        if (viewId <= 0 || data == null || data.isEmpty()) {
            return -1;
        }
        for (int i = 0, size = data.size(); i < size; i++) {
            final D D = data.get(i);
            if (D.view_id == viewId) {
                return i;
            }
        }
        return -1;
    }

    private void setListener(OrderStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Told onOrderStatusChanged(0) when a binder callback passes code 6; may be null.
     */
    public OrderStatusListener listener;

    /**
     * Stores the activity, which is later used to look up the progress string resource, and the
     * progress indicator, which handleStatus drives. It then builds the view binder from the same
     * activity, key and viewType.
     */
    public OrderAdapter(FragmentActivity activity, String key, int viewType, ProgressIndicator progressIndicator, Refreshable refresher) {
        if (PatchProxy.isSupport(new Object[]{activity, key, new Integer(viewType), progressIndicator, refresher}, this, changeQuickRedirect, false, "d65954466d3f2bfef5c308d78c5f653c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, key, new Integer(viewType), progressIndicator, refresher}, this, changeQuickRedirect, false, "d65954466d3f2bfef5c308d78c5f653c");
            return;
        }
        this.key = key;
        this.activity = activity;
        this.progressIndicator = progressIndicator;
        this.viewType = viewType;

        this.viewBinder = new OrderWholeViewBinderNew(activity, key, viewType);
    }

    /**
     * Returns the same listState on every call. groupName is refreshed from key each time, but the
     * callback is created only on the first call, so later calls reuse that one instance.
     */
    @Override
    public final GroupedAdapter.GroupInfo getGroupInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74c3767bc09cfd9ed7ba2724ba23b21f", 4611686018427387904L)) {
            return (GroupedAdapter.GroupInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74c3767bc09cfd9ed7ba2724ba23b21f");
        }
        listState.groupName = key;
        if (listState.viewBinder == null) {
            // Each callback method maps an integer code to UI effects, mostly through
            // handleStatus; the hint text passed along is shown only for code 1.
            listState.viewBinder = new ViewBinderCallback() {

                @Override
                public void onRetry(int index) {
                    if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "bed7e2fa5850ab692a919572d446532a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "bed7e2fa5850ab692a919572d446532a");
                        return;
                    }
                    // Retry uses the shared code mapping with no hint text.
                    handleStatus(index, null);
                }

                @Override
                public void onActionPerformed(int index) {
                    handleStatus(index, "数据加载中");
                }

                // 根据状态显示或隐藏进度提示
                private void handleStatus(int index, String hint) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index), hint}, this, changeQuickRedirect, false, "42df822d41f50f18b1cdd7fc01163f98", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(index), hint}, this, changeQuickRedirect, false, "42df822d41f50f18b1cdd7fc01163f98");
                        return;
                    }
                    // Code mapping: 1 shows progress with the hint. 2 refreshes the whole list,
                    // then hides progress. 6 sends status 0 to the listener and leaves progress
                    // alone. Any other code hides progress. For example, onTabSelected(1) shows
                    // the wait hint, while onTabSelected(3) only hides progress.
                    if (index == 1) {
                        if (progressIndicator != null) {
                            progressIndicator.showProgress(hint);
                        }
                    } else if (index == 2) {
                        notifyDataSetChanged();
                        if (progressIndicator != null) {
                            progressIndicator.hideProgress();
                        }
                    } else if (index == 6) {
                        if (listener != null) {
                            listener.onOrderStatusChanged(0);
                        }
                    } else {
                        if (progressIndicator != null) {
                            progressIndicator.hideProgress();
                        }
                    }
                }

                @Override
                public void onStatusChanged(int status) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "339e0c68073484d0ddfa078a0bb02113", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "339e0c68073484d0ddfa078a0bb02113");
                        return;
                    }
                    // The hint comes from a string resource through the activity stored by the
                    // constructor, so that activity must be non-null when this callback fires.
                    handleStatus(status, activity.getString(R.string.progress_distribute_order));
                }

                @Override
                public void onTabSelected(int index) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "e9785972f611912f21059539f58bd879", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "e9785972f611912f21059539f58bd879");
                        return;
                    }
                    handleStatus(index, "请稍后");
                }

                @Override
                public void onPageChanged(int index) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "369526f9ef557e02ef407d0037951366", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "369526f9ef557e02ef407d0037951366");
                        return;
                    }
                    handleStatus(index, "请稍后");
                }

                @Override
                public void onSortChanged(int index) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "c48a5997b175e893ce66ab9d9d38548b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "c48a5997b175e893ce66ab9d9d38548b");
                        return;
                    }
                    handleStatus(index, "请稍后");
                }

                @Override
                public void onFilterChanged(int index) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "5320fcced399a9dfd2e244027c884120", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "5320fcced399a9dfd2e244027c884120");
                        return;
                    }
                    handleStatus(index, "请稍后");
                }

                @Override
                public void onSelectionChanged(int index) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "370262908e603ea65fa7374640487596", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "370262908e603ea65fa7374640487596");
                        return;
                    }
                    // Ignores the code: it always refreshes the whole list and never touches
                    // progress.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemCollapsed(int index) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "2c998b0242127a99fae81539dabe7381", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "2c998b0242127a99fae81539dabe7381");
                        return;
                    }
                    // Only code 2 refreshes the list; any other code does nothing here.
                    // handleStatus, by contrast, would hide progress for those codes.
                    if (index == 2) {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemExpanded(int index) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "7e431058ab711b67c716bf1a9f7f9bee", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "7e431058ab711b67c716bf1a9f7f9bee");
                        return;
                    }
                    // Unlike collapse, expansion goes through the full code mapping, so code 1
                    // shows progress and other codes hide it.
                    handleStatus(index, "请稍后");
                }

                /**
                 * 单项更新回调，执行 notifyItemChanged
                 *
                 * @param success 是否成功
                 * @param viewId  索引ID
                 */
                @Override
                public void onDataUpdated(boolean success, long viewId) {
                    if (PatchProxy.isSupport(new Object[]{(byte) (success ? 1 : 0), new Long(viewId)}, this, changeQuickRedirect, false, "5a96eb808cc2526d095808995c9e3bb0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{(byte) (success ? 1 : 0), new Long(viewId)}, this, changeQuickRedirect, false, "5a96eb808cc2526d095808995c9e3bb0");
                        return;
                    }
                    // Finds the first order whose view_id matches and refreshes just that row. The
                    // index is shifted by getHeaderCount because adapter positions count header
                    // rows first; for example, with one header and a match at data index 3, row 4
                    // is notified. The success flag does not change this path, and with no match
                    // nothing is notified.
                    List<D> data = OrderAdapter.this.data;
                    if (!CollectionUtil.isEmpty(data)) {
                        for (int i = 0; i < data.size(); i++) {
                            D d = data.get(i);
                            if (d.view_id == viewId) {
                                notifyItemChanged(i + getHeaderCount());
                                return;
                            }
                        }
                    }
                }

                @Override
                public void onCountChanged(int index) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "a4604d96296825b138d60178a015d231", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "a4604d96296825b138d60178a015d231");
                        return;
                    }
                    // The incoming value goes through the same code mapping as the other
                    // callbacks, with no hint text.
                    handleStatus(index, null);
                }
            };
        }
        return listState;
    }

    /**
     * Progress UI driven by handleStatus; it may be null, and each use checks for that.
     */
    public ProgressIndicator progressIndicator;

    /**
     * Kept for the resource lookup in onStatusChanged; the same activity was also given to the
     * view binder.
     */
    public FragmentActivity activity;

    private String getKey() {
        return key;
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78e182575e67758045750e5ee59a39e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78e182575e67758045750e5ee59a39e8");
            return;
        }
        // Dismissal reaches the delegate manager only if it implements Dismissible; otherwise this
        // method does nothing.
        if (getDelegateManager() instanceof Dismissible) {
            ((Dismissible) getDelegateManager()).dismiss();
        }
    }
}
