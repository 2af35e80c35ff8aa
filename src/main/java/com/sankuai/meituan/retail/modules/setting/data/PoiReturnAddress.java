/*
 * Serializable model of one store return address, as returned by the return-address services. It
 * pairs two type constants with isPoi and isWareHouse, and pairs selection-state constants with
 * isCurrentSelcted and isLastSelected. equals and hashCode use the same six fields, so instances
 * can be compared and hashed by content.
 */
package com.sankuai.meituan.retail.modules.setting.data;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class PoiReturnAddress implements Serializable {

    /**
     * Hotfix变量，用于方法修复
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8796052064197163043L);
    }

    public static final int POI_ADDRESS = 1;//POI地址
    public static final int WAREHOUSE_ADDRESS = 2;//配送仓库地址
    public static final int CURRENT_SLECTED = 1;//选中
    /**
     * These two are instance fields, unlike the static constants above, so they are read through
     * an object; isLastSelected compares choosen against LAST_TIME_SELECTED.
     */
    public final int LAST_TIME_SELECTED = 2;//上次选中
    public final int OTHER_SELECTED = 0;//未选中的地址

    public int choosen;//地址选中状态（0：未选中，1：当前选中，2：上次选中）
    public String returnAddress;//地址
    public String returnName;//门店名称
    public String returnPhone;//门店手机号
    public int addressType;//地址类型（1：POI地址；2：配送仓库地址；）
    public int addressId;//地址id

    public boolean isPoi() {
        return addressType == POI_ADDRESS;
    }

    public boolean isWareHouse() {
        return addressType == WAREHOUSE_ADDRESS;
    }

    public boolean isCurrentSelcted() {
        return choosen == CURRENT_SLECTED;
    }

    public boolean isLastSelected() {
        return choosen == LAST_TIME_SELECTED;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PoiReturnAddress that = (PoiReturnAddress) obj;
        // TextUtils.equals treats two null strings as equal, which matches hashCode mapping a null
        // string to 0.
        return choosen == that.choosen
                && addressType == that.addressType
                && addressId == that.addressId
                && TextUtils.equals(returnName, that.returnName)
                && TextUtils.equals(returnPhone, that.returnPhone)
                && TextUtils.equals(returnAddress, that.returnAddress);

    }

    @Override
    public int hashCode() {
        // Worked example: choosen 1, all three strings null, addressType 2, addressId 5 gives 1,
        // 31, 961, 29791, 923523, then 28629218.
        int result = choosen;
        result = 31 * result + (returnName != null ? returnName.hashCode() : 0);
        result = 31 * result + (returnPhone != null ? returnPhone.hashCode() : 0);
        result = 31 * result + (returnAddress != null ? returnAddress.hashCode() : 0);
        result = 31 * result + addressType;
        result = 31 * result + addressId;
        return result;
    }
}
