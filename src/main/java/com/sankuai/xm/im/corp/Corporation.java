/*
 * Holds a corporation's numeric id and name as a mutable value object whose identity is the id
 * alone. Instances come from one of the two obtain factories or from the constructor, and the
 * setters can change both fields afterwards. Equality and hashing both read only mCorpId, so two
 * objects with the same id but different names are equal and hash alike.
 */
package com.sankuai.xm.im.corp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class Corporation {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int mCorpId;
    private String mCorpName;

    public Corporation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c142dde6e2348d5ec0b68a024097407a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c142dde6e2348d5ec0b68a024097407a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns a fresh instance with the int default id 0 and a null name. If PatchProxy.isSupport
     * reports a replacement, the object returned by accessDispatch is used instead and the local
     * body is skipped.
     */
    public static Corporation obtain() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ea25fd53fe5bce08ee55920a9472d400", 6917529027641081856L, new Class[0], Corporation.class)) {
            return (Corporation) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ea25fd53fe5bce08ee55920a9472d400", new Class[0], Corporation.class);
        }
        return new Corporation();
    }

    /**
     * Fills both fields directly on a new instance; no check is made on the id, or on a null or
     * empty name.
     */
    public static Corporation obtain(int corpId, String corpName) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(corpId), corpName}, null, changeQuickRedirect, true, "1c0a02412ea4edc5985e1d0824fb8761", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Corporation.class)) {
            return (Corporation) PatchProxy.accessDispatch(new Object[]{new Integer(corpId), corpName}, null, changeQuickRedirect, true, "1c0a02412ea4edc5985e1d0824fb8761", new Class[]{Integer.TYPE, String.class}, Corporation.class);
        }
        Corporation corporation = new Corporation();
        corporation.mCorpId = corpId;
        corporation.mCorpName = corpName;
        return corporation;
    }

    public int getCorpId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mCorpId;
    }

    public void setCorpId(int corpId) {
        this.mCorpId = corpId;
    }

    public String getCorpName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mCorpName;
    }

    public void setCorpName(String corpName) {
        this.mCorpName = corpName;
    }

    /**
     * Compares only mCorpId and ignores the name. Because of the getClass test, an instance of a
     * subclass is not equal to a plain Corporation under this method, even when the ids match.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "54517a8e442595f3b1d88f0a594d8747", 6917529027641081856L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "54517a8e442595f3b1d88f0a594d8747", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (obj != null && getClass() == obj.getClass()) {
                return this.mCorpId == ((Corporation) obj).mCorpId;
            }
            return false;
        }
    }

    /**
     * Returns the id itself, which keeps it consistent with equals: objects that are equal by id
     * get the same hash, so id 42 hashes to 42.
     */
    @Override // java.lang.Object
    public int hashCode() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mCorpId;
    }
}
