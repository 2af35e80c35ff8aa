/*
 * Texture effect segment whose identity is its segment id. Two instances are equal when their
 * getSegmentId values are equal, whatever materials they hold. hashCode uses the same id, so equal
 * segments hash alike in hash-based collections. Each method first checks PatchProxy and returns
 * the dispatched result when a redirect applies.
 */
package com.dianping.video.template.model.tracksegment;

import android.support.annotation.Nullable;

import com.dianping.video.template.model.TemplateTrackSegment;
import com.dianping.video.template.model.material.core.TextureEffectMaterial;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 纹理参数轨道片段
 */
public class TextureEffectTrackSegment extends TemplateTrackSegment<TextureEffectMaterial> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static{
        Paladin.record(612425140564275466L);
    }

    public TextureEffectTrackSegment(String segmentId, TextureEffectMaterial material) {
        super(segmentId, material);
        Object[] os = {segmentId, material};
        ChangeQuickRedirect changeQuickRedirect = TextureEffectTrackSegment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "db9e58dbd0a1700cabf58b8e12edc042",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "db9e58dbd0a1700cabf58b8e12edc042");
            return;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object[] os = {obj};
        ChangeQuickRedirect changeQuickRedirect = TextureEffectTrackSegment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "85fee418de11574890e15bffe151f60b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "85fee418de11574890e15bffe151f60b");
        }
        // instanceof rejects null and any other segment type, even another TemplateTrackSegment
        // subclass with the same id. For example, two texture segments both with id a but
        // different materials compare equal.
        if (obj instanceof TextureEffectTrackSegment) {
            // equals is called on this segment's id, so a null id here throws, while a null id on
            // obj gives false.
            return getSegmentId().equals(((TextureEffectTrackSegment) obj).getSegmentId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TextureEffectTrackSegment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4ad9189de0f035a6e337d89c6abf5852",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "4ad9189de0f035a6e337d89c6abf5852");
        }
        // Hashing the same id that equals compares keeps the two methods consistent. A null id
        // throws here.
        return getSegmentId().hashCode();
    }
}
