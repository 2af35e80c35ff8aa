/*
 * BaseResponse subtype whose payload is one SpProductDetail, the element type
 * GetStandardProductByTagResponse carries in a list.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetSpuByUpcCodeResponse extends BaseResponse<SpProductDetail> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
