/*
 * Wraps an order that arrives as a JSON string plus a few raw fields, and turns it into a
 * CommonOrderTable on demand. It parses commonInfo, copies the raw strings and business type onto
 * the result, and fills in derived values. The table and its tab-index rows are each built on
 * first request and cached in public fields, so later calls return the same objects.
 */
package com.sankuai.wme.orderapi.bean.common;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonOrderData {

    public static Map<Long, Integer> cache = new HashMap<>();

    @SerializedName("commonInfo")
    public String commonInfo;
    @SerializedName("orderInfo")
    public String orderInfo;
    @SerializedName("businessType")
    public int businessType;

    public CommonOrderTable orderTable;

    public List<CommonTabIndexTable> tabIndexList;

    private CommonOrderTable parseOrderTable() {
        if (orderTable == null) {
            orderTable = JsonUtils2.fromJson20(commonInfo, CommonOrderTable.class);
        }
        return orderTable;
    }

    public final long getWmOrderViewId() {
        return buildOrderTable().wmOrderViewId;
    }

    /**
     * Enrichment runs only while orderTable is still null; a table assigned directly to the public
     * field is returned as is, skipping every step below.
     */
    public final CommonOrderTable buildOrderTable() {
        if (orderTable == null) {
            orderTable = parseOrderTable();
            orderTable.commonInfo = commonInfo;
            orderTable.orderInfo = orderInfo;
            orderTable.businessType = businessType;

            // A missing or non-positive time becomes the current epoch seconds (e.g. 5000 ms gives
            // 5). updateOrderDay and updateVersion run after this, so they see the settled value.
            if (orderTable.order_time <= 0L) {
                // 没有下单时间时使用当前时间（秒）
                orderTable.order_time = System.currentTimeMillis() / 1000L;
            }
            orderTable.updateOrderDay();
            orderTable.updateVersion();
        }
        return orderTable;
    }

    @Nullable
    public final List<CommonTabIndexTable> getTabIndexes() {
        CommonOrderTable orderTable = buildOrderTable();
        // Returns null when the table has no tab indexes. Otherwise each index becomes one row
        // paired with the view id, built only once; e.g. [1, 3] gives two rows.
        if (tabIndexList == null && !CollectionUtil.isEmpty(orderTable.tabIndexes)) {
            tabIndexList = new ArrayList<>();
            for (Integer tabIndex : orderTable.tabIndexes) {
                tabIndexList.add(new CommonTabIndexTable(orderTable.wmOrderViewId, tabIndex));
            }
        }
        return tabIndexList;
    }

}
