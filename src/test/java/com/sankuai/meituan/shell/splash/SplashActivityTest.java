package com.sankuai.meituan.shell.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.epassport.base.ParamsManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.AppApplication;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.PreferenceHelper;
import com.sankuai.meituan.shell.launcher.main.io.SignatureCheckAsyncTask;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.SharedPrefsHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The start: the privacy dialog, and after agreement the walkthrough whose login button opens the
 * login screen; a signed-in start goes straight to the main screen and its tabs. Agreement also starts the low-priority start tasks, among them the APK signature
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
     * The preferences are cached in a static field on first use, and the signed-in user in
     * UserCenter2's; each test starts a new application, so both are dropped as a new process
     * would (an earlier test's sign-in would show the walkthrough's "got it" button instead of login),
     * and so are the stores that keep the version that last showed the walkthrough (after an earlier
     * sign-in, agreement would lead past the walkthrough) and the flag that the start ran in this
     * process (agreement starts it, which sets the app's version).
     */
    @Before
    public void newProcess() {
        AppApplication.mApplicationInitialized = false;
        SharedPrefsHelper.prefs = null;
        UserCenter2.clearUserData();
        SplashVersionCache.versionCode = null;
        SpManager.instance = null;
        CIPStorageCenter.instances.clear();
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

        // The walkthrough's pages: the step picture, then the page with the login and register buttons.
        ViewPager pager = activity.findViewById(R.id.vp_walkthroughs);
        assertEquals(2, pager.getAdapter().getCount());
        assertFalse(pager.getChildAt(0).findViewById(R.id.tv_login).isShown());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        TextView login = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView button = pager.getChildAt(i).findViewById(R.id.tv_login);
            if (button != null && button.isShown()) {
                login = button;
                assertTrue(((TextView) pager.getChildAt(i).findViewById(R.id.tv_registration)).getText().length() > 0);
            }
        }
        assertNotNull(login);
        assertTrue(login.getText().length() > 0);
        // Registration is a web page: the web container shows its https link.
        ((android.view.View) login.getParent()).findViewById(R.id.tv_registration).performClick();
        Intent register = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(KNBWebViewActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(register.getStringExtra("url"), register.getStringExtra("url").matches("https?://.*/login"));
        login.performClick();

        Intent next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WMECustomLoginActivity.class.getName(), next.getComponent().getClassName());
        awaitPassportSetUp();
        WMECustomLoginActivity loginScreen = Robolectric.buildActivity(WMECustomLoginActivity.class, next).setup().get();
        assertTrue(loginScreen.findViewById(R.id.account_login_btn).isShown());
        assertTrue(EXIT_REQUESTED.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void signedInStartOpensTheMainScreenWithItsTabs() throws Exception {
        MainActivity main = openMainScreenSignedIn();
        assertEquals(4, main.mTab.getHeaderLength());
        assertEquals(TopTabType.ORDER.getValue(), main.mTab.getCurrentTabType());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(TopTabType.ORDER.name()));
        // It opens no other screen by itself (the store's menu preview opens when asked for).
        Intent opened = Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        assertTrue(opened == null || opened.getComponent() == null
                || !KNBWebViewActivity.class.getName().equals(opened.getComponent().getClassName()));
    }

    /** Signs in as a login leaves it, starts the launcher and opens the main screen it leads to. */
    static MainActivity openMainScreenSignedIn() throws Exception {
        return openMainScreen(startSignedIn(false));
    }

    static MainActivity openMainScreen(Intent next) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Signs in as a login leaves it, to a restaurant or a retail shop, and starts the launcher;
     * returns the main screen it leads to, not yet open.
     */
    static Intent startSignedIn(boolean retail) throws Exception {
        awaitStartTasks();
        // The count of open main screens and the tracked current screen are static: an earlier
        // test's screens are gone with its process.
        MainActivity.sMainActivityCount = 0;
        ActivityStackTracker.currentActivityRef = null;
        // What agreement, the walkthrough and a login (LoginPresenter.prepareGoMain, then the
        // PoiInfo fetch) leave behind.
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.putBoolean("show_privacy_hint", false, app);
        SplashVersionCache.getInstance().setVersionCode(DeviceInfo2.appCode);
        // A lazy read already under way when the account is saved can still put back the null it
        // read (and then the stored copy is never written); such a lost save is made again, with
        // nothing else run meanwhile.
        for (int attempt = 0; attempt < 5; attempt++) {
            User user = new User();
            user.id = 7L;
            user.username = "shop";
            UserCenter2.saveUserInfo(user);
            Poi poi = new Poi();
            poi.id = 1001L;
            if (retail) {
                poi.poiCategoryType = PoiInfo.POI_INFO_RETAIL;
            }
            PoiManager.getInstance().updatePoi(poi, "test");
            PoiInfo info = new PoiInfo();
            info.wmPoiId = "1001";
            info.valid = 1;
            info.signPromised = 1;
            info.signHybridPromised = 1;
            info.signCrowdsourcing = 1;
            info.signWholeCity = PoiInfo.WHOLE_CITY_LICENSED_SIGNED_TRUE;
            if (retail) {
                info.poiCategoryType = PoiInfo.POI_INFO_RETAIL;
            }
            PoiManager.getInstance().setPoiInfoAndPersist(info);
            Thread.sleep(200);
            if (UserCenter2.isLogin()) {
                break;
            }
        }

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The launcher's scheduler (aurora) is static: it keeps the start tasks every application in
     * this JVM registered and the stages already started. Once an earlier test has agreed to the
     * privacy dialog, all of them run on its pool, some still while the next test begins, and a
     * stage already started runs a new application's tasks at once. Their lazy reads of the user
     * and the poi (AccountManager2.getCurrentUser, PoiManager.getPoi: read the store, then set the
     * field) can put back the null they read over what a test saves meanwhile. Waits for the pool
     * to go idle.
     */
    public static void awaitStartTasks() throws Exception {
        Field executor = com.meituan.android.aurora.AuroraScheduler.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(com.meituan.android.aurora.AuroraScheduler.getInstance());
        for (int i = 0; i < 300 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    /**
     * The login screen needs the passport set-up (PassportTask), which runs on the main thread once
     * the push module's background start task is done; a user reading the walkthrough gives it that
     * time.
     */
    static void awaitPassportSetUp() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            try {
                ParamsManager.INSTANCE.getParamsUpdater();
                return;
            } catch (IllegalStateException notYet) {
                Thread.sleep(100);
            }
        }
    }
}
