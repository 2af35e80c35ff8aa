package com.huawei.appgallery.serviceverifykit.b.d;

import android.util.Log;

import com.huawei.appgallery.log.LogAdaptor;

/**
 * Logger that writes through the AppGallery log adaptor when it is available and falls back to the Android log.
 */
public final class b {
    /**
     * using singleton
     */
    public static final b a_4;

    static {
        a_4 = new b();
    }

    /**
     * log adaptor is available
     */
    private boolean b;

    /**
     * The class is probed once, when the singleton is created, and the outcome decides which log
     * path every call takes for the life of the process.
     */
    private b() {
        try {
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            b = true;
        } catch (ClassNotFoundException unused) {
            b = false;
        }
    }

    /**
     * warn
     *
     * @param tag  warning tag
     * @param info warning info
     */
    public final void a(String tag, String info) {
        // The cast to LogAdaptor is reached only when the probe loaded that class at construction.
        if (b) {
            ((LogAdaptor) a.a).w(tag, info);
        } else {
            Log.w(tag, info);
        }
    }

    /**
     * error
     *
     * @param tag        error tag
     * @param info       error info
     * @param exception   throwable
     */
    public final void a(String tag, String info, Throwable exception) {
        if (b) {
            ((LogAdaptor) a.a).e(tag, info, exception);
        } else {
            Log.e(tag, info, exception);
        }
    }

    /**
     * error
     *
     * @param tag  error tag
     * @param info error info
     */
    public final void b(String tag, String info) {
        if (b) {
            ((LogAdaptor) a.a).e(tag, info);
        } else {
            Log.e(tag, info);
        }
    }
}
