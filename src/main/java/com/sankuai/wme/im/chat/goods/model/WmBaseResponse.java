/*
 * Base class for this package's responses; it judges success only by the numeric code held in the
 * BaseResponse fields.
 */
package com.sankuai.wme.im.chat.goods.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class WmBaseResponse<T> extends BaseResponse<T> {
	public static final int SUCCESS = 0;
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(2201768815618449483L);
	}

	public boolean isSuccess() {
		// Any code other than 0 is a failure, whatever data holds.
		return code == SUCCESS;
	}
}
