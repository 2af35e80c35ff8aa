/*
 * Hands the sync of newly received orders to the Flutter side through a shared singleton strategy,
 * then reports the outcome to each queued message. syncNewOrders returns early when the new-order
 * sync manager is cancelled or the network is down. Otherwise it names the sync after the type of
 * the first message and passes an anonymous OrderSyncCallback to OrderFlutterPlugin. That callback
 * walks the same captured messageList. On success it answers each message's callback and queues a
 * polling task of that type; on failure it fires the message's other callback and raises a polling
 * event.
 */
package com.sankuai.wme.order.sync.strategy.second;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.order.common.sync.polling.NewOrderFingerReport;
import com.sankuai.wme.order.plugins.external.OrderFlutterPlugin;
import com.sankuai.wme.order.sync.NewOrderMessage;
import com.sankuai.wme.order.sync.NewOrderSyncManager;
import com.sankuai.wme.order.sync.strategy.polling.PollingSyncStrategy;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;
import java.util.Set;

public final class SecondGetNewOrderStrategy implements PollingSyncStrategy {

    public static final String TAG = "SecondGetNewOrderStrategy";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Eagerly created in the static block, so getInstance never returns null once the class is
     * loaded.
     */
    public static SecondGetNewOrderStrategy INSTANCE;

    static {
        Paladin.record(-5449728248632005233L);
        INSTANCE = new SecondGetNewOrderStrategy();
    }

    public static SecondGetNewOrderStrategy getInstance() {
        return INSTANCE;
    }

    @Override
    public void syncNewOrders(@SuppressWarnings("unused") Set<Long> neededOrderId,
                              @NonNull final List<NewOrderMessage> messageList) {

        // Checked before the network test, so a cancelled sync never reaches the Flutter bridge.
        if (isSyncDisabled()) {
            return;
        }

        if (!WMNetwork.isNetworkAvailable()) {
            return;
        }

        // Only the first message's type picks the business name, so a mixed list is labelled by
        // its head; an empty list falls back to the default name and both loops below then do
        // nothing.
        String bizName = CollectionUtil.isEmpty(messageList) ? "orderReceiveDefalt" : NewOrderFingerReport.getReceiveTypeName(messageList.get(0).type);
        OrderFlutterPlugin.syncNewOrders(bizName, new OrderSyncCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9747aa5a7ba15e12b15291a037986889", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9747aa5a7ba15e12b15291a037986889");
                    return;
                }
                // The polling service is looked up when the result arrives, not when the sync
                // starts.
                IPolling polling = OrderApi.getPolling();
                for (NewOrderMessage message : messageList) {
                    if (message.callback != null) {
                        // Each message's callback receives a null response, so it is told the
                        // outcome only, not any data.
                        message.callback.onSuccess((BaseResponse) null);
                    }
                    // Runs for every message, whether or not it had a callback.
                    polling.postPollingTaskByType(message.type);
                }
            }

            @Override
            public void onFailure(String why) {
                if (PatchProxy.isSupport(new Object[]{why}, this, changeQuickRedirect, false, "b7ca21af554f94f923644c1dd77eb388", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{why}, this, changeQuickRedirect, false, "b7ca21af554f94f923644c1dd77eb388");
                    return;
                }
                IPolling polling = OrderApi.getPolling();
                for (NewOrderMessage message : messageList) {
                    if (message.callback != null) {
                        // The failure path answers through onResult rather than an error call,
                        // again with a null wrapper; the failure text in why is not passed on.
                        message.callback.onResult((ResponseWrapper) null);
                    }
                    // Tags the polling event with this strategy's TAG and an empty second argument
                    // for each message type.
                    polling.notifyPollingEvent(TAG, "", message.type);
                }
            }
        });
    }

    private boolean isSyncDisabled() {
        return NewOrderSyncManager.getInstance().cancelled;
    }

    /**
     * Result contract for the Flutter-side sync, shared with SecondSyncStrategy; one of the two
     * methods is expected per request.
     */
    public interface OrderSyncCallback {
        void onSuccess();

        void onFailure(String why);
    }

}
