/*
 * Static helpers for the keep-alive module, all reading the logger, config and processor fields of
 * the KeepAliveManager singleton. Logging calls forward to the logger and drop the message when it
 * is null. Settings getters fall back to fixed defaults without a config, and strategy checks
 * return false without a processor. The push checks deduplicate push JSON by its msgUnionID. They
 * keep "id::timestamp" strings in a SharedPreferences string set named by the config and prune
 * entries older than a day on each check. Most methods first give PatchProxy the chance to run a
 * replacement instead of their own body.
 */
package com.sankuai.meituan.keepalive;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.sniffer.SnifferUtil;
import com.sankuai.meituan.keepalive.util.ActivityTracker;
import com.sankuai.meituan.keepalive.util.SettingGuideStore;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveActionLogger;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveLocator;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveLogger;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveSettings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeepAliveUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2515784360868991966L);
    }

    /**
     * Push-type codes: the Shark, IM and business checks pass "2", "3" and "1" into
     * isAlreadyReceived, which logs them and sends them as the first action parameter.
     */
    public static final String PUSH_TYPE_SHARK = "2";
    public static final String PUSH_TYPE_IM = "3";
    public static final String PUSH_TYPE_BUSINESS = "1";
    /**
     * Match the "1" and "0" literals that isAlreadyReceived records for a new and a repeated
     * message id.
     */
    public static final String MESSAGE_STATUS_NEW = "1";
    public static final String MESSAGE_STATUS_EXIST = "0";

    public static final String LOG_TAG = "KeepAliveUtils";

    /**
     * Reads the logger on every call, so messages are dropped until KeepAliveManager has one and
     * are delivered from then on.
     */
    public static void logInfo(String text) {
        KeepAliveLogger logger = KeepAliveManager.getInstance().logger;
        if (logger != null) {
            logger.logInfo(LOG_TAG, text);
        }
    }

    public static void logInfo(String tag, String text) {
        KeepAliveLogger logger = KeepAliveManager.getInstance().logger;
        if (logger != null) {
            logger.logInfo(tag, text);
        }
    }

    /**
     * Uses LOG_TAG as the tag.
     */
    public static void logError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, true, "cf941b51a64b91d12dc10f2d9c1a2cf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, true, "cf941b51a64b91d12dc10f2d9c1a2cf3");
            return;
        }
        logError(LOG_TAG, e);
    }

    public static void logError(String tag, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{tag, e}, null, changeQuickRedirect, true, "43de6f5e4e1a8e589473aab256aac540", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, e}, null, changeQuickRedirect, true, "43de6f5e4e1a8e589473aab256aac540");
            return;
        }
        KeepAliveLogger logger = KeepAliveManager.getInstance().logger;
        if (logger != null) {
            logger.logError(tag, e);
        }
    }

    /**
     * Only a logger that also implements KeepAliveActionLogger records actions. A plain
     * KeepAliveLogger, or no logger at all, makes this a no-op.
     */
    public static void logAction(String tag, String... params) {
        if (PatchProxy.isSupport(new Object[]{tag, params}, null, changeQuickRedirect, true, "81981609a8448abc0cddf5b399a63125", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, params}, null, changeQuickRedirect, true, "81981609a8448abc0cddf5b399a63125");
            return;
        }
        KeepAliveLogger logger = KeepAliveManager.getInstance().logger;
        if (logger != null && logger instanceof KeepAliveActionLogger) {
            ((KeepAliveActionLogger) logger).logAction(tag, params);
        }
    }

    private static boolean isDebugEnvironment() {
        return ActivityTracker.isForegroundTrackable();
    }

    /**
     * Returns true when there is no config, otherwise config.isNotificationEnabled(). recordEvent
     * uses this to choose between logging and rethrowing.
     */
    public static boolean isKeepAliveEnabled() {
        KeepAliveSettings config = KeepAliveManager.getInstance().config;
        return (config == null) ? true : config.isNotificationEnabled();
    }

    /**
     * Returns true when there is no config, otherwise config.isForegroundEnabled().
     */
    public static boolean isAutoStartEnabled() {
        KeepAliveSettings config = KeepAliveManager.getInstance().config;
        return (config == null) ? true : config.isForegroundEnabled();
    }

    /**
     * Without a config, returns a fixed default label; otherwise returns config.getProcessName().
     */
    public static String getAppName() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "1ad1093b022e2823dcdee4223781c442", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "1ad1093b022e2823dcdee4223781c442");
        }
        KeepAliveSettings config = KeepAliveManager.getInstance().config;
        return (config == null) ? "示例店铺" : config.getProcessName();
    }

    /**
     * Without a config, returns a fixed default label; otherwise returns config.getChannelName().
     */
    public static String getAppRunningName() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "8c29b8ec9d910f6ea1d0cef3b8c8b665", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "8c29b8ec9d910f6ea1d0cef3b8c8b665");
        }
        KeepAliveSettings config = KeepAliveManager.getInstance().config;
        return (config == null) ? "示例店铺版运行中" : config.getChannelName();
    }

    /**
     * Returns false when no processor is set, otherwise the processor's isLocationEnabled().
     */
    public static boolean isStrategyEnabled() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "e07d12214629a22ed3df54898219bca6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "e07d12214629a22ed3df54898219bca6");
        }
        KeepAliveLocator keepAliveProcessor = KeepAliveManager.getInstance().processor;
        return keepAliveProcessor != null ? keepAliveProcessor.isLocationEnabled() : false;
    }

    /**
     * Returns false when no processor is set, otherwise the processor's isBackgroundLocate().
     */
    public static boolean isStrategyActive() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "814d736b147daa95b252d9b692270bf7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "814d736b147daa95b252d9b692270bf7");
        }
        KeepAliveLocator keepAliveProcessor = KeepAliveManager.getInstance().processor;
        return keepAliveProcessor != null ? keepAliveProcessor.isBackgroundLocate() : false;
    }

    /**
     * Returns null when no processor is set.
     */
    private static MasterLocator getLocator() {
        KeepAliveLocator keepAliveProcessor = KeepAliveManager.getInstance().processor;
        return keepAliveProcessor == null ? null : keepAliveProcessor.getLocator();
    }

    /**
     * Nothing happens without a logger. The polling time is recorded only if recordEvent returns
     * normally. If recordEvent throws, the exception is logged when keep-alive is enabled and
     * rethrown to the caller when it is disabled.
     */
    public static void recordEvent(int type, long timestamp) {
        KeepAliveLogger logger = KeepAliveManager.getInstance().logger;
        if (logger != null) {
            try {
                logger.recordEvent(type, timestamp);
                SettingGuideStore.recordPollingTime();
            } catch (Exception e) {
                if (isKeepAliveEnabled()) {
                    logError(e);
                } else {
                    // Compiles because e is effectively final, so Java rethrows it with only the
                    // unchecked types the try block can throw.
                    throw e;
                }
            }
        }
    }

    // msg_list 存放当前消息id的所有数据msgUnionId::timestamp
    public static final String KEY_MSG_LIST = "msg_list";

    /**
     * Dereferences the config directly, so a config must exist; isAlreadyReceived checks this
     * before calling. Returns a fresh empty set when the key is absent, otherwise the stored set
     * itself, which callers copy before editing.
     */
    @NonNull
    private static Set<String> getMessageIds(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "ed3785f99aac22e93144c03191594be1", 4611686018427387904L)) {
            return (Set<String>) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ed3785f99aac22e93144c03191594be1");
        }
        SharedPreferences preferences = context.getSharedPreferences(KeepAliveManager.getInstance().config.getMessageListName(), Context.MODE_PRIVATE);
        Set<String> set = preferences.getStringSet(KEY_MSG_LIST, null);
        if (set == null) {
            set = new HashSet<>();
        }
        return set;
    }

    /**
     * Matches by prefix on id plus "::". For example, id "42" matches "42::1700" but not
     * "420::1700", because the separator is part of the prefix.
     */
    private static boolean containsMessageId(@NonNull Set<String> messageIds, String msgUnionId) {
        if (PatchProxy.isSupport(new Object[]{messageIds, msgUnionId}, null, changeQuickRedirect, true, "b13f748155284d57ed70cc833ffadf12", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{messageIds, msgUnionId}, null, changeQuickRedirect, true, "b13f748155284d57ed70cc833ffadf12");
        }
        for (String messageId : messageIds) {
            if (messageId.startsWith(msgUnionId + "::")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes entries whose timestamp is older than now minus expiredDuration, and reports whether
     * anything was removed. For example, with now = 86,401,000 and a duration of 86,400,000, the
     * cutoff is 1,000: "a::999" is dropped, while "a::1000" is kept because the comparison is
     * strict.
     */
    private static boolean removeExpiredMessageIds(@NonNull Set<String> messageIds, long expiredDuration) {
        if (PatchProxy.isSupport(new Object[]{messageIds, new Long(expiredDuration)}, null, changeQuickRedirect, true, "0af27b148cad4532e1d3b5015c66b9b6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{messageIds, new Long(expiredDuration)}, null, changeQuickRedirect, true, "0af27b148cad4532e1d3b5015c66b9b6");
        }
        boolean changed = false;
        long current = System.currentTimeMillis();
        long curExpiredTime = current - expiredDuration;
        Iterator<String> iterator = messageIds.iterator();
        while (iterator.hasNext()) {
            try {
                // An entry without "::" or with a non-numeric timestamp throws inside the try and
                // is kept unchanged.
                String[] splits = iterator.next().split("::");
                if (Long.parseLong(splits[1]) < curExpiredTime) {
                    iterator.remove();
                    changed = true;
                }
            } catch (Exception ignored) {

            }
        }
        return changed;
    }

    /**
     * Returns true only when the message id was already seen. Static synchronized methods share
     * the class lock with the other checks and isAlreadyReceived, so the read-modify-write of the
     * stored set is serialized within the process.
     */
    public static synchronized boolean checkSharkPushReceived(Context context, String pushData) {
        if (PatchProxy.isSupport(new Object[]{context, pushData}, null, changeQuickRedirect, true, "e37887b516f1a0d903d17eea1dbfce16", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, pushData}, null, changeQuickRedirect, true, "e37887b516f1a0d903d17eea1dbfce16");
        }
        logInfo("push_received", "Push from Shark." + "pushData");
        return isAlreadyReceived(context, pushData, PUSH_TYPE_SHARK);
    }

    /**
     * Same duplicate check as the Shark variant, tagged as an IM push.
     */
    public static synchronized boolean checkImPushReceived(Context context, String pushData) {
        if (PatchProxy.isSupport(new Object[]{context, pushData}, null, changeQuickRedirect, true, "30cacf4efa8c4001925ea15aad530dc0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, pushData}, null, changeQuickRedirect, true, "30cacf4efa8c4001925ea15aad530dc0");
        }
        logInfo("push_received", "Push from IM." + "pushData" + ": " + pushData);
        return isAlreadyReceived(context, pushData, PUSH_TYPE_IM);
    }

    /**
     * Same duplicate check, tagged as a business push.
     */
    public static synchronized boolean checkBusinessPushReceived(Context context, String pushData) {
        if (PatchProxy.isSupport(new Object[]{context, pushData}, null, changeQuickRedirect, true, "dba2c87a38310674b64c524cf4c7b2a1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, pushData}, null, changeQuickRedirect, true, "dba2c87a38310674b64c524cf4c7b2a1");
        }
        logInfo("push_received", "Push from Business." + "pushData" + ": " + pushData);
        return isAlreadyReceived(context, pushData, PUSH_TYPE_BUSINESS);
    }

    // 按 msgUnionID 去重：记录新消息 id，并清理超过一天的记录
    private static synchronized boolean isAlreadyReceived(Context context, String pushData, @PushType String pushType) {
        if (PatchProxy.isSupport(new Object[]{context, pushData, pushType}, null, changeQuickRedirect, true, "74f84879769dcf49eae966fa3b91b624", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, pushData, pushType}, null, changeQuickRedirect, true, "74f84879769dcf49eae966fa3b91b624");
        }
        // A missing config, push data or context makes the push count as new (false), and nothing
        // is stored.
        KeepAliveSettings keepAliveConfig = KeepAliveManager.getInstance().config;
        if (keepAliveConfig == null) {
            logInfo(LOG_TAG, "isAlreadyReceived keepAliveConfig is null");
            return false;
        }
        if (pushData == null || context == null) {
            logInfo(LOG_TAG, "isAlreadyReceived pushData or context is null");
            return false;
        }
        try {
            // Invalid JSON throws JSONException, which leads to the catch below: it reports the
            // error and returns false.
            JSONObject jsonObject = new JSONObject(pushData);
            // 用于去重的业务Id
            String msgUnionId = jsonObject.optString("msgUnionID");
            // optString returns an empty string when the key is missing, so a push without
            // msgUnionID also counts as new and is not stored.
            if (TextUtils.isEmpty(msgUnionId)) {
                logInfo(LOG_TAG, "isAlreadyReceived msgUnionID isEmpty");
                return false;
            }
            boolean result = false;
            boolean needUpdate = false;
            String name = keepAliveConfig.getMessageListName();
            SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            // Edits a copy, because SharedPreferences does not allow callers to modify the set
            // returned by getStringSet.
            Set<String> messageIds = new HashSet<>(getMessageIds(context));
            // 新消息
            if (!containsMessageId(messageIds, msgUnionId)) {
                // Stamps the id with the current time. The pruning below keeps this new entry,
                // since its timestamp is now.
                messageIds.add(msgUnionId + "::" + System.currentTimeMillis());
                logInfo("push_received", "Push from : " + pushType + " message is new ,msgUnionID is  " + msgUnionId);
                logAction("action_push_message", pushType, msgUnionId, "1");
                result = false;
                needUpdate = true;
            } else {
                //获到重复的消息Id了
                logAction("action_push_message", pushType, msgUnionId, "0");
                logInfo("push_received", "Push from : " + pushType + " message is exist ,msgUnionID is  " + msgUnionId);
                result = true;
            }
            // 24 * 60 minutes is 86,400,000 ms, one day. The set is written back only when an
            // entry expired or a new id was added; apply updates memory at once and writes to disk
            // asynchronously.
            if (removeExpiredMessageIds(messageIds, TimeUnit.MINUTES.toMillis(24 * 60)) || needUpdate) {
                preferences.edit().putStringSet(KEY_MSG_LIST, messageIds).apply();
            }
            logInfo(LOG_TAG, "isAlreadyReceived exist:" + result + " msgUnionID:" + msgUnionId);
            return result;
        } catch (JSONException e) {
            // Reports the parse failure to SnifferUtil, in addition to logging it as an error.
            SnifferUtil.logSmellDetail("keepalive", "remove_expired_msg_id",
                    "remove_expired_msg_jsonexception", e.getMessage());
            logError(LOG_TAG, e);
            return false;
        }
    }

    /**
     * Returns null if decoding throws, for example when data is null.
     */
    public static String decodeUtf8(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "4707e8a607cc776121471b229104fea1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "4707e8a607cc776121471b229104fea1");
        }
        try {
            return new String(data, "utf-8");
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Source-only marker on the pushType parameter. It has no members and no runtime effect, and
     * does not restrict which strings are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushType {

    }

}
