/*
 * Response type for the stock update call, carrying a plain string as its data payload.
 */
package com.sankuai.wme.wmproduct.exfood.request;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class UpdateStockResponse extends BaseResponse<String> {
    static {
        Paladin.record(1701386327009119649L);
    }
}
