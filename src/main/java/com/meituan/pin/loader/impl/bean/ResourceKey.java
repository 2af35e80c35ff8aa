/*
 * Plain holder of a resource's identifying strings, five of which the constructor fills.
 */
package com.meituan.pin.loader.impl.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ResourceKey {
    static {
        Paladin.record(-1463866538057983786L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String version;
    public String ufid;
    public String textra;
    public String extraTag;
    public String foodGis;

    /**
     * Arguments arrive as name, textra, version, foodGis, ufid, an order unlike the field order,
     * and extraTag is never set here, so it stays null.
     */
    public ResourceKey(String name, String textra, String version, String foodGis, String ufid) {
        this.name = name;
        this.textra = textra;
        this.version = version;
        this.foodGis = foodGis;
        this.ufid = ufid;
    }
}
