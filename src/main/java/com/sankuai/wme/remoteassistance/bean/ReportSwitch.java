/*
 * Holds the reporting switches: an enable flag, a gray ratio and seven per-topic report flags for
 * nodes, weak network, IM login status, container parameters, API errors, room errors and room
 * parameters. fromJson defers to a registered PatchProxy patch and otherwise maps keys to fields
 * with Gson; toJson writes them back.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ReportSwitch {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6380284462512484034L);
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
     * 节点上报
     */
    public boolean nodeReport;

    /**
     * 开关-弱网
     */
    public boolean badNetReport;

    /**
     * im登录状态上报
     */
    public boolean imLoginStatusReport;
    
    /**
     * 容器参数上报
     */
    public boolean containerParamsReport;
    
    /**
     * 接口异常上报
     */
    public boolean apiErrorReport;
    
    /**
     * 房间异常上报
     */
    public boolean roomErrorReport;
    
    /**
     * 房间参数上报
     */
    public boolean roomParamsReport;

    public static ReportSwitch fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = ReportSwitch.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "682878f7051dc7eeed64acb0b2ad5c83",
                4611686018427387904L)) {
            return (ReportSwitch) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "682878f7051dc7eeed64acb0b2ad5c83");
        }
        // Every boolean absent from the JSON stays false, so a config of {"enable":true} leaves
        // all seven report flags off and gray at 0.
        return new Gson().fromJson(jsonObject, ReportSwitch.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        // All nine fields are primitives, so each one appears in the output.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
