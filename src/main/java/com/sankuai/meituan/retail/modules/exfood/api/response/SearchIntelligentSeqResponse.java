/*
 * BaseResponse subtype fixing the payload type to one IntelligentSeq object, so callers can read
 * it without casting.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.IntelligentSeq;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class SearchIntelligentSeqResponse extends BaseResponse<IntelligentSeq> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
