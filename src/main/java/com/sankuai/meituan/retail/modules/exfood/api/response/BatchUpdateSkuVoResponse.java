/*
 * Typed reply for BatchUpdateSkuVoService.batchUpdateSkuVo, binding the BaseResponse payload to a
 * plain String.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class BatchUpdateSkuVoResponse extends BaseResponse<String> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
