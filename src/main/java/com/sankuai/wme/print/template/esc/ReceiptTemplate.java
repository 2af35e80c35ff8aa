/*
 * Holds printed layouts for receipts, pick lists and reconciliation slips as XML text. Some are
 * public constant fields, and the rest come from private static methods that return more of the
 * same text. Two template dialects appear. One is FreeMarker, with ${...}, <#if> and <#list>. The
 * other is a mustache-style dialect whose {{!START ... END}} block lists #DEF keys, such as
 * receiptHoler#equal#1 or food_price#mul#count, that its sections then test. Every template yields
 * a <print> root built from div, span, tr, td, line and br, with font, align and width attributes.
 * No member here renders a template; callers take a string and supply the data and the engine.
 */
package com.sankuai.wme.print.template.esc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.android.paladin.Paladin;

/**
 * Final and made only of static members. Each public template field is static final and built only
 * from string literals joined with +, so it is a constant variable. The compiler folds it into one
 * string and copies that string into every class that reads it. Changing a template therefore
 * means recompiling its readers. Table rows are sized to a 32-column line, e.g. 18+4+5+5, 8+24 or
 * 26+6. The exception is the reconciliation sku row, which is a single 25-wide cell.
 */
public final class ReceiptTemplate {

    /**
     * FreeMarker takeout receipt. A plain ${...} without a ?? guard stops rendering when its key
     * is missing or null. So num, poi_name, order_time_fmt, cartDetailVos, total_before,
     * shipping_fee, discounts, total_after, recipient_address, recipient_name and recipient_phone
     * must be set, and status and pay_status_desc too when wm_order_pay_type is 2. The subtotal is
     * computed here: food_price 12.5 with count 2 prints 25. A non-gift discount drops 元 and then
     * a trailing .0, so 5.0元 prints 5 and 10.50元 stays 10.50. Other names print their first
     * character plus '*', so Lee prints as L*.
     */
    public final static String takeoutReceiptTemplate = "<?xml version='1.0' encoding=\"utf-8\"?><!DOCTYPE print " +
            "       [" +
            "        <!ENTITY nbsp \"nbsp;\">]>" +
            "<print>\n" +
            "    <div align='center'>\n" +
            "        <span font='B'> #${num}&nbsp;" + "示例配送</span>\n" +
            "    </div>\n" +
            "<#if wm_order_pay_type?? && wm_order_pay_type==2>\n" +
            "    <div align='center'>*****&nbsp;\n" +
            "        <span font='H'>在线支付订单</span>\n" +
            "        &nbsp;*****\n" +
            "    </div>\n" +
            "</#if>\n" +
            "    <div font='D' align='center'>${poi_name}</div>\n" +
            "<#if page_num??>\n" +
            "    <div align='center'>(第${page_num}联)</div>\n" +
            "</#if>\n" +
            "    <line/>\n" +
            "<#if delivery_btime_fmt?? && delivery_btime_fmt!=''>\n" +
            "    <div font=\"H\" align=\"center\">" +
            "期望送达时间:[${delivery_btime_fmt}]" +
            "</div>\n" +
            "    <line/>\n" +
            "</#if>\n" +
            "    <div>下单时间：&nbsp;&nbsp;${order_time_fmt}</div>\n" +
            "<#if (caution?? && caution!='') || (invoice_title?? && invoice_title!='')>\n" +
            "    <line/>\n" +
            "</#if>\n" +
            "<#if invoice_title?? && invoice_title!=''>\n" +
            "    <tr font='D'>\n" +
            "        <td width='6'>发票：</td>\n" +
            "        <td width='26'>${invoice_title}</td>\n" +
            "    </tr>\n" +
            "</#if>\n" +
            "<#if caution?? && caution!=''>\n" +
            "    <tr font='D'>\n" +
            "        <td width='6'>备注：</td>\n" +
            "        <td width='26'>${caution}</td>\n" +
            "    </tr>\n" +
            "</#if>\n" +
            "<#if overtime_paid_info?? && overtime_paid_info!=''>\n" +
            "    <tr>\n" +
            "        <td width=\"10\">超时赔付：</td>\n" +
            "        <td width=\"22\">${overtime_paid_info}</td>\n" +
            "    </tr>\n" +
            "</#if>\n" +
            "    <line chars='*'/>\n" +
            "<#list cartDetailVos as cartDetailVo>\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"18\">${cartDetailVo.cartName}</td>\n" +
            "        <td width=\"4\" align=\"right\">数量</td>\n" +
            "        <td width=\"5\" align=\"right\">单价</td>\n" +
            "        <td width=\"5\" align=\"right\">小计</td>\n" +
            "    </tr>\n" +
            "    <line/>\n" +
            "    <#list cartDetailVo.details as detail>\n" +
            "        <tr font=\"H\">\n" +
            "            <td width=\"18\">${detail.food_name}</td>\n" +
            "            <td width=\"4\" align=\"right\">${detail.count}</td>\n" +
            "            <td width=\"5\" align=\"right\">${detail.food_price}</td>\n" +
            "            <td width=\"5\" align=\"right\">${detail.food_price*detail.count}</td>\n" +
            "        </tr>\n" +
            "    </#list>\n" +
            "    <line/>\n" +
            "</#list>\n" +
            "<#if boxpriceTotal?? && boxpriceTotal!=0>\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"28\">餐盒费</td>\n" +
            "        <td width=\"4\" align=\"right\">${boxpriceTotal}</td>\n" +
            "    </tr>\n" +
            "</#if>\n" +
            "    <line chars=\"*\"/>\n" +
            "    <tr font=\"H\">\n" +
            "        <td width=\"8\">合计</td>\n" +
            "        <td width=\"24\" align=\"right\">${total_before}</td>\n" +
            "    </tr>\n" +
            "    <tr>\n" +
            "        <td width=\"8\">配送费</td>\n" +
            "        <td width=\"24\" align=\"right\">${shipping_fee}</td>\n" +
            "    </tr>\n" +
            "<#list discounts as discount>\n" +
            "    <#if discount.type == \"赠品\">\n" +
            "        <tr>\n" +
            "            <td width=\"32\">${discount.info}</td>\n" +
            "        </tr>\n" +
            "    <#else>\n" +
            "        <tr>\n" +
            "            <td width=\"26\">${discount.type}</td>\n" +
            "            <td width=\"6\" align=\"right\">${discount.info?replace(\"元\", \"\")?replace(\"\\\\.0$\", \"\", \"r\")}</td>\n" +
            "        </tr>\n" +
            "    </#if>\n" +
            "</#list>\n" +
            "    <line/>\n" +
            "    <div font=\"H\">折后合计：￥ <span font=\"B\">${total_after}</span>\n" +
            "    <#if wm_order_pay_type?? && wm_order_pay_type==2 && status!=9>(${pay_status_desc})</#if>\n" +
            "    </div>\n" +
            "<#if rider_payment?? && rider_payment!=\"\">\n" +
            "    <div font=\"H\">骑手应付款：￥<span font=\"B\">${rider_payment}</span>\n" +
            "    </div>\n" +
            "</#if>\n" +
            "    <tr font=\"H\">\n" +
            "        <td width=\"6\">地址：</td>\n" +
            "        <td width=\"26\">${recipient_address}</td>\n" +
            "    </tr>\n" +
            "    <div font=\"H\">\n" +
            "    <#if recipient_name=='匿名' || recipient_name=''>\n" +
            "        匿名：\n" +
            "    <#else>\n" +
            "        <#assign r_name=\"${recipient_name?substring(0,1)}\">\n" +
            "        <#if r_name == \"&\">\n" +
            "            匿名：\n" +
            "        <#else>\n" +
            "        ${r_name}*&nbsp;：\n" +
            "        </#if>\n" +
            "    </#if>\n" +
            "        <span font='B'>${recipient_phone}</span>\n" +
            "    </div>\n" +
            "<#if pick_up_code?? && pick_up_code?length gt 0>\n" +
            "    <div font='B'><span font='H'>取货码：</span>${pick_up_code}</div>\n" +
            "    <div font='D'>（若用户收餐时使用在线支付，请当面核对用户手机端取货码，与此一致则付款成功）</div>\n" +
            "</#if>\n" +
            "    <line/>\n" +
            "<#if wm_order_pay_type?? && wm_order_pay_type==1>\n" +
            "    <div align='center'>*****&nbsp;\n" +
            "        <span font='H'>货到付款订单</span>&nbsp;*****\n" +
            "    </div>\n" +
            "    <div align='center'>\n" +
            "        <span font='H'>（请在送货时向用户收取费用）</span>\n" +
            "    </div>\n" +
            "    <br/> <br/> <br/>\n" +
            "</#if>\n" +
            "    <div font='D' align='center'><span font='B'>#${num}&nbsp;示例配送</span></div>\n" +
            "</print>";

    /**
     * FreeMarker layout that prints the same order twice. The second copy follows the two blank br
     * lines and repeats every row of the first, so an edit to one copy has to be made to the other
     * as well. Nothing is guarded by ??, so every key must be set. That covers sequence,
     * applicationName, orderSubTitle, shopName, signTime, receiverMobile, receiverName,
     * deliveryAddress, remarks, totalBefore, deliveryFee, totalAfter and paidModeStr, plus the
     * lists orderItem, presentItem and discounts. An empty list just prints no rows. Item
     * subtotals are printed as given, not computed. Item rows are 14+4+7+7 columns wide and money
     * rows 24+8.
     */
    public final static String orderReceiptTemplate = "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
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
    /**
     * 外卖订单的模版
     */
    public static final String receiptTemplate = ""
            + "<?xml version='1.0' encoding=\"utf-8\"?> "
            + "<!DOCTYPE print         [         "
            + "<!ENTITY nbsp \"nbsp;\"> ]"
            + " > <print>\n"
            + "    <div align='center'>\n"
            + "        <span font='B'>\n"
            + "            #${num}&nbsp;拣货单\n"
            + "        <#if page_num??>\n"
            + "            (第${page_num}联)\n"
            + "        </#if>\n"
            + "        </span>\n"
            + "    </div>\n"
            + "\n"
            + "    <div align='center'>（商家留存）</div>\n"
            + "    <line/>\n"
            + "<#if delivery_btime_fmt?? && delivery_btime_fmt!=''>\n"
            + "    <div font=\"H\" align=\"center\">期望送达时间:[${delivery_btime_fmt}]</div>\n"
            + "    <line/>\n"
            + "</#if>\n"
            + "    <div>下单时间：&nbsp;&nbsp;${order_time_fmt}</div>\n"
            + "<#if (caution?? && caution!='') || (invoice_title?? && invoice_title!='')>\n"
            + "    <line/>\n"
            + "</#if>\n"
            + "<#if invoice_title?? && invoice_title!=''>\n"
            + "    <tr font='D'>\n"
            + "        <td width='6'>发票：</td>\n"
            + "        <td width='26'>${invoice_title}</td>\n"
            + "    </tr>\n"
            + "</#if>\n"
            + "<#if caution?? && caution!=''>\n"
            + "    <tr font='D'>\n"
            + "        <td width='6'>备注：</td>\n"
            + "        <td width='26'>${caution}</td>\n"
            + "    </tr>\n"
            + "</#if>\n"
            + "<#if overtime_paid_info?? && overtime_paid_info!=''>\n"
            + "    <tr>\n"
            + "        <td width=\"10\">超时赔付：</td>\n"
            + "        <td width=\"22\">${overtime_paid_info}</td>\n"
            + "    </tr>\n"
            + "</#if>\n"
            + "    <line chars='*'/>\n"
            + "<#list cartDetailVos as cartDetailVo>\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"19\">${cartDetailVo.cartName}</td>\n"
            + "        <td width=\"4\" align=\"right\">数量</td>\n"
            + "        <td width=\"4\" align=\"right\">单价</td>\n"
            + "        <td width=\"5\" align=\"right\">小计</td>\n"
            + "    </tr>\n"
            + "    <line/>\n"
            + "    <#list cartDetailVo.details as detail>\n"
            + "        <tr font=\"H\">\n"
            + "            <td width=\"19\">${detail.food_name}</td>\n"
            + "            <td width=\"4\" align=\"right\">${detail.count}</td>\n"
            + "            <td width=\"4\" align=\"right\">${detail.food_price}</td>\n"
            + "            <td width=\"5\" align=\"right\">${detail.food_price*detail.count}</td>\n"
            + "        </tr>\n"
            + "        <tr font=\"D\">\n"
            + "            <td width=\"8\">SKU码</td>\n"
            + "            <td width=\"24\" align=\"right\">${detail.source_food_code}</td>\n"
            + "        </tr>\n"
            + "        <tr font=\"D\">\n"
            + "            <td width=\"8\">UPC码</td>\n"
            + "            <td width=\"24\" align=\"right\">${detail.upc_code}</td>\n"
            + "        </tr>\n"
            + "        <#if detail.locator_code??>\n"
            + "            <tr font=\"D\">\n"
            + "                <td width=\"8\">料位码</td>\n"
            + "                <td width=\"24\" align=\"right\">${detail.locator_code}</td>\n"
            + "            </tr>\n"
            + "        </#if>\n"
            + "    </#list>\n"
            + "    <line/>\n"
            + "</#list>\n"
            + "<#if boxpriceTotal?? && boxpriceTotal!=0>\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"28\">包装费</td>\n"
            + "        <td width=\"4\" align=\"right\">${boxpriceTotal}</td>\n"
            + "    </tr>\n"
            + "</#if>\n"
            + "    <line chars=\"*\"/>\n"
            + "    <tr font=\"H\">\n"
            + "        <td width=\"8\">合计</td>\n"
            + "        <td width=\"24\" align=\"right\">${total_before}</td>\n"
            + "    </tr>\n"
            + "    <tr>\n"
            + "        <td width=\"8\">配送费</td>\n"
            + "        <td width=\"24\" align=\"right\">${shipping_fee}</td>\n"
            + "    </tr>\n"
            + "<#list discounts as discount>\n"
            + "    <#if discount.type == \"赠品\">\n"
            + "        <tr>\n"
            + "            <td width=\"32\">${discount.info}</td>\n"
            + "        </tr>\n"
            + "    <#else>\n"
            + "        <tr>\n"
            + "            <td width=\"26\">${discount.type}</td>\n"
            + "            <td width=\"6\" align=\"right\">${discount.info?replace(\"元\", \"\")?replace(\"\\\\.0$\", \"\", \"r\")}</td>\n"
            + "        </tr>\n"
            + "    </#if>\n"
            + "</#list>\n"
            + "    <line/>\n"
            + "    <div font=\"H\">折后合计：￥\n"
            + "        <span font=\"B\">${total_after}</span>\n"
            + "    </div>\n"
            + "    <div font=\"D\" align=\"right\">总件数：\n"
            + "        <span font=\"D\">${total_items}</span>\n"
            + "    </div>\n"
            + "    <line/>\n"
            + "    <div font='D' align='center'>\n"
            + "        <span font='B'>#${num}&nbsp;拣货单<#if page_num??>(第${page_num}联)</#if></span>\n"
            + "    </div>\n"
            + "    <line/>\n"
            +"    <line chars='*'/>\n"
            +"    <div align='center'>\n"
            + "        <span font='B'>#${num}&nbsp;示例配送</span>\n"
            + "    </div>\n"
            + "<#if wm_order_pay_type?? && wm_order_pay_type==2>\n"
            + "    <div align='center'>*****&nbsp;\n"
            + "        <span font='H'>在线支付订单</span>\n"
            + "        &nbsp;*****\n"
            + "    </div>\n"
            + "</#if>\n"
            +"    <div font='D' align='center'>${poi_name}</div>\n"
            + "<#if page_num??>\n"
            + "    <div align='center'>(第${page_num}联)</div>\n"
            + "</#if>\n"
            +"    <line/>\n"
            + "<#if wm_order_id_view_str??>\n"
            + "    <div align='center'>订单号：${wm_order_id_view_str}</div>\n"
            + "</#if>\n"
            +"    <line/>\n"
            + "<#if delivery_btime_fmt?? && delivery_btime_fmt!=''>\n"
            + "    <div font=\"H\" align=\"center\">期望送达时间:[${delivery_btime_fmt}]</div>\n"
            + "    <line/>\n"
            + "</#if>\n"
            + "    <div>下单时间：&nbsp;&nbsp;${order_time_fmt}</div>\n"
            + "<#if (caution?? && caution!='') || (invoice_title?? && invoice_title!='')>\n"
            + "    <line/>\n"
            + "</#if>\n"
            + "<#if invoice_title?? && invoice_title!=''>\n"
            + "    <tr font='D'>\n"
            + "        <td width='6'>发票：</td>\n"
            + "        <td width='26'>${invoice_title}</td>\n"
            + "    </tr>\n"
            + "</#if>\n"
            + "<#if caution?? && caution!=''>\n"
            + "    <tr font='D'>\n"
            + "        <td width='6'>备注：</td>\n"
            + "        <td width='26'>${caution}</td>\n"
            + "    </tr>\n"
            + "</#if>\n"
            + "<#if overtime_paid_info?? && overtime_paid_info!=''>\n"
            + "    <tr>\n"
            + "        <td width=\"10\">超时赔付：</td>\n"
            + "        <td width=\"22\">${overtime_paid_info}</td>\n"
            + "    </tr>\n"
            + "</#if>\n"
            + "    <line chars='*'/>\n"
            + "<#list cartDetailVos as cartDetailVo>\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"19\">${cartDetailVo.cartName}</td>\n"
            + "        <td width=\"4\" align=\"right\">数量</td>\n"
            + "        <td width=\"4\" align=\"right\">单价</td>\n"
            + "        <td width=\"5\" align=\"right\">小计</td>\n"
            + "    </tr>\n"
            + "    <line/>\n"
            + "    <#list cartDetailVo.details as detail>\n"
            + "        <tr font=\"H\">\n"
            + "            <td width=\"19\">${detail.food_name}</td>\n"
            + "            <td width=\"4\" align=\"right\">${detail.count}</td>\n"
            + "            <td width=\"4\" align=\"right\">${detail.food_price}</td>\n"
            + "            <td width=\"5\" align=\"right\">${detail.food_price*detail.count}</td>\n"
            + "        </tr>\n"
            + "    </#list>\n"
            + "    <line/>\n"
            + "</#list>\n"
            + "<#if boxpriceTotal?? && boxpriceTotal!=0>\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"28\">餐盒费</td>\n"
            + "        <td width=\"4\" align=\"right\">${boxpriceTotal}</td>\n"
            + "    </tr>\n"
            + "</#if>\n"
            + "    <line chars=\"*\"/>\n"
            + "    <tr font=\"H\">\n"
            + "        <td width=\"8\">合计</td>\n"
            + "        <td width=\"24\" align=\"right\">${total_before}</td>\n"
            + "    </tr>\n"
            + "    <tr>\n"
            + "        <td width=\"8\">配送费</td>\n"
            + "        <td width=\"24\" align=\"right\">${shipping_fee}</td>\n"
            + "    </tr>\n"
            + "<#list discounts as discount>\n"
            + "    <#if discount.type == \"赠品\">\n"
            + "        <tr>\n"
            + "            <td width=\"32\">${discount.info}</td>\n"
            + "        </tr>\n"
            + "    <#else>\n"
            + "        <tr>\n"
            + "            <td width=\"26\">${discount.type}</td>\n"
            + "            <td width=\"6\" align=\"right\">${discount.info?replace(\"元\", \"\")?replace(\"\\\\.0$\", \"\", \"r\")}</td>\n"
            + "        </tr>\n"
            + "    </#if>\n"
            + "</#list>\n"
            + "    <line/>\n"
            + "    <div font=\"H\">折后合计：￥\n"
            + "        <span font=\"B\">${total_after}</span>\n"
            + "    <#if wm_order_pay_type?? && wm_order_pay_type==2 && status!=9>\n"
            + "        (${pay_status_desc})\n"
            + "    </#if>\n"
            + "    </div>\n"
            + "    <div font=\"D\" align=\"right\">总件数：\n"
            + "        <span font=\"D\">${total_items}</span>\n"
            + "    </div>\n"
            + "    <line/>\n"
            + "    <tr font=\"H\">\n"
            + "        <td width=\"6\">地址：</td>\n"
            + "        <td width=\"26\">${recipient_address}</td>\n"
            + "    </tr>\n"
            + "    <div font=\"H\">\n"
            + "    <#if recipient_name=='匿名' || recipient_name=''>\n"
            + "        匿名：\n"
            + "    <#else>\n"
            + "        <#assign r_name=\"${recipient_name?substring(0,1)}\">\n"
            + "        <#if r_name == \"&\">\n"
            + "            匿名：\n"
            + "        <#else>\n"
            + "        ${r_name}*&nbsp;：\n"
            + "        </#if>\n"
            + "    </#if>\n"
            + "        <span font='B'>${recipient_phone}</span>\n"
            + "    </div>\n"
            + "<#if pick_up_code?? && pick_up_code?length gt 0>\n"
            + "    <div font='B'>\n"
            + "        <span font='H'>取货码：</span>${pick_up_code}\n"
            + "    </div>\n"
            + "    <div font='D'>（若用户收餐时使用在线支付，请当面核对用户手机端取货码，与此一致则付款成功）\n"
            + "    </div>\n"
            + "</#if>\n"
            + "    <line/>\n"
            + "<#if wm_order_pay_type?? && wm_order_pay_type==1>\n"
            + "    <div align='center'>*****&nbsp;\n"
            + "        <span font='H'>货到付款订单</span>&nbsp;*****\n"
            + "    </div>\n"
            + "    <div align='center'>\n"
            + "        <span font='H'>（请在送货时向用户收取费用）</span>\n"
            + "    </div>\n"
            + "    <br/> <br/> <br/>\n"
            + "</#if>\n"
            + "    <div font='D' align='center'>\n"
            + "        <span font='B'>#${num}&nbsp;示例配送</span>\n"
            + "    </div>\n"
            + "</print>";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Layout list: layout 1 prints {@code pickPrint} grouped by category, layout 2 prints {@code orderPrint}.
     */
    public final static String pickPrintTemplate = "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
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
            "        <span font=\"B\">\uffe5${pickPrint.finalTotalPrice}</span>\n" +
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
            "        <span font=\"B\">\uffe5${orderPrint.finalTotalPrice}</span>\n" +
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

    /**
     * 买家创建订单后打印信息。<br>
     * 字段：<br>
     * print_type      为0时打印店名抬头、表头及金额合计<br>
     * take_out        为1时表示外带，否则为堂食<br>
     * take_food_no    取餐号（可为空）<br>
     * poi_name        店名<br>
     * order_id        订单号<br>
     * order_time      点菜时间<br>
     * total_prices    合计金额<br>
     * preferential_prices  已优惠金额（可为空）<br>
     * table_info      桌位号码（可为空）<br>
     * person_count    就餐人数（可为空）<br>
     * preOrders       列表，每项的 details 含 food_name、food_price、count 及可为空的 package 套餐明细列表
     */
    @SuppressWarnings("JavaDoc")
    public final static String receiptTemplate2 = "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
            "        <!DOCTYPE print\n" +
            "                [\n" +
            "                <!ENTITY nbsp \"nbsp;\">\n" +
            "        ]\n" +
            "        >\n" +
            "<print>\n" +
            "<#if print_type?? && print_type==0>\n" +
            "    <div align='center'><span font='B'>云帆智能餐厅</span></div>\n" +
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
            "        <td width=\"24\" align=\"right\">\uffe5${total_prices}</td>\n" +
            "    </tr>\n" +
            "    <#if preferential_prices??>\n" +
            "        <tr font=\"H\">\n" +
            "            <td width=\"8\">已优惠：</td>\n" +
            "            <td width=\"24\" align=\"right\">\uffe5${preferential_prices}</td>\n" +
            "        </tr>\n" +
            "    </#if>\n" +
            "<#else>\n" +
            "    <div align='center'><span font='D'>点菜系统由云帆提供，谢谢使用！</span></div>\n" +
            "</#if>\n" +
            "</print>";


    /**
     * 商户对账时，打印的订单以及金额统计信息<br>
     * { "deal_count": "订单数，不含退款", "refund_count": "退款的订单数", "print_time": "打印时间",
     * "refund_prices": "退款总金额", "deal_prices"： "实收总金额，不含退款", "poi_name": "商户名",
     * dealOrders: [ 此类数组中的order对象格式与receiptTemplate2中的preOrder一致，details可含sku ], "refundOrders":
     * [ 此类数组中的order对象格式与receiptTemplate2中的preOrder一致，details可含sku ] }
     */
    @SuppressWarnings("JavaDoc")
    public final static String reconcileTemplate = "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
            "        <!DOCTYPE print\n" +
            "                [\n" +
            "                <!ENTITY nbsp \"nbsp;\">\n" +
            "        ]\n" +
            "        >\n" +
            "<print>\n" +
            "<div align='center'><span font='B'>云帆点菜对账单</span></div>\n" +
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
            "<td width=\"24\" align=\"right\">\uffe5${deal_prices}</td>\n" +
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
            "<td width=\"24\" align=\"right\">\uffe5${refund_prices}</td>\n" +
            "</tr>\n" +
            "<line chars='*'/>\n" +
            "</print>";

    /**
     * Mustache-style receipt that prints the copy selected by receiptHoler: 1 merchant, 2 kitchen,
     * 3 courier, 4 customer. Each copy sits in a section named by a key that the header block
     * declares with #DEF. The kitchen copy leaves out prices, fees and the address, and shows only
     * counts in 27+5 rows plus total_items. deviceType 1 to 4 sets how many asterisks frame the
     * day sequence, so deviceType 3 with wm_poi_order_dayseq 17 heads the copy with ***#17. The
     * column where the FreeMarker layouts print food_price*count here holds food_price#mul#count.
     * The boxpriceTotal row prints only when that value is set and not equal to 0.
     */
    public static final String receiptTemplate3 = "<?xml version='1.0' encoding=\"utf-8\"?>" + "\n" +
            "<!DOCTYPE print" + "\n" +
            "        [" + "\n" +
            "        <!ENTITY nbsp \"nbsp;\">" + "\n" +
            "]" + "\n" +
            ">" + "\n" +
            "{{!START" + "\n" +
            "#DEF receiptHoler#equal#1" + "\n" +
            "#DEF receiptHoler#equal#2" + "\n" +
            "#DEF receiptHoler#equal#3" + "\n" +
            "#DEF receiptHoler#equal#4" + "\n" +
            "#DEF deviceType#equal#1" + "\n" +
            "#DEF deviceType#equal#2" + "\n" +
            "#DEF deviceType#equal#3" + "\n" +
            "#DEF deviceType#equal#4" + "\n" +
            " " + "\n" +
            "#DEF wm_order_pay_type#equal#1" + "\n" +
            "#DEF wm_order_pay_type#equal#2" + "\n" +
            "#DEF food_price#mul#count" + "\n" +
            "#DEF boxpriceTotal#equal#0" + "\n" +
            "#DEF wm_order_pay_type#equal#2" + "\n" +
            "#DEF status#equal#9" + "\n" +
            "#DEF wm_order_pay_type#equal#1" + "\n" +
            "#DEF type#equal#赠品" + "\n" +
            "#DEF pay_status#equal#1" + "\n" +
            "#DEF pay_status#equal#3" + "\n" +
            "END}}" + "\n" +
            "<print>" + "\n" +
            "    {{#receiptHoler}}" + "\n" +
            "    {{#receiptHoler#equal#1}}" + "\n" +
            "    <div><span font='B'>给商家</span>-----------------</div>" + "\n" +
            "    {{#deviceType}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>*</span>{{/deviceType#equal#1}}" + "\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>**</span>{{/deviceType#equal#2}}" + "\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>***</span>{{/deviceType#equal#3}}" + "\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>****</span>{{/deviceType#equal#4}}" + "\n" +
            "    </div>" + "\n" +
            "    {{/deviceType}}" + "\n" +
            "    <div font='D' align='center'>{{poi_name}}</div>" + "\n" +
            "    <div><span></span></div>" + "\n" +
            "    {{#wm_order_pay_type}}" + "\n" +
            "    {{# wm_order_pay_type#equal#1}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        <span font='H'>-货到付款[{{total_after}}元]-</span>" + "\n" +
            "    </div>" + "\n" +
            "    {{/wm_order_pay_type#equal#1}}" + "\n" +
            "    {{# wm_order_pay_type#equal#2}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        <span font='H'>-在线支付[{{total_after}}元]-</span>" + "\n" +
            "    </div>" + "\n" +
            "    {{/wm_order_pay_type#equal#2}}" + "\n" +
            "    {{/wm_order_pay_type}}" + "\n" +
            "    <div><span></span></div>" + "\n" +
            "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}" + "\n" +
            "    {{#delivery_btime_fmt}}" + "\n" +
            "    <div font=\"H\">期望送达时间:[{{delivery_btime_fmt}}]</div>" + "\n" +
            "    {{/delivery_btime_fmt}}" + "\n" +
            "    <div><span></span></div>" + "\n" +
            "    <div font=\"H\">{{recipient_address}}</div>" + "\n" +
            "    <div font=\"H\">{{recipient_phone}}</div>" + "\n" +
            "    <div font=\"H\">" + "\n" +
            "        {{^recipient_name}}" + "\n" +
            "        示例客人" + "\n" +
            "        {{/recipient_name}}" + "\n" +
            "        {{#recipient_name}}" + "\n" +
            "        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}" + "\n" +
            "        {{/recipient_name}}" + "\n" +
            "                        <span font='D'>" + "\n" +
            "                            {{#newGuest}}[门店新客]{{/newGuest}}{{#bookmark}}[收藏店铺]{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}" + "\n" +
            "                        </span>" + "\n" +
            "    </div>" + "\n" +
            "    <line/>" + "\n" +
            "    {{#invoice_title}}" + "\n" +
            "    <tr font='D'>" + "\n" +
            "        <td width='6'>发票：</td>" + "\n" +
            "        <td width='26'>{{invoice_title}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/invoice_title}}" + "\n" +
            "    {{#caution}}" + "\n" +
            "    <tr font='D'>" + "\n" +
            "        <td width='6'>备注：</td>" + "\n" +
            "        <td width='26'>{{caution}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/caution}}" + "\n" +
            "    <line chars='*'/>" + "\n" +
            "    {{#cartDetailVos}}" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}" + "\n" +
            "    </tr>" + "\n" +
            "    {{#details}}" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}" + "\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>" + "\n" +
            "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/details}}" + "\n" +
            "    {{/cartDetailVos}}" + "\n" +
            "    <div align=\"center\">--------------其他--------------</div>" + "\n" +
            "    {{#boxpriceTotal}}" + "\n" +
            "    {{^boxpriceTotal#equal#0}}" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"28\">餐盒费</td>" + "\n" +
            "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/boxpriceTotal#equal#0}}" + "\n" +
            "    {{/boxpriceTotal}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"8\">配送费</td>" + "\n" +
            "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{#discounts}}" + "\n" +
            "    {{#type#equal#赠品}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"32\">{{info}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/type#equal#赠品}}" + "\n" +
            "    {{^type#equal#赠品}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"26\">[{{type}}]</td>" + "\n" +
            "        <td width=\"6\" align=\"right\">{{info}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/type#equal#赠品}}" + "\n" +
            "    {{/discounts}}" + "\n" +
            "    <line />" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"16\">原价：{{total_before}}元</td>" + "\n" +
            "        <td width=\"16\" align=\"right\">" + "\n" +
            "            {{#pay_status}}" + "\n" +
            "                {{#pay_status#equal#1}}" + "\n" +
            "                (未付款)" + "\n" +
            "                {{/pay_status#equal#1}}" + "\n" +
            "                {{#pay_status#equal#3}}" + "\n" +
            "                (已付款)" + "\n" +
            "                {{/pay_status#equal#3}}" + "\n" +
            "            {{/pay_status}}" + "\n" +
            "            {{total_after}}元</td>" + "\n" +
            "    </tr>" + "\n" +
            "    <line chars=\"*\"/>" + "\n" +
            "    {{#rider_payment}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"16\">骑手应付款</td>" + "\n" +
            "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/rider_payment}}" + "\n" +
            "    {{#deviceType}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}" + "\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}" + "\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}" + "\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}" + "\n" +
            "    </div>" + "\n" +
            "    {{/deviceType}}" + "\n" +
            "    {{/receiptHoler#equal#1}}" + "\n" +
            "    {{#receiptHoler#equal#2}}" + "\n" +
            "    <div><span font='B'>给后厨</span>-----------------</div>" + "\n" +
            "    {{#deviceType}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>*</span>{{/deviceType#equal#1}}" + "\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>**</span>{{/deviceType#equal#2}}" + "\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>***</span>{{/deviceType#equal#3}}" + "\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>****</span>{{/deviceType#equal#4}}" + "\n" +
            "    </div>" + "\n" +
            "    {{/deviceType}}" + "\n" +
            "    <div font='D' align='center'>{{poi_name}}</div>" + "\n" +
            "    <div><span></span></div>" + "\n" +
            "    {{#caution}}" + "\n" +
            "    <tr font='D'>" + "\n" +
            "        <td width='6'>备注：</td>" + "\n" +
            "        <td width='26'>{{caution}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/caution}}" + "\n" +
            "    {{#delivery_btime_fmt}}" + "\n" +
            "    <div font=\"H\">期望送达时间:[{{delivery_btime_fmt}}]</div>" + "\n" +
            "    {{/delivery_btime_fmt}}" + "\n" +
            "    <line chars='*'/>" + "\n" +
            "    {{#cartDetailVos}}" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}" + "\n" +
            "    </tr>" + "\n" +
            "    {{#details}}" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"27\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}" + "\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/details}}" + "\n" +
            "    {{/cartDetailVos}}" + "\n" +
            "    <div align=\"center\">--------[赠品]--------</div>" + "\n" +
            "    {{#discounts}}" + "\n" +
            "    {{#type#equal#赠品}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"32\">{{info}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/type#equal#赠品}}" + "\n" +
            "    {{^type#equal#赠品}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"26\">[{{type}}]</td>" + "\n" +
            "        <td width=\"6\" align=\"right\">{{info}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/type#equal#赠品}}" + "\n" +
            "    {{/discounts}}" + "\n" +
            "    <line />" + "\n" +
            "    <tr font=\"B\">" + "\n" +
            "        <td width=\"16\">总计</td>" + "\n" +
            "        <td width=\"16\" align=\"right\">{{total_items}}件</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{#deviceType}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}" + "\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}" + "\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}" + "\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}" + "\n" +
            "    </div>" + "\n" +
            "    {{/deviceType}}" + "\n" +
            " " + "\n" +
            "    {{/receiptHoler#equal#2}}" + "\n" +
            "    {{#receiptHoler#equal#3}}" + "\n" +
            "    <div><span font='B'>给配送员</span>-----------------</div>" + "\n" +
            "    {{#deviceType}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>*</span>{{/deviceType#equal#1}}" + "\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>**</span>{{/deviceType#equal#2}}" + "\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>***</span>{{/deviceType#equal#3}}" + "\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>****</span>{{/deviceType#equal#4}}" + "\n" +
            "    </div>" + "\n" +
            "    {{/deviceType}}" + "\n" +
            "    <div font='D' align='center'>{{poi_name}}</div>" + "\n" +
            "    <div><span></span></div>" + "\n" +
            "    {{#wm_order_pay_type}}" + "\n" +
            "    {{# wm_order_pay_type#equal#1}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        <span font='H'>-货到付款[{{total_after}}元]-</span>" + "\n" +
            "    </div>" + "\n" +
            "    {{/wm_order_pay_type#equal#1}}" + "\n" +
            "    {{# wm_order_pay_type#equal#2}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        <span font='H'>-在线支付[{{total_after}}元]-</span>" + "\n" +
            "    </div>" + "\n" +
            "    {{/wm_order_pay_type#equal#2}}" + "\n" +
            "    {{/wm_order_pay_type}}" + "\n" +
            "    <div><span></span></div>" + "\n" +
            "    <div font=\"B\">{{recipient_address}}</div>" + "\n" +
            "    <div font=\"B\">{{recipient_phone}}</div>" + "\n" +
            "    <div font=\"B\">" + "\n" +
            "        {{^recipient_name}}" + "\n" +
            "        示例客人" + "\n" +
            "        {{/recipient_name}}" + "\n" +
            "        {{#recipient_name}}" + "\n" +
            "        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}" + "\n" +
            "        {{/recipient_name}}" + "\n" +
            "                                    <span font='D'>" + "\n" +
            "                                        {{#newGuest}}[门店新客]{{/newGuest}}{{#bookmark}}[收藏店铺]{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}" + "\n" +
            "                                    </span>" + "\n" +
            "    </div>" + "\n" +
            "    <div><span></span></div>" + "\n" +
            "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}" + "\n" +
            "    {{#delivery_btime_fmt}}" + "\n" +
            "    <div font=\"B\">期望送达时间:[{{delivery_btime_fmt}}]</div>" + "\n" +
            "    {{/delivery_btime_fmt}}" + "\n" +
            "    <line chars='*'/>" + "\n" +
            "    {{#cartDetailVos}}" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}" + "\n" +
            "    </tr>" + "\n" +
            "    {{#details}}" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}" + "\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>" + "\n" +
            "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/details}}" + "\n" +
            "    {{/cartDetailVos}}" + "\n" +
            "    <div align=\"center\">--------------其他--------------</div>" + "\n" +
            "    {{#boxpriceTotal}}" + "\n" +
            "    {{^boxpriceTotal#equal#0}}" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"28\">餐盒费</td>" + "\n" +
            "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/boxpriceTotal#equal#0}}" + "\n" +
            "    {{/boxpriceTotal}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"8\">配送费</td>" + "\n" +
            "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{#discounts}}" + "\n" +
            "    {{#type#equal#赠品}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"32\">{{info}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/type#equal#赠品}}" + "\n" +
            "    {{^type#equal#赠品}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"26\">[{{type}}]</td>" + "\n" +
            "        <td width=\"6\" align=\"right\">{{info}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/type#equal#赠品}}" + "\n" +
            "    {{/discounts}}" + "\n" +
            "    <line />" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"16\">原价：{{total_before}}元</td>" + "\n" +
            "        <td width=\"16\" align=\"right\">" + "\n" +
            "            {{#pay_status}}" + "\n" +
            "            {{#pay_status#equal#1}}" + "\n" +
            "            (未付款)" + "\n" +
            "            {{/pay_status#equal#1}}" + "\n" +
            "            {{#pay_status#equal#3}}" + "\n" +
            "            (已付款)" + "\n" +
            "            {{/pay_status#equal#3}}" + "\n" +
            "            {{/pay_status}}" + "\n" +
            "            {{total_after}}元" + "\n" +
            "        </td>" + "\n" +
            "    </tr>" + "\n" +
            "    <line chars=\"*\"/>" + "\n" +
            "    {{#rider_payment}}" + "\n" +
            "    <tr font=\"B\">" + "\n" +
            "        <td width=\"16\">骑手应付款</td>" + "\n" +
            "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/rider_payment}}" + "\n" +
            "    {{#deviceType}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}" + "\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}" + "\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}" + "\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}" + "\n" +
            "    </div>" + "\n" +
            "    {{/deviceType}}" + "\n" +
            " " + "\n" +
            "    {{/receiptHoler#equal#3}}" + "\n" +
            "    {{#receiptHoler#equal#4}}" + "\n" +
            "    <div><span font='B'>给顾客</span>-----------------</div>" + "\n" +
            "    {{#deviceType}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>*</span>{{/deviceType#equal#1}}" + "\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>**</span>{{/deviceType#equal#2}}" + "\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>***</span>{{/deviceType#equal#3}}" + "\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>示例外送<span font='H'>****</span>{{/deviceType#equal#4}}" + "\n" +
            "    </div>" + "\n" +
            "    {{/deviceType}}" + "\n" +
            "    <div font='D' align='center'>{{poi_name}}</div>" + "\n" +
            "    <div><span></span></div>" + "\n" +
            "    {{#wm_order_pay_type}}" + "\n" +
            "    {{# wm_order_pay_type#equal#1}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        <span font='H'>-货到付款[{{total_after}}元]-</span>" + "\n" +
            "    </div>" + "\n" +
            "    {{/wm_order_pay_type#equal#1}}" + "\n" +
            "    {{# wm_order_pay_type#equal#2}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        <span font='H'>-在线支付[{{total_after}}元]-</span>" + "\n" +
            "    </div>" + "\n" +
            "    {{/wm_order_pay_type#equal#2}}" + "\n" +
            "    {{/wm_order_pay_type}}" + "\n" +
            "    <div><span></span></div>" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"16\">" + "\n" +
            "            {{^recipient_name}}" + "\n" +
            "            示例客人" + "\n" +
            "            {{/recipient_name}}" + "\n" +
            "            {{#recipient_name}}" + "\n" +
            "            {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}" + "\n" +
            "            {{/recipient_name}}" + "\n" +
            "        </td>" + "\n" +
            "        <td width=\"16\">" + "\n" +
            "            {{recipient_phone}}" + "\n" +
            "        </td>" + "\n" +
            "    </tr>" + "\n" +
            "    <div font=\"D\">{{recipient_address}}</div>" + "\n" +
            " " + "\n" +
            "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}" + "\n" +
            "    {{#delivery_btime_fmt}}" + "\n" +
            "    <div font=\"B\">期望送达时间:[{{delivery_btime_fmt}}]</div>" + "\n" +
            "    {{/delivery_btime_fmt}}" + "\n" +
            "    <line chars='*'/>" + "\n" +
            "    {{#cartDetailVos}}" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}" + "\n" +
            "    </tr>" + "\n" +
            "    {{#details}}" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}" + "\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>" + "\n" +
            "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/details}}" + "\n" +
            "    {{/cartDetailVos}}" + "\n" +
            "    <div align=\"center\">--------------其他--------------</div>" + "\n" +
            "    {{#boxpriceTotal}}" + "\n" +
            "    {{^boxpriceTotal#equal#0}}" + "\n" +
            "    <tr font=\"D\">" + "\n" +
            "        <td width=\"28\">餐盒费</td>" + "\n" +
            "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/boxpriceTotal#equal#0}}" + "\n" +
            "    {{/boxpriceTotal}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"8\">配送费</td>" + "\n" +
            "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{#discounts}}" + "\n" +
            "    {{#type#equal#赠品}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"32\">{{info}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/type#equal#赠品}}" + "\n" +
            "    {{^type#equal#赠品}}" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"26\">[{{type}}]</td>" + "\n" +
            "        <td width=\"6\" align=\"right\">{{info}}</td>" + "\n" +
            "    </tr>" + "\n" +
            "    {{/type#equal#赠品}}" + "\n" +
            "    {{/discounts}}" + "\n" +
            "    <line />" + "\n" +
            "    <tr>" + "\n" +
            "        <td width=\"16\">原价：{{total_before}}元</td>" + "\n" +
            "        <td width=\"16\" align=\"right\">" + "\n" +
            "            {{#pay_status}}" + "\n" +
            "            {{#pay_status#equal#1}}" + "\n" +
            "            (未付款)" + "\n" +
            "            {{/pay_status#equal#1}}" + "\n" +
            "            {{#pay_status#equal#3}}" + "\n" +
            "            (已付款)" + "\n" +
            "            {{/pay_status#equal#3}}" + "\n" +
            "            {{/pay_status}}" + "\n" +
            "            {{total_after}}元" + "\n" +
            "        </td>" + "\n" +
            "    </tr>" + "\n" +
            " " + "\n" +
            " " + "\n" +
            "    <line />" + "\n" +
            "    {{#deviceType}}" + "\n" +
            "    <div align='center'>" + "\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}" + "\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}" + "\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}" + "\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}" + "\n" +
            "    </div>" + "\n" +
            "    {{/deviceType}}" + "\n" +
            "    {{/receiptHoler#equal#4}}" + "\n" +
            "    {{/receiptHoler}}" + "\n" +
            "</print>";

    /**
     * Follows the four-copy layout of receiptTemplate3, but a caller must feed it different keys.
     * The order number comes from num instead of wm_poi_order_dayseq, and the kitchen copy counts
     * total_food_num instead of total_items. Headings use font B. When wm_order_pay_type is 2 and
     * status is not 9, pay_status_desc is printed. In the merchant copy it is a loose line after
     * the price row. In the courier and customer copies it sits inside the right-hand total cell,
     * ahead of the pay_status label.
     */
    public final static String template = ""
            + "<?xml version='1.0' encoding=\"utf-8\"?>\n"
            + "<!DOCTYPE print\n"
            + "        [\n"
            + "        <!ENTITY nbsp \"nbsp;\">\n"
            + "]\n"
            + ">\n"
            + "{{!START\n"
            + "#DEF receiptHoler#equal#1\n"
            + "#DEF receiptHoler#equal#2\n"
            + "#DEF receiptHoler#equal#3\n"
            + "#DEF receiptHoler#equal#4\n"
            + "#DEF deviceType#equal#1\n"
            + "#DEF deviceType#equal#2\n"
            + "#DEF deviceType#equal#3\n"
            + "#DEF deviceType#equal#4\n"
            + " \n"
            + "#DEF wm_order_pay_type#equal#1\n"
            + "#DEF wm_order_pay_type#equal#2\n"
            + "#DEF food_price#mul#count\n"
            + "#DEF boxpriceTotal#equal#0\n"
            + "#DEF wm_order_pay_type#equal#2\n"
            + "#DEF status#equal#9\n"
            + "#DEF wm_order_pay_type#equal#1\n"
            + "#DEF type#equal#赠品\n"
            + "#DEF pay_status#equal#1\n"
            + "#DEF pay_status#equal#3\n"
            + "END}}\n"
            + "<print>\n"
            + "    {{#receiptHoler}}\n"
            + "    {{#receiptHoler#equal#1}}\n"
            + "    <div><span font='B'>给商家</span>------------</div>\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    <div font='D' align='center'>{{poi_name}}</div>\n"
            + "    <div><span></span></div>\n"
            + "    {{#wm_order_pay_type}}\n"
            + "    {{# wm_order_pay_type#equal#1}}\n"
            + "    <div align='center'>\n"
            + "        <span font='B'>-货到付款[{{total_after}}]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#1}}\n"
            + "    {{# wm_order_pay_type#equal#2}}\n"
            + "    <div align='center'>\n"
            + "        <span font='B'>-在线支付[{{total_after}}]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#2}}\n"
            + "    {{/wm_order_pay_type}}\n"
            + "    <div><span></span></div>\n"
            + "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n"
            + "    {{#delivery_btime_fmt}}\n"
            + "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
            + "    {{/delivery_btime_fmt}}\n"
            + "    <div><span></span></div>\n"
            + "    <div font=\"B\">{{recipient_address}}</div>\n"
            + "    <div font=\"B\">{{recipient_phone}}</div>\n"
            + "    <div font=\"B\">\n"
            + "        {{^recipient_name}}\n"
            + "        美团客人\n"
            + "        {{/recipient_name}}\n"
            + "        {{#recipient_name}}\n"
            + "        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n"
            + "        {{/recipient_name}}\n"
            + "                        <span font='D'>\n"
            + "                            {{#newGuest}}门店新客{{/newGuest}}{{#bookmark}}收藏店铺{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n"
            + "                        </span>\n"
            + "    </div>\n"
            + "    <line/>\n"
            + "    {{#invoice_title}}\n"
            + "    <tr font='D'>\n"
            + "        <td width='6'>发票：</td>\n"
            + "        <td width='26'>{{invoice_title}}</td>\n"
            + "    </tr>\n"
            + "    {{/invoice_title}}\n"
            + "    {{#caution}}\n"
            + "    <tr font='D'>\n"
            + "        <td width='6'>备注：</td>\n"
            + "        <td width='26'>{{caution}}</td>\n"
            + "    </tr>\n"
            + "    {{/caution}}\n"
            + "    <line chars='*'/>\n"
            + "    {{#cartDetailVos}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
            + "    </tr>\n"
            + "    {{#details}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
            + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
            + "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n"
            + "    </tr>\n"
            + "    {{/details}}\n"
            + "    {{/cartDetailVos}}\n"
            + "    <div align=\"center\">--------其他--------</div>\n"
            + "    {{#boxpriceTotal}}\n"
            + "    {{^boxpriceTotal#equal#0}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"28\">餐盒费</td>\n"
            + "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n"
            + "    </tr>\n"
            + "    {{/boxpriceTotal#equal#0}}\n"
            + "    {{/boxpriceTotal}}\n"
            + "    <tr>\n"
            + "        <td width=\"8\">配送费</td>\n"
            + "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n"
            + "    </tr>\n"
            + "    {{#discounts}}\n"
            + "    {{#type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"32\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{^type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"26\">[{{type}}]</td>\n"
            + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{/discounts}}\n"
            + "    <line />\n"
            + "    <tr>\n"
            + "        <td width=\"16\">原价：{{total_before}}元</td>\n"
            + "        <td width=\"16\" align=\"right\">\n"
            + "            {{#pay_status}}\n"
            + "                {{#pay_status#equal#1}}\n"
            + "                (未付款)\n"
            + "                {{/pay_status#equal#1}}\n"
            + "                {{#pay_status#equal#3}}\n"
            + "                (已付款)\n"
            + "                {{/pay_status#equal#3}}\n"
            + "            {{/pay_status}}\n"
            + "            {{total_after}}元</td>\n"
            + "    </tr>\n"
            + " \n"
            + "    {{#wm_order_pay_type}}\n"
            + "    {{#wm_order_pay_type#equal#2}}\n"
            + "    {{^ status#equal#9}}\n"
            + "    {{pay_status_desc}}\n"
            + "    {{/ status#equal#9}}\n"
            + "    {{/wm_order_pay_type#equal#2}}\n"
            + "    {{/wm_order_pay_type}}\n"
            + "    {{!%%%%%%%%%%%%%需要补充未付款状态}}\n"
            + "    <line chars=\"*\"/>\n"
            + "    {{#rider_payment}}\n"
            + "    <tr>\n"
            + "        <td width=\"16\">骑手应付款</td>\n"
            + "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>\n"
            + "    </tr>\n"
            + "    {{/rider_payment}}\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    {{/receiptHoler#equal#1}}\n"
            + "    {{#receiptHoler#equal#2}}\n"
            + "    <div><span font='B'>给后厨</span>------------</div>\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    <div font='D' align='center'>{{poi_name}}</div>\n"
            + "    <div><span></span></div>\n"
            + "    {{#caution}}\n"
            + "    <tr font='D'>\n"
            + "        <td width='6'>备注：</td>\n"
            + "        <td width='26'>{{caution}}</td>\n"
            + "    </tr>\n"
            + "    {{/caution}}\n"
            + "    {{#delivery_btime_fmt}}\n"
            + "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
            + "    {{/delivery_btime_fmt}}\n"
            + "    <line chars='*'/>\n"
            + "    {{#cartDetailVos}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
            + "    </tr>\n"
            + "    {{#details}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"27\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
            + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
            + "    </tr>\n"
            + "    {{/details}}\n"
            + "    {{/cartDetailVos}}\n"
            + "    <div align=\"center\">--------[赠品]--------</div>\n"
            + "    {{#discounts}}\n"
            + "    {{#type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"32\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{^type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"26\">[{{type}}]</td>\n"
            + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{/discounts}}\n"
            + "    <line />\n"
            + "    <tr font=\"B\">\n"
            + "        <td width=\"16\">总计</td>\n"
            + "        <td width=\"16\" align=\"right\">{{total_food_num}}件</td>\n"
            + "    </tr>\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + " \n"
            + "    {{/receiptHoler#equal#2}}\n"
            + "    {{#receiptHoler#equal#3}}\n"
            + "    <div><span font='B'>给配送员</span>------------</div>\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    <div font='D' align='center'>{{poi_name}}</div>\n"
            + "    <div><span></span></div>\n"
            + "    {{#wm_order_pay_type}}\n"
            + "    {{# wm_order_pay_type#equal#1}}\n"
            + "    <div align='center'>\n"
            + "        <span font='B'>-货到付款[{{total_after}}]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#1}}\n"
            + "    {{# wm_order_pay_type#equal#2}}\n"
            + "    <div align='center'>\n"
            + "        <span font='B'>-在线支付[{{total_after}}]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#2}}\n"
            + "    {{/wm_order_pay_type}}\n"
            + "    <div><span></span></div>\n"
            + "    <div font=\"B\">{{recipient_address}}</div>\n"
            + "    <div font=\"B\">{{recipient_phone}}</div>\n"
            + "    <div font=\"B\">\n"
            + "        {{^recipient_name}}\n"
            + "        美团客人\n"
            + "        {{/recipient_name}}\n"
            + "        {{#recipient_name}}\n"
            + "        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n"
            + "        {{/recipient_name}}\n"
            + "                                    <span font='D'>\n"
            + "                                        {{#newGuest}}门店新客{{/newGuest}}{{#bookmark}}收藏店铺{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n"
            + "                                    </span>\n"
            + "    </div>\n"
            + "    <div><span></span></div>\n"
            + "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n"
            + "    {{#delivery_btime_fmt}}\n"
            + "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
            + "    {{/delivery_btime_fmt}}\n"
            + "    <line chars='*'/>\n"
            + "    {{#cartDetailVos}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
            + "    </tr>\n"
            + "    {{#details}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
            + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
            + "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n"
            + "    </tr>\n"
            + "    {{/details}}\n"
            + "    {{/cartDetailVos}}\n"
            + "    <div align=\"center\">--------其他--------</div>\n"
            + "    {{#boxpriceTotal}}\n"
            + "    {{^boxpriceTotal#equal#0}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"28\">餐盒费</td>\n"
            + "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n"
            + "    </tr>\n"
            + "    {{/boxpriceTotal#equal#0}}\n"
            + "    {{/boxpriceTotal}}\n"
            + "    <tr>\n"
            + "        <td width=\"8\">配送费</td>\n"
            + "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n"
            + "    </tr>\n"
            + "    {{#discounts}}\n"
            + "    {{#type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"32\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{^type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"26\">[{{type}}]</td>\n"
            + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{/discounts}}\n"
            + "    <line />\n"
            + "    <tr>\n"
            + "        <td width=\"16\">原价：{{total_before}}元</td>\n"
            + "        <td width=\"16\" align=\"right\">\n"
            + "            {{#wm_order_pay_type}}\n"
            + "            {{#wm_order_pay_type#equal#2}}\n"
            + "            {{^ status#equal#9}}\n"
            + "            {{pay_status_desc}}\n"
            + "            {{/ status#equal#9}}\n"
            + "            {{/wm_order_pay_type#equal#2}}\n"
            + "            {{/wm_order_pay_type}}\n"
            + "            {{#pay_status}}\n"
            + "            {{#pay_status#equal#1}}\n"
            + "            (未付款)\n"
            + "            {{/pay_status#equal#1}}\n"
            + "            {{#pay_status#equal#3}}\n"
            + "            (已付款)\n"
            + "            {{/pay_status#equal#3}}\n"
            + "            {{/pay_status}}\n"
            + "            {{!%%%%%%%%%%%%%需要补充未付款状态}}\n"
            + "            {{total_after}}元\n"
            + "        </td>\n"
            + "    </tr>\n"
            + "    <line chars=\"*\"/>\n"
            + "    {{#rider_payment}}\n"
            + "    <tr font=\"B\">\n"
            + "        <td width=\"16\">骑手应付款</td>\n"
            + "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>\n"
            + "    </tr>\n"
            + "    {{/rider_payment}}\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + " \n"
            + "    {{/receiptHoler#equal#3}}\n"
            + "    {{#receiptHoler#equal#4}}\n"
            + "    <div><span font='B'>给顾客</span>------------</div>\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    <div font='D' align='center'>{{poi_name}}</div>\n"
            + "    <div><span></span></div>\n"
            + "    {{#wm_order_pay_type}}\n"
            + "    {{# wm_order_pay_type#equal#1}}\n"
            + "    <div align='center'>\n"
            + "        <span font='B'>-货到付款[{{total_after}}]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#1}}\n"
            + "    {{# wm_order_pay_type#equal#2}}\n"
            + "    <div align='center'>\n"
            + "        <span font='B'>-在线支付[{{total_after}}]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#2}}\n"
            + "    {{/wm_order_pay_type}}\n"
            + "    <div><span></span></div>\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"16\">\n"
            + "            {{^recipient_name}}\n"
            + "            美团客人\n"
            + "            {{/recipient_name}}\n"
            + "            {{#recipient_name}}\n"
            + "            {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n"
            + "            {{/recipient_name}}\n"
            + "        </td>\n"
            + "        <td width=\"16\">\n"
            + "            {{recipient_phone}}\n"
            + "        </td>\n"
            + "    </tr>\n"
            + "    <div font=\"D\">{{recipient_address}}</div>\n"
            + " \n"
            + "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n"
            + "    {{#delivery_btime_fmt}}\n"
            + "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
            + "    {{/delivery_btime_fmt}}\n"
            + "    <line chars='*'/>\n"
            + "    {{#cartDetailVos}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
            + "    </tr>\n"
            + "    {{#details}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
            + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
            + "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n"
            + "    </tr>\n"
            + "    {{/details}}\n"
            + "    {{/cartDetailVos}}\n"
            + "    <div align=\"center\">--------其他--------</div>\n"
            + "    {{#boxpriceTotal}}\n"
            + "    {{^boxpriceTotal#equal#0}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"28\">餐盒费</td>\n"
            + "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n"
            + "    </tr>\n"
            + "    {{/boxpriceTotal#equal#0}}\n"
            + "    {{/boxpriceTotal}}\n"
            + "    <tr>\n"
            + "        <td width=\"8\">配送费</td>\n"
            + "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n"
            + "    </tr>\n"
            + "    {{#discounts}}\n"
            + "    {{#type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"32\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{^type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"26\">[{{type}}]</td>\n"
            + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{/discounts}}\n"
            + "    <line />\n"
            + "    <tr>\n"
            + "        <td width=\"16\">原价：{{total_before}}元</td>\n"
            + "        <td width=\"16\" align=\"right\">\n"
            + "            {{#wm_order_pay_type}}\n"
            + "            {{#wm_order_pay_type#equal#2}}\n"
            + "            {{^ status#equal#9}}\n"
            + "            {{pay_status_desc}}\n"
            + "            {{/ status#equal#9}}\n"
            + "            {{/wm_order_pay_type#equal#2}}\n"
            + "            {{/wm_order_pay_type}}\n"
            + "            {{#pay_status}}\n"
            + "            {{#pay_status#equal#1}}\n"
            + "            (未付款)\n"
            + "            {{/pay_status#equal#1}}\n"
            + "            {{#pay_status#equal#3}}\n"
            + "            (已付款)\n"
            + "            {{/pay_status#equal#3}}\n"
            + "            {{/pay_status}}\n"
            + "            {{!%%%%%%%%%%%%%需要补充未付款状态}}\n"
            + "            {{total_after}}元\n"
            + "        </td>\n"
            + "    </tr>\n"
            + " \n"
            + " \n"
            + "    <line />\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    {{/receiptHoler#equal#4}}\n"
            + "    {{/receiptHoler}}\n"
            + "</print>";

    /**
     * ESC receipt template; the receiptHoler value (1 to 4) selects the copy for the
     * merchant, the picker, the courier or the customer.
     */
    public static final String receiptTemplate4 = "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
            "<!DOCTYPE print\n" +
            "        [\n" +
            "        <!ENTITY nbsp \"nbsp;\">\n" +
            "]\n" +
            ">\n" +
            "{{!START\n" +
            "#DEF receiptHoler#equal#1\n" +
            "#DEF receiptHoler#equal#2\n" +
            "#DEF receiptHoler#equal#3\n" +
            "#DEF receiptHoler#equal#4\n" +
            "#DEF deviceType#equal#1\n" +
            "#DEF deviceType#equal#2\n" +
            "#DEF deviceType#equal#3\n" +
            "#DEF deviceType#equal#4\n" +
            " \n" +
            "#DEF wm_order_pay_type#equal#1\n" +
            "#DEF wm_order_pay_type#equal#2\n" +
            "#DEF food_price#mul#count\n" +
            "#DEF boxpriceTotal#equal#0\n" +
            "#DEF wm_order_pay_type#equal#2\n" +
            "#DEF status#equal#9\n" +
            "#DEF wm_order_pay_type#equal#1\n" +
            "#DEF type#equal#赠品\n" +

            "#DEF pay_status#equal#1\n" +
            "#DEF pay_status#equal#3\n" +
            "END}}\n" +
            "<print>\n" +

            "    {{#receiptHoler}}\n" +
            "    {{#receiptHoler#equal#1}}\n" +
            "    <div><span font='B'>给商家</span>------------</div>\n" +

            "    {{#wm_order_id_view_str}}\n" +
            "    <div>订单编号：{{wm_order_id_view_str}}</div>\n" +
            "    {{/wm_order_id_view_str}}\n" +


            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +

            "    <div font='D' align='center'>{{poi_name}}</div>\n" +
            "    <div><span></span></div>\n" +

            "    {{#wm_order_pay_type}}\n" +
            "    {{# wm_order_pay_type#equal#1}}\n" +
            "    <div align='center'>\n" +
            "        <span font='B'>-货到付款[{{total_after}}]-</span>\n" +
            "    </div>\n" +
            "    {{/wm_order_pay_type#equal#1}}\n" +
            "    {{# wm_order_pay_type#equal#2}}\n" +
            "    <div align='center'>\n" +
            "        <span font='B'>-在线支付[{{total_after}}]-</span>\n" +
            "    </div>\n" +
            "    {{/wm_order_pay_type#equal#2}}\n" +
            "    {{/wm_order_pay_type}}\n" +

            "    <div><span></span></div>\n" +
            "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n" +

            "    {{#delivery_btime_fmt}}\n" +
            "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
            "    {{/delivery_btime_fmt}}\n" +

            "    <div><span></span></div>\n" +
            "    <div font=\"B\">{{recipient_address}}</div>\n" +
            "    <div font=\"B\">{{recipient_phone}}</div>\n" +
            "    <div font=\"B\">\n" +
            "        {{^recipient_name}}\n" +
            "        美团客人\n" +
            "        {{/recipient_name}}\n" +
            "        {{#recipient_name}}\n" +
            "        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n" +
            "        {{/recipient_name}}\n" +
            "                        <span font='D'>\n" +
            "                            {{#newGuest}}门店新客{{/newGuest}}{{#bookmark}}收藏店铺{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n" +
            "                        </span>\n" +
            "    </div>\n" +
            "    <line/>\n" +

            "    {{#invoice_title}}\n" +
            "    <tr font='D'>\n" +

            "        <td width='6'>发票：</td>\n" +
            "        <td width='26'>{{invoice_title}}</td>\n" +

            "    </tr>\n" +
            "    {{/invoice_title}}\n" +

            "    {{#caution}}\n" +
            "    <tr font='D'>\n" +

            "        <td width='6'>备注：</td>\n" +
            "        <td width='26'>{{caution}}</td>\n" +

            "    </tr>\n" +
            "    {{/caution}}\n" +

            "    <line chars='*'/>\n" +

            "    {{#cartDetailVos}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n" +
            "    </tr>\n" +
            "    {{#details}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>\n" +
            "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n" +
            "    </tr>\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"8\">UPC</td>\n" +
            "        <td width=\"24\" align=\"right\">{{upc_code}}</td>\n" +
            "    </tr>\n" +

            "    <tr font=\"D\">\n" +
            "        <td width=\"8\">SKU</td>\n" +
            "        <td width=\"24\" align=\"right\">{{source_food_code}}</td>\n" +
            "    </tr>\n" +
            "    {{#locator_code}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"8\">料位码</td>\n" +
            "        <td width=\"24\" align=\"right\">{{locator_code}}</td>\n" +
            "    </tr>\n" +
            "    {{/locator_code}}\n" +
            "    {{/details}}\n" +
            "    {{/cartDetailVos}}\n" +

            "    <div align=\"center\">--------其他--------</div>\n" +
            "    {{#boxpriceTotal}}\n" +
            "    {{^boxpriceTotal#equal#0}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"28\">餐盒费</td>\n" +
            "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n" +
            "    </tr>\n" +
            "    {{/boxpriceTotal#equal#0}}\n" +
            "    {{/boxpriceTotal}}\n" +

            "    <tr>\n" +
            "        <td width=\"8\">配送费</td>\n" +
            "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n" +
            "    </tr>\n" +
            "    {{#discounts}}\n" +
            "    {{#type#equal#赠品}}\n" +
            "    <tr>\n" +
            "        <td width=\"32\">{{info}}</td>\n" +
            "    </tr>\n" +
            "    {{/type#equal#赠品}}\n" +
            "    {{^type#equal#赠品}}\n" +
            "    <tr>\n" +
            "        <td width=\"26\">[{{type}}]</td>\n" +
            "        <td width=\"6\" align=\"right\">{{info}}</td>\n" +
            "    </tr>\n" +
            "    {{/type#equal#赠品}}\n" +
            "    {{/discounts}}\n" +


            "    <line />\n" +

            "    <tr>\n" +
            "        <td width=\"16\">原价：{{total_before}}元</td>\n" +
            "        <td width=\"16\" align=\"right\">{{total_after}}元</td>\n" +
            "    </tr>\n" +

            " \n" +
            "    {{#wm_order_pay_type}}\n" +
            "    {{#wm_order_pay_type#equal#2}}\n" +
            "    {{^ status#equal#9}}\n" +
            "    {{pay_status_desc}}\n" +
            "    {{/ status#equal#9}}\n" +
            "    {{/wm_order_pay_type#equal#2}}\n" +
            "    {{/wm_order_pay_type}}\n" +
            "    {{#pay_status}}\n" +
            "    {{#pay_status#equal#1}}\n" +
            "    (未付款)\n" +
            "    {{/pay_status#equal#1}}\n" +
            "    {{#pay_status#equal#3}}\n" +
            "    (已付款)\n" +
            "    {{/pay_status#equal#3}}\n" +
            "    {{/pay_status}}\n" +
            "    {{!%%%%%%%%%%%%%需要补充未付款状态}}\n" +
            "    <line chars=\"*\"/>\n" +

            "    {{#rider_payment}}\n" +
            "    <tr>\n" +
            "        <td width=\"16\">骑手应付款</td>\n" +
            "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>\n" +
            "    </tr>\n" +
            "    {{/rider_payment}}\n" +

            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +
            "    {{/receiptHoler#equal#1}}\n" +

            "    {{#receiptHoler#equal#2}}\n" +
            "    <div><span font='B'>给拣货员</span>------------</div>\n" +
            "    {{#wm_order_id_view_str}}\n" +
            "    <div>订单编号：{{wm_order_id_view_str}}</div>\n" +
            "    {{/wm_order_id_view_str}}\n" +


            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +

            "    <div font='D' align='center'>{{poi_name}}</div>\n" +
            "    <div><span></span></div>\n" +


            "    {{#delivery_btime_fmt}}\n" +
            "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
            "    {{/delivery_btime_fmt}}\n" +

            "    {{#caution}}\n" +
            "    <tr font='D'>\n" +

            "        <td width='6'>备注：</td>\n" +
            "        <td width='26'>{{caution}}</td>\n" +

            "    </tr>\n" +
            "    {{/caution}}\n" +

            "    <line chars='*'/>\n" +

            "    {{#cartDetailVos}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n" +
            "    </tr>\n" +
            "    {{#details}}\n" +
            "    <tr font=\"B\">\n" +
            "        <td width=\"27\">{{food_name}}{{discountInfo}}</td>\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>\n" +
            "    </tr>\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"8\">UPC</td>\n" +
            "        <td width=\"24\" align=\"right\">{{upc_code}}</td>\n" +
            "    </tr>\n" +

            "    <tr font=\"D\">\n" +
            "        <td width=\"8\">SKU</td>\n" +
            "        <td width=\"24\" align=\"right\">{{source_food_code}}</td>\n" +
            "    </tr>\n" +
            "    {{#locator_code}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"8\">料位码</td>\n" +
            "        <td width=\"24\" align=\"right\">{{locator_code}}</td>\n" +
            "    </tr>\n" +
            "    {{/locator_code}}\n" +
            "    {{/details}}\n" +
            "    {{/cartDetailVos}}\n" +

            "    <div align=\"center\">--------[赠品]--------</div>\n" +

            "    {{#discounts}}\n" +
            "    {{#type#equal#赠品}}\n" +
            "    <tr font=\"B\">\n" +
            "        <td width=\"32\">{{info}}</td>\n" +
            "    </tr>\n" +
            "    {{/type#equal#赠品}}\n" +
            "    {{^type#equal#赠品}}\n" +
            "    <tr font=\"B\">\n" +
            "        <td width=\"26\">[{{type}}]</td>\n" +
            "        <td width=\"6\" align=\"right\">{{info}}</td>\n" +
            "    </tr>\n" +
            "    {{/type#equal#赠品}}\n" +
            "    {{/discounts}}\n" +
            "    <line />\n" +

            "    <tr font=\"B\">\n" +
            "        <td width=\"16\">总计</td>\n" +
            "        <td width=\"16\" align=\"right\">{{total_food_num}}件</td>\n" +
            "    </tr>\n" +
            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +
            "    {{/receiptHoler#equal#2}}\n" +


            "    {{#receiptHoler#equal#3}}\n" +
            "    <div><span font='B'>给配送员</span>------------</div>\n" +
            "    {{#wm_order_id_view_str}}\n" +
            "    <div>订单编号：{{wm_order_id_view_str}}</div>\n" +
            "    {{/wm_order_id_view_str}}\n" +


            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +

            "    <div font='D' align='center'>{{poi_name}}</div>\n" +
            "    <div><span></span></div>\n" +

            "    {{#wm_order_pay_type}}\n" +
            "    {{# wm_order_pay_type#equal#1}}\n" +
            "    <div align='center'>\n" +
            "        <span font='B'>-货到付款[{{total_after}}]-</span>\n" +
            "    </div>\n" +
            "    {{/wm_order_pay_type#equal#1}}\n" +
            "    {{# wm_order_pay_type#equal#2}}\n" +
            "    <div align='center'>\n" +
            "        <span font='B'>-在线支付[{{total_after}}]-</span>\n" +
            "    </div>\n" +
            "    {{/wm_order_pay_type#equal#2}}\n" +
            "    {{/wm_order_pay_type}}\n" +

            "    <div><span></span></div>\n" +

            "    <div font=\"B\">{{recipient_address}}</div>\n" +
            "    <div font=\"B\">{{recipient_phone}}</div>\n" +
            "    <div font=\"B\">\n" +
            "        {{^recipient_name}}\n" +
            "        美团客人\n" +
            "        {{/recipient_name}}\n" +
            "        {{#recipient_name}}\n" +
            "        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n" +
            "        {{/recipient_name}}\n" +
            "                                <span font='D'>\n" +
            "                                    {{#newGuest}}门店新客{{/newGuest}}{{#bookmark}}收藏店铺{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n" +
            "                                </span>\n" +
            "    </div>\n" +

            "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n" +

            "    {{#delivery_btime_fmt}}\n" +
            "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
            "    {{/delivery_btime_fmt}}\n" +

            "    <line chars=\"*\"/>\n" +

            "    {{#cartDetailVos}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n" +
            "    </tr>\n" +
            "    {{#details}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>\n" +
            "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n" +
            "    </tr>\n" +
            "    {{/details}}\n" +
            "    {{/cartDetailVos}}\n" +

            "    <div align=\"center\">--------其他--------</div>\n" +
            "    {{#boxpriceTotal}}\n" +
            "    {{^boxpriceTotal#equal#0}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"28\">餐盒费</td>\n" +
            "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n" +
            "    </tr>\n" +
            "    {{/boxpriceTotal#equal#0}}\n" +
            "    {{/boxpriceTotal}}\n" +

            "    <tr>\n" +
            "        <td width=\"8\">配送费</td>\n" +
            "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n" +
            "    </tr>\n" +
            "    {{#discounts}}\n" +
            "    {{#type#equal#赠品}}\n" +
            "    <tr>\n" +
            "        <td width=\"32\">{{info}}</td>\n" +
            "    </tr>\n" +
            "    {{/type#equal#赠品}}\n" +
            "    {{^type#equal#赠品}}\n" +
            "    <tr>\n" +
            "        <td width=\"26\">[{{type}}]</td>\n" +
            "        <td width=\"6\" align=\"right\">{{info}}</td>\n" +
            "    </tr>\n" +
            "    {{/type#equal#赠品}}\n" +
            "    {{/discounts}}\n" +
            "    <line />\n" +

            "    <tr>\n" +
            "        <td width=\"16\">原价：{{total_before}}元</td>\n" +
            "        <td width=\"16\" align=\"right\">\n" +
            "            {{#wm_order_pay_type}}\n" +
            "            {{#wm_order_pay_type#equal#2}}\n" +
            "            {{^ status#equal#9}}\n" +
            "            {{pay_status_desc}}\n" +
            "            {{/ status#equal#9}}\n" +
            "            {{/wm_order_pay_type#equal#2}}\n" +
            "            {{/wm_order_pay_type}}\n" +
            "            {{#pay_status}}\n" +
            "            {{#pay_status#equal#1}}\n" +
            "            (未付款)\n" +
            "            {{/pay_status#equal#1}}\n" +
            "            {{#pay_status#equal#3}}\n" +
            "            (已付款)\n" +
            "            {{/pay_status#equal#3}}\n" +
            "            {{/pay_status}}\n" +
            "            {{!%%%%%%%%%%%%%需要补充未付款状态}}\n" +
            "            {{total_after}}元\n" +
            "        </td>\n" +
            "    </tr>\n" +
            "    <line chars=\"*\"/>\n" +

            "    {{#rider_payment}}\n" +
            "    <tr font=\"B\">\n" +
            "        <td width=\"16\">骑手应付款</td>\n" +
            "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>\n" +
            "    </tr>\n" +
            "    {{/rider_payment}}\n" +

            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +

            "    {{/receiptHoler#equal#3}}\n" +


            "    {{#receiptHoler#equal#4}}\n" +
            "    <div><span font='B'>给顾客</span>------------</div>\n" +
            "    {{#wm_order_id_view_str}}\n" +
            "    <div>订单编号：{{wm_order_id_view_str}}</div>\n" +
            "    {{/wm_order_id_view_str}}\n" +


            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +

            "    <div font='D' align='center'>{{poi_name}}</div>\n" +
            "    <div><span></span></div>\n" +

            "    {{#wm_order_pay_type}}\n" +
            "    {{# wm_order_pay_type#equal#1}}\n" +
            "    <div align='center'>\n" +
            "        <span font='B'>-货到付款[{{total_after}}]-</span>\n" +
            "    </div>\n" +
            "    {{/wm_order_pay_type#equal#1}}\n" +
            "    {{# wm_order_pay_type#equal#2}}\n" +
            "    <div align='center'>\n" +
            "        <span font='B'>-在线支付[{{total_after}}]-</span>\n" +
            "    </div>\n" +
            "    {{/wm_order_pay_type#equal#2}}\n" +
            "    {{/wm_order_pay_type}}\n" +

            "    <div><span></span></div>\n" +

            "    <tr>\n" +
            "        <td width=\"16\">\n" +
            "            {{^recipient_name}}\n" +
            "            美团客人\n" +
            "            {{/recipient_name}}\n" +
            "            {{#recipient_name}}\n" +
            "            {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n" +
            "            {{/recipient_name}}\n" +
            "        </td>\n" +
            "        <td width=\"16\">\n" +
            "            {{recipient_phone}}\n" +
            "        </td>\n" +

            "    </tr>\n" +
            "    <div>{{recipient_address}}</div>\n" +
            "    <div><span></span></div>\n" +


            "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n" +

            "    {{#delivery_btime_fmt}}\n" +
            "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
            "    {{/delivery_btime_fmt}}\n" +

            "    <line chars=\"*\"/>\n" +

            "    {{#cartDetailVos}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n" +
            "    </tr>\n" +
            "    {{#details}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>\n" +
            "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n" +
            "    </tr>\n" +
            "    {{/details}}\n" +
            "    {{/cartDetailVos}}\n" +

            "    <div align=\"center\">--------其他--------</div>\n" +
            "    {{#boxpriceTotal}}\n" +
            "    {{^boxpriceTotal#equal#0}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"28\">餐盒费</td>\n" +
            "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n" +
            "    </tr>\n" +
            "    {{/boxpriceTotal#equal#0}}\n" +
            "    {{/boxpriceTotal}}\n" +

            "    <tr>\n" +
            "        <td width=\"8\">配送费</td>\n" +
            "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n" +
            "    </tr>\n" +
            "    {{#discounts}}\n" +
            "    {{#type#equal#赠品}}\n" +
            "    <tr>\n" +
            "        <td width=\"32\">{{info}}</td>\n" +
            "    </tr>\n" +
            "    {{/type#equal#赠品}}\n" +
            "    {{^type#equal#赠品}}\n" +
            "    <tr>\n" +
            "        <td width=\"26\">[{{type}}]</td>\n" +
            "        <td width=\"6\" align=\"right\">{{info}}</td>\n" +
            "    </tr>\n" +
            "    {{/type#equal#赠品}}\n" +
            "    {{/discounts}}\n" +
            "    <line />\n" +

            "    <tr>\n" +
            "        <td width=\"16\">原价：{{total_before}}元</td>\n" +
            "        <td width=\"16\" align=\"right\">\n" +
            "            {{#wm_order_pay_type}}\n" +
            "            {{#wm_order_pay_type#equal#2}}\n" +
            "            {{^ status#equal#9}}\n" +
            "            {{pay_status_desc}}\n" +
            "            {{/ status#equal#9}}\n" +
            "            {{/wm_order_pay_type#equal#2}}\n" +
            "            {{/wm_order_pay_type}}\n" +
            "            {{#pay_status}}\n" +
            "            {{#pay_status#equal#1}}\n" +
            "            (未付款)\n" +
            "            {{/pay_status#equal#1}}\n" +
            "            {{#pay_status#equal#3}}\n" +
            "            (已付款)\n" +
            "            {{/pay_status#equal#3}}\n" +
            "            {{/pay_status}}\n" +
            "            {{!%%%%%%%%%%%%%需要补充未付款状态}}\n" +
            "            {{total_after}}元\n" +
            "        </td>\n" +
            "    </tr>\n" +

            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>美团外卖<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>美团外卖<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>美团外卖<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>美团外卖<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +
            "    {{/receiptHoler#equal#4}}\n" +
            "    {{/receiptHoler}}\n" +
            "</print>";

    static {
        // Runs once, when the class is initialized. Reading one of the constant template fields
        // from another class does not initialize this class, because that reader holds its own
        // copy of the value. So using a template does not ensure this call has run. Touching
        // changeQuickRedirect, which is not a constant, does initialize the class.
        Paladin.record(3236068566430060689L);
    }

    /*
     * FreeMarker template for the ESC printer: layout 1 prints the pick list grouped by category,
     * layout 2 prints the order receipt.
     */
    private static String getTemplate() {
        // Each entry of layoutList prints one section, in list order. Layout 1 groups products
        // under their categories and layout 2 prints one flat product list. Any other value prints
        // nothing, duplicates print the section again, and an empty list yields an empty print
        // element. Every table row adds up to 32 columns: 14+4+7+7 for product rows, 8+24 for time
        // and total rows, and 24+8 for discount rows. Keep new columns within that sum so rows
        // stay aligned. The nbsp entity is declared because XML predefines no such entity, and an
        // undeclared &nbsp; would fail to parse. FreeMarker by default fails on a null or missing
        // ${...} value, so every referenced field of pickPrint or orderPrint must be set for the
        // layouts that are requested.
        return "<?xml version='1.0' encoding=\"utf-8\"?>\n<!DOCTYPE print\n        [\n        <!ENTITY nbsp \"nbsp;\">\n]\n>\n<print>\n    <#list layoutList as layout>\n        <#if layout == 1>\n     <div align='center'><span font='B'>#${pickPrint.number}&nbsp;${pickPrint.poi_name}</span></div>\n    <div font='D' align='center'>${pickPrint.typeName}</div>\n    <line/>\n<tr>\n    <td width=\"8\" align=\"left\">\u4e0b\u5355\u65f6\u95f4</td>\n    <td width=\"24\" align=\"right\">${pickPrint.orderTime}</td>\n</tr>\n<tr>\n    <td width=\"8\" align=\"left\">\u9884\u8fbe\u65f6\u95f4</td>\n    <td width=\"24\" align=\"right\">${pickPrint.arriveTime}</td>\n</tr>\n<line/>\n<tr>\n    <td width='14' align='left'>\u54c1\u540d</td>\n    <td width='4' align='right'>\u6570\u91cf</td>\n    <td width='7' align='right'>\u5355\u4ef7</td>\n    <td width='7' align='right'>\u5c0f\u8ba1</td>\n</tr>\n<#list pickPrint.categoryList as category>\n    <line/>\n    <div>\n    ${category.name} \u603b\u8ba1<span font=\"W\">${category.quantity}</span>\u4ef6\n    </div>\n    <#list category.productList as product>\n        <br/>\n        ${product.name}\n        <br/>\n        <span align='left'>UPC\u7801\uff1a</span> <span align='right'>${product.upc}</span>\n        <br/>\n        <span align='left'>SKU\u7801\uff1a</span> <span align='right'>${product.sku}</span>\n        <br/>\n        <span align='left'>\u6599\u4f4d\u7801\uff1a</span> <span align='right'>${product.levelCode}</span>\n        <br/>\n    <tr>\n        <td width='14' align='left'></td>\n        <td width='4' align='right'>x${product.quantity}</td>\n        <td width='7' align='right'>${product.oriPrice}</td>\n        <td width='7' align='right'>${product.totalPrice}</td>\n    </tr>\n    </#list>\n\n</#list>\n\n    <line/>\n    <tr>\n        <td width=\"8\">\u5408\u8ba1</td>\n        <td width=\"24\" align=\"right\">${pickPrint.total}</td>\n    </tr>\n    <#list pickPrint.discountInfo as entry> \n        <tr>\n           <td width=\"24\" align=\"left\">${entry.key}</td>\n           <td width=\"8\" align=\"right\">${entry.value}</td>\n        </tr>\n    </#list>\n    <line/>\n    <div>\n        \u603b\u4ef6\u6570\n        <span font=\"W\">${pickPrint.quantity}</span>\u4ef6\n    <br/>\n\u6298\u540e\u5408\u8ba1\uff1a\n        <span font=\"B\">\uffe5${pickPrint.finalTotalPrice}</span>\n    </div>\n    <br/>\n    <line chars='*'/><line chars='*'/>\n    <br/>\n        <#elseif layout == 2>\n<div align='center'><span font='B'>#${orderPrint.number}&nbsp;${orderPrint.poi_name}</span></div>\n    <div font='H' align='center'><span font='H'>${orderPrint.typeName}</span></div>\n    <div font='D' align='center'>${orderPrint.supplierName}</div>\n<line/>\n<div align='left'>\n        <span align='left' width=\"8\">\u8ba2\u5355\u53f7\uff1a</span> <span width=\"24\" align='right'>${orderPrint.orderId}</span>\n</div>\n<div align='left'>\n        <span align='left' width=\"8\">\u5730\u5740\uff1a</span> <span align='right' width=\"24\">${orderPrint.addressName}</span>\n</div>\n<div align='left'>\n        <span align='left' width=\"8\">${orderPrint.userName}\uff1a</span> <span align='right' width=\"24\">${orderPrint.phone}</span>\n</div>\n<div>\n    <span align='left' width=\"32\" >\u5546\u54c1\u603b\u8ba1<span font=\"W\">${orderPrint.quantity}</span>\u4ef6</span>\n</div>\n<line/>\n<tr>\n    <td width=\"8\" align=\"left\">\u4e0b\u5355\u65f6\u95f4</td>\n    <td width=\"24\" align=\"right\">${orderPrint.orderTime}</td>\n</tr>\n<tr>\n    <td width=\"8\" align=\"left\">\u9884\u8fbe\u65f6\u95f4</td>\n    <td width=\"24\" align=\"right\">${orderPrint.arriveTime}</td>\n</tr>\n<line/>\n<tr>\n    <td width='14' align='left'>\u54c1\u540d</td>\n    <td width='4' align='right'>\u6570\u91cf</td>\n    <td width='7' align='right'>\u5355\u4ef7</td>\n    <td width='7' align='right'>\u5c0f\u8ba1</td>\n</tr>\n<#list orderPrint.productList as product>\n    <tr>\n        <td width='14' align='left'>${product.name}</td>\n        <td width='4' align='right'>x${product.quantity}</td>\n        <td width='7' align='right'>${product.oriPrice}</td>\n        <td width='7' align='right'>${product.totalPrice}</td>\n    </tr>\n</#list>\n\n    <line/>\n    <tr>\n        <td width=\"8\">\u5408\u8ba1</td>\n        <td width=\"24\" align=\"right\">${orderPrint.total}</td>\n    </tr>\n    <#list orderPrint.discountInfo as entry> \n        <tr>\n           <td width=\"24\" align=\"left\">${entry.key}</td>\n           <td width=\"8\" align=\"right\">${entry.value}</td>\n        </tr>\n    </#list>\n    <line/>\n    <div>\n\n\u6298\u540e\u5408\u8ba1\uff1a\n        <span font=\"B\">\uffe5${orderPrint.finalTotalPrice}</span>\n    <br/>\n\n    </div>\n    <line chars='*'/>\n        <span >${orderPrint.msg}</span><br/>\n<line chars='*'/>\n    <br/>\n        </#if>\n    </#list>\n</print>";
    }

    /**
     * Returns the receipt template with one section per receipt holder
     * (merchant, picker, courier, customer).
     */
    private static String receiptTemplate() {
        // Four-copy mustache-style receipt in which receiptHoler 2 selects the picker copy. Each
        // copy opens with an order id line when wm_order_id_view_str is present. In the merchant
        // and picker copies, every item is followed by a UPC row and a SKU row, plus a locator row
        // only when locator_code is set. The picker copy prints items in font B as 27+5 rows with
        // no prices, then total_food_num. In the merchant copy, the pay status labels follow the
        // price row instead of sitting in its right cell. Layout and keys match receiptTemplate4;
        // only the fixed heading and placeholder-name texts differ.
        String template = "<?xml version='1.0' encoding=\"utf-8\"?>\n"
                + "<!DOCTYPE print\n"
                + "        [\n"
                + "        <!ENTITY nbsp \"nbsp;\">\n"
                + "]\n"
                + ">\n"
                + "{{!START\n"
                + "#DEF receiptHoler#equal#1\n"
                + "#DEF receiptHoler#equal#2\n"
                + "#DEF receiptHoler#equal#3\n"
                + "#DEF receiptHoler#equal#4\n"
                + "#DEF deviceType#equal#1\n"
                + "#DEF deviceType#equal#2\n"
                + "#DEF deviceType#equal#3\n"
                + "#DEF deviceType#equal#4\n"
                + " \n"
                + "#DEF wm_order_pay_type#equal#1\n"
                + "#DEF wm_order_pay_type#equal#2\n"
                + "#DEF food_price#mul#count\n"
                + "#DEF boxpriceTotal#equal#0\n"
                + "#DEF wm_order_pay_type#equal#2\n"
                + "#DEF status#equal#9\n"
                + "#DEF wm_order_pay_type#equal#1\n"
                + "#DEF type#equal#赠品\n"
                + "#DEF pay_status#equal#1\n"
                + "#DEF pay_status#equal#3\n"
                + "END}}\n"
                + "<print>\n"
                + "    {{#receiptHoler}}\n"
                + "    {{#receiptHoler#equal#1}}\n"
                + "    <div><span font='B'>给商家</span>------------</div>\n"
                + "    {{#wm_order_id_view_str}}\n"
                + "    <div>订单编号：{{wm_order_id_view_str}}</div>\n"
                + "    {{/wm_order_id_view_str}}\n"
                + "    {{#deviceType}}\n"
                + "    <div align='center'>\n"
                + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n"
                + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n"
                + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n"
                + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n"
                + "    </div>\n"
                + "    {{/deviceType}}\n"
                + "    <div font='D' align='center'>{{poi_name}}</div>\n"
                + "    <div><span></span></div>\n"
                + "    {{#wm_order_pay_type}}\n"
                + "    {{# wm_order_pay_type#equal#1}}\n"
                + "    <div align='center'>\n"
                + "        <span font='B'>-货到付款[{{total_after}}]-</span>\n"
                + "    </div>\n"
                + "    {{/wm_order_pay_type#equal#1}}\n"
                + "    {{# wm_order_pay_type#equal#2}}\n"
                + "    <div align='center'>\n"
                + "        <span font='B'>-在线支付[{{total_after}}]-</span>\n"
                + "    </div>\n"
                + "    {{/wm_order_pay_type#equal#2}}\n"
                + "    {{/wm_order_pay_type}}\n"
                + "    <div><span></span></div>\n"
                + "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n"
                + "    {{#delivery_btime_fmt}}\n"
                + "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
                + "    {{/delivery_btime_fmt}}\n"
                + "    <div><span></span></div>\n"
                + "    <div font=\"B\">{{recipient_address}}</div>\n"
                + "    <div font=\"B\">{{recipient_phone}}</div>\n"
                + "    <div font=\"B\">\n"
                + "        {{^recipient_name}}\n"
                + "        示例客人\n"
                + "        {{/recipient_name}}\n"
                + "        {{#recipient_name}}\n"
                + "        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n"
                + "        {{/recipient_name}}\n"
                + "                        <span font='D'>\n"
                + "                            {{#newGuest}}门店新客{{/newGuest}}{{#bookmark}}收藏店铺{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n"
                + "                        </span>\n"
                + "    </div>\n"
                + "    <line/>\n"
                + "    {{#invoice_title}}\n"
                + "    <tr font='D'>\n"
                + "        <td width='6'>发票：</td>\n"
                + "        <td width='26'>{{invoice_title}}</td>\n"
                + "    </tr>\n"
                + "    {{/invoice_title}}\n"
                + "    {{#caution}}\n"
                + "    <tr font='D'>\n"
                + "        <td width='6'>备注：</td>\n"
                + "        <td width='26'>{{caution}}</td>\n"
                + "    </tr>\n"
                + "    {{/caution}}\n"
                + "    <line chars='*'/>\n"
                + "    {{#cartDetailVos}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
                + "    </tr>\n"
                + "    {{#details}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
                + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
                + "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n"
                + "    </tr>\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"8\">UPC</td>\n"
                + "        <td width=\"24\" align=\"right\">{{upc_code}}</td>\n"
                + "    </tr>\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"8\">SKU</td>\n"
                + "        <td width=\"24\" align=\"right\">{{source_food_code}}</td>\n"
                + "    </tr>\n"
                + "    {{#locator_code}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"8\">料位码</td>\n"
                + "        <td width=\"24\" align=\"right\">{{locator_code}}</td>\n"
                + "    </tr>\n"
                + "    {{/locator_code}}\n"
                + "    {{/details}}\n"
                + "    {{/cartDetailVos}}\n"
                + "    <div align=\"center\">--------其他--------</div>\n"
                + "    {{#boxpriceTotal}}\n"
                + "    {{^boxpriceTotal#equal#0}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"28\">餐盒费</td>\n"
                + "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n"
                + "    </tr>\n"
                + "    {{/boxpriceTotal#equal#0}}\n"
                + "    {{/boxpriceTotal}}\n"
                + "    <tr>\n"
                + "        <td width=\"8\">配送费</td>\n"
                + "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n"
                + "    </tr>\n"
                + "    {{#discounts}}\n"
                + "    {{#type#equal#赠品}}\n"
                + "    <tr>\n"
                + "        <td width=\"32\">{{info}}</td>\n"
                + "    </tr>\n"
                + "    {{/type#equal#赠品}}\n"
                + "    {{^type#equal#赠品}}\n"
                + "    <tr>\n"
                + "        <td width=\"26\">[{{type}}]</td>\n"
                + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
                + "    </tr>\n"
                + "    {{/type#equal#赠品}}\n"
                + "    {{/discounts}}\n"
                + "    <line />\n"
                + "    <tr>\n"
                + "        <td width=\"16\">原价：{{total_before}}元</td>\n"
                + "        <td width=\"16\" align=\"right\">{{total_after}}元</td>\n"
                + "    </tr>\n"
                + " \n"
                + "    {{#wm_order_pay_type}}\n"
                + "    {{#wm_order_pay_type#equal#2}}\n"
                + "    {{^ status#equal#9}}\n"
                + "    {{pay_status_desc}}\n"
                + "    {{/ status#equal#9}}\n"
                + "    {{/wm_order_pay_type#equal#2}}\n"
                + "    {{/wm_order_pay_type}}\n"
                + "    {{#pay_status}}\n"
                + "    {{#pay_status#equal#1}}\n"
                + "    (未付款)\n"
                + "    {{/pay_status#equal#1}}\n"
                + "    {{#pay_status#equal#3}}\n"
                + "    (已付款)\n"
                + "    {{/pay_status#equal#3}}\n"
                + "    {{/pay_status}}\n"
                + "    {{!%%%%%%%%%%%%%需要补充未付款状态}}\n"
                + "    <line chars=\"*\"/>\n"
                + "    {{#rider_payment}}\n"
                + "    <tr>\n"
                + "        <td width=\"16\">骑手应付款</td>\n"
                + "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>\n"
                + "    </tr>\n"
                + "    {{/rider_payment}}\n"
                + "    {{#deviceType}}\n"
                + "    <div align='center'>\n"
                + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n"
                + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n"
                + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n"
                + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n"
                + "    </div>\n"
                + "    {{/deviceType}}\n"
                + "    {{/receiptHoler#equal#1}}\n"
                + "    {{#receiptHoler#equal#2}}\n"
                + "    <div><span font='B'>给拣货员</span>------------</div>\n"
                + "    {{#wm_order_id_view_str}}\n"
                + "    <div>订单编号：{{wm_order_id_view_str}}</div>\n"
                + "    {{/wm_order_id_view_str}}\n"
                + "    {{#deviceType}}\n"
                + "    <div align='center'>\n"
                + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n"
                + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n"
                + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n"
                + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n"
                + "    </div>\n"
                + "    {{/deviceType}}\n"
                + "    <div font='D' align='center'>{{poi_name}}</div>\n"
                + "    <div><span></span></div>\n"
                + "    {{#delivery_btime_fmt}}\n"
                + "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
                + "    {{/delivery_btime_fmt}}\n"
                + "    {{#caution}}\n"
                + "    <tr font='D'>\n"
                + "        <td width='6'>备注：</td>\n"
                + "        <td width='26'>{{caution}}</td>\n"
                + "    </tr>\n"
                + "    {{/caution}}\n"
                + "    <line chars='*'/>\n"
                + "    {{#cartDetailVos}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
                + "    </tr>\n"
                + "    {{#details}}\n"
                + "    <tr font=\"B\">\n"
                + "        <td width=\"27\">{{food_name}}{{discountInfo}}</td>\n"
                + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
                + "    </tr>\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"8\">UPC</td>\n"
                + "        <td width=\"24\" align=\"right\">{{upc_code}}</td>\n"
                + "    </tr>\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"8\">SKU</td>\n"
                + "        <td width=\"24\" align=\"right\">{{source_food_code}}</td>\n"
                + "    </tr>\n"
                + "    {{#locator_code}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"8\">料位码</td>\n"
                + "        <td width=\"24\" align=\"right\">{{locator_code}}</td>\n"
                + "    </tr>\n"
                + "    {{/locator_code}}\n"
                + "    {{/details}}\n"
                + "    {{/cartDetailVos}}\n"
                + "    <div align=\"center\">--------[赠品]--------</div>\n"
                + "    {{#discounts}}\n"
                + "    {{#type#equal#赠品}}\n"
                + "    <tr font=\"B\">\n"
                + "        <td width=\"32\">{{info}}</td>\n"
                + "    </tr>\n"
                + "    {{/type#equal#赠品}}\n"
                + "    {{^type#equal#赠品}}\n"
                + "    <tr font=\"B\">\n"
                + "        <td width=\"26\">[{{type}}]</td>\n"
                + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
                + "    </tr>\n"
                + "    {{/type#equal#赠品}}\n"
                + "    {{/discounts}}\n"
                + "    <line />\n"
                + "    <tr font=\"B\">\n"
                + "        <td width=\"16\">总计</td>\n"
                + "        <td width=\"16\" align=\"right\">{{total_food_num}}件</td>\n"
                + "    </tr>\n"
                + "    {{#deviceType}}\n"
                + "    <div align='center'>\n"
                + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n"
                + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n"
                + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n"
                + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n"
                + "    </div>\n"
                + "    {{/deviceType}}\n"
                + "    {{/receiptHoler#equal#2}}\n"
                + "    {{#receiptHoler#equal#3}}\n"
                + "    <div><span font='B'>给配送员</span>------------</div>\n"
                + "    {{#wm_order_id_view_str}}\n"
                + "    <div>订单编号：{{wm_order_id_view_str}}</div>\n"
                + "    {{/wm_order_id_view_str}}\n"
                + "    {{#deviceType}}\n"
                + "    <div align='center'>\n"
                + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n"
                + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n"
                + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n"
                + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n"
                + "    </div>\n"
                + "    {{/deviceType}}\n"
                + "    <div font='D' align='center'>{{poi_name}}</div>\n"
                + "    <div><span></span></div>\n"
                + "    {{#wm_order_pay_type}}\n"
                + "    {{# wm_order_pay_type#equal#1}}\n"
                + "    <div align='center'>\n"
                + "        <span font='B'>-货到付款[{{total_after}}]-</span>\n"
                + "    </div>\n"
                + "    {{/wm_order_pay_type#equal#1}}\n"
                + "    {{# wm_order_pay_type#equal#2}}\n"
                + "    <div align='center'>\n"
                + "        <span font='B'>-在线支付[{{total_after}}]-</span>\n"
                + "    </div>\n"
                + "    {{/wm_order_pay_type#equal#2}}\n"
                + "    {{/wm_order_pay_type}}\n"
                + "    <div><span></span></div>\n"
                + "    <div font=\"B\">{{recipient_address}}</div>\n"
                + "    <div font=\"B\">{{recipient_phone}}</div>\n"
                + "    <div font=\"B\">\n"
                + "        {{^recipient_name}}\n"
                + "        示例客人\n"
                + "        {{/recipient_name}}\n"
                + "        {{#recipient_name}}\n"
                + "        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n"
                + "        {{/recipient_name}}\n"
                + "                                <span font='D'>\n"
                + "                                    {{#newGuest}}门店新客{{/newGuest}}{{#bookmark}}收藏店铺{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n"
                + "                                </span>\n"
                + "    </div>\n"
                + "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n"
                + "    {{#delivery_btime_fmt}}\n"
                + "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
                + "    {{/delivery_btime_fmt}}\n"
                + "    <line chars=\"*\"/>\n"
                + "    {{#cartDetailVos}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
                + "    </tr>\n"
                + "    {{#details}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
                + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
                + "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n"
                + "    </tr>\n"
                + "    {{/details}}\n"
                + "    {{/cartDetailVos}}\n"
                + "    <div align=\"center\">--------其他--------</div>\n"
                + "    {{#boxpriceTotal}}\n"
                + "    {{^boxpriceTotal#equal#0}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"28\">餐盒费</td>\n"
                + "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n"
                + "    </tr>\n"
                + "    {{/boxpriceTotal#equal#0}}\n"
                + "    {{/boxpriceTotal}}\n"
                + "    <tr>\n"
                + "        <td width=\"8\">配送费</td>\n"
                + "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n"
                + "    </tr>\n"
                + "    {{#discounts}}\n"
                + "    {{#type#equal#赠品}}\n"
                + "    <tr>\n"
                + "        <td width=\"32\">{{info}}</td>\n"
                + "    </tr>\n"
                + "    {{/type#equal#赠品}}\n"
                + "    {{^type#equal#赠品}}\n"
                + "    <tr>\n"
                + "        <td width=\"26\">[{{type}}]</td>\n"
                + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
                + "    </tr>\n"
                + "    {{/type#equal#赠品}}\n"
                + "    {{/discounts}}\n"
                + "    <line />\n"
                + "    <tr>\n"
                + "        <td width=\"16\">原价：{{total_before}}元</td>\n"
                + "        <td width=\"16\" align=\"right\">\n"
                + "            {{#wm_order_pay_type}}\n"
                + "            {{#wm_order_pay_type#equal#2}}\n"
                + "            {{^ status#equal#9}}\n"
                + "            {{pay_status_desc}}\n"
                + "            {{/ status#equal#9}}\n"
                + "            {{/wm_order_pay_type#equal#2}}\n"
                + "            {{/wm_order_pay_type}}\n"
                + "            {{#pay_status}}\n"
                + "            {{#pay_status#equal#1}}\n"
                + "            (未付款)\n"
                + "            {{/pay_status#equal#1}}\n"
                + "            {{#pay_status#equal#3}}\n"
                + "            (已付款)\n"
                + "            {{/pay_status#equal#3}}\n"
                + "            {{/pay_status}}\n"
                + "            {{!%%%%%%%%%%%%%需要补充未付款状态}}\n"
                + "            {{total_after}}元\n"
                + "        </td>\n"
                + "    </tr>\n"
                + "    <line chars=\"*\"/>\n"
                + "    {{#rider_payment}}\n"
                + "    <tr font=\"B\">\n"
                + "        <td width=\"16\">骑手应付款</td>\n"
                + "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>\n"
                + "    </tr>\n"
                + "    {{/rider_payment}}\n"
                + "    {{#deviceType}}\n"
                + "    <div align='center'>\n"
                + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n"
                + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n"
                + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n"
                + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n"
                + "    </div>\n"
                + "    {{/deviceType}}\n"
                + "    {{/receiptHoler#equal#3}}\n"
                + "    {{#receiptHoler#equal#4}}\n"
                + "    <div><span font='B'>给顾客</span>------------</div>\n"
                + "    {{#wm_order_id_view_str}}\n"
                + "    <div>订单编号：{{wm_order_id_view_str}}</div>\n"
                + "    {{/wm_order_id_view_str}}\n"
                + "    {{#deviceType}}\n"
                + "    <div align='center'>\n"
                + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n"
                + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n"
                + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n"
                + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n"
                + "    </div>\n"
                + "    {{/deviceType}}\n"
                + "    <div font='D' align='center'>{{poi_name}}</div>\n"
                + "    <div><span></span></div>\n"
                + "    {{#wm_order_pay_type}}\n"
                + "    {{# wm_order_pay_type#equal#1}}\n"
                + "    <div align='center'>\n"
                + "        <span font='B'>-货到付款[{{total_after}}]-</span>\n"
                + "    </div>\n"
                + "    {{/wm_order_pay_type#equal#1}}\n"
                + "    {{# wm_order_pay_type#equal#2}}\n"
                + "    <div align='center'>\n"
                + "        <span font='B'>-在线支付[{{total_after}}]-</span>\n"
                + "    </div>\n"
                + "    {{/wm_order_pay_type#equal#2}}\n"
                + "    {{/wm_order_pay_type}}\n"
                + "    <div><span></span></div>\n"
                + "    <tr>\n"
                + "        <td width=\"16\">\n"
                + "            {{^recipient_name}}\n"
                + "            示例客人\n"
                + "            {{/recipient_name}}\n"
                + "            {{#recipient_name}}\n"
                + "            {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n"
                + "            {{/recipient_name}}\n"
                + "        </td>\n"
                + "        <td width=\"16\">\n"
                + "            {{recipient_phone}}\n"
                + "        </td>\n"
                + "    </tr>\n"
                + "    <div>{{recipient_address}}</div>\n"
                + "    <div><span></span></div>\n"
                + "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n"
                + "    {{#delivery_btime_fmt}}\n"
                + "    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
                + "    {{/delivery_btime_fmt}}\n"
                + "    <line chars=\"*\"/>\n"
                + "    {{#cartDetailVos}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
                + "    </tr>\n"
                + "    {{#details}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
                + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
                + "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n"
                + "    </tr>\n"
                + "    {{/details}}\n"
                + "    {{/cartDetailVos}}\n"
                + "    <div align=\"center\">--------其他--------</div>\n"
                + "    {{#boxpriceTotal}}\n"
                + "    {{^boxpriceTotal#equal#0}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"28\">餐盒费</td>\n"
                + "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n"
                + "    </tr>\n"
                + "    {{/boxpriceTotal#equal#0}}\n"
                + "    {{/boxpriceTotal}}\n"
                + "    <tr>\n"
                + "        <td width=\"8\">配送费</td>\n"
                + "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n"
                + "    </tr>\n"
                + "    {{#discounts}}\n"
                + "    {{#type#equal#赠品}}\n"
                + "    <tr>\n"
                + "        <td width=\"32\">{{info}}</td>\n"
                + "    </tr>\n"
                + "    {{/type#equal#赠品}}\n"
                + "    {{^type#equal#赠品}}\n"
                + "    <tr>\n"
                + "        <td width=\"26\">[{{type}}]</td>\n"
                + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
                + "    </tr>\n"
                + "    {{/type#equal#赠品}}\n"
                + "    {{/discounts}}\n"
                + "    <line />\n"
                + "    <tr>\n"
                + "        <td width=\"16\">原价：{{total_before}}元</td>\n"
                + "        <td width=\"16\" align=\"right\">\n"
                + "            {{#wm_order_pay_type}}\n"
                + "            {{#wm_order_pay_type#equal#2}}\n"
                + "            {{^ status#equal#9}}\n"
                + "            {{pay_status_desc}}\n"
                + "            {{/ status#equal#9}}\n"
                + "            {{/wm_order_pay_type#equal#2}}\n"
                + "            {{/wm_order_pay_type}}\n"
                + "            {{#pay_status}}\n"
                + "            {{#pay_status#equal#1}}\n"
                + "            (未付款)\n"
                + "            {{/pay_status#equal#1}}\n"
                + "            {{#pay_status#equal#3}}\n"
                + "            (已付款)\n"
                + "            {{/pay_status#equal#3}}\n"
                + "            {{/pay_status}}\n"
                + "            {{!%%%%%%%%%%%%%需要补充未付款状态}}\n"
                + "            {{total_after}}元\n"
                + "        </td>\n"
                + "    </tr>\n"
                + "    {{#deviceType}}\n"
                + "    <div align='center'>\n"
                + "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n"
                + "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n"
                + "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n"
                + "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n"
                + "    </div>\n"
                + "    {{/deviceType}}\n"
                + "    {{/receiptHoler#equal#4}}\n"
                + "    {{/receiptHoler}}\n"
                + "</print>";
        // The initializer joins only literals, so it is a compile-time constant. Every call
        // returns the same interned String, and no string is built at run time.
        return template;
    }

    // XML 模板 - 外卖小票（两联）
    private static String buildTakeoutTemplate() {
        // Returns the same text as the orderReceiptTemplate field: the order printed twice in
        // FreeMarker, with the copies separated by two blank lines. Nothing is guarded by ??, so
        // every referenced key must be present. Each item needs name, count, price and subtotal,
        // and each discount needs info and money. Nothing ties this copy of the text to the field,
        // so any change has to be made in both places by hand. The body is one constant
        // expression, so a call returns the same interned string every time.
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
        // FreeMarker dine-in and take-out ticket that mirrors receiptTemplate2 apart from its
        // fixed name lines. print_type 0 selects the full form: header, column titles for each
        // preOrder, prices, package lines such as ' - name x count', and totals with an optional
        // discount row. Any other value, or a missing print_type (the ?? test fails), selects the
        // short form instead. It prints the count before the name in font B, package lines as
        // 'count x name', and a closing line in place of totals. When take_food_no is present,
        // take_out 1 labels it take-out and any other value dine-in. order_id, order_time and
        // preOrders are unguarded and must be set.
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
        // FreeMarker reconciliation slip. It prints counts and the print time, then a consumed
        // section built from dealOrders and a refunded section built from refundOrders. Each
        // section closes with a ￥ total taken from deal_prices or refund_prices; nothing is summed
        // here. Every order repeats the column titles, and a rule precedes every detail. A detail
        // that has sku adds one 25-wide row in brackets. An empty list prints only its section
        // title and total. Every top-level key is unguarded and must be set. The layout mirrors
        // reconcileTemplate except for the title line.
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

  // Print template with one section per receipt holder: merchant, kitchen, rider and customer.
  private static String receiptTemplate2() {
    // Four-copy mustache-style receipt with the same copies and keys as receiptTemplate3. It takes
    // the day sequence from wm_poi_order_dayseq and the kitchen item total from total_items.
    // Headings use font H, and the payment banners append 元 to total_after. It has no order id
    // line and no UPC, SKU or locator rows. Unlike the template field, it never reads
    // pay_status_desc; the total cell shows only the pay_status labels 1 and 3. Only the fixed
    // heading and placeholder-name texts differ from receiptTemplate3.
    String template2 = "<?xml version='1.0' encoding=\"utf-8\"?>\n"
            + "<!DOCTYPE print\n"
            + "        [\n"
            + "        <!ENTITY nbsp \"nbsp;\">\n"
            + "]\n"
            + ">\n"
            + "{{!START\n"
            + "#DEF receiptHoler#equal#1\n"
            + "#DEF receiptHoler#equal#2\n"
            + "#DEF receiptHoler#equal#3\n"
            + "#DEF receiptHoler#equal#4\n"
            + "#DEF deviceType#equal#1\n"
            + "#DEF deviceType#equal#2\n"
            + "#DEF deviceType#equal#3\n"
            + "#DEF deviceType#equal#4\n"
            + " \n"
            + "#DEF wm_order_pay_type#equal#1\n"
            + "#DEF wm_order_pay_type#equal#2\n"
            + "#DEF food_price#mul#count\n"
            + "#DEF boxpriceTotal#equal#0\n"
            + "#DEF wm_order_pay_type#equal#2\n"
            + "#DEF status#equal#9\n"
            + "#DEF wm_order_pay_type#equal#1\n"
            + "#DEF type#equal#赠品\n"
            + "#DEF pay_status#equal#1\n"
            + "#DEF pay_status#equal#3\n"
            + "END}}\n"
            + "<print>\n"
            + "    {{#receiptHoler}}\n"
            + "    {{#receiptHoler#equal#1}}\n"
            + "    <div><span font='B'>给商家</span>-----------------</div>\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    <div font='D' align='center'>{{poi_name}}</div>\n"
            + "    <div><span></span></div>\n"
            + "    {{#wm_order_pay_type}}\n"
            + "    {{# wm_order_pay_type#equal#1}}\n"
            + "    <div align='center'>\n"
            + "        <span font='H'>-货到付款[{{total_after}}元]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#1}}\n"
            + "    {{# wm_order_pay_type#equal#2}}\n"
            + "    <div align='center'>\n"
            + "        <span font='H'>-在线支付[{{total_after}}元]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#2}}\n"
            + "    {{/wm_order_pay_type}}\n"
            + "    <div><span></span></div>\n"
            + "    <div>下单时间： {{order_time_fmt}}</div>"
            + "{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n"
            + "    {{#delivery_btime_fmt}}\n"
            + "    <div font=\"H\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
            + "    {{/delivery_btime_fmt}}\n"
            + "    <div><span></span></div>\n"
            + "    <div font=\"H\">{{recipient_address}}</div>\n"
            + "    <div font=\"H\">{{recipient_phone}}</div>\n"
            + "    <div font=\"H\">\n"
            + "        {{^recipient_name}}\n"
            + "        示例客人\n"
            + "        {{/recipient_name}}\n"
            + "        {{#recipient_name}}\n"
            + "        {{recipient_name}}"
            + "{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n"
            + "        {{/recipient_name}}\n"
            + "                        <span font='D'>\n"
            + "                            {{#newGuest}}[门店新客]{{/newGuest}}{{#bookmark}}[收藏店铺]{{/bookmark}}"
            + "{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n"
            + "                        </span>\n"
            + "    </div>\n"
            + "    <line/>\n"
            + "    {{#invoice_title}}\n"
            + "    <tr font='D'>\n"
            + "        <td width='6'>发票：</td>\n"
            + "        <td width='26'>{{invoice_title}}</td>\n"
            + "    </tr>\n"
            + "    {{/invoice_title}}\n"
            + "    {{#caution}}\n"
            + "    <tr font='D'>\n"
            + "        <td width='6'>备注：</td>\n"
            + "        <td width='26'>{{caution}}</td>\n"
            + "    </tr>\n"
            + "    {{/caution}}\n"
            + "    <line chars='*'/>\n"
            + "    {{#cartDetailVos}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>"
            + "{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
            + "    </tr>\n"
            + "    {{#details}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>"
            + "{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
            + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
            + "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n"
            + "    </tr>\n"
            + "    {{/details}}\n"
            + "    {{/cartDetailVos}}\n"
            + "    <div align=\"center\">--------------其他--------------</div>\n"
            + "    {{#boxpriceTotal}}\n"
            + "    {{^boxpriceTotal#equal#0}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"28\">餐盒费</td>\n"
            + "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n"
            + "    </tr>\n"
            + "    {{/boxpriceTotal#equal#0}}\n"
            + "    {{/boxpriceTotal}}\n"
            + "    <tr>\n"
            + "        <td width=\"8\">配送费</td>\n"
            + "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n"
            + "    </tr>\n"
            + "    {{#discounts}}\n"
            + "    {{#type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"32\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{^type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"26\">[{{type}}]</td>\n"
            + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{/discounts}}\n"
            + "    <line />\n"
            + "    <tr>\n"
            + "        <td width=\"16\">原价：{{total_before}}元</td>\n"
            + "        <td width=\"16\" align=\"right\">\n"
            + "            {{#pay_status}}\n"
            + "                {{#pay_status#equal#1}}\n"
            + "                (未付款)\n"
            + "                {{/pay_status#equal#1}}\n"
            + "                {{#pay_status#equal#3}}\n"
            + "                (已付款)\n"
            + "                {{/pay_status#equal#3}}\n"
            + "            {{/pay_status}}\n"
            + "            {{total_after}}元</td>\n"
            + "    </tr>\n"
            + "    <line chars=\"*\"/>\n"
            + "    {{#rider_payment}}\n"
            + "    <tr>\n"
            + "        <td width=\"16\">骑手应付款</td>\n"
            + "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>\n"
            + "    </tr>\n"
            + "    {{/rider_payment}}\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    {{/receiptHoler#equal#1}}\n"
            + "    {{#receiptHoler#equal#2}}\n"
            + "    <div><span font='B'>给后厨</span>-----------------</div>\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    <div font='D' align='center'>{{poi_name}}</div>\n"
            + "    <div><span></span></div>\n"
            + "    {{#caution}}\n"
            + "    <tr font='D'>\n"
            + "        <td width='6'>备注：</td>\n"
            + "        <td width='26'>{{caution}}</td>\n"
            + "    </tr>\n"
            + "    {{/caution}}\n"
            + "    {{#delivery_btime_fmt}}\n"
            + "    <div font=\"H\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
            + "    {{/delivery_btime_fmt}}\n"
            + "    <line chars='*'/>\n"
            + "    {{#cartDetailVos}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>"
            + "{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
            + "    </tr>\n"
            + "    {{#details}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"27\">{{food_name}}{{discountInfo}}</td>"
            + "{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
            + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
            + "    </tr>\n"
            + "    {{/details}}\n"
            + "    {{/cartDetailVos}}\n"
            + "    <div align=\"center\">--------[赠品]--------</div>\n"
            + "    {{#discounts}}\n"
            + "    {{#type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"32\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{^type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"26\">[{{type}}]</td>\n"
            + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{/discounts}}\n"
            + "    <line />\n"
            + "    <tr font=\"B\">\n"
            + "        <td width=\"16\">总计</td>\n"
            + "        <td width=\"16\" align=\"right\">{{total_items}}件</td>\n"
            + "    </tr>\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + " \n"
            + "    {{/receiptHoler#equal#2}}\n"
            + "    {{#receiptHoler#equal#3}}\n"
            + "    <div><span font='B'>给配送员</span>-----------------</div>\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    <div font='D' align='center'>{{poi_name}}</div>\n"
            + "    <div><span></span></div>\n"
            + "    {{#wm_order_pay_type}}\n"
            + "    {{# wm_order_pay_type#equal#1}}\n"
            + "    <div align='center'>\n"
            + "        <span font='H'>-货到付款[{{total_after}}元]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#1}}\n"
            + "    {{# wm_order_pay_type#equal#2}}\n"
            + "    <div align='center'>\n"
            + "        <span font='H'>-在线支付[{{total_after}}元]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#2}}\n"
            + "    {{/wm_order_pay_type}}\n"
            + "    <div><span></span></div>\n"
            + "    <div font=\"B\">{{recipient_address}}</div>\n"
            + "    <div font=\"B\">{{recipient_phone}}</div>\n"
            + "    <div font=\"B\">\n"
            + "        {{^recipient_name}}\n"
            + "        示例客人\n"
            + "        {{/recipient_name}}\n"
            + "        {{#recipient_name}}\n"
            + "        {{recipient_name}}"
            + "{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n"
            + "        {{/recipient_name}}\n"
            + "                                    <span font='D'>\n"
            + "                                        {{#newGuest}}[门店新客]{{/newGuest}}{{#bookmark}}[收藏店铺]{{/bookmark}}"
            + "{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n"
            + "                                    </span>\n"
            + "    </div>\n"
            + "    <div><span></span></div>\n"
            + "    <div>下单时间： {{order_time_fmt}}</div>"
            + "{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n"
            + "    {{#delivery_btime_fmt}}\n"
            + "    <div font=\"B\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
            + "    {{/delivery_btime_fmt}}\n"
            + "    <line chars='*'/>\n"
            + "    {{#cartDetailVos}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>"
            + "{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
            + "    </tr>\n"
            + "    {{#details}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>"
            + "{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
            + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
            + "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n"
            + "    </tr>\n"
            + "    {{/details}}\n"
            + "    {{/cartDetailVos}}\n"
            + "    <div align=\"center\">--------------其他--------------</div>\n"
            + "    {{#boxpriceTotal}}\n"
            + "    {{^boxpriceTotal#equal#0}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"28\">餐盒费</td>\n"
            + "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n"
            + "    </tr>\n"
            + "    {{/boxpriceTotal#equal#0}}\n"
            + "    {{/boxpriceTotal}}\n"
            + "    <tr>\n"
            + "        <td width=\"8\">配送费</td>\n"
            + "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n"
            + "    </tr>\n"
            + "    {{#discounts}}\n"
            + "    {{#type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"32\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{^type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"26\">[{{type}}]</td>\n"
            + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{/discounts}}\n"
            + "    <line />\n"
            + "    <tr>\n"
            + "        <td width=\"16\">原价：{{total_before}}元</td>\n"
            + "        <td width=\"16\" align=\"right\">\n"
            + "            {{#pay_status}}\n"
            + "            {{#pay_status#equal#1}}\n"
            + "            (未付款)\n"
            + "            {{/pay_status#equal#1}}\n"
            + "            {{#pay_status#equal#3}}\n"
            + "            (已付款)\n"
            + "            {{/pay_status#equal#3}}\n"
            + "            {{/pay_status}}\n"
            + "            {{total_after}}元\n"
            + "        </td>\n"
            + "    </tr>\n"
            + "    <line chars=\"*\"/>\n"
            + "    {{#rider_payment}}\n"
            + "    <tr font=\"B\">\n"
            + "        <td width=\"16\">骑手应付款</td>\n"
            + "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>\n"
            + "    </tr>\n"
            + "    {{/rider_payment}}\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + " \n"
            + "    {{/receiptHoler#equal#3}}\n"
            + "    {{#receiptHoler#equal#4}}\n"
            + "    <div><span font='B'>给顾客</span>-----------------</div>\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>示例送餐<span font='H'>****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    <div font='D' align='center'>{{poi_name}}</div>\n"
            + "    <div><span></span></div>\n"
            + "    {{#wm_order_pay_type}}\n"
            + "    {{# wm_order_pay_type#equal#1}}\n"
            + "    <div align='center'>\n"
            + "        <span font='H'>-货到付款[{{total_after}}元]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#1}}\n"
            + "    {{# wm_order_pay_type#equal#2}}\n"
            + "    <div align='center'>\n"
            + "        <span font='H'>-在线支付[{{total_after}}元]-</span>\n"
            + "    </div>\n"
            + "    {{/wm_order_pay_type#equal#2}}\n"
            + "    {{/wm_order_pay_type}}\n"
            + "    <div><span></span></div>\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"16\">\n"
            + "            {{^recipient_name}}\n"
            + "            示例客人\n"
            + "            {{/recipient_name}}\n"
            + "            {{#recipient_name}}\n"
            + "            {{recipient_name}}"
            + "{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n"
            + "            {{/recipient_name}}\n"
            + "        </td>\n"
            + "        <td width=\"16\">\n"
            + "            {{recipient_phone}}\n"
            + "        </td>\n"
            + "    </tr>\n"
            + "    <div font=\"D\">{{recipient_address}}</div>\n"
            + " \n"
            + "    <div>下单时间： {{order_time_fmt}}</div>"
            + "{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n"
            + "    {{#delivery_btime_fmt}}\n"
            + "    <div font=\"B\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
            + "    {{/delivery_btime_fmt}}\n"
            + "    <line chars='*'/>\n"
            + "    {{#cartDetailVos}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>"
            + "{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
            + "    </tr>\n"
            + "    {{#details}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>"
            + "{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
            + "        <td width=\"5\" align=\"right\">*{{count}}</td>\n"
            + "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n"
            + "    </tr>\n"
            + "    {{/details}}\n"
            + "    {{/cartDetailVos}}\n"
            + "    <div align=\"center\">--------------其他--------------</div>\n"
            + "    {{#boxpriceTotal}}\n"
            + "    {{^boxpriceTotal#equal#0}}\n"
            + "    <tr font=\"D\">\n"
            + "        <td width=\"28\">餐盒费</td>\n"
            + "        <td width=\"4\" align=\"right\">{{boxpriceTotal}}</td>\n"
            + "    </tr>\n"
            + "    {{/boxpriceTotal#equal#0}}\n"
            + "    {{/boxpriceTotal}}\n"
            + "    <tr>\n"
            + "        <td width=\"8\">配送费</td>\n"
            + "        <td width=\"24\" align=\"right\">{{shipping_fee}}</td>\n"
            + "    </tr>\n"
            + "    {{#discounts}}\n"
            + "    {{#type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"32\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{^type#equal#赠品}}\n"
            + "    <tr>\n"
            + "        <td width=\"26\">[{{type}}]</td>\n"
            + "        <td width=\"6\" align=\"right\">{{info}}</td>\n"
            + "    </tr>\n"
            + "    {{/type#equal#赠品}}\n"
            + "    {{/discounts}}\n"
            + "    <line />\n"
            + "    <tr>\n"
            + "        <td width=\"16\">原价：{{total_before}}元</td>\n"
            + "        <td width=\"16\" align=\"right\">\n"
            + "            {{#pay_status}}\n"
            + "            {{#pay_status#equal#1}}\n"
            + "            (未付款)\n"
            + "            {{/pay_status#equal#1}}\n"
            + "            {{#pay_status#equal#3}}\n"
            + "            (已付款)\n"
            + "            {{/pay_status#equal#3}}\n"
            + "            {{/pay_status}}\n"
            + "            {{total_after}}元\n"
            + "        </td>\n"
            + "    </tr>\n"
            + " \n"
            + " \n"
            + "    <line />\n"
            + "    {{#deviceType}}\n"
            + "    <div align='center'>\n"
            + "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}\n"
            + "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}\n"
            + "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}\n"
            + "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}\n"
            + "    </div>\n"
            + "    {{/deviceType}}\n"
            + "    {{/receiptHoler#equal#4}}\n"
            + "    {{/receiptHoler}}\n"
            + "</print>";
    // No rendering happens here. The returned text still holds its header block and every {{...}}
    // tag, and each call returns the same interned constant.
    return template2;
  }


}
