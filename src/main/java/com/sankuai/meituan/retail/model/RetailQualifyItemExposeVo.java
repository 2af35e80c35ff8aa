/*
 * Serializable record of an item's spu id, product index, layout position, item percent, tab id
 * and opRes, plus a hasExpose flag that starts false.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class RetailQualifyItemExposeVo implements Serializable {
    public long spuId;
    public int productIndex;
    public int layoutPosition;
    public float itemPercent;
    public int tabId;
    public int opRes;
    public boolean hasExpose = false;

    static {
        Paladin.record(5287338337707395487L);
    }
}
