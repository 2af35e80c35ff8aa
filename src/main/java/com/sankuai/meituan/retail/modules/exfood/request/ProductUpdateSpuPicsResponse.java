/*
 * Typed response for the SPU picture update call, whose payload is a plain String.
 */
package com.sankuai.meituan.retail.modules.exfood.request;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class ProductUpdateSpuPicsResponse extends BaseResponse<String>{
}
