/*
 * Adapts the com.quaretec library to AuthManager. preLogin and login each pass an anonymous
 * listener to a static call. The listener's object overload casts the result to com.quaretec.a,
 * and its exception overload maps a QuaretecException to its code and message. A result passes
 * only when its required fields are non-empty; otherwise the callback gets -1000. The constructor
 * writes TIMEOUT_MS into static state shared by every instance.
 */
package com.meituan.umc.library.manager;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.umc.library.callback.LoginCallback;
import com.meituan.umc.library.callback.PreLoginCallback;
import com.meituan.umc.library.entity.UMCLoginInfo;
import com.meituan.umc.library.entity.UMCPhoneInfo;
import com.quaretec.QuaretecException;
import com.quaretec.impl.r;

public final class QuaretecAuthManager implements AuthManager {

    static {
        Paladin.record(2665254233292788034L);
    }

    public static final int TIMEOUT_MS = 8000;

    public boolean debug;

    public Context context;

    public QuaretecAuthManager(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
        // Static field that setTimeout also assigns, so the most recent constructor or setTimeout
        // call sets the value for all instances; here it is 8000.
        r.a = TIMEOUT_MS;
    }

    @Override
    public void preLogin(String appId, String appKey, final PreLoginCallback callback) {
        com.quaretec.c.a(new com.quaretec.b() {

            @Override
            public void a(Object result) {
                // A result that is not a com.quaretec.a makes this cast throw ClassCastException.
                handleResult((com.quaretec.a) result);
            }

            @Override
            public void a(QuaretecException e) {
                // A null exception still reports a failure, as -1000 with a generic message.
                if (callback != null) {
                    if (e != null) {
                        callback.onFailure(e.getCode(), e.getMessage());
                    } else {
                        callback.onFailure(-1000, "未知错误");
                    }
                }
            }

            private void handleResult(com.quaretec.a entity) {
                if (callback == null) {
                    return;
                }

                // Success needs a non-empty d; a null entity or an empty d gives -1000.
                if (entity != null && !TextUtils.isEmpty(entity.d)) {
                    UMCPhoneInfo info = new UMCPhoneInfo();
                    info.securityPhone = entity.d;
                    callback.onSuccess(info);
                } else {
                    callback.onFailure(-1000, "缺失的返回数据");
                }
            }
        });
    }

    @Override
    public void login(String appId, String appKey, final LoginCallback callback) {
        com.quaretec.c.b(new com.quaretec.b() {

            @Override
            public void a(Object result) {
                handleResult((com.quaretec.a) result);
            }

            @Override
            public void a(QuaretecException e) {
                if (callback != null) {
                    if (e != null) {
                        callback.onFailure(e.getCode(), e.getMessage());
                    } else {
                        callback.onFailure(-1000, "未知错误");
                    }
                }
            }

            private void handleResult(com.quaretec.a result) {
                if (callback == null) {
                    return;
                }

                // Both a and b must be non-empty; c is copied as is and may be null or empty, and
                // uniqueId stays null.
                if (result != null && !TextUtils.isEmpty(result.a) && !TextUtils.isEmpty(result.b)) {
                    UMCLoginInfo info = new UMCLoginInfo();
                    info.accessToken = result.a;
                    info.accessCode = result.b;
                    info.extraCode = result.c;
                    callback.onSuccess(info);
                } else {
                    callback.onFailure(-1000, "缺失的返回数据");
                }
            }
        });
    }

    private void setLogEnabled(boolean debug) {
        r.a(debug);
    }

    private void setTimeout(long timeout) {
        r.a = timeout;
    }
}
