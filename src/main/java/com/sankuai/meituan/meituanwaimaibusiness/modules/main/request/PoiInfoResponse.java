/*
 * Binds the generic response wrapper to PoiInfo so the payload is parsed as that type.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class PoiInfoResponse extends BaseResponse<PoiInfo> {
}
