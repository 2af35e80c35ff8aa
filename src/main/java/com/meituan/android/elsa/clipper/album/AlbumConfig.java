/*
 * Plain settings holder for the album picker: selection modes, count and duration limits, tabs,
 * thumbnail options and a privacy token. @Keep stops code shrinking from removing or renaming it.
 */
package com.meituan.android.elsa.clipper.album;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class AlbumConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    public AlbumSelectMode albumSelectMode;
    public boolean needThumbnail;
    public String privacyToken;
    public boolean showChoiceButton;
    public List<AlbumTabInfo> tabList;
    public int maxCount;
    public ItemSelectMode itemSelectMode;
    public int maxDuration;
    public int thumbnailWidth;

    static {
        Paladin.record(3565511133318819776L);
    }

    @Override
    public String toString() {
        return "AlbumConfig{albumSelectMode=" + this.albumSelectMode + ", showChoiceButton=" + this.showChoiceButton + ", maxCount=" + this.maxCount + ", itemSelectMode=" + this.itemSelectMode + ", maxDuration=" + this.maxDuration + ", tabList=" + this.tabList + ", needThumbnail=" + this.needThumbnail + ", thumbnailWidth=" + this.thumbnailWidth + ", privacyToken='" + this.privacyToken + "'}";
    }
}
