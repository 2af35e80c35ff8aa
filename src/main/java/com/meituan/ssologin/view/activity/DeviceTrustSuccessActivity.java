/*
 * Shows a device-trust success screen, then moves on to a login screen after 3 seconds or when the
 * action button is tapped. The login info string is read from the intent and passed on unchanged.
 * When the timer fires, the runnable opens the renewal screen if LoginStateManager reports the
 * user as logged in; otherwise it picks a screen from SSOConfig's toast style, 1 or 2. Tapping the
 * action button cancels the timer and uses SsoLoginUtils.startLogin instead.
 */
package com.meituan.ssologin.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.LoginStateManager;
import com.meituan.ssologin.config.SSOConfig;
import com.meituan.ssologin.utils.business.SsoLoginUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DeviceTrustSuccessActivity extends BaseActivity {

    public static final String INTENT_KEY_LOGIN_INFO = "intent_key_login_info";

    static {
        Paladin.record(-2936616592549838198L);
    }

    public String mLoginInfo;
    public Handler mHandler = new Handler();
    /**
     * If the user is not logged in and the toast style is neither 1 nor 2, no screen is started
     * and the activity just finishes.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (LoginStateManager.instance.loggedIn) {
                RenewalSsoActivity.startLogin(DeviceTrustSuccessActivity.this, mLoginInfo);
            } else {
                if (1 == SSOConfig.getToastStyle()) {
                    JTLoginActivity.startLogin(DeviceTrustSuccessActivity.this, mLoginInfo);
                } else if (2 == SSOConfig.getToastStyle()) {
                    VerifyAccountAndPhoneActivity.startSmsLogin2(DeviceTrustSuccessActivity.this, mLoginInfo);
                }
            }
            finish();
        }
    };


    public static void start(Context context, String loginInfo) {
        Intent intent = new Intent(context, DeviceTrustSuccessActivity.class);
        intent.putExtra(INTENT_KEY_LOGIN_INFO, loginInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Paladin.trace(R.layout.activity_device_trust_success));
        mLoginInfo = getIntent().getStringExtra(INTENT_KEY_LOGIN_INFO);
        findViewById(R.id.mBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.mActionBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is removed first so the runnable cannot start a second login after
                // this one.
                mHandler.removeCallbacks(runnable);
                SsoLoginUtils.startLogin(DeviceTrustSuccessActivity.this, mLoginInfo);
                finish();
            }
        });

        // Schedules the automatic forward, 3000 ms after creation.
        mHandler.postDelayed(runnable, 3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback means that leaving early, for example with the back button, does
        // not start a login after the activity is gone.
        mHandler.removeCallbacks(runnable);
        runnable = null;
    }

}
