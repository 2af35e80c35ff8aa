package com.sankuai.xm.coredata.processor;

import com.sankuai.xm.coredata.bean.DataMessage;

import java.util.List;

/**
 * Sends and receives the data messages of the core data channel.
 */
public class DataMessageProcessor {

    /**
     * Hears the result of each data message sent and the data messages received.
     */
    public interface IDataMessageListener {
        void onSendMessageRes(int errorCode, DataMessage message);

        void onReceiveMessage(List<DataMessage> messages, boolean hasMoreMsg);
    }
}
