/*
 * Bundles the settings for writing a cropped bitmap: compression format, quality, path and file
 * name. Other code reads the public fields directly, because the getters are private.
 */
package com.sankuai.wme.wmproduct.food.view.crop.model;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description 裁剪后保存的选项
 */
public final class CropSaveOptions {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2226322045412156203L);
    }

    /**
     * Bitmap.CompressFormat picks the encoding, such as JPEG or PNG.
     */
    public Bitmap.CompressFormat format;

    public int quality;

    public String path;

    public String fileName;

    public CropSaveOptions(Bitmap.CompressFormat format, int quality, String path, String fileName) {
        if (PatchProxy.isSupport(new Object[]{format, new Integer(quality), path, fileName}, this, changeQuickRedirect, false, "2d57a14f588c2a9f47ab2fa92af23a35", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{format, new Integer(quality), path, fileName}, this, changeQuickRedirect, false, "2d57a14f588c2a9f47ab2fa92af23a35");
            return;
        }
        // Values are kept exactly as given: quality is not range-checked, and any reference
        // argument may be null.
        this.format = format;
        this.quality = quality;
        this.path = path;
        this.fileName = fileName;
    }

    private Bitmap.CompressFormat getFormat() {
        return format;
    }

    private int getQuality() {
        return quality;
    }

    private String getPath() {
        return path;
    }

    private String getFileName() {
        return fileName;
    }

}
