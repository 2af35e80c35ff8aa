package com.sankuai.wme.print.template.esc;

/**
 * ESC print template for order receipts, with one section per receipt holder.
 */
public final class ReceiptTemplate {

    /**
     * Every derived key used in a tag, such as deviceType#equal#3, type#equal#赠品 or
     * food_price#mul#count, is also listed in a #DEF line of the header block. A new key of that
     * form added to the body needs a matching #DEF line there too.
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

}
