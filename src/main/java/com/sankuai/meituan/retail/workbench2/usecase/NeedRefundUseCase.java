/*
 * Loads the orders whose refund is in progress from the local database, sends a summary of them to
 * the server, and applies the server's order changes back to the order store. onRequest hands each
 * non-null LoadRequest to a RefundOrderListTask. That task and its RefundOrderSubscriber reach
 * back into this class through the static bridges getRequest, getLogger, getPageKey and
 * applyOrderUpdates. The tag given to the constructor is used twice: it is the page key that tags
 * the network request, and the key passed when changed orders are written.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.quality.ApiReporter;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NeedRefundUseCase extends TaggedPresenter<NeedRefundUseCase.LoadRequest, NeedRefundUseCase.LoadResult> {

    /**
     * Checked by every PatchProxy.isSupport call in this class. When support is reported,
     * accessDispatch runs instead and the local body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created per instance in the constructor. RefundOrderSubscriber reaches it through getLogger
     * to report the refund request's success or failure.
     */
    public ApiReporter logger;

    /**
     * Used only in updateOrders, where a null context suppresses the no-change toast.
     */
    public Context context;

    static {
        Paladin.record(-1530598074676553654L);
    }

    public NeedRefundUseCase(String tag, Context context) {
        super(tag);
        // When PatchProxy reports support, the dispatched call replaces the rest of the
        // constructor, so logger and context are left unset here.
        if (PatchProxy.isSupport(new Object[]{tag, context}, this, changeQuickRedirect, false,
                "11a84dc2abb5ed50ec94c990ff8b42c6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag, context}, this, changeQuickRedirect, false,
                    "11a84dc2abb5ed50ec94c990ff8b42c6");
            return;
        }
        this.logger = new ApiReporter(getClass());
        this.context = context;
    }

    public static ApiReporter getLogger(NeedRefundUseCase useCase) {
        return useCase.logger;
    }

    /**
     * Static bridge that RefundOrderListTask calls from its background step to run the
     * refund-order database query.
     */
    public static ArrayList<Order> getRequest() {
        return queryRefundOrders();
    }

    /**
     * Lets RefundOrderSubscriber reach the private updateOrders.
     */
    public static void applyOrderUpdates(NeedRefundUseCase useCase, JSONObject object,
            PagingLoader.PagingLoadType type) {
        useCase.updateOrders(object, type);
    }

    public static String getPageKey(NeedRefundUseCase useCase) {
        return useCase.tag;
    }

    @Override
    public void onRequest(@Nullable LoadRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "91438a709da48e07d333fceba0a9d4ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "91438a709da48e07d333fceba0a9d4ec");
            return;
        }
        // A null request starts no task, so no callback result follows from it.
        if (request == null) {
            return;
        }
        // The database read and the network call both happen inside RefundOrderListTask. It is
        // executed with the ORDER thread type rather than run directly on the caller's thread.
        new RefundOrderListTask(this, request).execute(ThreadManager.ThreadType.ORDER);
    }

    /**
     * 查询退款处理中的订单
     */
    private static ArrayList<Order> queryRefundOrders() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3e16d675443f2091c4ad5372e810337c", 4611686018427387904L)) {
            return (ArrayList<Order>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3e16d675443f2091c4ad5372e810337c");
        }
        // Queries rows with refundProcessStatus equal to 1, sorted by order_num ascending, and
        // uses OrderListCursorMapper to turn the cursor into a list of Order.
        return DbHelper.queryFirst(createOrderListMapper(), Order.class, "refundProcessStatus=1", "order_num asc");
    }

    @WorkerThread
    private static CursorMapper<ArrayList<Order>> createOrderListMapper() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "083a57931589517be1874d004fd154ed", 4611686018427387904L)) {
            return (CursorMapper<ArrayList<Order>>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "083a57931589517be1874d004fd154ed");
        }
        return new OrderListCursorMapper();
    }

    private void updateOrders(JSONObject object, PagingLoader.PagingLoadType type) {
        if (PatchProxy.isSupport(new Object[]{object, type}, this, changeQuickRedirect, false, "d9be92ee8dc92824b3d36e287546c777", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{object, type}, this, changeQuickRedirect, false, "d9be92ee8dc92824b3d36e287546c777");
            return;
        }
        // optJSONArray yields null when the key is missing or is not an array, so either array may
        // be null below.
        JSONArray changedOrders = object.optJSONArray("change");
        JSONArray newOrders = object.optJSONArray("new");
        OrderRepository.getInstance().updateChangedOrders(tag, changedOrders);
        OrderRepository.getInstance().syncInsertNewOrders(Order.parseOrders(newOrders), null);
        // 下拉刷新且没有任何变化时提示
        if (type == PagingLoader.PagingLoadType.REFRESH && changedOrders != null && changedOrders.length() == 0
                && newOrders != null && newOrders.length() == 0 && context != null) {
            ToastUtils2.showToast("\u5df2\u662f\u6700\u65b0\u6570\u636e");
        }
    }

    /**
     * 请求结果
     */
    public static final class LoadResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Set to true by RefundOrderSubscriber.onSuccess and to false by its handleError.
         */
        public boolean success;
        public PagingLoader.PagingLoadType loadType;
    }

    /**
     * 加载请求
     */
    public static final class LoadRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Carried through RefundOrderListTask to the subscriber. The subscriber copies it into
         * LoadResult.loadType and passes it to updateOrders.
         */
        public PagingLoader.PagingLoadType loadType;

        public LoadRequest(PagingLoader.PagingLoadType loadType) {
            if (PatchProxy.isSupport(new Object[]{loadType}, this, changeQuickRedirect, false, "69fd605d01f196e5b2f9c5c5ac565765", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{loadType}, this, changeQuickRedirect, false, "69fd605d01f196e5b2f9c5c5ac565765");
                return;
            }
            this.loadType = loadType;
        }

        private PagingLoader.PagingLoadType getLoadType() {
            return loadType;
        }
    }
}
