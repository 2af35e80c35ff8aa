package com.meituan.epassport.base.sso;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.ssologin.view.activity.JTLoginActivity;
import com.sankuai.meituan.waimaib.account.passport.login.EPassportUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/**
 * A sign-in the server answers with 2034 (company account wanted) opens the SSO login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SSOTransformTest {

    @Test
    public void error2034OpensTheSsoLogin() {
        EPassportUtil.init(RuntimeEnvironment.getApplication());
        FragmentActivity login = Robolectric.setupActivity(FragmentActivity.class);

        SSOTransform.onErrorSSOLogin(login, new ServerException(2034, "sso"), new HashMap<String, String>(), null);
        ShadowLooper.idleMainLooper();

        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(JTLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
