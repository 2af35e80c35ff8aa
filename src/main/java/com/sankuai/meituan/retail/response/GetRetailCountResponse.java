/*
 * Fixes BaseResponse to carry a RetailCount, giving a non-generic class that a service can declare
 * as its reply type.
 */
package com.sankuai.meituan.retail.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.model.RetailCount;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetRetailCountResponse extends BaseResponse<RetailCount> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
