/*
 * Acts on debug-only deep links by routing each incoming Intent on its data URI's host. The
 * actions are: switch the environment, toggle mock or shark, log in or out, return to the splash
 * screen, change the store, log the session id, set the automated-test switches or run ASG.
 * Outside debug mode, or with no intent or URI, the activity finishes at once. The hosts are
 * tested by separate ifs in sequence. Query parameters and string extras carry the arguments, and
 * most branches end by finishing the activity.
 */
package com.sankuai.meituan.shell.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.retrofit.MockManager;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public class TransferActivity extends BaseActivity {

    /**
     * Query values are matched against these with TextUtils.equals, which is case-sensitive, so
     * "False" or "TRUE" does not match.
     */
    public static final String FALSE_STRING_VALUE = "false";

    public static final String TRUE_STRING_VALUE = "true";

    static {
        Paladin.record(4220125158914686354L);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to an instance that is already running arrives here instead of
        // onCreate, so it goes through the same routing.
        handleIntent(intent);
    }

    private void handleIntent(final Intent intent) {

        // This gate keeps every branch below from running unless the app is in debug mode.
        if (!AppEnv.isDebugMode() || intent == null || intent.getData() == null) {
            finish();
            return;
        }

        // A URI without an authority gives a null host, which TextUtils.equals compares without
        // throwing, so no branch matches.
        String host = intent.getData().getHost();

        // 开关环境
        if (TextUtils.equals(host, "switchEnv.waimaie.meituan.com")) {
            String param = intent.getData().getQueryParameter("env");

            if (!TextUtils.isEmpty(param)) {
                SwitchTestEnv.switchEnvByUrl(getApplicationContext(), "imeituan://www.meituan.com/oneclick?envId=" + param);
                finish();
            }
        }

        // 开关mock
        if (TextUtils.equals(host, "appmock.waimaie.meituan.com")) {
            // The enable flag comes from the query, but the token comes from the mockReg extra.
            String enableMock = intent.getData().getQueryParameter("enableappmock");

            String mockToken = intent.getStringExtra("mockReg");

            // Only the exact value "false" disables mock; otherwise a non-empty token enables it,
            // and with no token a failure toast is shown.
            if (TextUtils.equals(FALSE_STRING_VALUE, enableMock)) {
                MockManager.getInstance().setMockEnabled(false);
                // Removes the saved token from the "mock" store, so it no longer remains after
                // mock is turned off.
                SpManager.clearObservers().remove("mock", "mock_url_token");
                ToastUtils2.showToast("关闭mock");
                finish();
            } else if (!TextUtils.isEmpty(mockToken)) {
                // Enabling turns on NVGlobal debug, points mock at a fixed URL and saves the token
                // under mock/mock_url_token.
                NVGlobal.setDebug(true);
                MockManager.getInstance().setMockEnabled(true);
                MockManager.getInstance().setMockUrl("https://appmock.sankuai.com");
                SpManager.clearObservers().putString("mock", "mock_url_token", mockToken);
                ToastUtils2.showToast("mock注册成功,已开启mock");
                finish();
            } else {
                ToastUtils2.showToast("mock开启失败");
                finish();
            }

        }

        // 开关shark
        if (TextUtils.equals(host, "shark.waimaie.meituan.com")) {
            String enableShark = intent.getData().getQueryParameter("enableshark");

            // Any value other than the exact "true", including a missing parameter, turns shark
            // off.
            if (TextUtils.equals(TRUE_STRING_VALUE, enableShark)) {
                WMNetwork.getInstance().setSharkEnabled(true);
                ToastUtils2.showToast("开启shark");
            } else {
                WMNetwork.getInstance().setSharkEnabled(false);
                ToastUtils2.showToast("关闭shark");
            }
            finish();
        }

        // 登录
        if (TextUtils.equals(host, "login.waimaie.meituan.com")) {
            String logout = intent.getData().getQueryParameter("logout");
            String userName = intent.getStringExtra("user");
            String password = intent.getStringExtra("pwd");

            // Logout takes priority over credentials. User data is cleared, and 500 ms later a
            // UI-thread task opens SplashActivity by class name and calls finish again.
            if (TextUtils.equals(TRUE_STRING_VALUE, logout)) {
                UserCenter2.clearUserData();
                ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public final void run() {
                        Intent intent = new Intent();
                        intent.setClassName(TransferActivity.this.getPackageName(),
                                "com.sankuai.meituan.shell.splash.SplashActivity");
                        TransferActivity.this.startActivity(intent);
                        finish();
                    }
                }, 500L);
            } else if (!TextHighlightUtils.isEmptyOrNullText(userName) && !TextHighlightUtils.isEmptyOrNullText(password)) {
                MonitorManager2.getInstance().startSpeedTask("transfer_scheme_login");
                AccountManager2.getInstance().startTestLogin(this, userName, password);
            }
            // Runs right away in every login case, before the delayed logout task fires.
            finish();
        }

        // 回到启动页
        if (TextUtils.equals(host, "welcome.waimaie.meituan.com")) {

            // Opens SplashActivity by class name within this app's package.
            Intent intentWelCome = new Intent();
            intentWelCome.setClassName(this.getPackageName(),
                    "com.sankuai.meituan.shell.splash.SplashActivity");
            startActivity(intentWelCome);

            finish();
        }

        // 切换门店
        if (TextUtils.equals(host, "changePoi.waimaie.meituan.com")) {
            String poiName = intent.getData().getQueryParameter("poiName");

            if (!TextUtils.isEmpty(poiName)) {
                // Spaces are turned into '+', so a name that contains '+' and arrived as "A B"
                // matches a stored "A+B".
                poiName = poiName.replace(' ', '+');

                if (UserCenter2.isLogin()) {
                    boolean flag = false;
                    // 判断门店是否存在
                    for (Poi poi : PoiManager.getInstance().getPoiList()) {
                        if (poi.poiName.equals(poiName)) {
                            flag = true;
                            ChangePoiUtil.changePoi(null, this, true, poi);
                            ToastUtils2.showToast("门店已切换至" + poiName);
                            break;
                        }
                    }
                    if (!flag) {
                        ToastUtils2.showToast("门店切换失败");
                        finish();
                    }
                } else {
                    ToastUtils2.showToast("用户未登录");
                    finish();
                }
            }
        }

        //获得UUID
        if (TextUtils.equals(host, "getUUID.waimaie.meituan.com")) {
            // The session id is only written to the debug log under the tag getUUID; if it is
            // empty, nothing happens.
            if (!TextUtils.isEmpty(DeviceInfo2.getSessionId())) {
                AppLogger.logDebug("getUUID", DeviceInfo2.getSessionId());
                finish();
            }
        }

        // 设置自动化测试开关
        if (TextUtils.equals(host, "automatedTest.waimaie.meituan.com")) {
            // The two parameters are handled independently, and each is stored only when present;
            // "true" stores "true", and any other non-empty value stores "false".
            String automatedTestSwitch = intent.getData().getQueryParameter("switch");
            String automatedTestCloseDialog = intent.getData().getQueryParameter("closeDialog");

            if (!TextUtils.isEmpty(automatedTestSwitch)) {
                if (TextUtils.equals(TRUE_STRING_VALUE, automatedTestSwitch)) {
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), "automatedTestSwitch", "true", 0);
                    ToastUtils2.showToast("自动化测试开关已开启");
                } else {
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), "automatedTestSwitch", "false", 0);
                    ToastUtils2.showToast("自动化测试开关已关闭");
                }
            }
            if (!TextUtils.isEmpty(automatedTestCloseDialog)) {
                if (TextUtils.equals(TRUE_STRING_VALUE, automatedTestCloseDialog)) {
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), "automatedTestCloseDialogSwitch", "true", 0);
                    ToastUtils2.showToast("关闭弹窗开关已开启");
                } else {
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), "automatedTestCloseDialogSwitch", "false", 0);
                    ToastUtils2.showToast("关闭弹窗开关已关闭");
                }
            }

            finish();
        }

        // 运行ASG
        if (TextUtils.equals(host, "asg.waimaie.meituan.com")) {
            // Both values come from string extras; sn and debug mode are set before the run
            // starts.
            String asgID = intent.getStringExtra("asgID");
            String sn = intent.getStringExtra("sn");

            ASGSmartManager.setSn(sn);
            ASGSmartManager.setDebugMode(true);
            // The callbacks are empty, and finish follows at once, so the activity does not wait
            // for the ASG result.
            ASGSmartManager.getInstance().runASG(asgID, new IPlayCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String message, int errorClass) {

                }
            });
            finish();
        }
    }
}
