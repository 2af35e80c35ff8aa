/*
 * Request bean for an image-crop call: the source, an optional scale string, and an integer
 * rectangle in the nested _mt object.
 */
package com.meituan.msi.api.cropimage;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class CropImageParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The parameter checker rejects a request that lacks src. cropScale and _mt may be absent,
     * leaving them null.
     */
    @MsiParamChecker(required = true)
    public String src;
    public String cropScale;
    public CropImageMtParam _mt;

    static {
        Paladin.record(8322547749115231567L);
    }

    @MsiSupport
    public static class CropImageMtParam {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
