/*
 * Turns gears-point data and scan outcomes into flat string maps and sends them to the Babel
 * reporter on the snapshot channel, through a lazily created shared instance. Both methods return
 * early unless the fingerprint age config enables Babel and an application context is present.
 * Each map starts from the base-class common fields, then gets its own entries and a logType tag:
 * 6 for gears points and 7 for scans. The map is logged as JSON before it is reported.
 */
package com.meituan.android.common.locate.platform.logs;

import com.meituan.android.common.locate.platform.babel.BabelReporter;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.FingerprintAgeConfig;
import com.meituan.android.common.locate.util.GsonUtils2;
import com.meituan.android.common.locate.util.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GearsPointLogWrapper  extends  LogDataWrapper{

    public static volatile GearsPointLogWrapper instance = null;

    /**
     * Double-checked locking on the volatile field means concurrent first calls end up sharing one
     * instance.
     */
    public static GearsPointLogWrapper getInstance() {
        if (instance == null) {
            synchronized (GearsPointLogWrapper.class) {
                if (instance == null) {
                    instance = new GearsPointLogWrapper();
                }
            }
        }
        return instance;
    }

    public void logGearsPoint(Map<String,String> data){
        // Null or empty input is dropped before the config lookup, so nothing is reported for it.
        if(data == null || data.size() == 0){
            return;
        }

        if (!FingerprintAgeConfig.getInstance().isBabelEnabled()) {
            return;
        }
        if(AppContextHolder.getAppContext() == null){
            LogUtils2.log(" LogDataWrapper::ContextProvider::context is null", 3);
            return;
        }
        ConcurrentHashMap<String,String> extra = new ConcurrentHashMap<>();
        super.addCommonFields(extra);
        // ConcurrentHashMap rejects null keys and values
        for (Map.Entry<String,String> entry: data.entrySet()) {
            if(entry !=  null && entry.getKey() !=  null && entry.getValue() != null){
                extra.put(entry.getKey(),entry.getValue());
            }
        }
        // This is written last, so it replaces any logType key the caller supplied in data.
        extra.put("logType",String.valueOf(6));
        LogUtils.log("LogGearsPoint new:" + GsonUtils2.createGson().toJson(extra));
        BabelReporter.report("maplocatesdksnapshot", extra);
    }

    public void logScanResult(boolean isFirst,boolean isSuccess,long timeCost,long startScanTime){
        if (!FingerprintAgeConfig.getInstance().isBabelEnabled()) {
            return;
        }
        if(AppContextHolder.getAppContext() == null){
            LogUtils2.log(" LogDataWrapper::ContextProvider::context is null", 3);
            return;
        }
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        super.addCommonFields(map);
        map.put("logType",String.valueOf(7));
        // Booleans become "true" or "false", and the times are stored as decimal strings, so a
        // timeCost of 320 becomes "320".
        map.put("isFirst",String.valueOf(isFirst));
        map.put("isSuccess",String.valueOf(isSuccess));
        map.put("timeCost",String.valueOf(timeCost));
        map.put("startScanTime",String.valueOf(startScanTime));
        LogUtils.log("LogGearsPoint isFirst:" + GsonUtils2.createGson().toJson(map));
        BabelReporter.report("maplocatesdksnapshot", map);
    }
}
