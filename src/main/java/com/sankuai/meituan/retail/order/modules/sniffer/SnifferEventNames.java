/*
 * Declares event-name keys as string constants grouped by area: TemplateEvents holds template
 * query, download, SD-card-check and file-change outcomes, and PrintEvents holds order-print
 * outcomes. Fields in an interface are implicitly public static final, so each one is a
 * compile-time constant.
 */
package com.sankuai.meituan.retail.order.modules.sniffer;

public interface SnifferEventNames {
    interface TemplateEvents {
        //模板相关事件
        String queryTemplateSuccess = "query_template_success"; //查询模板成功
        String queryTemplateFail = "query_template_fail";//查询模板失败
        String downloadTemplateSuccess = "download_template_success";//下载模板成功
        String downloadTemplateFail = "download_template_fail";//下载模板失败
        String downloadTemplateOutOfTime = "download_template_out_of_time";//下载模板超时
        /**
         * Values are lowercase snake_case except this one, which keeps an uppercase SD. Any string
         * comparison against these keys is case-sensitive.
         */
        String checkSdCardFail = "check_SD_card_fail";//SD卡检测失败
        String fileChanged = "file_changed";//文件改变
    }

    interface PrintEvents {
        //打印相关事件
        String printOrderSuccess = "print_order_success";//订单打印成功
        String printOrderUncontrollableErrorFail = "print_order_uncontrollable_error_fail";//打印出现不可控错误
        String getPrivacyInformationFail = "get_privacy_information_fail";//获取隐私信息失败
        String getRefundListFail = "get_refund_list_fail";//获取退款列表失败
        String addPrintByteHexFail = "add_print_byte_hex_fail";//添加十六进制打印字节失败
        String addPrintByteFail = "add_print_byte_fail";//添加打印字节失败
    }
}
