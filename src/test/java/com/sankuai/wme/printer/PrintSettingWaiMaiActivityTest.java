package com.sankuai.wme.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.launcher.main.io.PrintSdkInitTask;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The printer settings, opened by their route /printer/setting/waimai: with no printer yet the list
 * offers to connect a Bluetooth printer and to add a GPRS one, under a centred title. The screen a
 * connected printer leads to sets how many copies print; for a QS printer it counts only the
 * customer copies, its one receipt.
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

    /** A dessert shop (the one these settings serve) with a QS printer: + and − step its customer copies by one. */
    @Test
    public void aQsPrintersCustomerCopiesStepByOne() {
        Poi poi = new Poi();
        poi.id = 1001L;
        poi.poiCategoryType = PoiInfo.POI_INFO_WAIMAI;
        PoiManager.getInstance().updatePoi(poi, "test");
        PoiManager.getInstance().setPoiInfoAndPersist(new PoiInfo());
        new PrintSdkInitTask("print").runTask(RuntimeEnvironment.getApplication());
        PrinterConfig.setDefaultDeviceName(RuntimeEnvironment.getApplication(), "QSPrinter");
        PrinterConfig.setCustomerCount(1);
        PrinterConfig.setElemeCount(RuntimeEnvironment.getApplication(), 2);
        try {
            ActivityController<PrinterSettingActivity> controller = Robolectric.buildActivity(PrinterSettingActivity.class).setup();
            PrinterSettingActivity screen = controller.get();
            assertEquals("2", screen.mCustomerNumber.getText().toString());

            screen.mCustomerAdd.performClick();
            assertEquals("3", screen.mCustomerNumber.getText().toString());
            assertEquals(3, PrinterConfig.getElemeCount(screen));
            screen.mCustomerDelete.performClick();
            assertEquals("2", screen.mCustomerNumber.getText().toString());
            assertEquals(2, PrinterConfig.getElemeCount(screen));
            assertNull(ShadowToast.getTextOfLatestToast());
            controller.pause().stop().destroy();
        } finally {
            PrinterConfig.setDefaultDeviceName(RuntimeEnvironment.getApplication(), "");
            PoiManager.getInstance().clearPoiInfo();
            PoiManager.getInstance().clearPoi();
        }
    }

    /** A QS printer's customer copies are still set when the app starts again. */
    @Test
    public void aQsPrintersCustomerCopiesOutliveARestart() {
        Poi poi = new Poi();
        poi.id = 1001L;
        poi.poiCategoryType = PoiInfo.POI_INFO_WAIMAI;
        PoiManager.getInstance().updatePoi(poi, "test");
        PoiManager.getInstance().setPoiInfoAndPersist(new PoiInfo());
        new PrintSdkInitTask("print").runTask(RuntimeEnvironment.getApplication());
        PrinterConfig.setDefaultDeviceName(RuntimeEnvironment.getApplication(), "QSPrinter");
        PrinterConfig.setElemeCount(RuntimeEnvironment.getApplication(), 3);
        // a new process has not read the count yet
        PrinterConfig.elemeCount = -1;
        try {
            ActivityController<PrinterSettingActivity> controller = Robolectric.buildActivity(PrinterSettingActivity.class).setup();
            assertEquals("3", controller.get().mCustomerNumber.getText().toString());
            controller.pause().stop().destroy();
        } finally {
            PrinterConfig.setDefaultDeviceName(RuntimeEnvironment.getApplication(), "");
            PoiManager.getInstance().clearPoiInfo();
            PoiManager.getInstance().clearPoi();
        }
    }
}
