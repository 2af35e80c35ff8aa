package com.sankuai.meituan.print.parser.esc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReceiptTemplate {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3621763470587007574L);
    }

    // Print template: layout 1 is the pick list, layout 2 is the order receipt.
    private static String getPrintTemplate() {

        // The method takes no arguments, so the dispatch gets an empty argument array.
        Object[] objArr = new Object[0];
        // Reading the static field once means the support check and the dispatch both see the same
        // value, even if the field is reassigned between the two calls.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the patch check succeeds, its result replaces the built-in template. Otherwise the
        // literal below is returned. It uses FreeMarker directives (#list, #if, ${...}), so every
        // referenced field of pickPrint or orderPrint must be present in the model. Each entry of
        // layoutList emits its section in list order. A list holding both 1 and 2 prints both
        // sections, and any other value prints nothing for that entry. Every row's column widths
        // add up to 32, for example 14+4+7+7, 8+24 and 24+8. Changing one column means rebalancing
        // the others in the same row. The Chinese header cells and labels are printed as they
        // stand.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f66b5820a0b0d9b5a55974bf6742828d", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f66b5820a0b0d9b5a55974bf6742828d") : "<?xml version='1.0' encoding=\"utf-8\"?>\n<!DOCTYPE print\n        [\n        <!ENTITY nbsp \"nbsp;\">\n]\n>\n<print>\n    <#list layoutList as layout>\n        <#if layout == 1>\n     <div align='center'><span font='B'>#${pickPrint.number}&nbsp;${pickPrint.poi_name}</span></div>\n    <div font='D' align='center'>${pickPrint.typeName}</div>\n    <line/>\n<tr>\n    <td width=\"8\" align=\"left\">下单时间</td>\n    <td width=\"24\" align=\"right\">${pickPrint.orderTime}</td>\n</tr>\n<tr>\n    <td width=\"8\" align=\"left\">预达时间</td>\n    <td width=\"24\" align=\"right\">${pickPrint.arriveTime}</td>\n</tr>\n<line/>\n<tr>\n    <td width='14' align='left'>品名</td>\n    <td width='4' align='right'>数量</td>\n    <td width='7' align='right'>单价</td>\n    <td width='7' align='right'>小计</td>\n</tr>\n<#list pickPrint.categoryList as category>\n    <line/>\n    <div>\n    ${category.name} 总计<span font=\"W\">${category.quantity}</span>件\n    </div>\n    <#list category.productList as product>\n        <br/>\n        ${product.name}\n        <br/>\n        <span align='left'>UPC码：</span> <span align='right'>${product.upc}</span>\n        <br/>\n        <span align='left'>SKU码：</span> <span align='right'>${product.sku}</span>\n        <br/>\n        <span align='left'>料位码：</span> <span align='right'>${product.levelCode}</span>\n        <br/>\n    <tr>\n        <td width='14' align='left'></td>\n        <td width='4' align='right'>x${product.quantity}</td>\n        <td width='7' align='right'>${product.oriPrice}</td>\n        <td width='7' align='right'>${product.totalPrice}</td>\n    </tr>\n    </#list>\n\n</#list>\n\n    <line/>\n    <tr>\n        <td width=\"8\">合计</td>\n        <td width=\"24\" align=\"right\">${pickPrint.total}</td>\n    </tr>\n    <#list pickPrint.discountInfo as entry> \n        <tr>\n           <td width=\"24\" align=\"left\">${entry.key}</td>\n           <td width=\"8\" align=\"right\">${entry.value}</td>\n        </tr>\n    </#list>\n    <line/>\n    <div>\n        总件数\n        <span font=\"W\">${pickPrint.quantity}</span>件\n    <br/>\n折后合计：\n        <span font=\"B\">￥${pickPrint.finalTotalPrice}</span>\n    </div>\n    <br/>\n    <line chars='*'/><line chars='*'/>\n    <br/>\n        <#elseif layout == 2>\n<div align='center'><span font='B'>#${orderPrint.number}&nbsp;${orderPrint.poi_name}</span></div>\n    <div font='H' align='center'><span font='H'>${orderPrint.typeName}</span></div>\n    <div font='D' align='center'>${orderPrint.supplierName}</div>\n<line/>\n<div align='left'>\n        <span align='left' width=\"8\">订单号：</span> <span width=\"24\" align='right'>${orderPrint.orderId}</span>\n</div>\n<div align='left'>\n        <span align='left' width=\"8\">地址：</span> <span align='right' width=\"24\">${orderPrint.addressName}</span>\n</div>\n<div align='left'>\n        <span align='left' width=\"8\">${orderPrint.userName}：</span> <span align='right' width=\"24\">${orderPrint.phone}</span>\n</div>\n<div>\n    <span align='left' width=\"32\" >商品总计<span font=\"W\">${orderPrint.quantity}</span>件</span>\n</div>\n<line/>\n<tr>\n    <td width=\"8\" align=\"left\">下单时间</td>\n    <td width=\"24\" align=\"right\">${orderPrint.orderTime}</td>\n</tr>\n<tr>\n    <td width=\"8\" align=\"left\">预达时间</td>\n    <td width=\"24\" align=\"right\">${orderPrint.arriveTime}</td>\n</tr>\n<line/>\n<tr>\n    <td width='14' align='left'>品名</td>\n    <td width='4' align='right'>数量</td>\n    <td width='7' align='right'>单价</td>\n    <td width='7' align='right'>小计</td>\n</tr>\n<#list orderPrint.productList as product>\n    <tr>\n        <td width='14' align='left'>${product.name}</td>\n        <td width='4' align='right'>x${product.quantity}</td>\n        <td width='7' align='right'>${product.oriPrice}</td>\n        <td width='7' align='right'>${product.totalPrice}</td>\n    </tr>\n</#list>\n\n    <line/>\n    <tr>\n        <td width=\"8\">合计</td>\n        <td width=\"24\" align=\"right\">${orderPrint.total}</td>\n    </tr>\n    <#list orderPrint.discountInfo as entry> \n        <tr>\n           <td width=\"24\" align=\"left\">${entry.key}</td>\n           <td width=\"8\" align=\"right\">${entry.value}</td>\n        </tr>\n    </#list>\n    <line/>\n    <div>\n\n折后合计：\n        <span font=\"B\">￥${orderPrint.finalTotalPrice}</span>\n    <br/>\n\n    </div>\n    <line chars='*'/>\n        <span >${orderPrint.msg}</span><br/>\n<line chars='*'/>\n    <br/>\n        </#if>\n    </#list>\n</print>";
    }
}
