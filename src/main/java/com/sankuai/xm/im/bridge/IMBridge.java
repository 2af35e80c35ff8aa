/*
 * Process-wide holder that lets the SDK and bridge modules share two optional message handlers,
 * plus a static helper that turns a message into a proto JSON string. Setters store the handlers,
 * and getters return them as last set, or null until then.
 */
package com.sankuai.xm.im.bridge;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.util.BridgeLog;
import com.sankuai.xm.im.bridge.business.proto.im.ProtoUtil;
import com.sankuai.xm.im.message.bean.IMMessage;

import org.json.JSONObject;

/**
 * sdk对接桥接模块的回调
 */
public class IMBridge {

    /**
     * Public, so it can be written directly as well as through the setter; readers must allow for
     * null.
     */
    public BridgeMessageCallback mBridgeMessageCallback = null;

    public IMClient.SendMessagePreProcessableCallback mSendMessagePreProcessCallback = null;

    public static IMBridge getInstance() {
        return IMBridge.BridgeHolder.sInstance;
    }


    /**
     * Holder idiom: this class is initialised on the first getInstance call, and JVM class
     * initialisation makes that single creation thread-safe without locks.
     */
    private static class BridgeHolder {
        public static final IMBridge sInstance = new IMBridge();
    }

    /** 设置桥接模块发送消息处理器
     * @param sendMessagePreProcessCallback 回调处理类
     */
    public void setSendMessagePreProcessCallback(IMClient.SendMessagePreProcessableCallback sendMessagePreProcessCallback) {
        mSendMessagePreProcessCallback = sendMessagePreProcessCallback;
    }

    public IMClient.SendMessagePreProcessableCallback getSendMessagePreProcessCallback() {
        return mSendMessagePreProcessCallback;
    }

    /** 桥接模块消息处理回调接口 */
    public interface BridgeMessageCallback {
        /**
         * 对消息类型做业务特化处理
         * @param message 待处理的消息对象
         * @return 处理后的消息对象
         */
        IMMessage process(IMMessage message);
    }

    /** 设置桥接模块消息处理器
     * @param messageCallback 回调处理类
     */
    public void setBridgeMessageProcessCallback(BridgeMessageCallback messageCallback) {
        mBridgeMessageCallback = messageCallback;
    }

    /* 获取桥接模块消息处理器 */
    public BridgeMessageCallback getBridgeMessageProcessCallback() {
        return mBridgeMessageCallback;
    }

    /**
     * 消息转proto格式
     * @param message 消息体
     * @return JSON
     */
    public static String messageToProtoString(IMMessage message) {
        try {
            JSONObject result = ProtoUtil.messageToProto(message, null);
            // A null conversion result and any thrown Throwable, including Errors, both end in the
            // empty-string return, so callers never see an exception and cannot tell the two
            // failures apart.
            if (result != null) {
                return result.toString();
            }
        } catch (Throwable e) {
            BridgeLog.e("IMBridge::messageToProtoString exception: " + e);
        }

        return "";
    }
}
