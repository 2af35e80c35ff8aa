package com.meituan.epassport.modules.login.view;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.meituan.epassport.EPassportSDK;
import com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount.ELoginActivity;
import com.sankuai.meituan.shell.launcher.main.io.MtNetworkInit;
import com.sankuai.meituan.waimaib.account.passport.login.EPassportUtil;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/**
 * The login screen a logout opens (ELoginActivity, through EPassportSDK.customLogin) is built whole.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** After a logout the login screen holds both its login pages, account and mobile. */
    @Test
    public void theLoginScreenALogoutOpensHoldsBothLoginPages() {
        Application app = RuntimeEnvironment.getApplication();
        new NetworkInitTask().initialize(app);
        new MtNetworkInit("FlutterApplicationAsyncTask").runTask(app);
        EPassportUtil.init(app);
        // As UserCenter.logoutGoLogin opens it.
        EPassportSDK.getInstance().customLogin(app, ELoginActivity.class, 268468224, new ELoginActivity.LoginCallback());
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();

        ELoginActivity login = Robolectric.buildActivity(ELoginActivity.class, opened).setup().get();
        List<Fragment> pages = login.getSupportFragmentManager().getFragments();
        assertTrue(pages.stream().anyMatch(f -> f instanceof AccountLoginFragment)
                && pages.stream().anyMatch(f -> f instanceof MobileLoginFragment));
    }
}
