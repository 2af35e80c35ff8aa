/*
 * Implements the IRetail order hooks for retail stores. Weight-based refund details are passed to
 * RefundByWeightDialogHelper, and confirm-send goes to a new SelfLogisticsDialog. When a screen
 * was opened from the task center, it loads that task's status and shows a reminder toast once the
 * task is complete. Two hooks return fixed values. Before running its body, each guarded method
 * first checks PatchProxy, which may take over the call.
 */
package com.sankuai.meituan.retail.order.modules.order.control;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.remindtoast.RemindToast;
import com.sankuai.meituan.retail.order.modules.order.logistics.SelfLogisticsDialog;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.RefundByWeightDialogHelper;
import com.sankuai.meituan.retail.taskcenter.TaskStatusLoader;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.orderapi.retail.IRetail;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.List;

@Keep
public class RetailOrderAdapterManager implements IRetail {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1848010838532295957L);
    }

    @Override
    public void showWeightRefundDetail(Context context, Food food) {
        Object[] args = {context, food};
        // If PatchProxy reports a redirect for this method, the call is dispatched there with the
        // same arguments and the body below is skipped. The other guarded methods in both classes
        // follow the same pattern.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8b58ba8b3628eea4ea92cd184b505551",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8b58ba8b3628eea4ea92cd184b505551");
            return;
        }
        RefundByWeightDialogHelper.showDetailDialog(context, food);
    }

    @Override
    public void showWeightRefundDetailWithPic(Context context, @NonNull List<RefundInfo.RefundFoodItemInfo> refundFoodItemInfoList) {
        Object[] args = {context, refundFoodItemInfoList};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d41719d45ecfef0409c1ac4cbc1eb4cf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d41719d45ecfef0409c1ac4cbc1eb4cf");
            return;
        }
        RefundByWeightDialogHelper.showDetailListDialog(context, refundFoodItemInfoList);
    }

    @Override
    public void showLogisticsInputDialog(Context context, Order order) {
    }

    /**
     * A new SelfLogisticsDialog is built on every call, and nothing is kept on this manager
     * afterwards.
     */
    @Override
    public void showConfirmSendDialog(Context context, Order order) {
        SelfLogisticsDialog selfLogisticsDialog = new SelfLogisticsDialog();
        selfLogisticsDialog.showConfirmSendDialog(context, order);
    }

    /**
     * Always returns null here, so callers must cope with having no group binder for retail
     * orders.
     */
    @Override
    public DelegateManager<Order> getOrderGroupBinder(Context context, String adCode) {
        return null;
    }

    /**
     * Does something only when the activity was launched with fromTaskCenter set and a positive
     * taskId. In that case it loads the task status and reports completion with a toast.
     */
    @Override
    public void checkPreOrderTaskStatus(FragmentActivity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cf4e4ef718b54dfe0055ef586332a74c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cf4e4ef718b54dfe0055ef586332a74c");
            return;
        }
        // Without an activity or its launch intent there are no extras to read, so the check ends
        // quietly.
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        Intent intent = activity.getIntent();
        boolean fromTaskCenter = intent.getBooleanExtra("fromTaskCenter", false);

        if (!fromTaskCenter) {
            return;
        }
        // A missing extra gives -1. Any value of 0 or below counts as no task, so an intent with
        // taskId=0 returns before any request is made.
        long taskId = intent.getLongExtra("taskId", -1);
        if (taskId <= 0) {
            return;
        }

        // The loader is keyed by the activity's identity and given the task id as its request. The
        // callback is built with the activity, which ties the result delivery to that activity.
        PresenterManager.getInstance().attach(
                new TaskStatusLoader(ObjectIdentity.identityOf(activity)),
                new LongRequest(taskId),
                new LifecycleCallback<TaskStatusLoader.TaskStatusResult>(activity) {
                    @Override
                    public final void handleResult(@NonNull TaskStatusLoader.TaskStatusResult result) {
                        // The toast appears only when the result carries task info and that task
                        // reports itself completed. A null taskInfo or an unfinished task produces
                        // no toast.
                        if (result.taskInfo != null && result.taskInfo.isCompleted()) {
                            RemindToast.show(activity);
                        }
                    }

                    @Override
                    public final void handleComplete() {

                    }
                }
        );
    }

    /**
     * Returns the constant 1 for every store and device.
     */
    @Override
    public long getSmPrinterBufferTime() {
        return 1;
    }
}
