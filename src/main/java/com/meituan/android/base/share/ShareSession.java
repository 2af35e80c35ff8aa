package com.meituan.android.base.share;

import java.util.UUID;

/**
 * The id that ties the share reports of this app run together.
 */
public final class ShareSession {

    private static final String SESSION_ID = UUID.randomUUID().toString();

    private ShareSession() {
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}
