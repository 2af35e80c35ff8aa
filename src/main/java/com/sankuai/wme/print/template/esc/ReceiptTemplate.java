package com.sankuai.wme.print.template.esc;

/**
 * Holds the printer templates as string constants; it has no state or behaviour of its own. Both
 * share the same markup tags, font codes and the declared nbsp entity.
 */
public final class ReceiptTemplate {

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
            "            <td width=\"6\" align=\"right\">${discount.info?replace(\"元\", \"\")?replace(\".0\", \"\")}</td>\n" +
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
     * Second FreeMarker template, holding two copies of the same receipt one after the other
     * (first copy on top, second below), each ending with the application name, subtitle and shop
     * name again. Edits to one copy need the same edit in the other, or the two copies will
     * differ. There is no conditional here, so every placeholder must be supplied: sequence,
     * applicationName, orderSubTitle, shopName, signTime, the receiver fields, remarks, the
     * totals, deliveryFee and paidModeStr. Missing ones stop rendering. orderItem, presentItem and
     * discounts must be lists; an empty one prints only its surrounding separator lines. Item rows
     * use 14+4+7+7 and the money rows 24+8, both 32 columns, to match the takeout layout.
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


}
