package com.meituan.android.aurora;

import android.app.Application;

/**
 * Holds the Application the launch tasks run with; set by {@link Aurora#init} /
 * {@code AuroraScheduler.init(Application)}.
 */
public final class AuroraApplication {

    private static volatile Application application;

    private AuroraApplication() {
    }

    /** The Application, or null before Aurora was initialized. */
    public static Application getInstance() {
        return application;
    }

    static void set(Application app) {
        application = app;
    }
}
