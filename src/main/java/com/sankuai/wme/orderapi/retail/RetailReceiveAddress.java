/*
 * Holds one return address record with an id, address text, contact name, phone, a type code and a
 * choose flag, kept Serializable so it can be passed whole as a Java serialized object. Most
 * accessors read or write their field directly. setAddressId and hasNoNameAndPhone first offer the
 * call to the patch redirect and run their own body only when PatchProxy.isSupport returns false.
 */
package com.sankuai.wme.orderapi.retail;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class RetailReceiveAddress implements Serializable {

    /**
     * Shared by every guarded method of this class; each passes it to PatchProxy.isSupport along
     * with its own arguments and a fixed key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 4515444825481205973L;

    static {
        com.meituan.android.paladin.Paladin.record(257418597003559970L);
    }

    public long addressId;
    public String returnAddress;
    public String returnName;
    public String returnPhone;
    public int addressType;
    public int choose;

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        // The long is boxed into an Object array because the dispatch takes its arguments that
        // way; on a dispatched call this method returns without writing the field.
        Object[] args = {new Long(addressId)};
        ChangeQuickRedirect redirect = RetailReceiveAddress.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f7176ab6351b6db0332eda2ef010dc93",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f7176ab6351b6db0332eda2ef010dc93");
            return;
        }
        this.addressId = addressId;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getReturnName() {
        return returnName;
    }

    public void setReturnName(String returnName) {
        this.returnName = returnName;
    }

    public String getReturnPhone() {
        return returnPhone;
    }

    public void setReturnPhone(String returnPhone) {
        this.returnPhone = returnPhone;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public boolean hasNoNameAndPhone() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = RetailReceiveAddress.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b75f32accea6415c348659f7ce52aa2a",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b75f32accea6415c348659f7ce52aa2a");
        }
        // True only when both contact fields are empty, where TextUtils.isEmpty treats null and ""
        // alike: name null with phone "" gives true, while name "A" with phone null gives false.
        // It reads through the getters rather than the fields directly.
        return TextUtils.isEmpty(getReturnName()) && TextUtils.isEmpty(getReturnPhone());
    }

    public void setCurrent(boolean current) {

    }

}
