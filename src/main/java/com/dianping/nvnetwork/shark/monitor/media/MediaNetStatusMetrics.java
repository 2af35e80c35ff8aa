/*
 * Adds no fields or methods to NetStatusMetrics; its static block only calls Paladin.record on
 * class load.
 */
package com.dianping.nvnetwork.shark.monitor.media;

import com.dianping.nvnetwork.shark.monitor.NetStatusMetrics;
import com.meituan.android.paladin.Paladin;

public class MediaNetStatusMetrics extends NetStatusMetrics {

    static {
        Paladin.record(-7257706585340149504L);
    }
}
