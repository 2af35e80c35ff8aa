/*
 * Keep-annotated data holder for one main-looper record: count, time, key, section and start time.
 * toString formats these for logging.
 */
package com.meituan.android.aurora;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class AuroraMainLooperRecord {
    public long time = 0;
    public int count;
    public String key;
    public int section;
    public long startTime = 0;

    static {
        Paladin.record(6394106901414527616L);
    }

    @Override
    public String toString() {
        return "Count = " + count + " Time = " + time + " Key = " + key + " StartTime = " + startTime + " Section = " + section;
    }
}
