/*
 * Plain data holder for a route that matched a configuration: where routing started, the source
 * and target the configuration names, where navigation finally went, and the configuration's
 * parameters. toString prints every field in a fixed order, with unset values shown as "null".
 */
package com.sankuai.meituan.router.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class RouteEventInfo {
    public static final int DATA_FROM_LOCAL = 0;// 默认，本地路由
    public static final int DATA_FROM_ONLINE = 1;//从线上配置解析得到
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The reporter sets DATA_FROM_ONLINE when RouteConfig.isFromOnline is true and DATA_FROM_LOCAL
     * otherwise.
     */
    public int dataFrom = DATA_FROM_LOCAL;

    /**
     * Starts at 1 and is printed by toString.
     */
    public int needTransfer = 1;
    public String originUri; //原始 uri
    public String originActivity; // 原始url对应的activity
    public String targetFinalUri;       //进行页面跳转的最终uri
    public String targetFinalActivity;  //进行页面跳转的最终activity

    public String srcUri;
    public String srcActivity;

    public String targetUri;  //目标 uri
    public String targetActivity; //目标 activity

    public Map<String, String> params;

    static {
        Paladin.record(-7726396570631694129L);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // params is appended through Map.toString, so its entries print in the map's own iteration
        // order.
        stringBuilder.append("\ndataFrom:").append(dataFrom)
                .append(";\nneedTransfer:").append(needTransfer)
                .append(";\noriginUri:").append(originUri)
                .append(";\noriginActivity:").append(originActivity)
                .append(";\ntargetFinalUri:").append(targetFinalUri)
                .append(";\ntargetFinalActivity:").append(targetFinalActivity)
                .append(";\nsrcUri:").append(srcUri)
                .append(";\nsrcActivity:").append(srcActivity)
                .append(";\ntargetUri:").append(targetUri)
                .append(";\ntargetActivity:").append(targetActivity)
                .append(";\nparams:").append(params);

        return stringBuilder.toString();
    }
}
