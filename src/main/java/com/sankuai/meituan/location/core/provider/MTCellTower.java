/*
 * Holds one cell-tower observation whose values live in a native record: the constructor calls
 * nativeInitialize, and each public setter forwards its argument to a matching native setter. Only
 * mcc and mnc are also kept in Java fields, so they are the only values that can be read back from
 * this object in Java. Every setter except setTimestamp first asks PatchProxy whether a redirect
 * is registered for that method; if one is, accessDispatch handles the call and the native setter
 * is not reached. Callers pass the record on through getNativePtr, and finalize calls
 * nativeFinalize when the object is collected.
 */
package com.sankuai.meituan.location.core.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTCellTower {
    /**
     * Shared by all instances; each setter hands it to PatchProxy.isSupport together with its
     * boxed arguments and a per-method string to decide whether the call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Frees the native record; in this class only finalize calls it.
     */
    private native void nativeFinalize();

    /**
     * Creates the native record; in this class only the constructor calls it.
     */
    private native void nativeInitialize();

    public native void nativeSetBid(long bid);

    public native void nativeSetCgiage(int cgiage);

    public native void nativeSetCi(int ci);

    public native void nativeSetCid(long cid);

    public native void nativeSetCreateTimestamp(long createTimestamp);

    public native void nativeSetFirstAge(long firstAge);

    public native void nativeSetFirstTimestamp(long firstTimestamp);

    public native void nativeSetLac(long lac);

    public native void nativeSetLon(long lon);

    public native void nativeSetMcc(int mcc);

    public native void nativeSetMnc(int mnc);

    public native void nativeSetNci(long nci);

    public native void nativeSetNid(long nid);

    public native void nativeSetNrarfcn(int nrarfcn);

    public native void nativeSetPci(int pci);

    public native void nativeSetRadioType(String radioType);

    public native void nativeSetRegistered(boolean registered);

    public native void nativeSetRss(long rss);

    public native void nativeSetSid(long sid);

    public native void nativeSetTac(int tac);

    public native void nativeSetTimestamp(long timestamp);

    public native void nativeSetlat(long lat);

    /**
     * Radio-type labels defined by this class; setRadioType forwards whatever string it gets
     * without comparing it with these.
     */
    public static final String TYPE_5G_NR = "5G-NR";
    public static final String TYPE_CDMA = "CDMA";
    public static final String TYPE_GSM = "GSM";
    public static final String TYPE_LTE = "LTE";
    public static final String TYPE_TDSCDMA = "TD-SCDMA";
    public static final String TYPE_WCDMA = "WCDMA";
    /**
     * Handle to the native record. The Java code in this class only ever writes 0 here, in the
     * constructor, so any non-zero value is written from outside this class's Java code;
     * getNativePtr returns it unchanged.
     */
    public long nativePtr;
    /**
     * Java copies of the last values that setMcc and setMnc actually sent to native code; they
     * start at 0, and a redirected call leaves them unchanged.
     */
    public int mcc;

    public int mnc;

    static {
        // Runs once when the class is loaded, before any instance can exist.
        Paladin.record(9139168678543011706L);
    }

    /**
     * The fields are zeroed before nativeInitialize runs, so anything native code writes into them
     * during initialization is not overwritten by these assignments. Unlike MtGnnsStatus and
     * MtGnnsTower, there is no NativeChecker gate before native initialization.
     */
    public MTCellTower() {
        this.nativePtr = 0;
        this.mnc = 0;
        this.mcc = 0;
        nativeInitialize();
    }

    /**
     * Returns the raw handle without checking it; it stays 0 unless something outside this class's
     * Java code sets the field.
     */
    public long getNativePtr() {
        return this.nativePtr;
    }

    /**
     * When a redirect handles the call, the method returns before both the field write and
     * nativeSetMnc, so the Java copy and the native value move together. Otherwise the field is
     * written first, then the native side; for example setMnc(1) leaves mnc == 1 and sends 1 to
     * nativeSetMnc.
     */
    public void setMnc(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97ca6d1abe7e8af1c5c465f418b1e122", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97ca6d1abe7e8af1c5c465f418b1e122");
            return;
        }
        this.mnc = i;
        nativeSetMnc(i);
    }

    /**
     * Same order as setMnc: a redirected call returns early; otherwise mcc is cached before
     * nativeSetMcc runs, so the public field matches the last value this method sent to native
     * code.
     */
    public void setMcc(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c4ad580774692f0096eaa98188f424b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c4ad580774692f0096eaa98188f424b");
            return;
        }
        this.mcc = i;
        nativeSetMcc(i);
    }

    /**
     * The boolean is boxed as a Byte for the patch check, 1 for true and 0 for false, so
     * setRegistered(true) passes {(byte) 1}. Nothing is cached in Java, so the value cannot be
     * read back from this object.
     */
    public void setRegistered(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4567f4d55471c2de4ed01b3be93de59e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4567f4d55471c2de4ed01b3be93de59e");
        } else {
            nativeSetRegistered(z);
        }
    }

    /**
     * The string goes to nativeSetRadioType as is, null included, with no check against the TYPE_*
     * labels.
     */
    public void setRadioType(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba364e1fe3f9240c287a07b87b1efc98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba364e1fe3f9240c287a07b87b1efc98");
        } else {
            nativeSetRadioType(str);
        }
    }

    /**
     * This and the setters below it are plain pass-throughs: patch check, then the native setter,
     * with no Java copy and no range check.
     */
    public void setCgiage(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa9e91f9cfcc6fcb23ca9873e2102bea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa9e91f9cfcc6fcb23ca9873e2102bea");
        } else {
            nativeSetCgiage(i);
        }
    }

    /**
     * The long is boxed with new Long only for the patch arguments; nativeSetRss receives the
     * original primitive value.
     */
    public void setRss(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84b35109244dfbd061b9f8af43ea1718", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84b35109244dfbd061b9f8af43ea1718");
        } else {
            nativeSetRss(j);
        }
    }

    public void setLac(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "224b12de436cafe8f8cdb1605797e511", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "224b12de436cafe8f8cdb1605797e511");
        } else {
            nativeSetLac(j);
        }
    }

    public void setCid(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9682ca9b0088352cb5a3cb72b0ccc22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9682ca9b0088352cb5a3cb72b0ccc22");
        } else {
            nativeSetCid(j);
        }
    }

    public void setSid(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5b835bd40fa6a25e24d1ee5c61538c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5b835bd40fa6a25e24d1ee5c61538c7");
        } else {
            nativeSetSid(j);
        }
    }

    public void setNid(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0711ef8bc462ee1050f93ed2fc67857f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0711ef8bc462ee1050f93ed2fc67857f");
        } else {
            nativeSetNid(j);
        }
    }

    public void setBid(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f0831792ca2d8bdbf594825305da62d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f0831792ca2d8bdbf594825305da62d");
        } else {
            nativeSetBid(j);
        }
    }

    /**
     * The public name differs from the native one: the value goes to nativeSetLon.
     */
    public void setCdmalon(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff27775eabd674958349b42e5b975f8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff27775eabd674958349b42e5b975f8b");
        } else {
            nativeSetLon(j);
        }
    }

    /**
     * Latitude partner of setCdmalon; the value goes to nativeSetlat.
     */
    public void setCdmalat(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "734b6312c7fcaa887036420bfcfe7d4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "734b6312c7fcaa887036420bfcfe7d4b");
        } else {
            nativeSetlat(j);
        }
    }

    /**
     * Takes an int, while setCid and setNci take longs; each writes its own native value, so
     * callers must use the setter that matches the field they hold.
     */
    public void setCi(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0eba215f3c2fe4cab3a8771723cca118", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0eba215f3c2fe4cab3a8771723cca118");
        } else {
            nativeSetCi(i);
        }
    }

    public void setNci(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b14d37d980f2bdf26d0567ea23688950", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b14d37d980f2bdf26d0567ea23688950");
        } else {
            nativeSetNci(j);
        }
    }

    public void setPci(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41003e616a0daffc620a118e183701d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41003e616a0daffc620a118e183701d4");
        } else {
            nativeSetPci(i);
        }
    }

    public void setTac(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0acf0921a8b8ec96ee0a9c7c3f3fded3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0acf0921a8b8ec96ee0a9c7c3f3fded3");
        } else {
            nativeSetTac(i);
        }
    }

    public void setNrarfcn(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e991c95848f44c9daee2d3214609f2ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e991c95848f44c9daee2d3214609f2ef");
        } else {
            nativeSetNrarfcn(i);
        }
    }

    /**
     * The only setter with no patch check: it always calls nativeSetTimestamp directly, so a
     * registered redirect cannot replace it.
     */
    public void setTimestamp(long j) {
        nativeSetTimestamp(j);
    }

    /**
     * Writes a native value separate from setTimestamp and setCreateTimestamp; none of the three
     * is derived from another in this class.
     */
    public void setFirstTimestamp(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3845d3af291312b3e249ed5e88f7be01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3845d3af291312b3e249ed5e88f7be01");
        } else {
            nativeSetFirstTimestamp(j);
        }
    }

    public void setFirstAge(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ccf3146102e92295e42362730c1e4050", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ccf3146102e92295e42362730c1e4050");
        } else {
            nativeSetFirstAge(j);
        }
    }

    public void setCreateTimestamp(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1405ddd8a736eeddddd70a953ad3f8eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1405ddd8a736eeddddd70a953ad3f8eb");
        } else {
            nativeSetCreateTimestamp(j);
        }
    }

    /**
     * Called by the garbage collector at an unspecified time; nativeFinalize runs whatever the
     * value of nativePtr, and Object's finalize runs after it.
     */
    @Override
    public void finalize() throws Throwable {
        nativeFinalize();
        super.finalize();
    }
}
