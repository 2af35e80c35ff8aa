/*
 * Binds BaseResponse to HelperModel in a concrete class, which HelpRequestService uses as the FAQ
 * list response.
 */
package com.sankuai.meituan.retail.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.HelperModel;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class HelpResponse extends BaseResponse<HelperModel> {

    static {
        // Executes once at class initialization with a fixed constant.
        Paladin.record(-2538408070095664206L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
