/*
 * Base state for one track segment's decoded texture: id, size, rotation, frame rate, last texture
 * pts, offset, duration and decode-end flag. Subclasses decide in needUpdate whether a new frame
 * is wanted for a render pts, and may remap that pts in getSegmentPts. setTexturePts stores pts
 * relative to offsetPts, and refresh restores the start-up timestamp and clears the end flag.
 * Equality and hashing use renderID alone.
 */
package com.dianping.video.template.render;

import android.media.MediaFormat;
import android.support.annotation.Nullable;

import com.dianping.video.template.model.TemplateTrackSegment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class RenderInfo {
    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    public String renderID;
    public int textureID;
    public long texturePts;
    public int textureWidth;
    public int textureHeight;
    public boolean isDecodeEnd;
    public int textureDirection;
    public long frameRate;
    public long offsetPts;
    public long duration;

    public RenderInfo(TemplateTrackSegment videoTrackSegment) {
        Object[] args = {videoTrackSegment};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "662ffcca5f4ad9398c16502dfae329ae",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "662ffcca5f4ad9398c16502dfae329ae");
            return;
        }
        // textureID -1 means no texture yet. texturePts -100000 is a sentinel far below zero, so a
        // first check at pts 0 sees a gap of 100000. Frame rate defaults to 30.
        textureID = -1;
        texturePts = -100000;
        frameRate = 30;
        offsetPts = 0L;
        duration = 0L;
    }

    public abstract boolean isPhoto();

    public void refresh() {
        // Uses the same sentinel as the constructor; textureID and offsetPts are kept.
        texturePts = -100000;
        isDecodeEnd = false;
    }

    public void decodeEnd() {
        isDecodeEnd = true;
    }

    public void setTextureID(int textureID) {
        this.textureID = textureID;
    }

    public void setFormat(MediaFormat mediaFormat) {}

    public void setTextureInfo(int width, int height, int direction, int frameRate) {
        Object[] args = {width, height, direction, frameRate};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e1e9eb654816c3a80bb8d2249546e86a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e1e9eb654816c3a80bb8d2249546e86a");
            return;
        }
        this.textureWidth = width;
        this.textureHeight = height;
        this.textureDirection = direction;
        // The int frame rate widens to long; EffectRenderInfo divides 1000 by it, so it must be
        // non-zero there.
        this.frameRate = frameRate;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTextureSize(int textureW, int textureH) {
        this.textureWidth = textureW;
        this.textureHeight = textureH;
    }

    public void setOffsetPts(long offsetPts) {
        Object[] args = {offsetPts};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b2f36721aa83b5adca9cf72e6e2cc93e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b2f36721aa83b5adca9cf72e6e2cc93e");
            return;
        }
        // Set this before setTexturePts: the offset is subtracted when a pts is stored and is not
        // re-applied to one already stored.
        this.offsetPts = offsetPts;
    }

    public void setTexturePts(long texturePts) {
        Object[] args = {texturePts};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6c1b422f972cfedd2eb24366e23b58a2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6c1b422f972cfedd2eb24366e23b58a2");
            return;
        }
        // e.g. offset 500000 and a decoded pts of 1200000 store 700000.
        this.texturePts = texturePts - offsetPts;
    }

    public abstract boolean needUpdate(long renderPts);

    public int getTextureID() {
        return textureID;
    }

    public int getTextureWidth() {
        return textureWidth;
    }

    public int getTextureHeight() {
        return textureHeight;
    }

    public int getTextureDirection() {
        return textureDirection;
    }

    public String getRenderID() {
        return renderID;
    }

    public long getTexturePts() {
        return texturePts;
    }

    public long getSegmentPts(long pts) {
        // Returns pts unchanged by default; EffectRenderInfo overrides it to wrap pts into its
        // loop.
        return pts;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two infos, even of different subclasses, are equal when their renderIDs match; a null
        // renderID on this object throws NullPointerException here and in hashCode.
        if(obj instanceof RenderInfo) {
            return renderID.equals(((RenderInfo) obj).renderID);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return renderID.hashCode();
    }
}
