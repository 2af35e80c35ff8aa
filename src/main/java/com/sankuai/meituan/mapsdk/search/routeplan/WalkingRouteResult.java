/*
 * Top-level result of a walking route query, populated by Gson. The "route" JSON array fills
 * routes, and source maps by its own name. Both fields stay null when the response lacks them.
 */
package com.sankuai.meituan.mapsdk.search.routeplan;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 步行路线规划查询返回结果
 */
public final class WalkingRouteResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    //数据来源
    public String source;

    //步行路线方案集合
    @SerializedName("route")
    public List<WalkingRoute> routes;

    static {
        Paladin.record(6350309433440878136L);
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<WalkingRoute> getRoutes() {
        return routes;
    }

    public void setRoutes(List<WalkingRoute> routes) {
        this.routes = routes;
    }
}
