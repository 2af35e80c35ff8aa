/*
 * Receives packager messages of two kinds: requests, which are answered through a Responder, and
 * notifications, which get no reply. In both cases params may be null.
 */
package com.meituan.msc.devsupport.packagerconnection;

import android.support.annotation.Nullable;

public interface PackagerMessageListener {
    void handleRequest(@Nullable Object params, Responder responder);

    void handleNotification(@Nullable Object params);
}
