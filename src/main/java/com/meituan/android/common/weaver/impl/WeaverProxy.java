// Stand-in for the Weaver (first-screen paint) SDK's WeaverProxy (outside SDK absent from the tree; not the original): only the members the app calls.
package com.meituan.android.common.weaver.impl;

import android.app.Application;

import com.meituan.android.common.weaver.impl.shellcommon.CommonShell;

/**
 * Entry the host starts Weaver with. The measuring engine is not part of this build, so init only
 * keeps what the host hands over.
 */
public final class WeaverProxy {
    public static volatile Application application;
    public static volatile CommonShell shell;
    public static volatile IFFPConfig config;

    private WeaverProxy() {
    }

    public static void init(Application app, CommonShell commonShell, IFFPConfig ffpConfig) {
        application = app;
        shell = commonShell;
        config = ffpConfig;
    }

    /** Name of the Horn config Weaver's remote settings come from, as the host's config gives it. */
    public static String hornConfigName() {
        IFFPConfig ffpConfig = config;
        return ffpConfig == null ? null : ffpConfig.hornConfigName();
    }
}
