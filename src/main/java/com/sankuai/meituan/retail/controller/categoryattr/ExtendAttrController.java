package com.sankuai.meituan.retail.controller.categoryattr;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.ExtendAttrPresenter;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.usecase.RecommendCategoryAttrUseCase;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 品类属性候选集与提交集管理器
 * <p>
 * 核心状态分为两层：
 * <ul>
 *     <li>{@link #selectedAttrs}：候选集，使用品类属性全集克隆并合并接口推荐的属性值</li>
 *     <li>{@link #submittedAttrs}：提交集，保留候选集中相对全集发生变化的属性</li>
 * </ul>
 */
public final class ExtendAttrController {

    /**
     * Operation codes passed to trackSubmitResult as "op_res".
     */
    public static final int OP_CONFIRM = 0;
    public static final int OP_CANCEL = 1;

    public ExtendAttrPresenter controller;
    public RecommendCategoryAttrUseCase.RecommendCategoryAttrParams lastRequest;
    public List<CategoryAttrAndValue> selectedAttrs;
    public List<CategoryAttrAndValue> submittedAttrs;

    public ExtendAttrController(ExtendAttrPresenter controller) {
        this.selectedAttrs = new ArrayList<>();
        this.submittedAttrs = new ArrayList<>();
        this.controller = controller;
    }

    /**
     * Rebuilds the submitted set from selectedAttrs. It clears first, so every early return leaves
     * it empty. Entries with an empty value list are skipped, and only entries that isAttrChanged
     * reports as different from their full-list counterpart are kept.
     */
    public void collectSubmittedAttrs() {
        submittedAttrs.clear();
        if (controller.productValueData == null || CollectionUtils2.isEmpty(selectedAttrs)) {
            return;
        }
        List<CategoryAttrAndValue> fullList = CategoryAttrHelper.cloneList(controller.productValueData.getCategoryAttr());
        if (CollectionUtils2.isEmpty(fullList)) {
            return;
        }
        for (CategoryAttrAndValue selectedAttr : selectedAttrs) {
            if (selectedAttr == null || CollectionUtils2.isEmpty(selectedAttr.getValueList())) {
                continue;
            }
            // The match uses CategoryAttrAndValue.equals. Entries with no match in the full list
            // are logged and dropped.
            int fullIndex = fullList.indexOf(selectedAttr);
            if (fullIndex < 0) {
                AppLogger.logError("ExtendController", "update unused 推荐属性，不在全集列表中 " + selectedAttr.toString());
                continue;
            }
            CategoryAttrAndValue fullAttr = fullList.get(fullIndex);
            if (CategoryAttrHelper.isAttrChanged(selectedAttr, fullAttr)) {
                submittedAttrs.add(selectedAttr);
            }
        }
    }

    /**
     * 应用当前提交集到品类属性面板
     * <p>
     * 执行流程：
     * <ol>
     *     <li>克隆品类属性全量列表</li>
     *     <li>使用 {@link #submittedAttrs}（由 {@link #collectSubmittedAttrs()} 预筛选的新增/变更项）覆盖到全集列表</li>
     *     <li>将结果写回 UI，并将提交属性 ID 注册到 {@link AttrIdRegistry}</li>
     * </ol>
     * </p>
     */
    public void confirm() {
        if (controller.productValueData == null) {
            return;
        }
        List<CategoryAttrAndValue> display = CategoryAttrHelper.cloneList(controller.productValueData.getCategoryAttr());
        if (CollectionUtils2.isEmpty(display)) {
            return;
        }
        for (CategoryAttrAndValue full : display) {
            if (full == null) {
                continue;
            }
            // Each full-list entry takes the submitted values that match it, so attributes absent
            // from submittedAttrs keep their full-list state.
            CategoryAttrHelper.applySelection(full, submittedAttrs);
        }
        controller.setCategoryAttrs(display);
        // This must run before the clear below, otherwise no IDs reach the registry.
        markSubmittedIds();
        // 清空本地提交集
        submittedAttrs.clear();
        // This runs after the clear, so the "list" it reports is the empty map.
        trackSubmitResult(OP_CONFIRM);
    }

    /**
     * 将提交集中的属性 ID 注册到 {@link AttrIdRegistry}
     */
    private void markSubmittedIds() {
        for (CategoryAttrAndValue full : submittedAttrs) {
            if (full == null) {
                continue;
            }
            // The registry ignores IDs it already holds, so a repeated confirm adds no duplicates.
            AttrIdRegistry.getInstance().addAttrId(full.getAttrId());
        }
    }

    /**
     * Only reports the cancel. selectedAttrs and submittedAttrs stay as they are.
     */
    public void cancel() {
        trackSubmitResult(OP_CANCEL);
    }

    /**
     * 调用品类属性对齐接口，获取推荐属性
     */
    public void submitAttrs(long firstCategoryId, long secondCategoryId) {
        if (controller.getEditActivity() == null || controller.productValueData == null) {
            return;
        }
        Long thirdCategoryId = controller.getEditActivity().getThirdCategoryId();
        String spuName = controller.getEditActivity().getSpuName();

        // A null or 0 third category, or an empty spu name, sends no request.
        if (thirdCategoryId == null || thirdCategoryId == 0 || TextUtils.isEmpty(spuName)) {
            return;
        }
        List<CategoryAttrAndValue> attrList = this.cloneAttrsWithSelection();

        Gson gson = new Gson();
        RecommendCategoryAttrUseCase.RecommendCategoryAttrParams params = new RecommendCategoryAttrUseCase.RecommendCategoryAttrParams(
                firstCategoryId,
                secondCategoryId,
                controller.getEditActivity().getPageType(),
                spuName,
                thirdCategoryId,
                gson.toJson(attrList),
                gson.toJson(controller.productValueData.getAuditSysUpdateInfo()),
                gson.toJson(controller.getEditActivity().getUpcCodeList()));
        // A request whose params equal the previous one is not sent again.
        if (params.equals(lastRequest)) {
            return;
        }
        // Set before the async call, so the callback can tell whether a newer request replaced
        // this one.
        lastRequest = params;
        PresenterManager.getInstance().attach(new RecommendCategoryAttrUseCase(controller.getActivity().getNetWorkTag()), params, new LifecycleCallback<RecommendCategoryAttrUseCase.CategoryAttrResult>(controller.getActivity()) {
              @Override
              public void handleResult(@NonNull RecommendCategoryAttrUseCase.CategoryAttrResult result) {
                  // A response to an earlier request is dropped, so it cannot overwrite the result
                  // of the latest one.
                  if (!params.equals(lastRequest)) {
                      return;
                  }
                  replaceSelectedAttrs(result.categoryAttrList);
                  if (controller != null) {
                      controller.visibilityState.visible = false;
                  }
                  notifyAttrMap();
              }

              @Override
              public void handleComplete() {
              }
          }
        );
    }


    /**
     * 用接口返回的推荐属性覆盖候选集，并重新计算提交集
     *
     * @param recommendAttrs 推荐属性
     */
    private void replaceSelectedAttrs(List<CategoryAttrAndValue> recommendAttrs) {
        // The registry is cleared too, so attributes confirmed earlier show up again in the next
        // notifyAttrMap.
        selectedAttrs.clear();
        submittedAttrs.clear();
        AttrIdRegistry.getInstance().clearAll();
        if (controller.productValueData == null || CollectionUtils2.isEmpty(recommendAttrs)) {
            return;
        }
        List<CategoryAttrAndValue> fullList = CategoryAttrHelper.cloneList(controller.productValueData.getCategoryAttr());
        if (CollectionUtils2.isEmpty(fullList)) {
            return;
        }
        for (CategoryAttrAndValue recommendAttr : recommendAttrs) {
            if (recommendAttr == null || CollectionUtils2.isEmpty(recommendAttr.getValueList())) {
                continue;
            }
            int fullIndex = fullList.indexOf(recommendAttr);
            if (fullIndex < 0) {
                AppLogger.logError("ExtendController", "推荐属性，不在全集列表中 " + recommendAttr.toString());
                continue;
            }
            CategoryAttrAndValue fullCandidate = fullList.get(fullIndex);
            // selectedAttrs holds the matching full-list entry carrying the recommended values,
            // not the response object. collectSubmittedAttrs then compares it with a fresh clone
            // of the full list.
            fullCandidate.setValueList(recommendAttr.getValueList());
            selectedAttrs.add(fullCandidate);
        }
        collectSubmittedAttrs();
    }

    /**
     * 克隆品类属性列表，并为特定属性的首个值标记选中，用于请求品类属性对齐接口
     *
     * @return categoryAttr 列表
     */
    private List<CategoryAttrAndValue> cloneAttrsWithSelection() {
        List<CategoryAttrAndValue> attrList = new ArrayList<>();
        try {
            if (controller.productValueData == null || controller.productValueData.getCategoryAttr() == null) {
                return attrList;
            }
            for (CategoryAttrAndValue attrs : controller.productValueData.getCategoryAttr()) {
                if (attrs == null) {
                    continue;
                }
                // A clone that is not a CategoryAttrAndValue is left out of the request.
                Object cloned = attrs.clone();
                if ((cloned instanceof CategoryAttrAndValue)) {
                    CategoryAttrAndValue clonedAttr = ((CategoryAttrAndValue) cloned);
                    // inputType 为 3，或 attrId 为 1200000094、1200000088 且有值时，将第一个值的 selected 置为 1
                    if ((clonedAttr.getInputType() == 3
                            || clonedAttr.getAttrId() == 1200000094
                            || clonedAttr.getAttrId() == 1200000088)
                                && !CollectionUtils2.isEmpty(clonedAttr.getValueList())) {
                        // Only the first value is marked. The others keep their own selected
                        // state.
                        ExtendAttrValue extendAttrValue = (clonedAttr.getValueList().get(0));
                        if (extendAttrValue != null) {
                            extendAttrValue.selected = 1;
                        }
                    }
                    attrList.add(clonedAttr);
                }
            }
        } catch (Exception e) {
            // An exception ends the loop, and the attributes cloned so far are still returned and
            // sent.
            e.printStackTrace();
        }
        return attrList;
    }

    /**
     * 使用提交集生成推荐属性映射并通知 UI
     * <p>
     * 过滤规则：
     * <ul>
     *     <li>跳过已注册到 {@link AttrIdRegistry} 的属性</li>
     *     <li>按提交集顺序输出属性名与展示文案</li>
     * </ul>
     * </p>
     */
    public void notifyAttrMap() {
        List<CategoryAttrAndValue> submittedList = this.submittedAttrs;
        // A LinkedHashMap keeps the submitted order. If two entries share an attrName, the later
        // value replaces the earlier one but keeps the first position.
        LinkedHashMap<String, String> recommendAttrMap = new LinkedHashMap<>();
        for (CategoryAttrAndValue attr : submittedList) {
            if (attr == null || AttrIdRegistry.getInstance().containsAttrId(attr.getAttrId())) {
                continue;
            }
            // The display text is computed against the whole submitted list, not just this entry.
            String attrValue = CategoryAttrHelper.getAttrDisplayText(submittedList, attr);
            recommendAttrMap.put(attr.getAttrName(), attrValue);
        }
        controller.showRecommendAttrs(recommendAttrMap);
    }

    private List<CategoryAttrAndValue> getSelectedAttrs() {
        return selectedAttrs;
    }

    /**
     * True when recommendations were applied but none of them differ from the full list.
     */
    public boolean isSelectedButNotSubmitted() {
        return !CollectionUtils2.isEmpty(selectedAttrs) && CollectionUtils2.isEmpty(submittedAttrs);
    }

    /**
     * Required attributes are matched with equals against selectedAttrs. Missing product data or
     * an empty full list counts as satisfied.
     */
    public boolean areRequiredAttrsSelected() {
        if (CollectionUtils2.isEmpty(selectedAttrs)) {
            return false;
        }
        if (controller.productValueData == null) {
            return true;
        }
        List<CategoryAttrAndValue> attrs = CategoryAttrHelper.cloneList(controller.productValueData.getCategoryAttr());
        if (CollectionUtils2.isEmpty(attrs)) {
            return true;
        }
        for (CategoryAttrAndValue attr : attrs) {
            if (attr == null || !attr.isRequire()) {
                continue;
            }
            if (!selectedAttrs.contains(attr)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps attrName to its values joined by "#" and skips IDs already in the registry. The HashMap
     * does not keep the submitted order.
     */
    public Map<String, String> getSubmittedAttrMap() {
        if (CollectionUtils2.isEmpty(submittedAttrs)) {
            return Collections.emptyMap();
        }
        Map<String, String> attrMap = new HashMap<>();
        for (CategoryAttrAndValue attr : submittedAttrs) {
            if (attr == null || AttrIdRegistry.getInstance().containsAttrId(attr.getAttrId())) {
                continue;
            }
            StringBuilder builder = new StringBuilder();
            String attrValue = "";
            if (!CollectionUtils2.isEmpty(attr.getValueList())) {
                for (ExtendAttrValue value : attr.getValueList()) {
                    if (value == null) {
                        continue;
                    }
                    builder.append(value.getValue()).append("#");
                }
                // Drops the trailing separator. For example, values "a" and "b" build "a#b#",
                // whose last "#" is at index 3, giving "a#b". If every value is null, the builder
                // stays empty, lastIndexOf returns -1, and the value stays "".
                int lastIndex = builder.lastIndexOf("#");
                if (lastIndex > 0) {
                    attrValue = builder.substring(0, lastIndex);
                }
            }
            attrMap.put(attr.getAttrName(), attrValue);
        }
        return attrMap;
    }

    /**
     * Same joining as getSubmittedAttrMap, but IDs already in the registry are not skipped.
     */
    private Map<String, String> buildSubmittedAttrMap() {
        if (CollectionUtils2.isEmpty(submittedAttrs)) {
            return Collections.emptyMap();
        }
        Map<String, String> attrMap = new HashMap<>();
        for (CategoryAttrAndValue attr : submittedAttrs) {
            if (attr == null) {
                continue;
            }
            StringBuilder builder = new StringBuilder();
            String attrValue = "";
            if (!CollectionUtils2.isEmpty(attr.getValueList())) {
                for (ExtendAttrValue value : attr.getValueList()) {
                    if (value == null) {
                        continue;
                    }
                    builder.append(value.getValue()).append("#");
                }
                int lastIndex = builder.lastIndexOf("#");
                if (lastIndex > 0) {
                    attrValue = builder.substring(0, lastIndex);
                }
            }
            attrMap.put(attr.getAttrName(), attrValue);
        }
        return attrMap;
    }

    /**
     * 上报品类属性弹层曝光埋点。
     */
    public void trackSelection() {
        if (controller == null || controller.getmDynamicProductViewModel() == null || controller.getEditActivity() == null) {
            return;
        }
        // pageMode 1 selects the first event ID and every other mode selects the second.
        // trackSubmitResult uses the same rule.
        String eventId = controller.getmDynamicProductViewModel().mode == 1 ? "c_rqzhovbq" : "c_rysx78qa";
        Map<String, Object> values = new HashMap<>();
        values.put("spu_id", controller.getEditActivity().getProductId());
        values.put("product_spu_name", controller.getEditActivity().getSpuName());
        values.put("upc_code", controller.getEditActivity().getUpcCodeForOcean());
        Object thirdCategoryId = controller.getEditActivity().getThirdCategoryId();
        // A null third category is reported as an empty string rather than null.
        values.put("third_category_id", thirdCategoryId == null ? "" : thirdCategoryId);
        values.put("list", getSubmittedAttrMap());
        values.put("select_time", System.currentTimeMillis());
        CategoryAttrTracker.reportView(eventId, values);
    }

    private void trackSubmitResult(int opResult) {
        if (controller == null || controller.getmDynamicProductViewModel() == null || controller.getEditActivity() == null) {
            return;
        }
        String eventId = controller.getmDynamicProductViewModel().mode == 1 ? "c_rqzhovbq" : "c_rysx78qa";
        Map<String, Object> values = new HashMap<>();
        values.put("spu_id", controller.getEditActivity().getProductId());
        values.put("product_spu_name", controller.getEditActivity().getSpuName());
        values.put("upc_code", controller.getEditActivity().getUpcCodeForOcean());
        Object thirdCategoryId = controller.getEditActivity().getThirdCategoryId();
        values.put("third_category_id", thirdCategoryId == null ? "" : thirdCategoryId);
        values.put("list", getSubmittedAttrMap());
        values.put("select_time", System.currentTimeMillis());
        values.put("op_res", opResult);
        CategoryAttrTracker.reportClick(eventId, values);
    }
}
