/*
 * Binds one segment id to a core material and a target time range on a track, the range being set
 * after construction through setTargetTimeRange and starting at 0 for both values.
 */
package com.dianping.video.template.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 模板轨道中的一个片段
 */
public class TemplateTrackSegment<Material extends TemplateCoreMaterial> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7992852781877297108L);
    }

    public String mSegmentId; // 片段 id
    public int mTargetTimeStart; // 目标时间范围起始时间
    public int mTargetTimeDuration; // 目标时间范围片段时长
    /**
     * Bounded to TemplateCoreMaterial subclasses, so extra materials cannot be attached to a
     * segment.
     */
    public Material mRelatedMaterial;

    /**
     * Template Track 片段
     *
     * @param segmentId       片段 id
     * @param relatedMaterial 片段对应的素材
     */
    public TemplateTrackSegment(String segmentId, Material relatedMaterial) {
        Object[] args = {segmentId, relatedMaterial};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, accessDispatch runs instead and the id and
        // material stay null.
        if (PatchProxy.isSupport(args, this, redirect, false, "55f1ae0dd3698eaff2ef50c3566accd4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "55f1ae0dd3698eaff2ef50c3566accd4");
            return;
        }
        mSegmentId = segmentId;
        mRelatedMaterial = relatedMaterial;
    }

    /**
     * Stores start and duration as given, with no checks; the segment covers start to start plus
     * duration, so 2000 and 1500 give 2000 to 3500.
     */
    public void setTargetTimeRange(int mStart, int mDuration) {
        mTargetTimeStart = mStart;
        mTargetTimeDuration = mDuration;
    }

    public Material getRelatedMaterial() {
        return mRelatedMaterial;
    }

    public int getTargetTimeStart() {
        return mTargetTimeStart;
    }

    public int getTargetTimeDuration() {
        return mTargetTimeDuration;
    }

    public String getSegmentId() {
        return mSegmentId;
    }
}
