package com.sankuai.meituan.meituanwaimaibusiness.modules.im;

import android.content.Context;

import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.UICallback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.chat.ChatCenter;
import com.sankuai.xm.ui.chat.ChatParam;
import com.sankuai.xm.ui.chatbridge.UIMessageHandler;
import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.service.IChatListFragmentListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM entry of the older chat screens (modules/im/chat/IMChatListFragment, IMChatActivity). It
 * hands on to the newer IM pieces: chats are listed, opened and deleted through IMKit, the open
 * chat is the one of ChatCenter, and chat list changes come from IMClient's session changes of
 * every channel.
 */
public class IMManager {

    private static final String TAG = "IMManager";

    private static final IMManager INSTANCE = new IMManager();

    private final ChatManager chatManager = new ChatManager();

    private final ChatHelper chatHelper = new ChatHelper();

    private final List<IChatListFragmentListener> chatListListeners = new CopyOnWriteArrayList<>();

    private final List<IMKit.ChatListListener> chatPageListeners = new CopyOnWriteArrayList<>();

    private boolean listening;

    /** Tells the chat list listeners the changed or deleted chats. */
    private final IMClient.OnSessionChangeListener sessionChangeListener = new IMClient.OnSessionChangeListener() {
        @Override
        public void onSessionChanged(List<Session> sessions) {
            notifyChatListChange(sessions);
        }

        @Override
        public void onSessionDeleted(List<Session> sessions) {
            notifyChatListChange(sessions);
        }
    };

    private IMManager() {
    }

    public static IMManager getInstance() {
        return INSTANCE;
    }

    public ChatManager getChatManager() {
        return chatManager;
    }

    public ChatHelper getChatHelper() {
        return chatHelper;
    }

    /** The IM uid of the logged-in account. */
    public long getUserId() {
        return IMClient.getInstance().getUid();
    }

    /** Readies the open chat of ChatCenter: its input starts available, with no hint. */
    public void initChat() {
        ChatCenter.getInstance().setSendPanelAvailableAndHint(true, null);
    }

    /**
     * Finds, among the stored messages of the open chat of ChatCenter, the newest one and the
     * newest one not sent by this account (the customer's), then reports that loading finished.
     * Either is null when there is none.
     */
    public void queryLastMessages(final MessageLoadCallback callback) {
        ChatCenter chat = ChatCenter.getInstance();
        int category = chat.getChatFormat() >= 3 ? 3 : chat.getChatFormat();
        SessionId sessionId = SessionId.obtain(chat.getChatId(), chat.getCustomerUid(), category, chat.getToAppID());
        IMClient.getInstance().getMessages(sessionId, 0L, 0, new IMClient.OperationCallback<List<IMMessage>>() {
            @Override
            public void onResult(List<IMMessage> messages) {
                IMMessage last = null;
                IMMessage lastCustomer = null;
                if (messages != null && !messages.isEmpty()) {
                    last = messages.get(messages.size() - 1);
                    long uid = getUserId();
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        if (messages.get(i).getFromUid() != uid) {
                            lastCustomer = messages.get(i);
                            break;
                        }
                    }
                }
                callback.onLastMessage(last);
                callback.onLastCustomerMessage(lastCustomer);
                callback.onLoadFinished();
            }
        });
    }

    /** The listener hears chat list changes until it is removed; the first one starts listening. */
    public synchronized void addChatListListener(IChatListFragmentListener listener) {
        if (listener == null || chatListListeners.contains(listener)) {
            return;
        }
        chatListListeners.add(listener);
        startListening();
    }

    private synchronized void startListening() {
        if (!listening) {
            IMClient.getInstance().registerSessionChangeListener((short) -1, sessionChangeListener);
            listening = true;
        }
    }

    public synchronized void removeChatListListener(IChatListFragmentListener listener) {
        chatListListeners.remove(listener);
    }

    /** Logs the result code of opening a chat from the list (0 when it opened). */
    public void recordChatStart(int result) {
        AppLogger.logMessage(TAG + " start chat result: " + result);
    }

    /** Stops listening to session changes once no chat list listener is left. */
    public synchronized void release() {
        if (listening && chatListListeners.isEmpty() && chatPageListeners.isEmpty()) {
            IMClient.getInstance().unregisterSessionChangeListener((short) -1, sessionChangeListener);
            listening = false;
        }
    }

    /** The text a chat list row shows for its last message. */
    public String getMessageText(IMMessage message) {
        return message == null ? "" : IMUtils2.getMessageSummary(message);
    }

    private void notifyChatListChange(List<Session> sessions) {
        if (sessions == null || (chatListListeners.isEmpty() && chatPageListeners.isEmpty())) {
            return;
        }
        List<UIChatlistInfo> chatList = UIMessageHandler.chatList2UIChatlistInfos(sessions);
        for (IChatListFragmentListener listener : chatListListeners) {
            listener.onChatListChange(chatList);
        }
        for (IMKit.ChatListListener listener : chatPageListeners) {
            listener.onChange(chatList);
        }
    }

    /**
     * Told the last messages of the open chat by queryLastMessages, then that loading finished.
     */
    public interface MessageLoadCallback {
        void onLastMessage(IMMessage message);

        void onLastCustomerMessage(IMMessage message);

        void onLoadFinished();
    }

    /**
     * The open chat's operations of the older chat screen, handed on to ChatCenter.
     */
    public class ChatHelper {

        /** Enables or disables the open chat's input, with the hint shown while disabled. */
        public void setInputAvailable(boolean available, String hint) {
            ChatCenter.getInstance().setSendPanelAvailableAndHint(available, hint);
        }

        /** The params the open chat screen was started with (see ChatManager.setChatParam). */
        public ChatParam getChatParam() {
            return ChatCenter.getInstance().getChatParam();
        }

        /** The listener hears chat list changes until it is removed. */
        public void registerChatListListener(IMKit.ChatListListener listener) {
            if (listener == null || chatPageListeners.contains(listener)) {
                return;
            }
            chatPageListeners.add(listener);
            startListening();
        }

        public void removeChatListListener(IMKit.ChatListListener listener) {
            chatPageListeners.remove(listener);
        }
    }

    /**
     * The chat list operations of the older screens, handed on to IMKit.
     */
    public static class ChatManager {

        public void getChatList(IMClient.OperationCallback<List<UIChatlistInfo>> callback) {
            IMKit.getInstance().getSessionList(callback);
        }

        /** The params the next chat screen opened by startChatActivity gets. */
        public void setChatParam(ChatParam chatParam) {
            IMKit.getInstance().setChatParam(chatParam);
        }

        /** Opens the chat; the chat screen start reports no failure, so this returns 0. */
        public int startChatActivity(Context context, long chatId, short peerAppId, int chatFormat, long pubKfUid, String title) {
            IMKit.getInstance().startChatActivity(context, chatId, peerAppId, chatFormat, pubKfUid, title);
            return 0;
        }

        public void deleteChat(long chatId, long pubKfUid, short peerAppId, int chatFormat, UICallback<Void> callback) {
            IMKit.getInstance().deleteChat(chatId, pubKfUid, peerAppId, chatFormat, callback);
        }
    }
}
