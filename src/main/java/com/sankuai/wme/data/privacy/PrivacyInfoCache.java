/*
 * Process-wide, in-memory cache of private-information results keyed by order id, reached through
 * a holder-class singleton. Saves always overwrite. Reads compare each entry's own timeStamp
 * against server time and evict entries 15 or more whole minutes old. Every access through the
 * methods here is done while holding a lock on the map itself.
 */
package com.sankuai.wme.data.privacy;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;

import java.util.HashMap;

public final class PrivacyInfoCache {

    /**
     * Divisor that turns an elapsed millisecond span into whole minutes.
     */
    public static final long ONE_MINUTE_MILLIS = 1 * 60 * 1000;

    public static final int EXPIRE_MINUTES = 15;

    static {
        Paladin.record(1031152625092159853L);
    }

    private PrivacyInfoCache() {
    }

    public static PrivacyInfoCache getInstance() {
        return InstanceHolder.getInstance();
    }

    public HashMap<String, GetPrivateInformation> informationMap = new HashMap<>();

    /**
     * Replaces any earlier entry for the same id and does not touch its timeStamp.
     */
    public final void saveInformation(String orderId, GetPrivateInformation information) {
        synchronized (informationMap) {
            informationMap.put(orderId, information);
        }
    }

    public final GetPrivateInformation getInformation(String orderId) {
        if (orderId == null) {
            return null;
        }

        synchronized (informationMap) {
            GetPrivateInformation information = informationMap.get(orderId);
            if (null == information) {
                return null;
            }
            // 缓存超过有效期后移除
            long nowTime = TimeUtil2.getServerTimeMillis();
            // Integer division floors the age. At 14 min 59 s the age is 14, under 15, so the
            // entry is returned. At 15 min 0 s the age is 15, so the entry is removed. A timeStamp
            // ahead of server time gives zero or less and is kept.
            if ((nowTime - information.timeStamp) / ONE_MINUTE_MILLIS < EXPIRE_MINUTES) {
                return information;
            }

            informationMap.remove(orderId);
            return null;
        }
    }

    private void removeInformation(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        synchronized (informationMap) {
            informationMap.remove(orderId);
        }
    }

    /**
     * The JVM builds INSTANCE once, when this class is first initialized on the first getInstance
     * call, so no extra locking is needed.
     */
    private static final class InstanceHolder {

        public static final PrivacyInfoCache INSTANCE = new PrivacyInfoCache();

        public InstanceHolder() {
        }

        public static PrivacyInfoCache getInstance() {
            return INSTANCE;
        }
    }
}
