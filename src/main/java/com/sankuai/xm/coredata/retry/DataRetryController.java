/*
 * Keeps data messages that are waiting for a send result as timers in the inherited retry queue,
 * and registers itself as that queue's listener. Each timer is keyed "data:" plus the message
 * UUID, so a message can be looked up or cancelled only through that UUID. The inherited queue
 * calls back into onRetry, which resends the message through the processor, and into onTimeout,
 * which reports result code 10020 for it.
 */
package com.sankuai.xm.coredata.retry;

import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.coredata.processor.DataMessageProcessor;
import com.sankuai.xm.login.net.taskqueue.DataRetryImpl;

public class DataRetryController extends DataRetryImpl implements DataRetryImpl.IRetryListener {
    private DataMessageProcessor mDataMessageProcessor;

    public DataRetryController(DataMessageProcessor dataMessageProcessor) {
        mDataMessageProcessor = dataMessageProcessor;
        registerListener(this);
    }

    public void addTimer(DataMessage dataMessage) {
        if (null == dataMessage) {
            return;
        }
        // 超时处理
        DataRetryImpl.RetryInfo retryInfo = new DataRetryImpl.RetryInfo();
        // This key prefix must match the one built in getDataMessage and removeTimer, or lookups
        // and cancellation will miss this entry.
        retryInfo.key = "data:" + dataMessage.getMsgUuid();
        retryInfo.obj = dataMessage;
        retryInfo.interval = 30000L;
        retryInfo.curRetries = 0;
        retryInfo.totalRetries = 0;
        addTimer(retryInfo);
    }

    public DataMessage getDataMessage(String msgUuid) {
        if (TextUtils.isEmpty(msgUuid)) {
            return null;
        }
        RetryInfo retryInfo = getRetryInfo("data:" + msgUuid);
        if (null == retryInfo) {
            return null;
        }
        // An entry under this key that holds some other object gives null, not a
        // ClassCastException.
        if (retryInfo.obj instanceof DataMessage) {
            return (DataMessage) retryInfo.obj;
        }
        return null;
    }

    public void removeTimer(DataMessage dataMessage) {
        if (null == dataMessage) {
            return;
        }
        removeTimer("data:" + dataMessage.getMsgUuid());
    }

    @Override
    public void onRetry(String key, Object object) {
        if (!(object instanceof DataMessage)) {
            return;
        }
        DataMessage dataMessage = (DataMessage) object;
        mDataMessageProcessor.sendDataMessage(dataMessage);
    }

    @Override
    public void onTimeout(String key, Object object) {
        if (!(object instanceof DataMessage)) {
            return;
        }
        DataMessage dataMessage = (DataMessage) object;
        // Passes the UUID and the message's own cts, with 0L in the third argument.
        mDataMessageProcessor.onSendDataMessageResult(10020, dataMessage.getMsgUuid(), 0L,
                dataMessage.getCts());
    }
}
