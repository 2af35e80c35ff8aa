/*
 * Helpers that fill the JSON object used for a print preview, editing the passed object in place.
 * putTemplateSetting parses a template setting string into a nested object. putRefundDetails
 * appends the after-sale items, then lowers the order's item count and payable amount by the
 * refunded totals.
 */
package com.sankuai.meituan.retail.printer.preview.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.retail.OrderPrinterRefundInfoCheckBean;
import com.sankuai.wme.orderapi.bean.retail.RefundCommodityVo;
import com.sankuai.wme.utils.AppLogger;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrintPreviewJsonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7568529330329427207L);
    }

    /**
     * Does nothing when either argument is null; a templateSetting that is not valid JSON throws
     * JSONException to the caller.
     */
    public static void putTemplateSetting(JSONObject json, String templateSetting) throws
            JSONException {
        if (json != null && templateSetting != null) {
            JSONObject templateSettingJson = new JSONObject(templateSetting);
            json.put("templateSetting", templateSettingJson);
        }
    }

    /**
     * 添加售后商品明细，并从总件数和应付金额中扣减售后部分
     */
    public static void putRefundDetails(JSONObject orderInfo, OrderPrinterRefundInfoCheckBean
            .OrderPrinterRefundInfoBean
            refundInfoBean) {
        // Null inputs, or a null or empty refund list, leave orderInfo untouched.
        if (orderInfo == null || refundInfoBean == null) {
            return;
        }
        List<RefundCommodityVo> refundDetails = refundInfoBean
                .refundCommodityDetails;
        if (refundDetails != null && !refundDetails.isEmpty()) {
            JSONArray refundDetailsJson = new JSONArray();
            int totalCount = 0;
            double totalAmount = 0.0;
            try {
                for (int i = 0; i < refundDetails.size(); i++) {
                    JSONObject itemJson = new JSONObject();
                    RefundCommodityVo commodityVo = refundDetails.get(i);
                    // A null entry still adds an empty object to the array, so the array length
                    // matches the list, but it adds nothing to the totals.
                    if (commodityVo != null) {
                        itemJson.put("name", commodityVo.name);
                        // Each item is written with a negated count and price so it shows as a
                        // deduction; for example, refundCount 2 and refundTotalPrice 5.5 are
                        // written as -2 and "-5.5".
                        itemJson.put("totalCount", -commodityVo.refundCount);
                        itemJson.put("totalPrice", String.valueOf(-commodityVo.refundTotalPrice));
                        // 售后总量累加
                        totalCount += commodityVo.refundCount;
                        totalAmount += commodityVo.refundTotalPrice;
                    }
                    refundDetailsJson.put(itemJson);
                }
                // 售后说明（售后文案配置类型）
                orderInfo.put("refundDescType", refundInfoBean.refundType);
                orderInfo.put("refundItemDetails", refundDetailsJson);
                // A missing total_items counts as 0, so the stored count can go negative.
                int finalItemNum = orderInfo.optInt("total_items", 0) - totalCount;
                orderInfo.put("total_items", finalItemNum);
                // 商品应付金额 - 售后金额
                String originAfter = orderInfo.getString("total_after");
                BigDecimal originAmount = new BigDecimal(originAfter);
                BigDecimal refundDecimal = new BigDecimal(String.valueOf(totalAmount));
                BigDecimal finalResult = originAmount.subtract(refundDecimal);
                orderInfo.put("total_after", String.valueOf(finalResult.doubleValue()));
            } catch (Exception e) {
                AppLogger.logThrowable(e);
            }
        }
    }
}
