package com.sankuai.xm.ui;

import android.content.Context;

import com.sankuai.xm.base.service.ServiceNotAvailableException;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.vcard.InfoProvider;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.controller.group.bean.AtMeInfo;
import com.sankuai.xm.imui.session.SessionProvider;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.ui.entity.UIChatlistInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Facade of the IM kit for the app: login, the current user's name and push token, themes of the
 * channels, and sending into the open conversation, over {@link IMClient} and
 * {@link IMUIManager}.
 */
public class IMKit {

    private static final IMKit INSTANCE = new IMKit();

    private final Map<Short, Integer> mThemes = new HashMap<>();
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private final Map<Short, Map<Integer, com.sankuai.xm.chatkit.provider.IMessageProvider>> mMessageTemplates = new HashMap<>();
    private volatile String mAppToken;
    private volatile String mDeviceUuid;

    public static IMKit getInstance() {
        return INSTANCE;
    }

    /**
     * Told when the list of chats changes.
     */
    public interface ChatListListener {
        void onChange(List<UIChatlistInfo> list);
    }

    /**
     * Supplies the menu of a pub account's chat and handles clicks on its items.
     */
    public interface MenuProvider {
        void getMenu(long chatId, int category, Callback<List<com.sankuai.xm.ui.entity.PubMenu>> callback);

        void onClick(long chatId, int category, String menuId);
    }

    /**
     * Supplies the cards (name, avatar) of users, groups and pub accounts shown in the chats.
     */
    public interface UIInfoProvider {
        com.sankuai.xm.im.vcard.entity.VCardInfo getUserInfo(long id, short type);

        void queryUserInfo(long id, short type, Callback<com.sankuai.xm.im.vcard.entity.VCardInfo> callback);

        void queryUserInfoByMessage(IMMessage message, Callback<com.sankuai.xm.im.vcard.entity.VCardInfo> callback);
    }

    /**
     * Whether the client was given the app context.
     */
    public boolean isInitFinish() {
        return IMClient.getInstance().getContext() != null;
    }

    public boolean checkConnected() {
        return IMClient.getInstance().getConnectStatus() == ConnectStatus.CONNECTED;
    }

    public void connect(String passport, String token) {
        IMClient.getInstance().connect(passport, token);
    }

    public void disconnect() {
        IMClient.getInstance().disconnect();
    }

    public void setCurrentUserNickName(String nickName) {
        IMClient.getInstance().setNickName(nickName);
    }

    /**
     * The push token and device uuid the server pushes messages to when the app is not connected.
     */
    public void setAppToken(String appToken, String deviceUuid) {
        mAppToken = appToken;
        mDeviceUuid = deviceUuid;
    }

    /**
     * The style the conversation screens of the channel use.
     */
    public void setTheme(short channel, int themeResId) {
        synchronized (mThemes) {
            mThemes.put(channel, themeResId);
        }
    }

    public int startSession(Context context, SessionId sessionId, SessionProvider provider) {
        return IMUIManager.getInstance().startSession(context, sessionId, provider);
    }

    public int startSession(Context context, SessionId sessionId, SessionProvider provider, SessionParams params) {
        return IMUIManager.getInstance().startSession(context, sessionId, provider, params);
    }

    /**
     * The template (layout and look) the message views of the channel use for messages of the
     * type; null removes it.
     */
    public void setMessageTemplate(short channel, int messageType, com.sankuai.xm.chatkit.provider.IMessageProvider provider) {
        synchronized (mMessageTemplates) {
            Map<Integer, com.sankuai.xm.chatkit.provider.IMessageProvider> templates = mMessageTemplates.get(channel);
            if (templates == null) {
                templates = new HashMap<>();
                mMessageTemplates.put(channel, templates);
            }
            if (provider == null) {
                templates.remove(messageType);
            } else {
                templates.put(messageType, provider);
            }
        }
    }

    /**
     * The template set for messages of the type in the channel; null for none (the views' own).
     */
    public com.sankuai.xm.chatkit.provider.IMessageProvider getMessageTemplate(short channel, int messageType) {
        synchronized (mMessageTemplates) {
            Map<Integer, com.sankuai.xm.chatkit.provider.IMessageProvider> templates = mMessageTemplates.get(channel);
            return templates == null ? null : templates.get(messageType);
        }
    }

    /**
     * Makes the service the one {@link #getService} returns for the class.
     */
    public <T> void registerService(Class<T> clazz, T service) {
        synchronized (mServices) {
            mServices.put(clazz, service);
        }
    }

    /**
     * The service registered for the class; without one, ServiceNotAvailableException.
     */
    public <T> T getService(Class<T> clazz) {
        synchronized (mServices) {
            Object service = mServices.get(clazz);
            if (service == null) {
                throw new ServiceNotAvailableException(clazz.getName());
            }
            return clazz.cast(service);
        }
    }

    /**
     * The chats (sessions) of the user, as the chat lists show them.
     */
    public void getSessionList(final Callback<List<UIChatlistInfo>> callback) {
        IMClient.getInstance().getAllSession(new IMClient.OperationCallback<List<com.sankuai.xm.im.session.entry.Session>>() {
            @Override
            public void onResult(List<com.sankuai.xm.im.session.entry.Session> sessions) {
                if (callback != null) {
                    callback.onSuccess(sessions == null ? new ArrayList<UIChatlistInfo>()
                            : com.sankuai.xm.ui.chatbridge.UIMessageHandler.chatList2UIChatlistInfos(sessions));
                }
            }
        });
    }

    /**
     * Opens the conversation of a chat of the chat list (chat format 1 personal, 2 group, 3 and 4
     * pub account, the latter with the customer served, pubKfUid) under the title.
     */
    public void startChatActivity(Context context, long chatId, short peerAppId, int chatFormat, long pubKfUid, String title) {
        SessionId sessionId = SessionId.obtain(chatId, pubKfUid, chatFormatToCategory(chatFormat), peerAppId);
        com.sankuai.xm.ui.service.MessageTransferManager.getInstance().startSessionActivity(context, sessionId,
                new com.sankuai.xm.ui.session.SessionParam().setTitle(title), null);
    }

    /**
     * The params the next chat screen opened by startChatActivity gets (see
     * {@link com.sankuai.xm.ui.chat.ChatCenter}).
     */
    public void setChatParam(com.sankuai.xm.ui.chat.ChatParam chatParam) {
        com.sankuai.xm.ui.chat.ChatCenter.getInstance().setChatParam(chatParam);
    }

    /**
     * Removes a chat of the chat list (see {@link #startChatActivity} for the chat format); its
     * messages are kept.
     */
    public void deleteChat(long chatId, long pubKfUid, short peerAppId, int chatFormat, Callback<Void> callback) {
        IMClient.getInstance().deleteSessionSync(SessionId.obtain(chatId, pubKfUid, chatFormatToCategory(chatFormat), peerAppId), false, callback);
    }

    private static int chatFormatToCategory(int chatFormat) {
        return chatFormat >= 3 ? 3 : chatFormat;
    }

    /**
     * The provider of the cards shown in the conversations of the channel.
     */
    public void setVCardInfoProvider(short channel, InfoProvider provider) {
        IMUIManager.getInstance().setVCardInfoProvider(channel, provider);
    }

    /**
     * The records of group messages that mentioned the user, in the session or (null) in all
     * sessions. No group message reaches this client, so the list is empty.
     */
    public void getAtMeInfoList(SessionId sessionId, Callback<List<AtMeInfo>> callback) {
        if (callback != null) {
            callback.onSuccess(new ArrayList<AtMeInfo>());
        }
    }

    public int sendSimpleMessage(IMMessage message, boolean resend) {
        return IMUIManager.getInstance().sendSimpleMessage(message, resend);
    }

    public void insertLocalMessage(IMMessage message, boolean notify, IMClient.OperationCallback<Integer> callback) {
        IMUIManager.getInstance().insertLocalMessage(message, notify, callback);
    }
}
