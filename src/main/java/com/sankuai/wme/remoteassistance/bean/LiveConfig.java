/*
 * Holds the live streaming alert settings: anchor and viewer interaction alert configs, an enable
 * switch, a gray ratio and a weak network timeout, converted to and from a Gson JsonObject.
 * fromJson defers to a registered PatchProxy patch before parsing.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class LiveConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8950047887047526625L);
    }

    /**
     * 主播互动相关告警
     */
    public AlertConfig anchorInfo;

    /**
     * 观众互动相关告警
     */
    public LevelCounters viewerInfo;

    /**
     * 是否开启本功能
     */
    public boolean enable;

    /**
     * 灰度比例
     */
    public int gray;

    /**
     * 弱网卡顿/请求超时的超时时间
     */
    public int badNetInterfaceTime;


    public static LiveConfig fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = LiveConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c50e339178717684284969328a852b4b",
                4611686018427387904L)) {
            return (LiveConfig) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "c50e339178717684284969328a852b4b");
        }
        // anchorInfo and viewerInfo are built reflectively as AlertConfig and LevelCounters; an
        // absent key leaves either null, while the ints default to 0.
        return new Gson().fromJson(jsonObject, LiveConfig.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        // Null objects drop out, while the three primitives are always present.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
