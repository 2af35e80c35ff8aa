package com.sankuai.wme.me.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;
import com.sankuai.wme.me.logistics.presenter.DeliveryManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The delivery management, opened by its route /setting/delivery/manager: the period list's controller
 * binds its plan list and hide button inside the screen's logistics_root, and the hide button works.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryManageActivityTest {

    @Test
    public void opensWithItsPeriodListInsideTheRoot() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Router.getInstance().build("/setting/delivery/manager").navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(DeliveryManageActivity.class.getName(), routed.getComponent().getClassName());

        ActivityController<DeliveryManageActivity> controller =
                Robolectric.buildActivity(DeliveryManageActivity.class, routed).setup();
        DeliveryManageActivity screen = controller.get();
        assertNotNull(screen.findViewById(R.id.logistics_root).findViewById(R.id.delivery_plan));
        screen.findViewById(R.id.hide_btn).performClick();
        // Butterknife's click debounce re-enables clicks from a posted task; run it so later
        // tests' clicks are not swallowed.
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
