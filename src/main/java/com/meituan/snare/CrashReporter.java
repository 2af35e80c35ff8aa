// Stand-in for Snare's crash reporter (outside code, not served by a registry; not the original).
package com.meituan.snare;

import android.content.Context;

/**
 * A tagged receiver of crashes, built by its Builder and registered with CrashManager.
 */
public class CrashReporter {
    private final Context context;
    private final CrashCallback callback;
    private final String tag;
    private final CrashFilter filter;

    private CrashReporter(Builder builder) {
        this.context = builder.context;
        this.callback = builder.callback;
        this.tag = builder.tag;
        this.filter = builder.filter;
    }

    public Context getContext() {
        return context;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Hands the crash to the callback unless the filter turns it down; with no filter every crash
     * is reported.
     */
    void onCrash(int crashType, Thread t, Throwable e, String content) {
        if (filter != null && !filter.needReport(crashType, t, e, this)) {
            return;
        }
        if (callback != null) {
            callback.report(new CrashReport(crashType, tag, content));
        }
    }

    public static class Builder {
        private final Context context;
        private final CrashCallback callback;
        private String tag;
        private CrashFilter filter;

        public Builder(Context context, CrashCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setFilter(CrashFilter filter) {
            this.filter = filter;
            return this;
        }

        public CrashReporter build() {
            return new CrashReporter(this);
        }
    }
}
