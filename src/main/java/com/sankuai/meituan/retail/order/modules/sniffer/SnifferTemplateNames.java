/*
 * Holds three operation-name keys as implicitly static final string constants: order template
 * query, order template download and retail ticket printing.
 */
package com.sankuai.meituan.retail.order.modules.sniffer;

public interface SnifferTemplateNames {
    String queryOrderTemplate = "query_order_query_template";//查询订单模板
    String downloadOrderTemplate = "download_order_download_template";//下载订单模板
    String printRetailOrderTickets = "print_retail_order_tickets";//零售订单小票打印
}
