/*
 * Gathers authorization and diagnostic state into one bean: voice and video authorization
 * messages, plus log, network and version flags with their status strings. Gson converts it to and
 * from a JsonObject, with each field mapped to a JSON key of the same name.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class WhiteScreen {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1247153065803823150L);
    }
    // 语音授权
    public String startVoiceAuthorization;
    // 语音授权成功
    public String voiceAuthorizationSuccess;
    // 拒绝语音授权
    public String voiceAuthorizationFail;
    // 日志授权
    public boolean getAuthorizeStatus;
    // 视频授权
    public String startVideoAuthorization;
    //语音授权未选择
    public String voiceAuthorizationUnChose;

    //语音授权是否支持
    public String hasVoiceAuthorization;
    /**
     * Like the other authorization fields, this is a String, so any value sent for it must be a
     * JSON string.
     */
    public String startSimpleVideoAuthorization;
    //视频授权成功
    public String videoAuthorizationSuccess;
    //视频授权失败
    public String videoAuthorizationFail;

    // 上传网络信息
    public boolean getBadNetwork;
    /**
     * netInfoStatus travels under its own key, separate from the getBadNetwork flag.
     */
    public String netInfoStatus;

    /**
     * The three flags getAuthorizeStatus, getBadNetwork and getVersionInfo default to false when
     * their keys are missing, while every string field defaults to null.
     */
    public boolean getVersionInfo;
    public String versionInfo;
    public String versionInfoStatus;

    public static WhiteScreen fromJson(JsonObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The PatchProxy check runs first, so an installed patch can supply the whole WhiteScreen
        // in place of Gson's result.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "261adcbedb50017f9b2cf47405ca4133", 4611686018427387904L) ? (WhiteScreen) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "261adcbedb50017f9b2cf47405ca4133") : new Gson().fromJson(jsonObject, WhiteScreen.class);
    }

    public com.google.gson.JsonObject toJson() {
        // Null string fields are left out of the tree, but the three flags are always written as
        // true or false.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
