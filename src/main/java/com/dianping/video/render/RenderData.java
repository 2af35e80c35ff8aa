/*
 * A plain holder with public fields and no logic that groups the settings for one render: filter
 * materials, frame and scale sizes, aspect and scale types, direction, the OES-texture flag,
 * stickers, HDR info, a time offset and an effect-alpha flag.
 */
package com.dianping.video.render;

import com.dianping.video.hdr.HDRInfo;
import com.dianping.video.template.model.TemplateExtraMaterial;
import com.dianping.video.videofilter.sticker.StickerInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RenderData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8321286475636298759L);
    }

    public List<TemplateExtraMaterial> filterDataList;
    public int aspectType;
    public int scaleType;
    public int frameWidth;
    public int frameHeight;
    public int direction;
    public boolean isOESTexture;
    public List<StickerInfo> stickerList;
    public int scaleWidth;
    public int scaleHeight;
    public HDRInfo hdrInfo;
    public long offsetTime;
    public boolean isEffectAlphaLeft;
}
