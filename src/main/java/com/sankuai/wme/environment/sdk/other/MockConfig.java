/*
 * Production launch step that, when AppEnv.isCurrentEnv() is false, reads a saved mock token from
 * SpManager and registers it with NVAppMockManager. Only a successful registration switches
 * MockManager into mock mode. When AppEnv.isCurrentEnv() is true, or no token is stored, the step
 * does nothing.
 */
package com.sankuai.wme.environment.sdk.other;

import android.app.Application;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVAppMockManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.retrofit.MockManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.launcher.config.ProdLaunchConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public class MockConfig extends ProdLaunchConfig{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5505950700900558288L);
    }

    @Override
    public void initialize(Application application) {
        if (AppEnv.isCurrentEnv()) {
            return;
        }
        // Reads key mock_url_token from the "mock" store with a null default, so both an unset key
        // and an empty value end the step at the next check.
        String mockToken = SpManager.getInstance().getStringValue("mock", "mock_url_token", (String) null);
        if (TextUtils.isEmpty(mockToken)) {
            return;
        }

        // The result arrives through the callback; MockManager is changed only in success, and on
        // failure it is left as it was, with just a debug log.
        NVAppMockManager.instance().registerMock(mockToken, new NVAppMockManager.RegisterCallback() {

            @Override
            public void success() {
                MockManager.getInstance().setMockEnabled(true);
                MockManager.getInstance().setMockUrl("https://appmock.example");
                AppLogger.logDebug("mock register success");
            }

            @Override
            public void failed(String msg) {
                AppLogger.logDebug("mock register failed");
            }
        });
    }

    @Override
    public int getPriority() {
        return -1;
    }

    @Override
    public int getVersionCode() {
        return -1;
    }

    @Override
    public String getChannelName() {
        return "Mock";
    }
}
