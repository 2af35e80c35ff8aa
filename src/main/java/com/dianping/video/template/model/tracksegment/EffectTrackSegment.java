/*
 * Wraps an EffectMaterial as a track segment and keeps a single loop flag on the segment itself.
 * The effect video path and duration are read from the material on each call. Each is guarded by a
 * PatchProxy check that can return a dispatched result instead. The constructor only passes id and
 * material to the superclass, so the loop flag starts false.
 */
package com.dianping.video.template.model.tracksegment;

import com.dianping.video.template.model.TemplateTrackSegment;
import com.dianping.video.template.model.material.core.EffectMaterial;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 特效轨道片段
 */
public class EffectTrackSegment extends TemplateTrackSegment<EffectMaterial> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static{
        Paladin.record(-7534409802000491738L);
    }
    /**
     * 是否循环
     */
    public boolean mIsLoop;

    public EffectTrackSegment(String segmentId, EffectMaterial material) {
        super(segmentId, material);
        Object[] os = {segmentId, material};
        ChangeQuickRedirect changeQuickRedirect = EffectTrackSegment.changeQuickRedirect;
        // The super call above has already run either way; a reported redirect only hands the
        // arguments on to accessDispatch.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "57550ed6fd7bf909551f1dd43802cff2",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "57550ed6fd7bf909551f1dd43802cff2");
            return;
        }
    }

    public String getEffectVideoPath() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EffectTrackSegment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "08a8c02a08c575b5be9ad3c4ff50a9f1",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "08a8c02a08c575b5be9ad3c4ff50a9f1");
        }
        // Delegates to the related material; nothing is cached on the segment.
        return getRelatedMaterial().getEffectVideoPath();
    }

    /**
     * 特效视频时长
     */
    public long getEffectVideoDuration() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EffectTrackSegment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "865bb3323ec0d75b93caea9c1744dbec",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "865bb3323ec0d75b93caea9c1744dbec");
        }
        // The duration is the material's own getDuration value, returned as a long, not any timing
        // held by the segment.
        return getRelatedMaterial().getDuration();
    }

    public boolean isLoop() {
        return mIsLoop;
    }

    /**
     * Named setIsLoop, unlike AudioTrackSegment's setLoop, so code that sets looping on both types
     * must use both names.
     */
    public void setIsLoop(boolean mIsLoop) {
        this.mIsLoop = mIsLoop;
    }

}
