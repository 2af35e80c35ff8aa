/*
 * Summarizes a series of download timings for one URL into minimum, maximum and mean, in whatever
 * unit the timings arrive. calculateFrom makes one pass over the list, and toString renders the
 * fields as text; @Keep stops code shrinking from removing or renaming the class.
 */
package com.meituan.android.pin.bosswifi.speedtest.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class DownloadResult {

    static {
        Paladin.record(-3969958468316902319L);
    }

    public String url;

    public double min;
    public double max;
    public double avg;

    public static DownloadResult calculateFrom(String url, List<Long> costs) {
        DownloadResult result = new DownloadResult();
        result.url = url;

        double min = Double.MAX_VALUE;
        double max = Double.NEGATIVE_INFINITY;
        double sum = 0;
        // One pass keeps all three values; for costs [100, 300] this gives min 100, max 300, sum
        // 400 and avg 200, while an empty list leaves avg as NaN from 0/0.
        for (Long cost : costs) {
            min = Math.min(min, cost);
            max = Math.max(max, cost);
            sum += cost;
        }

        result.min = min;
        result.max = max;
        result.avg = sum / costs.size();

        return result;
    }

    @Override
    public String toString() {
        return "DownloadResult{" +
                "url='" + url + '\'' +
                ", min=" + min +
                ", max=" + max +
                ", avg=" + avg +
                '}';
    }
}
