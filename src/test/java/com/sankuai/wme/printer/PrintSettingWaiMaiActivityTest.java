package com.sankuai.wme.printer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
 * The printer settings, opened by their route /printer/setting/waimai: with no printer yet the list
 * offers to connect a Bluetooth printer and to add a GPRS one, under a centred title.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingWaiMaiActivityTest {

    @Test
    public void theListOffersToAddPrinters() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Router.getInstance().build("/printer/setting/waimai").navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(PrintSettingWaiMaiActivity.class.getName(), routed.getComponent().getClassName());

        ActivityController<PrintSettingWaiMaiActivity> controller =
                Robolectric.buildActivity(PrintSettingWaiMaiActivity.class, routed).setup();
        PrintSettingWaiMaiActivity screen = controller.get();
        ViewGroup printers = screen.findViewById(R.id.printer_container);
        assertEquals("连接蓝牙打印机", ((TextView) printers.getChildAt(0)).getText().toString());
        assertEquals("添加GPRS打印机", ((TextView) printers.getChildAt(1)).getText().toString());
        FrameLayout.LayoutParams title =
                (FrameLayout.LayoutParams) screen.findViewById(R.id.action_bar_title).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL, title.gravity);
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
