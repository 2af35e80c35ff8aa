/*
 * Wraps operator-based phone-number authentication behind one client. Construction stores the app
 * credentials and sets up the com.cmic.sso.sdk helper. It then asks that helper for the SIM's
 * operator code and creates the AuthManager for OPERATOR_CMCC, OPERATOR_UNICOM or
 * OPERATOR_TELECOM. preLogin and login pass appKey and appId to that manager. They turn anything
 * it throws into an ERROR_UNKNOWN callback. When the operator code matches none of the three,
 * manager stays null, so preLogin and login return without calling their callback. Builder checks
 * context, appId and appKey before construction.
 */
package com.meituan.umc.library;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.cmic.sso.sdk.e.j;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.umc.library.callback.LoginCallback;
import com.meituan.umc.library.callback.PreLoginCallback;
import com.meituan.umc.library.manager.AuthManager;
import com.meituan.umc.library.manager.ChinaTelecomAuthManager;
import com.meituan.umc.library.manager.CmccAuthManager;
import com.meituan.umc.library.manager.QuaretecAuthManager;
import com.quaretec.impl.r;

import org.json.JSONObject;

public final class UmcClient {
    /**
     * The operator codes "1", "2" and "3" are compared against getOperator's result in init to
     * choose the manager.
     */
    public static final String OPERATOR_CMCC = "1";
    public static final String OPERATOR_TELECOM = "3";
    public static final String OPERATOR_UNICOM = "2";
    public static final String TAG = "UmcClient";
    /**
     * Default timeout used by Builder; init passes the timeout to authHelper as a long.
     */
    public static final int DEFAULT_TIMEOUT = 10000;

    static {
        Paladin.record(8346334988333214061L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in init, and again on demand by getOperator and getNetworkType if it is still null.
     * init hands it to CmccAuthManager.
     */
    public com.cmic.sso.sdk.auth.a authHelper;
    public String appId;
    public String appKey;
    public Context context;
    /**
     * Stays null unless init matched one of the three operator codes.
     */
    public AuthManager manager;
    public boolean debug;
    public int timeout;

    /**
     * Only a QuaretecAuthManager is affected: debug is passed to r.a. Other managers ignore the
     * call.
     */
    private void setDebugMode(boolean isDebug) {
        if (this.manager instanceof QuaretecAuthManager) {
            r.a(isDebug);
        }
    }

    /**
     * PatchProxy may replace this method. Otherwise nothing happens while manager is null. Only
     * exceptions thrown during the manager call itself are caught and reported through the
     * callback.
     */
    public final void preLogin(PreLoginCallback preLoginCallback) {
        Object[] objArr = {preLoginCallback};
        ChangeQuickRedirect changeQuickRedirect = UmcClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "673c20cdc81b64a72df117893d138e67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "673c20cdc81b64a72df117893d138e67");
        } else if (this.manager != null) {
            try {
                this.manager.preLogin(this.appKey, this.appId, preLoginCallback);
            } catch (Throwable th) {
                if (preLoginCallback != null) {
                    // The reported message ends with the throwable's message, which can be null.
                    preLoginCallback.onResult(UmcErrorCodes.ERROR_UNKNOWN, "缺失的返回数据, throwable = " + th.getMessage());
                }
            }
        }
    }

    /**
     * Same flow as preLogin: null manager means no call, and a thrown error becomes ERROR_UNKNOWN
     * on the callback.
     */
    public final void login(LoginCallback loginCallback) {
        Object[] objArr = {loginCallback};
        ChangeQuickRedirect changeQuickRedirect = UmcClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b2e7f5fd95bbc467d58eae6d331b3049", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b2e7f5fd95bbc467d58eae6d331b3049");
        } else if (this.manager != null) {
            try {
                this.manager.login(this.appKey, this.appId, loginCallback);
            } catch (Throwable th) {
                if (loginCallback != null) {
                    loginCallback.onResult(UmcErrorCodes.ERROR_UNKNOWN, "缺失的返回数据, throwable = " + th.getMessage());
                }
            }
        }
    }

    public final String getOperator(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = UmcClient.changeQuickRedirect;
        // "-1" is returned for a null context or when the lookup throws. It matches none of the
        // operator codes, so init then creates no manager.
        String operator = "-1";
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d445108f579abccf8c1db3c3ebd95f1f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d445108f579abccf8c1db3c3ebd95f1f");
        }
        if (context == null) {
            return "-1";
        }
        try {
            // authHelper is created first if missing, before the operator query on j.
            if (this.authHelper == null) {
                this.authHelper = com.cmic.sso.sdk.auth.a.a(context);
            }
            operator = j.a().a((String) null);
        } catch (Throwable th) {
            if (this.debug) {
                System.out.println(TAG + "->" + th.getMessage());
            }
            // This line is printed on every failure, but the throwable's message only in debug
            // mode. The final result is printed on each call.
            System.out.println("getOperator error");
        }
        System.out.println("getOperator : " + operator);
        return operator;
    }

    public final JSONObject getNetworkType(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = UmcClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "74882fed52870b073df5f2abe0a32206", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "74882fed52870b073df5f2abe0a32206");
        }
        // Returns null for a null context or when creating authHelper or calling b(context)
        // throws.
        JSONObject jsonObject = null;
        if (context == null) {
            return null;
        }
        try {
            if (this.authHelper == null) {
                this.authHelper = com.cmic.sso.sdk.auth.a.a(context);
            }
            jsonObject = this.authHelper.b(context);
        } catch (Throwable th) {
            if (this.debug) {
                System.out.println(TAG + "getNetWorkType error->" + th.getMessage());
            }
        }
        return jsonObject;
    }


    /**
     * Order matters: context, debug, timeout, appId and appKey must already be set, because every
     * step below reads them. If the helper setup throws, getOperator tries to create authHelper
     * again before querying.
     */
    private void init() {
        try {
            this.authHelper = com.cmic.sso.sdk.auth.a.a(this.context);
            com.cmic.sso.sdk.auth.a.a(this.debug);
            this.authHelper.a((long) this.timeout);
        } catch (Exception e) {
            if (this.debug) {
                System.out.println(TAG + "->" + e.getMessage());
            }
        }
        // Picks the auth manager matching the SIM's operator code
        String pickOperator = getOperator(this.context);
        char c = 65535;
        // The switch works on String.hashCode: "1", "2" and "3" hash to 49, 50 and 51, and equals
        // confirms the match. c starts at 65535, which is char -1, meaning no match. Example: "2"
        // hashes to 50, equals "2", sets c to 1 and calls initUnicomManager. "-1" matches nothing
        // and falls to default, leaving manager null.
        int hashCode = pickOperator.hashCode();
        if (hashCode != 49) {
            if (hashCode != 50) {
                if (hashCode == 51 && pickOperator.equals("3")) {
                    c = 2;
                }
            } else if (pickOperator.equals("2")) {
                c = 1;
            }
        } else if (pickOperator.equals("1")) {
            c = 0;
        }
        switch (c) {
            case 0:
                initCmccManager();
                return;
            case 1:
                initUnicomManager();
                return;
            case 2:
                initTelecomManager();
                return;
            default:
                return;
        }
    }

    private void initCmccManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = UmcClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1ed0ffc8592e3e39f4e0772fa1f39f8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1ed0ffc8592e3e39f4e0772fa1f39f8a");
            return;
        }
        // Shares the authHelper configured in init with the manager, along with the debug flag.
        this.manager = new CmccAuthManager(this.context, this.authHelper, this.debug);
    }

    private void initTelecomManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = UmcClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7623765275ee344df7d74740edb919c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7623765275ee344df7d74740edb919c7");
            return;
        }
        // If a step below throws, whichever of ctAuth and ctSetting was not yet assigned is passed
        // on as null.
        CtAuth ctAuth = null;
        CtSetting ctSetting = null;
        try {
            ctAuth = CtAuth.getInstance();
            ctAuth.init(this.context, this.appId, this.appKey, null);
            ctSetting = new CtSetting();
        } catch (Exception e) {
            if (this.debug) {
                System.out.println(TAG + "->" + e.getMessage());
            }
        }
        this.manager = new ChinaTelecomAuthManager(ctAuth, ctSetting);
    }

    private void initUnicomManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = UmcClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ab3a656d24cf35d90d7017a8fb58042b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ab3a656d24cf35d90d7017a8fb58042b");
            return;
        }
        try {
            // The manager below is created whether or not this call throws.
            r.a(this.context, this.appId, this.appKey);
        } catch (Exception e) {
            if (this.debug) {
                System.out.println(TAG + "->" + e.getMessage());
            }
        }
        this.manager = new QuaretecAuthManager(this.context, this.debug);
    }

    /**
     * Runs no init, so context, credentials and manager stay unset, and preLogin and login do
     * nothing.
     */
    public UmcClient() {
    }

    public UmcClient(Context context, String appId, String appKey, int timeout, boolean debug) {
        // The boolean is boxed as a Byte, 1 or 0, for the patch dispatch arguments.
        Object[] objArr = {context, appId, appKey, new Integer(timeout), new Byte(debug ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = UmcClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7fb18db6dcef30c03f0980e881e07d38", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7fb18db6dcef30c03f0980e881e07d38");
            return;
        }
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.timeout = timeout;
        this.debug = debug;
        init();
    }

    /**
     * The setters are private, so outside code fills the public fields directly before calling
     * build(). timeout starts at DEFAULT_TIMEOUT and debug at false.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String appId = null;
        public String appKey = null;
        public Context context = null;
        public boolean debug = false;
        public int timeout = UmcClient.DEFAULT_TIMEOUT;

        /**
         * Checks run in order: context, then appId, then appKey. The first failure throws
         * IllegalArgumentException. Example: an empty appId with a valid context raises the appId
         * message even if appKey is also missing.
         */
        public final UmcClient build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "85f0ee6d2413f9d474f51a2446594179", 4611686018427387904L)) {
                return (UmcClient) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "85f0ee6d2413f9d474f51a2446594179");
            } else if (this.context == null) {
                throw new IllegalArgumentException("context is null,please call context(Context context);");
            } else if (this.appId == null || TextUtils.isEmpty(this.appId)) {
                throw new IllegalArgumentException("appId is null or empty,please call appId(String appId);");
            } else if (this.appKey == null || TextUtils.isEmpty(this.appKey)) {
                throw new IllegalArgumentException("appKey is null or empty,please call appKey(String appKey);");
            } else {
                return new UmcClient(this.context, this.appId, this.appKey, this.timeout, this.debug);
            }
        }

        private Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        private Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        private Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        private Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        private Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }
}
