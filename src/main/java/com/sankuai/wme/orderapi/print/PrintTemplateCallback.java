/*
 * Signals whether fetching a print template succeeded or failed, carrying no template data.
 */
package com.sankuai.wme.orderapi.print;

public interface PrintTemplateCallback {

    /**
     * 成功获取打印模板
     */
    void onTemplateLoaded();

    /**
     * 获取打印模板失败
     */
    void onTemplateFailed();

}
