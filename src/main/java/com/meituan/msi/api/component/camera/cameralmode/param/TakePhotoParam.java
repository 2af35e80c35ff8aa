/*
 * Plain holder of photo options: a text quality and selfieMirror at the top level, plus an _mt
 * block with further flags, a numeric quality, width and orientation.
 */
package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class TakePhotoParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-720323409768726567L);
    }

    public String quality;

    /**
     * Defaults to true, unlike StartRecordParam.selfieMirror, which defaults to false.
     */
    public boolean selfieMirror = true;

    public MtParam _mt;

    @MsiSupport
    public static class MtParam {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean pauseAfterCapture = false;
        public boolean fastMode = false;
        public boolean exif;
        /**
         * A float, separate from the String quality on the outer class; both can be set at once.
         */
        public float quality;
        public int width;
        public String orientation;
        public boolean fixOrientation = true;
    }
}
