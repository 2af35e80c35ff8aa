/*
 * Implements the router's open-main call. It builds the main-screen intent and attaches the
 * optional scheme URI as a string, page code 11 and changePoi set to true. When a second intent is
 * given, both launch together through startActivities, leaving the main screen beneath that
 * intent; otherwise only the main screen starts.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.router.IRouterMainApi;
import com.sankuai.wme.router.RouterHelper;

/*
 * IRouterMainApi实现类
 */
public class RouterMainManager implements IRouterMainApi {
    public static final String ROUTER_MAIN = "router_main";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4257171467179057741L);
    }

    @Override
    public final void openMain(final Context context, @Nullable final Uri uri, @Nullable final Intent intent) {
        Intent mainIntent = RouterHelper.createMainIntent(context);
        if (uri != null) {
            mainIntent.putExtra("extra_scheme_dispatch", uri.toString());
        }
        mainIntent.putExtra("extra_page_code", 11);
        mainIntent.putExtra("changePoi", true);
        if (intent != null) {
            context.startActivities(new Intent[]{mainIntent, intent});
        } else {
            context.startActivity(mainIntent);
        }
    }
}
