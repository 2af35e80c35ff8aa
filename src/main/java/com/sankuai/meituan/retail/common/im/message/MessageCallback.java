package com.sankuai.meituan.retail.common.im.message;

import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;
import com.sankuai.xm.coredata.bean.DataMessage;

/**
 * 定义处理消息的回调
 */
public interface MessageCallback {

    /**
     * 接收到消息后处理该消息
     * @param dataMessage 接收到的原始的消息内容
     * @param dataMsgModel 将dataMessage解析的消息model
     * @param isOffline 是否是离线消息
     */
    void onMessage(DataMessage dataMessage, DataMsgModel dataMsgModel, boolean isOffline);

}
