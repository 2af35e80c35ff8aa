/*
 * Request fields for a watermark call: a required source, a style limited to the dark or light
 * constants, a column count defaulting to 1, optional text, a list of watermark entries and a blur
 * flag.
 */
package com.meituan.msi.api.image;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.image.watermark.WatermarkInfo;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@MsiSupport
public class WaterMaskParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4143344503770337702L);
    }

    /**
     * The allowed list is built from the constants below, so changing their values changes what
     * callers may pass.
     */
    @MsiParamChecker(
            required = true,
            in = {WaterMaskParam.STYLE_DARK, WaterMaskParam.STYLE_LIGHT}
    )
    public String style = STYLE_DARK;

    public int spanCount = 1;

    @MsiParamChecker(required = true)
    public String src;

    public String watermarkText;

    public List<WatermarkInfo> watermarkInfoArray;

    public boolean blurMode;

    public static final String STYLE_DARK = "dark";
    public static final String STYLE_LIGHT = "light";

}
