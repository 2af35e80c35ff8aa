package com.sankuai.meituan.sla.mealtime;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeInfoBean;
import com.sankuai.meituan.sla.mealtime.bean.PlansItemBean;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The meal time edit, opened by its route with the meal time info as the meal time page passes it:
 * turning the temporary meal time on without picking its time and saving sends nothing (against a
 * business API server on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class MealTimeEditActivityTest {

    @Test
    public void savingTheTemporaryTimeOnWithoutATimeSendsNothing() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        RetrofitFactory.retrofit = null;
        try {
            new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
            WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
            // What the meal time page loaded: a default time, no temporary plan, an opening left.
            PlansItemBean defaultPlan = new PlansItemBean();
            defaultPlan.type = 0;
            defaultPlan.valid = 1;
            defaultPlan.sendoutSecond = 900;
            MealTimeInfoBean info = new MealTimeInfoBean();
            info.plans = new ArrayList<>(Arrays.asList(defaultPlan));
            info.timeSelectList = new ArrayList<>(Arrays.asList(600, 900, 1200));
            info.restModifyCount = 3;
            info.restOpenCount = 1;
            info.customSizeMax = 3;
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/sla/meal/time/edit")
                    .withExtra(MealTimeInfoBean.class.getSimpleName(), info).withBoolean("fromOpenPage", false).open(caller);
            Intent routed = shadowOf(caller).getNextStartedActivity();
            MealTimeEditActivity edit = Robolectric.buildActivity(MealTimeEditActivity.class, routed).setup().get();

            edit.findViewById(R.id.id_meal_time_edit_temporary_switch).performClick();
            assertTrue(edit.findViewById(R.id.id_meal_time_edit_temporary_layout).isShown());
            edit.findViewById(R.id.id_meal_time_edit_save).performClick();
            ShadowLooper.idleMainLooper();

            RecordedRequest sent = server.takeRequest(2, TimeUnit.SECONDS);
            assertNull("saved without a temporary time: " + (sent == null ? null : sent.getBody().readUtf8()), sent);
        } finally {
            System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
            RetrofitFactory.retrofit = null;
            server.shutdown();
        }
    }
}
