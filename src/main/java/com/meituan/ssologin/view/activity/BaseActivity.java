/*
 * Applies the configured login theme, used as a style resource id, before super.onCreate builds
 * the activity.
 */
package com.meituan.ssologin.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.meituan.ssologin.SsoLoginManager;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing config or a loginType of -1 keeps the manifest theme.
        if (SsoLoginManager.getInstance().loginConfig != null && SsoLoginManager.getInstance().loginConfig.loginType != -1){
            setTheme(SsoLoginManager.getInstance().loginConfig.loginType);
        }
        super.onCreate(savedInstanceState);
    }
}
