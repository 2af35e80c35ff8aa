/*
 * Sticker segment with no state of its own. Its one extra accessor returns the StickerInfo held by
 * its StickerMaterial. Both the constructor and the accessor first let PatchProxy run dispatched
 * code instead of their own body.
 */
package com.dianping.video.template.model.tracksegment;

import com.dianping.video.template.model.TemplateTrackSegment;
import com.dianping.video.template.model.material.core.StickerMaterial;
import com.dianping.video.videofilter.sticker.StickerInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 贴纸轨道片段
 */
public class StickerTrackSegment extends TemplateTrackSegment<StickerMaterial> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static{
        Paladin.record(-8355939483144900447L);
    }
    public StickerTrackSegment(String segmentId, StickerMaterial material) {
        super(segmentId, material);
        Object[] os = {segmentId, material};
        ChangeQuickRedirect changeQuickRedirect = StickerTrackSegment.changeQuickRedirect;
        // By this point super has stored the id and material, and this class has no fields for an
        // early return to leave unset.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ffe10ff9975a35cab010c7a8995d9115",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ffe10ff9975a35cab010c7a8995d9115");
            return;
        }
    }

    public StickerInfo getStickerInfo() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StickerTrackSegment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7c3a17a19f731647c0e0d56763f5f9cd",
                4611686018427387904L)) {
            return (StickerInfo) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "7c3a17a19f731647c0e0d56763f5f9cd");
        }
        // Reads the material's StickerInfo on each call, so later changes to the material show up
        // here.
        return getRelatedMaterial().getStickerInfo();
    }
}
