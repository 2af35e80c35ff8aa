/*
 * Response for an image rotation call, holding only the path of the processed image, which the
 * constructor stores as given without checks.
 */
package com.meituan.msi.api.image;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class RotateImageResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(557132141303712539L);
    }

    public String tempFilePath;     //处理后的图片路径

    public RotateImageResponse(String path) {
        tempFilePath = path;
    }
}
