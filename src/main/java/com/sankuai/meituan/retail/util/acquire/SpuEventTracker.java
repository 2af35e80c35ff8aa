/*
 * Sends analytics click events for SPU editing, stock-data, sale-time and SPU-level screens
 * through AnalyticsHelper's builder. Each public method creates a builder with one or two fixed
 * ids, adds parameters and calls sendClick. stockTypeOf and titleOfRequestCode turn page and
 * request codes into the shared type and title parameters, and TrackingParamsBuilder reuses them
 * for page-level values. The class keeps no state, so calls can come in any order. Methods that
 * take page data accept null: they send empty or zero values, or, for the sale-time events,
 * nothing at all.
 */
package com.sankuai.meituan.retail.util.acquire;

import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockDataPageEnum;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.EditPageEnterData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageEnterData;
import com.sankuai.meituan.retail.modules.food.saletime.data.SaleTimePageEnterData;

public final class SpuEventTracker {

    //页面来源转为打点 type：1、2 原样，其余为 0
    public static int stockTypeOf(int pageEnum) {
        // Any other value maps to 0, including the -1 that the edit loggers pass for null data;
        // for example 2 gives 2 and 7 gives 0.
        if (1 == pageEnum) return 1;
        if (2 == pageEnum) return 2;
        return 0;
    }

    //编辑请求码对应的打点 title，未知为空串
    public static String titleOfRequestCode(int requestCode) {
        // Each case returns at once, so there is no fall-through. For example 15 gives "spec",
        // while -1 (null edit data) or any unlisted code reaches the empty string below.
        switch (requestCode) {
            case 13: {
                return "weight";
            }
            case 15: {
                return "spec";
            }
            case 16: {
                return "classify";
            }
            case 12: {
                return "brand";
            }
            case 18: {
                return "pic";
            }
        }
        return "";
    }

    /**
     * Status is sent as the int 1 when online and 0 otherwise, alongside the SPU id, under a
     * single event id.
     */
    public static void logSpuStatus(long spuId, boolean isOnline) {
        AnalyticsHelper.createBuilder("b_6mghl7my")
                .addParam("spu_id", spuId)
                .addParam("status", isOnline ? 1 : 0)
                .sendClick();
    }

    /**
     * The index is sent exactly as the caller gives it, with no range check.
     */
    public static void logTagSpuIndex(long tagId, long spuId, int index) {
        AnalyticsHelper.createBuilder("c_x44ksitl", "b_9lsju7hx")
                .addParam("tag_id", tagId)
                .addParam("spu_id", spuId)
                .addParam("index", index)
                .sendClick();
    }

    private static void logTypeOne() {
        AnalyticsHelper.createBuilder("c_x44ksitl", "b_kwaphebn")
                .addParam("type", 1)
                .sendClick();
    }

    private static void logTypeTwo() {
        AnalyticsHelper.createBuilder("c_x44ksitl", "b_kwaphebn")
                .addParam("type", 2)
                .sendClick();
    }

    /**
     * isFirst true sends type 2 and false sends type 1. Both private helpers share one pair of ids
     * and differ only in that value.
     */
    public static void logTypeChoice(boolean isFirst) {
        if (isFirst) {
            logTypeTwo();
        } else {
            logTypeOne();
        }
    }

    public static void logPageView() {
        AnalyticsHelper.createBuilder("c_x44ksitl", "b_s0ktkl0p")
                .sendClick();
    }

    /**
     * Null data still sends the event, with spu_id "", type 0 (from -1) and title "". logEditPage
     * builds the same three parameters under a different event id.
     */
    public static void logEditPageTap(EditPageEnterData data) {
        final int opCode = null == data ? -1 : data.getRequestCode();
        final int stockPageEnum = null == data ? -1 : data.getStockDataPageEnum();
        AnalyticsHelper.createBuilder("c_tmwkfora", "b_cnm12vou")
                .addParam("spu_id", null == data ? "" : data.getSpuId())
                .addParam("type", stockTypeOf(stockPageEnum))
                .addParam("title", titleOfRequestCode(opCode))
                .sendClick();
    }


    public static void logEditPage(EditPageEnterData data) {
        final int opCode = null == data ? -1 : data.getRequestCode();
        final int stockPageEnum = null == data ? -1 : data.getStockDataPageEnum();
        AnalyticsHelper.createBuilder("c_tmwkfora", "b_zgsljnbx")
                .addParam("spu_id", null == data ? "" : data.getSpuId())
                .addParam("type", stockTypeOf(stockPageEnum))
                .addParam("title", titleOfRequestCode(opCode))
                .sendClick();
    }

    /**
     * The type comes from the caller's stockPageEnum rather than from data, so null data still
     * sends the real type with an empty spu_id.
     */
    public static void logStockPageTap(StockDataPageEnterData data, @StockDataPageEnum final int stockPageEnum) {
        AnalyticsHelper.createBuilder("c_q9wtz45l", "b_9e943vq0")
                .addParam("spu_id", null == data ? "" : data.getCurrentSpuId())
                .addParam("type", stockTypeOf(stockPageEnum))
                .sendClick();
    }

    /**
     * 同一事件，附带 op_type
     */
    private static void logStockPageOpType(StockDataPageEnterData data, @StockDataPageEnum final int stockPageEnum, final int opType) {
        AnalyticsHelper.createBuilder("c_q9wtz45l", "b_9e943vq0")
                .addParam("spu_id", null == data ? "" : data.getCurrentSpuId())
                .addParam("type", stockTypeOf(stockPageEnum))
                .addParam("op_type", opType)
                .sendClick();
    }

    /**
     * Tap on the stock page's head tips. The sources name no event id for it, so nothing is sent
     * until one is known (the ids are not guessed from the other stock-page events).
     */
    public static void logStockPage(StockDataPageEnterData data, @StockDataPageEnum final int stockPageEnum) {
    }

    /**
     * Sends the same parameters as logStockPageTap under another event id.
     * TrackingParamsBuilder.trackStockPage puts these same two values into page info.
     */
    public static void logStockPageView(StockDataPageEnterData data, @StockDataPageEnum final int stockPageEnum) {
        final int stockType = stockTypeOf(stockPageEnum);
        AnalyticsHelper.createBuilder("c_q9wtz45l", "b_hxx0pj4k")
                .addParam("spu_id", null == data ? "" : data.getCurrentSpuId())
                .addParam("type", stockType)
                .sendClick();
    }

    /**
     * opType is looked up in the request-code title table, so 18 sends title "pic" and an unlisted
     * value sends "".
     */
    public static void logStockPageTitle(StockDataPageEnterData data, @StockDataPageEnum final int stockPageEnum, final int opType) {
        AnalyticsHelper.createBuilder("c_q9wtz45l", "b_lzzfwt4n")
                .addParam("spu_id", data == null ? "" : data.getCurrentSpuId())
                .addParam("type", stockTypeOf(stockPageEnum))
                .addParam("title", titleOfRequestCode(opType))
                .sendClick();
    }

    /**
     * Sends only when data is non-null and its origin business is exactly "category_create_edit".
     * Calling equals on the literal means a null origin business gives false instead of throwing.
     * The other sale-time loggers use the same gate.
     */
    public static void logSaleTimeEditTap(SaleTimePageEnterData data) {
        if (data == null) return;
        if ("category_create_edit".equals(data.getOriginBusiness())) {
            AnalyticsHelper.createBuilder("b_ptf6rctj")
                    .addParam("spu_level", data.getSpuLevel())
                    .sendClick();
        }
    }

    public static void logSaleTimeEdit(SaleTimePageEnterData data) {
        if (data == null) return;
        if ("category_create_edit".equals(data.getOriginBusiness())) {
            AnalyticsHelper.createBuilder("b_z64agb2f")
                    .addParam("spu_level", data.getSpuLevel())
                    .sendClick();
        }
    }

    //请求码为 1 时 type=1，否则 type=2
    public static void logSaleTimeEditType(SaleTimePageEnterData data, int requestCode) {
        // type is set before the null check but is only used if the event is sent. For example,
        // requestCode 1 sends type 1, while 0 or 5 sends 2.
        int type = 2;
        if (1 == requestCode) {
            type = 1;
        }
        if (data == null) return;
        if ("category_create_edit".equals(data.getOriginBusiness())) {
            AnalyticsHelper.createBuilder("b_x3r1zox1")
                    .addParam("spu_level", data.getSpuLevel())
                    .addParam("type", type)
                    .sendClick();
        }
    }

    public static void logSaleTimeEditView(SaleTimePageEnterData data) {
        if (data == null) return;
        if ("category_create_edit".equals(data.getOriginBusiness())) {
            AnalyticsHelper.createBuilder("b_ttq4h9wf")
                    .addParam("spu_level", data.getSpuLevel())
                    .sendClick();
        }
    }

    /**
     * spu_level is passed through unchanged, null included, unlike the boolean variants below,
     * which send "1" or "2".
     */
    public static void logSpuLevel(String spuLevel) {
        AnalyticsHelper.createBuilder("b_wb3n4qtl")
                .addParam("spu_level", spuLevel)
                .sendClick();
    }

    public static void logSpuLevelTap(String spuLevel) {
        AnalyticsHelper.createBuilder("b_e2r8d2gz")
                .addParam("spu_level", spuLevel)
                .sendClick();
    }

    /**
     * spu_level is sent as the string "2" when true and "1" when false. Every level-flag method
     * below uses this same mapping under its own event id.
     */
    public static void logSpuLevelFlag(boolean isLevelTwo) {
        AnalyticsHelper.createBuilder("c_6qyvrio1", "b_9qyjucf4")
                .addParam("spu_level", isLevelTwo ? "2" : "1")
                .sendClick();
    }

    public static void logSpuLevelFlagTap(boolean isLevelTwo) {
        AnalyticsHelper.createBuilder("c_6qyvrio1", "b_7t6xgv3c")
                .addParam("spu_level", isLevelTwo ? "2" : "1")
                .sendClick();
    }

    public static void logSpuLevelFlagView(boolean isLevelTwo) {
        AnalyticsHelper.createBuilder("c_6qyvrio1", "b_p6s8ne3d")
                .addParam("spu_level", isLevelTwo ? "2" : "1")
                .sendClick();
    }

    public static void logSpuLevelIndex(boolean isLevelTwo, int index) {
        AnalyticsHelper.createBuilder("c_6qyvrio1", "b_08jd49py")
                .addParam("spu_level", isLevelTwo ? "2" : "1")
                .addParam("index", index)
                .sendClick();
    }

    /**
     * Both positions go out under separate keys, with no check that they differ.
     */
    public static void logSpuLevelIndexMove(boolean isLevelTwo, int index, int indexAfter) {
        AnalyticsHelper.createBuilder("c_6qyvrio1", "b_2dw5pc44")
                .addParam("spu_level", isLevelTwo ? "2" : "1")
                .addParam("index_before", index)
                .addParam("index_after", indexAfter)
                .sendClick();
    }

    /**
     * type is sent as the string "1" or "0", not as an int like the type values elsewhere in this
     * class.
     */
    public static void logSpuLevelType(boolean isLevelTwo, boolean typeFlag) {
        AnalyticsHelper.createBuilder("c_6qyvrio1", "b_gumjkivy")
                .addParam("spu_level", isLevelTwo ? "2" : "1")
                .addParam("type", typeFlag ? "1" : "0")
                .sendClick();
    }
}
