/*
 * Holds a shop's id, name and address in public fields, filled either by assignment after the
 * no-argument constructor or all at once by the three-argument one. toString renders them for
 * logging.
 */
package com.meituan.peisong.paotui.capture.bean;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String shopName;
    public String address;

    static {
        b.a("26dfcb7266fa138f02cb9dc2a3ce7b9d");
    }

    /**
     * Leaves id, shopName and address null.
     */
    public ShopBean(){

    }

    /**
     * Each argument is stored exactly as given, null included.
     */
    public ShopBean(String id, String shopName, String address) {
        Object[] args = {id, shopName, address};
        ChangeQuickRedirect changeQuickRedirect = ShopBean.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f01bbcb662a88a70c428fb59eb911edf",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f01bbcb662a88a70c428fb59eb911edf");
            return;
        }
        this.id = id;
        this.shopName = shopName;
        this.address = address;
    }

    /**
     * id is printed without quotes, while shopName and address are wrapped in single quotes.
     */
    @Override
    public String toString() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ShopBean.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bc0707c920c80f14d9e55a3446e4dcbf",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "bc0707c920c80f14d9e55a3446e4dcbf");
        }
        return "ShopBean{" +
                "id=" + id +
                ", shopName='" + shopName + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
