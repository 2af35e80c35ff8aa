package com.sankuai.meituan.shell.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.EPassportEnv;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.shell.launcher.main.ui.PassportEnvTask;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.utils.SharedPrefsHelper;

import org.junit.AfterClass;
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

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Sign-in with the passport and the business API pointed at a server on this machine (the settings
 * passport.server and api.server): the passport's password login and the shop login answer as
 * success, and the login screen leads on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalServerSignInTest {

    private static final MockWebServer SERVER = new MockWebServer();
    private static final List<String> PATHS = new CopyOnWriteArrayList<>();
    private static final Map<String, String> ANSWERS = new HashMap<>();

    static {
        ANSWERS.put("/gw/login/password", "{\"status\":{\"code\":0},\"data\":{\"accessToken\":{\"accessToken\":\"ep-token\","
                + "\"expireIn\":86400,\"refreshIn\":43200},\"bizAcct\":{\"id\":7,\"login\":\"shop\"}}}");
        ANSWERS.put("/api/poi/logon/epass/set", "{\"code\":0,\"data\":{\"acctId\":\"7\",\"accessToken\":\"wm-token\","
                + "\"acctName\":\"shop\",\"loginSystem\":1,\"bindPhone\":\"138****0000\",\"poiLists\":[{\"id\":1001,\"poiName\":\"Shop\"}]}}");
        // A valid shop that has signed its delivery agreements (RouterHelper.routePoi opens the
        // main screen for it).
        ANSWERS.put("/api/poi/poi_aggregation", "{\"code\":0,\"data\":{\"basePoi\":{\"wmPoiId\":\"1001\",\"poiName\":\"Shop\","
                + "\"valid\":1,\"status\":1,\"signPromised\":1,\"signHybridPromised\":1,\"signCrowdsourcing\":1,"
                + "\"signWholeCity\":1},\"poiOperation\":{},\"mine\":{},\"qrCodes\":{}}}");
        ANSWERS.put("/api/system/reasons", "{\"code\":0,\"data\":{\"reject_reasons\":{}}}");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        SplashActivityTest.recordExit();
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                PATHS.add(path);
                String answer = ANSWERS.containsKey(path) ? ANSWERS.get(path) : "{\"code\":0,\"data\":{}}";
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(answer);
            }
        });
        SERVER.start(InetAddress.getLoopbackAddress(), 0);
        // Read at the start (PassportEnvTask) and at each request's base URL.
        System.setProperty(PassportEnvTask.SERVER_PROPERTY, SERVER.url("/").toString());
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, SERVER.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty(PassportEnvTask.SERVER_PROPERTY);
        System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
        RetrofitFactory.retrofit = null;
        EPassportSdkManager.setEnv(EPassportEnv.RELEASE_ENV);
        UserCenter2.clearUserData();
        SERVER.shutdown();
    }

    /**
     * A new process starts signed out and builds its preferences and its Retrofit (on the base URL
     * of that moment) afresh; earlier tests in this JVM left theirs behind.
     */
    @Before
    public void newProcess() throws Exception {
        SplashActivityTest.awaitStartTasks();
        SharedPrefsHelper.prefs = null;
        UserCenter2.clearUserData();
        RetrofitFactory.retrofit = null;
    }

    @Test
    public void passwordSignInAgainstTheLocalServerOpensTheMainScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ((WmAlertDialog) ShadowDialog.getLatestDialog()).normalPositiveButton.performClick();
        SplashActivityTest.awaitPassportSetUp();
        for (int i = 0; i < 300 && EPassportEnv.INSTANCE.getPort() != SERVER.getPort(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        // What the start opened (the walkthrough) is not the login's doing.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            ShadowLooper.idleMainLooper();
        }

        WMECustomLoginActivity login = Robolectric.buildActivity(WMECustomLoginActivity.class).setup().get();
        ((EPassportFormEditText) login.findViewById(R.id.pfet_input_account)).setText("shop");
        ((EPassportFormEditText) login.findViewById(R.id.pfet_input_password)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.wme_privacy_checkbox)).setChecked(true);
        login.findViewById(R.id.account_login_btn).performClick();

        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            for (Intent started; (started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                    next = started;
                }
            }
        }
        assertTrue(PATHS.toString(), PATHS.contains("/gw/login/password"));
        assertTrue(PATHS.toString(), PATHS.contains("/api/poi/logon/epass/set"));
        assertNotNull(PATHS.toString(), next);
        // The passport keeps the signed-in token, stored encrypted.
        assertEquals("ep-token", EPassportPersistUtil.getToken());
    }
}
