package com.sankuai.xm.imui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.vcard.InfoProvider;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imui.session.SessionActivity;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.SessionProvider;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.entity.UISession;
import com.sankuai.xm.login.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The conversation UI's side of the IM client: sends and inserts messages into the open session
 * and keeps track of the open conversation screen.
 */
public class IMUIManager {

    private static final IMUIManager INSTANCE = new IMUIManager();

    private volatile int mMaxRecordDuration;

    /** Providers of the conversation screens, by screen id (or by a pending key until the screen is created). */
    private final Map<String, SessionProvider> mSessionProviders = new ConcurrentHashMap<>();

    /** Card providers by channel. */
    private final Map<Short, InfoProvider> mInfoProviders = new ConcurrentHashMap<>();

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

    public int startSession(Context context, SessionId sessionId, SessionProvider provider) {
        return startSession(context, sessionId, provider, null);
    }

    /**
     * Opens the conversation screen of the session, showing the fragment the provider creates.
     *
     * @return 0 when the screen is started, -1 when the session cannot be opened (no context, an
     * invalid session or no user logged in)
     */
    public int startSession(Context context, SessionId sessionId, SessionProvider provider, SessionParams params) {
        if (context == null || sessionId == null || !sessionId.isValid() || getCurrentUid() == 0) {
            return -1;
        }
        Intent intent = new Intent(context, SessionActivity.class);
        intent.putExtra(SessionContext.EXTRA_SESSION_ID, sessionId);
        intent.putExtra(SessionContext.EXTRA_SESSION_PARAMS, params == null ? new SessionParams() : params);
        if (provider != null) {
            String key = UUID.randomUUID().toString();
            mSessionProviders.put(key, provider);
            intent.putExtra(SessionActivity.EXTRA_PROVIDER_KEY, key);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return 0;
    }

    /**
     * Moves the provider given to startSession under the id of the screen it opened.
     */
    public void bindSessionProvider(String key, String chatActivityId) {
        SessionProvider provider = key == null ? null : mSessionProviders.remove(key);
        if (provider != null && chatActivityId != null) {
            mSessionProviders.put(chatActivityId, provider);
        }
    }

    /**
     * The provider of the screen of the id ({@link SessionCenter#getChatActivityID}), or null.
     */
    public SessionProvider getSessionAdapter(String chatActivityId) {
        return chatActivityId == null ? null : mSessionProviders.get(chatActivityId);
    }

    public void removeSessionAdapter(String chatActivityId) {
        if (chatActivityId != null) {
            mSessionProviders.remove(chatActivityId);
        }
    }

    /**
     * The provider of the cards shown in the conversations of the channel; null removes it.
     */
    public void setVCardInfoProvider(short channel, InfoProvider provider) {
        if (provider == null) {
            mInfoProviders.remove(channel);
        } else {
            mInfoProviders.put(channel, provider);
        }
    }

    public InfoProvider getVCardInfoProvider(short channel) {
        return mInfoProviders.get(channel);
    }

    /**
     * The card of the sender of the message, from the provider of its channel; null when the
     * provider does not know it or the channel has none.
     */
    public void getVCardByMessage(IMMessage message, Callback<VCardInfo> callback) {
        InfoProvider provider = message == null ? null : mInfoProviders.get(message.getChannel());
        if (provider != null && provider.queryInfoByMessage(message, callback)) {
            return;
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * The card asked for by the params (personal data masked by the provider), from the provider
     * of the params' channel; null when the provider does not know it or the channel has none.
     */
    public void getVCardWithDesensitization(com.sankuai.xm.im.vcard.InfoQueryParams params, Callback<VCardInfo> callback) {
        InfoProvider provider = params == null ? null : mInfoProviders.get(params.getChannel());
        if (provider != null && provider.queryInfo(params, callback)) {
            return;
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * The card of the id (type: 1 user, per InfoQueryParams) in the channel, from the provider of
     * the channel; null when the provider does not know it or the channel has none.
     */
    public void getVCard(long id, int type, short channel, Callback<VCardInfo> callback) {
        getVCardWithDesensitization(com.sankuai.xm.im.vcard.InfoQueryParams.obtain(id, (short) type, channel), callback);
    }

    /**
     * All sessions of the account, each as a UISession.
     */
    public void getUISessionList(final Callback<List<UISession>> callback) {
        IMClient.getInstance().getAllSession(new IMClient.OperationCallback<List<com.sankuai.xm.im.session.entry.Session>>() {
            @Override
            public void onResult(List<com.sankuai.xm.im.session.entry.Session> sessions) {
                List<UISession> result = new ArrayList<>();
                if (sessions != null) {
                    for (com.sankuai.xm.im.session.entry.Session session : sessions) {
                        result.add(new UISession(session));
                    }
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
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
        int code = IMClient.getInstance().sendMessage(message, resend, null);
        showSentMessage(code, message);
        return code;
    }

    /**
     * Shows the message just sent in the open conversation, when it belongs to it.
     */
    private static void showSentMessage(int code, IMMessage message) {
        SessionFragment fragment = SessionContext.obtainSessionFragment(SessionCenter.getInstance().getSessionActivity());
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (fragment != null && sessionId != null && sessionId.equals(message.getSessionId())) {
            fragment.onSendMsg(code, new UIMessage<>(message));
        }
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
            int code = IMClient.getInstance().sendMediaMessage((MediaMessage) message, resend, null);
            showSentMessage(code, message);
            return code;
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

    /**
     * Deletes the session from the session list; its messages stay on the device.
     */
    public void deleteSession(UISession session, Callback<Void> callback) {
        IMClient.getInstance().deleteSessionSync(session == null ? null : session.getSessionId(), false, callback);
    }

    /**
     * Marks the sessions read.
     */
    public void notifySessionRead(List<UISession> sessions) {
        List<SessionId> sessionIds = new ArrayList<>();
        if (sessions != null) {
            for (UISession session : sessions) {
                sessionIds.add(session.getSessionId());
            }
        }
        IMClient.getInstance().readSessionSync(sessionIds, null);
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
