package com.meituan.android.privacy.locate;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.singleton.ContextHolder;

/**
 * Location reader for callers that hold no context: the privacy gate of PrivacyLocationManager,
 * run with the application context. A scene (token) without the locate permission gets null.
 */
public final class PrivacyLocator {
    private static final PrivacyLocator INSTANCE = new PrivacyLocator();

    private PrivacyLocator() {
    }

    public static PrivacyLocator getInstance() {
        return INSTANCE;
    }

    /**
     * The location cached for token.
     */
    public MtLocation getLocation(String token) {
        return PrivacyLocationManager.instance().getLocation(token, ContextHolder.getContext());
    }
}
