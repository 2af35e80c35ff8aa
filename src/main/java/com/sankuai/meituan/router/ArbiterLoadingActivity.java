/*
 * Runs a full-screen, transparent loading screen that turns an incoming route intent into a launch
 * through a route handler. onCreate checks the intent's key when it carries one, works out a
 * source key, looks up a RouteActivityHelper for that key, shows a spinner and hands the original
 * intent to the helper. Both startActivity overrides close this screen after launching, and
 * onActivityResult forwards results to the helper before finishing. Every outcome is reported to
 * RouteEventReporter.finishRoute: status 1 on success paths, and status 0 with a result code from
 * reportError on failures.
 */
package com.sankuai.meituan.router;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.router.event.LogEvent;
import com.sankuai.meituan.router.event.RouteEventReporter;

public class ArbiterLoadingActivity extends Activity {
    static {
        Paladin.record(-6783905405125498277L);
    }

    /**
     * Bundle key under which reportError stores the page-from value read from the failed intent.
     */
    public static final String EXTRA_PAGE_FROM = "router_page_from";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handler found for the source key in onCreate; it stays null if onCreate exits early, and
     * onActivityResult falls back to setResult in that case.
     */
    public RouteActivityHelper pagerRouter;
    /**
     * Intent handed to the handler: a copy of the incoming intent for scheme launches, or the
     * intent carried in an extra for keyed launches.
     */
    public Intent originalIntent;

    @Override
    public void startActivity(Intent intent) {
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // body below is skipped; the other guarded methods here follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "73bf2a4e4d5c58261f669a7f2f4e7f12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "73bf2a4e4d5c58261f669a7f2f4e7f12");
        } else {
            // Routes to the two-argument overload so that both entry points finish this activity
            // after launching.
            this.startActivity(intent, null);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (PatchProxy.isSupport(new Object[]{intent, options}, this, changeQuickRedirect, false, "e124be39bb4efc60d9a1959088d4366e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent, options}, this, changeQuickRedirect, false, "e124be39bb4efc60d9a1959088d4366e");
        } else {
            super.startActivity(intent, options);
            // Finishing right after the launch keeps the loading screen from staying in the back
            // stack behind the target page.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        Window window = getWindow();
        // requestFeature has to run before setContentView further down, or Android throws when the
        // window's content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        // Parcelable extras such as the nested intents read below are unmarshalled with this class
        // loader, so classes from the router module can be found.
        intent.setExtrasClassLoader(LogEvent.class.getClassLoader());
        // Component-changed launches skip the handler lookup: after the key check, the intent in
        // the "originIntent" extra is started through this activity's override, which also
        // finishes it. The route is then reported as successful.
        if (intent.getBooleanExtra("componentChanged", false)) {
            //校验传入的 Intent 是否被篡改
            if (!RouterIntents.matchesIntentKey(this, intent)) {
                // The source key is not known yet on this path, so the error is reported under the
                // "default" tag.
                reportSecurityError(intent, null);
                finish();
                return;
            }
            //替换正确的 Intent
            this.startActivity((Intent) intent.getParcelableExtra("originIntent"));
            RouteEventReporter.getInstance().finishRoute(intent, 1, 0, null);
            return;
        }

        // An empty key marks a plain scheme launch, and a non-empty key marks a launch that must
        // pass the key check.
        String srcKey = intent.getStringExtra(":k:i:r:");
        if (TextUtils.isEmpty(srcKey)) {
            // Token为空，直接通过Scheme跳转
            Uri uri = intent.getData();
            if (uri != null) {
                // scheme://authority/path
                String scheme = uri.getScheme();
                String authority = uri.getAuthority();
                String path = uri.getPath();
                srcKey = scheme + "://" + authority + path;
            }
            // Handlers are loaded on this path before the lookup below.
            RouterInstrumentation.loadRouteHandlers();
            // A copy is taken, so the handler receives the data and extras of the incoming intent
            // without sharing the object.
            originalIntent = new Intent(intent);
        } else {
            //校验传入的 Intent 是否被篡改
            if (!RouterIntents.matchesIntentKey(this, intent)) {
                reportSecurityError(intent, srcKey);
                finish();
                return;
            }
            // This extra may be missing; the null check before the handler call replaces a null
            // result with an empty Intent.
            originalIntent = intent.getParcelableExtra(":k:i:e:o:i:");
        }
        pagerRouter = RouterInstrumentation.getRouteHandler(srcKey);
        if (pagerRouter == null) {
            // Result code 3 is used when no handler matches the key; the message includes the
            // whole intent.
            reportError(intent, srcKey, 3, "No page router found:" + intent);
            finish();
            return;
        }

        //loading View
        LinearLayout ll = new LinearLayout(this);
        // -1 is MATCH_PARENT for width and height, so the transparent layout fills the window and
        // its gravities centre the spinner.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        lp.gravity = Gravity.CENTER;
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(lp);
        ll.setVerticalGravity(Gravity.CENTER);
        ll.setHorizontalGravity(Gravity.CENTER);
        ll.setBackgroundColor(Color.TRANSPARENT);
        ProgressBar progressBar = new ProgressBar(this);
        // The spinner is 26 dp square, converted to pixels for the current screen density.
        ll.addView(progressBar, dp2Px(26.0f), dp2Px(26.0f));
        setContentView(ll);

        // Handlers never receive a null intent, even when the keyed extra was absent.
        if (originalIntent == null) {
            originalIntent = new Intent();
        }

        // The handler starts the target with this activity as context; launches made through this
        // activity's startActivity also finish it.
        pagerRouter.startActivity(this, originalIntent);
        // The route is reported as successful once the handler has been called, not when the
        // target page actually appears.
        RouteEventReporter.getInstance().finishRoute(intent, 1, 0, null);
    }

    /**
     * 验证失败：安全性错误
     */
    private void reportSecurityError(Intent intent, String key) {
        if (PatchProxy.isSupport(new Object[]{intent, key}, this, changeQuickRedirect, false, "490a134d267fb59def26d7efcab9a35d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent, key}, this, changeQuickRedirect, false, "490a134d267fb59def26d7efcab9a35d");
            return;
        }
        // Security failures are reported with result code 4.
        reportError(intent, key, 4, "Security error illegal params:" + intent);
    }

    /**
     * 错误统计
     */
    private void reportError(Intent intent, String key, int resultCode, String message) {
        if (PatchProxy.isSupport(new Object[]{intent, key, resultCode, message}, this, changeQuickRedirect, false, "d2a8837c9f083fa3d4a17afd3288502b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent, key, resultCode, message}, this, changeQuickRedirect, false, "d2a8837c9f083fa3d4a17afd3288502b");
            return;
        }
        // A null message is replaced by an empty string, so the RuntimeException and finishRoute
        // never get null text.
        if (message == null) {
            message = "";
        }

        Bundle bundle = new Bundle();
        if (intent != null) {
            // 请自行注意bundle的大小
            bundle.putParcelable("err_info_intent", intent);
            String pageFrom = RouterIntents.getRouterPageFrom(intent);
            if (!TextUtils.isEmpty(pageFrom)) {
                bundle.putString(EXTRA_PAGE_FROM, pageFrom);
            }
        }
        String keyName = TextUtils.isEmpty(key) ? "default" : key;
        ArbiterHook.reportError("NORMAL-" + keyName, new RuntimeException(message), bundle);
        // Status 0 together with the given result code marks this route as failed in the event
        // reporter.
        RouteEventReporter.getInstance().finishRoute(intent, 0, resultCode, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pagerRouter != null) {
            Intent o = originalIntent;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result handling below is bracketed by the matching PrivacyAspect before and after
        // calls.
        PrivacyAspect.beforeActivityResult();
        if (pagerRouter != null) {
            // The handler gets the same intent it was started with, so it can tell which route the
            // result belongs to.
            pagerRouter.onActivityResult(this, originalIntent, requestCode, resultCode, data);
        } else {
            // With no handler, the result is passed up unchanged to whoever started this activity.
            setResult(resultCode, data);
        }
        // The activity finishes after any result, with or without a handler.
        finish();
        PrivacyAspect.afterActivityResult();
    }

    /**
     * applyDimension multiplies by the display density and the cast truncates, for example 26 dp
     * at density 2.75 gives 71.5 and then 71 px.
     */
    private int dp2Px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

}
