/*
 * Routes a string map sent from a Flutter page to one of seven session openers, chosen by the
 * numeric "type" entry, and then logs a click event for the session it opened. Each handler reads
 * its ids from that same map through small parsers. The parsers turn missing or empty text into 0,
 * or -1 for the source. After opening, each handler calls reportSessionOpen with its type constant
 * and a session key.
 */
package com.sankuai.wme.im.flutter;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.wme.im.utils.MonitorKeys;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.utils.SessionOpenUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 跳转到对应的会话
 */
public final class FlutterSessionNavigator {


    public static final int TYPE_CHAT_SESSION = 1;//根据条件打开会话
    public static final int TYPE_SESSION_ID = 2;//根据会话id打开会话
    public static final int TYPE_PEER_CHAT = 3;//骑手、用户、用户红名聊天
    public static final int TYPE_USER_CHAT = 4;//匿名用户聊天
    public static final int TYPE_FIRST_IN = 5;//入驻会话或拒单会话
    public static final int TYPE_PAYMENT = 6;//学校、批次、菜单变更会话
    public static final int TYPE_GROUP_CHAT = 7;//大宝会话

    public static void openFlutterPage(Context context, Map<String, String> params) {
        // A null or non-numeric "type" makes Integer.parseInt throw NumberFormatException. Any
        // number outside 1 to 7 falls to default, so nothing is opened or reported.
        int type = Integer.parseInt(params.get("type"));
        switch (type) {
            case TYPE_CHAT_SESSION:
                openChatSession(context, params);
                break;
            case TYPE_SESSION_ID:
                openSessionById(context, params);
                break;
            case TYPE_PEER_CHAT:
                openPeerChat(context, params);
                break;
            case TYPE_USER_CHAT:
                openUserChat(context, params);
                break;
            case TYPE_FIRST_IN:
                openFirstIn(context, params);
                break;
            case TYPE_PAYMENT:
                openPayment(context, params);
                break;
            case TYPE_GROUP_CHAT:
                openGroupChat(context, params);
                break;
            default:
                break;
        }
    }

    /**
     * 根据用户ID、骑手ID、会话ID打开某个会话
     */
    private static void openChatSession(Context context, Map<String, String> params) {
        // Copies every entry, "type" included, into the bundle as a string, so the condition-based
        // opener receives all caller parameters as extras.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        SessionOpenUtil.openSessionByCondition(context, getUserId(params), getChatId(params),
                getPeerDxId(params), bundle, false);
        // The tracked key here is a daily key built from the user id, not the chat id. When userId
        // is missing, the input becomes "0", as in buildDailyKey("0").
        reportSessionOpen(context, TYPE_CHAT_SESSION, MonitorKeys.buildDailyKey(getUserId(params) + ""),
                getSessionSource(params));
    }

    /**
     * 根据会话Id打开会话
     */
    private static void openSessionById(Context context, Map<String, String> params) {
        // A missing chatId reaches the opener and the report as 0, so a call is still made with id
        // 0.
        SessionOpenUtil.openGroupSession(context, getChatId(params), null, false);
        reportSessionOpen(context, TYPE_SESSION_ID, getChatId(params) + "", getSessionSource(params));
    }

    /**
     * 用户和骑手聊天
     */
    private static void openPeerChat(Context context, Map<String, String> params) {
        SessionOpenUtil.openBdSession(context, getChatId(params), getPeerDxId(params), null, false);
        reportSessionOpen(context, TYPE_PEER_CHAT, getChatId(params) + "", getSessionSource(params));
    }

    /**
     * 和匿名用户聊天
     */
    private static void openUserChat(Context context, Map<String, String> params) {
        SessionOpenUtil.openAnonymousSession(context, getChatId(params), null, false);
        reportSessionOpen(context, TYPE_USER_CHAT, getChatId(params) + "", getSessionSource(params));
    }

    /**
     * isFirstIn  true: 入驻会话   false:入驻会话之外的其他会话
     */
    private static void openFirstIn(Context context, Map<String, String> params) {
        String isFirstIn = params.get("isFirstIn");
        Bundle bundle = new Bundle();
        // Only the text "true" in any letter case sets the flag. For example, "TRUE" sets it,
        // while "yes" or an empty value leaves the bundle empty. The null and empty check runs
        // first, so toLowerCase is never called on null.
        if (!TextHighlightUtils.isEmptyOrNullText(isFirstIn) && isFirstIn.toLowerCase().equals("true")) {
            bundle.putBoolean("isFirstIn", true);
        }
        SessionOpenUtil.openFansGroupSession(context, getChatId(params),
                bundle, false);
        reportSessionOpen(context, TYPE_FIRST_IN, getChatId(params) + "", getSessionSource(params));
    }

    /**
     * payment true:学校、批次、菜单变更的会话
     */
    private static void openPayment(Context context, Map<String, String> params) {
        String payment = params.get("payment");
        Bundle bundle = new Bundle();
        // Same rule as openFirstIn: "payment" is put only for a case-insensitive "true". Otherwise
        // the bundle goes out empty.
        if (!TextHighlightUtils.isEmptyOrNullText(payment) && payment.toLowerCase().equals("true")) {
            bundle.putBoolean("payment", true);
        }
        SessionOpenUtil.openFoodSafetySession(context, getChatId(params), bundle, false);
        reportSessionOpen(context, TYPE_PAYMENT, getChatId(params) + "", getSessionSource(params));
    }

    /**
     * 打开大宝群聊对应的IM群聊。
     */
    private static void openGroupChat(Context context, Map<String, String> params) {
        SessionOpenUtil.openBdGroupSession(context, getChatId(params), null, false);
        reportSessionOpen(context, TYPE_GROUP_CHAT, getChatId(params) + "", getSessionSource(params));
    }

    /**
     * 获取会话ID
     */
    private static long getChatId(Map<String, String> params) {
        // Missing or empty text gives 0. Non-numeric text such as "abc" makes Long.parseLong throw
        // NumberFormatException, which propagates out of openFlutterPage.
        if (!TextHighlightUtils.isEmptyOrNullText(params.get("chatId"))) {
            return Long.parseLong(params.get("chatId"));
        } else {
            return 0;
        }
    }

    /**
     * 获取对话方的ID
     */
    private static long getPeerDxId(Map<String, String> params) {
        // Same rules as getChatId: 0 when absent or empty, and an exception on non-numeric text.
        if (!TextHighlightUtils.isEmptyOrNullText(params.get("peerDxId"))) {
            return Long.parseLong(params.get("peerDxId"));
        } else {
            return 0;
        }
    }

    /**
     * 获取用户ID
     */
    private static long getUserId(Map<String, String> params) {
        // Same rules as getChatId. The result feeds both the opener and the daily key in
        // openChatSession.
        if (!TextHighlightUtils.isEmptyOrNullText(params.get("userId"))) {
            return Long.parseLong(params.get("userId"));
        } else {
            return 0;
        }
    }

    /**
     * Uses -1 rather than 0 when sessionSource is absent or empty, and that -1 is what the tracked
     * event records as open_session_source.
     */
    private static int getSessionSource(Map<String, String> params) {
        if (!TextHighlightUtils.isEmptyOrNullText(params.get("sessionSource"))) {
            return Integer.parseInt(params.get("sessionSource"));
        } else {
            return -1;
        }
    }

    /**
     * @param type         会话类型
     */
    private static void reportSessionOpen(Context context, int type, String sessionKey, int sessionFrom) {
        // Builds the event payload under three fixed keys. session_type holds the type constant,
        // for example 7 for a group chat, and session_id holds the string key passed in.
        Map<String, Object> params = new HashMap<>();
        params.put("session_type", type);
        params.put("session_id", sessionKey);
        params.put("open_session_source", sessionFrom);
        OceanEventTracker.trackClickWithParams(context, params);
    }
}
