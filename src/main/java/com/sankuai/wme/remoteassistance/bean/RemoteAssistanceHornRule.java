/*
 * Root configuration object gathering the remote assistance settings, from report switches,
 * keyboard and container maps and a script keyboard string to live, network, ring, screen,
 * floating window, comment and gesture configs. fromJson lets a registered PatchProxy patch answer
 * first, then Gson builds the whole tree in one pass; the nested types' own fromJson methods and
 * patch hooks are not invoked along the way.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

@Keep
public class RemoteAssistanceHornRule {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(603811829609269092L);
    }

    /**
     * 上报开关
     */
    public ReportSwitch reportSwitch;

    /**
     * 键盘配置
     */
    public Map<String,KeyboardHornInfo> keyboardInfo;

    /**
     * 容器配置
     */
    public Map<String, Map<String, ContainerHornInfo>> containerInfo;

    /**
     * 脚本键盘配置
     */
    public String scriptKeyboard;

    /**
     * 直播告警
     */
    public LiveConfig liveInfo;

    /**
     * 网络告警
     */
    public NetConfig netInfo;

    /**
     * 响铃告警
     */
    public RingAlert ringAlert;

    /**
     * 画面黑屏白屏告警
     */
    public WhiteScreen whiteScreen;

    /**
     * 浮窗配置
     */
    public FloatingDialog floatingDialog;

    /**
     * 评价配置
     */
    public Comment comment;

    /**
     * 手势模拟/滑动交互
     */
    public GestureConfig gesture;

    public static RemoteAssistanceHornRule fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = RemoteAssistanceHornRule.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "2296be10425e0c82d7c048e12a4d9a77",
                4611686018427387904L)) {
            return (RemoteAssistanceHornRule) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "2296be10425e0c82d7c048e12a4d9a77");
        }
        // keyboardInfo maps each JSON key to a KeyboardHornInfo, and containerInfo is two levels
        // deep, outer key then inner key to a ContainerHornInfo; a missing section leaves its
        // field null.
        return new Gson().fromJson(jsonObject, RemoteAssistanceHornRule.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
