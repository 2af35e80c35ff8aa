package com.sankuai.meituan.retail.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.im.content.MsgContentFactory;
import com.sankuai.meituan.retail.im.domain.model.RetailIMQuickReplyModel;
import com.sankuai.meituan.retail.session.center.GeneralMsgTypes;
import com.sankuai.meituan.retail.session.center.ImSettingsStore;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.controller.group.GroupConst;
import com.sankuai.xm.imui.session.entity.UIMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers over retail IM messages: who sent them, @ mentions, the keys kept in the
 * message extension JSON and the type/summary carried by general (custom) messages.
 */
public final class MsgUtils {

    private static final String TAG = "MsgUtils";
    private static final String QUICK_REPLY_SP = "retail_im_quick_reply";
    private static final String QUICK_REPLY_LIST_KEY = "local_quick_replies";

    private MsgUtils() {
    }

    // ---------------------------------------------------------------- extension

    private static JSONObject parseExtension(IMMessage message) {
        if (message == null || TextUtils.isEmpty(message.getExtension())) {
            return new JSONObject();
        }
        try {
            return new JSONObject(message.getExtension());
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            return new JSONObject();
        }
    }

    private static JSONObject parseData(GeneralMessage message) {
        if (message == null || message.getData() == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(message.getData(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            return new JSONObject();
        }
    }

    /**
     * Writes key=value into the message extension, keeping the other keys.
     */
    public static void updateExtension(IMMessage message, String key, int value) {
        if (message == null || TextUtils.isEmpty(key)) {
            return;
        }
        JSONObject extension = parseExtension(message);
        try {
            extension.put(key, value);
            message.setExtension(extension.toString());
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }

    public static int getExtensionValue(IMMessage message, String key, int defaultValue) {
        return parseExtension(message).optInt(key, defaultValue);
    }

    /**
     * The extension without its countdown_timestamp key, so a copy does not restart the countdown.
     */
    public static String getExtensionWithoutCountdown(IMMessage message) {
        JSONObject extension = parseExtension(message);
        extension.remove("countdown_timestamp");
        return extension.toString();
    }

    public static long getUserId(IMMessage message) {
        String userId = parseExtension(message).optString("user_id", "");
        try {
            return TextUtils.isEmpty(userId) ? 0L : Long.parseLong(userId);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static String getChatSceneCode(IMMessage message) {
        return parseExtension(message).optString(RetailIMConstants.CHAT_SCENE_CODE, "");
    }

    public static String getAvatar(IMMessage message) {
        return parseExtension(message).optString("c_avatar_url", "");
    }

    public static String getSource(IMMessage message) {
        return parseExtension(message).optString("msg_source", "");
    }

    /**
     * The chat scene code carried in the extension of an offline push body.
     */
    public static String getDigest(PushMessage message) {
        if (message == null || TextUtils.isEmpty(message.body)) {
            return "";
        }
        try {
            JSONObject extension = new JSONObject(message.body).optJSONObject("extension");
            return extension == null ? "" : extension.optString(RetailIMConstants.CHAT_SCENE_CODE, "");
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            return "";
        }
    }

    private static void appendExtension(IMMessage message, Map<String, Object> values) {
        if (message != null && !values.isEmpty()) {
            message.appendExtension(values);
        }
    }

    public static void appendClientInfo(IMMessage message) {
        Map<String, Object> map = new HashMap<>();
        map.put("client_type", "android");
        map.put("os_version", Build.VERSION.RELEASE);
        appendExtension(message, map);
    }

    public static void appendPoiInfo(IMMessage message) {
        Map<String, Object> map = new HashMap<>();
        String wmPoiId = RestaurantManager.getWmPoiId();
        if (!TextUtils.isEmpty(wmPoiId)) {
            map.put("poi_id", wmPoiId);
        }
        PoiInfo poiInfo = RestaurantManager.getCurrentPoiInfo();
        if (poiInfo != null && !TextUtils.isEmpty(poiInfo.poiName)) {
            map.put("poi_name", poiInfo.poiName);
        }
        appendExtension(message, map);
    }

    public static void appendFingerprint(IMMessage message) {
        Map<String, Object> map = new HashMap<>();
        map.put("fingerprint", Build.FINGERPRINT);
        appendExtension(message, map);
    }

    // ---------------------------------------------------------------- sender

    public static boolean isSelfSent(IMMessage message) {
        if (message == null) {
            return false;
        }
        long uid = IMClient.getInstance().getUid();
        return uid != 0 && message.getFromUid() == uid;
    }

    public static boolean isSelfMessage(UIMessage message) {
        return message != null && isSelfSent(message.getRawMsg());
    }

    /**
     * Same as isSelfSent.
     */
    public static boolean m(IMMessage message) {
        return isSelfSent(message);
    }

    // ---------------------------------------------------------------- @ mentions

    public static boolean isAtMessage(IMMessage message) {
        return ImMessageUtils.hasAtMention(message);
    }

    public static boolean isAtMe(IMMessage message) {
        return (IMKitMessageUtils.getAtMeType(message) & GroupConst.AtType.AT_ME) != 0;
    }

    public static boolean isAtAll(IMMessage message) {
        return (IMKitMessageUtils.getAtMeType(message) & GroupConst.AtType.AT_ALL) != 0;
    }

    public static boolean isAtMeOrAll(IMMessage message) {
        return IMKitMessageUtils.isAtMeMsg(message);
    }

    /**
     * True when the current user is reminded, by name or through @all.
     */
    public static boolean isAtMeMessage(IMMessage message) {
        return isAtMeOrAll(message);
    }

    public static boolean isAtAllMessage(IMMessage message) {
        return isAtAll(message);
    }

    // ---------------------------------------------------------------- kinds

    public static boolean isSubTypeOne(IMMessage message) {
        return ImMessageUtils.isSubType1Message(message);
    }

    /**
     * Complaint messages are the ones marked subType 1.
     */
    public static boolean isComplaintMessage(IMMessage message) {
        return isSubTypeOne(message);
    }

    public static boolean isEventMessage(IMMessage message) {
        return message instanceof EventMessage;
    }

    /**
     * A text sent as auto reply (extension msgType 2).
     */
    public static boolean isSmartReplyText(IMMessage message) {
        return message instanceof TextMessage && parseExtension(message).optInt("msgType", 0) == 2;
    }

    public static boolean isGeneralMessage(IMMessage message) {
        return message instanceof GeneralMessage;
    }

    public static boolean isSystemMessage(IMMessage message) {
        return message instanceof EventMessage;
    }

    public static boolean isCustomMessage(IMMessage message) {
        return message instanceof GeneralMessage;
    }

    /**
     * Custom messages of a merchant-sent (display) type.
     */
    public static boolean isCardMessage(IMMessage message) {
        return message instanceof GeneralMessage && isDisplayType((GeneralMessage) message);
    }

    public static boolean isHiddenCustomMessage(IMMessage message) {
        return isCustomMessage(message) && parseExtension(message).optBoolean("hide_notification", false);
    }

    /** Same as isSystemMessage. */
    public static boolean q(IMMessage message) {
        return isSystemMessage(message);
    }

    /** Same as isCardMessage. */
    public static boolean r(IMMessage message) {
        return isCardMessage(message);
    }

    /** Same as isCustomMessage. */
    public static boolean e(IMMessage message) {
        return isCustomMessage(message);
    }

    /** Same as isHiddenCustomMessage. */
    public static boolean f(IMMessage message) {
        return isHiddenCustomMessage(message);
    }

    /**
     * 0 for a message that must not raise the unread badge (hide_notification), else 1.
     */
    public static int getBadgeCount(IMMessage message) {
        if (message == null) {
            return 0;
        }
        return parseExtension(message).optBoolean("hide_notification", false) ? 0 : 1;
    }

    /** Same as getBadgeCount. */
    public static int i(IMMessage message) {
        return getBadgeCount(message);
    }

    /**
     * Group (1027) and fans group (1029) channels.
     */
    public static boolean isSpecialMsgCode(short channel) {
        return channel == 1027 || channel == 1029;
    }

    /**
     * Sessions of the platform (BD) channel 1016.
     */
    public static boolean isPlatformChannel(IMSessionUIModel session) {
        return session != null && session.getBaseInfo() != null && session.getBaseInfo().getChannel() == 1016;
    }

    // ---------------------------------------------------------------- general messages

    /**
     * The "type" of the general message's data JSON, else the message's own type.
     */
    public static int getType(GeneralMessage message) {
        if (message == null) {
            return 0;
        }
        return parseData(message).optInt("type", message.getType());
    }

    public static boolean isType106(IMMessage message) {
        return message instanceof GeneralMessage && getType((GeneralMessage) message) == 106;
    }

    /**
     * True when the type (and subType) is one of the merchant-sent general types from the settings.
     */
    public static boolean isDisplayType(GeneralMessage message) {
        if (message == null || ImSettingsStore.generalMsgTypes == null) {
            return false;
        }
        int type = getType(message);
        int subType = parseData(message).optInt("subType", parseExtension(message).optInt("subType", 0));
        for (GeneralMsgTypes types : ImSettingsStore.generalMsgTypes) {
            if (types != null && types.isTypeAndSubTypeEqual(type, subType)) {
                return true;
            }
        }
        return false;
    }

    public static String getSummary(GeneralMessage message) {
        return message == null || message.getSummary() == null ? "" : message.getSummary();
    }

    /**
     * The message summary, or the "summary" of its data when the message has none.
     */
    public static String getSummary2(GeneralMessage message) {
        String summary = getSummary(message);
        if (!TextUtils.isEmpty(summary)) {
            return summary;
        }
        JSONObject data = parseData(message);
        JSONObject inner = data.optJSONObject("data");
        summary = data.optString("summary", "");
        if (TextUtils.isEmpty(summary) && inner != null) {
            summary = inner.optString("summary", "");
        }
        return summary;
    }

    public static String getGeneralSummary(GeneralMessage message) {
        return getSummary2(message);
    }

    public static String getGeneralMessageSummary(GeneralMessage message) {
        return getSummary2(message);
    }

    public static String getMessageDigest(IMMessage message, Context context) {
        if (message == null) {
            return "";
        }
        return String.valueOf(MsgContentFactory.buildDisplayText(context, message));
    }

    // ---------------------------------------------------------------- names

    public static String maskName(String name) {
        return IMUtils2.maskName(name);
    }

    public static String buildNickName(String phoneTail, String name) {
        return IMUtils2.buildRoleName(phoneTail, name);
    }

    public static String getCurrentNickName() {
        PoiInfo poiInfo = RestaurantManager.getCurrentPoiInfo();
        return poiInfo == null || poiInfo.poiName == null ? "" : poiInfo.poiName;
    }

    /**
     * Last four digits of the recipient phone, "" when there are fewer.
     */
    public static String getRecipientPhoneTail(Order order) {
        if (order == null || TextUtils.isEmpty(order.customer_phone)) {
            return "";
        }
        String digits = order.customer_phone.replaceAll("[^0-9]", "");
        return digits.length() < 4 ? "" : digits.substring(digits.length() - 4);
    }

    public static String getCustomerMaskedName(Order order, String defaultName) {
        if (order == null || TextUtils.isEmpty(order.customer_name)) {
            return defaultName;
        }
        return maskName(order.customer_name);
    }

    public static int toMsgType(String fileName) {
        return FileTypeIcons.getFileIconRes(fileName);
    }

    /**
     * The merchant's locally saved quick replies, kept as a JSON string array.
     */
    public static List<RetailIMQuickReplyModel> getQuickReplies(Context context) {
        List<RetailIMQuickReplyModel> replies = new ArrayList<>();
        if (context == null) {
            return replies;
        }
        SharedPreferences sp = context.getSharedPreferences(QUICK_REPLY_SP, Context.MODE_PRIVATE);
        String json = sp.getString(QUICK_REPLY_LIST_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return replies;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int index = 0; index < array.length(); index++) {
                String content = array.optString(index, "");
                if (!TextUtils.isEmpty(content)) {
                    replies.add(new RetailIMQuickReplyModel(content));
                }
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
        return replies;
    }
}
