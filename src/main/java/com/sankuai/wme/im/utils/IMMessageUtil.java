/*
 * Turns raw IM GeneralMessage payloads into objects and reads the dynamic-card fields they carry.
 * The payload bytes are decoded as UTF-8 JSON and either passed to Gson whole or, in the private
 * helper, unwrapped through an inner "data" string first. The card checks read
 * TGData.data.cardTemplateType from the payload and TGData.tgBannerShow from the separate
 * extension string. matchesDynamicCardPlatform pairs a message with a WMCommonDataInfo built by
 * parseCommonDataInfo, and isBannerShow looks at the extension only after hasCardTemplateType
 * finds a card type. Parse failures are logged or swallowed and come back as null, "" or false
 * rather than being thrown.
 */
package com.sankuai.wme.im.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.utils.GsonTypeAdapter;
import com.sankuai.wme.im.chat.bean.info.WMCommonDataInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;

import java.util.List;

import org.json.JSONObject;

/**
 * IM消息转换解析工具类
 */
public final class IMMessageUtil {

    public static final String TAG = "WMIMUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4547137578638474443L);
    }

    /**
     * 解析IM消息中包含的data
     * 比如
     * {
     * "data": "{\"content\":\"sddddddddddd\",\"TGData\":{}}",
     * "type": 1040
     * }
     * 中，data={\"content\":\"sddddddddddd\",\"TGData\":{}}
     */
    @Nullable
    private static <T> T parseMessageData(final GeneralMessage message, final Class<T> clazz) {
        // Each method here first asks PatchProxy whether the call is redirected; if it is, the
        // dispatched result is returned and the body below never runs.
        if (PatchProxy.isSupport(new Object[]{message, clazz}, null, changeQuickRedirect, true, "3178eaf7894408604ed5699c51c81499", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{message, clazz}, null, changeQuickRedirect, true,
                    "3178eaf7894408604ed5699c51c81499");
        }

        if (message == null) {
            return null;
        }

        if (message.getData() == null) {
            return null;
        }

        try {
            final byte[] data = message.getData();
            if (data != null) {
                final String jsonData = new String(data, "utf-8");
                // The payload is an object whose "data" member is itself a JSON string, so
                // org.json unwraps it before Gson parses it into clazz; with the example above
                // Gson sees {"content":"sddddddddddd","TGData":{}}. If "data" is absent, optString
                // yields "" and Gson returns null for empty input, so null comes back without a
                // log entry.
                JSONObject dataObj = new JSONObject(jsonData);
                //外部包裹使用json对象
                GsonBuilder gsonBuilder = new GsonBuilder();
                // A new Gson with the adapter is built on every call; nothing is cached between
                // messages.
                gsonBuilder.registerTypeAdapter(clazz, new GsonTypeAdapter());
                Gson gson = gsonBuilder.create();
                // 消息的真实内容放在data字段中
                return gson.fromJson(dataObj.optString("data"), clazz);
            }
        } catch (Exception e) {
            // Malformed JSON, an unsupported charset or a Gson type mismatch all end here and give
            // null.
            AppLogger.logError(TAG, "消息convert解析失败:" + e);
        }
        return null;
    }

    /**
     * Works like parseMessageData but maps the whole decoded payload to clazz without unwrapping
     * an inner "data" string; a null message, null bytes or any parse error gives null.
     */
    @Nullable
    public static <T> T parseMessage(final GeneralMessage message, final Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{message, clazz}, null, changeQuickRedirect, true, "1e06fd9c7a1877edd622a0f4c9915ee3", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{message, clazz}, null, changeQuickRedirect, true,
                    "1e06fd9c7a1877edd622a0f4c9915ee3");
        }

        if (message == null) {
            return null;
        }

        if (message.getData() == null) {
            return null;
        }

        try {
            final byte[] data = message.getData();
            if (data != null) {
                final String jsonData = new String(data, "utf-8");
                //外部包裹使用json对象
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(clazz, new GsonTypeAdapter());
                Gson gson = gsonBuilder.create();
                return gson.fromJson(jsonData, clazz);
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "消息convertWithOutData解析失败:" + e);
        }
        return null;
    }

    /**
     * 根据消息结构找到 cardTemplateType 字段
     */
    public static String getCardTemplateType(GeneralMessage generalMessage) {
        // Every failure path returns "" rather than null, so callers can test the result with
        // TextUtils.isEmpty.
        if (PatchProxy.isSupport(new Object[]{generalMessage}, null, changeQuickRedirect, true, "aa08e59c1f3f73ee7f590f21eeccc19f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{generalMessage}, null, changeQuickRedirect, true,
                    "aa08e59c1f3f73ee7f590f21eeccc19f");
        }

        if (generalMessage == null || generalMessage.getData() == null) {
            return "";
        }

        try {
            String dataStr = new String(generalMessage.getData(), "utf-8");
            JSONObject dataJson = new JSONObject(dataStr);

            // getJSONObject throws when TGData or its data object is missing, and the catch turns
            // that into ""; only a missing cardTemplateType inside an existing data object falls
            // back to the optString default. For {"TGData":{"data":{"cardTemplateType":"x"}}} the
            // result is "x".
            String tgDataJson = dataJson.getJSONObject("TGData").getJSONObject("data").optString("cardTemplateType", "");
            return tgDataJson;
        } catch (Exception e) {
            AppLogger.logError(TAG, "getCardTemplateType解析失败:" + e);
        }

        return "";
    }

    /**
     * 解析配置动态卡片是否生效的CommonDataInfo类
     */
    public static WMCommonDataInfo parseCommonDataInfo(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "3b1cc0ca5bf060342534275072c562e2", 4611686018427387904L)) {
            return (WMCommonDataInfo) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true,
                    "3b1cc0ca5bf060342534275072c562e2");
        }

        // Null or empty input returns null without calling Gson.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            WMCommonDataInfo info = new Gson().fromJson(value, WMCommonDataInfo.class);
            if (info != null) {
                // The platform list arrives as a JSON string inside the config, so it is parsed a
                // second time into List<IMDynamicCardPlatform>. If that string is null, the list
                // stays null, and matchesDynamicCardPlatform treats that as no match.
                info.mIMDynamicCardsPlatform = new Gson().fromJson(info.mIMDynamicCardsPlatformString, new TypeToken<List<WMCommonDataInfo.IMDynamicCardPlatform>>() {}.getType());
                return info;
            }
        } catch (Exception e) {
            // A failure in either parse discards the whole info and returns null.
            AppLogger.logError(TAG, "getIMDynamicCardsPlatform解析失败:" + e);
        }
        return null;
    }

    /**
     * 判断消息是否是后台配置的动态卡片消息
     */
    public static boolean matchesDynamicCardPlatform(GeneralMessage generalMessage, WMCommonDataInfo info) {
        if (PatchProxy.isSupport(new Object[]{generalMessage, info}, null, changeQuickRedirect, true, "5397058e15f81c79aa0b98f132df6d98", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{generalMessage, info}, null, changeQuickRedirect, true,
                    "5397058e15f81c79aa0b98f132df6d98");
        }

        if (generalMessage == null || info == null || info.mIMDynamicCardsPlatform == null) {
            return false;
        }

        String cardTemplateType = getCardTemplateType(generalMessage);
        if (TextUtils.isEmpty(cardTemplateType)) {
            return false;
        }
        // Linear scan that compares card types by exact string equality and skips null entries.
        // For example, type "A" against [null, {B}, {A}] returns true at the third entry.
        for (WMCommonDataInfo.IMDynamicCardPlatform item : info.mIMDynamicCardsPlatform) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.cardTemplateType, cardTemplateType)) {
                return true;
            }
        }

        return false;
    }


    /**
     * True only when the payload's TGData.data.cardTemplateType is present and non-empty; any
     * parse failure counts as absent.
     */
    public static boolean hasCardTemplateType(GeneralMessage generalMessage) {
        if (PatchProxy.isSupport(new Object[]{generalMessage}, null, changeQuickRedirect, true, "15b802d041d5c560a443dd4bb2a73286", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{generalMessage}, null, changeQuickRedirect, true,
                    "15b802d041d5c560a443dd4bb2a73286");
        }

        if (generalMessage == null) {
            return false;
        }
        return !TextUtils.isEmpty(getCardTemplateType(generalMessage));
    }

    /**
     * 动态卡片消息是否展示占位气泡（extension中TGData.tgBannerShow）
     */
    @SuppressWarnings("all")
    public static boolean isBannerShow(GeneralMessage generalMessage) {
        if (PatchProxy.isSupport(new Object[]{generalMessage}, null, changeQuickRedirect, true, "b4e3df45e82d1eab20919bdf5bfa5776", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{generalMessage}, null, changeQuickRedirect, true,
                    "b4e3df45e82d1eab20919bdf5bfa5776");
        }

        // The banner flag counts only for messages whose payload names a card template, even when
        // the extension carries tgBannerShow.
        if (generalMessage == null || !hasCardTemplateType(generalMessage)) {
            return false;
        }
        String extension = generalMessage.getExtension();
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        try {
            JSONObject ext = new JSONObject(extension);
            JSONObject tgData = ext.optJSONObject("TGData");
            // optBoolean defaults to false, so a missing TGData object or a missing flag both give
            // false; a malformed extension is caught below and also gives false.
            if (tgData != null && tgData.optBoolean("tgBannerShow", false)) {
                return true;
            }
            return false;

        } catch (Exception e) {
            return false;
        }
    }

}
