/*
 * Save result for an SPU, adding audit tips, a comparison code and message, the saved product id
 * and its SKU ids to the inherited business info.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class SaveSpuResultVo extends SaveProductChangeVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String auditTips;
    public int compareResultCode;
    public String compareResultMsg;
    public long productId;
    public List<Long> skuIds;

    public SaveSpuResultVo() {
        // An instance that is never filled holds code -1, product id 0 and a non-null message.
        this.compareResultCode = -1;
        this.productId = 0L;
        this.compareResultMsg = "";
    }

    static {
        Paladin.record(-6999715499006823776L);
    }
}
