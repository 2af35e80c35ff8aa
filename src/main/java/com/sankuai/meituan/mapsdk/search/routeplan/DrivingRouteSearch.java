/*
 * Gives callers one entry point for driving route planning. The constructor builds a
 * DrivingRouteSearchImpl from the Context, and every method forwards to it through mDrivingSearch.
 * searchRoute blocks and either returns the result or throws MTMapException. searchRouteAsync
 * returns nothing, and the listener types declared at the bottom define the callbacks. Either
 * listener setter can be taken over by a PatchProxy patch, and then nothing reaches the delegate.
 */
package com.sankuai.meituan.mapsdk.search.routeplan;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.internal.DrivingRouteSearchImpl;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.IDrivingRouteSearch;

/**
 * 驾车路线规划的主入口，通过此类对驾车规划进行操作，提供设置监听回调，发起异步、同步请求的功能
 */
public final class DrivingRouteSearch  implements IDrivingRouteSearch{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and non-final, so callers may replace it. If it is ever set to null, searchRoute
     * returns null and the other methods do nothing.
     */
    public IDrivingRouteSearch mDrivingSearch;

    static {
        Paladin.record(-3734864662839996634L);
    }

    /**
     * A new instance always starts with a null delegate, so each construction creates its own
     * implementation tied to this Context.
     */
    public DrivingRouteSearch(@NonNull Context context) {
        if (mDrivingSearch == null) {
            mDrivingSearch = new DrivingRouteSearchImpl(context);
        }
    }

    @Override
    public DrivingRouteResult searchRoute(@NonNull DrivingRouteQuery query) throws MTMapException {
        // An MTMapException thrown by the delegate propagates unchanged.
        return mDrivingSearch != null?mDrivingSearch.searchRoute(query):null;
    }

    @Override
    public void searchRouteAsync(@NonNull DrivingRouteQuery query) {
        if (mDrivingSearch != null) {
            mDrivingSearch.searchRouteAsync(query);
        }
    }

    @Override
    public void setOnSearchListener(OnSearchListener listener) {
        Object[] args = {listener};
        // 热修复补丁分发
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7bb564c8614b92911c7b3e3caff14412",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7bb564c8614b92911c7b3e3caff14412");
            // Returning here means the patch fully replaces the method, and the delegate never
            // receives this listener.
            return;
        }
        if (mDrivingSearch != null) {
            mDrivingSearch.setOnSearchListener(listener);
        }
    }

    @Override
    public void setOnSearchForJSONListener(OnSearchForJSONListener listener) {
        Object[] args = {listener};
        // 热修复补丁分发
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a7eed03e06d2a39e66d4124522512d1a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a7eed03e06d2a39e66d4124522512d1a");
            return;
        }
        if (mDrivingSearch != null) {
            mDrivingSearch.setOnSearchForJSONListener(listener);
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
        void onRouteSearched(DrivingRouteQuery query, DrivingRouteResult result, int errorCode);
    }

    /**
     * 驾车路径规划接口，返回原始的JSON数据监听接口
     */
    public interface OnSearchForJSONListener {
        /**
         * 路径规划请求回调
         *
         * @param query
         * @param result
         * @param errorCode
         */
        void onRouteSearched(DrivingRouteQuery query, String result, int errorCode);
    }
}
