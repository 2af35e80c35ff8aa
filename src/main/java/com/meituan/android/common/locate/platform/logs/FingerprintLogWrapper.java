/*
 * Builds a fingerprint timing record and sends it to the Babel reporter on the snapshot channel,
 * through a lazily created shared instance. Each call needs an application context and needs
 * fingerprint logging to be enabled. It then fills a fresh map with the base-class common fields,
 * the elapsed time and the source type.
 */
package com.meituan.android.common.locate.platform.logs;

import com.meituan.android.common.locate.platform.babel.BabelReporter;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.LocateReporter2;

import java.util.concurrent.ConcurrentHashMap;

public class FingerprintLogWrapper extends LogDataWrapper{

    public static volatile FingerprintLogWrapper instance ;
    /**
     * Double-checked locking on the volatile field means concurrent first calls end up sharing one
     * instance.
     */
    public static FingerprintLogWrapper getInstance() {
        if (instance == null) {
            synchronized (FingerprintLogWrapper.class) {
                if (instance == null) {
                    instance = new FingerprintLogWrapper();
                }
            }
        }
        return instance;
    }

    public void logFingerprintData(long timeConsuming, int fromType) {
        // The map is built only when a context exists and the reporter flag allows logging, so
        // disabled calls do no work.
        if(AppContextHolder.getAppContext() == null){
            LogUtils2.log("LogGetFingerprintDataWrapper::ContextProvider::context is null", 3);
            return;
        }

        if (!LocateReporter2.getInstance().isFingerprintLogEnabled()) {
            return;
        }
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        super.addCommonFields(map);
        // Both numbers are stored as decimal strings, so 150 and 2 become "150" and "2".
        map.put("timeConsuming", String.valueOf(timeConsuming));
        map.put("type", String.valueOf(fromType));

        BabelReporter.report("maplocatesdksnapshot", map);
    }
}
