package com.sankuai.wme.printer.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sankuai.meituan.print.bluetooth.BluetoothPrintService;
import com.sankuai.meituan.print.common.util.HexCodec;
import com.sankuai.meituan.print.connect.PrintSettings;
import com.sankuai.meituan.print.parser.esc.EscCommandSet;
import com.sankuai.meituan.print.parser.esc.EscPrintParser;
import com.sankuai.meituan.print.service.command.PrintOrderCommand;
import com.sankuai.meituan.retail.printer.task.RetailPrintService;
import com.sankuai.meituan.shell.launcher.main.io.PrintSdkInitTask;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.printer.newprint.NewPrintService;
import com.sankuai.wme.printer.task.command.TestPrintDataBuilder;
import com.sankuai.wme.printer.template.data.PrinterData;
import com.sankuai.wme.sp.SpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A shop's Bluetooth printer (a Robolectric Bluetooth device: its socket keeps what is written)
 * gets a reprinted order and a test page, each built from the bundled template.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTaskUtilsTest {

    private Application app;
    private InputStream printer;

    @Before
    public void shopWithAConnectedPrinter() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Poi poi = new Poi();
        poi.id = 1001L;
        poi.poiCategoryType = 0;
        PoiManager.getInstance().updatePoi(poi, "test");
        new NetworkInitTask().initialize(app);
        new PrintSdkInitTask("PrintSDKAsyncTask").runTask(app);
        // The remote config that has order tickets built natively (the Flutter builder needs Dart).
        SpManager.clearObservers().put("baseHornConfig", "wmb_order_dynamic_downgrade_conf", "{\"printOrder\":false}");

        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PrintQueue.getInstance().connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        BluetoothPrintService link = com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().btService;
        for (int i = 0; i < 100 && link.getState() != BluetoothPrintService.STATE_CONNECTED; i++) {
            idle();
        }
        BluetoothSocket socket = ReflectionHelpers.getField(link, "socket");
        printer = Shadows.shadowOf(socket).getOutputStreamSink();
    }

    @Test
    public void aReprintedOrderReachesThePrinter() throws Exception {
        PrintTaskUtils.printOrder(app, TestPrintDataBuilder.createTestOrder(), false);
        Intent start = startedService();
        assertEquals(RetailPrintService.class.getName(),
                app.getPackageManager().resolveService(start, 0).serviceInfo.name);
        Robolectric.buildService(RetailPrintService.class, start).create().startCommand(0, 1);

        assertTrue(printed().contains("宫保鸡丁"));
    }

    @Test
    public void aTestPageReachesThePrinter() throws Exception {
        PrintTaskUtils.startPrintService(app);
        Intent start = startedService();
        assertEquals(NewPrintService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(NewPrintService.class, start).create().startCommand(0, 1);

        assertTrue(printed().contains("宫保鸡丁"));
    }

    @Test
    public void replayingParkedTasksWithoutAPrinterEnds() throws Exception {
        // Guards that replaying parked auto tasks, which park again while unconnected, ends.
        com.sankuai.meituan.print.service.queue.PrintQueue queue = com.sankuai.meituan.print.service.queue.PrintQueue.getInstance();
        queue.disconnectService();
        String address = PrintSettings.defaultDeviceAddress;
        PrintSettings.defaultDeviceAddress = "";
        try {
            queue.urgentTasks.add(new PrintOrderCommand(Collections.singletonList("x".getBytes()), true, false, 1L));
            Thread replay = new Thread(queue::clearQueue);
            replay.setDaemon(true);
            replay.start();
            replay.join(5000);
            assertFalse(replay.isAlive());
            assertTrue(queue.urgentTasks.isEmpty());
        } finally {
            PrintSettings.defaultDeviceAddress = address;
        }
    }

    @Test
    public void aCellHoldingOnlyASpanKeepsItsColumn() {
        // Guards that a td whose one child is an element still takes its width in the row.
        List<String> commands = new EscPrintParser(new EscCommandSet(),
                "<print><tr><td width='16'><span>A</span></td><td width='16' align='right'>B</td></tr></print>").toPrintCommands();

        assertTrue(commands.contains(HexCodec.encodeToHex("                               B")));
    }

    /** A retail shop's ticket data gives an arrival three days ago its date, not "today". */
    @Test
    public void aRetailTicketDatesAnArrivalOnAnotherDay() {
        PoiInfo retail = new PoiInfo();
        retail.poiCategoryType = PoiInfo.POI_INFO_RETAIL;
        PoiManager.getInstance().setPoiInfoAndPersist(retail);
        try {
            Order order = TestPrintDataBuilder.createTestOrder();
            order.estimateArrivalTime = System.currentTimeMillis() / 1000 - 3 * 24 * 3600;
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(order.estimateArrivalTime * 1000)),
                    PrinterData.buildOrderJson(order, 1, 1, false, null).optString("estimateArrivalTime"));
        } finally {
            PoiManager.getInstance().clearPoiInfo();
        }
    }

    /** Services are started once the main thread is idle. */
    private Intent startedService() throws Exception {
        idle();
        return Shadows.shadowOf(app).getNextStartedService();
    }

    /** What the printer got, as GBK text, once it stops arriving. */
    private String printed() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int quiet = 0, i = 0; i < 200 && (bytes.size() == 0 || quiet < 10); i++) {
            idle();
            int before = bytes.size();
            while (printer.available() > 0) {
                bytes.write(buffer, 0, printer.read(buffer));
            }
            quiet = bytes.size() == before ? quiet + 1 : 0;
        }
        return bytes.toString("GBK");
    }

    private static void idle() throws InterruptedException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
            }
        });
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
    }
}
