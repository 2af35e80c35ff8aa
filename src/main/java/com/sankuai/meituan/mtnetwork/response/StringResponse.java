/*
 * Fixes BaseResponse's type parameter to String, adding nothing beyond the static
 * changeQuickRedirect field.
 */
package com.sankuai.meituan.mtnetwork.response;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import com.meituan.robust.ChangeQuickRedirect;

public class StringResponse extends BaseResponse<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
