/*
 * Tracks one effect-video layer that is blended over the video texture. needUpdate and
 * getSegmentPts map a timeline pts onto a looping clip by taking it modulo getDuration() times
 * 1000, and needRefresh reports when a looping clip has reached its decode end. render lazily
 * builds an EffectTextureRenderUnit from a RenderData that is created once and shared, so
 * updateDirection and updateAspectType write into that same object and push it to the unit.
 * destroy drops both, and the next render rebuilds them from the current fields.
 */
package com.dianping.video.template.render;

import com.dianping.video.render.EffectTextureRenderUnit;
import com.dianping.video.render.RenderData;
import com.dianping.video.template.model.tracksegment.EffectTrackSegment;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EffectRenderInfo extends RenderInfo {
    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    public EffectTrackSegment effectTrackSegment;
    public EffectTextureRenderUnit effectTextureRenderUnit;
    public RenderData renderData;
    public int direction;
    public int aspectType;

    static {
        Paladin.record(-7666121813341571685L);
    }

    public EffectRenderInfo(EffectTrackSegment effectTrackSegment) {
        super(effectTrackSegment);
        Object[] args = {effectTrackSegment};
        // When PatchProxy reports support, the call goes through accessDispatch and the rest of
        // the body is skipped; several methods below open with the same guard.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "29782767e36e0a68df747434b5ed9350",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "29782767e36e0a68df747434b5ed9350");
            return;
        }
        this.effectTrackSegment = effectTrackSegment;
        // renderID drives equals, hashCode and removal by id in RenderProcessor; a null segment
        // throws NullPointerException here.
        renderID = effectTrackSegment.getSegmentId();
    }

    public EffectTrackSegment getEffectTrackSegment() {
        return effectTrackSegment;
    }

    @Override
    public boolean isPhoto() {
        return false;
    }

    /**
     * Returns false when this pts is already loaded or decoding has ended. Otherwise a frame is
     * wanted when the loop position is more than half a frame from texturePts and the texture is
     * less than 33333 ahead of it. Example: duration 2000 gives a loop of 2000000, and pts 2050000
     * maps to srcPts 50000. With frameRate 30, integer division makes frameDuration 1000/30*1000 =
     * 33000. texturePts 10000 (40000 behind) then returns true, and texturePts 90000 (40000 ahead)
     * returns false. A zero duration or frame rate throws ArithmeticException.
     */
    @Override
    public boolean needUpdate(long pts) {
        if (pts == texturePts || isDecodeEnd) {
            return false;
        }
        long srcPts = pts % (getDuration() * 1000);
        long frameDuration = 1000 / frameRate * 1000;
        return (Math.abs(srcPts - texturePts) > frameDuration / 2) && (texturePts - srcPts < 33333);
    }

    /**
     * After decode end every pts maps to 0; otherwise it returns the loop position, e.g. pts
     * 2500000 with a duration of 2000 gives 500000.
     */
    @Override
    public long getSegmentPts(long pts) {
        Object[] args = {pts};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ff416f78a09462715d4bb8b0ec848748",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ff416f78a09462715d4bb8b0ec848748");
        }
        if (isDecodeEnd) {
            return 0;
        } else {
            return pts % (getDuration() * 1000);
        }
    }

    /**
     * Returns true only for a looping segment whose decode has ended; a non-looping segment
     * reports false even after it ends.
     */
    public boolean needRefresh() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a67c4f7d976a23eb57b20f2ea5aa25ea",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a67c4f7d976a23eb57b20f2ea5aa25ea");
        }
        if (!effectTrackSegment.isLoop()) {
            return false;
        }
        if (isDecodeEnd) {
            return true;
        }
        return false;
    }

    public RenderData getRenderData() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "be95f9e98fefc6203faafb4cc6c158e8",
                4611686018427387904L)) {
            return (RenderData) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "be95f9e98fefc6203faafb4cc6c158e8");
        }
        // Built once, so later changes to texture size or material are not seen until destroy
        // clears renderData.
        if (renderData == null) {
            renderData = new RenderData();
            renderData.frameWidth = getTextureWidth();
            renderData.frameHeight = getTextureHeight();
            renderData.scaleType = effectTrackSegment.getRelatedMaterial().getScaleType();
            renderData.isEffectAlphaLeft = effectTrackSegment.getRelatedMaterial().isEffectAlphaLeft();
            renderData.direction = direction;
            renderData.aspectType = aspectType;
        }
        return renderData;
    }

    public void updateDirection(int direction) {
        Object[] args = {direction};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3cd435bea63f0611d6d8eb0e9772a7a2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3cd435bea63f0611d6d8eb0e9772a7a2");
            return;
        }
        // Stored first so that a RenderData built later still picks it up; the unit is told only
        // when it already exists.
        this.direction = direction;
        if (effectTextureRenderUnit != null) {
            getRenderData().direction = direction;
            effectTextureRenderUnit.updateData(getRenderData(), true);
        }
    }

    public void updateAspectType(int aspect) {
        Object[] args = {aspect};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9edb1b0b6eca227a1f51a105e9e609ff",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9edb1b0b6eca227a1f51a105e9e609ff");
            return;
        }
        this.aspectType = aspect;
        if (effectTextureRenderUnit != null) {
            getRenderData().aspectType = aspect;
            effectTextureRenderUnit.updateData(getRenderData(), true);
        }
    }

    public int render(int videoTextureID, int canvasWidth, int canvasHeight) {
        Object[] args = {videoTextureID, canvasWidth, canvasHeight};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e57dd82c18f48002c889ad9af1cb21cb",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e57dd82c18f48002c889ad9af1cb21cb");
        }
        // The unit is sized by the canvas passed on the first call, and later canvas sizes are
        // ignored until destroy. The effect texture from getTextureID() is blended with
        // videoTextureID, and the unit's output texture id is returned.
        if (effectTextureRenderUnit == null) {
            effectTextureRenderUnit = new EffectTextureRenderUnit(getRenderData(), canvasWidth, canvasHeight);
            effectTextureRenderUnit.init(true);
        }
        return effectTextureRenderUnit.render(getTextureID(), videoTextureID);
    }

    public void destroy() {
        if (effectTextureRenderUnit != null) {
            effectTextureRenderUnit.destroy();
            effectTextureRenderUnit = null;
        }
        // The direction and aspectType fields survive, so a rebuilt RenderData keeps them.
        renderData = null;
    }

    public long getDuration() {
        // Precedence is the effect video's own duration, then a positive value from setDuration,
        // then the segment's target duration; e.g. 0, 3000 and 5000 give 3000.
        if (effectTrackSegment.getEffectVideoDuration() > 0) {
            return effectTrackSegment.getEffectVideoDuration();
        } else if (duration > 0) {
            return duration;
        }
        return effectTrackSegment.getTargetTimeDuration();
    }
}
