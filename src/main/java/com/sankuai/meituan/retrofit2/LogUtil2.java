package com.sankuai.meituan.retrofit2;

/**
 * Holds {@link Logger}, the sink that library parts write their log lines to.
 */
public final class LogUtil2 {

    private LogUtil2() {
    }

    public interface Logger {
        void out(String message);
    }
}
