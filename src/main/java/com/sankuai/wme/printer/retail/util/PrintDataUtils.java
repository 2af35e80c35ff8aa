/*
 * Adds print-template settings and refund details to a JSON print payload, changing it in place.
 * putRefundDetails lists each refunded item with a negated count and price. It then lowers the
 * payload's total_items and total_after by the summed refund amounts, so the printed totals show
 * what remains. Both methods return early on null input; errors in the refund path are logged and
 * reported rather than thrown.
 */
package com.sankuai.wme.printer.retail.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.bean.retail.OrderPrinterRefundInfoCheckBean;
import com.sankuai.wme.orderapi.bean.retail.RefundCommodityVo;
import com.sankuai.wme.utils.AppLogger;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrintDataUtils {

    public static final String TAG = "PrintDataUtils";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7455405932851102226L);
    }

    /**
     * 将打印模板设置放到打印数据中
     */
    public static void putTemplateSetting(JSONObject printData, String templateSetting)
            throws JSONException {
        if (PatchProxy.isSupport(new Object[]{printData, templateSetting}, null, changeQuickRedirect, true, "8d67f6d2e69136f09f4891464dcf4125", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{printData, templateSetting}, null, changeQuickRedirect, true, "8d67f6d2e69136f09f4891464dcf4125");
            return;
        }
        // A null payload or setting returns early; a setting that is not valid JSON object text
        // makes the JSONObject constructor throw JSONException to the caller.
        if (printData == null || templateSetting == null) {
            return;
        }
        printData.put("templateSetting", new JSONObject(templateSetting));
    }


    public static void putRefundDetails(JSONObject printData, OrderPrinterRefundInfoCheckBean.OrderPrinterRefundInfoBean printRefundDetails) {

        if (PatchProxy.isSupport(new Object[]{printData, printRefundDetails}, null, changeQuickRedirect, true, "224cd0e33bdc1bdbad7bfd9004298570", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{printData, printRefundDetails}, null, changeQuickRedirect, true, "224cd0e33bdc1bdbad7bfd9004298570");
            return;
        }
        if (printData == null || printRefundDetails == null) return;
        final List<RefundCommodityVo> skuDetails = printRefundDetails.refundCommodityDetails;
        // A null or empty item list leaves the payload unchanged, including refundDescType and
        // both totals.
        if (skuDetails != null && skuDetails.size() > 0) {
            JSONArray uniqueSkuDetails = new JSONArray();
            int uniqueTotalCount = 0;
            double uniqueTotalPrice = 0;
            try {
                for (int i = 0; i < skuDetails.size(); i++) {
                    // A new object is made for each list slot, so a null item still adds an empty
                    // entry and the array length matches the list size.
                    final JSONObject uniqueSkuDetail = new JSONObject();
                    RefundCommodityVo taskData = skuDetails.get(i);
                    if (taskData != null) {
                        uniqueSkuDetail.put("name", taskData.name);
                        // Count and price are stored negated for display, while the running totals
                        // add the positive values. For example, items refunding 2 at 5.0 and 1 at
                        // 3.5 store -2/"-5.0" and -1/"-3.5", and the sums come to count 3 and
                        // price 8.5.
                        uniqueSkuDetail.put("totalCount", -taskData.refundCount);
                        uniqueSkuDetail.put("totalPrice", String.valueOf(-taskData.refundTotalPrice));
                        uniqueTotalCount += taskData.refundCount;
                        uniqueTotalPrice += taskData.refundTotalPrice;
                    }
                    uniqueSkuDetails.put(uniqueSkuDetail);
                }

                printData.put("refundDescType", printRefundDetails.refundType);
                printData.put("refundItemDetails", uniqueSkuDetails);


                // total_items counts as 0 when missing or not numeric; with 10 items and a refund
                // count of 3 it becomes 7.
                printData.put("total_items", printData.optInt("total_items", 0) - uniqueTotalCount);
                // getString throws when total_after is absent, and BigDecimal throws on
                // non-numeric text. Either one skips the total update, after refundDescType,
                // refundItemDetails and total_items have already been written.
                String mStr = printData.getString("total_after");
                BigDecimal totalAfter = new BigDecimal(mStr);
                // The double sum goes through String.valueOf, so BigDecimal gets its short decimal
                // form. A total_after of "20.00" minus 8.5 gives 11.50, which is stored as "11.5".
                BigDecimal refundPrice = new BigDecimal(String.valueOf(uniqueTotalPrice));
                BigDecimal remaining = totalAfter.subtract(refundPrice);
                printData.put("total_after", String.valueOf(remaining.doubleValue()));
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                MonitorManager2.getInstance().reportException(e, TAG);
            }
        }


    }


}
