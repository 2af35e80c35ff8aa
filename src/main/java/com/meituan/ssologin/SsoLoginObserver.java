/*
 * Turns the TgcLoginResponse of a ticket request started by requestTgcLoginWithHeaders into a
 * LoginCallback outcome. The original request arguments are kept so that a 302 reply can restart
 * the flow as a silent background authorization through SsoLogin.startBackgroundAuthorization.
 * That call queues the same callback in SsoLoginStore instead of answering it here. Timing events
 * carry the server code, or 1, 2 or 3 for an empty ssoid, an exception and onFailure.
 */
package com.meituan.ssologin;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.callback.LoginCallback;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.TgcStore;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

import java.util.HashMap;

public final class SsoLoginObserver extends KNetObserver {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final LoginCallback callback;
    private final long startTime;
    /**
     * context, clientId, platformType, requestApp and cookieInfo are read only on the 302 path.
     */
    private final Context context;
    private final String clientId;
    private final String platformType;
    private final String requestApp;
    private final HashMap cookieInfo;

    public SsoLoginObserver(long startTime, LoginCallback callback, Context context, String clientId,
                            String platformType, String requestApp, HashMap cookieInfo) {
        super();
        this.startTime = startTime;
        this.callback = callback;
        this.context = context;
        this.clientId = clientId;
        this.platformType = platformType;
        this.requestApp = requestApp;
        this.cookieInfo = cookieInfo;
    }

    @Override
    public void onStart(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onResult(Object object) {
        TgcLoginResponse response = (TgcLoginResponse) object;
        handleResponse(response);
    }

    private void handleResponse(TgcLoginResponse response) {
        boolean notified = false;
        try {
            if (response.getCode() == 200) {
                if (!TextUtils.isEmpty(response.getData().getSsoid())) {
                    LoginEventTracker.reportTiming("sso_get_ssoid", response.getCode(), startTime);
                    notified = true;
                    callback.onSuccess(response.getData().getSsoid(), response.getData().getFirstLoginType());
                    // Only the TGC is stored here; unlike the inline observer in SsoLogin, no
                    // cookie is saved through CookieHelper.
                    TgcStore.getInstance().setTgc(response.getData().getTgc());
                } else {
                    LoginEventTracker.reportTiming("sso_get_ssoid", 1, startTime);
                    notified = true;
                    callback.onFailure(-1, "登录信息为空");
                }
            } else if (response.getCode() == 302) {
                LoginEventTracker.reportTiming("sso_get_ssoid", response.getCode(), startTime);
                // 302 时转入后台授权页
                notified = true;
                // notified is set before the relaunch, so an exception it throws is tracked with
                // code 2 but not also reported as a failure. The callback itself is not called
                // here; its outcome depends on the background screen.
                SsoLogin.startBackgroundAuthorization(context, clientId, platformType, requestApp, cookieInfo, callback);
            } else {
                LoginEventTracker.reportTiming("sso_get_ssoid", response.getCode(), startTime);
                notified = true;
                callback.onFailure(response.getCode(), response.getMsg());
            }
        } catch (Exception e) {
            // Exceptions, including one thrown by the callback, are logged with code 2, and the
            // callback is told only if it has not been invoked yet.
            LoginEventTracker.reportTiming("sso_get_ssoid", 2, startTime);
            CommonUtils.logException(e);
            if (!notified) {
                callback.onFailure(-1, e.getMessage());
            }
        }
    }


    @Override
    public void onFailure(String msg) {
        // Network-level failures always reach the caller as code -1 with the observer's message.
        LoginEventTracker.reportTiming("sso_get_ssoid", 3, startTime);
        callback.onFailure(-1, msg);
    }
}
