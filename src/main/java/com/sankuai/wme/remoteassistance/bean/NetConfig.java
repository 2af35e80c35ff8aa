/*
 * Groups the network alert settings: push and watch stream configs as VideoConfig objects and a
 * weak network detection config as VoiceConfig, converted to and from a Gson JsonObject with a
 * patch check before parsing.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class NetConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5542188279248794477L);
    }

    /**
     * 网络模块推流告警
     */
    public VideoConfig merchantInfo;

    /**
     * 网络模块观流告警
     */
    public VideoConfig bdInfo;

    /**
     * 弱网检测
     */
    public VoiceConfig badNetDetection;


    public static NetConfig fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = NetConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c7e4ea4447261155afb74a9a06916428",
                4611686018427387904L)) {
            return (NetConfig) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "c7e4ea4447261155afb74a9a06916428");
        }
        // The two VideoConfig fields are parsed independently from merchantInfo and bdInfo; any
        // absent key leaves its field null.
        return new Gson().fromJson(jsonObject, NetConfig.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        // With all three fields null the result is an empty object.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
