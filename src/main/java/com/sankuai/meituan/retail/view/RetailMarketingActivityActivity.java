/*
 * Marketing screen that shows its layout and, from its enroll and setting handlers, opens one of
 * two web pages through the router. Both handlers fall through to startPage, which builds a route
 * for the URL, adds a title read from string resources and fixed flags, and starts it from this
 * activity. Each method first checks PatchProxy and skips its own body when a redirect is
 * supported.
 */
package com.sankuai.meituan.retail.view;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public class RetailMarketingActivityActivity extends RetailMVPActivity {
    /**
     * Extra keys for the routed page. startPage writes the same literal strings instead of these
     * constants, so renaming a constant here does not change what is sent.
     */
    public static final String ADD_LOGIN_INFO = "add_login_info";
    public static final String EXIT_TYPE = "exit_type";
    public static final String GO_TO_SELF_IN = "go_to_self_in";
    public static final String HIDE_NAV_BAR = "hide_nav_bar";
    public static final String TITLE = "title";
    /**
     * Matches the literal 0 that startPage passes as exit_type.
     */
    public static final int TYPE_NORMAL = 0;
    public static final String URL_ENROLL = "https://merchant-portal.example/invite/mainH5";
    public static final String URL_SETTING = "https://merchant-portal.example/reuse/activity/h5/setting/r/showActsForBH5";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-258524992230970415L);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity
    public int getLayoutId() {
        // The layout id is passed through Paladin.trace before being handed back to
        // RetailMVPActivity.
        return Paladin.trace(R.layout.retail_product_activity_marketing_activity);
    }

    public void onActivityEnrollClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "641ef869fc1dec7270895112d58e9361", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "641ef869fc1dec7270895112d58e9361");
        } else {
            // The title is read from a resource at click time, so it follows the current
            // configuration's language.
            startPage(URL_ENROLL, getString(R.string.retail_marketing_activity_enroll));
        }
    }

    public void onActivitySettingClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ab33d58911b4b6b5c3eee6d089e264f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ab33d58911b4b6b5c3eee6d089e264f");
        } else {
            // The URL is written out in full here; it is the same text as URL_SETTING.
            startPage("https://merchant-portal.example/reuse/activity/h5/setting/r/showActsForBH5", getString(R.string.retail_marketing_activity_setting));
        }
    }

    /**
     * Shared by both click handlers: the first argument is the page URL and the second is the
     * title shown for it.
     */
    private void startPage(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b769d0e0e1deca4cb56ddef6a86a038", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b769d0e0e1deca4cb56ddef6a86a038");
        } else {
            // Sends the title, hide_nav_bar false, go_to_self_in false, add_login_info true and
            // exit_type 0. The route comes from MemoryGcHook.createRoute over the router singleton
            // and starts with this activity as context.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), str).withString("title", str2).withBoolean("hide_nav_bar", false).withBoolean("go_to_self_in", false).withBoolean("add_login_info", true).withInt("exit_type", 0).start(this);
        }
    }
}
