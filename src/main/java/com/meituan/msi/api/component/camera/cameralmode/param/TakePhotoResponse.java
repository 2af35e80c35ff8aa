/*
 * Plain result holder for a taken photo, carrying an image path, uri, width, height and an exif
 * map, all set by the constructor.
 */
package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

@MsiSupport
public class TakePhotoResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5244657327743572263L);
    }

    public String tempImagePath;

    public String uri;

    public int width;

    public int height;

    /**
     * A raw Map with no key or value types, so readers must cast its entries; it holds whatever
     * reference was passed in, null included.
     */
    public Map exif;

    public TakePhotoResponse(String tempImagePath, String uri, int width, int height, Map exif) {
        // When a replacement handles construction, the body is skipped and the fields keep their
        // defaults: the strings and the map stay null, and width and height stay zero.
        if (PatchProxy.isSupport(new Object[]{tempImagePath, uri, width, height, exif}, this, changeQuickRedirect, false, "65cafd93c852d0617f70d70593308b1f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tempImagePath, uri, width, height, exif}, this, changeQuickRedirect, false, "65cafd93c852d0617f70d70593308b1f");
            return;
        }
        this.tempImagePath = tempImagePath;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.exif = exif;
    }
}
