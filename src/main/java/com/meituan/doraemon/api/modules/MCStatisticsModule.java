/*
 * Routes statistics calls, chosen by method name, to the Statistics library's Channel API. invoke
 * resolves a channel from the "channelName" argument and then switches to one of eight private
 * writers; only setTag may fall back to the default channel. Each writer checks its required
 * string keys and its map-typed key, and reports a params error through the callback if a check
 * fails. Otherwise it forwards the values to the matching Channel call and reports success.
 * getString and getMap turn missing arguments into "" and an empty HashMap, and getMap passes each
 * map through APIEnviroment before it is sent.
 */
package com.meituan.doraemon.api.modules;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.log.MCLog;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MCStatisticsModule extends MCBaseModule {

    private static final String MODULE_NAME = "MCStatisticsModule";

    /**
     * Argument keys read from the incoming IModuleMethodArgumentMap; "channelName" is read by
     * invoke, the rest by the individual writers.
     */
    public static final String CHANNEL_NAME_KEY = "channelName";
    public static final String PAGE_INFO_KEY_KEY = "pageInfoKey";
    public static final String BID_KEY = "bid";
    public static final String CID_KEY = "cid";
    public static final String PARAM_KEY = "param";
    public static final String TAG_KEY = "tag";
    /**
     * Holds the string that setTag passes as the first argument to Channel.updateTag, while
     * TAG_KEY supplies the map passed with it.
     */
    public static final String TAG_PROPERTY_KEY = "key";

    public MCStatisticsModule(MCContext mcContext) {
        super(mcContext);
    }

    /**
     * Only cid is required here; pageInfoKey is never checked, so it is sent as "" when absent. An
     * absent param key is accepted and sent as an empty map, but a param value of any non-map type
     * fails validation.
     */
    private void writePageView(Channel channel, IModuleMethodArgumentMap argumentMap, IModuleResultCallback callback) {
        if (channel == null || argumentMap == null || !isRequiredParamsStringValid(argumentMap, CID_KEY) || !isOptionalParamsMapValid(argumentMap, PARAM_KEY)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        channel.writePageView(getString(argumentMap, PAGE_INFO_KEY_KEY), getString(argumentMap, CID_KEY), getMap(argumentMap, PARAM_KEY));
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private void writePageDisappear(Channel channel, IModuleMethodArgumentMap argumentMap, IModuleResultCallback callback) {
        if (channel == null || argumentMap == null || !isRequiredParamsStringValid(argumentMap, CID_KEY) || !isOptionalParamsMapValid(argumentMap, PARAM_KEY)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        channel.writePageDisappear(getString(argumentMap, PAGE_INFO_KEY_KEY), getString(argumentMap, CID_KEY), getMap(argumentMap, PARAM_KEY));
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    /**
     * Model and business writers require both bid and cid. The Channel call takes bid, then the
     * param map, with cid last, unlike the page writers where cid precedes the map.
     */
    private void writeModelView(Channel channel, IModuleMethodArgumentMap argumentMap, IModuleResultCallback callback) {
        if (channel == null || argumentMap == null || !isRequiredParamsStringValid(argumentMap, BID_KEY) || !isRequiredParamsStringValid(argumentMap, CID_KEY) || !isOptionalParamsMapValid(argumentMap, PARAM_KEY)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        channel.writeModelView(getString(argumentMap, PAGE_INFO_KEY_KEY), getString(argumentMap, BID_KEY), getMap(argumentMap, PARAM_KEY), getString(argumentMap, CID_KEY));
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private void writeModelClick(Channel channel, IModuleMethodArgumentMap argumentMap, IModuleResultCallback callback) {
        if (channel == null || argumentMap == null || !isRequiredParamsStringValid(argumentMap, BID_KEY) || !isRequiredParamsStringValid(argumentMap, CID_KEY) || !isOptionalParamsMapValid(argumentMap, PARAM_KEY)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        channel.writeModelClick(getString(argumentMap, PAGE_INFO_KEY_KEY), getString(argumentMap, BID_KEY), getMap(argumentMap, PARAM_KEY), getString(argumentMap, CID_KEY));
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private void writeModelEdit(Channel channel, IModuleMethodArgumentMap argumentMap, IModuleResultCallback callback) {
        if (channel == null || argumentMap == null || !isRequiredParamsStringValid(argumentMap, BID_KEY) || !isRequiredParamsStringValid(argumentMap, CID_KEY) || !isOptionalParamsMapValid(argumentMap, PARAM_KEY)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        channel.writeModelEdit(getString(argumentMap, PAGE_INFO_KEY_KEY), getString(argumentMap, BID_KEY), getMap(argumentMap, PARAM_KEY), getString(argumentMap, CID_KEY));
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    /**
     * Same validation and argument order as the model writers; only the Channel method differs.
     */
    private void writeBizOrder(Channel channel, IModuleMethodArgumentMap argumentMap, IModuleResultCallback callback) {
        if (channel == null || argumentMap == null || !isRequiredParamsStringValid(argumentMap, BID_KEY) || !isRequiredParamsStringValid(argumentMap, CID_KEY) || !isOptionalParamsMapValid(argumentMap, PARAM_KEY)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        channel.writeBizOrder(getString(argumentMap, PAGE_INFO_KEY_KEY), getString(argumentMap, BID_KEY), getMap(argumentMap, PARAM_KEY), getString(argumentMap, CID_KEY));
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private void writeBizPay(Channel channel, IModuleMethodArgumentMap argumentMap, IModuleResultCallback callback) {
        if (channel == null || argumentMap == null || !isRequiredParamsStringValid(argumentMap, BID_KEY) || !isRequiredParamsStringValid(argumentMap, CID_KEY) || !isOptionalParamsMapValid(argumentMap, PARAM_KEY)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        channel.writeBizPay(getString(argumentMap, PAGE_INFO_KEY_KEY), getString(argumentMap, BID_KEY), getMap(argumentMap, PARAM_KEY), getString(argumentMap, CID_KEY));
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    /**
     * Unlike the writers, the map here is required: isParamsMapValid is called with isOptional
     * false, so a missing tag key fails just as a non-map one does.
     */
    private void setTag(Channel channel, IModuleMethodArgumentMap argumentMap, IModuleResultCallback callback) {
        if (channel == null || argumentMap == null || !isRequiredParamsStringValid(argumentMap, TAG_PROPERTY_KEY) || !isParamsMapValid(argumentMap, TAG_KEY, false)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        channel.updateTag(getString(argumentMap, TAG_PROPERTY_KEY), getMap(argumentMap, TAG_KEY));
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    @Override
    public void invoke(@NotNull String methodName, final IModuleMethodArgumentMap argumentMap, final IModuleResultCallback callback) {

        // getString yields "" when the key is missing, so an absent channel name and an empty one
        // are handled alike.
        String channelName = getString(argumentMap, CHANNEL_NAME_KEY);
        // For setTag an empty name passes, and getChannelByName then returns the default channel.
        // For example, {methodName: "writePageView"} with no channelName fails here with a params
        // error, while "setTag" with no channelName continues.
        if (TextUtils.isEmpty(channelName) && !"setTag".equals(methodName)) { // 不是setTag时channel为必填
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        // A null channel is reported as a context error rather than a params error. This check
        // runs before the method name is examined, so it applies even to names that turn out to be
        // unknown.
        Channel channel = getChannelByName(channelName);
        if (channel == null) {
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }

        switch (methodName) {
            case "writePageView":
                writePageView(channel, argumentMap, callback);
                break;
            case "writePageDisappear":
                writePageDisappear(channel, argumentMap, callback);
                break;
            case "writeModelView":
                writeModelView(channel, argumentMap, callback);
                break;
            case "writeModelClick":
                writeModelClick(channel, argumentMap, callback);
                break;
            case "writeModelEdit":
                writeModelEdit(channel, argumentMap, callback);
                break;
            case "writeBizOrder":
                writeBizOrder(channel, argumentMap, callback);
                break;
            case "writeBizPay":
                writeBizPay(channel, argumentMap, callback);
                break;
            case "setTag":
                setTag(channel, argumentMap, callback);
                break;
            // An unknown name reaches this branch only after channel resolution succeeded. With an
            // empty channelName the caller gets a params error instead of the not-exist error.
            default:
                ErrorCodeMsg.notExistFunctionCallBack(methodName, callback);
                MCLog.codeLog(getModuleName(), new Throwable("MethodKey:" + methodName));
                break;
        }
    }

    /**
     * Absent keys and empty strings are both invalid, since getString turns a missing key into ""
     * and TextUtils.isEmpty treats null and "" as empty.
     */
    private boolean isRequiredParamsStringValid(IModuleMethodArgumentMap argumentMap, String paramKey) {
        return !TextUtils.isEmpty(getString(argumentMap, paramKey));
    }

    private boolean isOptionalParamsMapValid(IModuleMethodArgumentMap argumentMap, String paramKey) {
        return isParamsMapValid(argumentMap, paramKey, true);
    }

    /**
     * Outcomes: a null map gives false; a present key gives true only when its type is
     * ModuleArgumentType.Map; an absent key gives true only when isOptional is true.
     */
    private boolean isParamsMapValid(IModuleMethodArgumentMap argumentMap, String paramKey, boolean isOptional) {
        if (argumentMap != null) {
            if (argumentMap.hasKey(paramKey)) {
                if (argumentMap.getType(paramKey) == ModuleArgumentType.Map) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return isOptional ? true : false;
            }
        } else {
            return false;
        }
    }

    /**
     * Missing keys and a null map or key yield "" instead of null, so callers can pass the result
     * straight to Channel and to TextUtils checks.
     */
    private String getString(IModuleMethodArgumentMap argumentMap, String paramKey) {
        if (argumentMap != null && paramKey != null) {
            if (argumentMap.hasKey(paramKey)) {
                return argumentMap.getString(paramKey);
            } else {
                return "";
            }
        }
        return "";
    }

    /**
     * A present key whose sub-map is null is treated like an absent key, and neither case leaves
     * map null by the time it is returned.
     */
    private Map<String, Object> getMap(IModuleMethodArgumentMap argumentMap, String paramKey) {
        Map<String, Object> map = null;
        if (argumentMap != null && paramKey != null && argumentMap.hasKey(paramKey)) {
            IModuleMethodArgumentMap subMap = argumentMap.getMap(paramKey);
            map = subMap != null ? subMap.toMap() : null;
        }

        // The map is replaced with a fresh HashMap so the APIEnviroment handler and the Channel
        // calls always receive a map. The handler's return value is ignored, so any change it
        // makes has to be made in place on this map.
        if (map == null) {
            map = new HashMap<>();
        }

        // 交由 APIEnviroment 处理统计参数中的 lab 字段
        APIEnviroment.getInstance().handleStatisticsValLabMap(getMiniAppEvn(), map);

        return map;
    }

    /**
     * 根据名字获取channel，如果名字为空，则默认返回主channel
     */
    private static Channel getChannelByName(String channelName) {

        // An empty or null name selects the main channel via Statistics.getChannel(); any other
        // name is looked up by name and may come back null, which invoke reports as a context
        // error.
        return TextUtils.isEmpty(channelName) ? Statistics.getChannel() : Statistics.getChannel(channelName);
    }

    @NonNull
    @Override
    public String getModuleName() {
        // Also used as the tag when invoke logs an unknown method name.
        return MODULE_NAME;
    }
}
