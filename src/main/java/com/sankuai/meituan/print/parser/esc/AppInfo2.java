/*
 * Supplies three receipt layouts as FreeMarker source that, once filled, yields a small XML markup
 * of print, div, span, tr, td, line and br elements for a later parsing stage. Each getter first
 * asks PatchProxy whether the shared static changeQuickRedirect handles it, identified by that
 * getter's own hash string, and if so returns the dispatched value instead of its literal. The
 * getters share no state besides that field and need no call order. Each literal is joined with +
 * only, so every returned template is a compile-time constant: repeated calls return the same
 * interned String rather than building it again.
 */
package com.sankuai.meituan.print.parser.esc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds three fixed print templates as FreeMarker text. Each starts with a DOCTYPE that declares
 * nbsp, so an &nbsp; reaching the XML parser is a known entity rather than a well-formedness
 * error.
 */
public final class AppInfo2 {
    /**
     * Set from outside this class; each getter reads it once per call and hands that reference to
     * both PatchProxy calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the dish order slip, with print_type choosing one of two layouts. With print_type=0
     * it prints the restaurant banner and poi_name, a 菜名/数量/金额 header for each preOrder, one
     * three-column row per detail with package sub-items as " - name x count", and the 合计 total.
     * With print_type=1, or no print_type, it skips the banner and header, prints count before
     * name in font B and sub-items as "count x name" in font H, and ends with the centered
     * thank-you line instead of totals.
     */
    private static String getDishOrderTemplate() {
        // These getters take no arguments, so both PatchProxy calls receive an empty array.
        Object[] os = new Object[0];
        // Reading the static field once means isSupport and accessDispatch see the same reference,
        // even if the field is reassigned between the two calls.
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        // The same hash string is passed to accessDispatch below, so the check and the dispatch
        // name the same method; keep both in step when editing.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "a6af42df7c82574ee3058d2b06d4ad5b",
                4611686018427387904L)) {
            // The dispatched result replaces the whole template and is cast to String, so a
            // non-String result fails here with ClassCastException.
            return (String) PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true,
                    "a6af42df7c82574ee3058d2b06d4ad5b");
        }
        // FreeMarker's ?? tests whether a value exists, and && stops before print_type==0 when it
        // does not, so a missing print_type selects the compact layout instead of raising an
        // error. Unguarded values such as order_id, order_time and preOrders, plus total_prices
        // and poi_name when print_type is 0, must be supplied or rendering stops with an error.
        // take_food_no prints as 外带 only when take_out is 1; any other or missing take_out gives
        // 堂食. Each multi-cell row's widths sum to 32, e.g. 21+4+7, 8+24, 4+28.
        return "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
                "        <!DOCTYPE print\n" +
                "                [\n" +
                "                <!ENTITY nbsp \"nbsp;\">\n" +
                "        ]\n" +
                "        >\n" +
                "<print>\n" +
                "<#if print_type?? && print_type==0>\n" +
                "    <div align='center'><span font='B'>示例智能餐厅</span></div>\n" +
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
                "    <div align='center'><span font='D'>点菜系统由示例提供，谢谢使用！</span></div>\n" +
                "</#if>\n" +
                "</print>";
    }

    /**
     * Builds the reconciliation slip: order counts and print time, then one section for dealOrders
     * and one for refundOrders, each closed by its own total. Within a section every preOrder
     * repeats the column header, a <line/> precedes each detail row, and a detail carrying sku
     * gets an extra row showing it in full-width parentheses. An empty list prints only that
     * section's title, rules and total.
     */
    private static String getBillCheckTemplate() {
        Object[] os = new Object[0];
        // Same single read of the shared field as in getDishOrderTemplate, for the same reason.
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        // This hash string differs from the other two getters', so each getter is looked up on its
        // own.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "ae444a32d21bada4840b9ed59c894ade",
                4611686018427387904L)) {
            // A dispatched value is returned in place of the reconciliation template below.
            return (String) PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true,
                    "ae444a32d21bada4840b9ed59c894ade");
        }
        // Unlike the dish template, nothing here is guarded at the top level: poi_name,
        // deal_count, refund_count, print_time, dealOrders, refundOrders, deal_prices and
        // refund_prices must all be supplied, and only detail.sku may be absent. Both sections
        // name their loop variable preOrder; a FreeMarker list variable exists only inside its own
        // list block, so the two loops do not see each other's items. Three-cell rows use widths
        // 21+4+7 and total rows 8+24, each summing to 32.
        return "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
                "        <!DOCTYPE print\n" +
                "                [\n" +
                "                <!ENTITY nbsp \"nbsp;\">\n" +
                "        ]\n" +
                "        >\n" +
                "<print>\n" +
                "<div align='center'><span font='B'>示例点菜对账单</span></div>\n" +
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

    /**
     * Builds a delivery order slip that prints two copies in one document. Each copy has a header
     * with sequence, applicationName, orderSubTitle and shopName, then the sign time, receiver
     * details, rows from orderItem and then presentItem, remarks, totalBefore and deliveryFee, one
     * row per discount, totalAfter and paidModeStr, followed by a repeated header block without
     * sequence. Both copies read the same variables, so a layout change made to one copy must be
     * repeated in the other to keep them alike.
     */
    private static String getOrderTemplate() {
        Object[] os = new Object[0];
        // Same single read of the shared field as in the other getters.
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        // This getter's own hash string, again matched by the accessDispatch call below.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "7da941811a9e29347b16ae5a9cf3486c",
                4611686018427387904L)) {
            // A dispatched value is returned in place of the two-copy template below.
            return (String) PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true,
                    "7da941811a9e29347b16ae5a9cf3486c");
        }
        // Every placeholder is unguarded, so all scalars and the lists orderItem, presentItem and
        // discounts must exist; an empty list just prints no rows, leaving the surrounding lines
        // in place. Item rows use widths 14+4+7+7 and payment rows 24+8, both summing to 32. The
        // <!-- --> notes inside the template are XML comments rather than print elements, so they
        // carry no layout.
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
}
