/*
 * Receives data messages from the IM SDK, passes each batch to the DataMsgReceiveManager singleton
 * for parsing and dispatch, then queues an AckRunnable on the IM thread so each non-null message
 * is acknowledged back to the SDK. Acknowledgement does not wait for listeners, since dispatch to
 * them is moved to the main thread. Results of sent messages are ignored.
 */
package com.sankuai.meituan.retail.common.im.message;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.xm.IMData;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.coredata.processor.DataMessageProcessor;

import java.util.List;

/**
 * SDK数据消息监听：将收到的数据消息交给 DataMsgReceiveManager 分发，并在IM线程回执
 */

public final class DataMsgListener implements DataMessageProcessor.IDataMessageListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7569124988695040622L);
    }

    /**
     * 数据消息
     *
     * @param list 收到的消息
     */
    @Override
    public final void onReceiveMessage(final List<DataMessage> list, boolean fromServer) {
        // The SDK's fromServer flag is passed on unchanged; the manager's parameter calls it
        // isOffline but hands it to subscribers as fromServer.
        DataMsgReceiveManager.getInstance().onMsgReceived(list, fromServer);
        // Acknowledged whether or not any callback is registered for the message types, because
        // the ack does not depend on dispatch.
        ackMessagesAsync(list);
    }

    @Override
    public final void onSendMessageRes(final int ackCode, final DataMessage message) {
    }

    void ackMessages(final List<DataMessage> messages) {
        if (PatchProxy.isSupport(new Object[]{messages}, this, changeQuickRedirect, false, "f6e48a12224a2b46f8bbe05383088da5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{messages}, this, changeQuickRedirect, false, "f6e48a12224a2b46f8bbe05383088da5");
            return;
        }
        // A null or empty batch ends here; null entries inside the list are skipped one by one
        // below.
        if (CollectionUtils2.isEmpty(messages)) {
            return;
        }

        for (DataMessage message : messages) {
            if (message != null) {
                IMData.getInstance().sendDataMessageAck(message);
            }
        }
    }

    private void ackMessagesAsync(final List<DataMessage> messages) {
        if (PatchProxy.isSupport(new Object[]{messages}, this, changeQuickRedirect, false, "c3f6764a3fb6a348dd6579e4cea52b4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{messages}, this, changeQuickRedirect, false, "c3f6764a3fb6a348dd6579e4cea52b4e");
            return;
        }
        // Moves the SDK acknowledgements off the calling thread onto the IM thread type of
        // ThreadManager.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IM, new AckRunnable(this, messages));
    }
}
