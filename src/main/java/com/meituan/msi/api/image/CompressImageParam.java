/*
 * Request fields for an image compression call: a required source path, a quality that defaults to
 * 80 when the caller omits it, optional target width and height, and a nested holder with an
 * integer scale.
 */
package com.meituan.msi.api.image;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class CompressImageParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8473026353785899448L);
    }

    @MsiParamChecker(required = true)
    public String src;
    public int quality = 80;

    public Integer compressedWidth;
    public Integer compressedHeight;
    public MtParam _mt;

    @MsiSupport
    public static class MtParam {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int scale;
    }

}
