/*
 * Holds the string payload of the end-test reply, which is null when the response data is null.
 */
package com.sankuai.meituan.retail.common.smile.dqa.net.finish;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

public final class FinishTaskResponse implements BasePresenter3.Response2 {
    public final String result;

    public FinishTaskResponse(String result) {
        this.result = result;
    }
}
