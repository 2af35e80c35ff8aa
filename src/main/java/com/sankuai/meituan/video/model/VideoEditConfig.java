/*
 * Holds the settings for one clip being edited: source path and size, trim times, audio flags,
 * filters, location and per-section filters. The constructor marks the location as unset and
 * creates empty section and selection lists, so callers can add to them without a null check.
 */
package com.sankuai.meituan.video.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.video.filter.gpuimage.FilterGroup;
import com.sankuai.meituan.video.transcoder.format.VideoFormat;

import java.util.ArrayList;

public final class VideoEditConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String path;
    public String name;
    public int width;
    public int height;
    public int rotation;
    public int frameRate;
    public long startTime;
    public long endTime;
    public boolean hasAudio;
    public boolean isLooping;
    public boolean isSelected;
    public String title;
    /**
     * Rotation of the source in degrees; -1 lets the transcoder read it from the source.
     */
    public int trackIndex = -1;
    /**
     * Stays null until assigned.
     */
    public VideoFormat format;
    /**
     * Stays null until assigned.
     */
    public FilterGroup filter;
    public double longitude;
    public double latitude;
    public boolean isMuted;
    public ArrayList<SectionFilterData> sectionFilterList;
    public ArrayList<Integer> selectedIndexes;

    static {
        Paladin.record(2674997857479287672L);
    }

    public VideoEditConfig() {
        // Out-of-range defaults mark the location as unset.
        this.longitude = 181.0d;
        this.latitude = 91.0d;
        this.isMuted = false;
        this.sectionFilterList = new ArrayList<>();
        this.selectedIndexes = new ArrayList<>();
    }
}
