package com.sankuai.meituan.print.parser.esc;

public final class ReceiptTemplate {

    // 配货单
    public static final String pickListTemplate = "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
            "<!DOCTYPE print\n" +
            "        [\n" +
            "        <!ENTITY nbsp \"nbsp;\">\n" +
            "]\n" +
            ">\n" +
            "<print>\n" +
            "    <#list layoutList as layout>\n" +
            "        <#if layout == 1>\n" +
            "     <div align='center'><span font='B'>#${pickPrint.number}&nbsp;${pickPrint.poi_name}</span></div>\n" +
            "    <div font='D' align='center'>${pickPrint.typeName}</div>\n" +
            "    <line/>\n" +
            "<tr>\n" +
            "    <td width=\"8\" align=\"left\">下单时间</td>\n" +
            "    <td width=\"24\" align=\"right\">${pickPrint.orderTime}</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "    <td width=\"8\" align=\"left\">预达时间</td>\n" +
            "    <td width=\"24\" align=\"right\">${pickPrint.arriveTime}</td>\n" +
            "</tr>\n" +
            "<line/>\n" +
            "<tr>\n" +
            "    <td width='14' align='left'>品名</td>\n" +
            "    <td width='4' align='right'>数量</td>\n" +
            "    <td width='7' align='right'>单价</td>\n" +
            "    <td width='7' align='right'>小计</td>\n" +
            "</tr>\n" +
            "<#list pickPrint.categoryList as category>\n" +
            "    <line/>\n" +
            "    <div>\n" +
            "    ${category.name} 总计<span font=\"W\">${category.quantity}</span>件\n" +
            "    </div>\n" +
            "    <#list category.productList as product>\n" +
            "        <br/>\n" +
            "        ${product.name}\n" +
            "        <br/>\n" +
            "        <span align='left'>UPC码：</span> <span align='right'>${product.upc}</span>\n" +
            "        <br/>\n" +
            "        <span align='left'>SKU码：</span> <span align='right'>${product.sku}</span>\n" +
            "        <br/>\n" +
            "        <span align='left'>料位码：</span> <span align='right'>${product.levelCode}</span>\n" +
            "        <br/>\n" +
            "    <tr>\n" +
            "        <td width='14' align='left'></td>\n" +
            "        <td width='4' align='right'>x${product.quantity}</td>\n" +
            "        <td width='7' align='right'>${product.oriPrice}</td>\n" +
            "        <td width='7' align='right'>${product.totalPrice}</td>\n" +
            "    </tr>\n" +
            "    </#list>\n" +
            "\n" +
            "</#list>\n" +
            "\n" +
            "    <line/>\n" +
            "    <tr>\n" +
            "        <td width=\"8\">合计</td>\n" +
            "        <td width=\"24\" align=\"right\">${pickPrint.total}</td>\n" +
            "    </tr>\n" +
            "    <#list pickPrint.discountInfo as entry> \n" +
            "        <tr>\n" +
            "           <td width=\"24\" align=\"left\">${entry.key}</td>\n" +
            "           <td width=\"8\" align=\"right\">${entry.value}</td>\n" +
            "        </tr>\n" +
            "    </#list>\n" +
            "    <line/>\n" +
            "    <div>\n" +
            "        总件数\n" +
            "        <span font=\"W\">${pickPrint.quantity}</span>件\n" +
            "    <br/>\n" +
            "折后合计：\n" +
            "        <span font=\"B\">￥${pickPrint.finalTotalPrice}</span>\n" +
            "    </div>\n" +
            "    <br/>\n" +
            "    <line chars='*'/><line chars='*'/>\n" +
            "    <br/>\n" +
            "        <#elseif layout == 2>\n" +
            "<div align='center'><span font='B'>#${orderPrint.number}&nbsp;${orderPrint.poi_name}</span></div>\n" +
            "    <div font='H' align='center'><span font='H'>${orderPrint.typeName}</span></div>\n" +
            "    <div font='D' align='center'>${orderPrint.supplierName}</div>\n" +
            "<line/>\n" +
            "<div align='left'>\n" +
            "        <span align='left' width=\"8\">订单号：</span> <span width=\"24\" align='right'>${orderPrint.orderId}</span>\n" +
            "</div>\n" +
            "<div align='left'>\n" +
            "        <span align='left' width=\"8\">地址：</span> <span align='right' width=\"24\">${orderPrint.addressName}</span>\n" +
            "</div>\n" +
            "<div align='left'>\n" +
            "        <span align='left' width=\"8\">${orderPrint.userName}：</span> <span align='right' width=\"24\">${orderPrint.phone}</span>\n" +
            "</div>\n" +
            "<div>\n" +
            "    <span align='left' width=\"32\" >商品总计<span font=\"W\">${orderPrint.quantity}</span>件</span>\n" +
            "</div>\n" +
            "<line/>\n" +
            "<tr>\n" +
            "    <td width=\"8\" align=\"left\">下单时间</td>\n" +
            "    <td width=\"24\" align=\"right\">${orderPrint.orderTime}</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "    <td width=\"8\" align=\"left\">预达时间</td>\n" +
            "    <td width=\"24\" align=\"right\">${orderPrint.arriveTime}</td>\n" +
            "</tr>\n" +
            "<line/>\n" +
            "<tr>\n" +
            "    <td width='14' align='left'>品名</td>\n" +
            "    <td width='4' align='right'>数量</td>\n" +
            "    <td width='7' align='right'>单价</td>\n" +
            "    <td width='7' align='right'>小计</td>\n" +
            "</tr>\n" +
            "<#list orderPrint.productList as product>\n" +
            "    <tr>\n" +
            "        <td width='14' align='left'>${product.name}</td>\n" +
            "        <td width='4' align='right'>x${product.quantity}</td>\n" +
            "        <td width='7' align='right'>${product.oriPrice}</td>\n" +
            "        <td width='7' align='right'>${product.totalPrice}</td>\n" +
            "    </tr>\n" +
            "</#list>\n" +
            "\n" +
            "    <line/>\n" +
            "    <tr>\n" +
            "        <td width=\"8\">合计</td>\n" +
            "        <td width=\"24\" align=\"right\">${orderPrint.total}</td>\n" +
            "    </tr>\n" +
            "    <#list orderPrint.discountInfo as entry> \n" +
            "        <tr>\n" +
            "           <td width=\"24\" align=\"left\">${entry.key}</td>\n" +
            "           <td width=\"8\" align=\"right\">${entry.value}</td>\n" +
            "        </tr>\n" +
            "    </#list>\n" +
            "    <line/>\n" +
            "    <div>\n" +
            "\n" +
            "折后合计：\n" +
            "        <span font=\"B\">￥${orderPrint.finalTotalPrice}</span>\n" +
            "    <br/>\n" +
            "\n" +
            "    </div>\n" +
            "    <line chars='*'/>\n" +
            "        <span >${orderPrint.msg}</span><br/>\n" +
            "<line chars='*'/>\n" +
            "    <br/>\n" +
            "        </#if>\n" +
            "    </#list>\n" +
            "</print>";

    // 堂食单
    public static final String dineInTemplate = "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
            "        <!DOCTYPE print\n" +
            "                [\n" +
            "                <!ENTITY nbsp \"nbsp;\">\n" +
            "        ]\n" +
            "        >\n" +
            "<print>\n" +
            "<#if print_type?? && print_type==0>\n" +
            "    <div align='center'><span font='B'>优享智能餐厅</span></div>\n" +
            "    <br/>\n" +
            "\n" +
            "    <div font='H' align='center'>${poi_name}</div>\n" +
            "    <line chars='*'/>\n" +
            "</#if>\n" +
            "<#if table_info??>\n" +
            "    <div font='D'>桌位号码:${table_info}</div>\n" +
            "</#if>\n" +
            "<#if person_count??>\n" +
            "    <div font='D'>就餐人数:${person_count}</div>\n" +
            "</#if>\n" +
            "<#if take_food_no??>\n" +
            "    <#if take_out?? && take_out==1>\n" +
            "        <div><span font='B'>外带 ${take_food_no}</span></div>\n" +
            "    <#else>\n" +
            "        <div><span font='B'>堂食 ${take_food_no}</span></div>\n" +
            "    </#if>\n" +
            "</#if>\n" +
            "    <div font=\"D\">订单号:${order_id}</div>\n" +
            "    <div font=\"D\">点菜时间:${order_time}</div>\n" +
            "    <line chars='*'/>\n" +
            "<#list preOrders as preOrder>\n" +
            "    <#if print_type?? && print_type==0>\n" +
            "        <tr font=\"D\">\n" +
            "            <td width=\"21\">菜名</td>\n" +
            "            <td width=\"4\" align=\"right\">数量</td>\n" +
            "            <td width=\"7\" align=\"right\">金额</td>\n" +
            "        </tr>\n" +
            "    </#if>\n" +
            "    <line/>\n" +
            "    <#list preOrder.details as detail>\n" +
            "        <#if print_type?? && print_type==0>\n" +
            "            <tr font=\"D\">\n" +
            "                <td width=\"21\">${detail.food_name}</td>\n" +
            "                <td width=\"4\" align=\"right\">${detail.count}</td>\n" +
            "                <td width=\"7\" align=\"right\">${detail.food_price}</td>\n" +
            "            </tr>\n" +
            "            <#if detail.package??>\n" +
            "                <#list detail.package as subdetail>\n" +
            "                    <tr font=\"D\">\n" +
            "                        <td width=\"2\"></td>\n" +
            "                        <td width=\"30\"> - ${subdetail.food_name} x ${subdetail.count}</td>\n" +
            "                    </tr>\n" +
            "                </#list>\n" +
            "            </#if>\n" +
            "        <#else>\n" +
            "            <tr font=\"B\">\n" +
            "                <td width=\"4\" align=\"left\">${detail.count}</td>\n" +
            "                <td width=\"28\">${detail.food_name}</td>\n" +
            "            </tr>\n" +
            "            <#if detail.package??>\n" +
            "                <#list detail.package as subdetail>\n" +
            "                    <tr font=\"H\">\n" +
            "                        <td width=\"3\"></td>\n" +
            "                        <td width=\"29\">${subdetail.count} x ${subdetail.food_name}</td>\n" +
            "                    </tr>\n" +
            "                </#list>\n" +
            "            </#if>\n" +
            "        </#if>\n" +
            "    </#list>\n" +
            "    <line chars='*'/>\n" +
            "</#list>\n" +
            "<#if print_type?? && print_type==0>\n" +
            "    <tr font=\"H\">\n" +
            "        <td width=\"8\">合计：</td>\n" +
            "        <td width=\"24\" align=\"right\">￥${total_prices}</td>\n" +
            "    </tr>\n" +
            "    <#if preferential_prices??>\n" +
            "        <tr font=\"H\">\n" +
            "            <td width=\"8\">已优惠：</td>\n" +
            "            <td width=\"24\" align=\"right\">￥${preferential_prices}</td>\n" +
            "        </tr>\n" +
            "    </#if>\n" +
            "<#else>\n" +
            "    <div align='center'><span font='D'>点菜系统由优享提供，谢谢使用！</span></div>\n" +
            "</#if>\n" +
            "</print>";

    // 对账单
    public static final String checkoutSummaryTemplate = "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
            "        <!DOCTYPE print\n" +
            "                [\n" +
            "                <!ENTITY nbsp \"nbsp;\">\n" +
            "        ]\n" +
            "        >\n" +
            "<print>\n" +
            "<div align='center'><span font='B'>优享点菜对账单</span></div>\n" +
            "<br/>\n" +
            "<div font='H' align='center'>${poi_name}</div>\n" +
            "<line chars='*'/>\n" +
            "<div font=\"D\">订单量（不含已退款）:${deal_count} 单</div>\n" +
            "<div font=\"D\">订单量（已退款）:${refund_count} 单</div>\n" +
            "<div font=\"D\">打印时间:${print_time}</div>\n" +
            "<line chars='*'/>\n" +
            "\n" +
            "<div align='center' font=\"D\">已消费（不含已退款）</div>\n" +
            "<line/>\n" +
            "<#list dealOrders as preOrder>\n" +
            "<tr font=\"D\">\n" +
            "<td width=\"21\">菜名</td>\n" +
            "<td width=\"4\" align=\"right\">份数</td>\n" +
            "<td width=\"7\" align=\"right\">金额</td>\n" +
            "</tr>\n" +
            "<#list preOrder.details as detail>\n" +
            "<line/>\n" +
            "<tr font=\"D\">\n" +
            "<td width=\"21\">${detail.food_name}</td>\n" +
            "<td width=\"4\" align=\"right\">${detail.count}</td>\n" +
            "<td width=\"7\" align=\"right\">${detail.food_price}</td>\n" +
            "</tr>\n" +
            "<#if detail.sku??>\n" +
            "<tr font=\"D\">\n" +
            "<td width=\"25\">（${detail.sku}）</td>\n" +
            "</tr>\n" +
            "</#if>\n" +
            "</#list>\n" +
            "<line/>\n" +
            "</#list>\n" +
            "<tr font=\"H\">\n" +
            "<td width=\"8\">合计：</td>\n" +
            "<td width=\"24\" align=\"right\">￥${deal_prices}</td>\n" +
            "</tr>\n" +
            "<line chars='*'/><div align='center' font=\"D\">已退款</div>\n" +
            "<line/>\n" +
            "<#list refundOrders as preOrder>\n" +
            "<tr font=\"D\">\n" +
            "<td width=\"21\">菜名</td>\n" +
            "<td width=\"4\" align=\"right\">数量</td>\n" +
            "<td width=\"7\" align=\"right\">金额</td>\n" +
            "</tr>\n" +
            "<#list preOrder.details as detail>\n" +
            "<line/>\n" +
            "<tr font=\"D\">\n" +
            "<td width=\"21\">${detail.food_name}</td>\n" +
            "<td width=\"4\" align=\"right\">${detail.count}</td>\n" +
            "<td width=\"7\" align=\"right\">${detail.food_price}</td>\n" +
            "</tr>\n" +
            "<#if detail.sku??>\n" +
            "<tr font=\"D\">\n" +
            "<td width=\"25\">（${detail.sku}）</td>\n" +
            "</tr>\n" +
            "</#if>\n" +
            "</#list>\n" +
            "<line/>\n" +
            "</#list>\n" +
            "<tr font=\"H\">\n" +
            "<td width=\"8\">合计：</td>\n" +
            "<td width=\"24\" align=\"right\">￥${refund_prices}</td>\n" +
            "</tr>\n" +
            "<line chars='*'/>\n" +
            "</print>";
}
