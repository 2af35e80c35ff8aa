/*
 * Response type for the spu picture update call, whose data payload is a plain string.
 */
package com.sankuai.wme.wmproduct.exfood.request;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class ProductUpdateSpuPicsResponse extends BaseResponse<String> {
    static {
        Paladin.record(7550459065429096796L);
    }
}
