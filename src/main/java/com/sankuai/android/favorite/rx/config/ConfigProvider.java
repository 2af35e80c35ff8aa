/*
 * Supplies an enabled flag plus a start and end time as longs.
 */
package com.sankuai.android.favorite.rx.config;

public interface ConfigProvider {
    boolean isEnabled();

    long getStartTime();

    long getEndTime();
}
