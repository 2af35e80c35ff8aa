package com.dianping.titans.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.meituan.android.bizpaysdk.adapter.MTBizPaySDKAdapterManager;
import com.meituan.android.bizpaysdk.manager.inner.MTBizPayManagerInnerProxy;
import com.meituan.android.bizpaysdk.recce.framework.MTBizPayRecceActivity;
import com.meituan.android.bizpaysdk.recce.framework.MTBizPayRecceRouterActivity;
import com.meituan.android.bizpaysdk.ui.MTBizPayCommonActivity;
import com.sankuai.meituan.shell.launcher.second.other.BizPayLauncher;
import com.sankuai.waimai.router.common.a;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.environment.sdk.knb.imp.KnbConfigTask;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.TopAppInitTask;
import com.sankuai.wme.flutter.plugins.FlutterKnbHandlerRegistry;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.share.SharePopup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeManagerTest {

    @Test
    public void aBridgeCallReachesTheHandlerRegisteredForItsName() throws Exception {
        // The start's network task, which the bridge's call report needs.
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        final List<JSONObject> replies = new ArrayList<>();
        BridgeManager bridge = new BridgeManager(new JsHost() {
            @Override
            public Activity getActivity() {
                return page;
            }

            @Override
            public Context getContext() {
                return page;
            }

            @Override
            public String getUrl() {
                return "https://example.test/page";
            }
        }, new JsCallback() {
            @Override
            public void jsCallback(JSONObject result) {
                replies.add(result);
            }
        });
        JsHandlerRegistry.registerJsHandlers();

        bridge.invoke("waimaibiz.isTabWebViewContainer", "{}", "cb1");
        bridge.invoke("waimaibiz.noSuchCall", "{}", "cb2");

        assertEquals(2, replies.size());
        assertEquals(true, replies.get(0).getJSONObject("data").getBoolean("isTabWebView"));
        assertEquals("fail", replies.get(1).getString("status"));
        assertEquals("ERR_NOT_IMPLEMENTED", replies.get(1).getString("errorMsg"));
        assertEquals("cb2", replies.get(1).getString("callbackId"));

        // The upload call sends a page's video, with the user's token, to the app's own hosts only.
        FlutterKnbHandlerRegistry.registerJsHandlers();
        bridge.invoke("waimaibiz.uploadVideo", "{\"videoPath\":\"/sdcard/v.mp4\",\"host\":\"https://other.example\",\"path\":\"/upload\"}", "cb3");
        assertEquals(3, replies.size());
        assertEquals("参数异常", replies.get(2).getJSONObject("data").getString("errMessage"));
        bridge.destory();
    }

    @Test
    public void theWebPageGetsItsUserSharesClosesItselfAndExitsTheApp() throws Exception {
        Application app = start();
        Activity below = Robolectric.buildActivity(Activity.class).setup().get();
        KNBWebViewActivity page = openPage(app);

        JSONObject user = call(page, "getUserInfo", "{}");
        assertEquals("success", user.getString("status"));
        assertEquals(AppEnvironmentBase.getInstance().getUnionId(), user.getString("unionId"));

        // A share without a channel asks for one; the mini program share finds no WeChat to send to.
        call(page, "share", "{\"title\":\"Shop\",\"url\":\"https://example.test/shop\"}");
        assertTrue(shadowOf(app).getLatestPopupWindow() instanceof SharePopup);
        JSONObject mini = call(page, "shareMiniProgram",
                "{\"url\":\"https://example.test/shop\",\"miniProgramId\":\"gh_1\",\"path\":\"/shop\",\"title\":\"Shop\"}");
        assertEquals("NONE", mini.getString("errorMsg"));

        assertEquals("success", call(page, "closeWindow", "{}").getString("status"));
        assertTrue(page.isFinishing());
        assertFalse(below.isFinishing());

        call(page, "waimai.waimaieExit", "{}");
        assertTrue(below.isFinishing());
    }

    @Test
    public void aBizpayCallOpensTheCashierWhichAnswersUnpaid() throws Exception {
        Application app = start();
        // The pay SDK is set up once per process: start it afresh for this test's application.
        MTBizPaySDKAdapterManager.getInstance().bInitialized.set(false);
        new BizPayLauncher("BizPaySDKAsyncTask", false, true).doExecute(app);
        KNBWebViewActivity page = openPage(app);

        call(page, "pay.bizpay", "{\"trade_no\":\"16000000000012345678\",\"pay_token\":\"token1\"}");
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertEquals(MTBizPayCommonActivity.class.getName(),
                app.getPackageManager().resolveActivity(cashier, 0).activityInfo.name);
        Robolectric.buildActivity(MTBizPayCommonActivity.class, cashier).create();

        assertEquals("fail", reply(page, "pay.bizpay").getString("status"));
    }

    @Test
    public void theRecceCashierLinksOpenTheRouterAndTheRecceScreen() throws Exception {
        Application app = start();
        MTBizPaySDKAdapterManager.getInstance().bInitialized.set(false);
        new BizPayLauncher("BizPaySDKAsyncTask", false, true).doExecute(app);
        HashMap<String, Object> params = new HashMap<>();
        params.put("trade_no", "16000000000012345678");
        params.put("pay_token", "token1");
        params.put("pay_cashier_sdk_source", "knb");

        MTBizPayManagerInnerProxy.INSTANCE.getPayManager().startRecce(params);
        Intent router = shadowOf(app).getNextStartedActivity();
        assertEquals(MTBizPayRecceRouterActivity.class.getName(),
                app.getPackageManager().resolveActivity(router, 0).activityInfo.name);
        Activity routerScreen = Robolectric.buildActivity(MTBizPayRecceRouterActivity.class, router).create().get();
        Intent recce = shadowOf(routerScreen).getNextStartedActivity();
        assertEquals(MTBizPayRecceActivity.class.getName(),
                app.getPackageManager().resolveActivity(recce, 0).activityInfo.name);
    }

    /**
     * The start's tasks that a web page needs: network, activity stack, KNB, the router.
     */
    private static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        new NetworkInitTask().initialize(app);
        new TopAppInitTask().initialize(app);
        new KnbConfigTask().initialize(app);
        com.sankuai.waimai.router.b.a(new a(app));
        return app;
    }

    /**
     * A page opened the way the app opens one.
     */
    private static KNBWebViewActivity openPage(Application app) {
        KnbNavigator.openPage(app, "https://example.test/page");
        KNBWebViewActivity page = Robolectric.buildActivity(KNBWebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * Sends the call as the page's script does; returns the page's reply, or null without one.
     */
    private static JSONObject call(KNBWebViewActivity page, String method, String args) throws Exception {
        WebView web = page.getBaseKNBFragment().webCompat.getWebView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "js://_?method=" + method + "&args=" + Uri.encode(args) + "&callbackId=" + method);
        return reply(page, method);
    }

    /**
     * Runs the main thread's queued work one task at a time, watching the scripts the page loads,
     * and returns the reply of the call with that callback id (null without one).
     */
    private static JSONObject reply(KNBWebViewActivity page, String callbackId) throws Exception {
        WebView web = page.getBaseKNBFragment().webCompat.getWebView();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        String prefix = "window.__knb_callback(";
        JSONObject reply = null;
        String last = shadowOf(web).getLastLoadedUrl();
        while (!looper.isIdle()) {
            looper.runOneTask();
            String script = shadowOf(web).getLastLoadedUrl();
            if (script != null && !script.equals(last) && script.contains(prefix)) {
                JSONObject json = new JSONObject(script.substring(script.indexOf(prefix) + prefix.length(),
                        script.lastIndexOf(')')));
                if (callbackId.equals(json.optString("callbackId"))) {
                    reply = json;
                }
            }
            last = script;
        }
        return reply;
    }
}
