/*
 * Describes one media item by path, whether it is a photo, and integer start and duration values,
 * with a toString for logging.
 */
package com.dianping.video.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MediaDataInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String path;
    public boolean isPhoto;
    public int start;
    public int duration;

    static {
        Paladin.record(7124514899614500980L);
    }

    @Override
    public String toString() {
        return "MediaDataInfo{" +
                "path='" + path + '\'' +
                ", isPhoto=" + isPhoto +
                ", start=" + start +
                ", duration=" + duration +
                '}';
    }
}
