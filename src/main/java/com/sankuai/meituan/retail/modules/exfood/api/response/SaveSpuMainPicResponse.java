/*
 * BaseResponse subtype whose payload is a plain String, the same shape as BatchUpdateSkuVoResponse
 * and SaveIntelligentSeqResponse.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class SaveSpuMainPicResponse extends BaseResponse<String> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
