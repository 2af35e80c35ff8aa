/*
 * Describes one media clip in an edit: its ids, file path, duration, size, position and rotation,
 * plus flags for background music, dropped video or audio tracks, editability and cut-off state.
 * Instances come from Builder.build(), which copies every Builder field into the private
 * constructor. The Builder's width and height setters round odd values down to even and record
 * them as the original size. After construction, updateScale recomputes width and height from that
 * original size, updateDuration replaces the duration, and updateNormalCoord moves x and y from
 * one content area into another. The constructor, build(), the update methods and several setters
 * first offer the call to PatchProxy and skip their own body if it is dispatched.
 */
package com.meituan.elsa.bean.clipper;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.enumation.ElsaClipperMediaType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 剪辑Clip对应的media信息
 */
@Keep
public class ElsaClipperMediaInfo {
    public static final int DEFAULT_IMAGE_DURATION = 3 * 1000;
    public static ChangeQuickRedirect changeQuickRedirect;
    //标记ID，外面想标记的Id
    public String mediaId;
    // 该资源的inputId
    public String assetId;
    // 播放的路径
    public String filePath;
    /**
     * Held as a double. updateDuration can only store float-precision values here, while
     * Builder.setDuration keeps full double precision.
     */
    public double duration;
    //宽
    public int width;
    //高
    public int height;
    //原始宽
    public int originWidth;
    //原始高
    public int originHeight;
    //xy
    public int x;
    public int y;
    //标记索引
    public int index;
    public double rotate;
    public boolean isBgm = false;
    //是否移除 视频轨
    public boolean isIgnoreVideo = false;
    //是否移除 音频轨
    public boolean isIgnoreAudio = false;
    //是否可编辑
    public boolean isEditable = true;
    //是否为腰斩视频
    public boolean isCutOff = false;

    public ElsaClipperMediaType elsaClipperMediaType;

    static {
        Paladin.record(-2870177099741547204L);
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getFilePath() {
        return filePath;
    }

    public double getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public ElsaClipperMediaType getElsaClipperMediaType() {
        return elsaClipperMediaType;
    }

    public double getRotate() {
        return rotate;
    }

    public boolean isBgm() {
        return isBgm;
    }

    public boolean isIgnoreVideo() {
        return isIgnoreVideo;
    }

    public boolean isIgnoreAudio() {
        return isIgnoreAudio;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isCutOff() {
        return isCutOff;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Scales from originWidth and originHeight rather than the current size, so repeated calls do
     * not compound. With originWidth 1080, a ratio of 0.5 gives 540, and a later ratio of 2 gives
     * 2160, not 1080. The (int) cast truncates toward zero: 1080 * 0.333f = 359.64 becomes 359, so
     * the result can be odd even though the Builder evened the original.
     */
    public void updateScale(float wRatio, float hRatio) {
        Object[] os = {new Float(wRatio), new Float(hRatio)};
        ChangeQuickRedirect changeQuickRedirect = ElsaClipperMediaInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c4c996889ea6d82bfdbe87110cb43902",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c4c996889ea6d82bfdbe87110cb43902");
            return;
        }
        // Only the Builder's setWidth and setHeight set originWidth and originHeight. If either
        // was never set, or was set to 0 or 1 (both round to 0), width and height are left
        // unchanged.
        if (originWidth == 0 || originHeight == 0) {
            return;
        }
        this.width = (int) (originWidth * wRatio);
        this.height = (int) (originHeight * hRatio);
    }

    // 改变时间长度
    public void updateDuration(float value) {
        Object[] os = {new Float(value)};
        ChangeQuickRedirect changeQuickRedirect = ElsaClipperMediaInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a993b8b6aa930b328294a9dd244efc9a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a993b8b6aa930b328294a9dd244efc9a");
            return;
        }
        // The float is widened to double with no check, so zero or negative durations are stored
        // as given.
        this.duration = value;
    }

    /**
     * Maps x and y from an old content rectangle to a new one. Each value is shifted by the old
     * content's left or top edge, then scaled by new size over old size. No new offset is added
     * back, so the results are measured from the new content's own origin. Example: x = 300,
     * oldContentL = 100, oldContentW = 400, nowContentW = 800 gives (300 - 100) * 800 / 400 = 400.
     */
    public void updateNormalCoord(int oldContentL, int oldContentT,
                                  int oldContentW, int oldContentH,
                                  int nowContentW, int nowContentH) {
        Object[] os = {new Integer(oldContentL), new Integer(oldContentT), new Integer(oldContentW),
                new Integer(oldContentH), new Integer(nowContentW), new Integer(nowContentH)};
        ChangeQuickRedirect changeQuickRedirect = ElsaClipperMediaInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "37f4eb989e0b948d02ccb2a3bbb16f6f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "37f4eb989e0b948d02ccb2a3bbb16f6f");
            return;
        }
        // Multiplying before dividing keeps integer precision, because truncation happens only
        // once. An oldContentW of 0 throws ArithmeticException here before y is touched, and an
        // oldContentH of 0 throws on the next line. Very large products can overflow int.
        this.x = (this.x - oldContentL) * nowContentW / oldContentW;
        this.y = (this.y - oldContentT) * nowContentH / oldContentH;
    }

    /**
     * Copies every Builder field, including originWidth and originHeight, so later updateScale
     * calls scale from the size the Builder recorded. If the call is dispatched instead, the
     * fields keep their declared defaults: isEditable true and the other flags false.
     */
    private ElsaClipperMediaInfo(Builder builder) {
        Object[] os = {builder};
        ChangeQuickRedirect changeQuickRedirect = ElsaClipperMediaInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "15a1d820da4960a466d69b80ca859ac4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "15a1d820da4960a466d69b80ca859ac4");
            return;
        }
        this.elsaClipperMediaType = builder.elsaClipperMediaType;
        this.mediaId = builder.mediaId;
        this.assetId = builder.assetId;
        this.filePath = builder.filePath;
        this.duration = builder.duration;
        this.width = builder.width;
        this.height = builder.height;
        this.x = builder.x;
        this.y = builder.y;
        this.index = builder.index;
        this.rotate = builder.rotate;
        this.isIgnoreVideo = builder.isIgnoreVideo;
        this.isIgnoreAudio = builder.isIgnoreAudio;
        this.isEditable = builder.isEditable;
        this.isCutOff = builder.isCutOff;
        this.originWidth = builder.originWidth;
        this.originHeight = builder.originHeight;
        this.isBgm = builder.isBgm;
    }

    /**
     * Its fields are public and can be set directly. Setting width or height that way skips the
     * even rounding and does not update originWidth or originHeight, which updateScale relies on.
     */
    @Keep
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String mediaId;
        public String assetId;
        public String filePath;
        public double duration;
        public int width;
        public int height;
        public int x;
        public int y;
        public int index;
        public double rotate;
        public int originWidth;
        public int originHeight;

        public boolean isIgnoreVideo = false;
        public boolean isIgnoreAudio = false;
        public boolean isEditable = true;
        public boolean isCutOff = false;
        public boolean isBgm = false;

        public ElsaClipperMediaType elsaClipperMediaType;

        public Builder() {
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setAssetId(String assetId) {
            this.assetId = assetId;
            return this;
        }

        public Builder setElsaClipperMediaType(ElsaClipperMediaType elsaClipperMediaType) {
            this.elsaClipperMediaType = elsaClipperMediaType;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setHeight(int height) {
            Object[] os = {new Integer(height)};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ba10ce6c8e3a422055c7429fa9b3b6cf",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "ba10ce6c8e3a422055c7429fa9b3b6cf");
            }
            // Odd heights are rounded down to even, so 721 becomes 720. For a negative odd value
            // the remainder is -1, so -3 becomes -4.
            if (height % 2 != 0) {
                height--;
            }
            this.height = height;
            // The evened value also becomes originHeight, the base that updateScale multiplies.
            // Calling setHeight again overwrites both.
            this.originHeight = this.height;
            return this;
        }

        public Builder setWidth(int width) {
            Object[] os = {new Integer(width)};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "50bd895014d3b95047ba930e6468d1ce",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "50bd895014d3b95047ba930e6468d1ce");
            }
            // Same even rounding as setHeight, so 1081 becomes 1080, and the result is also stored
            // as originWidth.
            if (width % 2 != 0) {
                width--;
            }
            this.width = width;
            this.originWidth = this.width;
            return this;
        }

        public Builder setDuration(double duration) {
            Object[] os = {new Double(duration)};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5ee68f9bfa8d2833ff046cdec5e31925",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "5ee68f9bfa8d2833ff046cdec5e31925");
            }
            this.duration = duration;
            return this;
        }

        /**
         * Stored unchanged. updateNormalCoord later shifts it by whatever old content origin it is
         * passed.
         */
        public Builder setXValue(int xValue) {
            this.x = xValue;
            return this;
        }

        public Builder setYValue(int yValue) {
            this.y = yValue;
            return this;
        }

        public Builder setRotate(double rotate) {
            Object[] os = {new Double(rotate)};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "79e4865458aa989a01cc6082f129fd10",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "79e4865458aa989a01cc6082f129fd10");
            }
            this.rotate = rotate;
            return this;
        }

        public Builder setIgnoreVideo(boolean ignoreVideo) {
            this.isIgnoreVideo = ignoreVideo;
            return this;
        }

        public Builder setIgnoreAudio(boolean ignoreAudio) {
            this.isIgnoreAudio = ignoreAudio;
            return this;
        }

        public Builder setEditable(boolean editable) {
            this.isEditable = editable;
            return this;
        }

        public Builder setCutOff(boolean cutOff) {
            this.isCutOff = cutOff;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setIsBgm(boolean bgm) {
            this.isBgm = bgm;
            return this;
        }

        /**
         * Each call creates a new ElsaClipperMediaInfo from the Builder's current values, so one
         * Builder can yield several infos. When the redirect is active, the result comes from
         * accessDispatch instead.
         */
        public ElsaClipperMediaInfo build() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9cb042f0fc3e7ba2236c90e6bb708789",
                    4611686018427387904L)) {
                return (ElsaClipperMediaInfo) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "9cb042f0fc3e7ba2236c90e6bb708789");
            }
            return new ElsaClipperMediaInfo(this);
        }
    }
}
