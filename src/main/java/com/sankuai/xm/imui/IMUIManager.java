package com.sankuai.xm.imui;

import android.app.Activity;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.login.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The conversation UI's side of the IM client: sends and inserts messages into the open session
 * and keeps track of the open conversation screen.
 */
public class IMUIManager {

    private static final IMUIManager INSTANCE = new IMUIManager();

    private volatile int mMaxRecordDuration;

    public static IMUIManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether read receipts of the open session's channel are shown.
     */
    public static boolean isSupportOpposite() {
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        return sessionId != null && IMClient.getInstance().supportOppositeChannel(sessionId.getChannel());
    }

    public long getCurrentUid() {
        return IMClient.getInstance().getUid();
    }

    /**
     * The app's own id of the current user (the passport logged in with).
     */
    public String getCurrentThirdUserId() {
        return AccountManager.getInstance().getPassport();
    }

    public void replaceSessionActivity(Activity activity) {
        SessionCenter.getInstance().setSessionActivity(activity);
    }

    public void releaseSessionActivity(Activity activity) {
        SessionCenter.getInstance().releaseSessionActivity(activity);
    }

    /**
     * The longest voice message to record, in seconds.
     */
    public void setMaxRecordDuration(int duration) {
        mMaxRecordDuration = duration;
    }

    /**
     * Sends the message in the open session (when it names none); returns the client's code.
     */
    public int sendSimpleMessage(IMMessage message, boolean resend) {
        if (message == null) {
            return -1;
        }
        fillSession(message);
        return IMClient.getInstance().sendMessage(message, resend, null);
    }

    /**
     * Sends each message as {@link #sendSimpleMessage}; returns the first failing code, else 0.
     */
    public int sendSimpleMessages(List<IMMessage> messages, boolean resend) {
        int result = 0;
        if (messages == null) {
            return result;
        }
        for (IMMessage message : messages) {
            int code = sendSimpleMessage(message, resend);
            if (result == 0) {
                result = code;
            }
        }
        return result;
    }

    /**
     * Sends the message in the open session, a media message with its file.
     */
    public int sendMessage(IMMessage message, boolean resend) {
        if (message instanceof MediaMessage) {
            fillSession(message);
            return IMClient.getInstance().sendMediaMessage((MediaMessage) message, resend, null);
        }
        return sendSimpleMessage(message, resend);
    }

    /**
     * Shows the message in the open session, kept on this device only.
     */
    public void insertMessageOnUI(IMMessage message) {
        if (message == null) {
            return;
        }
        fillSession(message);
        IMClient.getInstance().insertLocalMessages(Collections.singletonList(message), true, null);
    }

    public void insertLocalMessage(IMMessage message, boolean notify, IMClient.OperationCallback<Integer> callback) {
        insertLocalMessage(message == null ? null : Collections.singletonList(message), notify, callback);
    }

    /**
     * Keeps the messages on this device; the callback gets how many were inserted.
     */
    public void insertLocalMessage(List<IMMessage> messages, boolean notify, final IMClient.OperationCallback<Integer> callback) {
        List<IMMessage> list = new ArrayList<>();
        if (messages != null) {
            for (IMMessage message : messages) {
                if (message != null) {
                    fillSession(message);
                    list.add(message);
                }
            }
        }
        IMClient.getInstance().insertLocalMessages(list, notify, new IMClient.OperationCallback<List<IMMessage>>() {
            @Override
            public void onResult(List<IMMessage> result) {
                if (callback != null) {
                    callback.onResult(result == null ? 0 : result.size());
                }
            }
        });
    }

    private static void fillSession(IMMessage message) {
        if (message.getChatId() != 0) {
            return;
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId != null) {
            message.setSessionId(sessionId);
            message.setToUid(sessionId.getChatId());
            message.setToAppId(sessionId.getPeerAppId());
        }
    }
}
