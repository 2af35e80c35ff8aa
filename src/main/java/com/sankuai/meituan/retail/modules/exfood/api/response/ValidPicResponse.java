/*
 * BaseResponse subtype whose payload is typed as one ValidPic object, sparing callers a cast on
 * the reply data.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.ValidPic;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class ValidPicResponse extends BaseResponse<ValidPic>{

    public static ChangeQuickRedirect changeQuickRedirect;
}
