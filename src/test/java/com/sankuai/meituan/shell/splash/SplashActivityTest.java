package com.sankuai.meituan.shell.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.launcher.main.io.SignatureCheckAsyncTask;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.SharedPrefsHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The start: the privacy dialog, and after agreement the walkthrough whose login button opens the
 * login screen. Agreement also starts the low-priority start tasks, among them the APK signature
 * check; an APK under Robolectric has no trusted signature, so the check ends the process. The
 * exit it asks for is recorded here instead of ending the test JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static final CountDownLatch EXIT_REQUESTED = new CountDownLatch(1);

    @BeforeClass
    @SuppressWarnings("removal")
    public static void recordExit() {
        if (System.getSecurityManager() == null) {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                        if (frame.getClassName().startsWith(SignatureCheckAsyncTask.class.getName())) {
                            EXIT_REQUESTED.countDown();
                            throw new SecurityException("exit(" + status + ") recorded by the test");
                        }
                    }
                }
            });
        }
    }

    /**
     * The preferences are cached in a static field on first use; each test starts a new
     * application, so the cache is dropped as a new process would.
     */
    @Before
    public void newProcess() {
        SharedPrefsHelper.prefs = null;
    }

    @Test
    public void firstStartShowsThePrivacyDialog() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        WmAlertDialog dialog = (WmAlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.warm_privacy_hint), dialog.titleView.getText().toString());
    }

    @Test
    public void agreementLeadsToLoginAndTheSignatureCheckEndsTheUnsignedApp() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((WmAlertDialog) ShadowDialog.getLatestDialog()).normalPositiveButton.performClick();
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.vp_walkthroughs);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        View login = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.tv_login);
            if (button != null && button.isShown()) {
                login = button;
            }
        }
        assertNotNull(login);
        login.performClick();

        Intent next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WMECustomLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(EXIT_REQUESTED.await(30, TimeUnit.SECONDS));
    }
}
