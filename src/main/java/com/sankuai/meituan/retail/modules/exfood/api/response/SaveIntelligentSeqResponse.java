/*
 * BaseResponse subtype fixing the payload type to String; it declares nothing else besides the
 * static hook field.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class SaveIntelligentSeqResponse extends BaseResponse<String> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
