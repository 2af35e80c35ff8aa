/*
 * Runs sign-in through a web login page and carries its result back into the app. openLoginPage
 * routes to a login URL that depends on the current host environment. Activities that need the
 * result register an H5LoginResultReceiver for the "login" broadcast, and each receiver is tracked
 * in receiverMap. Lifecycle callbacks, set up once when the singleton is built, unregister that
 * receiver when its activity is destroyed. Token pairs go to WMECustomLoginActivity as intent
 * extras and are read back with getTokensFromIntent.
 */
package com.sankuai.meituan.waimaib.account.passport.login.h5;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.PageRouter;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;

/**
 * 此类功能：用于从H5登录，并获取登录结果
 */
public final class H5LoginManager {
    public static final String LOGIN_PATH = "login";
    public static final String DEV_URL = "http://dev.shop-open.example/";
    /**
     * Every PatchProxy.isSupport check in this class reads this static field. When support is
     * reported, the method returns PatchProxy.accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TEST_URL = "http://test.shop-open.example/";
    public static final String BETA_URL = "http://beta.shop-open.example/";
    public static final String STAGE_URL = "http://stage.shop-open.example/";
    public static final String RELEASE_URL = "https://shop-open.example/";
    /**
     * Broadcast action that both registration methods filter on, so their receivers only see
     * intents that carry this action.
     */
    public static final String LOGIN_ACTION = "login";

    static {
        Paladin.record(-8352422222307833919L);
    }

    /**
     * Returns the one instance held by InstanceHolder. The first call builds the manager, which
     * also registers its lifecycle callbacks.
     */
    public static H5LoginManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect,
                true, "83ed46be1c2663b7bc7531e8666d8064", 4611686018427387904L)) {
            return (H5LoginManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "83ed46be1c2663b7bc7531e8666d8064");
        } else {
            return InstanceHolder.get();
        }
    }

    /**
     * Keeps the receiver registered on each activity so the same object can later be handed to
     * unregisterReceiver. Registering again for the same activity replaces the map entry.
     */
    @NonNull
    public ArrayMap<Activity, H5LoginResultReceiver> receiverMap;

    private H5LoginManager() {
        receiverMap = new ArrayMap<>();
        // Lifecycle callbacks are registered only if an Application is available when the
        // singleton is first built.
        Application application = AppEnv.getApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Runs for every destroyed activity. Activities without a tracked receiver do
                    // nothing, because remove returns null for them.
                    if (activity != null) {
                        unregisterReceiver(activity);
                    }
                }
            });
        }
    }

    /**
     * 打开H5登录页面
     */
    public final void openLoginPage(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect,
                false, "d594de37d20aa2ce7a8224a6493699fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "d594de37d20aa2ce7a8224a6493699fb");
            return;
        }
        // Builds the route from the PageContext singleton and the environment-specific login URL,
        // adds the boolean "go_to_self_in" extra, and opens it from the caller's context.
        PageRouter.createRoute(PageContext.getInstance(), getLoginUrl())
                .putExtra("go_to_self_in", true)
                .open(context);
    }

    private void registerReceiver(@NonNull Activity activity, @NonNull H5LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, callback},
                this, changeQuickRedirect, false, "9c278419c751c9773188b3f3a549be28",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, callback}, this, changeQuickRedirect,
                    false, "9c278419c751c9773188b3f3a549be28");
            return;
        }
        // Wraps the caller's callback so it can react to the login broadcast this receiver gets.
        H5LoginResultReceiver receiver = new H5LoginResultReceiver(callback);
        // On API 33 (TIRAMISU) and above, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from
        // this app. Older versions instead require the sender to hold the package-scoped
        // permission, and the null scheduler makes onReceive run on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, new IntentFilter(LOGIN_ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, new IntentFilter(LOGIN_ACTION), activity.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // Recording the pair lets onActivityDestroyed find and unregister this receiver.
        receiverMap.put(activity, receiver);
    }

    public final void registerDefaultReceiver(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect,
                false, "2e4b5871ade082618ea07e298b5e42b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false,
                    "2e4b5871ade082618ea07e298b5e42b3");
            return;
        }
        // Same registration as registerReceiver, except the callback is a new
        // DefaultH5RegistCallback rather than one supplied by the caller.
        H5LoginResultReceiver receiver = new H5LoginResultReceiver(new DefaultH5RegistCallback());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, new IntentFilter(LOGIN_ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, new IntentFilter(LOGIN_ACTION), activity.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        receiverMap.put(activity, receiver);
    }

    private void unregisterReceiver(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect,
               false, "12f8b6db08e6f5607aa7b71c96632253", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false,
                    "12f8b6db08e6f5607aa7b71c96632253");
            return;
        }
        // Removing the entry first means the map no longer holds the activity, even though the
        // activity is still used for the unregister call.
        H5LoginResultReceiver receiver = receiverMap.remove(activity);
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    /**
     * Signs in with the epassport session (bsid) and api token that the H5 login page handed back:
     * the login page is restarted as a new task and picks them up through getTokensFromIntent.
     */
    public final void loginByEpassportToken(@NonNull Context context, @NonNull String bsid, @NonNull String token) {
        // Forwards directly, so bsid becomes the passport token extra and token becomes the api
        // token extra.
        startLoginActivity(context, bsid, token);
    }

    private void startLoginActivity(@NonNull Context context, @NonNull String passportToken, @NonNull String apiToken) {
        if (PatchProxy.isSupport(new Object[]{context, passportToken, apiToken},
                this, changeQuickRedirect, false, "7f661cbfd490c86d7d8b6dc6a6a54ee9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, passportToken, apiToken}, this, changeQuickRedirect,
                    false, "7f661cbfd490c86d7d8b6dc6a6a54ee9");
            return;
        }
        Intent intent = new Intent(context, WMECustomLoginActivity.class);
        // NEW_TASK allows starting from a non-Activity context such as the Application. Together
        // with CLEAR_TASK, activities already in the target task are finished, so the login
        // activity starts as its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // These extra keys must match the ones getTokensFromIntent reads, or it returns null.
        intent.putExtra("ePassPortToken", passportToken);
        intent.putExtra("eApiToken", apiToken);
        context.startActivity(intent);
    }

    /**
     * Returns {passportToken, apiToken} in that order. It returns null when the intent is null or
     * either extra is missing or empty. For example, "a" and "" give null, while "a" and "b" give
     * {"a","b"}.
     */
    public String[] getTokensFromIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect,
                false, "651807f4dde4fcee24d9deccccc1cadc", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect,
                    false, "651807f4dde4fcee24d9deccccc1cadc");
        }

        if (intent == null) {
            return null;
        }
        String passportToken = intent.getStringExtra("ePassPortToken");
        if (TextUtils.isEmpty(passportToken)) {
            return null;
        }

        String apiToken = intent.getStringExtra("eApiToken");
        if (TextUtils.isEmpty(apiToken)) {
            return null;
        }

        return new String[]{passportToken, apiToken};
    }

    private String getLoginUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "db6fa6d912c9bd321c8177667475c2cf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "db6fa6d912c9bd321c8177667475c2cf");
        }

        return new StringBuilder().append(getBaseHostUrl()).append(LOGIN_PATH).toString();

    }

    /**
     * 根据当前Host环境返回H5页面的基础地址
     */
    private String getBaseHostUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b849c89859f79dc8293a049306522f9a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b849c89859f79dc8293a049306522f9a");
        }

        String baseHost;
        String host = HostHelper.getCurrentHost();
        if (TextUtils.isEmpty(host)) {
            baseHost = RELEASE_URL;
        } else if (HostType.BETA.getUrl().equals(host)) {
            baseHost = BETA_URL;
        } else if (HostType.TEST.getUrl().equals(host)) {
            baseHost = TEST_URL;
        } else if (HostType.DEV.getUrl().equals(host)) {
            baseHost = DEV_URL;
        } else if (HostType.QA.getUrl().equals(host)) {
            baseHost = TEST_URL;
        } else if (HostType.STANBY.getUrl().equals(host) ||
                HostType.GRAY.getUrl().equals(host) ||
                HostType.RELEASE.getUrl().equals(host)) {
            baseHost = RELEASE_URL;
        } else if (HostType.STAGE.getUrl().equals(host)) {
            baseHost = STAGE_URL;
        } else {
            baseHost = RELEASE_URL;
        }
        return baseHost;
    }

    /**
     * Callback type that registerReceiver wraps in an H5LoginResultReceiver. It receives an Intent
     * through onLoginResult.
     */
    public interface H5LoginCallback {
        void onLoginResult(Intent intent);
    }

    /**
     * Class initialization runs only once, so INSTANCE is created on the first get() call and
     * concurrent first calls still share one manager.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final H5LoginManager INSTANCE = new H5LoginManager();

        public InstanceHolder() {
        }

        public static H5LoginManager get() {
            return INSTANCE;
        }
    }
}
