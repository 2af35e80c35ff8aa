/*
 * Answers calls on a Flutter method channel by opening native screens: network diagnosis, phone
 * binding, password change, login history, notification and sound settings, help and setting web
 * pages, or logging out. The channel is created when the plugin attaches to an engine, while the
 * activity binding comes and goes through the ActivityAware callbacks and is read afresh on each
 * call. onMethodCall picks a branch by method name, and most branches also need an attached
 * activity; a call that matches none of them gets notImplemented. Account screens first check for
 * a stored EPassport token and, without one, show a toast and log the account out through
 * redirectToLogin.
 */
package com.sankuai.wme.flutter.plugins.business;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.epassport.EPassportSDK;
import com.sankuai.meituan.keepalive.KeepAliveNotificationUtil;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.product.SettingGuideNavigator;
import com.sankuai.meituan.keepalive.util.SettingGuideStore;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimai.networkdiagnostic.library.NetworkDiagnostic;
import com.sankuai.meituan.waimai.networkdiagnostic.library.OnCompleteListener;
import com.sankuai.meituan.waimai.networkdiagnostic.library.view.NetworkDiagnosticActivity;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.flutter.plugins.business.account.LoginResultCallback;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.me.feedback.FeedbackSenderActivity;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sound.SoundManager2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.UrlParamUtil;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 去网络诊断等页面跳转
 */

public class GotoFlutterPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Dart code must open a MethodChannel with this exact name for its calls to reach
     * onMethodCall.
     */
    public static String CHANNEL_NAME = "com.wme.goto/plugin";
    public MethodChannel channel;
    /**
     * Set only between an attach or reattach and the matching detach, and null otherwise, which
     * makes every activity-dependent branch fall through to notImplemented.
     */
    public ActivityPluginBinding activityBinding;

    static {
        Paladin.record(-1077396980171887890L);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // Creates the channel on the engine's binary messenger and routes every call on it to this
        // instance.
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Clearing the handler stops calls from reaching this plugin once the engine is gone;
        // nulling the field makes a repeated detach do nothing.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    // MethodCallHandler
    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        // Read on every call rather than cached, since the binding can change between calls; when
        // no activity is attached, only logoutWithAction can match.
        Activity activity = activityBinding != null ? activityBinding.getActivity() : null;
        if (call.method.equals("gotoNetworkDiagnosePage") && activity != null){
            // Device details go into a JSON object whose string form is passed to setUuid below; a
            // JSONException is only printed, so keys put before the failure are kept.
            JSONObject object = new JSONObject();
            try {
                object.put("appVersion", DeviceInfo2.appVersion);
                object.put("dType", DeviceInfo2.deviceType);
                object.put("dVersion", DeviceInfo2.deviceVersion);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The listener, the strategy and the uuid are all set before NetworkDiagnosticActivity
            // is started; the listener only writes the detail text to the debug log.
            NetworkDiagnostic.setCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete(String detail) {
                    AppLogger.logDebug(detail);
                }
            });
            NetworkDiagnostic.registerStrategy(FeedbackSenderActivity.CustomStrategy.class, null);
            NetworkDiagnostic.setUuid(object.toString());
            Intent intent = new Intent(activity, NetworkDiagnosticActivity.class);
            activity.startActivity(intent);
            final PoiInfo poiInfo = SpManager.getInstance().load(PoiInfo.class);
        } else if (call.method.equals("gotoBindPhonePage") && activity != null){
            // Binding a phone needs a login; without a token the user sees the logout message and
            // is sent out through redirectToLogin.
            if (isLoggedIn(activity)) {
                AccountManager2.getInstance().bindPhone(activity, new LoginResultCallback());
            } else {
                ToastUtils2.showToast((Context) activity, activity.getString(R.string.logout_msg));
                redirectToLogin();
            }
        } else if (call.method.equals("gotoModifyPasswordPage") && activity != null){
            // Defaults to false when Dart sends no hasBindPhone, which leads to the bind-phone
            // dialog instead of the password screen.
            Boolean hasBindPhone = false;
            if (call.hasArgument("hasBindPhone")) {
                hasBindPhone = call.argument("hasBindPhone");
            }
            if (hasBindPhone) {
                if (isLoggedIn(activity)) {
                    EPassportSDK.getInstance().modifyPassword(activity);
                } else {
                    ToastUtils2.showToast((Context) activity, activity.getString(R.string.logout_msg));
                    redirectToLogin();
                }
            } else {
                if (isLoggedIn(activity)) {
                    // For a logged-in user without a bound phone, a dialog says a phone must be
                    // bound first; its negative button starts the same bindPhone flow as
                    // gotoBindPhonePage.
                    WmAlertDialog wmAlertDialog = new WmAlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.un_bind_phone_number))
                            .setMessage(activity.getString(R.string.bind_phone_message))
                            .setNegativeButton(activity.getString(R.string.go_bind), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AccountManager2.getInstance().bindPhone(activity, new LoginResultCallback());
                                }
                            })
                            .create();
                    wmAlertDialog.show();
                    TextView buttonNeu = wmAlertDialog.getTextView(-4);
                    // getTextView may give null, in which case the dialog keeps its default
                    // gravity.
                    if (null != buttonNeu) {
                        buttonNeu.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                } else {
                    ToastUtils2.showToast((Context) activity, activity.getString(R.string.logout_msg));
                    redirectToLogin();
                }
            }
        } else if (call.method.equals("gotoLoginHistoryPage") && activity != null){
            if (isLoggedIn(activity)) {
                // Login history is opened by route path through the router helper, and only when a
                // token is present.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance() ,"/setting/login/history").open(activity);
            } else {
                ToastUtils2.showToast((Context) activity, activity.getString(R.string.logout_msg));
                redirectToLogin();
            }
        } else if (call.method.equals("closePage") && activity != null){
            // Closes the host activity; success is still sent to Dart afterwards.
            activity.finish();
        } else if (call.method.equals("openNotificationPermissionPage") && activity != null){
            // Passes NOTIFICATION_PERMISSION_REQUEST_CODE, 1300, as the request code; this plugin
            // registers no result listener for it.
            KeepAliveNotificationUtil.requestPermission(activity, NOTIFICATION_PERMISSION_REQUEST_CODE);
        } else if (call.method.equals("gotoOrderSoundPage") && activity != null){
            // The sound page receives the group code of the current sound style under
            // KEY_SOUND_TYPE_INDEX.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance() ,"/audition/bell")
                    .putExtra("KEY_SOUND_TYPE_INDEX", SoundManager2.getInstance().getCurrentStyle().groupCode)
                    .open(activity);
        } else if (call.method.equals("gotoOrderRemindSettingPage") && activity != null){
            //前往接单提醒设置
            WmRouterHelper.getInstance().buildMtfPage("newOrderInaudibleSetting").open(activity);
        } else if (call.method.equals("gotoPreOrderTime") && activity != null){
            // Without helpUrl nothing opens, yet the call still answers success below.
            if (call.hasArgument("helpUrl")) {
                String urlPath = call.argument("helpUrl");
                KnbWebLauncher.openUrlWithTitle(activity, ApiUrls.buildUrl(urlPath),
                        "预订单支持帮助");
            }
        } else if (call.method.equals("gotoPreOrderDate") && activity != null){
            if (call.hasArgument("helpUrl")) {
                String urlPath = call.argument("helpUrl");
                // The #acrossDay fragment is appended after addCommonParams has run, so any query
                // that call adds sits before the fragment.
                String url = RegionUrlParams.addCommonParams(ApiUrls.buildUrl(urlPath)) + "#acrossDay";
                KnbWebLauncher.openUrlWithOptions(activity, url,
                        "预订单支持帮助", false);
            }
        } else if (call.method.equals("gotoSystemSetting") && activity != null) {
            // A missing pageUrl leaves nativeUrl empty, which openSettingGuide ignores, so nothing
            // opens but success is still returned.
            String nativeUrl = "";
            if (call.hasArgument("pageUrl")) {
                nativeUrl = call.argument("pageUrl");
            }
            SettingGuide settingGuide = new SettingGuide();
            settingGuide.nativeUrl = nativeUrl;
            openSettingGuide(activity, settingGuide);
        } else if (call.method.equals("gotoNotificationSettingsPage") && activity != null) {
            IMSettingHelper.openAppSettings(activity);
        } else if (call.method.equals("gotoSystemSettingH5") && activity != null) {
            String name = "";
            if (call.hasArgument("name")) {
                name = call.argument("name");
            }

            String settingCode = "";
            if (call.hasArgument("settingCode")) {
                settingCode = call.argument("settingCode");
            }

            String brandSettingId = "";
            if (call.hasArgument("brandSettingId")) {
                brandSettingId = call.argument("brandSettingId");
            }

            // Each argument missing from the call defaults to an empty string.
            String h5url = "";
            if (call.hasArgument("h5url")) {
                h5url = call.argument("h5url");
            }

            // Five query parameters go onto h5url: a fixed router-view of ring, the device brand,
            // and the name, settingCode and brandSettingId read above.
            Map<String, String> params = new HashMap<>();
            params.put("router-view", "ring");
            params.put("name", name);
            params.put("brand", Build.BRAND);
            params.put("settingCode", settingCode);
            params.put("brandSettingId", brandSettingId);

            final String dstUrl = UrlParamUtil.appendParams(h5url, params);
            RouterHelper.openUrl((Context) activity, dstUrl, "");

            /**
             * 悬浮窗权限时记录引导状态
             */
            if ("114".equals(settingCode)) {
                // The guide state is stored only after the page has already been opened through
                // RouterHelper.
                SettingGuideStore.putSettingGuidePref("guide_float_window", "guide_float_show");
            }
        } else if (call.method.equals("logoutWithAction")) {
                String action = "";
                if (call.hasArgument("param")) {
                    action = call.argument("param");
                }
                UserCenter2.logoutCurrentAccount(action, activity, 10);
        } else {
            // Reached for unknown names and for known names while no activity is attached;
            // returning here keeps result from also being answered with success.
            result.notImplemented();
            return;
        }
        // Every handled method answers success once its work is done.
        result.success("success");
    }

    /**
     * Request code for the notification permission request started from onMethodCall.
     */
    public static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 1300;

    // ActivityAware
    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // Attach and reattach store the binding, and both detach callbacks clear it, so calls
        // arriving during a configuration change find no activity.
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }

    /**
     * Every caller reaches this only after reading a non-null activity from activityBinding, so
     * the binding is set here; it logs the current account out with code 7.
     */
    private void redirectToLogin() {
        Activity activity = activityBinding.getActivity();
        if (activity != null) {
            UserCenter2.logoutCurrentAccount(activity, 7);
        }
    }

    /**
     * A null context returns false before the token is read; every caller passes the non-null
     * activity of its branch.
     */
    private boolean isLoggedIn(Context context) {
        if (context == null) {
            return false;
        }
        /**
         * 只要有token，就当做已登录。不去判断是否有account信息
         */
        return !TextUtils.isEmpty(EPassportPersistUtil.getToken());
    }


    private void openSettingGuide(Activity activity, @NonNull final SettingGuide settingGuide) {
        // TextUtils.isEmpty treats null and an empty string alike, so a guide without a native URL
        // is dropped without any message.
        if (!TextUtils.isEmpty(settingGuide.nativeUrl)) {
            SettingGuideNavigator.open(activity, settingGuide);
        }
    }
}
