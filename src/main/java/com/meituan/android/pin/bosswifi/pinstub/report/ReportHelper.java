/*
 * Configures the Hades business reporter for this app, then builds business events and sends them
 * through it. initHades builds a Store, and the Store's URL and enabled flag decide which host
 * buildBaseUrl picks. It then gets a Retrofit service through ServiceLoaderAdaptor and passes the
 * service and the config to HadesBizReporter. Each private report method turns a caller map into a
 * single event through buildBizEvents and sends it with ReportImpl. reportWakeUp also attaches a
 * callback that passes the response to PinConfigManager.
 */
package com.meituan.android.pin.bosswifi.pinstub.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.hades.Store;
import com.meituan.android.hades.HadesConfig;
import com.meituan.android.hades.config.CfgParam;
import com.meituan.android.hades.config.ConfigStorageHelper;
import com.meituan.android.hades.impl.net.HadesReportRetrofitService;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.report.HadesBizEvent;
import com.meituan.android.hades.report.HadesBizReporter;
import com.meituan.android.hades.report.ApiResponse2;
import com.meituan.android.hades.report.ReportConfigCallback;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.spi.IRetrofitSpi;
import com.meituan.android.pin.bosswifi.spi.adaptor.ServiceLoaderAdaptor;
import com.sankuai.meituan.retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据上报工具类
 *
 */
public final class ReportHelper {


    //test
    public static final String TEST_KK_URL = "kk.wpt.test.example/aggroup";
    public static final String TEST_QQ_URL = "qq.wpt.test.example/aggroup";

    public static final String PROD_KK_URL = "https://kk.prod.example/aggroup";
    public static final String PROD_QQ_URL = "https://qq.prod.example/aggroup";


    static {
        Paladin.record(-2928838070126728098L);
    }




    /**
     * 初始化hades配置
     */
    public static void initHades(final Context context, final boolean enabled, final String url) {
        DeviceProcessUtils.setAppContext(context);
        HadesConfig config = new HadesConfig();
        config.context = context;
        config.status = 7;
        // The Store passes key/value data on to BabelHelper, and its file-style saves only go to
        // Logcat, with the file name as the tag. getUrl and isEnabled return the initHades
        // arguments that buildBaseUrl reads.
        config.store = new Store() {
            @Override
            public final void putString(String key, String value) {
                BabelHelper.logMessage(key, value);
            }

            @Override
            public final void putMap(String key, Map<String, Object> dataMap) {
                BabelHelper.log(key, dataMap);
            }

            @Override
            public final void saveString(String fileName, String content) {
                Log.d(fileName, content);
            }

            @Override
            public final void saveMap(String fileName, Map<String, Object> dataMap) {
                // A null dataMap throws here, because toString is called on it.
                Log.d(fileName, dataMap.toString());
            }

            @Override
            public final String getUrl() {
                return url;
            }

            @Override
            public final boolean isEnabled() {
                return enabled;
            }

            @Override
            public final int getVersion() {
                return 3;
            }

            @Override
            public final String getName() {
                return "";
            }
        };
        try {
            // SPI loading, URL building and reporter setup share one try. Any failure here,
            // including a null Store URL reaching trim in buildBaseUrl, is printed and leaves the
            // reporter uninitialized without telling the caller.
            IRetrofitSpi iRetrofitSpi = ServiceLoaderAdaptor.load(IRetrofitSpi.class, "IRetrofitSpi");
            HadesReportRetrofitService defaultService = iRetrofitSpi.createService(
                    HadesReportRetrofitService.class,
                    buildBaseUrl(context, config.store) + "/",
                    "okhttp");
            // If the service is null, initNotMt is skipped silently and the reporter stays
            // unconfigured.
            if (defaultService != null) {
                HadesBizReporter.initNotMt(config, defaultService);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static String buildBaseUrl(Context context, Store store) {

        // Only the exact stored value "1" selects the QQ hosts; any other value selects the KK
        // hosts.
        boolean switchOldNetHost = HadesConfigStorage.getSwitchOldNetHost(context).equals("1");
        String baseUrl =
                store.isEnabled() ? !TextUtils.isEmpty(store.getUrl()
                        .trim()) ? "http://" + store.getUrl()
                        + (switchOldNetHost ? TEST_QQ_URL : TEST_KK_URL)
                        : "http://" + (switchOldNetHost ? TEST_QQ_URL : TEST_KK_URL) :
                        (switchOldNetHost ? PROD_QQ_URL : PROD_KK_URL);
        return baseUrl;
    }
    /**
     * 上报唤醒事件
     */
    private static void reportWakeUp(final Context context, Map<String,Object> source) {

        // The callback saves the report response as config through PinConfigManager. It also
        // supplies the stored config MD5 and the newest version time so the server can compare
        // them, leaving the kpc and fbc versions empty.
        ReportConfigCallback callback = new ReportConfigCallback() {

            @Override
            public void onReportResponse(Response<ApiResponse2<Object>> response) {
                PinConfigManager.getInstance().saveConfig(context, response);
            }

            @Override
            public CfgParam getConfigParam() {
                CfgParam cfgParam = new CfgParam();
                cfgParam.cfgDigest = ConfigStorageHelper.getConfigMd5(context);
                cfgParam.kpcVersion = "";
                cfgParam.fbcVersion = "";
                cfgParam.plrwVersion = PinConfigManager.getInstance().getMaxVersionTime(context);
                return cfgParam;
            }
        };
        // Wake-up events are sent with an empty session id.
        reportBizWithCallback(context, source,"", callback);
    }




    @Deprecated
    private static void reportBizWithCallback(Context context, Map<String,Object> source,String sessionId,ReportConfigCallback callback) {
        // Sends one event with action "wake_up" and fixed literal channel, model, resource and
        // source strings. The caller's map goes along only as custom data.
        new ReportImpl(context).reportHadesBiz(buildBizEvents("channel","modelName",
                "wake_up","resourceId","source",source,sessionId), true, callback);
    }

    @Deprecated
    private static void reportPrepare(Context context, Map<String,Object> source,String sessionId) {
        IReport report = new ReportImpl(context);
        // This writes into the caller's map before the event is built. The map must therefore be
        // non-null and mutable, and the caller sees the added "app" entry afterwards.
        source.put("app", "kdb");
        report.reportHadesBiz(buildBizEvents("channel","modelName","PREPARE",
                "resourceId","source",source,sessionId), true);

    }

    @Deprecated
    private static void reportSample(Context context, Map<String,Object> source,String sessionId) {
        IReport report = new ReportImpl(context);
        source.put("app","kdb_sample");
        // Same shape as reportPrepare, but tagged "kdb_sample" with action "TEST", and sent
        // through IReport's sample method.
        report. reportSampleHadesBiz(buildBizEvents("channel","modelName","TEST",
                "resourceId","source",source,sessionId), true);

    }

    private static List<HadesBizEvent> buildBizEvents(String channel,String modelTag,String action,String resources,String source,
                                              Map<String,Object> sourceMap,String sessionId) {
        // The list holds at most one event. If the builder throws, the error is printed and the
        // empty list is still returned, so callers pass an empty list on instead of failing.
        List<HadesBizEvent> hadesBizEvents = new ArrayList<>();
        try {
            // The event time is taken when the event is built. City and network are fixed to "1"
            // and "wifi" whatever the device state.
            HadesBizEvent dauBuilder = new HadesBizEvent.Builder(modelTag, action,
                    System.currentTimeMillis())
                    .addWifiName(TextUtils.isEmpty("") ? "unknow" : "")
                    .addSource(source)
                    .addChannel(channel)
                    .addCityId("1")
                    .addNetwork("wifi")
                    .addSessionId(sessionId)
                    .addResourceId(resources)
                    .addSessionId(sessionId)
                    .addCustom(sourceMap)
                    .build();
            hadesBizEvents.add(dauBuilder);

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return hadesBizEvents;
    }
}
