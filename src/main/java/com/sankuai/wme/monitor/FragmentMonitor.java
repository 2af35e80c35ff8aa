package com.sankuai.wme.monitor;

import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * Reports exceptions that pages catch and recover from, tagged with the reporting class name.
 */
public final class FragmentMonitor {
    private static final String TAG = "FragmentMonitor";
    private static volatile FragmentMonitor instance;

    private FragmentMonitor() {
    }

    public static FragmentMonitor getInstance() {
        if (instance == null) {
            synchronized (FragmentMonitor.class) {
                if (instance == null) {
                    instance = new FragmentMonitor();
                }
            }
        }
        return instance;
    }

    public void report(Throwable throwable, String source) {
        Log.w(TAG, "caught in " + source, throwable);
    }

    public void reportException(Throwable throwable, String source) {
        report(throwable, source);
    }

    /**
     * Marks a step of a page's loading (for example "network_request" of "product_edit_native")
     * with the current time; end() on the result marks the page's loading as finished.
     */
    public PageMark mark(String page, String step) {
        Log.d(TAG, page + " " + step + " at " + System.currentTimeMillis());
        return new PageMark(page);
    }

    /** The loading measure of one page, as mark returns it. */
    public static final class PageMark {
        private final String page;

        PageMark(String page) {
            this.page = page;
        }

        public void end() {
            Log.d(TAG, page + " end at " + System.currentTimeMillis());
        }
    }

    /**
     * Watches the page's create, start and resume through a FragmentMonitorObserver on its lifecycle.
     */
    public void register(Fragment fragment) {
        if (fragment != null) {
            fragment.getLifecycle().addObserver(new FragmentMonitorObserver(fragment));
        }
    }

    /** Starts the loading measure of a page (for example an order tab selected by its code). */
    public void begin(String page) {
        Log.d(TAG, page + " begin at " + System.currentTimeMillis());
    }
}
