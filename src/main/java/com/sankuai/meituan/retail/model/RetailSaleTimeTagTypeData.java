/*
 * Serializable wrapper for one int, validTimeTagType; left unset it stays 0, which the field's
 * comment lists as no mark.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class RetailSaleTimeTagTypeData implements Serializable {
    //0-无标记, 1-明日标记, 2-后日标记
    public int validTimeTagType;

    static {
        Paladin.record(2310626028331547142L);
    }
}
