/*
 * Writes EXIF attributes into a destination image. save opens the destination, copies every
 * non-empty TAG_ attribute from one optional source, then applies the explicit values stored by
 * the setters and writes the file. Because the explicit values are applied after the copy, they
 * override copied ones. All I/O happens in save, and its failures are printed rather than thrown.
 */
package com.dianping.imagemanager.utils;

import android.media.ExifInterface;
import android.os.Build;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成图片的同时，拷贝并修改图片的Exif信息。
 *   ExifModifier exifModifier = new ExifModifier(dstPath)
 *       .copyFrom(srcFD)
 *       .setWidth(300)
 *       .setLength(200);
 *      exifModifier.save();
 */
public class ExifModifier {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String srcPath;
    private String dstPath;
    private FileDescriptor srcFD;
    private FileDescriptor dstFD;
    private ExifInterface srcExif;
    
    /**
     * Explicit attribute values keyed by EXIF tag name; setting the same key twice keeps the last
     * value.
     */
    private HashMap<String, String> keyMap;

    static {
        b.a("b25d2876ed01b2da5411384d48e4322f");
    }
    
    public ExifModifier(String dstPath) {
        Object[] args = {dstPath};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0f229cdbb06f22ca5954cbe4bac41737", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0f229cdbb06f22ca5954cbe4bac41737");
            return;
        }
        keyMap = new HashMap<String, String>();
        this.dstPath = dstPath;
    }
    
    /**
     * The descriptor is used only on API N and above; on older devices save opens dstPath instead.
     */
    public ExifModifier(FileDescriptor dstFD) {
        Object[] args = {dstFD};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c92b42126e2a8a9d41441ac14fff81db", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c92b42126e2a8a9d41441ac14fff81db");
            return;
        }
        keyMap = new HashMap<String, String>();
        this.dstFD = dstFD;
    }
    
    /**
     * Each copyFrom clears the other two sources, so only the last call's source is used.
     */
    public ExifModifier copyFrom(String srcPath) {
        this.srcPath = srcPath;
        this.srcFD = null;
        this.srcExif = null;
        return this;
    }
    
    public ExifModifier copyFrom(FileDescriptor fd) {
        this.srcPath = null;
        this.srcFD = fd;
        this.srcExif = null;
        return this;
    }
    
    public ExifModifier copyFrom(ExifInterface exif) {
        this.srcPath = null;
        this.srcFD = null;
        this.srcExif = exif;
        return this;
    }
    
    public ExifModifier setWidth(int w) {
        Object[] args = {w};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a6f13c398bd71aa304fd6ba687829397", 4611686018427387904L)) {
            return (ExifModifier) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a6f13c398bd71aa304fd6ba687829397");
        }
        this.keyMap.put(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(w));
        return this;
    }
    
    /**
     * TAG_IMAGE_LENGTH is the EXIF tag that holds the image height.
     */
    public ExifModifier setLength(int height) {
        Object[] args = {height};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8147ea499d0c345eaa88e862ff91f301", 4611686018427387904L)) {
            return (ExifModifier) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8147ea499d0c345eaa88e862ff91f301");
        }
        this.keyMap.put(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(height));
        return this;
    }
    
    public ExifModifier setOrientation(int orientation) {
        Object[] args = {orientation};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "713f45a208b9ee5e99e50a25792b4a1c", 4611686018427387904L)) {
            return (ExifModifier) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "713f45a208b9ee5e99e50a25792b4a1c");
        }
        this.keyMap.put(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        return this;
    }

    /**
     * 修改某个Exif信息
     * @param key 见ExifInterface类的常量，如ExifInterface.TAG_DATETIME
     * @param value 值。使用String.valueOf()来将int等转换成String。
     */
    public ExifModifier setExifAttribute(String key, String value) {
        Object[] args = {key, value};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0d29621dc430b8c2bd0bb194493eadcf", 4611686018427387904L)) {
            return (ExifModifier) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0d29621dc430b8c2bd0bb194493eadcf");
        }
        // A null value is ignored, so any earlier value for the key stays; an empty string is
        // still stored.
        if (value != null) {
            this.keyMap.put(key, value);
        }
        return this;
    }
    
    public void save() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "541614f13aadbba78c28948ffedc1a04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "541614f13aadbba78c28948ffedc1a04");
            return;
        }
        ExifInterface dstExif = null;
        try {
            // The ExifInterface(FileDescriptor) constructor exists only from API N, hence the
            // version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.dstFD != null){
                dstExif = new ExifInterface(this.dstFD);
            } else {
                dstExif = new ExifInterface(this.dstPath);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        ExifInterface srcExif = null;
        try {
            // Source priority is an existing ExifInterface, then a descriptor (API N and above
            // only), then a path; with none, the copy step is skipped.
            if (this.srcExif != null) {
                srcExif = this.srcExif;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.srcFD != null){
                srcExif = new ExifInterface(this.srcFD);
            } else if (this.srcPath != null) {
                srcExif = new ExifInterface(this.srcPath);
            }
            if (srcExif != null) {
                // copy every TAG_* attribute of the source, except XMP
                Field[] fields = srcExif.getClass().getFields();
                for (Field field : fields) {
                    if (field.getName().startsWith("TAG_") && !"TAG_XMP".equals(field.getName())) {
                        // Each TAG_ field is a static String constant, so reading it yields the
                        // tag name, for example "Orientation" for TAG_ORIENTATION.
                        String fieldName = field.get(srcExif).toString();
                        String value = srcExif.getAttribute(fieldName);
                        // Missing or empty source values are skipped, leaving whatever the
                        // destination already holds for that tag.
                        if (value != null && value.length() > 0) {
                            dstExif.setAttribute(fieldName, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure partway leaves the tags copied so far, and the explicit values and save
            // below still run.
            e.printStackTrace();
        }
        
        // Applied after the copy so these values win over copied ones.
        for (Map.Entry<String, String> entry : this.keyMap.entrySet()){
            dstExif.setAttribute(entry.getKey(), entry.getValue());
        }
        try {
            dstExif.saveAttributes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
