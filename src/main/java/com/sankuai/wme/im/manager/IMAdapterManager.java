package com.sankuai.wme.im.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.IMHost;
import com.sankuai.wme.im.SizeChangeListener;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.im.entry.MessageFragment;
import com.sankuai.wme.im.flutter.FlutterSessionNavigator;
import com.sankuai.wme.im.listener.SessionListener;
import com.sankuai.wme.im.manager.bean.SessionStatus;
import com.sankuai.wme.im.model.CheckComplainResult;
import com.sankuai.wme.im.model.IMConditionBd;
import com.sankuai.wme.im.model.IMSwitch;
import com.sankuai.wme.im.model.IMSwitchResponse;
import com.sankuai.wme.im.tts.TtsManager;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.utils.SessionOpenUtil;
import com.sankuai.wme.imapi.request.IMSwitchUpdateRequestBuilder;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.ui.IMKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import rx.subjects.BehaviorSubject;

/**
 * The IIM implementation ServiceLoader names for "com.sankuai.wme.im.IIM". Each method hands its
 * work to the IM pieces of this package (IMManager, which listens to IMClient and reminds the
 * received messages, UnreadCountManager, IMBroadcastReceiverManager) and to IMClient / IMKit.
 * <p>
 * ServiceLoader makes a new instance on every lookup (only AdapterManager caches one), so the state
 * lives in static fields and every instance acts on the same listeners.
 */
public class IMAdapterManager implements IIM {

    public static final String TAG = "IMAdapterManager";

    /** Told to the observers, and sent as a local broadcast, when IM messages arrive. */
    public static final String ACTION_IM_NEW_MESSAGE = "com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message";

    /** A session listener on this channel hears every channel. */
    private static final short ALL_CHANNELS = (short) -1;

    private static final IMBroadcastReceiverManager broadcastManager = new IMBroadcastReceiverManager();
    private static final MessageObservable messageObservable = new MessageObservable();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final BehaviorSubject<HashMap<String, Integer>> unreadSubject =
            BehaviorSubject.create(new HashMap<String, Integer>());
    private static volatile SizeChangeListener sizeListener;
    private static boolean initialized;

    /** Hands the unread counts to the size listener: customer chats, then everything else. */
    private static final UnreadCountManager.TotalUnreadListener totalListener = new UnreadCountManager.TotalUnreadListener() {
        @Override
        public void onTotalUnreadChanged(int total) {
            notifySize(total);
        }
    };

    /**
     * Tells the observers (on the main thread, as they redraw order lists) and the local broadcast
     * receivers about the received messages, and refreshes the unread map.
     */
    private static final IMClient.ReceiveMessageListener newMessageListener = new IMClient.ReceiveMessageListener() {
        @Override
        public void onReceived(List<IMMessage> messages, boolean isOffline) {
            publishUnread();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    messageObservable.notifyNewMessage();
                }
            });
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(new Intent(ACTION_IM_NEW_MESSAGE));
        }
    };

    static {
        IMManager.getInstance().addReceiveMessageListener(newMessageListener);
        IMManager.getInstance().addMessageListener(new SessionListener() {
            @Override
            public void onSessionsUpdated(short type, List<Session> sessions) {
                publishUnread();
            }
        });
    }

    public IMAdapterManager() {
    }

    @Override
    public IMKit getKit() {
        return IMKit.getInstance();
    }

    /**
     * Sets up the IM of the main page once: the unread counts, the listeners of the received
     * messages and sessions, and the receivers of the IM broadcasts (call, start session, send).
     */
    @Override
    public void init() {
        synchronized (IMAdapterManager.class) {
            if (initialized) {
                return;
            }
            initialized = true;
        }
        UnreadCountManager.getInstance().setContext(AppEnv.getAppContext());
        UnreadCountManager.getInstance().addTotalListener(totalListener);
        broadcastManager.registerReceiver4();
        resume();
        UnreadCountManager.getInstance().resetAndReload();
        publishUnread();
    }

    /** Opens the IM tab of the main page (page code 102). */
    @Override
    public void openIMPage(Activity activity) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/main").putExtra("extra_page_code", 102).start(activity);
    }

    /** Loads the unread counts again (e.g. after the poi changed) and closes a shown IM reminder. */
    @Override
    public void refresh() {
        IMManager.getInstance().host.refresh();
        UnreadCountManager.getInstance().resetAndReload();
        publishUnread();
    }

    @Override
    public void onResume() {
        UnreadCountManager.getInstance().resetAndReload();
        publishUnread();
    }

    /** Closes the IM message reminder dialog when one is showing. */
    @Override
    public void onPause() {
        IMManager.getInstance().host.refresh();
    }

    @Override
    public void reconnect() {
        IMManager.getInstance().connect2();
    }

    /**
     * Drops what the main page set up: the listeners, the IM broadcast receivers and the unread
     * counts.
     */
    @Override
    public void destroy() {
        synchronized (IMAdapterManager.class) {
            if (!initialized) {
                return;
            }
            initialized = false;
        }
        release();
        broadcastManager.unregisterReceiver3();
        sizeListener = null;
        UnreadCountManager.getInstance().release();
    }

    @Override
    public void queryCount(short code, @NonNull Callback<Integer> callback) {
        IMClient.getInstance().getUnreadByChannel(code, callback);
    }

    @Override
    public void querySessions(short code, @NonNull IMClient.OperationCallback<List<Session>> callback) {
        IMClient.getInstance().getAllSessionByChannel(code, callback);
    }

    /**
     * Callers pass the customer's user id, the order view id, the default input text, the reminder
     * id and the entry code, the arguments of {@link IMUtils2#openChat}.
     */
    @Override
    public void openSession(Context context, String poiId, long uid, String name, @Nullable String session, int code) {
        IMUtils2.openChat(context, poiId, uid, name, session, code);
    }

    /** Opens the group chat uid with the extension as its extra parameters. */
    @Override
    public void startSession(Context context, long uid, Bundle extension) {
        SessionOpenUtil.openGroupSession(context, uid, extension, false);
    }

    /** The chat is opened for the order when orderId is given, else for id. */
    @Override
    public void startChat(Activity activity, String userId, long id, String name, @Nullable String orderId, int code) {
        long viewId = TextUtils.isEmpty(orderId) ? id : Long.parseLong(orderId);
        IMUtils2.openChat(activity, userId, viewId, name, null, code);
    }

    /**
     * The listener gets the unread count of the customer chats and that of the rest (platform
     * messages, BD chats), now and on every change.
     */
    @Override
    public void setSizeListener(SizeChangeListener listener) {
        sizeListener = listener;
        UnreadCountManager.getInstance().addTotalListener(totalListener);
        notifySize(UnreadCountManager.getInstance().getTotalCount());
    }

    /** Marks the customer chat of the push read. */
    @Override
    public void onPushMessage(PushMessage pushMessage) {
        SessionId sessionId = SessionId.obtain(pushMessage.chatId, pushMessage.peerUid, 3, (short) 0, SESSION_CODE_1001);
        IMClient.getInstance().sendPubOpposite(sessionId, System.currentTimeMillis());
        List<SessionId> list = new ArrayList<>();
        list.add(sessionId);
        IMClient.getInstance().readSessionSync(list, null);
    }

    @Override
    public void playIMSound() {
        MessageReceiveHandler.playDefaultSound(IMManager.getInstance().receiveHandler);
    }

    @Override
    public void playIMTTS(PushMessage pushMessage) {
        TtsManager.getInstance().handleRemind(pushMessage);
    }

    @Override
    public void showNoReplyRemind(String message) {
        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(message)) {
            return;
        }
        WmAlertDialog dialog = DialogUtils.createDialog(activity);
        dialog.setMessage(message);
        dialog.setPositiveButtonRes(R.string.dialog_confirm, null);
        dialog.show();
    }

    @Override
    public void startSessionWithParams(Context context, Map<String, String> map) {
        FlutterSessionNavigator.openFlutterPage(context, map);
    }

    @Override
    public void addObserver(Observer observer) {
        messageObservable.addObserver(observer);
    }

    @Override
    public void removeObserver(Observer observer) {
        messageObservable.deleteObserver(observer);
    }

    @Override
    public IMHost getHost() {
        return IMManager.getInstance().host;
    }

    /**
     * The map holds the unread count of each customer chat under the customer's user id and under
     * the order id of its last message.
     */
    @Override
    public BehaviorSubject<HashMap<String, Integer>> getUnreadSubject() {
        return unreadSubject;
    }

    /** Has IMClient report the sessions of every channel again, which refreshes the counts. */
    @Override
    public void syncMessages() {
        IMClient.getInstance().querySession(0, ALL_CHANNELS);
    }

    /** The channel of the customer chats. */
    @Override
    public short getPlatformCode() {
        return SESSION_CODE_1001;
    }

    /** The channel of the BD chats. */
    @Override
    public short getBusinessType() {
        return (short) 1016;
    }

    /** The customer user id the reminder dialogs of the host refer to. */
    @Override
    public void setUserId(String userId) {
        IMManager.getInstance().host.userId = userId;
    }

    @Override
    public long getUserUid() {
        return IMManager.getInstance().uid;
    }

    /** Opens the chat with the BD of the poi. */
    @Override
    public void handleComplainCheck(Activity activity, IMConditionBd conditionBd, CheckComplainResult result) {
        SessionOpenUtil.openBdSession(activity, conditionBd.poiPubId, conditionBd.bdXmId, null, false);
    }

    /** Opens the chat with the operations manager of the poi. */
    @Override
    public void handleComplainResult(Activity activity, IMConditionBd conditionBd, CheckComplainResult result) {
        SessionOpenUtil.openBdSession(activity, conditionBd.poiPubId, conditionBd.omXmId, null, false);
    }

    /** Turns the IM switch of the poi on or off; poiId is the tag of the request. */
    @Override
    public void requestSwitch(boolean openIm, ResponseSubscriber<IMSwitchResponse> subscriber, String poiId) {
        int status = openIm ? IMSwitch.IM_SWITCH_OPEN : IMSwitch.IM_SWITCH_CLOSE;
        WMNetwork.sendRequest(WMNetwork.getService(IMSwitchUpdateRequestBuilder.class).request(String.valueOf(status)), subscriber, poiId);
    }

    /** {@link SessionStatus#OPEN} when IMClient holds a session of the chat, else CLOSE. */
    @Override
    public int getSessionStatus(String accountId, String appId, String chatId, String imSource) {
        final int[] status = {SessionStatus.CLOSE};
        final long id = TextUtils.isEmpty(chatId) ? 0 : Long.parseLong(chatId);
        IMClient.getInstance().getAllSession(new IMClient.OperationCallback<List<Session>>() {
            @Override
            public void onResult(List<Session> sessions) {
                if (sessions == null) {
                    return;
                }
                for (Session session : sessions) {
                    if (session.getSessionId() != null && session.getSessionId().getChatId() == id) {
                        status[0] = SessionStatus.OPEN;
                        return;
                    }
                }
            }
        });
        return status[0];
    }

    /** Stops reminding the received messages and following the sessions. */
    @Override
    public void release() {
        IMManager.getInstance().stopListening();
    }

    @Override
    public void connect() {
        IMManager.getInstance().connect();
    }

    /** Reminds the received messages and follows the sessions (again). */
    @Override
    public void resume() {
        IMManager.getInstance().startListening();
    }

    @Override
    public void disconnect() {
        IMManager.getInstance().getIMClient().disconnect();
    }

    /**
     * Sets every unread count to 0 and logs the IM account off (the logout cleanup logs this call
     * as the IM logoff).
     */
    @Override
    public void clearUnread() {
        UnreadCountManager manager = UnreadCountManager.getInstance();
        manager.updateCount(UnreadCountManager.BUSINESS_ONLINE_CONTACT, 0);
        manager.updateCount(UnreadCountManager.BUSINESS_PLATFORM_MESSAGE, 0);
        manager.updateCount(UnreadCountManager.BUSINESS_BD_CHAT, 0);
        unreadSubject.onNext(new HashMap<String, Integer>());
        IMManager.getInstance().getIMClient().logoff();
    }

    /** The message page (the IM tab of the main page). */
    @Override
    public Fragment getFragment() {
        return MessageFragment.newInstance(0, 0, "");
    }

    private static void notifySize(int total) {
        SizeChangeListener listener = sizeListener;
        if (listener != null) {
            int imCount = UnreadCountManager.getInstance().getOnlineContactCount();
            listener.onSizeChanged(imCount, total - imCount);
        }
    }

    /** Builds the unread map from the customer sessions and hands it to the subscribers. */
    private static void publishUnread() {
        IMClient.getInstance().getAllSessionByChannel(SESSION_CODE_1001, new IMClient.OperationCallback<List<Session>>() {
            @Override
            public void onResult(List<Session> sessions) {
                HashMap<String, Integer> unread = new HashMap<>();
                if (sessions != null) {
                    for (Session session : sessions) {
                        IMMessage message = session.getIMMessage();
                        if (session.getUnRead() <= 0 || message == null || TextUtils.isEmpty(message.getExtension())) {
                            continue;
                        }
                        Extension extension = GsonProvider2.getGson().fromJson(message.getExtension(), Extension.class);
                        if (extension == null) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(extension.user_id)) {
                            unread.put(extension.user_id, session.getUnRead());
                        }
                        if (!TextUtils.isEmpty(extension.order_id)) {
                            unread.put(extension.order_id, session.getUnRead());
                        }
                    }
                }
                unreadSubject.onNext(unread);
            }
        });
    }

    /** java.util.Observable keeps setChanged protected; this lets the manager notify. */
    private static final class MessageObservable extends Observable {
        void notifyNewMessage() {
            setChanged();
            notifyObservers(ACTION_IM_NEW_MESSAGE);
        }
    }
}
