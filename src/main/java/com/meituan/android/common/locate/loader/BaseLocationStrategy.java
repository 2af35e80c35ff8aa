package com.meituan.android.common.locate.loader;

import com.meituan.android.common.locate.LoadConfig;
import com.meituan.android.common.locate.LocationLoaderFactory;

/**
 * A strategy's settings taken from the LoadConfig of the request: "business_id",
 * "locationTimeout" (ms), "need_address" and "force_fast_location" ("TRUE"/"FALSE") and
 * "decision_id". The privacy token is given by whoever creates the loader.
 */
public abstract class BaseLocationStrategy implements LocationStrategy {

    public static final long DEFAULT_LOCATION_TIMEOUT = 60_000;

    public final LocationLoaderFactory.LoadStrategy loadStrategy;

    protected String privacyToken = "";
    protected String businessId = "";
    protected String decisionId = "";
    protected long locationTimeout = DEFAULT_LOCATION_TIMEOUT;
    protected boolean needAddress;
    protected boolean openFastLocation;

    protected BaseLocationStrategy(LocationLoaderFactory.LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
    }

    public void setPrivacyToken(String privacyToken) {
        this.privacyToken = privacyToken != null ? privacyToken : "";
    }

    /** Reads the settings; keys the config lacks keep their values. */
    public void setConfig(LoadConfig config) {
        if (config == null) {
            return;
        }
        String value = config.get("business_id");
        if (value != null) {
            businessId = value;
        }
        value = config.get("decision_id");
        if (value != null) {
            decisionId = value;
        }
        value = config.get("locationTimeout");
        if (value != null) {
            try {
                locationTimeout = Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                // keeps the previous timeout
            }
        }
        value = config.get("need_address");
        if (value != null) {
            needAddress = "TRUE".equalsIgnoreCase(value);
        }
        value = config.get("force_fast_location");
        if (value != null) {
            openFastLocation = "TRUE".equalsIgnoreCase(value);
        }
    }

    @Override
    public String getPrivacyToken() {
        return privacyToken;
    }

    @Override
    public String getBusinessId() {
        return businessId;
    }

    @Override
    public String getDecisionId() {
        return decisionId;
    }

    @Override
    public long getLocationTimeout() {
        return locationTimeout;
    }

    @Override
    public boolean isNeedAddress() {
        return needAddress;
    }

    @Override
    public boolean isOpenFastLocation() {
        return openFastLocation;
    }
}
