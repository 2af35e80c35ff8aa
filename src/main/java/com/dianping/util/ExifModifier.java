/*
 * Writes EXIF metadata into the image file at the destination path. It can first copy attributes
 * from a second image and then apply explicit values. The chained setters only queue tag/value
 * pairs in a map. save() opens the destination, copies the source's non-empty attributes found
 * through ExifInterface's public TAG_ constants, applies the queued values on top and rewrites the
 * file. Every failure is printed and swallowed, so callers get no signal that saving failed.
 */
package com.dianping.util;

import android.media.ExifInterface;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ExifModifier {
    /**
     * Static hook checked at the start of most methods; when it claims a call, the dispatched
     * result is returned and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means save() copies nothing and writes only the queued values.
     */
    private String srcPath;
    private String dstPath;
    /**
     * Queued tag-to-value overrides; setting the same tag twice keeps only the last value.
     */
    private HashMap<String, String> keyMap;

    static {
        b.a("635bfe217c5b3a2b0ba5b370fb8851c5");
    }

    public ExifModifier(String dstPath) {
        Object[] objArr = {dstPath};
        ChangeQuickRedirect changeQuickRedirect = ExifModifier.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "14df512f25de3af7b75808e5ebd060ab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "14df512f25de3af7b75808e5ebd060ab");
            return;
        }
        // The map must exist before any setter runs, since every setter writes into it.
        this.keyMap = new HashMap<>();
        this.dstPath = dstPath;
    }

    /**
     * Only records the path; the source file is not opened until save(). Unlike the other methods,
     * this one has no hook check.
     */
    public ExifModifier copyFrom(String srcPath) {
        this.srcPath = srcPath;
        return this;
    }

    public ExifModifier setWidth(int width) {
        Object[] objArr = {Integer.valueOf(width)};
        ChangeQuickRedirect changeQuickRedirect = ExifModifier.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "39516aa759f0512722b3988c72d168fa", 4611686018427387904L)) {
            return (ExifModifier) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "39516aa759f0512722b3988c72d168fa");
        }
        // Stored as a decimal string, e.g. 1080 becomes "1080", because ExifInterface attributes
        // are set as strings.
        this.keyMap.put(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(width));
        return this;
    }

    public ExifModifier setLength(int length) {
        Object[] objArr = {Integer.valueOf(length)};
        ChangeQuickRedirect changeQuickRedirect = ExifModifier.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0902e41ad45f2c435b87cf7069856a1a", 4611686018427387904L)) {
            return (ExifModifier) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0902e41ad45f2c435b87cf7069856a1a");
        }
        this.keyMap.put(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(length));
        return this;
    }

    public ExifModifier setOrientation(int orientation) {
        Object[] objArr = {Integer.valueOf(orientation)};
        ChangeQuickRedirect changeQuickRedirect = ExifModifier.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a19adb139b34a01509fccd7b31411019", 4611686018427387904L)) {
            return (ExifModifier) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a19adb139b34a01509fccd7b31411019");
        }
        // The value is stored as given, with no range check.
        this.keyMap.put(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        return this;
    }

    public ExifModifier setExifAttribute(String key, String val) {
        Object[] objArr = {key, val};
        ChangeQuickRedirect changeQuickRedirect = ExifModifier.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "91e3fae0c5af2ff28e1ba375f34d86c1", 4611686018427387904L)) {
            return (ExifModifier) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "91e3fae0c5af2ff28e1ba375f34d86c1");
        }
        // A null value is ignored, so it cannot clear a tag or an earlier queued value.
        if (val != null) {
            this.keyMap.put(key, val);
        }
        return this;
    }

    public void save() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExifModifier.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f2ca40f3990e32ff398645db9965c119", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f2ca40f3990e32ff398645db9965c119");
            return;
        }
        try {
            // If opening the destination throws IOException, the outer catch handles it and
            // nothing is copied or saved.
            ExifInterface dstExif = new ExifInterface(this.dstPath);
            try {
                if (this.srcPath != null) {
                    ExifInterface srcExif = new ExifInterface(this.srcPath);
                    // Copy every non-empty attribute named by a public TAG_ constant from the source image
                    Field[] fields = srcExif.getClass().getFields();
                    int length = fields.length;
                    for (int i = 0; i < length; i++) {
                        Field ff = fields[i];
                        if (ff.getName().startsWith("TAG_")) {
                            // Reads each static TAG_ constant through reflection to get a tag
                            // name. Any exception here stops the copy loop, but tags already
                            // copied stay and the queued values are still applied.
                            String tag = ff.get(srcExif).toString();
                            String val = srcExif.getAttribute(tag);
                            // Skips missing or empty source values so they do not overwrite the
                            // destination.
                            if (val != null && val.length() > 0) {
                                dstExif.setAttribute(tag, val);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the copy so queued values win, e.g. source orientation 6 with
            // setOrientation(1) saves 1.
            for (Map.Entry<String, String> entry : this.keyMap.entrySet()) {
                dstExif.setAttribute(entry.getKey(), entry.getValue());
            }
            try {
                // Writes the attributes back into the destination file; a failure here is only
                // printed.
                dstExif.saveAttributes();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (IOException e3) {
            e3.printStackTrace();
        }
    }
}
