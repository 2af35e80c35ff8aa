/*
 * Extends the raw BaseResponse, so no payload type is fixed and any generic accessors yield the
 * erased type.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class SavePackageBagResponse extends BaseResponse {

    public static ChangeQuickRedirect changeQuickRedirect;
}
