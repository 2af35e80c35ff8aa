/*
 * Holds one timeline entry as public fields: a source track id, a start and end time, a display
 * label, and a track width and height. Items are made only through Builder.build(), which passes
 * the Builder's six fields to the private constructor. The Builder's setters and the item's
 * getters are private. So code outside ElsaClipperItem sets the Builder's public fields directly
 * and reads the item's public fields.
 */
package com.meituan.elsa.bean.clipper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 时间轴结构体
 */
public final class ElsaClipperItem {
    /**
     * Shared hook for this class. When PatchProxy.isSupport accepts it, the constructor hands its
     * boxed arguments to PatchProxy.accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 视频轨道源
    public int sourceId;
    // 显示的开始时间
    public int startTime;
    // 显示的结束时间
    public int endTime;
    // label,用于显示的label
    public String label;
    public int trackWidth;
    public int trackHeight;

    static {
        Paladin.record(-1884428449064688933L);
    }

    private ElsaClipperItem(int sourceId, int startTime, int endTime, String label, int trackWidth, int trackHeight) {
        // Arguments are boxed in parameter order, so the dispatch receives them exactly as passed.
        // If the call is dispatched, the early return leaves every field at its default of 0 or
        // null.
        Object[] os = {new Integer(sourceId), new Integer(startTime), new Integer(endTime), label,
                new Integer(trackWidth), new Integer(trackHeight)};
        ChangeQuickRedirect changeQuickRedirect = ElsaClipperItem.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ba9d3dc474047589ad5d75357a62305a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ba9d3dc474047589ad5d75357a62305a");
            return;
        }
        this.sourceId = sourceId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
        this.trackWidth = trackWidth;
        this.trackHeight = trackHeight;
    }

    private int getSourceId() {
        return sourceId;
    }

    private int getStartTime() {
        return startTime;
    }

    private int getEndTime() {
        return endTime;
    }

    private String getLabel() {
        return label;
    }

    private int getTrackWidth() {
        return trackWidth;
    }

    private int getTrackHeight() {
        return trackHeight;
    }

    /**
     * Collects the six values before construction. Fields that were never set stay 0 or null and
     * are copied that way.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int sourceId;
        public int startTime;
        public int endTime;
        public String label;
        public int trackWidth;
        public int trackHeight;

        private Builder setSourceId(int sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        private Builder setStartTime(int startTime) {
            this.startTime = startTime;
            return this;
        }

        private Builder setEndTime(int endTime) {
            this.endTime = endTime;
            return this;
        }

        private Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        private Builder setTrackWidth(int trackWidth) {
            this.trackWidth = trackWidth;
            return this;
        }

        private Builder setTrackHeight(int trackHeight) {
            this.trackHeight = trackHeight;
            return this;
        }

        /**
         * Creates a new item from the current field values on each call, so one Builder can
         * produce several items. When the redirect is active, the item comes from accessDispatch
         * instead.
         */
        public final ElsaClipperItem build() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9452c9f293f33be2c19f474312dee719",
                    4611686018427387904L)) {
                return (ElsaClipperItem) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "9452c9f293f33be2c19f474312dee719");
            }
            return new ElsaClipperItem(sourceId, startTime, endTime, label, trackWidth, trackHeight);
        }
    }
}
