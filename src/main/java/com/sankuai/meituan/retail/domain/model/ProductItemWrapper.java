/*
 * Pairs a product item bean with a boolean flag and a message string. The constructor stores all
 * three unless a patch redirect takes over. The getters are private, so code outside the class
 * reads the public fields directly.
 */
package com.sankuai.meituan.retail.domain.model;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;

public final class ProductItemWrapper {

    public ProductItemBean productItem;
    public boolean flag;
    public String message;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6003188320500867163L);
    }

    public ProductItemWrapper(@NonNull ProductItemBean productItemBean, boolean flag, @NonNull String message) {
        // The flag is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
        // handed to PatchProxy.
        Object[] args = {productItemBean, new Byte(flag ? (byte) 1 : (byte) 0), message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the constructor is redirected, the fields keep their defaults: null, false and null.
        if (!PatchProxy.isSupport(args, this, redirect, false, "9d7b300898981db470cf075a6bf26cf0", 6917529027641081856L)) {
            this.productItem = productItemBean;
            this.flag = flag;
            this.message = message;
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "9d7b300898981db470cf075a6bf26cf0");
    }

    /**
     * The getter is marked NonNull, but the field is public and non-final, so callers can still
     * replace it with null.
     */
    @NonNull
    private ProductItemBean getProductItem() {
        return productItem;
    }

    private boolean getFlag() {
        return flag;
    }

    private String getMessage() {
        return message;
    }
}
