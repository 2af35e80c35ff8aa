/*
 * Entry point for external scheme intents. It reads the intent's data Uri, and the waimai_scheme
 * query value can select an ISchemeAdapter that either handles the Uri outright or decides whether
 * login is needed. Query flags and the bare scheme can also turn off the login check. The activity
 * then routes one of three ways: to the splash page when the app is cold-started or opened from WX
 * or a push click; to the login page when login is required and no user is signed in; otherwise to
 * SchemeDispatchActivity. The scheme string and path travel in the extras that
 * SchemeDispatchActivity reads.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.ISchemeAdapter;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DeviceUtil2;

import java.util.List;

/**
 * app scheme 的中转Acitvity, 用来对配置 Scheme 跳转规则
 */
public class SchemeProxyActivity extends BaseActivity {

    /**
     * Takes SchemeDispatchActivity's simple name, so log lines and reports from both activities
     * share one tag.
     */
    public static final String TAG = SchemeDispatchActivity.class.getSimpleName();

    static {
        Paladin.record(766987760509016949L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Uri uri;
        try {
            // Reading the data is guarded; on failure the activity reports the exception and
            // closes.
            uri = intent.getData();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
            finish();
            return;
        }
        if (uri != null) {
            dispatchUri(uri, intent);
        }
    }

    private void dispatchUri(Uri uri, Intent intent) {
        String uriStr = uri.toString();

        if (TextUtils.isEmpty(uriStr)) {
            return;
        }

        AppLogger.logInfo(TAG, "scheme proxy start dispatch : " + uriStr);

        // Can be null; each extra below substitutes "" for it.
        String realPath = uri.getPath();

        //根据特殊字段，处理路由
        String schemeDispatchExtra = uri.getQueryParameter("waimai_scheme");
        AppLogger.logInfo(TAG, "scheme proxy start dispatch to bus: " + schemeDispatchExtra);

        // Login is required by default. Only the first adapter registered for the waimai_scheme
        // value is consulted. If handleScheme returns true, the activity finishes with no further
        // routing; otherwise interceptScheme's result sets the requirement.
        boolean needSignedIn = true;
        if (!TextUtils.isEmpty(schemeDispatchExtra)) {
            List<ISchemeAdapter> schemeAdapter = AdapterManager.getInstance().getAdapters(ISchemeAdapter.class, schemeDispatchExtra);
            if (schemeAdapter != null && schemeAdapter.size() != 0) {
                ISchemeAdapter adapter = schemeAdapter.get(0);
                if (adapter.handleScheme(uri, this)) {
                    finish();
                    return;
                }
                needSignedIn = adapter.interceptScheme(uri, this);
            }
        }

        // The bare scheme with no host or path never requires login.
        if (uriStr.equals("itakeawaybiz://")) {
            needSignedIn = false;
        }
        //debug模式下面，可以通过waimai_check_login=no 掐掉检查
        if (AppEnv.isDebugMode()) {
            String check_status = uri.getQueryParameter("waimai_check_login");
            if ("no".equals(check_status)) {
                needSignedIn = false;
            }
        }
        String checkLogin = uri.getQueryParameter("needLoginCheck");
        // Unlike the debug flag, needLoginCheck=false works in every build. None of the later
        // checks sets the requirement back to true.
        if ("false".equals(checkLogin)) {
            needSignedIn = false;
        }

        // A stack size of at most 1 means no other tracked activity exists. This branch also
        // covers size 2 from WX or a push click. Login is not checked here, so a stack of size 1
        // always goes to the splash page.
        if (ActivityStackTracker.getActivityStackSize() <= 1 || coldLaunchAppFromWX(intent) || LauncherFromPush()) {
            try {
                RouteBuilder createRoute = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/app/splash");
                createRoute.putString("extra_scheme_dispatch", uriStr);
                createRoute.putString("extra_scheme_path", realPath == null ? "" : realPath);
                createRoute.launch(this);
            } catch (Exception e) {
                AppLogger.logError(TAG, e.getMessage());
                e.printStackTrace();
                // A failure to launch the splash page is logged and passed to
                // handleStartException.
                handleStartException();
            }

        } else if (needSignedIn && !UserCenter2.isLogin()) {
            //跳登陆页

            if (1 == AppEnv.getFlavor()) {
                //自动登录测试用账号
                try {
                    // When the flavor value is 1, a test-account login starts instead of the login
                    // page, and the scheme is not recorded.
                    AccountManager2.getInstance().startTestLogin(this, "example_user", "PASSWORD_PLACEHOLDER");
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                    MonitorManager2.getInstance().reportException(e, TAG);
                }
            } else {

                // The Uri goes to the login page under main_data_uri_key, and NeedSignedInScheme
                // keeps the scheme string.
                Bundle bundle = null;
                if (null != uri) {
                    bundle = new Bundle();
                    bundle.putParcelable("main_data_uri_key", uri);
                    NeedSignedInScheme.getInstance().recordScheme(uriStr);
                }

                AccountManager2.getInstance();
                // Started with the application context rather than this activity.
                WMECustomLoginActivity.startActivity(getApplicationContext(), bundle);
            }
        } else {
            //已经登录，正常route
            Intent dispatchIntent = new Intent(this, SchemeDispatchActivity.class);
            // No from-splash extra is set, so SchemeDispatchActivity reads fromSplash as false.
            dispatchIntent.putExtra("extra_scheme_dispatch", uriStr);
            dispatchIntent.putExtra("extra_scheme_path", realPath == null ? "" : realPath);
            startActivity(dispatchIntent);
        }
        // Each routing branch above ends here; only an empty scheme string returns earlier without
        // finishing.
        finish();
    }

    private boolean LauncherFromPush() {
        // True only for a stack of exactly two activities where one of two push notification-click
        // activities is present.
        return ActivityStackTracker.getActivityStackSize() == 2
                && (ActivityStackTracker.isActivityInStack("com.dianping.base.push.pushservice.HWPushDetailActivity") || ActivityStackTracker.isActivityInStack("com.xiaomi.mipush.sdk.NotificationClickedActivity"));
    }


    private boolean coldLaunchAppFromWX(Intent intent) {
        // True only for a stack of two activities and an intent that carries extra_form_wx set to
        // true.
        return ActivityStackTracker.getActivityStackSize() == 2 && intent.getBooleanExtra("extra_form_wx", false);
    }

    private void handleStartException() {
        // Acts only when DeviceUtil2.isXiaomi() holds and the ro.miui.ui.version.name property
        // equals "V12". It schedules a one-shot alarm for the current time that reopens the launch
        // activity, then finishes all tracked activities and exits the process. In every other
        // case it does nothing.
        if (DeviceUtil2.isXiaomi() && "V12".equals(DeviceUtil2.getSystemProperty("ro.miui.ui.version.name"))) {
            AppLogger.logError(TAG, "miui  restart");
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pi = PendingIntent.getActivity(this, 1000, launchIntent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis(), pi);
            ActivityStack.getInstance().finishAll();
            System.exit(0);
        }
    }
}
