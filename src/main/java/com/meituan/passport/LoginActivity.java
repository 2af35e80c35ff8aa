package com.meituan.passport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.meituan.passport.interfaces.OperatorProvider;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.LoginHelper;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Passport login page. Its pages (one-key operator login, recommended accounts, SMS code) are
 * fragments shown one at a time in R.id.fragment_container. When an operator login provider is
 * enabled, the page waits (loading) until the provider's setup says the login may start.
 */
public class LoginActivity extends BaseActivity {

    /** Told the result of the operator prelogin started by OperatorProvider.loginWithPlugin. */
    public interface PreloginListener {
    }

    private long loginPageStartTime;
    private boolean needLoading;
    private OperatorProvider operatorProvider;
    private LoginLauncher loginLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPageStartTime = System.currentTimeMillis();
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        // After a restart the fragment manager brings the shown page back itself.
        if (savedInstanceState != null) {
            return;
        }
        Map<String, String> params = getParams(getIntent());
        operatorProvider = LoginHelper.getOperatorProvider();
        if (operatorProvider != null && operatorProvider.isEnabled()) {
            needLoading = true;
            loginLauncher = new LoginLauncher(this, params);
            operatorProvider.setup(this, loginLauncher);
        } else {
            LoginHelper.startLogin(this, params);
        }
    }

    @Override
    protected void onDestroy() {
        removeOperatorInitedListener();
        super.onDestroy();
    }

    public long getLoginPageStartTime() {
        return loginPageStartTime;
    }

    public boolean isNeedLoading() {
        return needLoading;
    }

    /**
     * Shows the first page of the given login type in place of the current one.
     */
    public void switchToFirstFragment(LoginRecord.LoginType loginType) {
        String fragmentName = getFragmentName(loginType);
        LogUtils3.log("LoginActivity.switchToFirstFragment", "loginType = " + loginType, "fragment = " + fragmentName);
        if (isFinishing()) {
            return;
        }
        Bundle args = new Bundle();
        if (getIntent() != null && getIntent().getExtras() != null) {
            args.putAll(getIntent().getExtras());
        }
        Fragment fragment = Fragment.instantiate(this, fragmentName, args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, loginType == null ? null : loginType.uniqueCode())
                .commitAllowingStateLoss();
    }

    /** Undoes the operator provider's setup, so it no longer calls back into this page. */
    public void removeOperatorInitedListener() {
        if (operatorProvider != null && loginLauncher != null) {
            operatorProvider.registerCallback(loginLauncher);
            loginLauncher = null;
        }
    }

    /** Closes the page and tells the caller whether a user is logged in now. */
    public void finishAndNotify() {
        if (isFinishing()) {
            return;
        }
        setResult(UserCenter.getInstance(this).isLogin() ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    private static String getFragmentName(LoginRecord.LoginType loginType) {
        if (loginType == LoginRecord.LoginType.CHINA_MOBILE) {
            return "com.meituan.passport.onekeylogin.MobileOperatorFragment";
        }
        if (loginType == LoginRecord.LoginType.RECOMMEND) {
            return RecommendHelper.getInstance().canRecommend()
                    ? "com.meituan.passport.login.fragment.MultipleRecommendFragment"
                    : "com.meituan.passport.login.fragment.RecommendLoginFragment";
        }
        return DynamicLoginFragment.class.getName();
    }

    private static Map<String, String> getParams(Intent intent) {
        Map<String, String> params = new HashMap<>();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    params.put(key, String.valueOf(value));
                }
            }
        }
        return params;
    }
}
