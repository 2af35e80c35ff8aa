package com.sankuai.xm;

import android.content.Context;

import com.sankuai.xm.base.IMError;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.coredata.processor.DataMessageProcessor;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.login.ConnectionClient;
import com.sankuai.xm.login.beans.AuthResult;
import com.sankuai.xm.network.setting.EnvType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The core data channel of the IM SDK: data messages of the business, sent and received over the
 * IM connection. This build has no connection (see {@link com.sankuai.xm.im.IMClient}), so a
 * message cannot be sent: the listeners hear {@link IMError#ERR_NOT_LOGIN} for it, and nothing
 * is received.
 */
public class IMData {

    private static final IMData INSTANCE = new IMData();

    private final List<DataMessageProcessor.IDataMessageListener> mListeners = new CopyOnWriteArrayList<>();

    public static IMData getInstance() {
        return INSTANCE;
    }

    public void init(Context context, short channelId, EnvType envType) {
    }

    /**
     * Logs in as the account uid (the app logs in with the shop's id): the IM client and the SDK's
     * account take it, so a reconnect logs in as it again. There is no IM server to log in to: the
     * connection listeners hear a failed authentication.
     */
    public void connect(String uid, String token) {
        IMClient.getInstance().connect(TextUtils.parseLong(uid, 0L), token);
        ConnectionClient.getInstance().notifyAuth(new AuthResult(IMError.ERR_NOT_LOGIN));
    }

    public void disconnect() {
        ConnectionClient.getInstance().notifyLogoff();
    }

    public void registerDataMessageListener(DataMessageProcessor.IDataMessageListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterReceiveDataMsgListener(DataMessageProcessor.IDataMessageListener listener) {
        mListeners.remove(listener);
    }

    /**
     * @return 0 when the message went out, otherwise the error code
     */
    public int sendDataMessage(DataMessage message) {
        if (message == null) {
            return IMError.ERR_PARAM;
        }
        for (DataMessageProcessor.IDataMessageListener listener : mListeners) {
            listener.onSendMessageRes(IMError.ERR_NOT_LOGIN, message);
        }
        return IMError.ERR_NOT_LOGIN;
    }

    /**
     * Tells the listeners the send result of the message.
     */
    public void notifySendResult(int errorCode, DataMessage message) {
        for (DataMessageProcessor.IDataMessageListener listener : mListeners) {
            listener.onSendMessageRes(errorCode, message);
        }
    }

    /**
     * Tells the server a received message arrived; with no connection there is nothing to tell.
     */
    public void sendDataMessageAck(DataMessage message) {
    }
}
