/*
 * Turns operations reported through the passport provider interface into passport actions.
 * reportOperation builds a logout record and logs the user out at once through the user center.
 * reportOperationDelayed instead shows a login prompt over the activity on top of the stack, on
 * the main thread. getProviderName reads the current token from the same user center singleton.
 */
package com.meituan.passport.interceptor.standard;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.LoginManager2;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.LogoutInfo;
import com.meituan.passport.standard.interfaces.IPassportOperationProvider;
import com.meituan.passport.utils.ActivityStack;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.Utils;

import java.util.HashMap;

public class PassportOperationProviderImpl implements IPassportOperationProvider {

    static {
        Paladin.record(-7770978461839693960L);
    }

    @Override
    public void reportOperation(String requestMethod, String reportPath, int appStatus, HashMap<String, String> request) {
        // Logs out immediately, with no user prompt, unlike reportOperationDelayed.
        UserCenter.getInstance(ContextHolder.getContext()).logoutWithoutCheck(buildLogoutInfo(requestMethod, reportPath, appStatus, request), null);
    }

    private LogoutInfo buildLogoutInfo(final String requestMethod,
                                       final String reportPath,
                                       final int appStatus,
                                       final HashMap<String, String> request) {
        final HashMap<String, String> map = new HashMap<>();
        // Every logout built here carries is_mtcp_logout = 1 in its extra map, while reportPath
        // and appStatus go into the native URL data.
        map.put("is_mtcp_logout", "1");
        // 最后一个参数没有使用
        return new LogoutInfo(requestMethod, new LogoutInfo.NativeUrlData(reportPath, appStatus), map);
    }

    @Override
    public void reportOperationDelayed(final String requestMethod, final String reportPath, final int appStatus, final HashMap<String, String> request) {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        // A missing or finishing top activity cannot host the prompt, so this case is only logged.
        if (activity != null && !activity.isFinishing()) {
            // 显示登录弹窗
            if (activity instanceof LoginActivity) {
                // When the login screen is already on top, status 401 shows no second prompt. Any
                // other status still reaches showLogin, so 403 on the login screen does.
                if (appStatus == 401) {
                    return;
                }
            } else {
                LogUtils3.log("popLoginTipsDialog", "activity.getClass().getName = " + activity.getClass().getName(), "");
            }
            UserCenter userCenter = UserCenter.getInstance(activity);
            String username = null;
            // The username is prefilled only for a logged-in user; otherwise showLogin gets null.
            if (userCenter.isLogin()) {
                username = userCenter.getUser().username;
            }
            // username is reassigned above, so the anonymous Runnable needs this final copy to
            // capture it.
            final String usernameCopy = username;
            // showLogin touches the UI, so it is posted to the main thread whatever thread called
            // this method.
            Utils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    LoginManager2.getInstance().showLogin(activity, appStatus, "", usernameCopy, "", null, 1);
                }
            });
        } else {
            LogUtils3.log("popLoginTipsDialog", "activity is null or activity isFinishing = " + activity, "");
        }
    }

    @Override
    public String getProviderName() {
        // Returns the current user's token from the user center, not a fixed provider name.
        return UserCenter.getInstance(ContextHolder.getContext()).getToken();
    }


}
