/*
 * Builds and sends analytics events for the retail product pages: list exposure, page views,
 * viewing time, per-product operation and category data, SPU detail view and source, and
 * store-template SPU show, click and add. Each report method puts its values into a parameter map
 * and hands it to AnalyticsHelper, either as a page view bound to an Activity or as a view or
 * click event under a fixed or caller-given page cid and event id. Most events carry stage_type
 * from getStageType. Many carry a trace_id from the OceanAcrossPageUtil singleton, mostly pageId
 * when isReload is 0 and requestId otherwise, plus select_time read from the wall clock at send
 * time. Every method first runs a Robust PatchProxy check that, when it reports a patch for that
 * method, passes the arguments to the patch and skips the body.
 */
package com.sankuai.meituan.retail.ocean;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members and keeps no state of its own besides changeQuickRedirect; callers use
 * the report methods directly.
 */
public final class OceanReporter {
    /**
     * Read by every method's PatchProxy.isSupport check, together with that method's own signature
     * string; a loaded patch reaches the methods through this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7378731856014246253L);
    }

    // 1 for an existing store, 0 for a new one
    private static int getStageType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On the patched path the boxed Integer from the patch is returned instead of reading the
        // store info.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "52e0a7ca964e8032a0aece04560c962f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "52e0a7ca964e8032a0aece04560c962f")).intValue();
        }
        // Reads the current store from RestaurantManager on each call, nothing is cached here;
        // isNewPoi() true yields 0 and false yields 1.
        return !RestaurantManager.getRetailPoiInfo().isNewPoi() ? 1 : 0;
    }

    /**
     * Sends one exposure event for the product list; totalCount goes out as spu_num, with
     * pageSource and productStatus under their own keys.
     */
    public static void reportProductExpose(int pageSource, int totalCount, int productStatus, int isReload) {
        Object[] objArr = {new Integer(pageSource), new Integer(totalCount), new Integer(productStatus), new Integer(isReload)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f91d4e3675a74889daa8beac42d7592f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f91d4e3675a74889daa8beac42d7592f");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("stage_type", Integer.valueOf(getStageType()));
        params.put("page_source", Integer.valueOf(pageSource));
        params.put("product_status", Integer.valueOf(productStatus));
        params.put("spu_num", Integer.valueOf(totalCount));
        // isReload 0 picks pageId; any other value, such as 1 or 2, picks requestId.
        params.put("trace_id", isReload == 0 ? OceanAcrossPageUtil.getInstance().pageId : OceanAcrossPageUtil.getInstance().requestId);
        // select_time is the wall-clock time in milliseconds when the map is built, not a time
        // passed in by the caller.
        params.put("select_time", Long.valueOf(System.currentTimeMillis()));
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_shangou_online_e_26w79ji5_mv").addParams(params).sendView();
    }

    /**
     * Records a page view bound to the given Activity with the task id; unlike the builder-sent
     * events it carries no trace_id or select_time.
     */
    public static void reportPageTask(Activity activity, int pageSource, long taskId) {
        Object[] objArr = {activity, new Integer(pageSource), new Long(taskId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "848c37a5002ab417aac378a065672290", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "848c37a5002ab417aac378a065672290");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("stage_type", Integer.valueOf(getStageType()));
        params.put("page_source", Integer.valueOf(pageSource));
        params.put("task_id", Long.valueOf(taskId));
        AnalyticsHelper.writePageView(activity, null, "c_ixvoza_online_e_3ogxifny", params);
    }

    /**
     * Same page view as reportPageTask, with product_status in place of task_id.
     */
    public static void reportPageStatus(Activity activity, int pageSource, int productStatus) {
        Object[] objArr = {activity, new Integer(pageSource), new Integer(productStatus)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ea11cac189077aa7e9a9bf8ec0909fe7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ea11cac189077aa7e9a9bf8ec0909fe7");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("stage_type", Integer.valueOf(getStageType()));
        params.put("page_source", Integer.valueOf(pageSource));
        params.put("product_status", Integer.valueOf(productStatus));
        AnalyticsHelper.writePageView(activity, null, "c_ixvoza_online_e_3ogxifny", params);
    }

    /**
     * Sends the task view-time event that reportListView also sends under the same event id, here
     * with task_id and no product_status.
     */
    public static void reportTaskViewTime(long viewTime, int pageSource, long taskId, int isReload) {
        Object[] objArr = {Long.valueOf(viewTime), new Integer(pageSource), new Long(taskId), new Integer(isReload)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eed56117fd5e121807e8c6a25c80b3c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eed56117fd5e121807e8c6a25c80b3c5");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("stage_type", Integer.valueOf(getStageType()));
        // Integer division truncates: a viewTime of 1999 sends 1 and 999 sends 0, so callers
        // passing milliseconds get whole seconds.
        params.put("viewtime", Long.valueOf(viewTime / 1000));
        params.put("page_source", Integer.valueOf(pageSource));
        params.put("task_id", Long.valueOf(taskId));
        params.put("trace_id", isReload == 0 ? OceanAcrossPageUtil.getInstance().pageId : OceanAcrossPageUtil.getInstance().requestId);
        params.put("select_time", Long.valueOf(System.currentTimeMillis()));
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_ixvoza_online_e_jzpwakhx_mv").addParams(params).sendView();
    }

    /**
     * Sends two events per call: the task view-time event shared with reportTaskViewTime, and a
     * list event carrying the SPU list, count and task range with source_id and page_source
     * derived below.
     */
    public static void reportListView(long viewTime, int pageSource, int productStatus, long beginTaskId, long endTaskId, boolean isPageAboveY, int count, String spuList, boolean isPageAboveXOrY, int isReload) {
        int pSource;
        // The two booleans travel to the patch as Byte 1 or 0, keeping the argument order of the
        // signature.
        Object[] objArr = {Long.valueOf(viewTime), Integer.valueOf(pageSource), Integer.valueOf(productStatus), Long.valueOf(beginTaskId), Long.valueOf(endTaskId), new Byte(isPageAboveY ? (byte) 1 : (byte) 0), Integer.valueOf(count), spuList, new Byte(isPageAboveXOrY ? (byte) 1 : (byte) 0), Integer.valueOf(isReload)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1c664b49f7667845fc43f8baf390f6d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1c664b49f7667845fc43f8baf390f6d5");
            return;
        }
        int newSource;
        String traceId;
        // isReload chooses the trace id and the codes for the second event: 1 gives requestId,
        // source_id 2, page_source 14; 2 gives requestId, source_id 2, page_source 15; any other
        // value gives pageId, source_id 1 or 0 from isPageAboveXOrY, and page_source 7 or 6 from
        // isPageAboveY. All three branches assign all three locals before they are read.
        if (isReload == 1) {
            traceId = OceanAcrossPageUtil.getInstance().requestId;
            newSource = 2;
            pSource = 14;
        } else if (isReload == 2) {
            traceId = OceanAcrossPageUtil.getInstance().requestId;
            newSource = 2;
            pSource = 15;
        } else {
            traceId = OceanAcrossPageUtil.getInstance().pageId;
            newSource = isPageAboveXOrY ? 1 : 0;
            pSource = isPageAboveY ? 7 : 6;
        }
        Map<String, Object> params1 = new HashMap<>();
        params1.put("stage_type", Integer.valueOf(getStageType()));
        params1.put("viewtime", Long.valueOf(viewTime / 1000));
        // The first event keeps the caller's pageSource; the derived pSource is used only in the
        // second event.
        params1.put("page_source", Integer.valueOf(pageSource));
        params1.put("product_status", Integer.valueOf(productStatus));
        params1.put("trace_id", traceId);
        params1.put("select_time", Long.valueOf(System.currentTimeMillis()));
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_ixvoza_online_e_jzpwakhx_mv").addParams(params1).sendView();
        // Here viewtime is the raw value, not divided by 1000, and task_id is the text
        // "[begin,end]", so 5 and 9 give "[5,9]". select_time is read from the clock again, so it
        // can differ slightly from the first event's value.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_ixvoza_online_e_uwiaukhx_mv").addParam("viewtime", Long.valueOf(viewTime)).addParam("spu_num", Integer.valueOf(count)).addParam("list", spuList).addParam("source_id", Integer.valueOf(newSource)).addParam("page_source", Integer.valueOf(pSource)).addParam("trace_id", traceId).addParam("select_time", Long.valueOf(System.currentTimeMillis())).addParam("task_id", "[" + beginTaskId + "," + endTaskId + "]").sendView();
    }

    /**
     * Maps the product's sell status to the op_res code: value 1 gives 0, value 0 gives 1, and
     * every other case gives 2, including a null product, a product not in the store, a null sell
     * status, or any other value.
     */
    private static int getSellStatusResult(RetailCompleteProductValueData productData) {
        Object[] objArr = {productData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2c0eeed1571af46f853c6fb44ac1d150", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2c0eeed1571af46f853c6fb44ac1d150")).intValue();
        }
        // 2 is the fallback kept when none of the checks below match.
        int spuStatus = 2;
        // The && chain short-circuits, so getSellStatus is only read for a non-null product that
        // exists in the store.
        if (productData != null && productData.isExistInPoi() && productData.getSellStatus() != null) {
            if (productData.getSellStatus().getValue().intValue() == 1) {
                spuStatus = 0;
            } else if (productData.getSellStatus().getValue().intValue() == 0) {
                spuStatus = 1;
            }
        }
        return spuStatus;
    }

    /**
     * Sends the operation event, the same event id used by the category reports, with
     * productStatus sent as create_source and the product's operation labels as list.
     */
    public static void reportProductOperation(long productId, long spuId, int productStatus, RetailCompleteProductValueData productData, boolean isNewProduct, int pageSource, long beginTaskId, long endTaskId) {
        Object[] objArr = {new Long(productId), new Long(spuId), new Integer(productStatus), productData, new Byte(isNewProduct ? (byte) 1 : 0), new Integer(pageSource), new Long(beginTaskId), new Long(endTaskId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0e7bb44c89556187173b5017c718fb51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0e7bb44c89556187173b5017c718fb51");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("stage_type", Integer.valueOf(getStageType()));
        params.put("spu_id", Long.valueOf(productId));
        params.put("st_spu_id", Long.valueOf(spuId));
        params.put("create_source", Integer.valueOf(productStatus));
        // task_id starts as the end id alone; for page source 3 it is replaced below by the
        // bracketed range.
        params.put("task_id", Long.valueOf(endTaskId));
        params.put("list", productData.getOperationLabelsForOcean());
        // Only page source 3 adds page_source, op_res from getSellStatusResult and the
        // "[begin,end]" task range; for other sources no page_source key is sent at all.
        if (pageSource == 3) {
            params.put("page_source", Integer.valueOf(pageSource));
            params.put("op_res", Integer.valueOf(getSellStatusResult(productData)));
            params.put("task_id", "[" + beginTaskId + "," + endTaskId + "]");
        }
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_ixvoza_online_e_t2qmzt3c_mv").addParams(params).sendView();
    }

    /**
     * Sends the operation event with source labels and tag categories, or nothing when productData
     * is null. productStatus goes out as create_source and pageSource as product_status.
     */
    public static void reportProductCategory(long productId, long spuId, int productStatus, RetailCompleteProductValueData productData, int pageSource, int isReload) {
        Object[] objArr = {new Long(productId), new Long(spuId), new Integer(productStatus), productData, new Integer(pageSource), new Integer(isReload)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c745a63f1d97997de0520efb12b1107c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c745a63f1d97997de0520efb12b1107c");
        } else if (productData != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("stage_type", Integer.valueOf(getStageType()));
            params.put("spu_id", Long.valueOf(productId));
            params.put("st_spu_id", Long.valueOf(spuId));
            params.put("create_source", Integer.valueOf(productStatus));
            params.put("product_status", Integer.valueOf(pageSource));
            params.put("list", productData.getOperationLabelsForOcean());
            // Joins getSources() into a comma list, so sources 3 and 7 give "3,7"; when the list
            // is empty the key still goes out with an empty string.
            StringBuilder sources = new StringBuilder();
            if (!CollectionUtils2.isEmpty(productData.getSources())) {
                for (Integer source : productData.getSources()) {
                    sources.append(source);
                    sources.append(",");
                }
                // Removes the trailing comma the loop leaves after the last source.
                if (sources.length() > 0) {
                    sources.deleteCharAt(sources.length() - 1);
                }
            }
            params.put("product_label_id", sources.toString());
            StringBuilder category1s = new StringBuilder();
            StringBuilder category2s = new StringBuilder();
            // Builds two parallel comma lists with one entry per non-null tag: a level-2 tag adds
            // its parentId to category1 and its own id to category2; any other level adds its own
            // id to category1 and 0 to category2. Tags (level 1, id 10) and (level 2, id 21,
            // parent 10) give "10,10" and "0,21".
            if (!(productData.getTagList() == null || CollectionUtils2.isEmpty(productData.getTagList().getValue()))) {
                for (TagValue tagValue : productData.getTagList().getValue()) {
                    // Null tags are skipped in both lists at once, so the two lists keep the same
                    // length and order.
                    if (tagValue != null) {
                        if (tagValue.level == 2) {
                            category1s.append(tagValue.parentId);
                            category1s.append(",");
                            category2s.append(tagValue.id);
                            category2s.append(",");
                        } else {
                            category1s.append(tagValue.id);
                            category1s.append(",");
                            category2s.append(0);
                            category2s.append(",");
                        }
                    }
                }
                // Each list gets its trailing comma removed separately; with no tags both stay
                // empty strings.
                if (category1s.length() > 0) {
                    category1s.deleteCharAt(category1s.length() - 1);
                }
                if (category2s.length() > 0) {
                    category2s.deleteCharAt(category2s.length() - 1);
                }
            }
            params.put("category1_id", category1s.toString());
            params.put("category2_id", category2s.toString());
            // trace_id follows the same isReload rule as the list events: 0 picks pageId, anything
            // else requestId.
            params.put("trace_id", isReload == 0 ? OceanAcrossPageUtil.getInstance().pageId : OceanAcrossPageUtil.getInstance().requestId);
            params.put("select_time", Long.valueOf(System.currentTimeMillis()));
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_ixvoza_online_e_t2qmzt3c_mv").addParams(params).sendView();
        }
    }

    /**
     * Same event and fields as reportProductCategory, plus first_category_id and
     * second_category_id taken from the category id path. It takes no isReload, and trace_id is
     * pageId in every case.
     */
    public static void reportProductCategoryIds(long productId, long spuId, int productStatus, RetailCompleteProductValueData productData, int pageSource) {
        Object[] objArr = {new Long(productId), new Long(spuId), new Integer(productStatus), productData, new Integer(pageSource)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "da2f42a8c0830efc3312b0fe34cfcf88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "da2f42a8c0830efc3312b0fe34cfcf88");
        } else if (productData != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("stage_type", Integer.valueOf(getStageType()));
            params.put("spu_id", Long.valueOf(productId));
            params.put("st_spu_id", Long.valueOf(spuId));
            params.put("create_source", Integer.valueOf(productStatus));
            params.put("product_status", Integer.valueOf(pageSource));
            params.put("list", productData.getOperationLabelsForOcean());
            StringBuilder sources = new StringBuilder();
            if (!CollectionUtils2.isEmpty(productData.getSources())) {
                for (Integer source : productData.getSources()) {
                    sources.append(source);
                    sources.append(",");
                }
                if (sources.length() > 0) {
                    sources.deleteCharAt(sources.length() - 1);
                }
            }
            params.put("product_label_id", sources.toString());
            // Both ids stay 0 when there is no category or too few valid ids in its path.
            long firstCategoryId = 0;
            long thirdCategoryId = 0;
            // A null category wrapper and a null value are handled alike, by skipping the path
            // parsing.
            CategoryValue categoryValue = productData.getCategory() != null ? productData.getCategory().getValue() : null;
            if (categoryValue != null) {
                // idPath is a comma-separated list of category ids from the top level down
                String path = categoryValue.idPath;
                List<Long> ids = new ArrayList<>();
                // Empty segments are skipped, and a segment that parses to 0 or less, including
                // the -1 fallback passed to parseLong, is dropped from ids.
                for (String id : path.split(",")) {
                    if (!TextUtils.isEmpty(id)) {
                        long categoryId = NumberUtils.parseLong(id, -1L);
                        if (categoryId > 0) {
                            ids.add(Long.valueOf(categoryId));
                        }
                    }
                }
                // Ids are taken only when at least three valid ids remain, and then the first two
                // are used: "100,200,300" sends 100 and 200, while "100,200" leaves both at 0.
                if (CollectionUtils2.getSize(ids) > 2) {
                    firstCategoryId = ids.get(0).longValue();
                    thirdCategoryId = ids.get(1).longValue();
                }
            }
            params.put("first_category_id", Long.valueOf(firstCategoryId));
            params.put("second_category_id", Long.valueOf(thirdCategoryId));
            StringBuilder category1s = new StringBuilder();
            StringBuilder category2s = new StringBuilder();
            // Tag lists are built with the same level-2 and parentId rule as in
            // reportProductCategory.
            if (!(productData.getTagList() == null || CollectionUtils2.isEmpty(productData.getTagList().getValue()))) {
                for (TagValue tagValue : productData.getTagList().getValue()) {
                    if (tagValue != null) {
                        if (tagValue.level == 2) {
                            category1s.append(tagValue.parentId);
                            category1s.append(",");
                            category2s.append(tagValue.id);
                            category2s.append(",");
                        } else {
                            category1s.append(tagValue.id);
                            category1s.append(",");
                            category2s.append(0);
                            category2s.append(",");
                        }
                    }
                }
                if (category1s.length() > 0) {
                    category1s.deleteCharAt(category1s.length() - 1);
                }
                if (category2s.length() > 0) {
                    category2s.deleteCharAt(category2s.length() - 1);
                }
            }
            params.put("category1_id", category1s.toString());
            params.put("category2_id", category2s.toString());
            params.put("trace_id", OceanAcrossPageUtil.getInstance().pageId);
            params.put("select_time", Long.valueOf(System.currentTimeMillis()));
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_ixvoza_online_e_t2qmzt3c_mv").addParams(params).sendView();
        }
    }

    /**
     * Builds one parameter set and sends it under one of three event ids chosen by
     * productData.getCubeProductStatus(), or sends nothing when productData is null.
     */
    public static void reportCubeProductStatus(long productId, long spuId, int createSource, RetailCompleteProductValueData productData, int productStatus, int pageSource, long beginTaskId, long endTaskId, int isReload) {
        Object[] objArr = {new Long(productId), new Long(spuId), new Integer(createSource), productData, new Integer(productStatus), new Integer(pageSource), new Long(beginTaskId), new Long(endTaskId), new Integer(isReload)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "984c3590290baf4a70421415d904c611", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "984c3590290baf4a70421415d904c611");
        } else if (productData != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("stage_type", Integer.valueOf(getStageType()));
            params.put("spu_id", Long.valueOf(productId));
            params.put("st_spu_id", Long.valueOf(spuId));
            params.put("create_source", Integer.valueOf(createSource));
            params.put("product_status", Integer.valueOf(productStatus));
            StringBuilder sources = new StringBuilder();
            if (!CollectionUtils2.isEmpty(productData.getSources())) {
                for (Integer source : productData.getSources()) {
                    sources.append(source);
                    sources.append(",");
                }
                if (sources.length() > 0) {
                    sources.deleteCharAt(sources.length() - 1);
                }
            }
            params.put("product_label_id", sources.toString());
            long firstCategoryId = 0;
            long thirdCategoryId = 0;
            // Category path parsing matches reportProductCategoryIds: at least three valid ids are
            // needed before the first two are sent.
            CategoryValue categoryValue = productData.getCategory() != null ? productData.getCategory().getValue() : null;
            if (categoryValue != null) {
                // idPath is a comma-separated list of category ids from the top level down
                String path = categoryValue.idPath;
                List<Long> ids = new ArrayList<>();
                for (String id : path.split(",")) {
                    if (!TextUtils.isEmpty(id)) {
                        long categoryId = NumberUtils.parseLong(id, -1L);
                        if (categoryId > 0) {
                            ids.add(Long.valueOf(categoryId));
                        }
                    }
                }
                if (CollectionUtils2.getSize(ids) > 2) {
                    firstCategoryId = ids.get(0).longValue();
                    thirdCategoryId = ids.get(1).longValue();
                }
            }
            params.put("first_category_id", Long.valueOf(firstCategoryId));
            params.put("second_category_id", Long.valueOf(thirdCategoryId));
            // category1_id and category2_id are sent as empty strings here instead of being built
            // from the tag list.
            params.put("category1_id", "");
            params.put("category2_id", "");
            params.put("page_source", Integer.valueOf(pageSource));
            // op_res uses the same sell-status mapping as reportProductOperation, giving 0, 1 or
            // 2.
            params.put("op_res", Integer.valueOf(getSellStatusResult(productData)));
            params.put("task_id", "[" + beginTaskId + "," + endTaskId + "]");
            params.put("trace_id", isReload == 0 ? OceanAcrossPageUtil.getInstance().pageId : OceanAcrossPageUtil.getInstance().requestId);
            params.put("select_time", Long.valueOf(System.currentTimeMillis()));
            // Status 1 adds the operation labels as list and sends the operation event; 2 and 3
            // each send to their own event id without list; any other value returns without
            // sending, even though the map has already been filled.
            switch (productData.getCubeProductStatus()) {
                case 1:
                    params.put("list", productData.getOperationLabelsForOcean());
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_ixvoza_online_e_t2qmzt3c_mv").addParams(params).sendView();
                    return;
                case 2:
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_ixvoza_online_e_ekopa18m_mv").addParams(params).sendView();
                    return;
                case 3:
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_ixvoza_online_e_parxw1kq_mv").addParams(params).sendView();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Sends the SPU view-time event under the page cid c_rqzhovbq; viewtime is divided by 1000
     * with truncation, and beginTime is sent as task_id.
     */
    private static void reportSpuViewTime(long spuId, long stSpuId, int createSource, long viewTime, long beginTime) {
        Object[] objArr = {new Long(spuId), new Long(stSpuId), new Integer(createSource), new Long(viewTime), new Long(beginTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7123a2a05800256ddbb6c7548ac05b10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7123a2a05800256ddbb6c7548ac05b10");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("stage_type", Integer.valueOf(getStageType()));
        params.put("spu_id", Long.valueOf(spuId));
        params.put("st_spu_id", Long.valueOf(stSpuId));
        params.put("create_source", Integer.valueOf(createSource));
        params.put("viewtime", Long.valueOf(viewTime / 1000));
        params.put("task_id", Long.valueOf(beginTime));
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_0sth8504_mv").addParams(params).sendView();
    }

    /**
     * Same page cid and event id as reportSpuViewTime, but viewtime is the caller's whole list,
     * put into the map as given with no division, and isReload is sent as source_id.
     */
    public static void reportSpuViewList(long spuId, long stSpuId, int createSource, List<Long> viewTimes, int isReload, long beginTime) {
        Object[] objArr = {new Long(spuId), new Long(stSpuId), new Integer(createSource), viewTimes, new Integer(isReload), new Long(beginTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2e258af23a49ad1ef723e13f6df1d36d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2e258af23a49ad1ef723e13f6df1d36d");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("stage_type", Integer.valueOf(getStageType()));
        params.put("spu_id", Long.valueOf(spuId));
        params.put("st_spu_id", Long.valueOf(stSpuId));
        params.put("create_source", Integer.valueOf(createSource));
        params.put("viewtime", viewTimes);
        params.put("task_id", Long.valueOf(beginTime));
        params.put("source_id", Integer.valueOf(isReload));
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_0sth8504_mv").addParams(params).sendView();
    }

    /**
     * Sends the SPU source event; beginTime is sent as task_id.
     */
    private static void reportSpuPageSource(long spuId, long stSpuId, int createSource, long beginTime, int isJump) {
        Object[] objArr = {new Long(spuId), new Long(stSpuId), new Integer(createSource), new Long(beginTime), new Integer(isJump)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d0d8c54313cec60abccc83996475a682", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d0d8c54313cec60abccc83996475a682");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("stage_type", Integer.valueOf(getStageType()));
        params.put("spu_id", Long.valueOf(spuId));
        params.put("st_spu_id", Long.valueOf(stSpuId));
        params.put("create_source", Integer.valueOf(createSource));
        params.put("task_id", Long.valueOf(beginTime));
        // page_source is added only when createSource is 2 and isJump is not -1: createSource 2
        // with isJump 0 sends page_source 0, while createSource 1 sends no page_source key.
        if (createSource == 2 && isJump != -1) {
            params.put("page_source", Integer.valueOf(isJump));
        }
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_ixbi3nff_mv").addParams(params).sendView();
    }

    /**
     * Same event and page_source rule as reportSpuPageSource, with isReload added as source_id.
     */
    public static void reportSpuSource(long spuId, long stSpuId, int createSource, long beginTime, int isJump, int isReload) {
        Object[] objArr = {new Long(spuId), new Long(stSpuId), new Integer(createSource), new Long(beginTime), new Integer(isJump), new Integer(isReload)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6a6ac8971f7c45e64f09f1283e06bd39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6a6ac8971f7c45e64f09f1283e06bd39");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("stage_type", Integer.valueOf(getStageType()));
        params.put("spu_id", Long.valueOf(spuId));
        params.put("st_spu_id", Long.valueOf(stSpuId));
        params.put("create_source", Integer.valueOf(createSource));
        params.put("task_id", Long.valueOf(beginTime));
        params.put("source_id", Integer.valueOf(isReload));
        if (createSource == 2 && isJump != -1) {
            params.put("page_source", Integer.valueOf(isJump));
        }
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_ixbi3nff_mv").addParams(params).sendView();
    }

    /**
     * Sends a click-type event carrying only st_spu_id under the page cid the caller passes; it
     * has no stage_type, trace_id or select_time.
     */
    public static void reportStSpuShow(String pageCid, long stSpuId) {
        Object[] objArr = {pageCid, new Long(stSpuId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "98e377659c9f79a1e7fe192c27ce068f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "98e377659c9f79a1e7fe192c27ce068f");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("st_spu_id", Long.valueOf(stSpuId));
        AnalyticsHelper.createBuilder(pageCid, "b_ixvoza_online_e_eic2cxei_mc").addParams(params).sendClick();
    }

    /**
     * Same shape as reportStSpuShow, with a different click event id.
     */
    public static void reportStSpuClick(String pageCid, long stSpuId) {
        Object[] objArr = {pageCid, new Long(stSpuId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "007d0a222c093d5efc50240c99a0a09a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "007d0a222c093d5efc50240c99a0a09a");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("st_spu_id", Long.valueOf(stSpuId));
        AnalyticsHelper.createBuilder(pageCid, "b_ixvoza_online_e_dpdez1ea_mc").addParams(params).sendClick();
    }

    /**
     * Same shape as reportStSpuShow, with a different click event id for the add action.
     */
    public static void reportStSpuAdd(String pageCid, long stSpuId) {
        Object[] objArr = {pageCid, new Long(stSpuId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0a5478c4990f8073be05ef9fb4976a95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0a5478c4990f8073be05ef9fb4976a95");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("st_spu_id", Long.valueOf(stSpuId));
        AnalyticsHelper.createBuilder(pageCid, "b_ixvoza_online_e_i28s8zym_mc").addParams(params).sendClick();
    }

    /**
     * Sends an SPU view-duration event under the caller's page cid. Unlike the other view-time
     * events viewtime is sent unchanged, page_source and task_id are caller strings, and trace_id
     * is pageId in every case.
     */
    public static void reportSpuViewDuration(String cid, long stSpuId, long spuId, long viewTime, String pageSource, String taskId) {
        Object[] objArr = {cid, new Long(stSpuId), new Long(spuId), new Long(viewTime), pageSource, taskId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a41ff3d3d5097ca7297db0b59fac0258", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a41ff3d3d5097ca7297db0b59fac0258");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("st_spu_id", Long.valueOf(stSpuId));
        params.put("spu_id", Long.valueOf(spuId));
        params.put("viewtime", Long.valueOf(viewTime));
        params.put("page_source", pageSource);
        params.put("task_id", taskId);
        params.put("trace_id", OceanAcrossPageUtil.getInstance().pageId);
        params.put("select_time", Long.valueOf(System.currentTimeMillis()));
        AnalyticsHelper.createBuilder(cid, "b_shangou_online_e_nws4t7a8_mv").addParams(params).sendView();
    }
}
