package com.sankuai.meituan.retail.modules.exfood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Reporting a product, opened by its route /retail/modules/report: the picture grid's first cell is
 * the add-picture cell, its camera icon shown and its picture frame and delete icon hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailReportProductActivityTest {

    @Test
    public void thePictureGridOpensWithItsAddCell() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Router.getInstance().build("/retail/modules/report").navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(RetailReportProductActivity.class.getName(), routed.getComponent().getClassName());

        ActivityController<RetailReportProductActivity> controller =
                Robolectric.buildActivity(RetailReportProductActivity.class, routed).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View cell = controller.get().mProductPicsGV.getChildAt(0);
        ImageView camera = cell.findViewById(R.id.ic_correct_camera);
        assertTrue(camera.isShown());
        assertEquals(View.GONE, cell.findViewById(R.id.fl_bg).getVisibility());
        assertEquals(View.GONE, cell.findViewById(R.id.icon_delete).getVisibility());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
