/*
 * Keeps per-store IM message reminder settings in shared storage. requestVoiceSettingInfo fetches
 * the reminder configuration for the current store and user. On success, applySettingInfo writes
 * each config entry under a key made of the store id followed by one of the KEY_ constants. The
 * query methods read the same keys back for whichever store PoiManager reports at call time, so
 * stored values are only seen while that store id is current. Switches are stored as the strings
 * "true" or "false", and the custom period as two time strings, where empty strings mean the
 * period is off.
 */
package com.sankuai.wme.im.manager;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.bean.IMVoiceSettingInfo;
import com.sankuai.wme.im.request.ImRequests;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class VoiceSettingManager {
    public static final String TAG = "VoiceSettingManager";
    /**
     * Filled lazily by getInstance and stays null until its first call.
     */
    public static VoiceSettingManager INSTANCE;
    /**
     * Consulted by the PatchProxy.isSupport checks at the top of the methods. When a redirect is
     * supported, the call is forwarded through accessDispatch and the method body below the check
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * None of these keys is used alone; each is appended to a store id. For example, store "1001"
     * gives "1001KEY_IM_FIRST_MSG_REMIND_SWITCH", so each store keeps its own values.
     */
    public static final String KEY_FIRST_MSG_REMIND_SWITCH = "KEY_IM_FIRST_MSG_REMIND_SWITCH";
    public static final String KEY_NEW_MSG_REMIND_SWITCH = "KEY_IM_NEW_MSG_REMIND_SWITCH";
    public static final String KEY_MSG_REMIND_PERIOD_START = "MSG_REMIND_PERIOD_START";
    public static final String KEY_MSG_REMIND_PERIOD_END = "MSG_REMIND_PERIOD_END";
    /**
     * This 1-minute no-reply key has no minute suffix. Config type 3 writes it, and
     * isRemindEnabled("3") reads it back.
     */
    public static final String KEY_MSG_REMIND_NO_REPLY = "MSG_REMIND_NO_REPLY";
    public static final String KEY_MSG_REMIND_NO_REPLY_2_MIN = "MSG_REMIND_NO_REPLY_2_MIN";
    public static final String KEY_MSG_REMIND_NO_REPLY_3_MIN = "MSG_REMIND_NO_REPLY_3_MIN";
    public static final String KEY_MSG_REMIND_NO_REPLY_5_MIN = "MSG_REMIND_NO_REPLY_5_MIN";
    /**
     * Tag passed along with the fetch request in requestVoiceSettingInfo.
     */
    public static final String REQUEST_TAG_GET_VOICE_SETTING_INFO = "getVoiceSettingInfo";

    static {
        Paladin.record(3756523958756815923L);
    }

    /**
     * 应用语音设置信息
     */
    public static void applySettingInfo(VoiceSettingManager manager, IMVoiceSettingInfo settingInfo, String poiId) {
        // The manager argument serves only as the receiver for the PatchProxy redirect; the body
        // reads no instance state, so it can be called with the outer instance from the network
        // callback.
        if (PatchProxy.isSupport(new Object[]{settingInfo, poiId}, manager, changeQuickRedirect, false, "dfba9e3622880240b2ee513eceacebc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{settingInfo, poiId}, manager, changeQuickRedirect, false, "dfba9e3622880240b2ee513eceacebc8");
            return;
        }
        // A null settings object or a null list writes nothing, so the values already stored for
        // the store stay in effect.
        if (settingInfo == null || settingInfo.getMsgRemindConfigRepresentationInfos() == null) {
            Log.e(TAG, "设置数据为空");
            return;
        }

        // 遍历所有设置项进行应用
        for (IMVoiceSettingInfo.MsgRemindConfigRepresentationInfosDTO config : settingInfo.getMsgRemindConfigRepresentationInfos()) {
            // Types 1 to 6 each map to one switch key: status 1 stores "true" and any other status
            // stores "false". Type 8 is the custom period, and any other type, 7 included, is only
            // logged. Entries are applied in list order, so if a type appears twice, the later
            // entry overwrites the earlier one.
            switch (config.getType()) {
                case 1:
                    // 新消息提醒开关
                    String newMsgStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_NEW_MSG_REMIND_SWITCH, newMsgStatus, 1);
                    Log.d(TAG, "新消息提醒开关状态: " + newMsgStatus);
                    break;

                case 2:
                    // 首条消息提醒开关
                    String firstMsgStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_FIRST_MSG_REMIND_SWITCH, firstMsgStatus, 1);
                    Log.d(TAG, "首条消息提醒开关状态: " + firstMsgStatus);
                    break;
                    
                case 3:
                    // 首条消息1分钟未回复提醒
                    String noReplyStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY, noReplyStatus, 1);
                    Log.d(TAG, "首条消息过1分钟未回复提醒开关状态: " + noReplyStatus);
                    break;
                    
                case 4:
                    // 首条消息2分钟未回复提醒
                    String noReply2MinStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY_2_MIN, noReply2MinStatus, 1);
                    Log.d(TAG, "首条消息过2分钟未回复提醒开关状态: " + noReply2MinStatus);
                    break;
                    
                case 5:
                    // 首条消息3分钟未回复提醒
                    String noReply3MinStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY_3_MIN, noReply3MinStatus, 1);
                    Log.d(TAG, "首条消息过3分钟未回复提醒开关状态: " + noReply3MinStatus);
                    break;
                    
                case 6:
                    // 首条消息5分钟未回复提醒
                    String noReply5MinStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY_5_MIN, noReply5MinStatus, 1);
                    Log.d(TAG, "首条消息过5分钟未回复提醒开关状态: " + noReply5MinStatus);
                    break;
                    
                case 8:
                    // 自定义消息提醒时间段
                    if (config.getStatus() == 1 && config.getExt() != null) {
                        try {
                            JSONObject extJson = new JSONObject(config.getExt());
                            String startTime = extJson.optString("ringBeginTime");
                            String endTime = extJson.optString("ringEndTime");
                            
                            StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_PERIOD_START, startTime, 1);
                            StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_PERIOD_END, endTime, 1);
                            
                            Log.d(TAG, "自定义消息提醒时间: " + startTime + " - " + endTime);
                        } catch (JSONException e) {
                            Log.e(TAG, "解析自定义时间段设置失败", e);
                        }
                    } else {
                        // 自定义时间提醒关闭
                        StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_PERIOD_START, "", 1);
                        // Both bounds become empty strings, which getPeriodStart and getPeriodEnd
                        // then return unchanged.
                        StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_PERIOD_END, "", 1);
                        Log.d(TAG, "自定义时间提醒已关闭");
                    }
                    break;
                    
                default:
                    Log.d(TAG, "未知的设置类型: " + config.getType());
                    break;
            }
        }
        
        Log.d(TAG, "所有消息提醒设置已更新");
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance; the redirect
     * check runs before the null test.
     */
    public static synchronized VoiceSettingManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3646b026122383467a898539dd5b0c66", 4611686018427387904L)) {
            return (VoiceSettingManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3646b026122383467a898539dd5b0c66");
        }
            if (INSTANCE == null) {
                INSTANCE = new VoiceSettingManager();
            }
            return INSTANCE;
        }


    /**
     * 从服务器获取最新的语音设置
     */
    public final void requestVoiceSettingInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ac7a33b1c68f20c7348eae7da01d638", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ac7a33b1c68f20c7348eae7da01d638");
            return;
        }
        // Asynchronous: the method returns once the request is issued, and settings change only
        // later, when onSuccess runs.
        Log.d(TAG, "开始从服务器获取消息提醒设置");
        
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        User user = AccountManager2.getInstance().getCurrentUser();
        
        // Without both a current store and a logged-in user, no request is sent and stored
        // settings are left as they are.
        if (poiInfo == null || user == null) {
            Log.e(TAG, "获取门店或用户信息失败");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // The store id goes in wmPoiId while poiId is fixed at "-1". The account id is sent twice,
        // as acctId and as accountId, and the access token authenticates the call.
        map.put("wmPoiId", poiInfo.wmPoiId);
        map.put("poiId", "-1");
        map.put("chatSceneCode", ImRequests.getSingleChatCode());
        map.put("acctId", user.getAcct_id());
        map.put("accountId", user.getAcct_id());
        map.put("token", user.getAccess_token());
        map.put("clientType", ImRequests.getRoleCode());
        map.put("appId", "4");

        // The response is delivered to exactly one of onSuccess or handleError, and the tag
        // identifies this request within WMNetwork.
        WMNetwork.request(ImRequests.fetchVoiceSettingInfo(map), new ResponseSubscriber<BaseResponse<IMVoiceSettingInfo>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<IMVoiceSettingInfo> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ccd09a4962f6945fb7e88a3d4c395bdf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ccd09a4962f6945fb7e88a3d4c395bdf");
                    return;
                }
                // An empty body applies nothing. Otherwise settings are written under the store id
                // captured when the request was built, so a store switch while the request is
                // pending still writes to the earlier store's keys.
                if (response == null || response.data == null) {
                    Log.e(TAG, "服务器返回数据为空");
                    return;
                }

                // 应用服务器返回的设置
                VoiceSettingManager.applySettingInfo(VoiceSettingManager.this, response.data, poiInfo.wmPoiId);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMVoiceSettingInfo>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "bd03921fd24d5e4e3d8d779fcbf827bc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "bd03921fd24d5e4e3d8d779fcbf827bc");
                    return;
                }
                // Failure only logs; stored settings stay as they were, and no retry is scheduled
                // here.
                Log.e(TAG, "获取消息提醒设置失败");
            }
        }, REQUEST_TAG_GET_VOICE_SETTING_INFO);
    }
    
    /**
     * 保存语音设置信息
     */
    private void saveSettingInfo(IMVoiceSettingInfo settingInfo, String poiId) {
        // Uses the same type-to-key mapping and value rules as applySettingInfo, with this
        // instance as the redirect receiver. A change to the keys or type numbers has to be made
        // in both methods for readers to see consistent values.
        if (PatchProxy.isSupport(new Object[]{settingInfo, poiId}, this, changeQuickRedirect, false, "dfba9e3622880240b2ee513eceacebc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{settingInfo, poiId}, this, changeQuickRedirect, false, "dfba9e3622880240b2ee513eceacebc8");
            return;
        }
        // Null input writes nothing, leaving the existing stored values in place.
        if (settingInfo == null || settingInfo.getMsgRemindConfigRepresentationInfos() == null) {
            Log.e(TAG, "设置数据为空");
            return;
        }

        // 遍历所有设置项进行保存
        for (IMVoiceSettingInfo.MsgRemindConfigRepresentationInfosDTO config : settingInfo.getMsgRemindConfigRepresentationInfos()) {
            // Same mapping as in applySettingInfo: types 1 to 6 write switch keys, type 8 writes
            // the period, and other types are only logged.
            switch (config.getType()) {
                case 1:
                    // 新消息提醒开关
                    String newMsgStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_NEW_MSG_REMIND_SWITCH, newMsgStatus, 1);
                    Log.d(TAG, "新消息提醒开关状态: " + newMsgStatus);
                    break;

                case 2:
                    // 首条消息提醒开关
                    String firstMsgStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_FIRST_MSG_REMIND_SWITCH, firstMsgStatus, 1);
                    Log.d(TAG, "首条消息提醒开关状态: " + firstMsgStatus);
                    break;
                    
                case 3:
                    // 首条消息1分钟未回复提醒
                    String noReplyStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY, noReplyStatus, 1);
                    Log.d(TAG, "首条消息过1分钟未回复提醒开关状态: " + noReplyStatus);
                    break;
                    
                case 4:
                    // 首条消息2分钟未回复提醒
                    String noReply2MinStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY_2_MIN, noReply2MinStatus, 1);
                    Log.d(TAG, "首条消息过2分钟未回复提醒开关状态: " + noReply2MinStatus);
                    break;
                    
                case 5:
                    // 首条消息3分钟未回复提醒
                    String noReply3MinStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY_3_MIN, noReply3MinStatus, 1);
                    Log.d(TAG, "首条消息过3分钟未回复提醒开关状态: " + noReply3MinStatus);
                    break;
                    
                case 6:
                    // 首条消息5分钟未回复提醒
                    String noReply5MinStatus = config.getStatus() == 1 ? "true" : "false";
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY_5_MIN, noReply5MinStatus, 1);
                    Log.d(TAG, "首条消息过5分钟未回复提醒开关状态: " + noReply5MinStatus);
                    break;
                    
                case 8:
                    // 自定义消息提醒时间段
                    if (config.getStatus() == 1 && config.getExt() != null) {
                        try {
                            JSONObject extJson = new JSONObject(config.getExt());
                            String startTime = extJson.optString("ringBeginTime");
                            String endTime = extJson.optString("ringEndTime");
                            
                            StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_PERIOD_START, startTime, 1);
                            StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_PERIOD_END, endTime, 1);
                            
                            Log.d(TAG, "自定义消息提醒时间: " + startTime + " - " + endTime);
                        } catch (JSONException e) {
                            Log.e(TAG, "解析自定义时间段设置失败", e);
                        }
                    } else {
                        // 自定义时间提醒关闭
                        StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_PERIOD_START, "", 1);
                        StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_PERIOD_END, "", 1);
                        Log.d(TAG, "自定义时间提醒已关闭");
                    }
                    break;
                    
                default:
                    Log.d(TAG, "未知的设置类型: " + config.getType());
                    break;
            }
        }
        
        Log.d(TAG, "所有消息提醒设置已更新");
    }
    
    /**
     * 获取当前门店ID
     */
    private String getCurrentPoiId() {
        // Unlike the public methods, this has no redirect check. An empty string signals that
        // there is no current store, and every caller turns it into false or "".
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            Log.e(TAG, "获取当前门店ID失败: poiInfo为空");
            return "";
        }
        return poiInfo.wmPoiId;
    }
    
    /**
     * 新消息是否需要提醒
     */
    public final boolean isNewMsgRemindEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0124365a97c1a6f2b0a07940ed572544", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0124365a97c1a6f2b0a07940ed572544");
        }
        // Without a current store this returns false without touching storage.
        String poiId = getCurrentPoiId();
        if (TextUtils.isEmpty(poiId)) {
            return false;
        }
        // True only when the stored value is exactly "true"; a key that was never written or a
        // stored "false" both give false.
        return "true".equals(StorageUtil.getSharedValue(AppEnv.getAppContext(), poiId + KEY_NEW_MSG_REMIND_SWITCH));
    }

    /**
     * 新消息首条消息是否提醒
     */
    public final boolean isFirstMsgRemindEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6eec4b3e62dffdc78f27582231e9e8f9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6eec4b3e62dffdc78f27582231e9e8f9");
        }
        String poiId = getCurrentPoiId();
        if (TextUtils.isEmpty(poiId)) {
            return false;
        }
        // Same lookup pattern as isNewMsgRemindEnabled, applied to the key written by config type
        // 2.
        return "true".equals(StorageUtil.getSharedValue(AppEnv.getAppContext(), poiId + KEY_FIRST_MSG_REMIND_SWITCH));
    }

    /**
     * 如果未回复是否需要提醒
     */
    public final boolean isNoReplyRemindEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c25dcdac248cf1377fcc42cd5bf39cd5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c25dcdac248cf1377fcc42cd5bf39cd5");
        }
        // 使用类型3（1分钟未回复）的提醒设置
        return isRemindEnabled("3");
    }
    
    /**
     * 该段未回复是否需要提醒
     */
    public final boolean isRemindEnabled(String remindType) {
        if (PatchProxy.isSupport(new Object[]{remindType}, this, changeQuickRedirect, false, "43ab8e887e468a9c4c8f69885288dd08", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{remindType}, this, changeQuickRedirect, false, "43ab8e887e468a9c4c8f69885288dd08");
        }
        // Without a current store every remind type reports false.
        String poiId = getCurrentPoiId();
        if (TextUtils.isEmpty(poiId)) {
            return false;
        }
        String value = "";
        // remindType uses the same numbers as the config types 3 to 6. For example, "5" reads the
        // 3-minute key and "6" the 5-minute key. Any other string, null included, leaves value as
        // "" and returns false.
        if (TextUtils.equals(remindType, "3")) {
            value = StorageUtil.getSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY);
        } else if (TextUtils.equals(remindType, "4")) {
            value = StorageUtil.getSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY_2_MIN);
        } else if (TextUtils.equals(remindType, "5")) {
            value = StorageUtil.getSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY_3_MIN);
        } else if (TextUtils.equals(remindType, "6")) {
            value = StorageUtil.getSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_NO_REPLY_5_MIN);
        }
        return "true".equals(value);
    }

    /**
     * 获取提醒开始时间
     */
    public final String getPeriodStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47e45b601d185dc5af96de06dfdfdfa8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47e45b601d185dc5af96de06dfdfdfa8");
        }
        // Returns the stored start time as written by applySettingInfo, without parsing. It is ""
        // when the period was switched off or when there is no current store.
        String poiId = getCurrentPoiId();
        if (TextUtils.isEmpty(poiId)) {
            return "";
        }
        return StorageUtil.getSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_PERIOD_START);
    }
    
    /**
     * 获取提醒结束时间
     */
    public final String getPeriodEnd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aff7a42ea1981b14ce82f9c626a635c0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aff7a42ea1981b14ce82f9c626a635c0");
        }
        // Mirrors getPeriodStart for the end bound. Both are cleared or set together by type 8,
        // except when only one field was present in ext.
        String poiId = getCurrentPoiId();
        if (TextUtils.isEmpty(poiId)) {
            return "";
        }
        return StorageUtil.getSharedValue(AppEnv.getAppContext(), poiId + KEY_MSG_REMIND_PERIOD_END);
    }
}
