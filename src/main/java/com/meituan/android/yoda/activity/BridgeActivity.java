/*
 * Runs a Yoda confirmation from a URI launch and reports the outcome back through
 * JsHandlerFactory.publish. onCreate reads requestCode, action and env from the intent's data URI,
 * registers a net-env plugin returning that env, sets the plugin factory, initialises the plugin
 * manager and starts confirmation. One JSONObject is shared by all outcome paths: it is seeded
 * with action and requestCode, then the listener adds code 0 (success), 1 (cancel) or 2 (error),
 * publishes it, and the activity finishes 500 ms later via a main-looper handler. An empty
 * requestCode or an exception during setup publishes code 2 and finishes at once.
 */
package com.meituan.android.yoda.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.plugins.YodaNetEnvPlugin;
import com.meituan.android.yoda.plugins.YodaPluginManager;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String CODE = "code";
    private static final String ERROR_CODE = "errorCode";
    private static final String MESSAGE = "message";
    /**
     * Network environment numbers; onCreate passes the parsed env value straight to the net-env
     * plugin, only folding 0 into 1.
     */
    private static final int OFFLINE_PPE = 4;
    private static final int OFFLINE_TEST = 3;
    private static final int OFFLINE_VERIFY_INF_TEST = 5;
    private static final int ONLINE = 1;
    private static final int ONLINE_TEST = 2;
    private static final String TAG = "BridgeActivity";
    /**
     * Set in onCreate; finishActivityDelayed posts on it, so that method relies on onCreate having
     * run first.
     */
    private Handler mHandler;

    public BridgeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62522f91ff4141120d8d96dc7da1cbe6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62522f91ff4141120d8d96dc7da1cbe6", new Class[0], Void.TYPE);
        } else {
            this.mHandler = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int netType;
        int env;
        // When a patch redirect is installed, it replaces the whole lifecycle body, so nothing
        // below runs, not even super.onCreate.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "91e8489f5d851bdc730493e99eb267b7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "91e8489f5d851bdc730493e99eb267b7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // An exception from the base onCreate is only logged, so the bridge still goes on to
        // publish a result.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String action = "";
        String requestCode = "";
        Uri uri = getIntent().getData();
        this.mHandler = new Handler(Looper.getMainLooper());
        final JSONObject result = new JSONObject();
        if (uri != null) {
            // getQueryParameter returns null for an absent key; a null requestCode counts as empty
            // in the check below.
            String requestCode2 = uri.getQueryParameter("requestCode");
            action = uri.getQueryParameter("action");
            try {
                // A missing or non-numeric env makes parseInt throw, so the value falls back to 1;
                // for example env=3 keeps 3, env=abc gives 1.
                netType = Integer.parseInt(uri.getQueryParameter("env"));
            } catch (Exception e2) {
                e2.printStackTrace();
                netType = 1;
            }
            requestCode = requestCode2;
        } else {
            netType = 1;
        }
        // 0 is treated as 1; every other value, including negatives or numbers above 5, passes
        // through unchanged.
        if (netType == 0) {
            env = 1;
        } else {
            env = netType;
        }
        // A null or empty action is replaced by the default callback name before it is stored in
        // the result.
        String action2 = TextUtils.isEmpty(action) ? "yoda_default_callback" : action;
        try {
            result.put("action", action2);
            result.put("requestCode", requestCode);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        // With an empty requestCode nothing is started; code 2 is published and the activity finishes.
        if (!TextUtils.isEmpty(requestCode)) {
            try {
                // Copied into a final local so the anonymous plugin can capture it; getNetEnv
                // reports this fixed value.
                final int netEnv = env;
                // The plugin is registered and the factory set before init() is called, in that
                // order.
                YodaPluginManager.getInstance().registerNetEnvPlugin(new YodaNetEnvPlugin() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final int getNetEnv() {
                        return netEnv;
                    }
                });
                YodaPluginManager.getInstance().setPluginFactory(DefaultPluginFactory.getInstance());
                YodaPluginManager.getInstance().init();
                // The listener ends in one of three callbacks, each adding its own fields to the
                // shared result, publishing it and scheduling the delayed finish.
                YodaConfirm.getInstance(this, new YodaResponseListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onYodaResponse(String requestCode, String response) {
                        if (PatchProxy.isSupport(new Object[]{requestCode, response}, this, changeQuickRedirect, false, "ca4f9dd4914c9500839c779d5920dc98", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{requestCode, response}, this, changeQuickRedirect, false, "ca4f9dd4914c9500839c779d5920dc98", new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        try {
                            // Success: responseCode holds the response string alongside code 0 and
                            // message success.
                            result.put("responseCode", response);
                            result.put("code", 0);
                            result.put("message", "success");
                            JsHandlerFactory.publish(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BridgeActivity.this.finishActivityDelayed(500);
                    }

                    @Override
                    public final void onError(String requestCode, Error error) {
                        if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "ad4d830a1b934d5e1bb9f9edf95b1412", 4611686018427387904L, new Class[]{String.class, Error.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "ad4d830a1b934d5e1bb9f9edf95b1412", new Class[]{String.class, Error.class}, Void.TYPE);
                            return;
                        }
                        try {
                            // If error is null, reading error.code throws inside this try; the
                            // broad catch logs it, nothing is published, and the delayed finish
                            // still runs.
                            result.put("code", 2);
                            result.put("errorCode", error.code);
                            result.put("message", error.message);
                            JsHandlerFactory.publish(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BridgeActivity.this.finishActivityDelayed(500);
                    }

                    @Override
                    public final void onCancel(String requestCode) {
                        if (PatchProxy.isSupport(new Object[]{requestCode}, this, changeQuickRedirect, false, "d80e0751ea60934c5307f426f842c3cf", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{requestCode}, this, changeQuickRedirect, false, "d80e0751ea60934c5307f426f842c3cf", new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        try {
                            // Cancellation publishes code 1 with message cancel and no extra
                            // fields.
                            result.put("code", 1);
                            result.put("message", "cancel");
                            JsHandlerFactory.publish(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BridgeActivity.this.finishActivityDelayed(500);
                    }
                }).startConfirm(requestCode);
            } catch (Exception e4) {
                // Any exception while registering plugins, initialising or starting confirmation
                // publishes code 2 with message exception.
                e4.printStackTrace();
                try {
                    result.put("code", 2);
                    result.put("message", "exception");
                    JsHandlerFactory.publish(result);
                } catch (JSONException e5) {
                    e5.printStackTrace();
                }
                // This path finishes immediately, without the 500 ms delay the listener callbacks
                // use.
                finish();
            }
        } else {
            try {
                result.put("code", 2);
                result.put("message", "exception");
                JsHandlerFactory.publish(result);
            } catch (JSONException e6) {
                e6.printStackTrace();
            }
            finish();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f125f98a6d3c967dfad8ecd94d6d851d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f125f98a6d3c967dfad8ecd94d6d851d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Exceptions from the base class restore are only logged, so a failed restore does not end
        // the activity.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, persistentState}, this, changeQuickRedirect, false, "14de68c8174e64c1eb48e81414ad86f1", 4611686018427387904L, new Class[]{Bundle.class, PersistableBundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState, persistentState}, this, changeQuickRedirect, false, "14de68c8174e64c1eb48e81414ad86f1", new Class[]{Bundle.class, PersistableBundle.class}, Void.TYPE);
            return;
        }
        try {
            // Same guard for the variant that also receives a PersistableBundle.
            super.onRestoreInstanceState(savedInstanceState, persistentState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishActivityDelayed(long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(delayMillis)}, this, changeQuickRedirect, false, "30750e7fee8df9ef88c2bc5cc232ac44", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(delayMillis)}, this, changeQuickRedirect, false, "30750e7fee8df9ef88c2bc5cc232ac44", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // The task built by FinishActivityTask.create for this activity runs on the main
            // looper after delayMillis, 500 in every call shown.
            this.mHandler.postDelayed(FinishActivityTask.create(this), delayMillis);
        }
    }

    /**
     * Static and without a receiver; its only body is the patch dispatch, so without an installed
     * redirect a call has no effect.
     */
    static void finishTask() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e784a7e13611eb96741aafd72fd90d9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e784a7e13611eb96741aafd72fd90d9c", new Class[0], Void.TYPE);
        }
    }
}
