/*
 * Footer-refresh listener for the picture grid: pulling past the bottom asks the fragment to load
 * again with the last submitted keyword, not with whatever text is currently in the search box.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public final class PictureSearchFragment$1 implements PullToRefreshView.OnFooterRefreshListener {
    public static ChangeQuickRedirect patchRedirect;
    public final PictureSearchFragment fragment;

    public PictureSearchFragment$1(PictureSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
        // When a Robust patch is installed for this method, PatchProxy runs it and the original
        // body is skipped; the same guard recurs throughout these classes.
        if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, patchRedirect, false, "aa4750b8338753cb6e1c69c2442fa649", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, patchRedirect, false, "aa4750b8338753cb6e1c69c2442fa649", new Class[]{PullToRefreshView.class}, Void.TYPE);
        } else {
            // pageIndex is not touched here, so the request asks for the page after the last one
            // that loaded successfully.
            PictureSearchFragment.triggerLoad(this.fragment, PictureSearchFragment.getSearchKeyword(this.fragment));
        }
    }
}
