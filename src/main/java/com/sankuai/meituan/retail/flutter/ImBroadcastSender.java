/*
 * Sends IM events to the Flutter side as in-process local broadcasts, using one action string per
 * kind of event. Three senders post a bare Intent with no extras. The chat-list sender wraps each
 * Session in an IMFlutterMessage, turns it into JSON with Gson, and attaches the strings as a
 * "data" extra. Chat-list broadcasts are sent only after registerImListener installs a
 * RetailIMManager session callback that calls sendChatListChangeBroadcast. Receivers must register
 * with LocalBroadcastManager for the matching action.
 */
package com.sankuai.meituan.retail.flutter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.xm.im.session.entry.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 用于向flutter侧回传im数据
 * flutter侧需要的消息数据有以下4种
 * 1. im消息变化 （注册监听器）数据为{@link IMFlutterMessage}序列化成json后的列表
 * 2. 平台切换
 * 3. 群状态变化
 * 4. 机器人过期倒计时变化
 * 以上4个时机主动发送数据
 * </pre>
 */
public final class ImBroadcastSender {

    //im消息变化
    public static final String ACTION_CHAT_LIST_CHANGE = "com.meituan.retail.mtf.im.home.chatlist.change";
    //平台切换
    public static final String ACTION_PLATFORM_CHANGE = "com.meituan.retail.mtf.im.home.platform.change";
    //群状态变化
    public static final String ACTION_GROUP_STATUS_CHANGE = "retail.im.groupstatusdidchange";
    /**
     * Hook checked by PatchProxy before each method body runs; when it reports a replacement, the
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //機器人過期倒計時變化
    public static final String ACTION_COUNTDOWN_CHANGE = "com.meituan.retail.mtf.im.home.countdown.change";

    static {
        Paladin.record(2846742571520607855L);
    }

    public static void registerImListener() {
        // Assigns the field instead of adding a callback, so it replaces any callback already set
        // there. dataType is ignored, and every session change is forwarded.
        RetailIMManager.getInstance().sessionChangeListener = new RetailIMManager.OnSessionChangeListener() {
            @Override
            public final void onSessionChange(short dataType, List<Session> infos) {
                sendChatListChangeBroadcast(infos);
            }
        };
    }

    //群状态变化
    public static void sendGroupStatusChangeBroadcast() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "348429f2ded6a82253587f32cf5daa31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "348429f2ded6a82253587f32cf5daa31");
            return;
        }
        Intent intent = new Intent(ACTION_GROUP_STATUS_CHANGE);
        // LocalBroadcastManager delivers only to receivers registered within this process. Passing
        // the application context each time keeps the sender on one manager instance.
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }

    //平台切换
    public static void sendPlatformChangeBroadcast() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "deb7de152aefe50d5c663e0f59e70d17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "deb7de152aefe50d5c663e0f59e70d17");
            return;
        }
        Intent intent = new Intent(ACTION_PLATFORM_CHANGE);
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }

    //機器人倒計時發生變化
    public static void sendCountdownChangeBroadcast() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fab635635c0776ff393088cce5c24293", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fab635635c0776ff393088cce5c24293");
            return;
        }
        Intent intent = new Intent(ACTION_COUNTDOWN_CHANGE);
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }

    //消息列表數據變化,需要registerImListener支持
    public static void sendChatListChangeBroadcast(List<Session> infos) {
        if (PatchProxy.isSupport(new Object[]{infos}, null, changeQuickRedirect, true, "40b74c11c22acdad92f74fb755955847", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{infos}, null, changeQuickRedirect, true, "40b74c11c22acdad92f74fb755955847");
            return;
        }
        Intent intent = new Intent(ACTION_CHAT_LIST_CHANGE);
        // A null or empty session list gives an empty list, so the broadcast still goes out with
        // an empty "data" extra.
        List<String> imStr = toJsonMessages(infos);
        // putStringArrayListExtra takes an ArrayList, hence the copy.
        intent.putStringArrayListExtra("data", new ArrayList<>(imStr));
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }

    //將消息列表數據轉爲json
    private static List<String> toJsonMessages(List<Session> ctxList) {
        List<String> imList = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(ctxList)) {
            for (Session session : ctxList) {
                // Each Session is wrapped before serializing, so the JSON has IMFlutterMessage's
                // fields. The output keeps the input order.
                IMFlutterMessage m = new IMFlutterMessage(session);
                imList.add(GsonProvider2.getGson().toJson(m));
            }
        }
        return imList;
    }

    private static void attachImListener() {
        // Installs the same forwarding callback as registerImListener, replacing whatever callback
        // is currently set.
        RetailIMManager.getInstance().sessionChangeListener = new RetailIMManager.OnSessionChangeListener() {
            @Override
            public final void onSessionChange(short dataType, List<Session> infos) {
                sendChatListChangeBroadcast(infos);
            }
        };
    }
}
