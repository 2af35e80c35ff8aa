/*
 * Receives the order-sync response and, when it carries data, runs OrderSyncHelper.syncOrders on a
 * background ThreadManager task. Once that task finishes, its post-execute step calls
 * OrderSyncHelper.notifyPollingFailAndReset. A null payload ends the method with no sync and no
 * reset. The constructor only forwards the network-error alert type to the base subscriber.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.order.sync.OrderSyncHelper;
import com.sankuai.wme.orderapi.bean.SyncOrderInfo;
import com.sankuai.wme.thread.ThreadManager;

public class SyncOrderResponseListener extends ResponseSubscriber<BaseResponse<SyncOrderInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4088311192623025589L);
    }

    public SyncOrderResponseListener(NetworkErrorAlertType type) {
        // Java requires super(type) to come first, so the patch guard here can only run after the
        // base class is set up.
        super(type);
        Object[] args = {type};
        ChangeQuickRedirect redirect = SyncOrderResponseListener.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "899e221e043fe3bee0ea1236012f2986",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "899e221e043fe3bee0ea1236012f2986");
            return;
        }
    }

    @Override
    public void onSuccess(BaseResponse<SyncOrderInfo> response) {
        Object[] args = {response};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "529be5b7b74976897074a301fd4ef373",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "529be5b7b74976897074a301fd4ef373");
            return;
        }
        // Without data nothing is synced, and notifyPollingFailAndReset is not called either.
        if (response.data == null) {
            return;
        }

        // sync the orders off the main thread
        ThreadManager.ThreadTask task = new ThreadManager.ThreadTask<SyncOrderInfo, Void>() {
            @Override
            public final Void doInBackground(SyncOrderInfo input) {
                OrderSyncHelper.syncOrders(input);
                return null;
            }

            @Override
            public final void onPostExecute(Void result) {
                // Runs after doInBackground returns, so the reset always follows the sync of this
                // batch.
                OrderSyncHelper.notifyPollingFailAndReset();
            }
        };
        // The response data becomes the input handed to doInBackground. The task is a raw type
        // here, so this assignment is unchecked.
        task.params = response.data;
        task.execute(ThreadManager.ThreadType.BACKGROUND);
    }
}
