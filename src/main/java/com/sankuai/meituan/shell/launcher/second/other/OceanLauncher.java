/*
 * Startup task that first initialises the statistics SDK with an OceanEnvironment supplying common
 * parameters, then sends one event reporting whether the device supports the armeabi ABI. The
 * environment's callbacks add the poi id and primary tag id to outgoing parameter maps. They also
 * read the city, channel, session, account and location from shared app state. Initialisation
 * failures are logged and reported, and they are rethrown only in debug mode, so the ABI report
 * still runs otherwise.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.ChannelHelper;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.ocean.OceanEnvironment;
import com.sankuai.wme.ocean.StatisticsHolder;
import com.sankuai.wme.utils.AppLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 埋点 SDK 初始化，并上报设备是否支持 armeabi
 */
public final class OceanLauncher extends WMTask {

    static {
        Paladin.record(-6423295789347532922L);
    }

    public static final String POI_ID_KEY = "poi_id";
    public static final String PRIMARY_TAG_ID_KEY = "primary_tag_id";

    public OceanLauncher(String key, boolean main, boolean sync) {
        super(key, main, sync);
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);

        try {
            StatisticsHolder.initStatistics(AppEnv.getApplication(), new OceanEnvironment() {
                @Override
                public void addBaseParams(Map<String, Object> baseBuilder) {
                    // Base parameters get the poi id and primary tag id added at the top level of
                    // the map the SDK passes in.
                    baseBuilder.put(POI_ID_KEY, UserCenter2.getPoiId());
                    baseBuilder.put(PRIMARY_TAG_ID_KEY, UserCenter2.getPrimaryTagId());
                }

                @Override
                public void addExtraParams(Map<String, Object> extraBuilder) {
                    // Extra parameters are restructured. The incoming entries are copied aside,
                    // the map is cleared, and only the poi id is put back at the top level.
                    HashMap<String,Object> newMap = new HashMap<>(extraBuilder);
                    extraBuilder.clear();
                    extraBuilder.put(POI_ID_KEY, UserCenter2.getPoiId());
                    // The primary tag id goes into the copy, not the top level. For example, an
                    // incoming {a=1} becomes {poi_id=P, custom={a=1, primary_tag_id=T}}.
                    newMap.put(PRIMARY_TAG_ID_KEY, UserCenter2.getPrimaryTagId());
                    extraBuilder.put("custom", newMap);
                }

                @Override
                public String getCityId() {
                    return String.valueOf(UserCenter2.getCityId());
                }


                @Override
                public String getCh() {
                    return ChannelHelper.getChannel();
                }

                @Override
                public String getUUID() {
                    return DeviceInfo2.getSessionId();
                }

                @Override
                public String getUid() {
                    return UserCenter2.getAcctId();
                }

                @Override
                public String getLat() {
                    // Latitude and longitude come from AppEnv fields and are converted with
                    // String.valueOf.
                    return String.valueOf(AppEnv.latitude);
                }

                @Override
                public String getLng() {
                    return String.valueOf(AppEnv.longitude);
                }
            });
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("", e);
            MonitorManager2.getInstance().reportException(e," ");

            // In debug mode the exception is rethrown and propagates out of doExecute. Otherwise
            // only a debug log is written and the task continues to the ABI report.
            if (AppLogger.isDebugMode()) {
                throw e;
            } else {
                AppLogger.logDebug("meituan common statistics exception");
            }
        }

        boolean isSupport = false;
        // Build.SUPPORTED_ABIS exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] abis = Build.SUPPORTED_ABIS;
            // contains checks for the exact entry "armeabi", so a list holding only "armeabi-v7a"
            // does not count here.
            if (Arrays.asList(abis).contains("armeabi")) {
                isSupport = true;
            }
        }
        if (!isSupport) {
            // The fallback uses the older CPU_ABI and CPU_ABI2 fields with substring matching, so
            // here "armeabi-v7a" does count.
            isSupport = Build.CPU_ABI.contains("armeabi") || Build.CPU_ABI2.contains("armeabi");
        }

        // Builds an event for fixed page and event ids with no page object, and sends the support
        // flag as its single key-value pair.
        OceanBuilder builder = OceanBuilder.forPageWithIds(null, "c_waimai_e_xodn6efo", "b_waimai_e_wuub42iy_mv");
        // keys and values are parallel arrays, so each key's position must match its value's
        // position.
        builder.keys = new String[]{"support_armeabi"};
        builder.values = new Object[]{isSupport};
        builder.build()
                .send();
    }

}
