/*
 * Counts network request outcomes through RetailSniffer under a fixed business name, labelled with
 * either a supplied module name or the runtime class name. failure turns the wrapper's response
 * code, message and error into one detail string and reports it as a failed event.
 */
package com.sankuai.meituan.retail.common.quality;

import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 网络请求结果计数
 */
public final class SnifferReporter {

    public String moduleName;

    /**
     * @param moduleName 上报sniffer时使用的模块名，为空时使用类名
     */
    public SnifferReporter(String moduleName) {
        this.moduleName = moduleName;
    }


    public final <T> void failure(ResponseWrapper<BaseResponse<T>> wrapper) {
        StringBuilder sb = new StringBuilder();
        // Both parts can appear together, for example "code:1 msg:x" followed by the error text,
        // and if both are null the detail is empty.
        if (wrapper.response != null) {
            sb.append("code:");
            sb.append(wrapper.response.code);
            sb.append(" msg:");
            sb.append(wrapper.response.msg);
        }
        if (wrapper.error != null) {
            sb.append(wrapper.error.toString());
        }
        RetailSniffer.smell5(
                "waimai_b_retail_common",
                getModuleName(),
                "failed",
                "",
                sb.toString()
        );
    }

    private void reportSuccess() {
        RetailSniffer.normal("waimai_b_retail_common", getModuleName(), "success");
    }

    public final String getModuleName() {
        // Because the class is final, a null name always falls back to this class's fully
        // qualified name.
        return moduleName == null ? getClass().getName() : moduleName;
    }
}
