/*
 * Sets up the print SDK at launch in three steps. It passes a PrinterConfig whose callbacks supply
 * account, POI type, version, city, context, debug flag and a server-environment key. It then sets
 * a KindProvider that maps the same environment to a number. Finally it sets a PrintListener that
 * logs results and reports those with a positive task id through OrderApi. hostKey and getKind
 * decide in the same order: the AppEnv current-environment flag first, then the host type, with
 * the release value for a null host type.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;
import android.content.Context;

import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.config.PrinterConfig;
import com.sankuai.meituan.print.network.KindProvider;
import com.sankuai.meituan.print.service.PrintListener;
import com.sankuai.meituan.print.service.PrintResult;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class PrintSdkInitTask extends com.meituan.android.aurora.BackgroundLaunchTask {
    /**
     * Keys returned by hostKey() per host type; stageHostKey and releaseHostKey hold the same
     * string, so STAGE and RELEASE send identical keys.
     */
    public static final String devHostKey = "YOUR_PRINT_DEV_KEY";
    public static final String testHostKey = "YOUR_PRINT_TEST_KEY";
    public static final String stageHostKey = "YOUR_PRINT_RELEASE_KEY";
    public static final String releaseHostKey = "YOUR_PRINT_RELEASE_KEY";
    public static final int appId = 1;
    /**
     * Values for getPrinterAddress: singlePoiType when no POI info is available, groupPoiType for
     * a group POI.
     */
    public static final String singlePoiType = "1";
    public static final String groupPoiType = "12";

    public PrintSdkInitTask(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application app) {
        PrintSDK.getInstance().init(new PrinterConfig() {
            @Override
            public String getPrinterName() {
                return PoiLicenseHelper.getAccountId();
            }

            @Override
            public String getPrinterAddress() {
                PoiInfo poi = PoiLicenseHelper.getPoiInfo();
                // Nested ternary: no POI gives "1", a group POI gives "12", and any other POI
                // gives its poiTag as a string; for example, a poiTag of 3 gives "3".
                return poi != null ? poi.isGroupPoi() ? groupPoiType : poi.poiTag + "" : singlePoiType;
            }

            @Override
            public String getPrinterType() {
                return DeviceInfo2.appVersion;
            }

            @Override
            public int getPrinterSpace() {
                return UserCenter2.getCityId();
            }

            @Override
            public Context getContext() {
                return AppEnv.getAppContext();
            }

            @Override
            public boolean isDebug() {
                return AppEnv.isDebugMode();
            }

            @Override
            public int appID() {
                return appId;
            }

            @Override
            public String hostKey() {
                // When AppEnv reports the current environment, the release key is returned
                // whatever the host type is.
                if (AppEnv.isCurrentEnv()) {
                    return releaseHostKey;
                }
                HostType hostType = HostHelper.getCurrentHostType();

                if (hostType == null) {
                    return releaseHostKey;
                }
                // DEV, TEST, STAGE and RELEASE map to their matching keys; any other host type
                // falls to the test key, while a null host type above falls to release.
                switch (hostType) {
                    case DEV:
                        return devHostKey;
                    case TEST:
                        return testHostKey;
                    case STAGE:
                        return stageHostKey;
                    case RELEASE:
                        return releaseHostKey;
                    default:
                        return testHostKey;
                }
            }

            @Override
            public String templateIDs() {
                return "";
            }

            @Override
            public String defaultTemplate() {
                return "default_template";
            }

            @Override
            public int queueSize() {
                return 20;
            }

            @Override
            public int timeout() {
                return 50000;
            }
        });

        // Assigned directly on the public field after init(). The kind follows the same order as
        // hostKey(): current environment or a null host type gives 4, DEV 2, TEST 1, STAGE 3,
        // RELEASE 4, and any other type 1.
        PrintSDK.getInstance().networkClient = new KindProvider() {
            @Override
            public int getKind() {
                if (AppEnv.isCurrentEnv()) {
                    return 4;
                }
                HostType hostType = HostHelper.getCurrentHostType();

                if (hostType == null) {
                    return 4;
                }

                switch (hostType) {
                    case DEV:
                        return 2;
                    case TEST:
                        return 1;
                    case STAGE:
                        return 3;
                    case RELEASE:
                        return 4;
                    default:
                        return 1;
                }
            }
        };


        // onConnectionLost only writes a log line; all reporting happens in onPrintResult.
        PrintSDK.getInstance().printService = new PrintListener() {
            @Override
            public void onConnectionLost() {
                AppLogger.logInfo("", "onStartPrint");
            }

            @Override
            public void onPrintResult(PrintResult result) {
                // A null result is ignored; otherwise it is logged twice, the second time tagged
                // with its taskId and including its isAuto flag.
                if (result != null) {
                    AppLogger.logInfo("", "onFinishPrint result: " + result.toString());
                    AppLogger.logInfo("打印逻辑" + result.taskId,
                            "打印sdk打印结果："
                                    + result.toString()
                                    + "是否自动接单：" + result.isAuto);
                    // Only a positive taskId is reported. It is passed as a string, with 0 on
                    // success or 1001 on failure; for example, failed task 57 sends "57" and 1001.
                    if (result.taskId > 0) {
                        JSONObject object = new JSONObject();
                        // reportType carries isAuto; if put throws, the exception is swallowed and
                        // "{}" is sent instead.
                        try {
                            object.put("reportType", result.isAuto);
                        } catch (Exception e) {

                        }
                        OrderApi.getOrderOperations().updateOrder(40300, String.valueOf(result.taskId),
                                result.success ? 0 : 1001, object.toString());

                    }
                }
            }
        };
    }
}
