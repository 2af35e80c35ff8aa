/*
 * Binds the three views a BaseWebViewActivity needs into its fields, and clears them again. inject
 * looks up each view by resource id through the ButterKnife Finder and casts it to the field's
 * type. reset nulls the same fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.web.keep;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class BaseWebViewActivity$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void inject(ButterKnife.Finder finder, final BaseWebViewActivity baseWebViewActivity, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy reports support for this static call, the call's arguments and types go
        // to accessDispatch, and the lookups below are skipped.
        if (PatchProxy.isSupport(new Object[]{finder, baseWebViewActivity, obj}, null, changeQuickRedirect, true, 17826, new Class[]{ButterKnife.Finder.class, BaseWebViewActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, baseWebViewActivity, obj}, null, changeQuickRedirect, true, 17826, new Class[]{ButterKnife.Finder.class, BaseWebViewActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails rather than returning null for a missing id, so a layout lacking
        // any of these ids stops injection there.
        baseWebViewActivity.topProgress = (ProgressBar) finder.findRequiredView(obj, R.id.web_view_top_progress, "field 'topProgress'");
        baseWebViewActivity.webView = (WebView) finder.findRequiredView(obj, R.id.web_view, "field 'webView'");
        baseWebViewActivity.mFlRoot = (FrameLayout) finder.findRequiredView(obj, R.id.fl_root, "field 'mFlRoot'");
    }

    public static void reset(BaseWebViewActivity baseWebViewActivity) {
        Exist.b(Exist.a() ? 1 : 0);
        // After reset, code using these fields must expect null.
        baseWebViewActivity.topProgress = null;
        baseWebViewActivity.webView = null;
        baseWebViewActivity.mFlRoot = null;
    }
}
