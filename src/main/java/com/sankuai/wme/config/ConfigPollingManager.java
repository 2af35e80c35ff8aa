/*
 * Fetches the device's system configuration from the server and applies each switch locally.
 * requestSystemConfig posts the manufacturer and a network descriptor through
 * PollingConfigService. On a successful response with a non-null data object, applySystemConfig
 * reads each known key. It pushes some values straight into live components (image loader mode,
 * logging, compression, chain reporting, keep-alive screen receiver) and saves the rest through
 * SpManager or SettingGuideStore. After those keys are handled, the whole JSON object is handed to
 * each ISystemConfigCallback adapter registered with AdapterManager, so other modules can react to
 * keys this class does not read.
 */
package com.sankuai.wme.config;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.util.SettingGuideStore;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveLocator;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.imageloader.ImageLoaderSwitch;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CompressSwitch;
import com.sankuai.wme.utils.NetworkUtil2;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public final class ConfigPollingManager {
    /**
     * Serves both as the key read from the response JSON and as the SpManager key the value is
     * saved under.
     */
    public static final String POLLING_JOB_DEADLINE_SWITCH_KEY = "polling_job_deadline_switch";

	/**
     * 获取服务器端相关配置
     */
    public static void requestSystemConfig(final String reason, final Context context) {
        // A success whose data is null is ignored, so previously saved switches stay unchanged.
        ResponseSubscriber<BaseResponse<JSONObject>> subscriber
                = new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void onSuccess(@NonNull final BaseResponse<JSONObject> baseResponse) {
                JSONObject data = baseResponse.data;
                if (data != null) {
                    applySystemConfig(data, context);
                    AppLogger.logDebug("get SYSMTEM Config by http");
                }
            }

            @Override
            public final void handleError(@NonNull final ResponseWrapper<BaseResponse<JSONObject>> wrapper) {
                // Errors go to the default ResponseSubscriber handling, and no setting is touched
                // on failure.
                super.handleError(wrapper);
            }
        };
        PollingConfigService service = WMNetwork.getService(PollingConfigService.class);
        WMNetwork.sendRequest(service.getDeviceSystemConfig(buildDeviceParams(context)), subscriber, reason);
    }

    private static HashMap<String, String> buildDeviceParams(final Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("manufacturer", Build.MANUFACTURER);
        // Joins the network type code and the SIM operator with an underscore; for example, code 4
        // with operator "abc" gives "4_abc".
        map.put("network", NetworkUtil2.getNetworkTypeCode(context) + "_" + AppUtil.getSafeSimoperator(context));//网络类型和运营商
        return map;
    }

    /**
     * Each read supplies a default, so a key missing from the response still overwrites the stored
     * value with that default: 0 for the int switches, true for write_log_switch. Only
     * call_direct_switch is skipped when absent. Where this method compares an int switch with 1,
     * only exactly 1 counts as on, so a value of 2 behaves like 0.
     */
    public static void applySystemConfig(final JSONObject jsonObject, final Context context) {
        AppLogger.logInfo("SystemConfig jsonObject:" + jsonObject);
        String s = jsonObject.optString("cdnMonitorSwitch");// CDN监控开关
        ImageLoaderSwitch.getInstance().setMode(s);

        AppLogger.setEnabled(jsonObject.optBoolean("write_log_switch", true));

        //压缩分辨率
        long compress = jsonObject.optLong("compressOpenSwitch", 0);
        CompressSwitch.setSwitch(compress);

        //polling任务截止时间开关
        int workAround = jsonObject.optInt(POLLING_JOB_DEADLINE_SWITCH_KEY, 0);
        // The raw int is saved rather than a boolean, so readers of this key get the server's
        // number unchanged.
        SpManager.clearObservers().saveEncrypted(POLLING_JOB_DEADLINE_SWITCH_KEY, workAround);

        //chain监控开关
        int chainSwitch = jsonObject.optInt("key_chain_monitor_switch", 0);
        // Unlike most switches here, this one is saved as a boolean (true only for 1) and is also
        // applied at once to ChainMonitorManager2.
        SpManager.clearObservers().saveEncrypted("key_chain_monitor_switch",  chainSwitch == 1);
        ChainMonitorManager2.setReportEnabled(chainSwitch == 1);

        //1像素保活开关
        int pixelKeepAliveSwitch = jsonObject.optInt("one_pixel_keepalive_switch", 0);
        // The value is saved even when no keep-alive locator exists; in that case only the live
        // screen receiver toggle below is skipped.
        SpManager.clearObservers().saveEncrypted("one_pixel_keepalive_switch", pixelKeepAliveSwitch);
        KeepAliveLocator holder = KeepAliveManager.getLocatorHolder();
        if(holder != null) {
            holder.setScreenReceiverEnabled(context, pixelKeepAliveSwitch == 1);
        }

        //端口线程开关
        int portSwitch = jsonObject.optInt("port_thread_switch", 0);
        // Stored as the string "true" or "false" in SettingGuideStore rather than in SpManager;
        // for example, 1 becomes "true" while 0 or 5 becomes "false".
        SettingGuideStore.putSettingGuidePref("port_thread_switch", String.valueOf(portSwitch == 1));

        //polling守护开关:1 开;0 关
        int pollingBindGuardValue = jsonObject.optInt("key_polling_bind_guard", 0);
        // Saved as the raw int, where 1 means on and 0 means off.
        SpManager.clearObservers().saveEncrypted("key_polling_bind_guard", pollingBindGuardValue);

        //polling定位开关:1 开;0 关
        int pollLocationValue = jsonObject.optInt("key_polling_locator", 0);
        SpManager.clearObservers().saveEncrypted("key_polling_locator", pollLocationValue);

        //开启锁屏
        int lsValue = jsonObject.optInt("lock_screen_switch", 0);
        SpManager.clearObservers().saveEncrypted("lock_screen_switch", lsValue);

        //直接呼叫开关
         if(jsonObject.has("call_direct_switch")) {
             boolean callDirectSwitch = jsonObject.optBoolean("call_direct_switch", true);
             SpManager.clearObservers().saveEncrypted("call_direct_switch", callDirectSwitch);
         }

        //把config广播出去
        List<ISystemConfigCallback> list = AdapterManager.getInstance().getAdapters(ISystemConfigCallback.class);
        // A null adapter list means there are no listeners, so the broadcast is skipped.
        if (list != null) {
            for (ISystemConfigCallback call : list) {
                call.onSystemConfigReceived(jsonObject);
            }
        }
    }

    private static void applyLocalSystemConfig(final JSONObject jsonObject, final Context context) {
        AppLogger.logInfo("SystemConfig jsonObject:" + jsonObject);
        String s = jsonObject.optString("cdnMonitorSwitch");// CDN监控开关
        ImageLoaderSwitch.getInstance().setMode(s);

        AppLogger.setEnabled(jsonObject.optBoolean("write_log_switch", true));

        //压缩分辨率
        long compress = jsonObject.optLong("compressOpenSwitch", 0);
        CompressSwitch.setSwitch(compress);

        //polling任务截止时间开关
        int workAround = jsonObject.optInt(POLLING_JOB_DEADLINE_SWITCH_KEY, 0);
        SpManager.clearObservers().saveEncrypted(POLLING_JOB_DEADLINE_SWITCH_KEY, workAround);

        //chain监控开关
        int chainSwitch = jsonObject.optInt("key_chain_monitor_switch", 0);
        SpManager.clearObservers().saveEncrypted("key_chain_monitor_switch",  chainSwitch == 1);
        ChainMonitorManager2.setReportEnabled(chainSwitch == 1);

        //1像素保活开关
        int pixelKeepAliveSwitch = jsonObject.optInt("one_pixel_keepalive_switch", 0);
        SpManager.clearObservers().saveEncrypted("one_pixel_keepalive_switch", pixelKeepAliveSwitch);
        KeepAliveLocator holder = KeepAliveManager.getLocatorHolder();
        if(holder != null) {
            holder.setScreenReceiverEnabled(context, pixelKeepAliveSwitch == 1);
        }

        //端口线程开关
        int portSwitch = jsonObject.optInt("port_thread_switch", 0);
        SettingGuideStore.putSettingGuidePref("port_thread_switch", String.valueOf(portSwitch == 1));

        //polling守护开关:1 开;0 关
        int pollingBindGuardValue = jsonObject.optInt("key_polling_bind_guard", 0);
        SpManager.clearObservers().saveEncrypted("key_polling_bind_guard", pollingBindGuardValue);

        //polling定位开关:1 开;0 关
        int pollLocationValue = jsonObject.optInt("key_polling_locator", 0);
        SpManager.clearObservers().saveEncrypted("key_polling_locator", pollLocationValue);

        //开启锁屏
        int lsValue = jsonObject.optInt("lock_screen_switch", 0);
        SpManager.clearObservers().saveEncrypted("lock_screen_switch", lsValue);

        //直接呼叫开关
         if(jsonObject.has("call_direct_switch")) {
             boolean callDirectSwitch = jsonObject.optBoolean("call_direct_switch", true);
             SpManager.clearObservers().saveEncrypted("call_direct_switch", callDirectSwitch);
         }

        //把config广播出去
        List<ISystemConfigCallback> list = AdapterManager.getInstance().getAdapters(ISystemConfigCallback.class);
        if (list != null) {
            for (ISystemConfigCallback call : list) {
                call.onSystemConfigReceived(jsonObject);
            }
        }
    }

    /**
     * Retrofit-style request definitions. The paths are constant fields because annotation values
     * must be compile-time constants.
     */
    public interface PollingConfigService {

        String systemConfigPath = "api/system/config";

        String remindFailGuidePath = "api/order/v5/ring/remind/fail/guide";

        /**
         * 获取系统配置信息
         * @return 系统配置
         */
        @FormUrlEncoded
        @POST(systemConfigPath)
        Observable<BaseResponse<JSONObject>> getDeviceSystemConfig(@FieldMap HashMap<String, String> paramMap);

        /**
         * Posts brand, model and systemVersion as form fields and expects a list of SettingGuide
         * entries as the response data.
         */
        @FormUrlEncoded
        @POST(remindFailGuidePath)
        Observable<BaseResponse<List<SettingGuide>>> getSettingGuides(@Field("brand") String brand, @Field("model") String model, @Field("systemVersion") String systemVersion);

    }
}
