/*
 * Holds a store's first and second category ids and an account's type, subtype and name; @Keep
 * keeps this class and its fields through code shrinking.
 */
package com.sankuai.meituan.retail.common.poi;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

/**
 * 用于埋点的药品类型
 */
@Keep
public class MedicineDataBury {

    static {
        Paladin.record(731272291760267867L);
    }

    public long poiFirstCategoryId;

    public int poiSecondCategoryId;

    public int accountType;

    public int accountSecondType;

    public String acctName;

}
