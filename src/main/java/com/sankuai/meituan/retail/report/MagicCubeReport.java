/*
 * Records how a product is being created by writing a creation mode and a comma-separated
 * extended-parameter string into the shared CreateProductReport singleton; the search path sets
 * entry page and click label fields instead. Each report method serves one creation entry and
 * overwrites those fields, so the last call before the singleton is read decides what is reported.
 * reportRecommendCreate reads createMode first and leaves a batch mode set by
 * reportRecommendBatchCreate in place. Select source and operation labels per spId come from a
 * JSON array in shared storage, which loadSpaceSources turns into SpaceSource records. Task-center
 * context comes from TaskChangeHelper's pending store and task ids.
 */
package com.sankuai.meituan.retail.report;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.domain.bean.OperationLabelBean;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("all")
public final class MagicCubeReport {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only through setEnabled; no report method here checks it before writing to the
     * singleton.
     */
    public static boolean enabled = false;
    /**
     * Maps the stored selectSource codes "0", "1" and "2" to the display labels that
     * getSelectSourceText puts into the report; any other code yields an empty label.
     */
    public static final Map<String, String> selectSourceLabels = new HashMap<>(3);

    static {
        Paladin.record(3710427418259929010L);
        selectSourceLabels.put("0", "列表选择");
        selectSourceLabels.put("1", "扫码新增");
        selectSourceLabels.put("2", "搜索新增");
    }

    /**
     * One saved entry from shared storage: storeId holds the entry's spId, and operationLabelText
     * is the label types joined by joinLabelTypes, so it is "null" when there are no labels.
     * loadSpaceSources never sets remark.
     */
    public static final class SpaceSource {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String storeId;
        public String selectSource; // 0 列表选择 1 扫码新增 2 搜索新增
        public List<OperationLabelBean> operationLabels;  // 经营标签
        public String remark;
        public String operationLabelText;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }


    public static Map<String, SpaceSource> loadSpaceSources(Context context) {
        // Every method opens with this check: when a redirect is registered for it, the redirect
        // runs in place of the body and its result is returned.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d25a93795fc19056dc0ba973e63c536c", 4611686018427387904L)) {
            return (Map<String, SpaceSource>) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d25a93795fc19056dc0ba973e63c536c");
        }
        // Builds the map afresh on each call, so callers always see the current storage contents;
        // on missing or empty data the map is empty.
        final Map<String, SpaceSource> spaceSources = new HashMap<>();
        try {
            final String magic_cube_space_source_data = StorageUtil.getSharedValue(context, "smb_magic_cube_space_source_data");
            if (!TextStyleUtils.isEmptyOrNull(magic_cube_space_source_data)) {
                final JSONArray array = new JSONArray(magic_cube_space_source_data);
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject object = array.optJSONObject(i);
                    if (object != null) {
                        final SpaceSource spaceSource = new SpaceSource();
                        // optString returns an empty string, not null, when the key is absent, so
                        // an entry without spId is stored under the empty key.
                        spaceSource.storeId = object.optString("spId");
                        spaceSource.selectSource = object.optString("selectSource");
                        // The nested value comes back as its JSON text, which parseOperationLabels
                        // parses with Gson; a missing key gives an empty string and thus an empty
                        // list.
                        spaceSource.operationLabels = parseOperationLabels(object.optString("operationLabels"));
                        spaceSource.operationLabelText = joinLabelTypes(spaceSource.operationLabels);
                        if (spaceSource.storeId != null) {
                            // A later entry with the same spId replaces an earlier one.
                            spaceSources.put(spaceSource.storeId, spaceSource);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A malformed array is logged, and the map keeps whatever entries were parsed before
            // the failure.
            AppLogger.logThrowable(e);
        }
        return spaceSources;
    }


    private static String getSelectSourceText(SpaceSource spaceSource) {
        if (PatchProxy.isSupport(new Object[]{spaceSource}, null, changeQuickRedirect, true, "3dd94ad05b1aadf078271d86b37f2081", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{spaceSource}, null, changeQuickRedirect, true, "3dd94ad05b1aadf078271d86b37f2081");
        }
        String text = "";
        if (spaceSource != null && spaceSource.selectSource != null) {
            // A code absent from selectSourceLabels makes get return null, which the next check
            // turns into an empty string.
            text = selectSourceLabels.get(spaceSource.selectSource);
        }
        if (text == null) {
            text = "";
        }
        return text;
    }

    public static void reportPhotoCreate(boolean isTaskCenter) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isTaskCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "529a4c9eae5cc0488087208159b6b0ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isTaskCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "529a4c9eae5cc0488087208159b6b0ec");
            return;
        }
        CreateProductReport.getInstance().createMode = "拍照新建（单店）";
        CreateProductReport.getInstance().extendedParameters = isTaskCenter ? "魔方选择拍照记录稍后创建" : "常规拍照建品入口";
        if (TaskChangeHelper.hasPendingTask()) {
            // Overwrites the value set just above in both branches, giving "<entry>,<task
            // center>,<storeId>,<taskId>" with a pending task or "<entry>,<list page>" without
            // one.
            CreateProductReport.getInstance().extendedParameters = (isTaskCenter ? "魔方选择拍照记录稍后创建" : "常规拍照建品入口") + "," + "任务中心" + "," + (TaskChangeHelper.pendingStoreId) + "," + TaskChangeHelper.pendingTaskId;
        } else {
            CreateProductReport.getInstance().extendedParameters = (isTaskCenter ? "魔方选择拍照记录稍后创建" : "常规拍照建品入口") + "," + "商品列表页";
        }
    }

    public static void reportManualCreate() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "365ca3b49780c03761792dcac4b1df50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "365ca3b49780c03761792dcac4b1df50");
            return;
        }
        CreateProductReport.getInstance().createMode = "手动新建（单店）";
        if (TaskChangeHelper.hasPendingTask()) {
            // The first field here is the same fixed text the photo path uses for later creation,
            // not a manual-entry label.
            CreateProductReport.getInstance().extendedParameters = "魔方选择拍照记录稍后创建,任务中心," + TaskChangeHelper.pendingStoreId + "," + TaskChangeHelper.pendingTaskId;
        } else {
            CreateProductReport.getInstance().extendedParameters = "魔方选择拍照记录稍后创建,商品列表页";
        }
    }

    public static void reportSpaceCreate(String spId, Context context, long upcId, long categoryId, boolean isTaskCenter) {
        if (PatchProxy.isSupport(new Object[]{spId, context, Long.valueOf(upcId), Long.valueOf(categoryId), Byte.valueOf(isTaskCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "47b62ab8f08488c6a2bb56721cb03ecd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spId, context, Long.valueOf(upcId), Long.valueOf(categoryId), Byte.valueOf(isTaskCenter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "47b62ab8f08488c6a2bb56721cb03ecd");
            return;
        }
        final Map<String, SpaceSource> spaceSourceMap = loadSpaceSources(context);
        String selectSource = "";
        // Defaults are an empty select source and the literal text "null" for labels, matching
        // what joinLabelTypes returns for an empty list.
        String operationLabels = "null";
        // Example: if storage holds spId "12" with selectSource "1" and labels of types 3 and 5,
        // the report gets the scan-add label and "3#5".
        if (spaceSourceMap.size() > 0 && !TextUtils.isEmpty(spId)) {
            final SpaceSource spaceSource = spaceSourceMap.get(spId);
            selectSource = getSelectSourceText(spaceSource);
            if (spaceSource != null && !TextUtils.isEmpty(spaceSource.operationLabelText)) {
                operationLabels = spaceSource.operationLabelText;
            }
        }
        reportMagicCreate(upcId, categoryId, isTaskCenter, selectSource, operationLabels);
    }

    public static void reportMagicCreate(long upcId, long categoryId, boolean isTaskCenter, String selectSource, String operationLabels) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(upcId), Long.valueOf(categoryId), Byte.valueOf(isTaskCenter ? (byte) 1 : (byte) 0), selectSource, operationLabels}, null, changeQuickRedirect, true, "9b7b677843989ca808d4c4a5a0e22674", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(upcId), Long.valueOf(categoryId), Byte.valueOf(isTaskCenter ? (byte) 1 : (byte) 0), selectSource, operationLabels}, null, changeQuickRedirect, true, "9b7b677843989ca808d4c4a5a0e22674");
            return;
        }
        CreateProductReport.getInstance().createMode = "魔方新建（单店）";
        final String page = isTaskCenter ? "立即创建浮层填写新建" : "完善商品信息页新建";
        // A zero in either id selects the five-field list-page form; only when both are non-zero
        // are categoryId and upcId appended, in that order, after the task-center label. Example:
        // upcId 0 gives "0,<labels>,<list page>,<source>,<page>".
        if (upcId == 0 || categoryId == 0) {
            CreateProductReport.getInstance().extendedParameters = ("0," + operationLabels + "," + "商品列表页" + "," + selectSource + "," + page);
        } else {
            CreateProductReport.getInstance().extendedParameters = ("0," + operationLabels + "," + "任务中心" + "," + selectSource + "," + page + "," + categoryId + "," + upcId);
        }
    }

    private static List<OperationLabelBean> parseOperationLabels(String labels) {
        if (PatchProxy.isSupport(new Object[]{labels}, null, changeQuickRedirect, true, "85a2bf4f276d1161c042eb3c1cacbb54", 4611686018427387904L)) {
            return (List<OperationLabelBean>) PatchProxy.accessDispatch(new Object[]{labels}, null, changeQuickRedirect, true, "85a2bf4f276d1161c042eb3c1cacbb54");
        }
        List<OperationLabelBean> result = new ArrayList<>();
        // Null or empty input returns an empty, mutable list without calling Gson.
        if (TextUtils.isEmpty(labels)) {
            return result;
        }
        try {
            // The anonymous TypeToken subclass keeps the generic element type so Gson builds
            // OperationLabelBean objects rather than maps.
            final Type type = new TypeToken<List<OperationLabelBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType();
            result = new Gson().fromJson(labels, type);
            return result;
        } catch (Exception e) {
            // Any parse failure falls back to the empty list created above.
            return result;
        }
    }

    /**
     * Public entry that turns raw label JSON straight into the "#"-joined type string, for example
     * a two-label array with types 3 and 5 gives "3#5", and empty or bad input gives "null".
     */
    public static String getLabelTypes(String rawData) {
        if (PatchProxy.isSupport(new Object[]{rawData}, null, changeQuickRedirect, true, "ac7b9f3b87f797f49f08cadc5637ce10", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{rawData}, null, changeQuickRedirect, true, "ac7b9f3b87f797f49f08cadc5637ce10");
        }
        final List<OperationLabelBean> result = parseOperationLabels(rawData);
        return joinLabelTypes(result);
    }

    private static String joinLabelTypes(List<OperationLabelBean> result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, "cd4964fd40dc8c4302fd62aabd13fdfd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, "cd4964fd40dc8c4302fd62aabd13fdfd");
        }
        // A null or empty list yields the literal "null", the same placeholder the callers use
        // when no labels are known.
        if (CollectionUtils2.isEmpty(result)) {
            return "null";
        }
        final StringBuilder sb = new StringBuilder();
        for (OperationLabelBean operationLabel : result) {
            sb.append(operationLabel.type);
            sb.append("#");
        }
        if (sb.length() > 0) {
            // Drops the trailing "#" left by the loop, so types 3 and 5 become "3#5" rather than
            // "3#5#".
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    //  完善商品信息页
    public static void reportRecommendCreate(List<Integer> productIds, long categoryId, long upcId, RetailCompleteProductValueData data) {
        if (PatchProxy.isSupport(new Object[]{productIds, Long.valueOf(categoryId), Long.valueOf(upcId), data}, null, changeQuickRedirect, true, "b3436ab17065ae1b8776911eb13daa9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productIds, Long.valueOf(categoryId), Long.valueOf(upcId), data}, null, changeQuickRedirect, true, "b3436ab17065ae1b8776911eb13daa9b");
            return;
        }
        // Leaves a batch mode and its parameters untouched, so reportRecommendBatchCreate must run
        // before this for the batch report to survive.
        if (TextUtils.equals("推荐关联商品批量创建（单店）", CreateProductReport.getInstance().createMode)) {
            return;
        }
        final StringBuilder sb = new StringBuilder();  // productIds 用 # 分割
        if (productIds != null && productIds.size() > 0) {
            for (int i = 0; i < productIds.size(); i++) {
                Integer id = productIds.get(i);
                // Null ids are skipped, so [101, null, 205] joins to "101#205"; a null or empty
                // list leaves an empty first field.
                if (id != null) {
                    sb.append(id.toString());
                    sb.append("#");
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        CreateProductReport.getInstance().createMode = "魔方新建（单店）";
        if (sb.length() == 0) {
            sb.append("");
        }
        String labelTypes = "null";
        if (data != null && !CollectionUtils2.isEmpty(data.getOperationLabels())) {
            labelTypes = joinLabelTypes(data.getOperationLabels());
        }
        // Like reportMagicCreate, a zero in either id picks the list-page form, but the
        // task-center form appends upcId before categoryId.
        if (categoryId == 0 || upcId == 0) {
            CreateProductReport.getInstance().extendedParameters = (sb.toString() + "," + labelTypes + "," + "商品列表页" + "," + "列表选择" + "," + "完善商品信息页新建");
        } else {
            CreateProductReport.getInstance().extendedParameters = (sb.toString() + "," + labelTypes + "," + "任务中心" + "," + "列表选择" + "," + "完善商品信息页新建" + "," + upcId + "," + categoryId);
        }
    }

    public static void reportOperationAnalysisCreate(long categoryId) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(categoryId)}, null, changeQuickRedirect, true, "4d0a08c576d8501fb316b69d9dc2064b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(categoryId)}, null, changeQuickRedirect, true, "4d0a08c576d8501fb316b69d9dc2064b");
            return;
        }
        CreateProductReport.getInstance().createMode = "经营分析商家体检新建（单店）";
        // Zero or negative ids report an empty string instead of the number.
        final String remark = categoryId <= 0 ? "" : String.valueOf(categoryId);
        CreateProductReport.getInstance().extendedParameters = remark;
    }

    public static void reportTaskNewbie() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "371dfec387f796db92437905b13421ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "371dfec387f796db92437905b13421ec");
            return;
        }
        CreateProductReport.getInstance().createMode = "任务中心新手任务（单店）";
        // Clears any parameters left by an earlier report call.
        CreateProductReport.getInstance().extendedParameters = "";
    }

    public static void reportRecommendBatchCreate(boolean fromFloat, long size) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(fromFloat ? (byte) 1 : (byte) 0), Long.valueOf(size)}, null, changeQuickRedirect, true, "95332a9cf622e2af83431794a2e7c099", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(fromFloat ? (byte) 1 : (byte) 0), Long.valueOf(size)}, null, changeQuickRedirect, true, "95332a9cf622e2af83431794a2e7c099");
            return;
        }
        CreateProductReport.getInstance().createMode = "推荐关联商品批量创建（单店）";
        // Example: fromFloat true with size 4 gives "<float label>,4".
        final String remark = (fromFloat ? "猜你还想创建浮层选中商品" : "关联商品推荐页选中商品") + "," + size;
        CreateProductReport.getInstance().extendedParameters = remark;
    }

    public static void reportSearchCreate() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f1fcc2d4c9bef666115ebd6ab8c5fc8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f1fcc2d4c9bef666115ebd6ab8c5fc8c");
            return;
        }
        // Sets entryPage and searchClickLabel but not extendedParameters, so whatever an earlier
        // call wrote there is kept.
        CreateProductReport.getInstance().createMode = "搜索新建（单店）";
        CreateProductReport.getInstance().entryPage = "商品名称输入搜索推荐浮层";
        CreateProductReport.getInstance().searchClickLabel = "搜索结果页点击";
    }

    public static void reportScanCreate(boolean fromFloat, String page, String remark) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(fromFloat ? (byte) 1 : (byte) 0), page, remark}, null, changeQuickRedirect, true, "15d0e2bde47af9c31ec94e4c396d398e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(fromFloat ? (byte) 1 : (byte) 0), page, remark}, null, changeQuickRedirect, true, "15d0e2bde47af9c31ec94e4c396d398e");
            return;
        }
        // fromFloat wins over a pending task for the first field, but the branch below still uses
        // the pending-task format whenever a task is pending.
        final String entryFrom = fromFloat ? "猜你还想创建" : (TaskChangeHelper.hasPendingTask() ? "任务中心" : "商品列表页");
        if (TextUtils.isEmpty(page)) {
            // An empty or null page falls back to the new-product-page label.
            page = "新建商品页新建";
        }
        CreateProductReport.getInstance().createMode = "扫码新建（单店）";
        if (TaskChangeHelper.hasPendingTask()) {
            CreateProductReport.getInstance().extendedParameters = (entryFrom + "," + page + "," + TaskChangeHelper.pendingStoreId + "," + TaskChangeHelper.pendingTaskId);
        } else if (fromFloat && !TextStyleUtils.isEmptyOrNull(remark)) {
            CreateProductReport.getInstance().extendedParameters = (entryFrom + "," + page + "," + remark);
        } else {
            CreateProductReport.getInstance().extendedParameters = (entryFrom + "," + page);
        }
    }

    public static void reportManualProductEntry() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "085698ff8583925806ebdcad777b9b3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "085698ff8583925806ebdcad777b9b3e");
            return;
        }
        CreateProductReport.getInstance().createMode = "手动新建（单店）";
        if (TaskChangeHelper.hasPendingTask()) {
            // Same layout as the photo path: entry label, then either the task-center label with
            // pending store and task ids or the list-page label.
            CreateProductReport.getInstance().extendedParameters = ("常规手动建品入口" + "," + "任务中心" + "," + TaskChangeHelper.pendingStoreId + "," + TaskChangeHelper.pendingTaskId);
        } else {
            CreateProductReport.getInstance().extendedParameters = ("常规手动建品入口" + "," + "商品列表页");
        }
    }
}
