/*
 * Serializable request that names a product by its selected ID, UPC code and spu ID, plus the new
 * ID created by the user's upload and a type code. The type is set from a page value: setType
 * converts it to the request codes 0 and 1. The other accessors only read and write the public
 * fields.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 获取用户提交的商品信息
 */
public class GetChangeInfoByIdReqData implements Serializable {
    /**
     * These request codes are not the StockDataPageEnum values (1 and 2), so callers set type
     * through setType rather than passing a page value straight in.
     */
    public static final int CORRECT = 0; //纠错数据
    public static final int INFO_UPDATE = 1; //信息更新数据
    public String currentSpId; // 选中的拳头/普通商品ID
    public String currentUpcCode; // 选中商品的UPC码
    public String currentSpuId; // 选中的拳头商品spuID
    public int type;   // 0：纠错、1：信息更新
    public String newSpId; //用户上传后的新SpId
    static {
        Paladin.record(5466440781140431683L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getCurrentSpId() {
        return currentSpId;
    }

    public void setCurrentSpId(String currentSpId) {
        this.currentSpId = currentSpId;
    }

    public int getType() {
        return type;
    }


    public String getCurrentUpcCode() {
        return currentUpcCode;
    }

    public void setCurrentUpcCode(String currentUpcCode) {
        this.currentUpcCode = currentUpcCode;
    }

    public String getCurrentSpuId() {
        return currentSpuId;
    }

    public void setCurrentSpuId(String currentSpuId) {
        this.currentSpuId = currentSpuId;
    }

    public String getNewSpId() {
        return newSpId;
    }

    public void setNewSpId(String newSpId) {
        this.newSpId = newSpId;
    }

    /**
     * Maps page values to request codes: StockDataPageEnum.INFO_UPDATE (2) sets type to 1 and
     * StockDataPageEnum.CORRECT (1) sets it to 0. Any other value leaves type as it was, which is
     * 0 on a new object.
     */
    public void setType(@StockDataPageEnum int pageType) {
        if (StockDataPageEnum.CORRECT == pageType) {
            this.type = CORRECT;
        } else if (StockDataPageEnum.INFO_UPDATE == pageType) {
            this.type = INFO_UPDATE;
        }
    }
}
