/*
 * Decides whether the operator one-tap login dialog may be shown for a page id, then opens it with
 * a parameter map. Local checks run first: a usable activity, no logged-in user, a non-empty cid,
 * and operator login support (or, outside the main process, a China Mobile masked phone). Each
 * failed check sends a coded OperatorLoginException to the callback and reports a monitor failure.
 * In the main process, passing the checks also subscribes a LoginEventSubscriber, so the callback
 * later gets the login outcome.
 */
package com.meituan.passport.onekeylogin.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.passport.DebugConfig;
import com.meituan.passport.UserCenter;
import com.meituan.passport.exception.skyeyemonitor.module.PopOperatorLoginMonitor;
import com.meituan.passport.onekeylogin.OperatorLoginCenter;
import com.meituan.passport.onekeylogin.dialog.exception.OperatorLoginException;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.OperatorLoginDialogUtils;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 弹出运营商登录相关的 Dialog 的帮助类:该类是单例类
 */
public class OperatorLoginDialogHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 单实例
    public static volatile OperatorLoginDialogHandler instance = null;

    /**
     * 获取单例
     * @return OperatorLoginDialogHandler
     */
    private static OperatorLoginDialogHandler getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads from both constructing it. The volatile field makes the
        // finished instance visible to other threads.
        if (instance == null) {
            synchronized (OperatorLoginDialogHandler.class) {
                if (instance == null) {
                    instance = new OperatorLoginDialogHandler();
                }
            }
        }

        return instance;
    }

    /**
     * 弹出一键登录Dialog
     */
    private void showOperatorLoginDialog(Activity activity, String cid, LoginCallback callback) {
        LogUtils3.log("OperatorLoginDialogHandler.showOperatorLoginDialog", "", "");
        // A null activity returns silently, without telling the callback.
        if(activity == null) return;
        //本地校验
        if (!tryShowOperatorLoginDialog(activity, cid, callback)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cate_page" , cid);
        params.put("type" , "Native");
        // Extra fields are added only in a child process that supports operator login. For
        // example, a child process that passed only on the China Mobile phone check sends just
        // cate_page and type.
        if(!ProcessUtils.isMainProcess(activity) && OperatorLoginCenter.INSTANCE.supportOperatorLogin()){
            params.put("phone_no" ,OperatorLoginCenter.INSTANCE.getSecurityPhone());
            if(PluginManager.getInstance().operatorHook != null){
                params.put("operatorType",PluginManager.getInstance().operatorHook.getOperatorType());
            }
        }

        LogUtils3.log("OperatorLoginDialogHandler.showOperatorLoginDialog", "cid = " + cid, "type = Native");
        OperatorLoginDialogUtils.showDialog(activity, params);
    }

    /**
     * 尝试弹出一键登录的Dialog:
     * 1.主进程直接尝试弹出
     * 2.子进程需要先判断是否存在可以获取手机号，如果能获取在尝试去弹出
     * @param activity 当前Activity
     * @param cid      页面id
     * @param callback 登录回调
     * @return true：可以弹出Dialog  false：无法弹出Dialog
     */
    private boolean tryShowOperatorLoginDialog(Activity activity, String cid, LoginCallback callback) {
        // Returns false without calling the callback, unlike the coded checks below.
        if (activity == null || activity.getResources() == null)
            return false;

        // 开启了一键登录的前提条件是本机没有登录
        if (UserCenter.getInstance(activity).isLogin()) {
            returnException(-2, cid, Utils.getString(activity, R.string.passport_operator_login_dialog_exception_had_been_login), callback);
            return false;
        }

        // cid为空则无法打开此一键登录的Dialog
        if (TextUtils.isEmpty(cid)) {
            returnException(-3, cid, Utils.getString(activity, R.string.passport_operator_login_dialog_exception_cid_null), callback);
            return false;
        }

        // 即当前设备不能一键登录
        if (ProcessUtils.isMainProcess(activity)) {
            if (!OperatorLoginCenter.INSTANCE.supportOperatorLogin()) {
                returnException(-1, cid, Utils.getString(activity, R.string.passport_operator_login_dialog_exception_prelogin_fail), callback);
                return false;
            }
        } else {
            if (!OperatorLoginCenter.INSTANCE.supportOperatorLogin() && TextUtils.isEmpty(OperatorLoginCenter.INSTANCE.getChinaMobileSecurityPhone())) {
                returnException(-5, cid, Utils.getString(activity, R.string.passport_operator_login_dialog_exception_child_process_prelogin_fail), callback);
                return false;
            }
        }

        // 主进程中监听登录结果
        if(ProcessUtils.isMainProcess(activity)) {
            // 监听登录信息
            listenLoginEvent(activity.getApplicationContext(), callback);
        }

        // The main process has now registered the login listener before the dialog opens. In a
        // child process nothing here reports the later outcome.
        return true;
    }

    /**
     * 返回异常结果
     * @param reason 异常原因
     * @param msg    异常信息
     */
    private void returnException(int reason, String cid, String msg, LoginCallback callback) {
        // With an empty message the callback is skipped, but the monitor report below still runs.
        if (!TextUtils.isEmpty(msg)) {
            if(DebugConfig.isDebug()) System.out.println("LoginActivity-->" + msg);
            LogUtils3.log("OperatorLoginDialogHandler.returnException", "exception = ", msg);
            // 先调用回调，然后再上报异常结果
            if (callback != null) {
                callback.onResult(false, new OperatorLoginException(msg, reason));
            }
        }
        // The monitor sees -5 as -1, so child-process prelogin failures are counted with
        // main-process ones; the callback still got -5.
        PopOperatorLoginMonitor.reportPopFailure(cid, "Native" , reason == -5 ? -1 : reason, msg);
    }

    /**
     * 监听登录事件，将登录结果回调给 callback
     * @param context  上下文
     * @param callback 登录回调
     */
    private void listenLoginEvent(final Context context, final LoginCallback callback) {
        // Any of these conditions means no listener is registered, so the callback never hears the
        // login outcome.
        if (context == null || callback == null || context.getResources() == null)
            return;

        // Because of observeOn, the subscriber, and so the callback, runs on the Android main
        // thread.
        UserCenter.getInstance(context).loginEventObservable()
                .subscribeOn(Schedulers.io()) // 被观察者线程类型
                .observeOn(AndroidSchedulers.mainThread()) // 观察者线程类型
                .subscribe(new LoginEventSubscriber(this, callback, context));
    }

    /**
     * Success arrives as (true, null). Failure arrives as (false, OperatorLoginException) with
     * codes -1 to -5 from the paths in this file.
     */
    public interface LoginCallback {
        // 登录结果
        void onResult(boolean success, Throwable throwable);
    }
}
