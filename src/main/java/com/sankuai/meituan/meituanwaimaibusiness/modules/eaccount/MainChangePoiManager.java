/*
 * Runs when the account switches to another store. It refreshes the main API, then opens the
 * target s both as a web page and as a native page through that main API. If the keep-alive web
 * view has a web container, it reloads that container. The reload is gated by a "liveWebUrl"
 * switch and uses the configured URL, falling back to a built-in default when the configured value
 * is empty.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.restaurant.IChangePoiApi;
import com.sankuai.wme.data.horn.HornCommonConfigUtil;
import com.sankuai.wme.knb.KeepLiveWebView;
import com.sankuai.wme.knb.utils.UrlUtils2;
import com.sankuai.wme.mainapi.IMain;
import com.sankuai.wme.mainapi.MainApiFactory;
import com.sankuai.wme.utils.AppLogger;

import javax.annotation.Nullable;

public class MainChangePoiManager implements IChangePoiApi {
    public static final String mainApiName = "MainApi";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3183606357293644874L);
    }

    @Override
    public final void changePoi(Context context, @Nullable Fragment fragment, String s, boolean flag, Poi poi) {
        // Refresh runs before either page is opened. The instance from getMain is then fetched
        // again and used for both open calls, which receive the same s.
        MainApiFactory.getMain().refresh();
        IMain main = MainApiFactory.getMain();
        main.openWebPage(context, s);
        main.openPage(context, s);
        // Checked first so the reload steps below only run when a web container exists.
        if (KeepLiveWebView.getInstance().hasWebCompat()) {
            KeepLiveWebView view = KeepLiveWebView.getInstance();
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = KeepLiveWebView.changeQuickRedirect;
            // This redirect check uses KeepLiveWebView's key with view as receiver, so a redirect
            // replaces only the reload and not the refresh and page opens above.
            if (PatchProxy.isSupport(os, view, changeQuickRedirect, false, "e47a8cb2d09f385a77d4dfb1c467a8fb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(os, view, changeQuickRedirect, false, "e47a8cb2d09f385a77d4dfb1c467a8fb");
            } else {
                // Reload the keep-alive page with the configured URL, or the default one
                boolean enabled = HornCommonConfigUtil.isWebEnabled("liveWebUrl");
                // Both a non-null webCompat and an enabled "liveWebUrl" switch are needed; if
                // either is missing, nothing is loaded or logged.
                if (view.webCompat != null && enabled) {
                    String configuredUrl = HornCommonConfigUtil.getWebExtra("liveWebUrl");
                    // TextUtils.isEmpty treats both null and "" as absent, so either one selects
                    // the default. addKnbParams is applied to whichever URL is chosen before it is
                    // loaded and logged.
                    String url = UrlUtils2.addKnbParams(TextUtils.isEmpty(configuredUrl) ? "https://app.example/diagonalley/mobile/im/" : configuredUrl);
                    new Bundle().putString("url", url);
                    view.webCompat.loadUrl(url);
                    AppLogger.log("KeepLiveWebView", "load url = " + url);
                }
            }
        }
    }
}
