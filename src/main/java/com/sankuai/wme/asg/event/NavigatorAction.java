/*
 * Turns a JSON navigation command into a page action on the top activity. runNavigate reads
 * subType and pageUrl into a NavigationBean, and navigate then pops, goes back or opens a page
 * through the configured user ability. After a push, a task posted to AsgThreadManager waits three
 * seconds. If the top activity's class name then contains KNB, the task loads a script into that
 * activity's WebView. Each method first offers the call to PatchProxy and skips its own body when
 * PatchProxy.isSupport reports a redirect.
 */
package com.sankuai.wme.asg.event;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.model.NavigationBean;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.util.AsgThreadManager;
import com.sankuai.wme.asg.util.SLog;

import org.json.JSONObject;

public class NavigatorAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String TAG;

    static {
        Paladin.record(7888862852169674527L);
        TAG = "NavigatorAction";
    }

    public void runNavigate(JSONObject data) {
        Object[] args = {data};
        ChangeQuickRedirect redirect = NavigatorAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2ddb827b8714f21edeb8579a7b209055",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2ddb827b8714f21edeb8579a7b209055");
            return;
        }
        // optJSONObject gives null for a missing or non-object "data" entry, which leads to the
        // log-only branch. optString gives an empty string for a missing key, so subType and
        // pageUrl are never null.
        JSONObject dataObj = data.optJSONObject("data");
        if (dataObj != null) {
            String subType = dataObj.optString("subType");
            String pageUrl = dataObj.optString("pageUrl");

            NavigationBean navigationBean = new NavigationBean();

            // Matching ignores case, so "PUSH" and "push" both open a page; pageUrl is copied only
            // in that branch.
            if ("pop".equalsIgnoreCase(subType)) {
                navigationBean.finishActivity = true;
            } else if ("goBack".equalsIgnoreCase(subType)) {
                navigationBean.goBack = true;
            } else if ("push".equalsIgnoreCase(subType)) {
                navigationBean.pageUrl = pageUrl;
            } else {
                // An unknown subType throws only in the test environment; otherwise navigate still
                // runs with a bean this method left unset.
                if (ASGSmartManager.isTestEnv) {
                    throw new IllegalArgumentException("subType illegal : " + subType);
                }
            }
            navigate(navigationBean);
        } else {
            SLog.i(TAG, "data == null");
        }
    }

    private void navigate(NavigationBean navigationBean) {
        Object[] args = {navigationBean};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dc043a0af07bc493aabb4b6dd986db88",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "dc043a0af07bc493aabb4b6dd986db88");
            return;
        }
        // The flags are tested in the order finishActivity, goBack, pageUrl, so at most one action
        // runs per bean. With neither flag set and an empty pageUrl, nothing happens.
        if (navigationBean != null) {
            SLog.i(TAG, "navigationBean: " + navigationBean.toString());
            if (navigationBean.finishActivity) {
                SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().popPage(SmartGuideSDK.getInstance().getTopActivity());
            } else if (navigationBean.goBack) {
                SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().goBackPage(SmartGuideSDK.getInstance().getTopActivity());
            } else if (!TextUtils.isEmpty(navigationBean.pageUrl)){
                SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().openPage(SmartGuideSDK.getInstance().getTopActivity(), navigationBean.pageUrl);
                // Only the push branch schedules this follow-up, 3 * 1000 = 3000 ms later. The KNB
                // check then sees whichever activity is on top at that moment.
                AsgThreadManager.getInstance().postDelay(new Runnable() {
                    @Override
                    public void run() {
                        runConfigWhenOpenPage();
                    }
                }, 3 * 1000);
            }
        }
    }

    private void runConfigWhenOpenPage () {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = NavigatorAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b4730d6ea1bef56a4ca1009b367a3300",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b4730d6ea1bef56a4ca1009b367a3300");
            return;
        }
        Activity activity = SmartGuideSDK.getInstance().getTopActivity();
        // The activity and asgRunning are read again when the delayed task fires, since either may
        // have changed during the wait.
        if (activity != null && SmartGuideSDK.getInstance().asgRunning()) {
            String className = activity.getClass().getSimpleName();
            // getSimpleName is empty for anonymous classes, which isEmpty skips. contains is
            // case-sensitive, so "knb" in lower case does not match.
            if (!TextUtils.isEmpty(className) && className.contains("KNB")) {
                // script type 100: hides the web page's own guide dialogs
                runScriptConfig(100);
            }
        }
    }

    /**
     * 执行特殊配置脚本
     */
    private void runScriptConfig(int scriptType) {
        Object[] args = {Integer.valueOf(scriptType)};
        ChangeQuickRedirect redirect = NavigatorAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "390d61180171bfe747145f6fe3420cdb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "390d61180171bfe747145f6fe3420cdb");
            return;
        }
        SLog.i("run [scriptType] loadUrl: " + scriptType);
        try {
            // The app's script for the type wins. If it is null or empty, only type 100 falls back
            // to the local hide script: for example, an empty result for 100 yields "javascript:"
            // plus SMART_DIALOG_HIDE_SCRIPT. An empty result for any other type leaves nothing to
            // load.
            String appScript = ASGSmartManager.getInstance().getScriptContent(scriptType);
            SLog.i("run [scriptType] appScript from app: " + appScript);
            if (TextUtils.isEmpty(appScript)) {
                if (100 == scriptType) {
                    appScript = JAVASCRIPT + SMART_DIALOG_HIDE_SCRIPT;
                    SLog.i("run [scriptType] appScript from local: " + appScript);
                }
            } else {
                // The javascript: prefix makes loadUrl run the text in the current page instead of
                // navigating.
                appScript = JAVASCRIPT + appScript;
            }
            if (!TextUtils.isEmpty(appScript)) {
                // A null WebView from the user ability skips the script without logging.
                WebView webView = SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().getAppWebView(SmartGuideSDK.getInstance().getTopActivity());
                if (webView != null) {
                    webView.loadUrl(appScript);
                }
            }
        } catch (Exception e) {
            // An Exception from fetching or loading the script is logged and not rethrown.
            SLog.e(e);
        }
    }

    private static final String JAVASCRIPT = "javascript:";
    /**
     * The style rule hides elements with class NewGuid or Remind, using !important so ordinary
     * page rules do not override it.
     */
    private static final String SMART_DIALOG_HIDE_SCRIPT = "var ASGDialogHideStyle = document.createElement('style');\n" +
            "ASGDialogHideStyle.innerText = '.NewGuid,.Remind{display: none !important;}';\n" +
            "if (document && document.head) {\n" +
            "    document.head.appendChild(ASGDialogHideStyle);\n" +
            "}";
}
