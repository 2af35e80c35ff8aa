package com.sankuai.xm.coredata.processor;

import com.sankuai.xm.IMData;
import com.sankuai.xm.coredata.bean.DataMessage;

import java.util.List;

/**
 * Sends and receives the data messages of the core data channel.
 */
public class DataMessageProcessor {

    /**
     * Sends the message through {@link IMData}; 0 when it went out, otherwise the error code.
     */
    public int sendDataMessage(DataMessage message) {
        return IMData.getInstance().sendDataMessage(message);
    }

    /**
     * The send result of the message msgUuid (server id msgId, client stamp cts): the listeners of
     * {@link IMData} hear it.
     */
    public void onSendDataMessageResult(int errorCode, String msgUuid, long msgId, long cts) {
        DataMessage message = new DataMessage();
        message.setMsgUuid(msgUuid);
        message.setMsgId(msgId);
        message.setCts(cts);
        IMData.getInstance().notifySendResult(errorCode, message);
    }

    /**
     * Hears the result of each data message sent and the data messages received.
     */
    public interface IDataMessageListener {
        void onSendMessageRes(int errorCode, DataMessage message);

        void onReceiveMessage(List<DataMessage> messages, boolean hasMoreMsg);
    }
}
