package com.meituan.msi.api.font;

import com.meituan.msi.annotations.MsiSupport;

/**
 * loadFontFace 返回值: the load status (FontApi's STATUS_LOADED or STATUS_ERROR).
 */
@MsiSupport
public class FontFaceResponse {
    public String status;
}
