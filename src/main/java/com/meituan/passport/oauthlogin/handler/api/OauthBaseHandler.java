/*
 * Runs the third-party authorization round trip that the login and bind handlers share. startOauth
 * registers a broadcast receiver on the application context and stores the callback, a weak
 * reference to the activity and the provider. It then launches the intent from OAuthResultParser,
 * tagged with the broadcast action and a request code that depends on the subclass.
 * handleActivityResult sends a successful result to the subclass's doOauth and a failed one to the
 * failure hooks. Subclasses call unregisterReceiver when a flow ends, releasing the receiver
 * registered at the start.
 */
package com.meituan.passport.oauthlogin.handler.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.exception.babel.BabelLogger;
import com.meituan.passport.exception.skyeyemonitor.module.LoginProcessReporter;
import com.meituan.passport.oauthlogin.OAuthResultParser;
import com.meituan.passport.oauthlogin.handler.broadcast.OauthMsgBroadcastReceiver;
import com.meituan.passport.oauthlogin.handler.exception.OauthException;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;

public abstract class OauthBaseHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    //授权登录请求的请求码
    public static final int LOGIN_REQUEST_CODE = 10000;
    //授权绑定的请求码
    public static final int BIND_REQUEST_CODE = 10001;

    /**
     * Held weakly so a pending authorization does not keep a finished activity alive;
     * handleActivityResult does nothing once the reference has been cleared.
     */
    public WeakReference<Activity> activityRef;
    // 通知广播的receiver
    public OauthMsgBroadcastReceiver receiver;
    /**
     * Set by startOauth and read by the subclasses' success and failure paths.
     */
    public OauthServiceHandler.OauthCallback callback;
    /**
     * Works with receiver: both must show a live registration for unregisterReceiver to act, and
     * both must show none for registerReceiver to act.
     */
    public boolean registered;
    //授权平台
    public String provider;


    /**
     * 开启授权登录或授权绑定
     * @param activity 当前activity
     * @param callback 回调
     * @param provider 平台：微信
     * @param uuid 多任务登录标识，可为空
     */
    public final void startOauth(Activity activity, OauthServiceHandler.OauthCallback callback, String provider,String uuid) {
        // When a patch is present for this method, the call is handed to it and nothing below
        // runs.
        if (PatchProxy.isSupport(new Object[]{activity, callback, provider,uuid}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, callback, provider,uuid}, this, changeQuickRedirect, false, "");
            return;
        }

        // Registered before the intent is sent, so a receiver exists before any callback broadcast
        // can arrive; a second call while registered does nothing.
        registerReceiver();

        this.callback = callback;
        this.activityRef = new WeakReference<>(activity);
        this.provider = provider;

        Intent intent = createIntent(provider);
        // A null or empty uuid adds no multi-task extra.
        if(!TextUtils.isEmpty(uuid)){
            intent.putExtra("mmpMultiTaskLogin",uuid);
        }
        // Tells the authorizing side which action to broadcast its result with; it matches the
        // action that registerReceiver filters on.
        intent.putExtra("key_oauth_broad", "com.meituan.passport.action.oauth.msg.callback");
        // The request code follows the runtime subclass: 10000 for login, 10001 for bind; any
        // other subclass sends no code.
        if (this instanceof OauthLoginHandler) {
            //登录
            intent.putExtra("key_oauth_request_code", LOGIN_REQUEST_CODE);
        } else if (this instanceof OauthBindHandler) {
            //绑定
            intent.putExtra("key_oauth_request_code", BIND_REQUEST_CODE);
        }
        //开启第三方授权
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // Launched only when resolveActivity finds a handler; otherwise the callback receives
            // the localized "no service" failure instead of startActivity throwing
            // ActivityNotFoundException.
            activity.startActivity(intent);
        } else {
            String errorMessage = Utils.getString(activity, R.string.passport_oauth_service_none);
            if(callback != null) {
                callback.onFailure(new OauthException(errorMessage));
            }
            LogUtils3.log("OauthBaseHandler.startOauth", "failed, errorMessage = ", errorMessage);
        }
    }


    private Intent createIntent(String provider) {
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Intent) PatchProxy
                    .accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "");
        }
        Intent intent = OAuthResultParser.getInstance().getOauthIntent(provider);
        return intent;
    }

    /**
     * Routes an activity result by request code. For login or bind with RESULT_OK, the parsed
     * OAuthInfo goes to doOauth only if it is non-null and the activity is a FragmentActivity;
     * otherwise nothing is reported.
     */
    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }
        if (activity == null) {
            return;
        }
        // 获取授权登录后的code
        if (requestCode == LOGIN_REQUEST_CODE || requestCode == BIND_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                OAuthInfo oAuthInfo = OAuthResultParser.getInstance().parseOAuthInfo(data);
                if (oAuthInfo != null && activity instanceof FragmentActivity) {
                    doOauth((FragmentActivity) activity, oAuthInfo);
                }
            } else {
                // Every non-OK authorization result ends the flow here, so the receiver is
                // released before the failure is reported.
                unregisterReceiver();
                String errorMsg = OAuthResultParser.getInstance().getErrorMessage(data);
                // 绑定返回码的判断
                if (requestCode == BIND_REQUEST_CODE) {
                    // For bind, a nonzero code read from the data goes to onOauthError; zero goes
                    // to onOauthResult. For example, RESULT_CANCELED with code 0 reaches
                    // onOauthResult.
                    int result = OAuthResultParser.getInstance().getResultCode(data);
                    if (result != 0) {
                        onOauthError(result, errorMsg);
                    } else {
                        onOauthResult(resultCode, data);
                    }
                } else {
                    onOauthFail(errorMsg);
                    if (requestCode == LOGIN_REQUEST_CODE) {
                        //行为数据上传
                        if (TextUtils.equals("weixin", provider)) {
                            BabelLogger.addLog("");
                        } else {
                            BabelLogger.addLog("");
                        }

                        LoginProcessReporter.reportLoginProcessFailure();
                    }
                }
            }
        } else if(requestCode==11){
            //绑定手机号的结果
            if(resultCode == Activity.RESULT_OK){
                // Phone-binding result: RESULT_OK is reported as success and anything else as a
                // localized failure; the receiver is released in both cases.
                if(callback != null) {
                    callback.onSuccess();
                }
                LogUtils3.log("OauthBaseHandler.onActivityResult","bind phone success","");
            } else {
                if(callback != null) {
                    callback.onFailure(new OauthException(Utils.getString(activity, R.string.passport_bind_phone_failed)));
                }
                LogUtils3.log("OauthBaseHandler.onActivityResult", "bind phone failed", "");
            }
            unregisterReceiver();
        }


    }


    /**
     * 执行第三方授权
     *
     * @param activity 当前activity
     * @param oAuthInfo 记录oath信息
     */
    public abstract void doOauth(FragmentActivity activity, OAuthInfo oAuthInfo);

    /**
     * 授权报错信息：获取授权失败
     */
    public abstract void onOauthFail(String errorMsg);

    /**
     * 授权绑定：用户未授权
     */
    public void onOauthResult(int resultCode, Intent data) {

    }

    /**
     * 授权绑定：授权成功之后，绑定失败
     */
    public void onOauthError(int code, String errorMsg) {

    }


    /**
     * 注册授权回调广播
     */
    private void registerReceiver() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy
                    .accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "");
            return;
        }

        Context context = ContextHolder.getContext();
        // Acts only when nothing is registered and the application context is available, so
        // repeated startOauth calls on one handler share one registration.
        if (!registered && receiver == null && context != null) {
            final IntentFilter filter = new IntentFilter();
            //接收授权回调广播
            filter.addAction("com.meituan.passport.action.oauth.msg.callback");
            receiver = new OauthMsgBroadcastReceiver();
            // The back reference lets the receiver hand the broadcast to this handler.
            receiver.oauthHandler = this;
            // On API 33 and above the receiver is registered as not exported, so only broadcasts
            // from this app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            LogUtils3.log("OauthBaseHandler.registerOauthMsgBroadcastReceiver", "", "");
            registered = true;
        }
    }

    /**
     * 反注册广播
     */
    public final void unregisterReceiver() {
        Context context = ContextHolder.getContext();
        // Does nothing unless a registration is held; clearing receiver lets a later
        // registerReceiver create a new one.
        if (registered && receiver != null && context != null) {
            context.unregisterReceiver(receiver);
            registered = false;
            receiver = null;
            LogUtils3.log("OauthBaseHandler.unregisterReceiver", "", "");
        }
    }

}
