package com.sankuai.meituan.print.parser.esc;

/**
 * Holds one receipt layout as a compile-time constant string. The // notes between the
 * concatenated literals are Java comments and are not part of the string. A note meant to travel
 * with the template has to go inside a {{!...}} tag, as the %%% markers do. Those produce no
 * printed output under Mustache comment rules.
 */
public final class ReceiptTemplate {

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


}
