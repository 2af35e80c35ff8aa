/*
 * Data holder for a shop's id, name and address, filled from JSON keys of the same names through
 * Gson's SerializedName. Its constructor and toString first ask PatchProxy whether a replacement
 * is registered and, if so, route the call there.
 */
package com.meituan.peisong.paotui.thirdparty.e.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class Shop {
    /**
     * Passed to every PatchProxy check in this class as the hook that may supply replacement
     * bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Shop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0039c955b1453862e66592ed83c4effc",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0039c955b1453862e66592ed83c4effc", new Class[0], void.class);
        }
    }

    /**
     * When a key is absent from the JSON, Gson leaves the field at its default of 0 or null.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b274f0dd59fa15cbd665665b90e1ff4",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9b274f0dd59fa15cbd665665b90e1ff4", new Class[0], String.class);
        }
        // A null name or address prints as the text null between the quotes, e.g. Shop{id=3,
        // name='null', address='x'}.
        return "Shop{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
