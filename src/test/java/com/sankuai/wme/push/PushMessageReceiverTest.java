package com.sankuai.wme.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.dianping.huaweipush.HWPushMessageReceiver;
import com.sankuai.meituan.meituanwaimaibusiness.modules.SchemeProxyActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.meituanwaimaibusiness.util.BusinessPushUtil;
import com.sankuai.meituan.shell.splash.SplashActivity;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;
import com.sankuai.wme.order.find.search.SearchOrderActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Pushes of a vendor channel (here Huawei's): a pass-through push is broadcast to the app's push
 * receiver and dispatched to the push callbacks; a notification push's link opens the app's scheme
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    @Test
    public void aPassThroughPushReachesThePushCallbacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signed in: a user and a shop.
        User user = new User();
        user.id = 7L;
        UserCenter2.saveUserInfo(user);
        Poi poi = new Poi();
        poi.id = 1001L;
        PoiManager.getInstance().updatePoi(poi, "test");
        // A Wi-Fi connection, as on a device (the push records the network type).
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        final PushMessage[] received = new PushMessage[1];
        PushManager2.getInstance().addPushDataFilter(new PushCallback() {
            public boolean isEnabled() {
                return true;
            }

            public String[] getTags() {
                return new String[]{"itakeawaybiz://push.order.new"};
            }

            public void onMessage(PushMessage message, String source, JSONObject payload, String raw) {
                received[0] = message;
            }
        });

        JSONObject push = new JSONObject().put("pushmsgid", "pass-1").put("passthrough", 1)
                .put("appname", app.getPackageName()).put("url", "itakeawaybiz://push.order.new")
                .put("extra", new JSONObject().put("order_id", "42"));
        new HWPushMessageReceiver().onPushMsg(app, push.toString().getBytes("UTF-8"), new Bundle());
        for (int i = 0; i < 100 && received[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull(received[0]);
        assertEquals(42L, received[0].wm_order_view_id);
    }

    @Test
    public void aNotificationsLinkOpensTheSchemeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject push = new JSONObject().put("pushmsgid", "note-1").put("title", "t").put("content", "c")
                .put("url", "itakeawaybiz://app.example/temporarydiningout");
        new HWPushMessageReceiver().onPushMsg(app, push.toString().getBytes("UTF-8"), new Bundle());

        List<Notification> shown = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Intent click = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        ResolveInfo target = app.getPackageManager().resolveActivity(click, 0);
        assertEquals(SchemeProxyActivity.class.getName(), target.activityInfo.name);

        // A cold start: the link goes on through the splash screen.
        SchemeProxyActivity proxy = Robolectric.buildActivity(SchemeProxyActivity.class,
                new Intent(click).setClass(app, SchemeProxyActivity.class)).setup().get();
        Intent next = Shadows.shadowOf(proxy).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("itakeawaybiz://app.example/temporarydiningout", next.getStringExtra("extra_scheme_dispatch"));
        // The main screen the link leads to runs once: a later click reaches it as a new intent.
        ActivityInfo main = app.getPackageManager().getActivityInfo(
                new android.content.ComponentName(app, MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.launchMode);
    }

    @Test
    public void aBusinessPushWithAnEscapedEqualsSignOpensItsInnerUrl() {
        // Guards that a business link whose '=' the push server sent escaped still opens its inner_url.
        Application app = RuntimeEnvironment.getApplication();
        WmRouterHelper.addInterceptor(new WmeRouter(app));
        UserCenter2.clearUserData();
        BusinessPushUtil.handleOfflinePush(app, "itakeawaybiz://push.msg.business?inner_url\\u003d%2Forder%2Fsearch", false);

        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SearchOrderActivity.class.getName(), opened.getComponent().getClassName());
    }
}
