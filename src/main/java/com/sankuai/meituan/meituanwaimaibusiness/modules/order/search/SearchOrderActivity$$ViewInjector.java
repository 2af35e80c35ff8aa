/*
 * Binds and unbinds the views that SearchOrderActivity uses. inject looks up each required view by
 * its id through ButterKnife's Finder in the given source object, casts it to the field's type,
 * and stores it in the activity's public field. reset sets the same seven fields back to null.
 * Each method first asks PatchProxy whether changeQuickRedirect routes the call elsewhere; if it
 * does, the routed version runs and the method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.search;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class SearchOrderActivity$$ViewInjector {
    /**
     * PatchProxy.isSupport consults this in every method of the class; when it routes a call, the
     * body after the check does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchOrderActivity$$ViewInjector() {
        // The constructor has no return after dispatching, but its own body is empty, so nothing
        // more happens either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd8fd09627e15ea09bd669737c15239f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd8fd09627e15ea09bd669737c15239f", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, SearchOrderActivity searchOrderActivity, Object obj) {
        if (PatchProxy.isSupport(new Object[]{finder, searchOrderActivity, obj}, null, changeQuickRedirect, true, "894f9275aa8d5b75966e3f2836ee3efe", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, SearchOrderActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, searchOrderActivity, obj}, null, changeQuickRedirect, true, "894f9275aa8d5b75966e3f2836ee3efe", new Class[]{ButterKnife.Finder.class, SearchOrderActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails when the id is not found in the source, and the quoted field name
        // is used in that error message. Each cast must match the view type declared in the
        // layout.
        searchOrderActivity.mListView = (ListView) finder.findRequiredView(obj, R.id.list, "field 'mListView'");
        searchOrderActivity.mRefreshView = (PullToRefreshView) finder.findRequiredView(obj, R.id.refresh, "field 'mRefreshView'");
        searchOrderActivity.mLlKeywordLayout = (LinearLayout) finder.findRequiredView(obj, R.id.ll_search_keyword, "field 'mLlKeywordLayout'");
        searchOrderActivity.mTvKeywordPre = (TextView) finder.findRequiredView(obj, R.id.tv_keyword_pre, "field 'mTvKeywordPre'");
        searchOrderActivity.mTvKeywordDelivery = (TextView) finder.findRequiredView(obj, R.id.tv_keyword_delivery, "field 'mTvKeywordDelivery'");
        searchOrderActivity.mTvKeywordPayOffline = (TextView) finder.findRequiredView(obj, R.id.tv_keyword_pay_offline, "field 'mTvKeywordPayOffline'");
        searchOrderActivity.tvKeywordFetchFood = (TextView) finder.findRequiredView(obj, R.id.tv_keyword_fetch_food, "field 'tvKeywordFetchFood'");
    }

    public static void reset(SearchOrderActivity searchOrderActivity) {
        if (PatchProxy.isSupport(new Object[]{searchOrderActivity}, null, changeQuickRedirect, true, "4675fcb8dd4b573a4c64172b273299a3", 4611686018427387904L, new Class[]{SearchOrderActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchOrderActivity}, null, changeQuickRedirect, true, "4675fcb8dd4b573a4c64172b273299a3", new Class[]{SearchOrderActivity.class}, Void.TYPE);
            return;
        }
        // These are the same seven fields that inject fills. Nulling them leaves the activity
        // holding no references to these views once reset has run.
        searchOrderActivity.mListView = null;
        searchOrderActivity.mRefreshView = null;
        searchOrderActivity.mLlKeywordLayout = null;
        searchOrderActivity.mTvKeywordPre = null;
        searchOrderActivity.mTvKeywordDelivery = null;
        searchOrderActivity.mTvKeywordPayOffline = null;
        searchOrderActivity.tvKeywordFetchFood = null;
    }
}
