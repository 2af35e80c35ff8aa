/*
 * Search facade for walking routes: the constructor builds a WalkingRouteSearchImpl from the
 * context and keeps it in mWalkingSearch, and each interface method forwards its argument to that
 * delegate. Each method first asks PatchProxy whether a redirect is installed for it; if so, the
 * dispatched call replaces the body and the delegate is not reached. Results come back from
 * searchRoute directly, while the two setters pass callbacks to the same delegate; this class
 * never invokes the callbacks itself.
 */
package com.sankuai.meituan.mapsdk.search.routeplan;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.internal.WalkingRouteSearchImpl;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.IWalkingRouteSearch;

/**
 *步行规划
 * 类名：WalkingRouteSearch
 */
public final class WalkingRouteSearch implements IWalkingRouteSearch {

    /**
     * 步行规划查询回调接口
     */
    public interface OnSearchListener {
        void onRouteSearched(WalkingRouteQuery query, WalkingRouteResult result, int code);
    }

    /**
     * 步行规划异步请求回调接口，返回Json格式
     */
    public interface OnSearchForJSONListener {
        void onRouteSearched(WalkingRouteQuery query, String result, int code);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, so outside code may replace or null it; each method reads it into a
     * local once, and a null delegate turns every call into a no-op, with searchRoute returning
     * null.
     */
    public IWalkingRouteSearch mWalkingSearch;

    static {
        Paladin.record(-5959098013725709391L);
    }

    public WalkingRouteSearch(@NonNull Context context) {
        if (mWalkingSearch == null) {
            mWalkingSearch = new WalkingRouteSearchImpl(context);
        }
    }

    @Override
    public final WalkingRouteResult searchRoute(@NonNull WalkingRouteQuery query) throws MTMapException {
        Object[] os = {query};
        // When PatchProxy has a redirect for this method, its dispatched value becomes the result
        // and the delegate is skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6fa2f425508faaf76e3dd93f4df35de6", 4611686018427387904L)) {
            return (WalkingRouteResult) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "6fa2f425508faaf76e3dd93f4df35de6");
        }
        IWalkingRouteSearch mWalkingSearch = this.mWalkingSearch;
        // An MTMapException thrown by the delegate reaches the caller unchanged.
        return mWalkingSearch != null ? mWalkingSearch.searchRoute(query) : null;
    }

    @Override
    public final void searchRouteAsync(@NonNull WalkingRouteQuery query) {
        Object[] os = {query};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1c735c709224e7b693b7a12b0496dfe8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1c735c709224e7b693b7a12b0496dfe8");
            return;
        }
        IWalkingRouteSearch mWalkingSearch = this.mWalkingSearch;
        // With no delegate the query is dropped and no callback follows.
        if (mWalkingSearch != null) {
            mWalkingSearch.searchRouteAsync(query);
        }
    }

    @Override
    public final void setOnSearchListener(OnSearchListener listener) {
        Object[] os = {listener};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "33c40ab5c4b82614e5994caf1df962d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "33c40ab5c4b82614e5994caf1df962d9");
            return;
        }
        IWalkingRouteSearch mWalkingSearch = this.mWalkingSearch;
        if (mWalkingSearch != null) {
            // The listener is held only by the current delegate; if mWalkingSearch is later
            // replaced, the new delegate does not get it.
            mWalkingSearch.setOnSearchListener(listener);
        }
    }

    @Override
    public final void setOnSearchForJSONListener(OnSearchForJSONListener listener) {
        Object[] os = {listener};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "346ae106118ed6c82f85ff0a3677d282", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "346ae106118ed6c82f85ff0a3677d282");
            return;
        }
        IWalkingRouteSearch mWalkingSearch = this.mWalkingSearch;
        if (mWalkingSearch != null) {
            mWalkingSearch.setOnSearchForJSONListener(listener);
        }
    }
}
