package com.sankuai.wme.im;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.im.model.CheckComplainResult;
import com.sankuai.wme.im.model.IMConditionBd;
import com.sankuai.wme.im.model.IMSwitchResponse;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.ui.IMKit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import rx.subjects.BehaviorSubject;

/**
 * Obtained through IMProvider.getIM(), which looks up the implementation by this interface type in
 * AdapterManager.
 */
public interface IIM extends Adapter {

    IMKit getKit();

    void init();

    void openIMPage(Activity activity);

    void refresh();

    void onResume();

    void onPause();

    void reconnect();

    void destroy();

    /**
     * The code is a short here and in querySessions, the same type as the SESSION_CODE constants,
     * while openSession takes an int.
     */
    void queryCount(short code, @NonNull Callback<Integer> callback);

    void querySessions(short code, @NonNull IMClient.OperationCallback<List<Session>> callback);

    void openSession(Context context, String poiId, long uid, String name, @Nullable String session, int code);

    void startSession(Context context, long uid, Bundle extension);

    /**
     * Opens the chat with the customer userId; id is the order view id or the poi id the chat is
     * about, orderId the order when known, and code the entry the chat was opened from.
     */
    void startChat(Activity activity, String userId, long id, String name, @Nullable String orderId, int code);

    void setSizeListener(SizeChangeListener listener);

    void onPushMessage(PushMessage pushMessage);

    /** Plays the IM new-message reminder sound (used when the pushed sound is switched off). */
    void playIMSound();

    /** Speaks the reminder text a push carries. */
    void playIMTTS(PushMessage pushMessage);

    /** Shows the reminder for a customer message left unanswered. */
    void showNoReplyRemind(String message);

    void startSessionWithParams(Context context, Map<String, String> map);

    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    IMHost getHost();

    /**
     * A BehaviorSubject gives each new subscriber the latest unread map at once, then every later
     * update.
     */
    BehaviorSubject<HashMap<String, Integer>> getUnreadSubject();

    void syncMessages();

    /**
     * Backdoor entry "离线消息": has the sessions of every channel reported again, so messages
     * received while offline show up (its own behaviour is not in these sources).
     */
    default void showOfflineMessages() {
        syncMessages();
    }

    short getPlatformCode();

    short getBusinessType();

    void setUserId(String userId);

    long getUserUid();

    void handleComplainCheck(Activity activity, IMConditionBd conditionBd, CheckComplainResult result);

    void handleComplainResult(Activity activity, IMConditionBd conditionBd, CheckComplainResult result);

    void requestSwitch(boolean openIm, ResponseSubscriber<IMSwitchResponse> subscriber, String poiId);

    int getSessionStatus(String accountId, String appId, String chatId, String imSource);

    void release();


    void connect();

    void resume();

    void disconnect();

    void clearUnread();

    Fragment getFragment();

    /**
     * Each name holds its own value, so changing a value means renaming the constant to match.
     */
    short SESSION_CODE_1001 = (short) 1001;
    short SESSION_CODE_1016 = (short) 1016;
    short SESSION_CODE_1025 = (short) 1025;
    short SESSION_CODE_1036 = (short) 1036;
    short SESSION_CODE_1050 = (short) 1050;
    short SESSION_CODE_1059 = (short) 1059;
}
