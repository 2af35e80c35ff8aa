/*
 * Top-level result of a riding route query, filled from JSON by Gson. The "route" array maps to
 * routes, and source maps by its own name. Neither field is defaulted, so either stays null when
 * missing from the response.
 */
package com.sankuai.meituan.mapsdk.search.routeplan;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 骑行路线规划查询返回结果
 */
public final class RidingRouteResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    //数据来源
    public String source;

    //骑行路线方案集合
    @SerializedName("route")
    public List<RidingRoute> routes;

    static {
        Paladin.record(8369824488717432455L);
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<RidingRoute> getRoutes() {
        return routes;
    }

    public void setRoutes(List<RidingRoute> routes) {
        this.routes = routes;
    }
}
