/*
 * Completion presenter whose view code and product type depend only on the constructor's type: 7
 * gives 10 and 12, 8 gives 11 and 13, and any other value gives 7 and 8.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;

/**
 * 补全页presenter，按类型区分页面与商品类型
 */
public final class CompleteTypePresenter extends CompletePresenter {

    public final int type;

    static {
        Paladin.record(-7799872281535135211L);
    }

    public CompleteTypePresenter(int type) {
        this.type = type;
    }

    @Override
    public final int getView() {
        if (type == 7) {
            return 10;
        }
        if (type == 8) {
            return 11;
        }
        return 7;
    }

    @Override
    public final int getProductType(RetailCompleteProductValueData productValueData) {
        // The productValueData argument is ignored.
        if (type == 7) {
            return 12;
        }
        if (type == 8) {
            return 13;
        }
        return 8;
    }
}
