package com.meituan.android.privacy.interfaces.monitor;

/**
 * One use of a private-data API: which kind of record (type), which business (token) used which
 * permission with which result, whether the app was in the background, who recorded it (source),
 * the authorization the API carried, whether the system API was reached, whether a cached answer
 * served and how old it may be, and when (timestamp, in the clock the source states).
 */
public class PrivacyMonitorInfo {

    public String type;

    public String token;

    public String permission;

    public int result;

    public boolean isBackground;

    public String source;

    public String apiAuthorization;

    public String systemApiStatus;

    public boolean useCache;

    public String cacheTime;

    public long timestamp;

    @Override
    public String toString() {
        return "PrivacyMonitorInfo{type=" + type + ", token=" + token + ", permission=" + permission
                + ", result=" + result + ", isBackground=" + isBackground + ", source=" + source
                + ", apiAuthorization=" + apiAuthorization + ", systemApiStatus=" + systemApiStatus
                + ", useCache=" + useCache + ", cacheTime=" + cacheTime + ", timestamp=" + timestamp + '}';
    }
}
