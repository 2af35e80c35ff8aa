/*
 * Describes one remotely configured value: the key it is registered under, an optional JSON field
 * path, the class to parse into, and the latest parsed result. HornManager fills value from cached
 * and pushed JSON. Subclasses supply resolve() as the result to use when value is null.
 */
package com.meituan.android.elsa.clipper.horn;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class HornEntry<RESULT> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String key;
    public String path;
    /**
     * Stays null until a parse succeeds, and goes back to null when a later parse fails.
     */
    public RESULT value;
    public Class<RESULT> type;

    public HornEntry(String key, String path, Class<RESULT> type) {
        Object[] objArr = {key, path, type};
        ChangeQuickRedirect changeQuickRedirect = HornEntry.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9b8aaad69bbace34a60e9d6dc75fe802", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9b8aaad69bbace34a60e9d6dc75fe802");
            return;
        }
        this.key = key;
        this.path = path;
        this.type = type;
    }

    public abstract RESULT resolve();

    private String getKey() {
        return key;
    }

    private String getPath() {
        return path;
    }

    private Class<RESULT> getType() {
        return type;
    }


    private void setValue(RESULT result) {
        value = result;
    }

    private RESULT getValue() {
        return value;
    }
}
