package com.sankuai.meituan.retail.modules.exfood.correct.data;

import java.io.Serializable;

/**
 * One changed field of a stock item as the change-info response returns it: the field code, the
 * current and the old value, the correction status and the field's limit text.
 */
public class StockItemData implements Serializable {
    public String field;
    public String currValue;
    public String oldValue;
    public int status;
    public String limit;

    public String getField() {
        return field;
    }

    public String getCurrValue() {
        return currValue;
    }

    public String getOldValue() {
        return oldValue;
    }

    public int getStatus() {
        return status;
    }

    public String getLimit() {
        return limit;
    }
}
