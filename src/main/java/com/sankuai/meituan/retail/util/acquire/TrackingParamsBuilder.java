/*
 * Attaches page-level parameters to a page object through AnalyticsHelper.updatePageInfo, unlike
 * the one-off click events that SpuEventTracker sends. The stock and edit paths reuse
 * SpuEventTracker's type and title mappings, so page info and events carry matching values for the
 * same input. The tag-value path picks one of two page ids from the caller's source string.
 */
package com.sankuai.meituan.retail.util.acquire;

import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockDataPageEnum;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.EditPageEnterData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageEnterData;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.HashMap;
import java.util.Map;

public final class TrackingParamsBuilder {

    public static void trackStockPage(Object instance, StockDataPageEnterData data, @StockDataPageEnum final int stockPageEnum) {
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("spu_id", null == data ? "" : data.getCurrentSpuId());
        // type depends only on stockPageEnum, so it is filled even when data is null.
        params.put("type", SpuEventTracker.stockTypeOf(stockPageEnum));
        AnalyticsHelper.updatePageInfo(instance, "c_q9wtz45l", params);
    }

    public static void trackEditPage(Object instance, EditPageEnterData data) {
        // Null data yields spu_id "", type 0 and title "", the same values
        // SpuEventTracker.logEditPage sends for that input.
        final int opCode = null == data ? -1 : data.getRequestCode();
        final String title = SpuEventTracker.titleOfRequestCode(opCode);

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("spu_id", null == data ? "" : data.getSpuId());
        params.put("type", SpuEventTracker.stockTypeOf(null == data ? -1 : data.getStockDataPageEnum()));
        params.put("title", title);
        AnalyticsHelper.updatePageInfo(instance, "c_tmwkfora", params);
    }


    /**
     * 按来源选择页面并上报 spu_level
     *
     * @param source 来源
     */
    public static void trackTagValue(Object instance, String source, TagValue value) {
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("spu_level", SaleTimeUtil.getSpuLevel(value));
        // Only "create_first" and "create_second" select the create page id. Any other source,
        // null included, selects the other id, because equals is called on the literals.
        final String pageId = isCreateBusiness(source)
                ? "c_mvk7edr4"
                : "c_edd9z7xs";
        AnalyticsHelper.updatePageInfo(instance, pageId, params);
    }

    /**
     * 是否为新建来源
     */
    private static boolean isCreateBusiness(String source) {
        return "create_first".equals(source)
                || "create_second".equals(source);
    }
}
