/*
 * Null-object KnbProtocol that KnbInitializer.getProtocol hands out while no real protocol is
 * stored. Each of its nine String getters returns an empty string and isDevMode returns false, so
 * callers reading app, user or location fields get harmless values instead of a
 * NullPointerException.
 */
package com.meituan.android.knb.core.init;

import com.meituan.android.knb.protocol.KnbProtocol;
import com.meituan.android.knb.protocol.KnbPageData;
import com.meituan.android.paladin.Paladin;

import java.util.Map;

/**
 * KnbProtocol 的空实现, 仅仅是防止初始化失败产生NPE, 内部方法都不要使用
 */
public final class EmptyKnbProtocol implements KnbProtocol {
    static {
        Paladin.record(6900510223141086839L);
    }
    @Override
    public final String getAppName() {
        // Returns an empty string rather than null, so callers can call methods such as isEmpty()
        // on the result without a null check.
        return "";
    }

    @Override
    public final String getMobileAppId() {
        return "";
    }

    @Override
    public final boolean isDevMode() {
        // False keeps any dev-mode branch off until a real protocol is set.
        return false;
    }

    @Override
    public final String getToken() {
        return "";
    }

    @Override
    public final String getUuid() {
        return "";
    }

    @Override
    public final String getUserId() {
        return "";
    }

    @Override
    public final String getCityId() {
        return "";
    }

    @Override
    public final String getLocCityId() {
        return "";
    }

    @Override
    public final String getLatitude() {
        return "";
    }

    @Override
    public final String getLongitude() {
        return "";
    }

    /**
     * getPageData() and getExtras() still return null, so callers of these two must check for null.
     */
    @Override
    public final KnbPageData getPageData() {
        return null;
    }

    @Override
    public final Map<String, String> getExtras() {
        return null;
    }
}
