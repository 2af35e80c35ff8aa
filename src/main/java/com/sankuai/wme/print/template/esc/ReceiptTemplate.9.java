package com.sankuai.wme.print.template.esc;

/**
 * XML print templates for the takeout receipt, the order ticket and the
 * reconciliation statement.
 */
public final class ReceiptTemplate {

    // XML 模板 - 外卖小票（两联）
    private static String buildTakeoutTemplate() {
        // Two-copy takeout receipt written as a FreeMarker template. The whole body appears twice,
        // once per copy, so an edit to one copy has to be repeated in the other or the two prints
        // will differ. Each copy ends with the centred application, subtitle and shop lines again.
        // Item rows use widths 14+4+7+7 and the payment rows use 24+8, so every row is 32
        // characters wide. Columns must keep that total. orderItem and presentItem entries both
        // need name, count, price and subtotal, and each discounts entry needs info and money.
        // None of the lists or scalars here has a ?? guard, so the model must supply all of them.
        // FreeMarker's default handling stops rendering on a missing value. An empty list prints
        // no rows, but the rules around it still print.
        return "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
                "<!DOCTYPE print\n" +
                "        [\n" +
                "        <!ENTITY nbsp \"nbsp;\">\n" +
                "]\n" +
                ">\n" +
                "<print>\n" +
                "  <!-- header 闪电送，在线支付，商家名称 -->\n" +
                "    <div font='B' align='center'>${sequence} ${applicationName}</div>\n" +
                " <div font='H' align='center'>${orderSubTitle}</div>\n" +
                "       <div font='D' align='center'>${shopName}</div>\n" +
                "    <line/>\n" +
                "\n" +
                "     <!-- 下单时间 -->\n" +
                "     <div font='H' align='left'>下单时间:${signTime}</div>\n" +
                "     <line/>\n" +
                "\n" +
                "     <!-- 收货信息 -->\n" +
                "     <div font='B' align='left'>${receiverMobile}</div>\n" +
                "        <div font='B' align='left'>${receiverName}</div>\n" +
                "  <div font='D' align='left'>${deliveryAddress}</div>\n" +
                "       <line chars='*'/>\n" +
                "\n" +
                " <!-- 商品信息 -->\n" +
                "     <tr font='D'>\n" +
                "               <td width='14' align='left'>商品</td>\n" +
                "             <td width='4'  align='right'>数量</td>\n" +
                "           <td width='7' align='right'>单价</td>\n" +
                "             <td width='7' align='right'>小计</td>\n" +
                "     </tr>\n" +
                " <line/>\n" +
                "       <#list orderItem as good>\n" +
                "             <tr font='H'>\n" +
                "                       <td width='14' align='left'>${good.name}</td>\n" +
                "                     <td width='4'  align='right'>${good.count}</td>\n" +
                "                   <td width='7' align='right'>${good.price}</td>\n" +
                "                    <td width='7' align='right'>${good.subtotal}</td>\n" +
                "         </tr>\n" +
                " </#list>\n" +
                "      <line/>\n" +
                "       <#list presentItem as good>\n" +
                "           <tr font='H'>\n" +
                "                       <td width='14' align='left'>${good.name}</td>\n" +
                "                     <td width='4'  align='right'>${good.count}</td>\n" +
                "                   <td width='7' align='right'>${good.price}</td>\n" +
                "                    <td width='7' align='right'>${good.subtotal}</td>\n" +
                "         </tr>\n" +
                " </#list>\n" +
                "      <line chars='*'/>\n" +
                "\n" +
                " <!-- 备注信息 -->\n" +
                "     <div font='D' align='left'>备注:${remarks}</div>\n" +
                "  <line/>\n" +
                "\n" +
                "     <!-- 付款信息 -->\n" +
                "     <tr font='H'>\n" +
                "               <td width='24' align='left'>合计</td>\n" +
                "             <td width='8' align='right'>${totalBefore}</td>\n" +
                "   </tr>\n" +
                "\n" +
                "      <tr font='D'>\n" +
                "               <td width='24' align='left'>配送费</td>\n" +
                "           <td width='8' align='right'>${deliveryFee}</td>\n" +
                "   </tr>\n" +
                "\n" +
                "      <#list discounts as discount>\n" +
                "         <tr font='D'>\n" +
                "                       <td width='24' align='left'>${discount.info}</td>\n" +
                "                 <td width='8' align='right'>${discount.money}</td>\n" +
                "                </tr>\n" +
                " </#list>\n" +
                "      <line/>\n" +
                "       <tr font='H'>\n" +
                "               <td width='24' align='left'>实际支付</td>\n" +
                "         <td width='8' align='right'>${totalAfter}</td>\n" +
                "    </tr>\n" +
                " <div font='H' align='right'>${paidModeStr}</div>\n" +
                "  <br/>\n" +
                "\n" +
                "       <!-- header 闪电送，在线支付，商家名称 -->\n" +
                "    <div font='B' align='center'>${applicationName}</div>\n" +
                "     <div font='H' align='center'>${orderSubTitle}</div>\n" +
                "       <div font='D' align='center'>${shopName}</div>\n" +
                "    <br/>\n" +
                " <br/>\n" +
                "\n" +
                "       <!--两联数据，上为第一联，下为第二联-->\n" +
                "\n" +
                "     <!-- header 闪电送，在线支付，商家名称 -->\n" +
                "    <div font='B' align='center'>${sequence}${applicationName}</div>\n" +
                "  <div font='H' align='center'>${orderSubTitle}</div>\n" +
                "       <div font='D' align='center'>${shopName}</div>\n" +
                "    <line/>\n" +
                "\n" +
                "     <!-- 下单时间 -->\n" +
                "     <div font='H' align='left'>下单时间:${signTime}</div>\n" +
                "     <line/>\n" +
                "\n" +
                "     <!-- 收货信息 -->\n" +
                "     <div font='B' align='left'>${receiverMobile}</div>\n" +
                "        <div font='B' align='left'>${receiverName}</div>\n" +
                "  <div font='D' align='left'>${deliveryAddress}</div>\n" +
                "       <line chars='*'/>\n" +
                "\n" +
                " <!-- 商品信息 -->\n" +
                "     <tr font='D'>\n" +
                "               <td width='14' align='left'>商品</td>\n" +
                "             <td width='4'  align='right'>数量</td>\n" +
                "            <td width='7' align='right'>单价</td>\n" +
                "             <td width='7' align='right'>小计</td>\n" +
                "     </tr>\n" +
                " <line/>\n" +
                "       <#list orderItem as good>\n" +
                "             <tr font='H'>\n" +
                "                       <td width='14' align='left'>${good.name}</td>\n" +
                "                     <td width='4'  align='right'>${good.count}</td>\n" +
                "                   <td width='7' align='right'>${good.price}</td>\n" +
                "                    <td width='7' align='right'>${good.subtotal}</td>\n" +
                "         </tr>\n" +
                " </#list>\n" +
                "      <line/>\n" +
                "       <#list presentItem as good>\n" +
                "           <tr font='H'>\n" +
                "                       <td width='14' align='left'>${good.name}</td>\n" +
                "                     <td width='4'  align='right'>${good.count}</td>\n" +
                "                   <td width='7' align='right'>${good.price}</td>\n" +
                "                    <td width='7' align='right'>${good.subtotal}</td>\n" +
                "         </tr>\n" +
                " </#list>\n" +
                "      <line chars='*'/>\n" +
                "\n" +
                " <!-- 备注信息 -->\n" +
                "     <div font='D' align='left'>备注:${remarks}</div>\n" +
                "  <line/>\n" +
                "\n" +
                "     <!-- 付款信息 -->\n" +
                "     <tr font='H'>\n" +
                "               <td width='24' align='left'>合计</td>\n" +
                "             <td width='8' align='right'>${totalBefore}</td>\n" +
                "   </tr>\n" +
                "\n" +
                "      <tr font='D'>\n" +
                "               <td width='24' align='left'>配送费</td>\n" +
                "           <td width='8' align='right'>\n" +
                "${deliveryFee}</td>\n" +
                "   </tr>\n" +
                "\n" +
                "      <#list discounts as discount>\n" +
                "         <tr font='D'>\n" +
                "                       <td width='24' align='left'>${discount.info}</td>\n" +
                "                 <td width='8' align='right'>${discount.money}</td>\n" +
                "                </tr>\n" +
                " </#list>\n" +
                "      <line/>\n" +
                "       <tr font='H'>\n" +
                "               <td width='24' align='left'>实际支付</td>\n" +
                "         <td width='8' align='right'>${totalAfter}</td>\n" +
                "    </tr>\n" +
                " <div font='H' align='right'>${paidModeStr}</div>\n" +
                "  <br/>\n" +
                "\n" +
                "       <!-- header 闪电送，在线支付，商家名称 -->\n" +
                "    <div font='B' align='center'>${applicationName}</div>\n" +
                "     <div font='H' align='center'>${orderSubTitle}</div>\n" +
                "       <div font='D' align='center'>${shopName}</div>\n" +
                "</print>";
    }

    // XML 模板 - 订单小票（堂食 / 外带）
    private static String buildOrderTicketTemplate() {
        return "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
                "        <!DOCTYPE print\n" +
                "                [\n" +
                "                <!ENTITY nbsp \"nbsp;\">\n" +
                "        ]\n" +
                "        >\n" +
                "<print>\n" +
                "<#if print_type?? && print_type==0>\n" +
                "    <div align='center'><span font='B'>星辰智能餐厅</span></div>\n" +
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
                "    <div align='center'><span font='D'>点菜系统由星辰提供，谢谢使用！</span></div>\n" +
                "</#if>\n" +
                "</print>";
    }

    // xml模版 - 对账单
    private static String buildReconciliationTemplate() {
        // Reconciliation statement with a consumed section from dealOrders and a refunded section
        // from refundOrders, each closed by its own total after ￥. Every order in either list
        // repeats the three-column header, draws a rule before each dish and another after its
        // last dish. A dish's sku is optional and, when present, prints in parentheses on its own
        // 25-wide row. deal_count, refund_count, print_time, poi_name, deal_prices, refund_prices
        // and both lists are read with no ?? guard, so all must be present in the model. The dish
        // and total rows use widths 21+4+7 and 8+24, keeping the same 32-character line as the
        // other receipts.
        return "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
                "        <!DOCTYPE print\n" +
                "                [\n" +
                "                <!ENTITY nbsp \"nbsp;\">\n" +
                "        ]\n" +
                "        >\n" +
                "<print>\n" +
                "<div align='center'><span font='B'>星辰点菜对账单</span></div>\n" +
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
                "<line chars='*'/>" +
                "<div align='center' font=\"D\">已退款</div>\n" +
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

}
