/*
 * Answers Flutter calls on the navigation channel by opening native screens for network diagnosis,
 * phone binding, password change and login history. Each account branch first checks the login
 * state through MyAccountActivity.checkEpassportLogin. If that check fails, it shows a logout
 * toast and logs the account out instead of navigating. Every handled method replies "success"
 * right after starting its action, without waiting for the opened screen, and unknown names get
 * notImplemented.
 */
package io.flutter.plugins.business;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;

import com.dianping.base.push.pushservice.Push;
import com.sankuai.meituan.waimai.networkdiagnostic.library.OnCompleteListener;
import com.sankuai.meituan.waimai.networkdiagnostic.library.NetworkDiagnostic;
import com.sankuai.meituan.waimai.networkdiagnostic.library.view.NetworkDiagnosticActivity;
import com.meituan.epassport.EPassportSDK;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.Router;
import com.sankuai.wme.flutter.plugins.business.account.LoginResultCallback;
import com.sankuai.wme.baseui.dialog.AlertDialog2;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.me.account.MyAccountActivity;
import com.sankuai.wme.me.feedback.FeedbackSenderActivity;
import com.sankuai.wme.setting.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import org.json.JSONException;
import org.json.JSONObject;

public class GoToActivityFlutterPlugin implements MethodChannel.MethodCallHandler {

    public static String CHANNEL = "com.wme.goto/plugin";

    /**
     * The registrar's activity from registration time, used as the context for every intent,
     * dialog and toast below.
     */
    private Activity mActivity;

    /**
     * Plugin registration.
     */
    public static void registerWith(FlutterPluginRegistry registry) {
        final PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL);
        channel.setMethodCallHandler(new GoToActivityFlutterPlugin(registrar.activity()));
    }

    private GoToActivityFlutterPlugin(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onMethodCall(final MethodCall call, final MethodChannel.Result result) {
        if (call.method.equals("gotoNetworkDiagnosePage")) {
            // App version, device type and device version are packed into one JSON object, whose
            // string form is passed to setUuid below.
            JSONObject dropParam = new JSONObject();
            try {
                dropParam.put("appVersion", DeviceInfo2.appVersion);
                dropParam.put("dType", DeviceInfo2.deviceType);
                dropParam.put("dVersion", DeviceInfo2.deviceVersion);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The listener and strategy are set on the static NetworkDiagnostic before its
            // activity starts, and the finished report is only logged.
            NetworkDiagnostic.setCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete(String reportString) {
                    LogUtils.log(reportString);
                }
            });
            NetworkDiagnostic.registerStrategy(FeedbackSenderActivity.CustomStrategy.class, null);
            NetworkDiagnostic.setUuid(dropParam.toString());
            Intent intent = new Intent(mActivity, NetworkDiagnosticActivity.class);
            mActivity.startActivity(intent);

            // After launch a line is printed, made of the push token, the session id and the
            // current wmPoiId, or an empty string when there is no PoiInfo.
            PoiInfo poi = PoiManager.getInstance().getPoiInfo();
            LogUtils.print(Push.getToken(mActivity.getApplicationContext()) + "-" +
                    DeviceInfo2.getSessionId() + "-" +
                    (poi != null ? poi.wmPoiId : ""));
            result.success("success");
        } else if(call.method.equals("gotoBindPhonePage")){
            if (MyAccountActivity.checkEpassportLogin(mActivity)) {
                AccountManager2.getInstance().bindPhone(mActivity, new LoginResultCallback());
            } else {
                ToastUtils2.show((Context) mActivity, mActivity.getString(R.string.logout_msg));
                logout();
            }
            result.success("success");
        } else if(call.method.equals("gotoModifyPasswordPage")){
            // A missing hasBindPhone argument counts as not bound, which leads to the bind-phone
            // dialog instead of the password screen.
            boolean isBindPhone = call.hasArgument("hasBindPhone") ? (boolean)call.argument("hasBindPhone"): false;
            if(isBindPhone){
                if (MyAccountActivity.checkEpassportLogin(mActivity)) {
                    EPassportSDK.getInstance().modifyPassword(mActivity);
                } else {
                    ToastUtils2.show((Context) mActivity, mActivity.getString(R.string.logout_msg));
                    logout();
                }
            } else {
                if (MyAccountActivity.checkEpassportLogin(mActivity)) {
                    // The dialog has only a positive button, and it starts the same bind flow as
                    // gotoBindPhonePage.
                    AlertDialog2 dialog = new AlertDialog2.AlertDialogBuilder(mActivity)
                            .setTitle(mActivity.getString(R.string.un_bind_phone_number))
                            .setMessage(mActivity.getString(R.string.bind_phone_message))
                            .setPositiveButton(mActivity.getString(R.string.go_bind), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AccountManager2.getInstance().bindPhone(mActivity, new LoginResultCallback());
                                }
                            }).create();
                    dialog.show();
                    // Centering is applied after show() and only when messageView is non-null.
                    if (dialog.messageView != null) {
                        dialog.messageView.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                } else {
                    ToastUtils2.show((Context) mActivity, mActivity.getString(R.string.logout_msg));
                    logout();
                }
            }
            result.success("success");
        } else if(call.method.equals("gotoLoginHistoryPage")){
            if (MyAccountActivity.checkEpassportLogin(mActivity)) {
                // Login history is opened by routing a path through Router rather than by an
                // explicit Intent.
                Router.getInstance().uri("/setting/login/history").open(mActivity);
            } else {
                ToastUtils2.show((Context) mActivity, mActivity.getString(R.string.logout_msg));
                logout();
            }
            result.success("success");
        } else {
            result.notImplemented();
        }
    }

    /**
     * Shared by every failed login check; the second argument is passed unchanged to UserCenter2.
     */
    private void logout() {
        UserCenter2.logoutCurrentAccount(mActivity, 10);
    }
}
