/*
 * Entry points for single sign-on. The public authorize and startBackgroundAuthorization open a
 * login screen: AuthorizationActivity, or AuthorizationBackgroundActivity with key_show_ui set to
 * false. The private request methods instead exchange the ticket held in TgcStore for an ssoid
 * over the network. Every screen-launching path first queues the caller's LoginCallback in the
 * shared SsoLoginStore singleton and starts an activity only while its loggedIn flag is false. The
 * network paths build a TgcLoginRequest with a risk context and send it through
 * TgcLoginImpl.getSsoId2 with the u, uu and al cookie values. They report the outcome to the
 * callback and send timing events to LoginEventTracker.
 */
package com.meituan.ssologin;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.impl.TgcLoginImpl;
import com.meituan.ssologin.callback.LoginCallback;
import com.meituan.ssologin.entity.request.TgcLoginRequest;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.TgcStore;
import com.meituan.ssologin.utils.business.CookieHelper;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.activity.AuthorizationActivity;
import com.meituan.ssologin.view.activity.AuthorizationBackgroundActivity;

import java.util.HashMap;

public final class SsoLogin {

    /**
     * Robust hot-patch hook shared by the PatchProxy guards that open each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3665190407132325892L);
    }

    /**
     * All members are static, so an instance carries no state.
     */
    public SsoLogin() {
    }

    /**
     * 为用户导航前往登录页完成登录
     *
     * @param context  上下文
     * @param clientId 客户端id
     * @param callback 回调
     */
    public static void authorize(Context context, String clientId, LoginCallback callback) {
        // When the guard reports a patch for this method, the call is dispatched to it with the
        // same arguments and the body below is skipped; every guarded method in this document
        // follows that pattern.
        if (PatchProxy.isSupport(new Object[]{context, clientId, callback}, null, changeQuickRedirect, true, "1ad1b5dda4c53532ed0ecb513c96a77e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clientId, callback}, null, changeQuickRedirect, true, "1ad1b5dda4c53532ed0ecb513c96a77e");
            return;
        }
        // Passes empty platformType and requestApp and a null cookie map, so the activity receives
        // empty strings for both extras and no key_cookie_info extra at all.
        startAuthorizationActivity(context, clientId, "", "", null, callback);
    }

    /**
     * 为用户导航前往登录页完成登录
     *
     * @param context  上下文
     * @param clientId 客户端id
     * @param callback 回调
     */
    private static void authorize(Context context, String clientId, String platformType, String requestApp, LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, clientId, platformType, requestApp, callback}, null, changeQuickRedirect, true, "4f6be5b532bfc6278964b9b4d457758b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clientId, platformType, requestApp, callback}, null, changeQuickRedirect, true, "4f6be5b532bfc6278964b9b4d457758b");
            return;
        }
        // Same as the public overload, except that platformType and requestApp reach the intent
        // extras instead of empty strings.
        startAuthorizationActivity(context, clientId, platformType, requestApp, null, callback);
    }

    /**
     * 启动鉴权Activity
     */
    private static void startAuthorizationActivity(Context context, String clientId, String platformType,
                                                   String requestApp, HashMap cookieInfo, LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, clientId, platformType, requestApp, cookieInfo, callback}, null, changeQuickRedirect, true, "afcd9a7468bc82c803d5fcbbd99be387", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clientId, platformType, requestApp, cookieInfo, callback}, null, changeQuickRedirect, true, "afcd9a7468bc82c803d5fcbbd99be387");
            return;
        }
        // The callback is queued before the loggedIn check, so it is added even when no screen
        // opens. Because the store is an ArrayList, registering the same callback twice leaves two
        // entries.
        SsoLoginStore.instance.callbacks.add(callback);
        // Only while loggedIn is false is an activity launched. With loggedIn true, the call
        // returns having done nothing but queue the callback.
        if (!SsoLoginStore.instance.loggedIn) {
            Intent intent = new Intent(context, AuthorizationActivity.class);
            intent.putExtra("key_client_id", clientId);
            intent.putExtra("key_platform_type", platformType);
            intent.putExtra("key_request_app", requestApp);
            // A null map leaves the extra absent rather than putting a null value under the key.
            if (cookieInfo != null) {
                intent.putExtra("key_cookie_info", cookieInfo);
            }
            context.startActivity(intent);
        }
    }

    private static void authorizeWithDefaults(Context context, String clientId, LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, clientId, callback}, null, changeQuickRedirect, true, "823795233affd807d6868d742cd47b79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clientId, callback}, null, changeQuickRedirect, true, "823795233affd807d6868d742cd47b79");
            return;
        }
        // Silent-login variant with empty platformType and requestApp and no cookie map.
        startBackgroundAuthorization(context, clientId, "", "", null, callback);
    }

    /**
     * 用户无感登陆
     *
     * @param context  上下文
     * @param clientId 客户端id
     * @param callback 回调
     */
    private static void authorizeInBackground(Context context, String clientId, String platformType, String requestApp, LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, clientId, platformType, requestApp, callback}, null, changeQuickRedirect, true, "5016bcffc2703addfa4f92eb1f4f3979", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clientId, platformType, requestApp, callback}, null, changeQuickRedirect, true, "5016bcffc2703addfa4f92eb1f4f3979");
            return;
        }
        // Forwards the caller's platformType and requestApp but never a cookie map, so
        // key_cookie_info is not set on this route.
        startBackgroundAuthorization(context, clientId, platformType, requestApp, null, callback);
    }

    /**
     * 用户无感登录
     */
    public static void startBackgroundAuthorization(final Context context, final String clientId, final String platformType,
                                                    final String requestApp, final HashMap cookieInfo, final LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, clientId, platformType, requestApp, cookieInfo, callback}, null, changeQuickRedirect, true, "1c285da181ce6b261d434a695b7f550a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clientId, platformType, requestApp, cookieInfo, callback}, null, changeQuickRedirect, true, "1c285da181ce6b261d434a695b7f550a");
            return;
        }
        // Uses the same queue-then-check order as startAuthorizationActivity. SsoLoginObserver
        // also calls this method on a 302 reply, handing over the cookie map it received, so a
        // relaunch queues the same callback a second time.
        SsoLoginStore.instance.callbacks.add(callback);
        if (!SsoLoginStore.instance.loggedIn) {
            Intent intent = new Intent(context, AuthorizationBackgroundActivity.class);
            intent.putExtra("key_client_id", clientId);
            intent.putExtra("key_platform_type", platformType);
            intent.putExtra("key_request_app", requestApp);
            // key_show_ui false is what distinguishes this launch; startAuthorizationActivity
            // never sets that extra.
            intent.putExtra("key_show_ui", false);
            if (cookieInfo != null) {
                intent.putExtra("key_cookie_info", cookieInfo);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 用户请求sso登录
     */
    private static void requestTgcLogin(Context context, String clientId, HashMap<String, String> cookieInfo,
                                        LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, clientId, cookieInfo, callback}, null, changeQuickRedirect, true, "8a5b414f9519a8fca11948ced53b9b0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clientId, cookieInfo, callback}, null, changeQuickRedirect, true, "8a5b414f9519a8fca11948ced53b9b0d");
            return;
        }
        // Delegates with empty platformType and requestApp, so the risk context is built from
        // empty strings.
        requestTgcLoginWithHeaders(context, clientId, "", "", cookieInfo, callback);
    }

    /**
     * 用户请求sso登录，附带平台类型与请求应用
     */
    private static void requestTgcLoginWithHeaders(Context context, String clientId, String platformType,
                                                   String requestApp, HashMap<String, String> cookieInfo, LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, clientId, platformType, requestApp, cookieInfo, callback}, null, changeQuickRedirect, true, "3e2be935c6cfae350a412607b3d84e58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clientId, platformType, requestApp, cookieInfo, callback}, null, changeQuickRedirect, true, "3e2be935c6cfae350a412607b3d84e58");
            return;
        }
        // The ticket comes from TgcStore. The risk context carries platformType and requestApp,
        // whereas requestTgcLoginWithCookies builds it from the context alone through
        // getRiskRuleLoginContext.
        TgcLoginRequest request = new TgcLoginRequest(clientId, TgcStore.getInstance().getTgc(),
                CommonUtils.buildRiskRuleLoginContext(context, platformType, requestApp));
        // A null map is replaced by an empty one, so the three get calls below return null instead
        // of throwing. For example, cookieInfo null sends u, uu and al as null. That non-null map
        // is also handed to SsoLoginObserver, so a 302 relaunch puts an empty key_cookie_info
        // extra rather than none.
        if (cookieInfo == null) {
            cookieInfo = new HashMap<>();
        }
        // uptimeMillis, which does not advance during deep sleep, is taken before the request is
        // sent. It is the start mark that every reportTiming call for this request receives.
        final long startTime = SystemClock.uptimeMillis();

        TgcLoginImpl tgcLogin = new TgcLoginImpl();
        // Response handling is delegated to SsoLoginObserver. Unlike the inline observer in
        // requestTgcLoginWithCookies, it turns a 302 reply into a silent background authorization.
        tgcLogin.getSsoId2(request, cookieInfo.get("u"), cookieInfo.get("uu"), cookieInfo.get("al"))
                .compose(RxHelper.singleModeThread()).subscribe(
                new SsoLoginObserver(startTime, callback, context, clientId, platformType, requestApp,
                        cookieInfo));
    }

    /**
     * 用户请求sso登录
     */
    private static void requestTgcLoginWithCookies(Context context, final String clientId, HashMap<String, String> cookieInfo,
                                                   final LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, clientId, cookieInfo, callback}, null, changeQuickRedirect, true, "87dc39e49c1dc7fd5822da073a3c0bbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clientId, cookieInfo, callback}, null, changeQuickRedirect, true, "87dc39e49c1dc7fd5822da073a3c0bbf");
            return;
        }
        // cookieInfo must be non-null: unlike requestTgcLoginWithHeaders, this method reads it
        // with no null check, first in the log line below and then for the request.
        TgcLoginRequest request = new TgcLoginRequest(clientId, TgcStore.getInstance().getTgc(),
                CommonUtils.getRiskRuleLoginContext(context));
        final long startTime = SystemClock.uptimeMillis();

        // Logs the three cookie values under the AuthorizationActivity tag before the request is
        // sent.
        CommonUtils.logMessage("AuthorizationActivity", "dxAuthorization clientId:" + clientId +
                ", u=" + cookieInfo.get("u") + ", uu=" + cookieInfo.get("uu") + ", al=" + cookieInfo.get("al"));
        TgcLoginImpl tgcLogin = new TgcLoginImpl();
        tgcLogin.getSsoId2(request, cookieInfo.get("u"), cookieInfo.get("uu"), cookieInfo.get("al"))
                .compose(RxHelper.singleModeThread()).subscribe(new KNetObserver() {
                    @Override
                    public void onResult(Object object) {
                        TgcLoginResponse response = (TgcLoginResponse) object;
                        // notified records that the callback has already been called. An exception
                        // thrown after that point, by setTgc, saveTgcCookie or the callback
                        // itself, then does not also produce an onFailure.
                        boolean notified = false;
                        try {
                            CommonUtils.logMessage("AuthorizationActivity", "dxAuthorization code:" + response.getCode());
                            // Only code 200 can succeed. Every other code, 302 included, goes to
                            // onFailure with the server's code and message, whereas
                            // SsoLoginObserver reroutes 302.
                            if (response.getCode() == 200) {
                                CommonUtils.logMessage("AuthorizationActivity", "dxAuthorization ssoid:"
                                        + TextUtils.isEmpty(response.getData().getSsoid()));
                                if (!TextUtils.isEmpty(response.getData().getSsoid())) {
                                    LoginEventTracker.reportTiming("sso_get_ssoid", response.getCode(), startTime);
                                    notified = true;
                                    // The caller hears of success before the new TGC is stored and
                                    // the cookie saved, so code run inside onSuccess still finds
                                    // the previous ticket in TgcStore.
                                    callback.onSuccess(response.getData().getSsoid(), response.getData().getFirstLoginType());
                                    TgcStore.getInstance().setTgc(response.getData().getTgc());
                                    CookieHelper.getInstance().saveTgcCookie(response.getData());
                                } else {
                                    // Tracking code 1 marks a 200 reply whose ssoid is null or
                                    // empty, while the caller receives -1. For example, code 200
                                    // with no ssoid leads to reportTiming with 1 and then
                                    // onFailure(-1, …).
                                    LoginEventTracker.reportTiming("sso_get_ssoid", 1, startTime);
                                    notified = true;
                                    callback.onFailure(-1, "登录信息为空");
                                }
                            } else {
                                LoginEventTracker.reportTiming("sso_get_ssoid", response.getCode(), startTime);
                                notified = true;
                                callback.onFailure(response.getCode(), response.getMsg());
                            }
                        } catch (Exception e) {
                            // An exception, such as null data in a 200 response, is logged and
                            // reported to the callback as code -1, unless the callback was
                            // already called.
                            LoginEventTracker.reportTiming("sso_get_ssoid", 2, startTime);
                            CommonUtils.logException(e);
                            if (!notified) {
                                callback.onFailure(-1, e.getMessage());
                            }
                        }
                    }

                    // The Disposable is not kept, so this request cannot be cancelled from here.
                    @Override
                    public void onStart(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onFailure(String msg) {
                        // Tracking code 3 marks this onFailure path, keeping it apart from 1
                        // (empty ssoid) and 2 (exception while handling a reply).
                        LoginEventTracker.reportTiming("sso_get_ssoid", 3, startTime);
                        callback.onFailure(-1, msg);
                    }
                });
    }
}
