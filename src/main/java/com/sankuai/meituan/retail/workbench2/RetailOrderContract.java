/*
 * Request contract for the retail order list, adding an optional title and subtitle to Request2.
 */
package com.sankuai.meituan.retail.workbench2;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;

public interface RetailOrderContract extends Request2 {

    @Nullable
    String getTitle();

    @Nullable
    String getSubtitle();
}
