/*
 * Names each thread it creates with the prefix, a hyphen and a counter from 0. With the prefix
 * "VideoFlutterPlugin" the threads are VideoFlutterPlugin-0, VideoFlutterPlugin-1, and so on.
 */
package com.sankuai.meituan.retail.flutter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int threadNumber = 0;
    public String namePrefix = "";

    static {
        Paladin.record(4161050221311138204L);
    }

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Post-increment gives the first thread 0. Daemon status and priority are inherited from
        // the calling thread, as Thread's constructor does by default.
        return new Thread(r, namePrefix + '-' + (threadNumber++));
    }
}
