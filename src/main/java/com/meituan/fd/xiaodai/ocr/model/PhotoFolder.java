/*
 * Describes one folder of photos: its name, a count, a thumbnail path, a type number and a list of
 * photo paths. It implements Serializable, so an instance can be written out whole, for example as
 * an Intent extra. The photo list is reached only through getPhotoList.
 */
package com.meituan.fd.xiaodai.ocr.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

@Keep
public class PhotoFolder implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1;

    private String name;

    /**
     * Set by hand and not derived from photoList, so it can differ from getPhotoList().size().
     */
    private int count;

    private String thumbnail;

    private ArrayList<String> photoList;

    private int type;

    public PhotoFolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39c2dadc1b7da61ce396326cbf59076b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39c2dadc1b7da61ce396326cbf59076b", new Class[0], Void.TYPE);
            return;
        }
        // Without a patch redirect, the list starts empty rather than null.
        this.photoList = new ArrayList<>();
    }

    public String getName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getThumbnail() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Returns the live list, not a copy: adding to it changes this folder, and with no setter this
     * is the only way to change its contents.
     */
    public ArrayList<String> getPhotoList() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.photoList;
    }

    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
