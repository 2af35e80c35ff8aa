package com.meituan.android.yoda.data;

import java.util.HashMap;
import java.util.Map;

/** The CallerData of each request code of the verifications that run. */
public final class YodaDataManager {

    private static final Map<String, CallerData> DATA = new HashMap<>();

    private YodaDataManager() {
    }

    public static synchronized void put(String requestCode, CallerData data) {
        DATA.put(requestCode, data);
    }

    public static synchronized CallerData get(String requestCode) {
        return DATA.get(requestCode);
    }

    public static synchronized void remove(String requestCode) {
        DATA.remove(requestCode);
    }
}
