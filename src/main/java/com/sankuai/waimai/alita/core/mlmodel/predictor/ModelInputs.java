/*
 * Static checks on whether a list of InputItem entries can be used as model input. Both methods
 * return false when CollectionUtils2.a reports true for the list. They also return false for any
 * null entry or any entry whose info is null. hasRequiredData also requires the data field that
 * matches the entry's dataType.
 */
package com.sankuai.waimai.alita.core.mlmodel.predictor;

import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.DataType;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.InputItem;

import java.util.List;

public final class ModelInputs {

    // Every item must be present, have its info set and carry data matching its declared type.
    public static boolean hasRequiredData(List<InputItem> inputs) {

        if (CollectionUtils2.a(inputs)) {
            return false;
        }
        for (InputItem item : inputs) {
            if (item == null || item.info == null) {
                return false;
            }
            DataType type = item.dataType;
            // Only INT32 with int32Data set and FLOAT32 with float32Data set pass, and every other
            // type fails. A null dataType throws NullPointerException here instead of returning
            // false.
            switch (type) {
                case INT32:
                    if (item.int32Data == null) {
                        return false;
                    }
                    break;
                case FLOAT32:
                    if (item.float32Data == null) {
                        return false;
                    }
                    break;
                default:
                    return false;
            }
        }

        return true;
    }

    /**
     * Looser variant that checks only that entries and their info are present, so an INT32 item
     * with null int32Data still passes.
     */
    public static boolean hasNonNullItems(List<InputItem> inputs) {

        if (CollectionUtils2.a(inputs)) {
            return false;
        }
        for (InputItem item : inputs) {
            if (item == null || item.info == null) {
                return false;
            }
        }
        return true;
    }
}
