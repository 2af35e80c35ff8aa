/*
 * Answers two promise-based JS queries about device state through OrderApi. isConnectPrinter
 * resolves at once when the print service reports it is printing, or when no live activity exists,
 * in which case it resolves false; otherwise it binds a PrintListener to the current activity and
 * resolves from its progress callback. isVolumeNormal resolves with whether OrderApi's polling is
 * running.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.device;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.orderapi.print.PrintListener;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;

public class WMDeviceInfoModule extends ReactContextBaseJavaModule {

    public static final String MODULE_NAME = "WMDeviceInfoBridge";

    public static final String TAG = "WMDeviceInfoModule";

    static {
        Paladin.record(3282569126271470155L);
    }

    public WMDeviceInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void isConnectPrinter(final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + ".isConnectPrinter");
        final IPrint print = OrderApi.getPrint();
        // The printing flag from IPrint is what is treated as the connection state.
        boolean isBtConnect = print.isPrinting();
        AppLogger.logInfo(TAG, "isBtConnect:" + isBtConnect);
        // Resolving here avoids binding a listener to an activity that is missing or finishing.
        if (isBtConnect || getCurrentActivity() == null || getCurrentActivity().isFinishing()) {
            promise.resolve(isBtConnect);
        } else {
            print.bindPrintListener(getCurrentActivity(), new PrintListener() {
                @Override
                public void onPrintProgress(int max) {
                    // Any positive max counts as connected; for example max 3 resolves true and
                    // max 0 resolves false.
                    boolean connected = max > 0;
                    AppLogger.logInfo(TAG, "" + max);
                    promise.resolve(connected);
                }
            });
        }
    }

    @ReactMethod
    public void isVolumeNormal(final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + ".isVolumeNormal");
        // The answer comes from the polling service's running state, not from any audio query.
        promise.resolve(OrderApi.getPolling().isPollingRunning());
    }
}
