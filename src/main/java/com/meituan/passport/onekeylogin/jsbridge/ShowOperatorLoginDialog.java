/*
 * Web bridge handler that opens the one-key operator login dialog for a page and sends the outcome
 * back to it. exec runs its checks in a fixed order: already logged in, then empty cid, then
 * prelogin state, which is tested one way in the main process and another way elsewhere. It stops
 * at the first failure, which returnException passes to the monitor and the page. When every check
 * passes it shows the dialog with the cid as cate_page and type H5. It then subscribes to login
 * events so the page is answered later: a success object on login, code -4 on cancel.
 */
package com.meituan.passport.onekeylogin.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.UserCenter;
import com.meituan.passport.DebugConfig;
import com.meituan.passport.exception.skyeyemonitor.module.PopOperatorLoginMonitor;
import com.meituan.passport.onekeylogin.OperatorLoginCenter;
import com.meituan.passport.onekeylogin.dialog.exception.OperatorLoginException;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.OperatorUtil;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShowOperatorLoginDialog extends BaseJsHandler {

    static {
        Paladin.record(-2967694271589215542L);
    }

    @Override
    public void exec() {
        LogUtils3.log("ShowOperatorLoginDialog.exec", "", "");
        // Without a bean or host the handler returns silently and the page gets no callback; the
        // same holds for a missing activity or resources below.
        if (jsBean() == null || jsHost() == null) {
            return;
        }

        Activity activity = jsHost().getActivity();
        if (activity == null || activity.getResources() == null) {
            return;
        }

        // cid stays empty when no arguments arrive, which the empty-cid check below turns into
        // code -3 unless the user is already logged in.
        String cid = "";
        // These locals repeat the values of the OperatorLoginException constants; -5 is the one
        // named SUBPROCESS_PRELOGIN_FAILED there.
        int CID_NULL = -3;
        int HAVE_LOGINED = -2;
        int MAINPROCESS_PRELOGIN_FAILED = -1;
        int CHILDPROCESS_PRELOGIN_FAILED = -5;
        if (jsBean().argsJson != null) {
            // optString gives an empty string, not null, when the key is absent.
            cid = jsBean().argsJson.optString("cid");
            if (DebugConfig.isDebug())
                System.out.println("LoginActivity-->cid:" + cid);
        }

        // The login check runs before the cid check, so a logged-in user gets -2 even if no cid
        // was sent.
        if (UserCenter.getInstance(activity).isLogin()) {
            String exception = Utils.getString(activity, R.string.passport_operator_login_dialog_exception_had_been_login);
            if (DebugConfig.isDebug())
                System.out.println("LoginActivity-->" + exception);
            returnException(HAVE_LOGINED, cid, exception);
            return;
        }

        if (TextUtils.isEmpty(cid)) {
            String exception = Utils.getString(activity, R.string.passport_operator_login_dialog_exception_cid_null);
            if (DebugConfig.isDebug())
                System.out.println("LoginActivity-->" + exception);
            returnException(CID_NULL, cid, exception);
            return;
        }

        // In the main process prelogin counts as done when operator login is supported; in any
        // other process it counts only when a China Mobile security phone is available.
        if (ProcessUtils.isMainProcess(activity)) {
            if (!OperatorLoginCenter.INSTANCE.supportOperatorLogin()) {
                String exception = Utils.getString(activity, R.string.passport_operator_login_dialog_exception_prelogin_fail);
                if (DebugConfig.isDebug())
                    System.out.println("LoginActivity-->" + exception);
                returnException(MAINPROCESS_PRELOGIN_FAILED, cid, exception);
                return;
            }
        } else {
            if (TextUtils.isEmpty(OperatorLoginCenter.INSTANCE.getChinaMobileSecurityPhone())) {
                String exception = Utils.getString(activity, R.string.passport_operator_login_dialog_exception_child_process_prelogin_fail);
                if (DebugConfig.isDebug())
                    System.out.println("LoginActivity-->" + exception);
                returnException(CHILDPROCESS_PRELOGIN_FAILED, cid, exception);
                return;
            }
        }

        // The listener is attached right after the dialog is requested; for a shown dialog, its
        // callbacks are the only way the page learns the result.
        showOperatorLoginDialog(activity, cid);
        listenLoginEvent(activity.getApplicationContext());
    }

    /**
     * Every failure goes to the monitor, but the JS error callback fires only for a non-empty
     * message. With an empty message the page gets no answer. As in OperatorLoginDialogHandler,
     * the monitor gets -5 as -1, while the page still receives -5.
     */
    private void returnException(int code, String cid, String exception) {
        PopOperatorLoginMonitor.reportPopFailure(cid, "H5", code == -5 ? -1 : code, exception);
        if (!TextUtils.isEmpty(exception)) {
            if (DebugConfig.isDebug())
                System.out.println("LoginActivity-->" + exception);
            LogUtils3.log("ShowOperatorLoginDialog.returnException", "exception = ", exception);
            jsCallbackError(code, exception);
        }
    }

    /**
     * cate_page carries the page's cid; the dialog is requested with it and the fixed type H5 in a
     * string map.
     */
    private void showOperatorLoginDialog(Activity activity, String cate_page) {
        if (activity == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("cate_page", cate_page);
        map.put("type", "H5");
        LogUtils3.log("ShowOperatorLoginDialog.showOperatorLoginDialog", "cid = " + cate_page, "type = H5");
        OperatorUtil.showOperatorLoginDialog(activity, map);
    }

    private void listenLoginEvent(final Context context) {
        // Events are subscribed on the io scheduler and delivered on the main thread, so the JS
        // callbacks below run on the main thread.
        UserCenter.getInstance(context).loginEventObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCenter.LoginEvent>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                    }

                    @Override
                    public void onNext(UserCenter.LoginEvent loginEvent) {
                        handleLoginEvent(loginEvent);
                    }

                    private void handleLoginEvent(UserCenter.LoginEvent loginEvent) {
                        // Only login and cancel answer the page: a login sends a JSON object with
                        // status set to success, and a cancel sends error -4 with the user-cancel
                        // text.
                        if (loginEvent.type == UserCenter.LoginEventType.login) {
                            JSONObject res = new JSONObject();
                            try {
                                // Putting a fixed non-null key and value cannot throw here, so the
                                // catch is left empty.
                                res.put("status", "success");
                            } catch (JSONException e) {
                                //ignore
                            }
                            jsCallback(res);
                            if (DebugConfig.isDebug())
                                System.out.println("LoginActivity-->Login success");
                        } else if (loginEvent.type == UserCenter.LoginEventType.cancel) {
                            String exception = Utils.getString(context, R.string.passport_operator_login_dialog_exception_user_cancel_login);
                            if (DebugConfig.isDebug())
                                System.out.println("LoginActivity-->" + exception);
                            jsCallbackError(OperatorLoginException.USER_CLOSE_WINDOW, exception);
                        }

                        // The subscriber ends after the first event of any type, so an event other
                        // than login or cancel stops the listening without answering the page.
                        unsubscribe();
                    }
                });
    }

    @Override
    public String getSignature() {
        return "ltcuZASFl+g1yVyPC3Il6n46wnT2uJOsB/ib+FE/JvRbQSd7R5ZUGTFwbb/vLfGnjXS0rU2+JEv2gYX6XpcifQ==";
    }
}
