/*
 * Holds receipt and pick-list print layouts as Java string constants, written in an XML markup of
 * print, div, span, tr/td (with character widths), line and br elements. Two fill-in syntaxes
 * appear. One is FreeMarker directives (${x}, <#if>, <#list>). The other is Mustache-style
 * sections ({{#x}}, {{^x}}, {{x}}) headed by a {{!START ... END}} block of #DEF lines that name
 * compound keys such as receiptHoler#equal#1 or food_price#mul#count. Every template declares an
 * nbsp entity whose replacement text is the literal nbsp;, so &nbsp; comes out of XML parsing as
 * plain text. The only mutable field is changeQuickRedirect, which the three private methods read
 * before returning their own literal.
 */
package com.sankuai.meituan.print.parser.esc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.PatchProxy;

// Receipt print templates: one with snake_case placeholder names and one with camelCase placeholder names.
public final class ReceiptTemplate {

    /**
     * Two near-identical copies of one delivery receipt, each ending with a repeated short header
     * of applicationName, orderSubTitle and shopName. No value is guarded by ?? or <#if>, so every
     * scalar here must be present in the data model, because FreeMarker by default stops with an
     * error on a missing variable. That covers sequence, signTime, receiverMobile, remarks,
     * totalBefore, deliveryFee, totalAfter, paidModeStr and the rest. orderItem, presentItem and
     * discounts are walked with <#list>, and an empty list prints only the surrounding lines. Rows
     * keep their td widths summing to 32, for example 14+4+7+7 for items and 24+8 for totals.
     */
    public final static String camelCaseReceiptTemplate =
            "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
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
     * Single-copy receipt whose optional parts are guarded with ?? (plus != '' for strings), so
     * they drop out when absent. wm_order_pay_type 2 adds the online-paid banner and, unless
     * status is 9, pay_status_desc after the total; 1 adds the cash-on-delivery banner and three
     * blank lines. Line totals are computed in the template: food_price 12.5 with count 2 prints
     * 25. A non-gift discount's info is trimmed: 减5.0元 loses 元, then the r-flag regex \.0$ strips
     * the trailing .0, giving 减5. The recipient shows as first character plus *, so Alice prints
     * A*; an empty name, 匿名 or a leading & prints the anonymous label instead.
     */
    public final static String snakeCaseReceiptTemplate = "<?xml version='1.0' encoding=\"utf-8\"?><!DOCTYPE print        [        <!ENTITY nbsp \"nbsp;\">]><print>\n" +
            "    <div align='center'>\n" +
            "        <span font='B'> #${num}&nbsp;示例快餐</span>\n" +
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
            "    <div font=\"H\" align=\"center\">期望送达时间:[${delivery_btime_fmt}]</div>\n" +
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
            "    <div font='D' align='center'><span font='B'>#${num}&nbsp;示例快餐</span></div>\n" +
            "</print>";

    // FreeMarker template: a picking list for the merchant followed by the delivery receipt.
    public static final String RECEIPT_TEMPLATE = "<?xml version='1.0' encoding=\"utf-8\"?> <!DOCTYPE print         [         <!ENTITY nbsp \"nbsp;\"> ] > <print>\n"
            //商家留存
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
            + "    <line chars='*'/>\n"
            + "    <div align='center'>\n"
            + "        <span font='B'>#${num}&nbsp;美团外卖</span>\n"
            + "    </div>\n"
            + "<#if wm_order_pay_type?? && wm_order_pay_type==2>\n"
            + "    <div align='center'>*****&nbsp;\n"
            + "        <span font='H'>在线支付订单</span>\n"
            + "        &nbsp;*****\n"
            + "    </div>\n"
            + "</#if>\n"
            + "    <div font='D' align='center'>${poi_name}</div>\n"
            + "<#if page_num??>\n"
            + "    <div align='center'>(第${page_num}联)</div>\n"
            + "</#if>\n"
            + "    <line/>\n"
            + "<#if wm_order_id_view_str??>\n"
            + "    <div align='center'>订单号：${wm_order_id_view_str}</div>\n"
            + "</#if>\n"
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
            + "        <span font='B'>#${num}&nbsp;美团外卖</span>\n"
            + "    </div>\n"
            + "</print>";
    /**
     * Read once into a local by each of getPrintTemplate, getReceiptTemplate and receiptTemplate.
     * That way the same reference reaches both PatchProxy.isSupport and PatchProxy.accessDispatch,
     * even if another thread reassigns the field between the two calls. The field is public,
     * static and non-final, and nothing in this class assigns it, so it holds null until some
     * caller sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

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

    // XML print layout of the receipt, with one section per receipt holder
    // (merchant, kitchen, courier, customer).
    public static final String receiptTemplate ="<?xml version='1.0' encoding=\"utf-8\"?>\n" +
            "<!DOCTYPE print\n"+
            "        [\n"+
            "        <!ENTITY nbsp \"nbsp;\">\n"+
            "]\n"+
            ">\n"+
            "" +
"{{!START\n" +
             //***************************名词定义**************************************
                 // 装配小票为枚举类型
            "#DEF receiptHoler#equal#1\n" +
            "#DEF receiptHoler#equal#2\n" +
            "#DEF receiptHoler#equal#3\n" +
            "#DEF receiptHoler#equal#4\n" +
            "#DEF deviceType#equal#1\n" +
            "#DEF deviceType#equal#2\n" +
            "#DEF deviceType#equal#3\n" +
            "#DEF deviceType#equal#4\n" +
            " \n" +
                 // 定义支付方式
            "#DEF wm_order_pay_type#equal#1\n" +
            "#DEF wm_order_pay_type#equal#2\n" +
                 // mt主单 食物价格总价
            "#DEF food_price#mul#count\n" +
                 // mt主单 没有餐盒费项时即为0
            "#DEF boxpriceTotal#equal#0\n" +
            "#DEF wm_order_pay_type#equal#2\n" +
                 // mt主单 取消状态
            "#DEF status#equal#9\n" +
                 // mt主单 支付方式
            "#DEF wm_order_pay_type#equal#1\n" +
                 // mt主单 是否赠品
            "#DEF type#equal#赠品\n" +
                 // mt主单 支付状态
            "#DEF pay_status#equal#1\n" +// mt主单 支付状态
            "#DEF pay_status#equal#3\n" +// mt主单 支付状态
            //---------------------------定义结束----------------------------------
            "END}}\n"+
                //*******************************主体模板******************************************
            "<print>\n" +
                //***************************打印小票********************************
            "    {{#receiptHoler}}\n" +
                //*************************************给商家**********************************
            "    {{#receiptHoler#equal#1}}\n" +
            "    <div><span font='B'>给商家</span>-----------------</div>\n" +
                //>>>>>>>>>>>>>>>>>>>>商家头<<<<<<<<<<<<<<<<<<
            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +
            "    <div font='D' align='center'>{{poi_name}}</div>\n" +
            "    <div><span></span></div>\n" +
                //>>>>>>>>>>>>>>>>>>>>第二头<<<<<<<<<<<<<<<<<<
            "    {{#wm_order_pay_type}}\n" +
            "    {{# wm_order_pay_type#equal#1}}\n" +
                //向客人收钱
            "    <div align='center'>\n" +
            "        <span font='H'>-货到付款[{{total_after}}元]-</span>\n" +
            "    </div>\n" +
            "    {{/wm_order_pay_type#equal#1}}\n" +
            "    {{# wm_order_pay_type#equal#2}}\n" +
                //在线支付
            "    <div align='center'>\n" +
            "        <span font='H'>-在线支付[{{total_after}}元]-</span>\n" +
            "    </div>\n" +
            "    {{/wm_order_pay_type#equal#2}}\n" +
            "    {{/wm_order_pay_type}}\n" +
            "    <div><span></span></div>\n" +
            "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n" +
            "    {{#delivery_btime_fmt}}\n" +
            "    <div font=\"H\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
            "    {{/delivery_btime_fmt}}\n" +
            "    <div><span></span></div>\n" +
            "    <div font=\"H\">{{recipient_address}}</div>\n" +
            "    <div font=\"H\">{{recipient_phone}}</div>\n" +
            "    <div font=\"H\">\n" +
            "        {{^recipient_name}}\n" +
            "        美团客人\n" +
            "        {{/recipient_name}}\n" +
            "        {{#recipient_name}}\n" +
            "        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n" +
            "        {{/recipient_name}}\n" +
            "                        <span font='D'>\n" +
            "                            {{#newGuest}}[门店新客]{{/newGuest}}{{#bookmark}}[收藏店铺]{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n" +
            "                        </span>\n" +
            "    </div>\n" +
                //<<<<<<<<<<<<<<<第二尾<<<<<<<<<<<<<<<<<<
                //<<<<<<<<<<<<<<<<<<<<商家尾<<<<<<<<<<<<<<<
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
                //>>>>>>>>>>>>>>>>>>菜品体<<<<<<<<<<<<<
            "    {{#cartDetailVos}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n" +
            "    </tr>\n" +
            "    {{#details}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>\n" +
                    //此处为sku数量
            "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n" +
                    // 菜品总价 为最终售价*数量
            "    </tr>\n" +
            "    {{/details}}\n" +
            "    {{/cartDetailVos}}\n" +
                //<<<<<<<<<<<<<<<<<<<<菜品尾<<<<<<<<<<<<<<<
                //>>>>>>>>>>>>>>>>中间层次<<<<<<<<<<<<<<<<<<<
            "    <div align=\"center\">--------------其他--------------</div>\n" +
            "    {{#boxpriceTotal}}\n" +
            "    {{^boxpriceTotal#equal#0}}\n" +// 取反意思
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
                //支付金额总计
            "    <tr>\n" +
            "        <td width=\"16\">原价：{{total_before}}元</td>\n" +
            "        <td width=\"16\" align=\"right\">\n" +
            "            {{#pay_status}}\n" +
            "                {{#pay_status#equal#1}}\n" +
            "                (未付款)\n" +
            "                {{/pay_status#equal#1}}\n" +
            "                {{#pay_status#equal#3}}\n" +
            "                (已付款)\n" +
            "                {{/pay_status#equal#3}}\n" +
            "            {{/pay_status}}\n" +
            "            {{total_after}}元</td>\n" +
            "    </tr>\n" +
            "    <line chars=\"*\"/>\n" +
                //<<<<<<<<<<<<<<<<<<<<<结算尾<<<<<<<<<<<<<<<<<
                //这三个是给骑手自定义区域
            "    {{#rider_payment}}\n" +
            "    <tr>\n" +
            "        <td width=\"16\">骑手应付款</td>\n" +
            "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>\n" +
            "    </tr>\n" +
            "    {{/rider_payment}}\n" +
                //>>>>>>>>>>>>>>>>>>>>尾巴<<<<<<<<<<<<<<<<<<
            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +
            "    {{/receiptHoler#equal#1}}\n" +
                //*****************************************给后厨****************************************
            "    {{#receiptHoler#equal#2}}\n" +
            "    <div><span font='B'>给后厨</span>-----------------</div>\n" +
                //>>>>>>>>>>>>>>>>>>>>商家头<<<<<<<<<<<<<<<<<<
            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +
            "    <div font='D' align='center'>{{poi_name}}</div>\n" +
            "    <div><span></span></div>\n" +
            "    {{#caution}}\n" +
            "    <tr font='D'>\n" +
            "        <td width='6'>备注：</td>\n" +
            "        <td width='26'>{{caution}}</td>\n" +
            "    </tr>\n" +
            "    {{/caution}}\n" +
            "    {{#delivery_btime_fmt}}\n" +
            "    <div font=\"H\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
            "    {{/delivery_btime_fmt}}\n" +
            "    <line chars='*'/>\n" +
                //>>>>>>>>>>>>>>>>>>菜品体<<<<<<<<<<<<<
            "    {{#cartDetailVos}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n" +
            "    </tr>\n" +
            "    {{#details}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"27\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>\n" +
                    //此处为sku数量
            "    </tr>\n" +
            "    {{/details}}\n" +
            "    {{/cartDetailVos}}\n" +
                //<<<<<<<<<<<<<<<<<<<<菜品尾<<<<<<<<<<<<<<<
                //>>>>>>>>>>>>>>>>中间层次<<<<<<<<<<<<<<<<<<<
            "    <div align=\"center\">--------[赠品]--------</div>\n" +
            "    {{#discounts}}\n" + //此处应该是多个赠品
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
                //菜品件数总计
            "    <tr font=\"B\">\n" +
            "        <td width=\"16\">总计</td>\n" +
            "        <td width=\"16\" align=\"right\">{{total_items}}件</td>\n" +
            "    </tr>\n" +
            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +
            " \n" +
            "    {{/receiptHoler#equal#2}}\n" +
                //****************************************给配送员*****************************************
            "    {{#receiptHoler#equal#3}}\n" +
            "    <div><span font='B'>给配送员</span>-----------------</div>\n" +
                //>>>>>>>>>>>>>>>>>>>>商家头<<<<<<<<<<<<<<<<<<
            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +
            "    <div font='D' align='center'>{{poi_name}}</div>\n" +
            "    <div><span></span></div>\n" +
                //>>>>>>>>>>>>>>>>>>>>第二头<<<<<<<<<<<<<<<<<<
            "    {{#wm_order_pay_type}}\n" +
            "    {{# wm_order_pay_type#equal#1}}\n" +
                //向客人收钱
            "    <div align='center'>\n" +
            "        <span font='H'>-货到付款[{{total_after}}元]-</span>\n" +
            "    </div>\n" +
            "    {{/wm_order_pay_type#equal#1}}\n" +
            "    {{# wm_order_pay_type#equal#2}}\n" +
                //在线支付
            "    <div align='center'>\n" +
            "        <span font='H'>-在线支付[{{total_after}}元]-</span>\n" +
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
            "                                    <span font='D'>\n" +
            "                                        {{#newGuest}}[门店新客]{{/newGuest}}{{#bookmark}}[收藏店铺]{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n" +
            "                                    </span>\n" +
            "    </div>\n" +
                //<<<<<<<<<<<<<<<第二尾<<<<<<<<<<<<<<<<<<
            "    <div><span></span></div>\n" +
                //>>>>>>>>>>>>>>>>>>>>商家尾<<<<<<<<<<<<<<<
            "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n" +
            "    {{#delivery_btime_fmt}}\n" +
            "    <div font=\"B\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
            "    {{/delivery_btime_fmt}}\n" +
            "    <line chars='*'/>\n" +
                //>>>>>>>>>>>>>>>>>>菜品体<<<<<<<<<<<<<
            "    {{#cartDetailVos}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n" +
            "    </tr>\n" +
            "    {{#details}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>\n" +
                    //此处为sku数量
            "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n" +
                    // 菜品总价 为最终售价*数量
            "    </tr>\n" +
            "    {{/details}}\n" +
            "    {{/cartDetailVos}}\n" +
                //<<<<<<<<<<<<<<<<<<<菜品尾<<<<<<<<<<<<<<<
                //>>>>>>>>>>>>>>>>>>>中央体<<<<<<<<<<<<<<<
            "    <div align=\"center\">--------------其他--------------</div>\n" +
            "    {{#boxpriceTotal}}\n" +
            "    {{^boxpriceTotal#equal#0}}\n" +// 取反意思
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
                //支付金额总计
            "    <tr>\n" +
            "        <td width=\"16\">原价：{{total_before}}元</td>\n" +
            "        <td width=\"16\" align=\"right\">\n" +
            "            {{#pay_status}}\n" +
            "            {{#pay_status#equal#1}}\n" +
            "            (未付款)\n" +
            "            {{/pay_status#equal#1}}\n" +
            "            {{#pay_status#equal#3}}\n" +
            "            (已付款)\n" +
            "            {{/pay_status#equal#3}}\n" +
            "            {{/pay_status}}\n" +
            "            {{total_after}}元\n" +
            "        </td>\n" +
            "    </tr>\n" +
            "    <line chars=\"*\"/>\n" +
                //<<<<<<<<<<<<<<<<<<<<<结算尾<<<<<<<<<<<<<<<<<
                //这三个是给骑手自定义区域
            "    {{#rider_payment}}\n" +
            "    <tr font=\"B\">\n" +
            "        <td width=\"16\">骑手应付款</td>\n" +
            "        <td width=\"16\" align=\"right\">{{rider_payment}}元</td>\n" +
            "    </tr>\n" +
            "    {{/rider_payment}}\n" +
                //>>>>>>>>>>>>>>>>>>>>尾巴<<<<<<<<<<<<<<<<<<
            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +
            " \n" +
            "    {{/receiptHoler#equal#3}}\n" +
                //****************************************给顾客*****************************************
            "    {{#receiptHoler#equal#4}}\n" +
            "    <div><span font='B'>给顾客</span>-----------------</div>\n" +
                //>>>>>>>>>>>>>>>>>>>>商家头<<<<<<<<<<<<<<<<<<
            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}</span>美团外卖<span font='H'>****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +
            "    <div font='D' align='center'>{{poi_name}}</div>\n" +
            "    <div><span></span></div>\n" +
                //>>>>>>>>>>>>>>>>>>>>第二头<<<<<<<<<<<<<<<<<<
            "    {{#wm_order_pay_type}}\n" +
            "    {{# wm_order_pay_type#equal#1}}\n" +
                //向客人收钱
            "    <div align='center'>\n" +
            "        <span font='H'>-货到付款[{{total_after}}元]-</span>\n" +
            "    </div>\n" +
            "    {{/wm_order_pay_type#equal#1}}\n" +
            "    {{# wm_order_pay_type#equal#2}}\n" +
                //在线支付
            "    <div align='center'>\n" +
            "        <span font='H'>-在线支付[{{total_after}}元]-</span>\n" +
            "    </div>\n" +
            "    {{/wm_order_pay_type#equal#2}}\n" +
            "    {{/wm_order_pay_type}}\n" +
            "    <div><span></span></div>\n" +
            "    <tr font=\"D\">\n" +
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
            "    <div font=\"D\">{{recipient_address}}</div>\n" +
            " \n" +
            "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n" +
            "    {{#delivery_btime_fmt}}\n" +
            "    <div font=\"B\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
            "    {{/delivery_btime_fmt}}\n" +
            "    <line chars='*'/>\n" +
                //>>>>>>>>>>>>>>>>>>菜品体<<<<<<<<<<<<<
            "    {{#cartDetailVos}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n" +
            "    </tr>\n" +
            "    {{#details}}\n" +
            "    <tr font=\"D\">\n" +
            "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n" +
            "        <td width=\"5\" align=\"right\">*{{count}}</td>\n" +
                    //此处为sku数量
            "        <td width=\"5\" align=\"right\">{{food_price#mul#count}}</td>\n" +
                    // 菜品总价 为最终售价*数量
            "    </tr>\n" +
            "    {{/details}}\n" +
            "    {{/cartDetailVos}}\n" +
                //<<<<<<<<<<<<<<<<<<<<菜品尾<<<<<<<<<<<<<<<
                //>>>>>>>>>>>>>>>>>>>中央体<<<<<<<<<<<<<<<
            "    <div align=\"center\">--------------其他--------------</div>\n" +
            "    {{#boxpriceTotal}}\n" +
            "    {{^boxpriceTotal#equal#0}}\n" +// 取反意思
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
                //支付金额总计
            "    <tr>\n" +
            "        <td width=\"16\">原价：{{total_before}}元</td>\n" +
            "        <td width=\"16\" align=\"right\">\n" +
            "            {{#pay_status}}\n" +
            "            {{#pay_status#equal#1}}\n" +
            "            (未付款)\n" +
            "            {{/pay_status#equal#1}}\n" +
            "            {{#pay_status#equal#3}}\n" +
            "            (已付款)\n" +
            "            {{/pay_status#equal#3}}\n" +
            "            {{/pay_status}}\n" +
            "            {{total_after}}元\n" +
            "        </td>\n" +
            "    </tr>\n" +
            " \n" +
            " \n" +
            "    <line />\n" +
                //<<<<<<<<<<<<<<<<<<<<<结算尾<<<<<<<<<<<<<<<<<
                //>>>>>>>>>>>>>>>>>>>>尾巴<<<<<<<<<<<<<<<<<<
            "    {{#deviceType}}\n" +
            "    <div align='center'>\n" +
            "        {{#deviceType#equal#1}}<span font='H'>*#{{wm_poi_order_dayseq}}*</span>{{/deviceType#equal#1}}\n" +
            "        {{#deviceType#equal#2}}<span font='H'>**#{{wm_poi_order_dayseq}}**</span>{{/deviceType#equal#2}}\n" +
            "        {{#deviceType#equal#3}}<span font='H'>***#{{wm_poi_order_dayseq}}***</span>{{/deviceType#equal#3}}\n" +
            "        {{#deviceType#equal#4}}<span font='H'>****#{{wm_poi_order_dayseq}}****</span>{{/deviceType#equal#4}}\n" +
            "    </div>\n" +
            "    {{/deviceType}}\n" +
            "    {{/receiptHoler#equal#4}}\n" +
            "    {{/receiptHoler}}\n" +
            "</print>";

	/**
	 * 小票模板：按 receiptHoler 分为商家、后厨、配送员、顾客四联
	 */
	public static final String receiptTemplate2 = "<?xml version='1.0' encoding=\"utf-8\"?>\n"+
			"<!DOCTYPE print\n"+
			"        [\n" +
			"        <!ENTITY nbsp \"nbsp;\">\n"+
			"]\n"+
			">\n"+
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
			"END}}\n"+
			"<print>\n" +
			"    {{#receiptHoler}}\n" +
			"    {{#receiptHoler#equal#1}}\n" +
			"    <div><span font='B'>给商家</span>------------</div>\n" +
			"    {{#deviceType}}\n" +
			"    <div align='center'>\n" +
			"        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>好味到家<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
			"        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>好味到家<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
			"        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>好味到家<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
			"        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>好味到家<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
			"    </div>\n" +
			"    {{/deviceType}}\n" +
			"    <div font='D' align='center'>{{poi_name}}</div>\n" +
			"    <div><span></span></div>\n"+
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
			"    <div><span></span></div>\n"+
			"    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n" +
			"    {{#delivery_btime_fmt}}\n" +
			"    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
			"    {{/delivery_btime_fmt}}\n" +
			"    <div><span></span></div>\n"+
			"    <div font=\"B\">{{recipient_address}}</div>\n" +
			"    <div font=\"B\">{{recipient_phone}}</div>\n" +
			"    <div font=\"B\">\n" +
			"        {{^recipient_name}}\n" +
			"        好味客人\n" +
			"        {{/recipient_name}}\n" +
			"        {{#recipient_name}}\n" +
			"        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n" +
			"        {{/recipient_name}}\n" +
			"                        <span font='D'>\n" +
			"                            {{#newGuest}}门店新客{{/newGuest}}{{#bookmark}}收藏店铺{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n" +
			"                        </span>\n" +
			"    </div>\n" +
			"    <line/>\n"+
			"    {{#invoice_title}}\n" +
			"    <tr font='D'>\n" +
			"        <td width='6'>发票：</td>\n" +
			"        <td width='26'>{{invoice_title}}</td>\n" +
			"    </tr>\n" +
			"    {{/invoice_title}}\n"+
			"    {{#caution}}\n"+
			"    <tr font='D'>\n"+
			"        <td width='6'>备注：</td>\n"+
			"        <td width='26'>{{caution}}</td>\n"+
			"    </tr>\n"+
			"    {{/caution}}\n"+
			"    <line chars='*'/>\n"+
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
			"    {{#type#equal#赠品}}\n"+
			"    <tr>\n"+
			"        <td width=\"32\">{{info}}</td>\n"+
			"    </tr>\n"+
			"    {{/type#equal#赠品}}\n"+
			"    {{^type#equal#赠品}}\n"+
			"    <tr>\n" +
			"        <td width=\"26\">[{{type}}]</td>\n" +
			"        <td width=\"6\" align=\"right\">{{info}}</td>\n" +
			"    </tr>\n" +
			"    {{/type#equal#赠品}}\n"+
			"    {{/discounts}}\n" +
			"    <line />\n" +
			"    <tr>\n" +
			"        <td width=\"16\">原价：{{total_before}}元</td>\n" +
			"        <td width=\"16\" align=\"right\">\n" +
			"            {{#pay_status}}\n"+
			"                {{#pay_status#equal#1}}\n"+
			"                (未付款)\n"+
			"                {{/pay_status#equal#1}}\n"+
			"                {{#pay_status#equal#3}}\n"+
			"                (已付款)\n"+
			"                {{/pay_status#equal#3}}\n"+
			"            {{/pay_status}}\n"+
			"            {{total_after}}元</td>\n" +
			"    </tr>\n" +
			" \n"+
			"    {{#wm_order_pay_type}}\n" +
			"    {{#wm_order_pay_type#equal#2}}\n" +
			"    {{^ status#equal#9}}\n" +
			"    {{pay_status_desc}}\n" +
			"    {{/ status#equal#9}}\n" +
			"    {{/wm_order_pay_type#equal#2}}\n" +
			"    {{/wm_order_pay_type}}\n" +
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
			"        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>好味到家<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
			"        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>好味到家<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
			"        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>好味到家<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
			"        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>好味到家<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
			"    </div>\n" +
			"    {{/deviceType}}\n" +
			"    {{/receiptHoler#equal#1}}\n" +
			"    {{#receiptHoler#equal#2}}\n" +
			"    <div><span font='B'>给后厨</span>------------</div>\n" +
			"    {{#deviceType}}\n" +
			"    <div align='center'>\n" +
			"        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>好味到家<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
			"        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>好味到家<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
			"        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>好味到家<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
			"        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>好味到家<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
			"    </div>\n" +
			"    {{/deviceType}}\n" +
			"    <div font='D' align='center'>{{poi_name}}</div>\n" +
			"    <div><span></span></div>\n"+
			"    {{#caution}}\n"+
			"    <tr font='D'>\n"+
			"        <td width='6'>备注：</td>\n"+
			"        <td width='26'>{{caution}}</td>\n"+
			"    </tr>\n"+
			"    {{/caution}}\n"+
			"    {{#delivery_btime_fmt}}\n" +
			"    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
			"    {{/delivery_btime_fmt}}\n" +
			"    <line chars='*'/>\n"+
			"    {{#cartDetailVos}}\n" +
			"    <tr font=\"D\">\n" +
			"        <td width=\"32\" align=\"center\">--------{{cartName}}--------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n" +
			"    </tr>\n" +
			"    {{#details}}\n" +
			"    <tr font=\"D\">\n" +
			"        <td width=\"27\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n" +
			"        <td width=\"5\" align=\"right\">*{{count}}</td>\n" +
			"    </tr>\n" +
			"    {{/details}}\n" +
			"    {{/cartDetailVos}}\n" +
			"    <div align=\"center\">--------[赠品]--------</div>\n" +
			"    {{#discounts}}\n" +
			"    {{#type#equal#赠品}}\n"+
			"    <tr>\n"+
			"        <td width=\"32\">{{info}}</td>\n"+
			"    </tr>\n"+
			"    {{/type#equal#赠品}}\n"+
			"    {{^type#equal#赠品}}\n"+
			"    <tr>\n" +
			"        <td width=\"26\">[{{type}}]</td>\n" +
			"        <td width=\"6\" align=\"right\">{{info}}</td>\n" +
			"    </tr>\n" +
			"    {{/type#equal#赠品}}\n"+
			"    {{/discounts}}\n" +
			"    <line />\n" +
			"    <tr font=\"B\">\n" +
			"        <td width=\"16\">总计</td>\n" +
			"        <td width=\"16\" align=\"right\">{{total_food_num}}件</td>\n" +
			"    </tr>\n" +
			"    {{#deviceType}}\n" +
			"    <div align='center'>\n" +
			"        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>好味到家<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
			"        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>好味到家<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
			"        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>好味到家<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
			"        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>好味到家<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
			"    </div>\n" +
			"    {{/deviceType}}\n" +
			" \n" +
			"    {{/receiptHoler#equal#2}}\n" +
			"    {{#receiptHoler#equal#3}}\n" +
			"    <div><span font='B'>给配送员</span>------------</div>\n" +
			"    {{#deviceType}}\n" +
			"    <div align='center'>\n" +
			"        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>好味到家<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
			"        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>好味到家<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
			"        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>好味到家<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
			"        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>好味到家<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
			"    </div>\n" +
			"    {{/deviceType}}\n" +
			"    <div font='D' align='center'>{{poi_name}}</div>\n" +
			"    <div><span></span></div>\n"+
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
			"    <div><span></span></div>\n"+
			"    <div font=\"B\">{{recipient_address}}</div>\n" +
			"    <div font=\"B\">{{recipient_phone}}</div>\n" +
			"    <div font=\"B\">\n" +
			"        {{^recipient_name}}\n" +
			"        好味客人\n" +
			"        {{/recipient_name}}\n" +
			"        {{#recipient_name}}\n" +
			"        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n" +
			"        {{/recipient_name}}\n" +
			"                                    <span font='D'>\n" +
			"                                        {{#newGuest}}门店新客{{/newGuest}}{{#bookmark}}收藏店铺{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n" +
			"                                    </span>\n" +
			"    </div>\n" +
			"    <div><span></span></div>\n"+
			"    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n" +
			"    {{#delivery_btime_fmt}}\n" +
			"    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
			"    {{/delivery_btime_fmt}}\n" +
			"    <line chars='*'/>\n"+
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
			"    {{#type#equal#赠品}}\n"+
			"    <tr>\n"+
			"        <td width=\"32\">{{info}}</td>\n"+
			"    </tr>\n"+
			"    {{/type#equal#赠品}}\n"+
			"    {{^type#equal#赠品}}\n"+
			"    <tr>\n" +
			"        <td width=\"26\">[{{type}}]</td>\n" +
			"        <td width=\"6\" align=\"right\">{{info}}</td>\n" +
			"    </tr>\n" +
			"    {{/type#equal#赠品}}\n"+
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
			"        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>好味到家<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
			"        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>好味到家<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
			"        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>好味到家<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
			"        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>好味到家<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
			"    </div>\n" +
			"    {{/deviceType}}\n" +
			" \n" +
			"    {{/receiptHoler#equal#3}}\n" +
			"    {{#receiptHoler#equal#4}}\n" +
			"    <div><span font='B'>给顾客</span>------------</div>\n" +
			"    {{#deviceType}}\n" +
			"    <div align='center'>\n" +
			"        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>好味到家<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
			"        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>好味到家<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
			"        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>好味到家<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
			"        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>好味到家<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
			"    </div>\n" +
			"    {{/deviceType}}\n" +
			"    <div font='D' align='center'>{{poi_name}}</div>\n" +
			"    <div><span></span></div>\n"+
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
			"    <div><span></span></div>\n"+
			"    <tr font=\"D\">\n" +
			"        <td width=\"16\">\n" +
			"            {{^recipient_name}}\n" +
			"            好味客人\n" +
			"            {{/recipient_name}}\n" +
			"            {{#recipient_name}}\n" +
			"            {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n" +
			"            {{/recipient_name}}\n" +
			"        </td>\n" +
			"        <td width=\"16\">\n" +
			"            {{recipient_phone}}\n" +
			"        </td>\n" +
			"    </tr>\n" +
			"    <div font=\"D\">{{recipient_address}}</div>\n" +
			" \n" +
			"    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n" +
			"    {{#delivery_btime_fmt}}\n" +
			"    <div font=\"B\" align=\"center\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n" +
			"    {{/delivery_btime_fmt}}\n" +
			"    <line chars='*'/>\n"+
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
			"    {{#type#equal#赠品}}\n"+
			"    <tr>\n"+
			"        <td width=\"32\">{{info}}</td>\n"+
			"    </tr>\n"+
			"    {{/type#equal#赠品}}\n"+
			"    {{^type#equal#赠品}}\n"+
			"    <tr>\n" +
			"        <td width=\"26\">[{{type}}]</td>\n" +
			"        <td width=\"6\" align=\"right\">{{info}}</td>\n" +
			"    </tr>\n" +
			"    {{/type#equal#赠品}}\n"+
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
			" \n" +
			" \n" +
			"    <line />\n" +
			"    {{#deviceType}}\n" +
			"    <div align='center'>\n" +
			"        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>好味到家<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
			"        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>好味到家<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
			"        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>好味到家<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
			"        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>好味到家<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
			"    </div>\n" +
			"    {{/deviceType}}\n" +
			"    {{/receiptHoler#equal#4}}\n" +
			"    {{/receiptHoler}}\n" +
			"</print>";
    /**
     * Mustache-style receipt with four copies picked by receiptHoler: 1 merchant (给商家), 2 picker
     * (给拣货员), 3 courier (给配送员), 4 customer (给顾客), all nested inside an outer {{#receiptHoler}}
     * section. deviceType 1 to 4 sets how many stars frame the order number, so deviceType 3 with
     * num 12 prints ***#12, the brand text, then ***. Merchant and picker copies add UPC and SKU
     * rows per item, plus a locator row only when locator_code is set. The picker copy drops
     * prices and ends with total_food_num. {{^boxpriceTotal#equal#0}} is an inverted section, so
     * the box-fee row shows only for a nonzero fee.
     */
    public final static String receiptTemplate3 =
            "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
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
        // Runs once, when the class is initialized. Every template field is a compile-time
        // constant, so another class that reads one gets the text inlined by the compiler and does
        // not trigger this block. It runs on, for example, the first access to changeQuickRedirect
        // or the first call of one of the private methods. The long argument is handed to
        // Paladin.record unchanged.
        Paladin.record(3621763470587007574L);
    }

    // Print template: layout 1 is the pick list, layout 2 is the order receipt.
    private static String getPrintTemplate() {

        // The method has no parameters, so PatchProxy receives an empty argument array; both
        // PatchProxy calls on the return line get this same array.
        Object[] objArr = new Object[0];
        // Single read of the shared static field; the ternary below uses only this local.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport answers true, the dispatched Object is cast to String, so a patch
        // returning any other type throws ClassCastException here. Otherwise the FreeMarker
        // literal is returned. Each value in layoutList picks one block. Value 1 prints a pick
        // list grouped by pickPrint.categoryList, with UPC, SKU and levelCode lines for each
        // product. Value 2 prints the order receipt from orderPrint. Any other value prints
        // nothing for that entry, so [1, 2] gives the pick list followed by the receipt, and [2]
        // gives only the receipt. Each discountInfo item must supply key and value for its
        // two-column row.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f66b5820a0b0d9b5a55974bf6742828d", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f66b5820a0b0d9b5a55974bf6742828d") : "<?xml version='1.0' encoding=\"utf-8\"?>\n<!DOCTYPE print\n        [\n        <!ENTITY nbsp \"nbsp;\">\n]\n>\n<print>\n    <#list layoutList as layout>\n        <#if layout == 1>\n     <div align='center'><span font='B'>#${pickPrint.number}&nbsp;${pickPrint.poi_name}</span></div>\n    <div font='D' align='center'>${pickPrint.typeName}</div>\n    <line/>\n<tr>\n    <td width=\"8\" align=\"left\">下单时间</td>\n    <td width=\"24\" align=\"right\">${pickPrint.orderTime}</td>\n</tr>\n<tr>\n    <td width=\"8\" align=\"left\">预达时间</td>\n    <td width=\"24\" align=\"right\">${pickPrint.arriveTime}</td>\n</tr>\n<line/>\n<tr>\n    <td width='14' align='left'>品名</td>\n    <td width='4' align='right'>数量</td>\n    <td width='7' align='right'>单价</td>\n    <td width='7' align='right'>小计</td>\n</tr>\n<#list pickPrint.categoryList as category>\n    <line/>\n    <div>\n    ${category.name} 总计<span font=\"W\">${category.quantity}</span>件\n    </div>\n    <#list category.productList as product>\n        <br/>\n        ${product.name}\n        <br/>\n        <span align='left'>UPC码：</span> <span align='right'>${product.upc}</span>\n        <br/>\n        <span align='left'>SKU码：</span> <span align='right'>${product.sku}</span>\n        <br/>\n        <span align='left'>料位码：</span> <span align='right'>${product.levelCode}</span>\n        <br/>\n    <tr>\n        <td width='14' align='left'></td>\n        <td width='4' align='right'>x${product.quantity}</td>\n        <td width='7' align='right'>${product.oriPrice}</td>\n        <td width='7' align='right'>${product.totalPrice}</td>\n    </tr>\n    </#list>\n\n</#list>\n\n    <line/>\n    <tr>\n        <td width=\"8\">合计</td>\n        <td width=\"24\" align=\"right\">${pickPrint.total}</td>\n    </tr>\n    <#list pickPrint.discountInfo as entry> \n        <tr>\n           <td width=\"24\" align=\"left\">${entry.key}</td>\n           <td width=\"8\" align=\"right\">${entry.value}</td>\n        </tr>\n    </#list>\n    <line/>\n    <div>\n        总件数\n        <span font=\"W\">${pickPrint.quantity}</span>件\n    <br/>\n折后合计：\n        <span font=\"B\">￥${pickPrint.finalTotalPrice}</span>\n    </div>\n    <br/>\n    <line chars='*'/><line chars='*'/>\n    <br/>\n        <#elseif layout == 2>\n<div align='center'><span font='B'>#${orderPrint.number}&nbsp;${orderPrint.poi_name}</span></div>\n    <div font='H' align='center'><span font='H'>${orderPrint.typeName}</span></div>\n    <div font='D' align='center'>${orderPrint.supplierName}</div>\n<line/>\n<div align='left'>\n        <span align='left' width=\"8\">订单号：</span> <span width=\"24\" align='right'>${orderPrint.orderId}</span>\n</div>\n<div align='left'>\n        <span align='left' width=\"8\">地址：</span> <span align='right' width=\"24\">${orderPrint.addressName}</span>\n</div>\n<div align='left'>\n        <span align='left' width=\"8\">${orderPrint.userName}：</span> <span align='right' width=\"24\">${orderPrint.phone}</span>\n</div>\n<div>\n    <span align='left' width=\"32\" >商品总计<span font=\"W\">${orderPrint.quantity}</span>件</span>\n</div>\n<line/>\n<tr>\n    <td width=\"8\" align=\"left\">下单时间</td>\n    <td width=\"24\" align=\"right\">${orderPrint.orderTime}</td>\n</tr>\n<tr>\n    <td width=\"8\" align=\"left\">预达时间</td>\n    <td width=\"24\" align=\"right\">${orderPrint.arriveTime}</td>\n</tr>\n<line/>\n<tr>\n    <td width='14' align='left'>品名</td>\n    <td width='4' align='right'>数量</td>\n    <td width='7' align='right'>单价</td>\n    <td width='7' align='right'>小计</td>\n</tr>\n<#list orderPrint.productList as product>\n    <tr>\n        <td width='14' align='left'>${product.name}</td>\n        <td width='4' align='right'>x${product.quantity}</td>\n        <td width='7' align='right'>${product.oriPrice}</td>\n        <td width='7' align='right'>${product.totalPrice}</td>\n    </tr>\n</#list>\n\n    <line/>\n    <tr>\n        <td width=\"8\">合计</td>\n        <td width=\"24\" align=\"right\">${orderPrint.total}</td>\n    </tr>\n    <#list orderPrint.discountInfo as entry> \n        <tr>\n           <td width=\"24\" align=\"left\">${entry.key}</td>\n           <td width=\"8\" align=\"right\">${entry.value}</td>\n        </tr>\n    </#list>\n    <line/>\n    <div>\n\n折后合计：\n        <span font=\"B\">￥${orderPrint.finalTotalPrice}</span>\n    <br/>\n\n    </div>\n    <line chars='*'/>\n        <span >${orderPrint.msg}</span><br/>\n<line chars='*'/>\n    <br/>\n        </#if>\n    </#list>\n</print>";
    }

    /**
     * Returns the receipt print template with merchant, picker, rider and customer copies.
     * A hot patch, when present, supplies the result instead.
     */
    private static String getReceiptTemplate() {
        // Empty argument list forwarded to PatchProxy, matching this method's lack of parameters.
        Object[] args = new Object[]{};
        // Taken once so that the check and the dispatch below work on one redirect value.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The string passed here is repeated unchanged in the accessDispatch call below. It
        // differs from the strings used by getPrintTemplate and receiptTemplate.
        if (PatchProxy.isSupport(args, null, redirect, true, "9ff7fec9feea8e1c94dbefe924e74769", 4611686018427387904L)) {
            // A non-String result from the dispatch fails this cast with ClassCastException; a
            // null result is returned as null.
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "9ff7fec9feea8e1c94dbefe924e74769");
        }
        // Four-copy Mustache-style receipt keyed by receiptHoler 1 to 4, with stars framing num by
        // deviceType: deviceType 2 with num 7 prints **#7, the brand text, then **. The merchant
        // copy shows the original and final totals side by side. Below them it prints
        // pay_status_desc when wm_order_pay_type is 2 and status is not 9, then an unpaid or paid
        // mark for pay_status 1 or 3. Courier and customer copies place those marks inside the
        // right-hand total cell instead. An empty recipient_name prints the fallback guest label.
        // The picker copy lists UPC, SKU and optional locator rows per item and totals with
        // total_food_num.
        return "<?xml version='1.0' encoding=\"utf-8\"?>\n" +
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
                "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
                "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
                "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
                "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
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
                "        示例客人\n" +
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
                "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
                "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
                "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
                "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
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
                "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
                "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
                "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
                "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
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
                "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
                "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
                "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
                "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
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
                "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
                "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
                "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
                "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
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
                "        示例客人\n" +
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
                "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
                "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
                "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
                "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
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
                "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
                "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
                "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
                "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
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
                "            示例客人\n" +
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
                "        {{#deviceType#equal#1}}<span font='B'>*#{{num}}</span>示例送餐<span font='B'>*</span>{{/deviceType#equal#1}}\n" +
                "        {{#deviceType#equal#2}}<span font='B'>**#{{num}}</span>示例送餐<span font='B'>**</span>{{/deviceType#equal#2}}\n" +
                "        {{#deviceType#equal#3}}<span font='B'>***#{{num}}</span>示例送餐<span font='B'>***</span>{{/deviceType#equal#3}}\n" +
                "        {{#deviceType#equal#4}}<span font='B'>****#{{num}}</span>示例送餐<span font='B'>****</span>{{/deviceType#equal#4}}\n" +
                "    </div>\n" +
                "    {{/deviceType}}\n" +
                "    {{/receiptHoler#equal#4}}\n" +
                "    {{/receiptHoler}}\n" +
                "</print>";
    }

    /*
     * Returns the receipt template markup. Each receiptHoler section
     * (1 to 4) is the layout of one copy of the receipt.
     */
    private static String receiptTemplate() {
        // No parameters, so the argument array handed to PatchProxy is empty.
        Object[] args = new Object[0];
        // One read of the static redirect, shared by the check and the dispatch that follow.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hotfix hook: a patched implementation takes over when one is installed.
        if (PatchProxy.isSupport(args, null, redirect, true, "40269ca7bb1730918ca00b24261b550d",
                4611686018427387904L)) {
            // The dispatched value replaces the literal below. It is cast to String, so a dispatch
            // returning another type throws here.
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "40269ca7bb1730918ca00b24261b550d");
        }
        // Four copies selected by receiptHoler. Here copy 2 is the kitchen ticket (给后厨), listing
        // items with counts only, then gift lines, then total_items. Order numbers come from
        // wm_poi_order_dayseq rather than num, framed by one to four stars per deviceType. The
        // closing line of each copy repeats the number without the brand text, so deviceType 4
        // with dayseq 15 gives ****#15****. Pay banners append 元 after total_after, and pay_status
        // 1 or 3 puts an unpaid or paid mark inside the final-total cell. There are no UPC, SKU or
        // locator rows. Item rows use widths 22+5+5, or 27+5 in the kitchen copy, each totalling
        // 32.
        return "<?xml version='1.0' encoding=\"utf-8\"?>\n"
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
                + "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n"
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
                + "        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n"
                + "        {{/recipient_name}}\n"
                + "                        <span font='D'>\n"
                + "                            {{#newGuest}}[门店新客]{{/newGuest}}{{#bookmark}}[收藏店铺]{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n"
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
                + "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
                + "    </tr>\n"
                + "    {{#details}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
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
                + "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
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
                + "        {{recipient_name}}{{!%%%%%%%%%%%%%需要调整用户名显示，要求性别信息}}\n"
                + "        {{/recipient_name}}\n"
                + "                                    <span font='D'>\n"
                + "                                        {{#newGuest}}[门店新客]{{/newGuest}}{{#bookmark}}[收藏店铺]{{/bookmark}}{{!%%%%%%%%%%%%%需要增加这两个标志位}}\n"
                + "                                    </span>\n"
                + "    </div>\n"
                + "    <div><span></span></div>\n"
                + "    <div>下单时间： {{order_time_fmt}}</div>{{!%%%%%%%%%%%%%需要调整时间的显示样式}}\n"
                + "    {{#delivery_btime_fmt}}\n"
                + "    <div font=\"B\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
                + "    {{/delivery_btime_fmt}}\n"
                + "    <line chars='*'/>\n"
                + "    {{#cartDetailVos}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
                + "    </tr>\n"
                + "    {{#details}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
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
                + "    <div font=\"B\">期望送达时间:[{{delivery_btime_fmt}}]</div>\n"
                + "    {{/delivery_btime_fmt}}\n"
                + "    <line chars='*'/>\n"
                + "    {{#cartDetailVos}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"32\" align=\"center\">------------{{cartName}}------------</td>{{!%%%%%%%%%%%%%需要调整口袋的标号和样式}}\n"
                + "    </tr>\n"
                + "    {{#details}}\n"
                + "    <tr font=\"D\">\n"
                + "        <td width=\"22\">{{food_name}}{{discountInfo}}</td>{{!%%%%%%%%%%%%%需要增加折扣的信息}}\n"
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
    }
}
