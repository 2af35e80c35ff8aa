/*
 * Maps integer service-type and platform codes onto the login and bind handlers. Each start method
 * turns the platform code into a provider string, creates a new handler for the requested type and
 * calls its startOauth. Because of this, each authorization has its own receiver and callback
 * state. The two start methods differ only in whether a multi-task marker is passed. Every handler
 * reports through OauthCallback.
 */
package com.meituan.passport.oauthlogin.handler.api;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.oauthlogin.handler.exception.OauthException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OauthServiceHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * With source retention these marker annotations exist only at compile time; the int constants
     * are what callers compare against.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OauthServiceType {
        //授权登录
        int LOGIN = 1;
        //授权绑定
        int BIND = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OauthServiceProvider {
        //微信
        int WEIXIN = 1;
    }

    //单例对象
    public static volatile OauthServiceHandler instance;

    static {
        Paladin.record(-8242316981321116815L);
        // Starts out null; getInstance creates the object on first use.
        instance = null;
    }

    //懒汉模式+DCL的单例对象的获取
    private static OauthServiceHandler getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (OauthServiceHandler) PatchProxy
                    .accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "");
        }
        // Double-checked locking: the volatile field makes the object fully visible to threads
        // that skip the lock, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (OauthServiceHandler.class) {
                if (instance == null) {
                    instance = new OauthServiceHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 开启第三方授权
     *
     * @param oauthService 授权类型：1：授权登录，2：授权绑定
     * @param oauthPlatform 授权平台：1：微信
     * @param activity 当前activity，必传
     * @param callback 回调
     */
    private void startOauth(@OauthServiceType int oauthService,
                            @OauthServiceProvider int oauthPlatform,
                            Activity activity, OauthCallback callback) {
        if (PatchProxy.isSupport(new Object[]{oauthService, oauthPlatform, activity, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{oauthService, oauthPlatform, activity, callback}, this, changeQuickRedirect, false, "");
            return;
        }

        // An unknown platform code leaves the provider empty, and the handler still starts with
        // it.
        String oauthProvider = "";
        if (oauthPlatform == OauthServiceProvider.WEIXIN) {
            oauthProvider = "weixin";
        }

        // A type other than LOGIN or BIND starts nothing and never calls the callback.
        if (oauthService == OauthServiceType.LOGIN) {
            // The empty uuid means the intent carries no multi-task marker.
            new OauthLoginHandler().startOauth(activity, callback, oauthProvider,"");
        } else if (oauthService == OauthServiceType.BIND) {
            new OauthBindHandler().startOauth(activity, callback, oauthProvider,"");
        }
    }

    /**
     * 开启第三方授权
     *
     * @param oauthService 授权类型：1：授权登录，2：授权绑定
     * @param oauthPlatform 授权平台：1：微信
     * @param activity 当前activity，必传
     * @param callback 回调
     * @param extra 多任务登录标识
     */
    private void startOauthWithExtra(@OauthServiceType int oauthService,
                                     @OauthServiceProvider int oauthPlatform,
                                     Activity activity, OauthCallback callback,
                                     String extra) {
        if (PatchProxy.isSupport(new Object[]{oauthService, oauthPlatform, activity, callback, extra}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{oauthService, oauthPlatform, activity, callback, extra}, this, changeQuickRedirect, false, "");
            return;
        }

        String oauthProvider = "";
        if (oauthPlatform == OauthServiceProvider.WEIXIN) {
            oauthProvider = "weixin";
        }

        if (oauthService == OauthServiceType.LOGIN) {
            // extra is passed on as the uuid; if it is null or empty, no multi-task marker is
            // added.
            new OauthLoginHandler().startOauth(activity, callback, oauthProvider,extra);
        } else if (oauthService == OauthServiceType.BIND) {
            new OauthBindHandler().startOauth(activity, callback, oauthProvider,extra);
        }
    }


    /**
     * 授权相关回调
     */
    public interface OauthCallback {
        /**
         * 授权失败
         */
        void onFailure(OauthException oauthException);

        /**
         * 授权成功
         */
        void onSuccess();
    }
}
