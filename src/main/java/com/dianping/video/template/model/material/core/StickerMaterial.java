/*
 * Holds one sticker for a template by wrapping a StickerInfo, under the category string "stickers"
 * plus the caller's id. The getter returns the same object the setter was given.
 */
package com.dianping.video.template.model.material.core;

import com.dianping.video.template.model.TemplateCoreMaterial;
import com.dianping.video.videofilter.sticker.StickerInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

//贴纸素材类
public class StickerMaterial extends TemplateCoreMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StickerInfo stickerInfo;

    static {
        Paladin.record(7589685894717046748L);
    }

    public StickerMaterial(String mId) {
        super("stickers", mId);
    }

    public StickerInfo getStickerInfo() {
        return stickerInfo;
    }

    /**
     * Keeps the reference as passed, so later changes to that StickerInfo show up here; null is
     * accepted and read back as null.
     */
    public void setStickerInfo(StickerInfo stickerInfo) {
        this.stickerInfo = stickerInfo;
    }
}
