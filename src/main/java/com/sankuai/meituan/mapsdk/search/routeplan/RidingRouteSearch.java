/*
 * Wraps a RidingRouteSearchImpl created from the given Context and forwards every call to it
 * through mRidingSearch, adding only null checks and hot-fix dispatch. A query runs either
 * synchronously through searchRoute, which returns a RidingRouteResult or throws MTMapException,
 * or through searchRouteAsync, which returns nothing. The two listener interfaces below describe
 * the callbacks. One receives the parsed result and the other the raw JSON string, each with the
 * original query and an error code.
 */
package com.sankuai.meituan.mapsdk.search.routeplan;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.internal.RidingRouteSearchImpl;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.IRidingRouteSearch;

/**
 * 骑行路线规划的主入口，通过此类对骑行规划进行操作，提供设置监听回调，发起异步、同步请求的功能
 * 
 */
public final class RidingRouteSearch implements IRidingRouteSearch {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public, so it can be replaced from outside. With a null value, searchRoute yields null, and
     * the async call and the listener setters become no-ops.
     */
    public IRidingRouteSearch mRidingSearch;

    static {
        Paladin.record(3243986627892271043L);
    }

    public RidingRouteSearch(@NonNull Context context) {
        // In a new object the field is always null at this point, so the check never skips
        // creation.
        if (mRidingSearch == null) {
            mRidingSearch = new RidingRouteSearchImpl(context);
        }
    }

    @Override
    public RidingRouteResult searchRoute(@NonNull RidingRouteQuery query) throws MTMapException {
        // Exceptions thrown by the delegate pass through untouched.
        return mRidingSearch != null?mRidingSearch.searchRoute(query):null;
    }

    @Override
    public void searchRouteAsync(@NonNull RidingRouteQuery query) {
        if (mRidingSearch != null) {
            mRidingSearch.searchRouteAsync(query);
        }
    }

    @Override
    public void setOnSearchListener(OnSearchListener listener) {
        Object[] args = {listener};
        // 热修复补丁分发
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "06016df4b21a2b7fcde00843a6e60aef",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "06016df4b21a2b7fcde00843a6e60aef");
            // A patch that claims this method replaces it completely, and the listener is not
            // forwarded.
            return;
        }
        if (mRidingSearch != null) {
            mRidingSearch.setOnSearchListener(listener);
        }
    }

    @Override
    public void setOnSearchForJSONListener(OnSearchForJSONListener listener) {
        Object[] args = {listener};
        // 热修复补丁分发
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b749238d96e82aee0d33a733025ead30",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b749238d96e82aee0d33a733025ead30");
            return;
        }
        if (mRidingSearch != null) {
            mRidingSearch.setOnSearchForJSONListener(listener);
        }
    }

    /**
     * 路径规划搜索回调监听器接口
     */
    public interface OnSearchListener {
        /**
         * 路径规划请求回调
         *
         * @param query
         * @param result
         * @param errorCode
         */
        void onRouteSearched(RidingRouteQuery query, RidingRouteResult result, int errorCode);
    }

    /**
     * 骑行路径规划接口，返回原始的JSON数据监听接口
     */
    public interface OnSearchForJSONListener {
        /**
         * 路径规划请求回调
         *
         * @param query
         * @param result
         * @param errorCode
         */
        void onRouteSearched(RidingRouteQuery query, String result, int errorCode);
    }
}
