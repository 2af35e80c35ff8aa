package com.sankuai.meituan.print.parser.esc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds one fixed print template. The class has no instance state and no constructor logic; the
 * only static state is the patch redirect, and the template text lives entirely in the string
 * returned below.
 */
public final class ReceiptTemplate {

    /**
     * This is the redirect hook both PatchProxy calls receive. It is public, static and not final,
     * so it can be assigned from outside the class. getReceiptTemplate reads it once per call, so
     * a new value takes effect from the next call on.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the receipt print template with merchant, picker, rider and customer copies.
     * A hot patch, when present, supplies the result instead.
     */
    private static String getReceiptTemplate() {
        // The method takes no parameters, so the argument array is empty. The same array goes to
        // both PatchProxy calls, and a patch receives it as the full argument list.
        Object[] args = new Object[]{};
        // The static field is read once into a local. Both PatchProxy calls then see the same
        // redirect, even if another thread assigns changeQuickRedirect between the check and the
        // dispatch; reading the field twice could pair one redirect's check with another's
        // dispatch.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The first call asks whether the installed redirect takes over this method; the second
        // runs it. The null target marks a static method, matching the static flag passed as true.
        // The quoted string identifies this method to the patch and must be exactly the same in
        // both calls, or the check and the dispatch would refer to different methods. Both calls
        // also take the same args and redirect, so a patch that answers yes here is the one that
        // runs below.
        if (PatchProxy.isSupport(args, null, redirect, true, "9ff7fec9feea8e1c94dbefe924e74769", 4611686018427387904L)) {
            // The patch result is cast straight to String. A patch that returns any other type
            // throws ClassCastException here rather than reaching the caller. A null result passes
            // the cast and is returned as null, so callers get no template string in that case.
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "9ff7fec9feea8e1c94dbefe924e74769");
        }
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
                "    <div>订单编号：${wm_order_id_view_str}</div>\n" +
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
                "    <div>订单编号：${wm_order_id_view_str}</div>\n" +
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
                "    <div>订单编号：${wm_order_id_view_str}</div>\n" +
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
                "    <div>订单编号：${wm_order_id_view_str}</div>\n" +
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

}
