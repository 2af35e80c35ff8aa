/*
 * BaseResponse subtype whose payload is typed as CorrectData; it adds no behaviour beyond fixing
 * that type argument.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetRetailSpuResponse extends BaseResponse<CorrectData> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
