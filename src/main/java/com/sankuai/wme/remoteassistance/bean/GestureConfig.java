/*
 * Holds the gesture feature settings: an enable switch, a gray ratio, a distance lock value and a
 * fixed return mode with its duration, converted to and from a Gson JsonObject. fromJson tries a
 * registered PatchProxy patch before Gson.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class GestureConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5434248096757343024L);
    }

    /**
     * 是否开启本功能
     */
    public boolean enable;

    /**
     * 灰度比例
     */
    public int gray;

    /**
     * 方式1：距离锁定，对端上次移动距离
     */
    public int lastMove;

    /**
     * 方式2：固定归位：true：开启固定归位
     * false：未开启
     */
    public boolean fixGesture;

    /**
     * 方式2： 固定归位时长
     */
    public int time;


    public static GestureConfig fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = GestureConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "81e4c4ccf49def736855ed5eb5a2cd80",
                4611686018427387904L)) {
            return (GestureConfig) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "81e4c4ccf49def736855ed5eb5a2cd80");
        }
        // Missing keys keep Java defaults, so {"enable":true} gives gray 0, lastMove 0, fixGesture
        // false and time 0.
        return new Gson().fromJson(jsonObject, GestureConfig.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        // All five fields are primitives, so every one is written even when left at its default.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
