/*
 * Base for printer controllers that keeps the Android context and builds the description text from
 * the copy counts that subclasses supply.
 */
package com.sankuai.wme.printer.controller;

import android.content.Context;

public abstract class BasePrintController implements PrinterController {

    public Context context;

    protected BasePrintController(Context context) {
        this.context = context;
    }

    @Override
    final public String getDescription() {
        // Only counts above zero are listed, each followed by "、". Example: merchant 2 and
        // customer 1 give "打印内容：商家联x2、顾客联x1".
        StringBuilder builder = new StringBuilder("打印内容：");
        if (getMerchantCopyCount() > 0) {
            builder.append("商家联x");
            builder.append(getMerchantCopyCount());
            builder.append("、");
        }
        if (getKitchenCopyCount() > 0) {
            builder.append("后厨联x");
            builder.append(getKitchenCopyCount());
            builder.append("、");
        }
        if (getCustomerCopyCount() > 0) {
            builder.append("顾客联x");
            builder.append(getCustomerCopyCount());
            builder.append("、");
        }
        if (getDeliveryCopyCount() > 0) {
            builder.append("配送联x");
            builder.append(getDeliveryCopyCount());
            builder.append("、");
        }
        //需要删除最后一个的逗号
        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }
}
