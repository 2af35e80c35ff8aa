package com.sankuai.meituan.shell.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.utils.SharedPrefsHelper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * The signed-in main screen: its tabs, the native side of their Flutter pages (the engine runs no
 * Dart, so a test sends what a page's Dart code would) and the logout the me page asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void recordExit() {
        SplashActivityTest.recordExit();
    }

    @Before
    public void newProcess() {
        SharedPrefsHelper.prefs = null;
    }

    @Test
    public void aTapOnATabShowsItsPage() throws Exception {
        MainActivity main = SplashActivityTest.openMainScreenSignedIn();
        Fragment order = main.getSupportFragmentManager().findFragmentByTag(TopTabType.ORDER.name());

        main.mTab.getChildAt(main.tabManager.getTabIndex(TopTabType.SETTING)).performClick();

        Fragment me = main.getSupportFragmentManager().findFragmentByTag(TopTabType.SETTING.name());
        assertTrue(me.isVisible());
        assertTrue(order.isHidden());
    }

    @Test
    public void theTabPagesCallsReachTheAppsPlugins() throws Exception {
        SplashActivityTest.openMainScreenSignedIn();
        Object[] answers = new Object[2];

        call("com.wme.order/plugin", "isSignedIn", null, answers, 0);
        call("com.wme.info/plugin", "getUserInfo", null, answers, 1);

        assertEquals(true, answers[0]);
        assertTrue(String.valueOf(answers[1]).contains("\"username\":\"shop\""));
    }

    @Test
    public void logoutFromTheMePageClearsTheUserAndOpensLogin() throws Exception {
        MainActivity main = SplashActivityTest.openMainScreenSignedIn();

        call("com.wme.info/plugin", "onMinePageItemClick", Collections.singletonMap("type", "clickLogout"), null, 0);
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && UserCenter2.isUserPresent(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        assertFalse(UserCenter2.isUserPresent());
        assertNull(PoiManager.getInstance().getPoi());
        Intent next = Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(WMECustomLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Sends a method call on the channel as the page's Dart code does; its answer goes to answers[at]. */
    private static void call(String channel, String method, Object arguments, final Object[] answers, final int at) {
        final DartExecutor dart = RouteManager.getInstance().getEngine().getDartExecutor();
        BinaryMessenger fromDart = new BinaryMessenger() {
            @Override
            public void send(String name, ByteBuffer message) {
                send(name, message, null);
            }

            @Override
            public void send(String name, ByteBuffer message, BinaryReply reply) {
                dart.handleMessageFromDart(name, message, reply);
            }

            @Override
            public void setMessageHandler(String name, BinaryMessageHandler handler) {
            }
        };
        new MethodChannel(fromDart, channel).invokeMethod(method, arguments, answers == null ? null : new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers[at] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers[at] = "error " + errorCode;
            }

            @Override
            public void notImplemented() {
                answers[at] = "not implemented";
            }
        });
    }
}
