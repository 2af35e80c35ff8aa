// Stand-in for the privacy SDK's older init entry (obfuscated name; outside SDK piece absent from the tree; not the original).
package com.meituan.android.privacy.impl;

import android.app.Application;

import com.meituan.android.privacy.interfaces.z;

/**
 * Older privacy init: keeps the application and the host info (icon, name, version) the SDK's
 * own screens would show.
 */
public final class d {
    public static volatile Application application;
    public static volatile z hostInfo;

    private d() {
    }

    public static void a(Application app, z info) {
        application = app;
        hostInfo = info;
    }
}
