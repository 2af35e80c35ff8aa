/*
 * Decides whether a JSON rollout policy admits the current user and device, and holds a few small
 * string, time and debug helpers. isAllowed walks the policy in a fixed order: the enabled flag,
 * then the "ab" block's user blacklist and whitelist, then four device lists, then the business
 * version blacklist, then ranges on the user id's last two digits. The first rule that matches
 * decides the result. User data comes from the config delegate held by the MTBizPayManager
 * singleton, and device data comes from android.os.Build.
 */
package com.meituan.android.bizpaysdk.utils;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.paladin.Paladin;

import java.util.Collection;

public final class BizPayGrayUtils {

    static {
        Paladin.record(1856693723212234501L);
    }

    /**
     * 测试模式，调试断点工具。
     *
     * @return true: 测试模式   false: 正式模式
     */
    public static boolean isDebugMode() {
        MTBizPayConfigDelegate delegate = MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate();
        // With no delegate registered, this reports release mode.
        return delegate != null && delegate.isDebug();
    }

    /**
     * A null object gives an empty string; otherwise the simple class name is followed directly by
     * the hash code.
     */
    private static String describeObject(Object obj) {
        if (obj == null) return "";
        return obj.getClass().getSimpleName() + obj.hashCode();
    }

    /**
     * 获取 Android 系统版本。
     */
    private static String getOsVersion() {
        return String.valueOf(Build.VERSION.RELEASE);
    }

    /**
     * 获取系统 SDK 版本号。
     */
    private static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * 获取设备型号。
     */
    private static String getDeviceModel() {
        return String.valueOf(Build.MODEL);
    }

    /**
     * 获取设备品牌。
     */
    private static String getBrand() {
        return String.valueOf(Build.BRAND);
    }

    /**
     * A zero start time means no start was recorded, so the result is 0 rather than the whole
     * current epoch time.
     */
    public static long elapsedMillis(long startTimeMillis) {
        if (startTimeMillis == 0) {
            return 0L;
        }
        return System.currentTimeMillis() - startTimeMillis;
    }

    /**
     * 判断两个字符串列表的内容是否一致，不保证顺序。
     */
    private static boolean containsAll(String[] localArray, String[] requestArray) {
        if (localArray == null && requestArray == null) {
            return true;
        }
        if (localArray == null || requestArray == null) {
            return false;
        }
        // Equal lengths plus each local entry being found in the request is the test, so
        // duplicates are not counted: ["a","a"] against ["a","b"] gives true.
        if (localArray.length != requestArray.length) {
            return false;
        }

        for (String info : localArray) {
            if (!contains(requestArray, info)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断指定 key 是否存在
     */
    private static boolean contains(String[] array, String key) {
        // An empty or null key never matches, so an array holding an empty string can't match
        // itself.
        if (array == null || TextUtils.isEmpty(key)) {
            return false;
        }
        for (String value : array) {
            if (key.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断值是否为空
     */
    private static boolean isEmptyValue(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof String) {
            return TextUtils.isEmpty((String) value);
        }
        if (value instanceof String[]) {
            return ((String[]) value).length <= 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        // Any other type, numbers included, is never considered empty.
        return false;
    }

    /**
     * 判断指定范围内是否包含用户id。
     *
     * @return true: 在用户范围内   false: 不在用户范围内
     */
    private static boolean isUserIdInRange(JsonArray range) {
        MTBizPayConfigDelegate delegate = MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate();
        // A missing delegate fails the check before the empty-range case is looked at.
        if (delegate == null) {
            return false;
        }
        // An empty sub-range admits every user.
        if (range.size() < 1) {
            return true;
        }
        try {
            String userId = delegate.getUserId();
            // Only the last two characters are kept, so "123457" becomes "57".
            if (!TextUtils.isEmpty(userId) && userId.length() > 2) {
                userId = userId.substring(userId.length() - 2);
            }
            // An empty, null or non-numeric id throws here, and the catch below turns that into
            // false.
            int parseInt = Integer.parseInt(userId);

            // Only the first and last elements are read as the inclusive bounds, so [0, 49] admits
            // "57" as false and "07" as true.
            int min = JsonUtils2.getInt(range.get(0), 0);
            int max = JsonUtils2.getInt(range.get(range.size() - 1), 0);

            return parseInt >= min && parseInt <= max;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 判断当前用户与设备是否命中灰度策略
     *
     * @param policy 灰度策略对象
     */
    public static boolean isAllowed(JsonElement policy, String bizVersion) {
        // A policy that fails the enabled check blocks everyone.
        if (!JsonUtils2.isExplicitlyEnabled(policy)) {
            return false;
        }

        // A null policy that passes the enabled check is treated as allowed.
        if (policy == null) {
            return true;
        }

        // Without an "ab" block, no further rule applies and the policy admits everyone.
        JsonElement abTest = JsonUtils2.getChild(policy, "ab");

        if (abTest == null) {
            return true;
        }

        // AB 分流用户黑名单判断
        JsonArray abBlackList = JsonUtils2.toJsonArray(JsonUtils2.getChild(abTest, "blackList"));
        // The blacklist is checked before the whitelist, so a user on both lists is rejected.
        if (isUserInList(abBlackList)) {
            return false;
        }

        final JsonArray abWhiteList = JsonUtils2.toJsonArray(JsonUtils2.getChild(abTest, "whiteList"));
        if (isUserInList(abWhiteList)) {
            return true;
        }

        // AB 分流黑名单判断
        final JsonArray abOsVersionBlackList = JsonUtils2.toJsonArray(JsonUtils2.getChild(abTest, "osVersionBlackList"));
        // Each device list is compared against all four device values, so an entry in this list
        // also rejects a matching SDK level, model or brand.
        if (isDeviceInList(abOsVersionBlackList)) {
            return false;
        }

        final JsonArray sdkVersionBlackList = JsonUtils2.toJsonArray(JsonUtils2.getChild(abTest, "sdkVersionBlackList"));
        if (isDeviceInList(sdkVersionBlackList)) {
            return false;
        }

        // 设备机型黑名单判断
        final JsonArray abDeviceBlackList = JsonUtils2.toJsonArray(JsonUtils2.getChild(abTest, "deviceBlackList"));
        if (isDeviceInList(abDeviceBlackList)) {
            return false;
        }

        // 设备品牌黑名单判断
        final JsonArray brandBlackList = JsonUtils2.toJsonArray(JsonUtils2.getChild(abTest, "brandBlackList"));
        if (isDeviceInList(brandBlackList)) {
            return false;
        }

        // 业务版本黑名单判断
        final JsonArray bizVersionBlackList = JsonUtils2.toJsonArray(JsonUtils2.getChild(policy, "bizVersionBlackList"));
        // This list is read from the policy root, not from the "ab" block.
        if (containsValue(bizVersionBlackList, bizVersion)) {
            return false;
        }

        // 用户 id 后两位区间
        final JsonArray range = JsonUtils2.toJsonArray(JsonUtils2.getChild(abTest, "range"));
        // No ranges means every user who got this far is admitted.
        if (range.size() <= 0) {
            return true;
        }

        // Ranges are alternatives: matching any one sub-range admits the user.
        for (JsonElement el : range) {
            JsonArray subRange = JsonUtils2.toJsonArray(el);
            if (isUserIdInRange(subRange)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isUserInList(final JsonArray abWhiteList) {
        MTBizPayConfigDelegate delegate = MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate();
        if (delegate == null) {
            return false;
        }

        // Both the user id and the union id are tried, so either one on the list is a match.
        final String userId = delegate.getUserId();
        final String uuid = delegate.getUnionId();

        return containsValue(abWhiteList, userId) || containsValue(abWhiteList, uuid);
    }

    private static boolean isDeviceInList(final JsonArray abOsVersionBlackList) {
        final String osVersion = getOsVersion();
        final String sdkVersion = getSdkVersion();
        final String deviceModel = getDeviceModel();
        final String brand = getBrand();

        return containsValue(abOsVersionBlackList, osVersion) || containsValue(abOsVersionBlackList, sdkVersion)
                || containsValue(abOsVersionBlackList, deviceModel) || containsValue(abOsVersionBlackList, brand);
    }

    private static boolean containsValue(final JsonArray osVersionBlackList, final String value) {
        // Matching itself is delegated to JsonUtils2 with its flag set to false.
        return JsonUtils2.matchesAny(osVersionBlackList, value, false);
    }
}
