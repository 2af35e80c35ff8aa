/*
 * Wraps a native map image source so a bitmap can be placed over a quadrilateral of map
 * coordinates. One constructor adopts an existing native handle through Source, and the other
 * creates a native object from an id. setImage turns a Bitmap into raw bytes plus a pixel ratio
 * before handing them to native code, and both setCoord overloads end in nativeSetCoordinates with
 * four corners. Each method with a Java body first asks PatchProxy whether a patch applies, and if
 * so dispatches there and skips the rest of its body.
 */
package com.meituan.mtmap.rendersdk.style.source;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.meituan.android.paladin.b;
import com.meituan.mtmap.mtsdk.api.model.BitmapDescriptor;
import com.meituan.mtmap.rendersdk.LatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

public class ImageSource extends Source {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("8619670abd749550de8749f91f5c7f1a");
    }

    /**
     * Adopts an already existing native object: the handle is stored by Source's constructor and
     * no native initialization runs here.
     */
    public ImageSource(long sourcePtr) {
        super(sourcePtr);
        Object[] args = {new Long(sourcePtr)};
        ChangeQuickRedirect changeQuickRedirect = ImageSource.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c3fc6dcbafe19d344788bd570122a7f1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c3fc6dcbafe19d344788bd570122a7f1");
            return;
        }
    }

    /**
     * Uses Source's no-argument constructor, so the Java nativePtr field is not assigned here;
     * nativeInitialize(id) is the only step after the patch check.
     */
    public ImageSource(String id) {
        Object[] args = {id};
        ChangeQuickRedirect changeQuickRedirect = ImageSource.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "04c43963cfbe7c9fa69144d857ebf60e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "04c43963cfbe7c9fa69144d857ebf60e");
            return;
        }
        nativeInitialize(id);
    }

    public void setImage(BitmapDescriptor descriptor) {
        Object[] args = {descriptor};
        ChangeQuickRedirect changeQuickRedirect = ImageSource.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f3ed5f6e11991d4ed5f3b8d827e674db",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f3ed5f6e11991d4ed5f3b8d827e674db");
            return;
        }
        Bitmap bitmap = descriptor.getBitmap();
        // A density of 0 means the bitmap has none recorded, so it falls back to
        // DisplayMetrics.DENSITY_DEFAULT, which is 160.
        float density = ((float) bitmap.getDensity()) == 0.0f ? DisplayMetrics.DENSITY_DEFAULT : (float) bitmap.getDensity();
        // Ratio against the 160 dpi baseline: a 320 dpi bitmap gives 2.0, and the fallback above
        // gives 1.0.
        float scale = density / 160.0f;
        // Sized from rowBytes rather than width so any row padding fits; copyPixelsToBuffer throws
        // if the buffer is too small. A heap buffer is used so that array() can hand its backing
        // bytes to native code.
        ByteBuffer pixelData = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
        bitmap.copyPixelsToBuffer(pixelData);
        nativeSetImage(bitmap.getWidth(), bitmap.getHeight(), scale, pixelData.array());
    }

    /**
     * Only elements 0 to 3 are read, in the order left-top, right-top, right-bottom, left-bottom;
     * an array shorter than four throws ArrayIndexOutOfBoundsException, and extra elements are
     * ignored.
     */
    public void setCoord(LatLng coord[]){
        Object[] args = {coord};
        ChangeQuickRedirect changeQuickRedirect = ImageSource.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3ed986b991f21929c11fe7487d19abe7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3ed986b991f21929c11fe7487d19abe7");
            return;
        }
        setCoord(coord[0], coord[1], coord[2], coord[3]);
    }

    public void setCoord(LatLng leftTop, LatLng rightTop, LatLng rightBottom, LatLng leftBottom) {
        Object[] args = {leftTop, rightTop, rightBottom, leftBottom};
        ChangeQuickRedirect changeQuickRedirect = ImageSource.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1e947f989beb15cfbf760c2c6b65df3e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1e947f989beb15cfbf760c2c6b65df3e");
            return;
        }
        nativeSetCoordinates(leftTop, rightTop, rightBottom, leftBottom);
    }

    public native void nativeInitialize(String id);
    /**
     * finalize is overridden by a native method, so whatever happens when this object is collected
     * is done in native code.
     */
    @Override
    public native void finalize() throws Throwable;
    /**
     * pixelRatio receives the density scale that setImage computes.
     */
    public native void nativeSetImage(int width, int height, float pixelRatio, byte[] array);
    public native void nativeSetCoordinates(LatLng leftTop, LatLng rightTop, LatLng rightBottom, LatLng leftBottom);

}
