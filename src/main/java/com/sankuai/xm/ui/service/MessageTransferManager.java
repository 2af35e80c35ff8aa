/*
 * Bridges the chat UI and the IM client: it starts IMClient with the app context and wires
 * listeners, opens session and chat screens, sends, inserts, deletes and recalls messages, and
 * fetches contact cards, unread counts and message history. Most calls pass the chat from
 * SessionCenter or ChatCenter down to IMClient, so those must be set (by opening a screen) before
 * sending or querying. Results travel back through callbacks and are often re-posted to the UI
 * thread, where they reach the session fragment listeners held by ListenerManager. Send listeners,
 * per-channel fragment providers and in-memory drafts live on one shared instance.
 */
package com.sankuai.xm.ui.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.xm.base.tinyorm.ResultValue;
import com.sankuai.xm.base.util.ActivityUtils;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.base.voicemail.IAudioPlayListener;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;
import com.sankuai.xm.im.message.bean.Receipt;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.history.HistoryController;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;
import com.sankuai.xm.network.setting.EnvType;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;
import com.sankuai.xm.ui.activity.ChatActivity;
import com.sankuai.xm.ui.chat.ChatCenter;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.chatbridge.UIMessageHandler;
import com.sankuai.xm.ui.chatbridge.callback.OnMsgMenuListener;
import com.sankuai.xm.ui.chatbridge.listener.IMClientListenerImpl;
import com.sankuai.xm.ui.entity.ChatMsgMenuType;
import com.sankuai.xm.ui.entity.PubMenu;
import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.entity.UIInfo;
import com.sankuai.xm.ui.session.ISessionFragmentProvider;
import com.sankuai.xm.ui.session.SessionActivity;
import com.sankuai.xm.ui.session.SessionCenter;
import com.sankuai.xm.ui.session.SessionParam;
import com.sankuai.xm.ui.session.SessionSetting;
import com.sankuai.xm.ui.vcard.VCardController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MessageTransferManager {
    /**
     * Lazily created shared instance; volatile, so the double-checked locking in getInstance
     * publishes a fully built object to other threads.
     */
    private static volatile MessageTransferManager mMessageTransferManager = null;
    /**
     * Send listeners asked to approve every simple send and told of failed ones; every access
     * locks the list itself.
     */
    private ArrayList<SendMessageUIListener> mSendMessageListeners = new ArrayList<>();
    /**
     * Custom session fragment providers keyed by session channel; a later registration for the
     * same channel replaces the earlier one.
     */
    private HashMap<Short, ISessionFragmentProvider> mChatFragmentProviderHashMap = new HashMap<>();
    /**
     * Unsent input text per session, held only in memory and guarded by locking the map itself.
     */
    private final HashMap<SessionId, String> mDrafts = new HashMap<>();
    /**
     * Set by init; stays null until then, which getDownloadFile checks for.
     */
    private Context mContext;

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, stops
     * two threads that both saw null from each building one.
     */
    public static MessageTransferManager getInstance() {
        if (mMessageTransferManager == null) {
            synchronized (MessageTransferManager.class) {
                if (mMessageTransferManager == null) {
                    UILog.i("IMUIManager.new IMUIManager");
                    mMessageTransferManager = new MessageTransferManager();
                }
            }
        }
        return mMessageTransferManager;
    }

    public MessageTransferManager() {

    }

    /**
     * The lock on this keeps two concurrent init calls from interleaving; the context is stored
     * first, then IMClient is started, and only then are listeners registered on it.
     */
    public void init(Context context, short appId, short imCategory, String instanceId, EnvType env) {
        synchronized (this) {
            mContext = context;
            IMClient.getInstance().init(context, appId, null, env, 0, imCategory);
            innerInit();
        }
    }

    /**
     * One IMClientListenerImpl receives session changes, received messages and media download
     * events; it also sets the default message menu handler and a 60 000 ms (60 s) voice recording
     * limit.
     */
    private void innerInit() {
        IMClientListenerImpl listener = new IMClientListenerImpl();
        IMClient.getInstance().registerSessionChangeListener((short) -1, listener);
        IMClient.getInstance().registerReceiveMessageListener((short) -1, listener);
        IMClient.getInstance().registerMediaMessageDownloadListener(listener);
        SessionSetting.getInstance().initMsgMenuDefault(mMsgMenuListener);
        setRecordMaxDuration(60 * 1000);
    }

    /**
     * Registers the provider for the session's channel (a null provider is ignored, so an earlier
     * one stays), then opens SessionActivity for the session.
     */
    public int startSessionActivity(Context context, SessionId sessionId, SessionParam chatParam, final ISessionFragmentProvider fragmentProvider) {
        registerCustomSessionFragment(sessionId.getChannel(),fragmentProvider);
        return startSessionActivity(context, SessionActivity.class, sessionId, chatParam);
    }

    /**
     * SessionCenter gets the session and its parameters before the activity starts, so the new
     * screen reads them when it builds; always returns 0.
     */
    private int startSessionActivity(Context context, Class<?> c, SessionId sessionId, SessionParam chatParam) {
        SessionCenter.getInstance().setSessionInfo(sessionId);
        SessionCenter.getInstance().setChatParam(chatParam);

        Intent intent = new Intent();
        intent.setClass(context, c);
        // The title extra is the parameter's title, or the chat id as a Long when no parameters
        // are given.
        intent.putExtra("chat_title", chatParam == null ? (Serializable) Long.valueOf(sessionId.getChatId()) : (Serializable) chatParam.getTitle());
        if (ActivityUtils.isResolvable(context, intent)) {
            context.startActivity(intent);
        } else {
            intent.setData(null);
            intent.setClass(context, c);
            context.startActivity(intent);
        }
        // Cleared before any fetch, so the previous session's public menu is not shown in this
        // one.
        SessionCenter.getInstance().setPubMenu(null);
        // public account sessions load their menu after the vcard arrives
        if (sessionId.getCategory() == 3) {
            // Only once the card comes back non-null and a menu provider is registered is the menu
            // asked for; a failed card leaves the menu null.
            getVCard(sessionId.getChatId(), (short) 3, sessionId.getChannel(), new OperationUICallback<UIInfo>() {
                @Override
                public void onResultOnUIThread(UIInfo data) {
                    if (data != null && ListenerManager.getInstance().getMenuProvider() != null) {
                        // The menu is asked for the chat SessionCenter holds when the card
                        // arrives, which is the one just set unless another session was opened in
                        // between.
                        ListenerManager.getInstance().getMenuProvider().getMenu(SessionCenter.getInstance().getChatId(), SessionCenter.getInstance().getCategory(), new OperationUICallback<List<PubMenu>>() {
                            @Override
                            public void onResultOnUIThread(List<PubMenu> data) {
                                SessionCenter.getInstance().setPubMenu(data);
                            }
                        });
                    }
                }
            });
        }
        // Returns 0 whatever the launch or the menu fetch does.
        return 0;
    }

    /**
     * Message types 2, 3, 4 and 8 go through the media send path and are cast to MediaMessage; all
     * others use the plain send. Returns IMClient's code, which sendSimpleMessage treats as 0 for
     * success.
     */
    public int sendMessage(IMMessage message, boolean needReceipt) {
        int seqId = 0;
        switch(message.getMsgType()) {
            // media message types
            case 2:
            case 3:
            case 4:
            case 8:
                seqId = IMClient.getInstance().sendMediaMessage((MediaMessage) message,needReceipt,new ImKitSendMessageCallBack());
                break;
            default:
                seqId = IMClient.getInstance().sendMessage(message, needReceipt, new ImKitSendMessageCallBack());
                break;
        }
        return seqId;
    }

    /**
     * Every listener may veto; then the message is addressed to the open session of SessionCenter
     * and sent. Returns 10100 on a veto, a null message or no open session, otherwise the send
     * code.
     */
    public int sendSimpleMessage(IMMessage message, boolean needReceipt) {
        ArrayList<SendMessageUIListener> listeners = getSendMessageListeners();
        boolean isPreparePassed = true;
        for (SendMessageUIListener listener : listeners) {
            // The &= does not short-circuit, so each listener's onPrepare runs even after one has
            // returned false.
            isPreparePassed &= listener.onPrepare(message);
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (!isPreparePassed || message == null || sessionId == null) {
            return 10100;
        }
        // The session's chat id serves as both receiver and chat; category, sub category and
        // channel also come from the session.
        message.setToUid(sessionId.getChatId());
        message.setChatId(sessionId.getChatId());
        message.setCategory(sessionId.getCategory());
        message.setPubCategory(sessionId.getSubCategory());
        message.setChannel(sessionId.getChannel());
        // Categories 3 and 5 take the session's sub chat id as peer and zero both app ids;
        // category 4 takes sub chat id and peer app id; any other takes only the peer app id,
        // leaving the peer uid as it was.
        if (message.getCategory() == 3 ||
                message.getCategory() == 5) {
            message.setPeerUid(sessionId.getSubChatId());
            message.setPeerAppId((short) 0);
            message.setToAppId((short) 0);
        } else if (message.getCategory() == 4) {
            message.setPeerAppId(sessionId.getPeerAppId());
            message.setPeerUid(sessionId.getSubChatId());
            message.setToAppId(sessionId.getPeerAppId());
        } else {
            message.setPeerAppId(sessionId.getPeerAppId());
            message.setToAppId(sessionId.getPeerAppId());
        }
        int seq = sendMessage(message, needReceipt);
        // A non-zero code counts as a failure and every listener, from a fresh copy of the list,
        // gets onFailure with it.
        if (seq != 0) {
            for (SendMessageUIListener listener : getSendMessageListeners()) {
                listener.onFailure(message, seq);
            }
        }
        return seq;
    }

    public static final int QUERY_MESSAGE_COUNT_A_TIME = 30;

    /**
     * Each message is posted to the UI thread 600 ms after the one before, so sends keep list
     * order and are spread out; an empty or null list does nothing.
     */
    public void sendSimpleMessages(List<IMMessage> list, boolean needReceipt) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        int delayTime = 0;
        for (final IMMessage message : list) {
            ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    sendSimpleMessage(message, needReceipt);
                }
            }, delayTime);
            // For three messages the delays are 0, 600 and 1200 ms.
            delayTime += 600;
        }
    }

    /**
     * 注册发送消息UI接口
     */
    public void registerSendMessageListener(SendMessageUIListener l) {
        // Duplicates are not checked, so a listener added twice is called twice.
        synchronized (mSendMessageListeners) {
            mSendMessageListeners.add(l);
        }
    }

    /**
     * 取消注册发送消息UI接口
     */
    public void unRegisterSendMessageListener(SendMessageUIListener l) {
        if (l != null) {
            synchronized (mSendMessageListeners) {
                mSendMessageListeners.remove(l);
            }
        }
    }

    /**
     * 获取所有的发消息监听器
     */
    public ArrayList<SendMessageUIListener> getSendMessageListeners() {
        // Returns a snapshot taken under the lock, so callers iterate without holding it and a
        // listener may register or unregister during a callback.
        List<SendMessageUIListener> list;
        synchronized (mSendMessageListeners) {
            list = new ArrayList<>();
            list.addAll(mSendMessageListeners);
        }
        return (ArrayList<SendMessageUIListener>) list;
    }

    public void playVoiceMail(boolean isUnreadVoice, String msgUuid, String voiceUrl, IAudioPlayListener l) {
        if (isUnreadVoice) {
            // Unread voice messages are set to status 11 in the current session's category before
            // playing; the status change is not awaited.
            IMClient.getInstance().modifyMessageStatus(msgUuid, 11, SessionCenter.getInstance().getCategory(), null);
        }
        IMClient.getInstance().playVoiceMail(msgUuid, voiceUrl, l);
    }

    /**
     * The local file a download of the type (4 picture, 5 video, ...) of the url is kept in: in
     * the app's cache, under the type, named by the url's hash; it may not exist yet.
     */
    public java.io.File getDownloadFile(int fileType, String url) {
        // With fileType 4 the file is the cache dir, then xm_download/4, then the hex of the url's
        // hashCode; the same url always maps to the same file.
        java.io.File dir = new java.io.File(mContext == null ? "" : mContext.getCacheDir().getAbsolutePath(), "xm_download" + java.io.File.separator + fileType);
        return new java.io.File(dir, url == null ? "" : Integer.toHexString(url.hashCode()));
    }

    /**
     * Starts recording a voice message; 0 when started, else the error code.
     */
    public int startRecordVoice(com.sankuai.xm.base.voicemail.IRecordListener listener) {
        return IMClient.getInstance().startRecordVoice(listener);
    }

    public void stopRecordVoice() {
        IMClient.getInstance().stopRecordVoice();
    }

    public void cancelRecordVoice() {
        IMClient.getInstance().cancelRecordVoice();
    }

    /**
     * The loudness of the recording now.
     */
    public int getAmplitude() {
        return IMClient.getInstance().getAmplitude();
    }

    /**
     * Stops the voice message playing.
     */
    public void stopPlayVoiceMail() {
        IMClient.getInstance().stopPlayVoiceMail();
    }

    /**
     * Converts the chat category to the card type UIMessageHandler uses and queries through the
     * desensitizing path.
     */
    public void getVCard(final long chatId,final short category,short channel,final Callback<UIInfo> callback) {
        getVCardWithDesensitization(InfoQueryParams.obtain(chatId, UIMessageHandler.categoryToUIInfoType(category), channel), callback);
    }

    public void getVCardWithDesensitization(@NonNull InfoQueryParams infoQueryParams, final Callback<UIInfo> callback) {
        // On success the caller's callback runs first (a null callback is logged), then the card
        // goes to the open session and session list listeners; on failure only the callback and a
        // log.
        VCardController.getInstance().queryUIInfo(infoQueryParams, new Callback<UIInfo>() {
            @Override
            public void onSuccess(UIInfo uiInfo) {
                if (callback != null) {
                    callback.onSuccess(uiInfo);
                } else {
                    UILog.e("MessageTransferManger=>getVCard=>callback = null, uiinfo:" + (uiInfo == null ? "" : uiInfo.name));
                }
                // Runs even with no callback, so every card query refreshes the screens.
                onQueryUInfoRes(uiInfo);
            }

            @Override
            public void onFailure(int i, String s) {
                if (callback != null) {
                    callback.onFailure(i, s);
                }
                UILog.e("MessageTransferManger=>getVCard=>queryUIInfo=>code:" + i + ", message:" + s);
            }
        });
    }

    /**
     * Same flow as the desensitizing query but looked up from the message, with no log when the
     * callback is null.
     */
    public void getVCardByMessage(IMMessage message, final Callback<UIInfo> callback) {
        VCardController.getInstance().queryUIInfoByMessage(message, new Callback<UIInfo>() {
            @Override
            public void onSuccess(UIInfo uiInfo) {
                if (callback != null) {
                    callback.onSuccess(uiInfo);
                }
                onQueryUInfoRes(uiInfo);
            }

            @Override
            public void onFailure(int i, String s) {
                if (callback != null) {
                    callback.onFailure(i, s);
                }
                UILog.e("MessageTransferManger=>getVCardByMessage=>queryUIInfoByMessage=>code:" + i + ", message:" + s);
            }
        });
    }

    public int getCurrentUnReadMsgCount() {
        // Blocks the calling thread up to 500 ms for the open session's unread count; no session
        // gives 0.
        final ResultValue<Integer> unReadCount = new ResultValue<Integer>(0);
        final CountDownLatch latch = new CountDownLatch(1);
        IMClient.getInstance().getSession(SessionCenter.getInstance().getSessionId(), new IMClient.OperationCallback<Session>() {
            @Override
            public void onResult(Session session) {
                if (session == null) {
                    unReadCount.setValue(0);
                } else {
                    unReadCount.setValue(session.getUnRead());
                }
                latch.countDown();
            }
        });
        try {
            // The boolean of await is ignored: on timeout the count still holds 0 unless the
            // callback has set it by then.
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt yields 0 and is reported to the daily exception statistics.
            unReadCount.setValue(0);
            ExceptionStatisticsContext.reportDaily("imkit", "MessageTransferManager::getCurrentUnReadMsgCount", e);
        }
        return unReadCount.getValue();
    }

    public boolean deleteAllChat(boolean withMsg, final Callback<Void> callback) {
        // The stored callback marks a deletion in progress: returns true and starts nothing while
        // one is pending.
        if (ListenerManager.getInstance().getDeleteAllChatCallback() != null) {
            return true;
        } else {
            // Stored before the call, so a second call made while the first is still running sees
            // it and backs off.
            ListenerManager.getInstance().setDeleteAllChatCallback(callback);
            IMClient.getInstance().deleteAllSession(withMsg, new Callback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                    // Cleared on both success and failure so the next deleteAllChat can start.
                    ListenerManager.getInstance().setDeleteAllChatCallback(null);
                }

                @Override
                public void onFailure(int i, String s) {
                    if (callback != null) {
                        callback.onFailure(i, s);
                    }
                    ListenerManager.getInstance().setDeleteAllChatCallback(null);
                }
            });
            // false means a deletion was started now.
            return false;
        }
    }

    /**
     * Forwards the menu click for the open chat to the registered menu provider; without one the
     * click is dropped.
     */
    public void onPubMenuClick(String menuId) {
        if (ListenerManager.getInstance().getMenuProvider() != null) {
            ListenerManager.getInstance().getMenuProvider().onClick(SessionCenter.getInstance().getChatId(), SessionCenter.getInstance().getCategory(), menuId);
        }
    }

    /**
     * Loads every session and converts them to list rows for the callback.
     */
    public void getSessionListInfos(final IMClient.OperationCallback<List<UIChatlistInfo>> iCallback) {
        IMClient.getInstance().getAllSession(new IMClient.OperationCallback<List<Session>>() {
            @Override
            public void onResult(List<Session> chatList) {
                // No sessions gives null, not an empty list, so callers must check for null.
                if (chatList == null || chatList.isEmpty()) {
                    if (iCallback != null) {
                        iCallback.onResult(null);
                    }
                    return;
                }
                List<UIChatlistInfo> uiChatlistInfos = new ArrayList<>();
                uiChatlistInfos.addAll(UIMessageHandler.chatList2UIChatlistInfos(chatList));
                // The converted rows were copied into a new list first, so clearing IMClient's
                // list does not empty the result.
                chatList.clear();
                if (iCallback != null) {
                    iCallback.onResult(uiChatlistInfos);
                }
            }
        });
    }

    /**
     * Builds one session id per row from its chat id, customer uid, chat format, peer app id and
     * channel, and marks them all read in one sync call; a failure is only logged.
     */
    public void notifyChatsRead(ArrayList<UIChatlistInfo> uiChatlistInfos) {
        List<SessionId> sessionIds = new ArrayList<>();
        for (UIChatlistInfo info : uiChatlistInfos) {
            sessionIds.add(SessionId.obtain(info.chatId, info.pub_kf_uid, info.chatFormat, info.peerAppid, info.channel));
        }
        // An empty input makes no call.
        if (!sessionIds.isEmpty()) {
            IMClient.getInstance().readSessionSync(sessionIds, new Callback<String>() {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onFailure(int i, String s) {
                    UILog.e("notifyChatsRead, syncSessionReadStamp," + i + ":" + s);
                }
            });
        }
    }

    /**
     * Spreads a fetched card to the session screen whose activity id SessionCenter holds and to
     * every session list listener; a null card is logged and dropped.
     */
    public void onQueryUInfoRes(UIInfo info) {
        if (info == null) {
            UILog.e("MessageFragment, onQueryUInfoRes, info is null");
            return;
        }
        ISessionFragmentListener listener = ListenerManager.getInstance().getISessionFragmentListener(SessionCenter.getInstance().getChatActivityID());
        if (listener != null) {
            listener.onQueryUInfoRes(info.infoId, info);
            // The title changes only when the card is for the open chat and has a non-empty name.
            if (info.infoId == SessionCenter.getInstance().getChatId() && !TextUtils.isEmpty(info.name)) {
                listener.onChatTitleChange(info.name);
            }
        }
        // List listeners get the card whether or not a session screen is open.
        for (ISessionListFragmentListener l : ListenerManager.getInstance().getISessionListFragmentListeners().values()) {
            l.onQueryUIInfoRes(info.infoId, info);
        }
    }

    /**
     * Keeps the recording limit of IMUIManager and the audio message stamp limit of SessionSetting
     * equal; duration is in milliseconds, as the 60 000 from innerInit shows.
     */
    public void setRecordMaxDuration(int duration) {
        IMUIManager.getInstance().setMaxRecordDuration(duration);
        SessionSetting.getInstance().setAudioMsgStampLimit(duration);
    }

    /**
     * Default message menu handler: copies text, recalls or deletes the message; other menu types
     * are ignored. Results are posted to the UI thread before any view is touched.
     */
    private OnMsgMenuListener mMsgMenuListener = new OnMsgMenuListener() {
        @Override
        public void onClick(final Context context, ChatMsgMenuType menuType, final String sessionId, IMMessage message) {
            switch (menuType) {
                case COPY:
                    // Only text messages are copied; other messages leave the clipboard as it was.
                    if (message instanceof TextMessage) {
                        UiUtils.setText(context, ((TextMessage) message).getText());
                    }
                    break;
                case CANCEL:
                    // A non-zero return means the recall never started, and only the toast below
                    // reports it; the callbacks cover recalls that did start.
                    int ret = IMClient.getInstance().sendCancelMessage(message, new IMClient.SendMessageCallback() {

                        @Override
                        public void onAttached(IMMessage iMMessage) {

                        }

                        @Override
                        public void onSuccess(final IMMessage msg) {
                            ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Results reach the screen only when the menu's context is a
                                    // SessionActivity with a fragment; otherwise success is silent
                                    // and failure shows no toast.
                                    if (context != null && context instanceof SessionActivity) {
                                        if (((SessionActivity) context).getSessionFragment() != null) {
                                            ((SessionActivity) context).getSessionFragment().onSendMessageUIRes(msg);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(final IMMessage msg, final int code) {
                            ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (context != null && context instanceof SessionActivity) {
                                        if (((SessionActivity) context).getSessionFragment() != null) {
                                            ((SessionActivity) context).getSessionFragment().updateMessageStatus(msg, code);
                                            ToastUtils.showToast(context, "撤回消息失败");
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onStatusChanged(IMMessage iMMessage, int i) {

                        }
                    });
                    // The toast is posted to the UI thread, as the caller's thread is not known.
                    if (ret != 0) {
                        ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(context, "撤回失败");
                            }
                        });
                    }
                    break;
                case DELETE:
                    // Both outcomes reach the fragment listener of the current chat activity: code
                    // 0 with the deleted message's uuid, or the error code and a toast with its
                    // text.
                    IMClient.getInstance().deleteMessage(message, new Callback<IMMessage>() {
                        @Override
                        public void onSuccess(final IMMessage imMessage) {
                            ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    ISessionFragmentListener listener = ListenerManager.getInstance()
                                            .getISessionFragmentListener(
                                                    SessionCenter.getInstance().getChatActivityID());

                                    if (listener != null) {
                                        listener.onDeleteMessageRes(0, imMessage
                                                .getMsgUuid());
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(final int i, final String s) {
                            ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    ISessionFragmentListener listener = ListenerManager.getInstance().getISessionFragmentListener(SessionCenter.getInstance().getChatActivityID());
                                    if (listener != null) {
                                        // Uses the message the menu was opened on, since failure
                                        // gives back no message.
                                        listener.onDeleteMessageRes(i, message.getMsgUuid());
                                    }
                                    ToastUtils.showToast(context, s);
                                }
                            });
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Sets the category (and for 3 the sub category: 4 without a peer, 5 with one) and inserts the
     * message locally, showing it in the open session screen. Returns 10011 for null, else 0
     * meaning only that insertion was scheduled.
     */
    public int insertLocalMessage(final IMMessage msg, int chatType, final boolean isRead, final IMClient.OperationCallback<Integer> callback) {
        if (msg == null) {
            return 10011;
        }
        msg.setCategory(chatType);
        // public account chats: sub category depends on whether a peer is set
        if (chatType == 3) {
            if (msg.getPeerUid() == 0) {
                msg.setPubCategory(4);
            } else {
                msg.setPubCategory(5);
            }
        }
        // Wrapped in a one-element list because IMClient inserts lists.
        final List<IMMessage> msgList = new ArrayList<>();
        msgList.add(msg);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A uid of 0 reports 10009 through the callback and inserts nothing.
                if (getCurrentUid() == 0) {
                    UILog.e("insertLocalMessage error, db not ready");
                    if (callback != null) {
                        callback.onResult(10009);
                    }
                } else {
                    IMClient.getInstance().insertLocalMessages(msgList, isRead, new IMClient.OperationCallback<List<IMMessage>>() {
                        @Override
                        public void onResult(List<IMMessage> data) {
                            // True only when the insert gave back at least one message; only then
                            // is the open session screen sent the messages.
                            boolean result = false;
                            if (data != null && !data.isEmpty()) {
                                result = true;
                                ISessionFragmentListener listener = ListenerManager.getInstance().getISessionFragmentListener(SessionCenter.getInstance().getChatActivityID());
                                if (listener != null) {
                                    listener.onRcvMessageUIRes(data);
                                }
                            }
                            if (callback != null) {
                                // 0 for an inserted message, 10019 for an empty or null result;
                                // onFailure passes IMClient's own code.
                                callback.onResult(result ? 0 : 10019);
                            }
                        }

                        @Override
                        public void onFailure(int code, String reason) {
                            if (callback != null) {
                                callback.onResult(code);
                            }
                        }
                    });
                }
            }
        };
        // no user yet: retry once on the IO thread after a short delay
        if (getCurrentUid() == 0) {
            // Checked before running: with no user the insert is tried once on the IO thread after
            // 50 ms, and a uid still 0 then gives 10009; with a user it runs on the calling thread
            // at once.
            ThreadPoolScheduler.getInstance().runOnIOThread(runnable, 50);
        } else {
            runnable.run();
        }
        // The outcome arrives only through the callback.
        return 0;
    }

    /**
     * 注册自定义聊天界面
     */
    /**
     * Keeps the text of the input of the open session as its draft ("" too); null drops it.
     */
    public void setDraft(String draft) {
        // With no open session the draft is dropped silently.
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId == null) {
            return;
        }
        // The map lock lets the UI and other threads read and write drafts without corrupting the
        // map.
        synchronized (mDrafts) {
            if (draft == null) {
                mDrafts.remove(sessionId);
            } else {
                mDrafts.put(sessionId, draft);
            }
        }
    }

    /**
     * The draft of the open session, null for none.
     */
    public String getDraft() {
        // Drafts follow SessionCenter, so after another session opens this returns that session's
        // draft.
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId == null) {
            return null;
        }
        synchronized (mDrafts) {
            return mDrafts.get(sessionId);
        }
    }

    /**
     * A null provider is ignored, so unregisterCustomSessionFragment is the only way to clear a
     * channel.
     */
    public void registerCustomSessionFragment(short channel,ISessionFragmentProvider sessionFragmentProvider) {
        if (sessionFragmentProvider != null){
            mChatFragmentProviderHashMap.put(channel,sessionFragmentProvider);
        }
    }

    /**
     * Removing a channel with no provider does nothing.
     */
    public void unregisterCustomSessionFragment(short channel) {
        mChatFragmentProviderHashMap.remove(channel);
    }

    public ISessionFragmentProvider getCustomSessionFragment(short channel) {
        return mChatFragmentProviderHashMap.get(channel);
    }

    /**
     * 0 means no user is set yet; insertLocalMessage relies on this.
     */
    public long getCurrentUid() {
        return IMUIManager.getInstance().getCurrentUid();
    }

    public String getCurrentThirdUserId() {
        return IMUIManager.getInstance().getCurrentThirdUserId();
    }

    public void replaceConversationActivity(Activity activity) {
        IMUIManager.getInstance().replaceSessionActivity(activity);
    }

    public void releaseConversationActivity(Activity activity) {
        IMUIManager.getInstance().releaseSessionActivity(activity);
    }

    public Context getContext() {
        return mContext;
    }

    // ---------------------------------------------------------------- the chat screen (ChatActivity)

    /**
     * Opens the chat screen ({@link ChatActivity}) for the chat (chat format 1 personal, 2 group,
     * 3 and 4 pub account, the latter with the customer served) under the title. The chat becomes
     * the current one of {@link ChatCenter} and, for drafts and unread counts, of SessionCenter.
     * Always returns 0.
     */
    public int startChatActivity(Context context, long chatId, short peerAppId, short chatFormat, long customerUid, String title) {
        // ChatCenter must be set first: getChatSessionId reads it to build the session given to
        // SessionCenter.
        ChatCenter.getInstance().setChatInfo(chatFormat, peerAppId, chatId, customerUid);
        SessionCenter.getInstance().setSessionInfo(getChatSessionId());
        Intent intent = new Intent();
        intent.setClass(context, ChatActivity.class);
        // A null title is replaced by the chat id as a Long, as the session screen's title extra
        // is.
        intent.putExtra("chat_title", title == null ? (Serializable) Long.valueOf(chatId) : (Serializable) title);
        context.startActivity(intent);
        return 0;
    }

    /**
     * The session of the chat of {@link ChatCenter} (pub chat formats 3 and 4 are category 3).
     */
    private SessionId getChatSessionId() {
        ChatCenter center = ChatCenter.getInstance();
        // Chat format 4 becomes category 3, format 2 stays 2; the customer uid is used as the sub
        // chat id.
        int category = center.getChatFormat() >= 3 ? 3 : center.getChatFormat();
        return SessionId.obtain(center.getChatId(), center.getCustomerUid(), category, center.getToAppID());
    }

    /**
     * Sends the message of the chat screen (its chat fields already set from the chat format);
     * media messages go out as such. Returns the sending's code (0: handed over).
     */
    public int sendMessage(IMMessage message, short chatFormat, boolean resend, IMClient.SendMediaMessageCallback callback) {
        if (message instanceof MediaMessage) {
            return IMClient.getInstance().sendMediaMessage((MediaMessage) message, resend, callback);
        }
        return IMClient.getInstance().sendMessage(message, resend, callback);
    }

    /**
     * The chat screen came to the front. The IM layer here keeps no foreground state, so nothing
     * changes.
     */
    public void onResumeNotify() {
    }

    /**
     * The chat screen left the front. The IM layer here keeps no foreground state, so nothing
     * changes.
     */
    public void onPauseNotify() {
    }

    /**
     * The chat screen of the chat is shown: its received messages are marked read.
     */
    public void notifyJoinChat(long chatId, long customerUid, short toAppId, short chatFormat) {
        readChat(chatId, customerUid, toAppId, chatFormat);
    }

    /**
     * The chat screen of the chat is left: the messages received while it was shown are marked
     * read.
     */
    public void notifyLeaveChat(long chatId, long customerUid, short toAppId, short chatFormat) {
        readChat(chatId, customerUid, toAppId, chatFormat);
    }

    private void readChat(long chatId, long customerUid, short toAppId, short chatFormat) {
        // Same mapping as getChatSessionId but from the arguments, so it works for chats other
        // than ChatCenter's.
        SessionId sessionId = SessionId.obtain(chatId, customerUid, chatFormat >= 3 ? 3 : chatFormat, toAppId);
        // No callback is passed, so a failed read sync goes unreported.
        IMClient.getInstance().readSessionSync(Collections.singletonList(sessionId), null);
    }

    /**
     * The chat screen shows count messages now. Nothing here depends on it.
     */
    public void notifyMsgCountChange(int count) {
    }

    /**
     * Up to count (0: all) messages of the chat of {@link ChatCenter} older than stamp (0: the
     * newest), oldest first.
     */
    public void getMessageList(long stamp, int count, IMClient.OperationCallback<List<IMMessage>> callback) {
        IMClient.getInstance().getMessages(getChatSessionId(), stamp, count, callback);
    }

    /**
     * Up to count (0: all) of the newest messages of the chat of {@link ChatCenter} from
     * startStamp to endStamp (0: no end), oldest first.
     */
    public void getMessageList(long startStamp, long endStamp, int count, IMClient.OperationCallback<List<IMMessage>> callback) {
        // An end of 0 becomes Long.MAX_VALUE, leaving the range open at the top.
        IMClient.getInstance().getMessages(getChatSessionId(), startStamp, endStamp == 0 ? Long.MAX_VALUE : endStamp, count, callback);
    }

    /**
     * The history of the chat of {@link ChatCenter} before the message msgId (0: the newest), up
     * to count (0: all) messages. The history is the one kept on this device.
     */
    public void queryMessageListByMsgId(long msgId, int count, final HistoryController.HistoryMessageCallback callback) {
        // msgId 0 skips the lookup; an id not found also leaves the message null.
        IMMessage message = msgId == 0 ? null : IMClient.getInstance().getMessageByID(0, msgId, true);
        // Both cases give stamp 0, which reads from the newest message.
        long stamp = message == null ? 0 : message.getCts();
        final SessionId sessionId = getChatSessionId();
        IMClient.getInstance().getMessages(sessionId, stamp, count, historyCallback(sessionId, count, callback));
    }

    /**
     * The history of the chat of {@link ChatCenter} from startStamp to endStamp (0: no end), up to
     * count (0: all) of the newest messages. The history is the one kept on this device.
     */
    public void queryMessageListByTimeRange(long startStamp, long endStamp, int count, final HistoryController.HistoryMessageCallback callback) {
        final SessionId sessionId = getChatSessionId();
        IMClient.getInstance().getMessages(sessionId, startStamp, endStamp == 0 ? Long.MAX_VALUE : endStamp, count,
                historyCallback(sessionId, count, callback));
    }

    private IMClient.OperationCallback<List<IMMessage>> historyCallback(final SessionId sessionId, final int count,
            final HistoryController.HistoryMessageCallback callback) {
        // Adapts IMClient's list result to the history callback: null becomes an empty list and a
        // null callback drops the result.
        return new IMClient.OperationCallback<List<IMMessage>>() {
            @Override
            public void onResult(List<IMMessage> result) {
                if (callback == null) {
                    return;
                }
                List<IMMessage> messages = result == null ? new ArrayList<IMMessage>() : result;
                // The flag is true only when count is positive and at least count messages came
                // back: count 30 with 30 gives true, with 12 false, and count 0 is always false.
                callback.onSuccess(sessionId, messages, count > 0 && messages.size() >= count);
            }
        };
    }

    /**
     * The card of the chat (category 1 user, 2 group, 3 pub account) of the default channel.
     */
    public void getVCard(long chatId, short category, Callback<UIInfo> callback) {
        // Uses channel 0.
        getVCard(chatId, category, (short) 0, callback);
    }

    /**
     * The stored message of the uuid, null when there is none.
     */
    public void getMessageByUuid(String msgUuid, IMClient.OperationCallback<IMMessage> callback) {
        // The 0 is passed through to IMClient unchanged; the callback gets the result IMClient
        // finds.
        IMClient.getInstance().getMessage(0, msgUuid, callback);
    }

    /**
     * The read and unread counts of the receipt of the sent message. Receipts are kept by the
     * server, and there is no connection to ask it (as for sending, see IMClient), so the query
     * fails with ERR_NOT_LOGIN.
     */
    public void queryReceiptCount(long msgId, String msgUuid, Callback<Receipt> callback) {
        if (callback != null) {
            // Fails synchronously on the caller's thread, before returning; a null callback means
            // nothing happens.
            callback.onFailure(com.sankuai.xm.base.IMError.ERR_NOT_LOGIN, "no connection to query the receipt");
        }
    }

    /**
     * The receipt of the sent message with the uids of its readers. As for
     * {@link #queryReceiptCount}, there is no connection to ask the server, so the query fails
     * with ERR_NOT_LOGIN.
     */
    public void queryReceipt(long msgId, String msgUuid, Callback<Receipt> callback) {
        if (callback != null) {
            callback.onFailure(com.sankuai.xm.base.IMError.ERR_NOT_LOGIN, "no connection to query the receipt");
        }
    }
}
