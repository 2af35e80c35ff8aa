package com.meituan.msi.api.font;

import com.meituan.msi.annotations.MsiSupport;

/**
 * loadFontFace 入参: the font family name to register and the font file's source path.
 */
@MsiSupport
public class FontFaceParams {
    public String family;
    public String source;
}
