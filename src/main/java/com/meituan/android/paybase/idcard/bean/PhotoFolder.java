/*
 * Serializable record for one folder: a name, a thumbnail string, an int type, a count and a list
 * of photo strings. The list is created empty in the constructor and has no setter, so callers
 * fill it through the reference that getPhotoList returns. count is set on its own and does not
 * follow changes to that list.
 */
package com.meituan.android.paybase.idcard.bean;

import com.meituan.android.paybase.utils.JsonBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

@JsonBean
public class PhotoFolder implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID of 1 keeps serialized instances readable across compatible class
     * changes.
     */
    private static final long serialVersionUID = 1;
    /**
     * Set separately from photoList; nothing here keeps the two equal.
     */
    private int count;
    /**
     * getPhotoList returns this same list object, so edits made through it change this record.
     */
    private ArrayList<String> photoList;
    private String thumbnail;
    /**
     * No values are defined here; it defaults to 0.
     */
    private int type;
    private String name;

    public PhotoFolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e1735dad29a993e0a63db8a6247f496", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e1735dad29a993e0a63db8a6247f496", new Class[0], Void.TYPE);
        } else {
            // This runs only on the normal path; when the call is dispatched instead, photoList
            // stays null.
            this.photoList = new ArrayList<>();
        }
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
