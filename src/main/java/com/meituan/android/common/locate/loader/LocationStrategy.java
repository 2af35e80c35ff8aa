package com.meituan.android.common.locate.loader;

/** How a location loader locates, and for whom: the caller's ids and the request's settings. */
public interface LocationStrategy {

    String getName();

    String getPrivacyToken();

    String getBusinessId();

    String getDecisionId();

    /** In milliseconds. */
    long getLocationTimeout();

    boolean isNeedAddress();

    boolean isOpenFastLocation();
}
