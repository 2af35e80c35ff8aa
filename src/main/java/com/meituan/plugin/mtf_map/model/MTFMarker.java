/*
 * Plain marker description with public fields only: title, int tag, the int annoationImage and a
 * size, a position as MTFLatLng, an icon URL or file name, a custom flag, and optional bubble,
 * guide and start-price models.
 */
package com.meituan.plugin.mtf_map.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MTFMarker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6475934399250821293L);
    }
    public String title;
    public int tag;
    public int annoationImage;
    public int width;
    public int height;
    public MTFLatLng latLngModel;
    public String iconUrl;
    public boolean isCustom;
    public List<BubbleModel> bubbleInfo;
    public GuideModel guideInfo;//引导模型
    public String iconFileName;

    public MTFStartPriceModel startPriceInfo;
}
