/*
 * Typed reply for GetPackageBagService.getPackageBag, fixing the BaseResponse payload type to a
 * single PackageBag.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.PackageBag;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetPackageBagResponse extends BaseResponse<PackageBag>{

    public static ChangeQuickRedirect changeQuickRedirect;
}
