package com.sankuai.meituan.shell.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meituan.msc.modules.container.MSCWidgetFragment;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.passport.login.h5.H5LoginManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.constant.ActionConstants;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.im.entry.MessageFragment;
import com.sankuai.wme.order.common.db.CommonOrderDBHelper;
import com.sankuai.wme.order.common.sync.SyncCommonOrderService;
import com.sankuai.wme.order.plugins.OrderInternalFlutterPlugin;
import com.sankuai.wme.order.plugins.external.OrderFlutterPlugin;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.SharedPrefsHelper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Collections;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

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

        // The messages page holds its own pages; the next tap switches away from it.
        tap(main, TopTabType.IM);
        ShadowLooper.idleMainLooper();
        Fragment messages = main.getSupportFragmentManager().findFragmentByTag(TopTabType.IM.name());
        assertTrue(messages.isVisible());
        assertFalse(messages.getChildFragmentManager().getFragments().isEmpty());
        // Its pages go into its own pager, not into a copy inside a tab's view.
        for (Fragment page : messages.getChildFragmentManager().getFragments()) {
            assertTrue(page.getView() == null || ((View) page.getView().getParent()).getParent() == messages.getView());
        }
        tap(main, TopTabType.SETTING);

        Fragment me = main.getSupportFragmentManager().findFragmentByTag(TopTabType.SETTING.name());
        assertTrue(me.isVisible());
        assertTrue(order.isHidden());
        assertTrue(messages.isHidden());
    }

    /** The messages tab's first page, the session list, is an MSC page launched in its widget's container. */
    @Test
    public void theMessagesTabsFirstPageOpensTheSessionListInItsMscContainer() throws Exception {
        MainActivity main = SplashActivityTest.openMainScreenSignedIn();
        tap(main, TopTabType.IM);
        ShadowLooper.idleMainLooper();

        MSCWidgetFragment sessions = MessageFragment.getMscFragment(
                (MessageFragment) main.getSupportFragmentManager().findFragmentByTag(TopTabType.IM.name()));
        assertTrue(sessions.isVisible());
        assertEquals(R.id.msc_root, sessions.getView().getId());
        assertTrue(sessions.widgetController.launchFuture.getNow(null).path.startsWith("/pages/chatlist/pages/index/index?"));
        assertSame(sessions.widgetController, ActiveRuntimeHolder.getActiveRuntime().getHolder().containerController);
    }

    @Test
    public void aRetailShopsTabsEachShowTheirPage() throws Exception {
        MainActivity main = SplashActivityTest.openMainScreen(SplashActivityTest.startSignedIn(true));
        assertEquals(TopTabType.WORKBENCH, main.tabManager.getCurrentTabType2());

        for (PageTab.TabItem tab : main.tabManager.tabs) {
            TopTabType type = TopTabType.fromValue(tab.tabType);
            tap(main, type);
            assertTrue(type.name(), main.getSupportFragmentManager().findFragmentByTag(type.name()).isVisible());
        }
        // Later tests start with a restaurant or no shop.
        PoiManager.getInstance().clearPoi();
    }

    /**
     * New-order polling asks the order plugin, which hands the call to Dart from a posted task; in
     * a process where no Flutter page has opened yet, that task finds no engine until it starts one.
     */
    @Test
    public void newOrderPollingReachesTheOrderPluginBeforeAnyFlutterPage() throws Exception {
        SplashActivityTest.startSignedIn(false);
        // An earlier test's engine is static; a new process has none.
        RouteManager.getInstance().engine = null;

        OrderUtil.startPolling("test");
        for (int i = 0; i < 100 && RouteManager.getInstance().engine == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        assertNotNull(RouteManager.getInstance().engine.getPlugins().get(OrderFlutterPlugin.class));
    }

    /**
     * Order sync and new-order polling. By default (the second gray switch on) both go to the
     * Flutter side: polling (SecondGetNewOrderStrategy) reaches the order plugin, whose call Dart,
     * which runs nothing here, leaves unanswered. With the switch off (the server's flag), the
     * sync the order page asks for (syncIncrementOrders on the order plugin) stores the orders a
     * server gives in the native order store.
     */
    @Test
    public void servedOrdersReachTheOrderStoreAndPollingReachesTheOrderPlugin() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONArray news = new JSONArray();
        for (int i = 1; i <= 2; i++) {
            String order = new JSONObject().put("wm_poi_id", 1001).put("wm_order_id_view", 9000 + i).put("wm_poi_order_dayseq", i)
                    .put("order_time", now - 60 * i).put("status", 2).put("pay_status", 3).put("tabIndexes", new JSONArray().put(1)).toString();
            news.put(new JSONObject().put("commonInfo", order).put("orderInfo", order).put("businessType", 1));
        }
        final String sync = new JSONObject().put("code", 0).put("data", new JSONObject().put("serverTime", now)
                .put("orderSynCtime", now).put("orderSynUtime", now).put("news", news)).toString();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                boolean isSync = request.getRequestUrl().encodedPath().equals("/" + SyncCommonOrderService.supplementOrdersPath);
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                        .setBody(isSync ? sync : "{\"code\":0,\"data\":{}}");
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        RetrofitFactory.retrofit = null;
        try {
            SplashActivityTest.openMainScreenSignedIn();
            final Object[] answers = new Object[2];
            OrderUtil.startPolling("test", new OrderOperations.ResponseCallback() {
                @Override
                public void onResult(ResponseWrapper<BaseResponse> result) {
                    answers[0] = "unanswered";
                }

                @Override
                public void onSuccess(BaseResponse result) {
                    answers[0] = "answered";
                }

                @Override
                public void onFinish() {
                    answers[0] = "no shop";
                }
            });
            for (int i = 0; i < 100 && answers[0] == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            assertEquals("unanswered", answers[0]);

            SpManager.getInstance().putBoolean(CommonGrayManager.SP_COMMON_GRAY, CommonGrayManager.GW_GRAY_TOKEN_D, false);
            call("com.wme.order/plugin", "syncIncrementOrders", null, answers, 1);
            for (int i = 0; i < 100 && answers[1] == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }

            assertEquals(OrderInternalFlutterPlugin.SUCCESS_MESSAGE, answers[1]);
            assertEquals(9001, CommonOrderDBHelper.getOrderByViewId(9001).wmOrderViewId);
            assertEquals(2, CommonOrderDBHelper.queryUnfinishedOrders().size());
        } finally {
            SpManager.getInstance().putBoolean(CommonGrayManager.SP_COMMON_GRAY, CommonGrayManager.GW_GRAY_TOKEN_D, true);
            System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
            RetrofitFactory.retrofit = null;
            server.shutdown();
        }
    }

    /**
     * The order page's no-disturb setting reaches the main screen as a broadcast: one whose data is
     * cut-off JSON leaves the setting as it was, and the next, whole one sets it.
     */
    @Test
    public void aNoDisturbSettingWithBadJsonLeavesTheSettingAndTheNextOneSetsIt() throws Exception {
        MainActivity main = SplashActivityTest.openMainScreenSignedIn();

        main.sendBroadcast(new Intent(ActionConstants.putNoDisturbSetting).putExtra("data", "{\"ring_nodisturbing_setting\":\"1\""));
        ShadowLooper.idleMainLooper();
        assertEquals("0", MainActivity.noDisturbValue);

        main.sendBroadcast(new Intent(ActionConstants.putNoDisturbSetting).putExtra("data", "{\"ring_nodisturbing_setting\":\"1\"}"));
        ShadowLooper.idleMainLooper();
        assertEquals("1", MainActivity.noDisturbValue);
        // Later tests start with the default.
        MainActivity.noDisturbValue = "0";
    }

    /**
     * The main screen's broadcasts (the no-disturb setting, the H5 login's result) come from the app
     * itself: their receivers are registered as not exported, so another app's broadcast reaches none.
     */
    @Test
    public void theMainScreensReceiversAreNotExported() throws Exception {
        MainActivity main = SplashActivityTest.openMainScreenSignedIn();

        int found = 0;
        for (ShadowApplication.Wrapper receiver : Shadows.shadowOf(main.getApplication()).getRegisteredReceivers()) {
            if (receiver.intentFilter.hasAction(ActionConstants.putNoDisturbSetting) || receiver.intentFilter.hasAction(H5LoginManager.LOGIN_ACTION)) {
                assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags & Context.RECEIVER_NOT_EXPORTED);
                found++;
            }
        }
        assertTrue(found > 0);
    }

    private static void tap(MainActivity main, TopTabType type) {
        main.mTab.getChildAt(main.tabManager.getTabIndex(type)).performClick();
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
        // The failed logout request (no server here, so no message) logs out once: one login screen.
        assertNull(Shadows.shadowOf(main.getApplication()).getNextStartedActivity());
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
                answers[at] = "error " + errorCode + " " + errorMessage + " " + errorDetails;
            }

            @Override
            public void notImplemented() {
                answers[at] = "not implemented";
            }
        });
    }
}
