// Stand-in for the waimai foundation library's activity helper (outside SDK absent from the tree; not the original): only the members the app calls.
package com.sankuai.waimai.foundation.utils.activity;

import android.app.Application;

/**
 * Singleton the host hands its Application to at start-up.
 */
public final class a {
    private static final a INSTANCE = new a();

    public volatile Application application;

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    public void a(Application app) {
        application = app;
    }
}
