/*
 * Compares product edit data against audit change data to mark which category and attribute values
 * the audit changed. computeDiff clears the per-key maps, then fills them with the category result
 * under CATEGORY_KEY, one entry per attribute id, and an overall attribute entry under ATTRS_KEY.
 * The views then read those maps through isMatched, getDiffText and checkAttrValue. Each public
 * entry point does nothing, or returns false or "", while enabled is false. Each method first
 * checks PatchProxy.isSupport and, when it returns true, hands the call to
 * PatchProxy.accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.retail.audit;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.CategoryAttrDiffInfo;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bean.SpCategoryAttrValueVo;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选品原审信息 diff 校验
 * 数据可判断当次展示的数据是否有更新，以如下体现：
 * 1、整体diff，判断是否整体更新
 *  a、category 类目范畴的diff
 *  b、attr     整合的属性diff
 * 2、分项目diff，针对diff部分体现、以类目id和属性id体现
 */
public final class AuditDiffChecker {
  /**
   * Sentinel keys that share diffTexts and diffResults with attribute ids. They are negative, so
   * they stay apart from any non-negative attribute id.
   */
  public static final long ATTRS_KEY = -1L;
  public static final long CATEGORY_KEY = -2L;
  /**
   * Static redirect read by every method's PatchProxy check; while it allows no dispatch, the
   * method bodies run as written.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  // 保存diff校验
  public final Map<Long, String> diffTexts = new HashMap<>();
  // 保存diff结果
  public final Map<Long, Boolean> diffResults = new HashMap<>();
  // 保存原始审核原因中的属性信息
  public final Map<Long, CategoryAttrDiffInfo> attrDiffInfos = new HashMap<>();

  // 是否打开Diff校验
  public boolean enabled = false;

  static {
    Paladin.record(5653274573407530979L);
  }

  private void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * 判断是某一个数据是否为命中
   */
  public boolean isMatched(long idx) {
    // The long is boxed into an argument array so the same PatchProxy check works for every method
    // signature.
    Object[] args = {new Long(idx)};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "d7f3dc3d89f0b19dc1e900563c452d46",
        4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
          "d7f3dc3d89f0b19dc1e900563c452d46");
    }
    // A key is matched only if it was stored with true; a missing key gives false rather than a
    // null unboxing.
    if (!enabled) return false;
    return diffResults.containsKey(idx) && diffResults.get(idx);
  }

  /**
   * 获取某一个属性值的展示值
   */
  @NonNull
  public String getDiffText(long idx) {
    Object[] args = {new Long(idx)};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "fb802115fd807b875528447c1f6adf4b",
        4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(args, this, redirect, false,
          "fb802115fd807b875528447c1f6adf4b");
    }
    if (!enabled) return "";
    // The stored text can itself be null, for example a null category name path, so both a missing
    // key and a null value become "".
    String text = diffTexts.containsKey(idx) ? diffTexts.get(idx) : "";
    return text == null ? "" : text;
  }

  /**
   * Only the two result maps are reset; attrDiffInfos keeps whatever computeAttrDiff has stored.
   */
  private void clear() {
    diffTexts.clear();
    diffResults.clear();
  }

  /**
   * 结合后台返回内容，校验diff信息
   */
  public final void computeDiff(RetailEditProductValueDataNew data) {
    Object[] args = {data};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "41c289ca829061a98425d4c2bd2ae454",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "41c289ca829061a98425d4c2bd2ae454");
      return;
    }
    // Stale results from the previous data are dropped before recomputing, so keys that no longer
    // apply read as unmatched.
    if (!enabled) return;

    diffTexts.clear();
    diffResults.clear();

    // 类目diff
    computeCategoryDiff(data);

    // 属性值 diff
    computeAttrDiff(data);
  }

  /**
   * Recomputes only the CATEGORY_KEY entry against a category chosen by the user, instead of the
   * one stored in data. Other keys are left as they are.
   */
  public final void updateCategoryDiff(
      RetailEditProductValueDataNew data, CategoryValue currCategory) {
    Object[] args = {data, currCategory};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "5d1443472b0005f6adb6a373fd9332d6",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "5d1443472b0005f6adb6a373fd9332d6");
      return;
    }
    if (!enabled) return;

    // Without audit category data the CATEGORY_KEY entry is left unchanged, not cleared.
    if (data == null || currCategory == null) return;

    // 判断类目是否一致
    if (data.getAuditSysUpdateInfo() != null
        && data.getAuditSysUpdateInfo().categoryDiff != null
        && data.getAuditSysUpdateInfo().categoryDiff.result != null) {
      // The entry is true when the audit's resulting category id equals the current id; the text
      // shown is the original category path.
      boolean isEqual = data.getAuditSysUpdateInfo().categoryDiff.result.categoryId == currCategory.id;
      String showCategoryName = data.getAuditSysUpdateInfo().categoryDiff.origin.categoryNamePath;

      diffTexts.put(CATEGORY_KEY, showCategoryName);
      diffResults.put(CATEGORY_KEY, isEqual);
    }
  }

  /**
   * 部分属性值拼接函数
   */
  private static String joinAttrValues(List<SpCategoryAttrValueVo> result) {
    Object[] args = {result};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "184ad7cb39d83b964a0d4a6aac11e517",
        4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(args, null, redirect, true,
          "184ad7cb39d83b964a0d4a6aac11e517");
    }
    // Joins the value strings with commas. For values "A" and "B" the builder holds "A,B," and the
    // trailing comma is cut, giving "A,B".
    StringBuilder sb = new StringBuilder();

    int len = 0;
    for (SpCategoryAttrValueVo valueVo : result) {
      sb.append(valueVo.value);
      sb.append(",");
      len += 1;
    }

    // len counts appended items; an empty list gives "" instead of cutting into an empty builder.
    if (len > 0) return sb.substring(0, sb.length() - 1);

    return "";
  }

  /**
   * Like joinAttrValues, but only for entries with isSelected true, and null entries are skipped.
   * For selected "S" and "M" plus unselected "L" it gives "S,M".
   */
  public static String joinSelectedValues(List<ExtendAttrValue> values) {
    Object[] args = {values};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "3f71630d54d07aa4ebda3595733f669b",
        4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(args, null, redirect, true,
          "3f71630d54d07aa4ebda3595733f669b");
    }
    StringBuilder sb = new StringBuilder();
    int len = 0;
    for (ExtendAttrValue value : values) {
      if (value == null) continue;
      if (value.isSelected()) {
        sb.append(value.value);
        sb.append(",");
        len += 1;
      }
    }

    if (len > 0) {
      return sb.substring(0, sb.length() - 1);
    }

    return "";
  }

  /**
   * 针对返回complate的类目信息diff
   * @param data 详情接口返回数据
   */
  private void computeCategoryDiff(RetailEditProductValueDataNew data) {
    Object[] args = {data};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "10d35f1807a8fb5087018d51e52ca917",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "10d35f1807a8fb5087018d51e52ca917");
      return;
    }

    // Same comparison as updateCategoryDiff, but the current category comes from data itself; any
    // missing link in the chain leaves CATEGORY_KEY unset.
    if (data == null || data.getCategory() == null) return;

    // 判断类目是否一致
    if (data.getCategory().getValue() == null) return;

    if (data.getAuditSysUpdateInfo() != null
        && data.getAuditSysUpdateInfo().categoryDiff != null
        && data.getAuditSysUpdateInfo().categoryDiff.result != null) {
      long currCategory = data.getCategory().getValue().id;

      boolean isEqual = data.getAuditSysUpdateInfo().categoryDiff.result.categoryId == currCategory;
      String showCategoryName = data.getAuditSysUpdateInfo().categoryDiff.origin.categoryNamePath;

      diffTexts.put(CATEGORY_KEY, showCategoryName);
      diffResults.put(CATEGORY_KEY, isEqual);
    }
  }

  private void computeAttrDiff(RetailEditProductValueDataNew data) {
    Object[] args = {data};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "033dbebdc2ebbc45b163f30a66339d51",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "033dbebdc2ebbc45b163f30a66339d51");
      return;
    }

    // 属性值diff校验
    if (data == null || CollectionUtils.isEmpty(data.getCategoryAttr())) return;

    if (data.getAuditSysUpdateInfo() == null ||
        CollectionUtils.isEmpty(data.getAuditSysUpdateInfo().categoryAttrDiffInfos)) return;

    // 组装映射关系
    Map<String, CategoryAttrDiffInfo> diffAttrMp = new HashMap<>(data.getAuditSysUpdateInfo().categoryAttrDiffInfos.size());
    // Index the audit diffs by attribute id string; entries that are null or have no id are
    // dropped. A duplicate id keeps the last entry.
    for (CategoryAttrDiffInfo diffInfo : data.getAuditSysUpdateInfo().categoryAttrDiffInfos) {
      if (diffInfo != null && !TextUtils.isEmpty(diffInfo.attrId)) {
        diffAttrMp.put(diffInfo.attrId, diffInfo);
      }
    }

    // Starts true and becomes false as soon as any compared attribute differs; attributes with no
    // diff entry do not affect it.
    boolean isEqual = true;
    for (CategoryAttrAndValue attrAndValue : data.getCategoryAttr()) {
      if (attrAndValue == null) continue;

      long idx = attrAndValue.getAttrId();
      // getAttrId is a long while the diff ids are strings, so the lookup goes through
      // String.valueOf; an id 0 looks up "0".
      CategoryAttrDiffInfo diffInfo = diffAttrMp.get(String.valueOf(idx));
      if (diffInfo == null) continue;

      // 核对当前属性值与diff标识是否一致
      isEqual &= compareAttrValues(idx,
          attrAndValue.getValueList(), diffInfo.origin, diffInfo.result);

      // Kept so that checkAttrValue can later compare displayed strings against this attribute's
      // result values.
      attrDiffInfos.put(idx, diffInfo);
    }

    // 全局报警标识
    String showInfo = "";
    // The summary of original values is built only when all compared attributes match the audit
    // result; otherwise ATTRS_KEY text is "".
    if (isEqual) showInfo = describeAttrDiffs(data.getAuditSysUpdateInfo().categoryAttrDiffInfos);

    diffTexts.put(ATTRS_KEY, showInfo);
    diffResults.put(ATTRS_KEY, isEqual);
  }

  /**
   * 判断属性值是否是diff内容
   * @param idx 属性值id
   * @param showAttrValues  展示的属性值拼接结果
   * @return 是否为diff展示
   */
  public final boolean checkAttrValue(long idx,
      String showAttrValues) {
    Object[] args = {new Long(idx), showAttrValues};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "9dd8b850f0c02af8dec096ab49dd73ba",
        4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
          "9dd8b850f0c02af8dec096ab49dd73ba");
    }
    if (!enabled) return false;

    // idx 0 is treated as no attribute, and nothing can match before computeAttrDiff has filled
    // attrDiffInfos.
    if (idx == 0 || TextUtils.isEmpty(showAttrValues) || CollectionUtils.isEmpty(attrDiffInfos)) return false;

    CategoryAttrDiffInfo diffInfo = attrDiffInfos.get(idx);
    if (diffInfo == null || diffInfo.result == null) return false;

    // 展示属性值，即修改后的值，核对标识值
    boolean isEqual = showAttrValues.equals(joinAttrValues(diffInfo.result));

    // Overwrites the entry that computeAttrDiff stored for this id, so isMatched then reflects
    // this string check.
    diffResults.put(idx, isEqual);

    return isEqual;
  }

  /**
   * Compares the selected values with the audit result as sets of id-plus-value keys. It stores
   * the joined original values as this attribute's text and returns whether they match.
   */
  private boolean compareAttrValues(long idx,
      List<ExtendAttrValue> values,
      List<SpCategoryAttrValueVo> origin,
      List<SpCategoryAttrValueVo> result) {
    Object[] args = {new Long(idx), values, origin, result};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "fdc4483837cf39f932652fed5af4213f",
        4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
          "fdc4483837cf39f932652fed5af4213f");
    }

    // 过滤选中的属性
    List<ExtendAttrValue> selected = new ArrayList<>();
    if (!CollectionUtils.isEmpty(values)) {
      for (ExtendAttrValue value : values) {
        if (value != null && value.isSelected()) {
          selected.add(value);
        }
      }
    }

    // 新修改属性值核对
    List<String> valueIds = new ArrayList<>();
    for (ExtendAttrValue value : selected) {
      if (value == null) continue;
      // A key is the value id followed by the value text, for example id 12 with "red" gives
      // "12red", so both the id and the text must agree.
      valueIds.add(String.valueOf(value.valueId) + value.getNoNullValue());
    }

    // diff属性值核对
    List<String> diffValueIds = new ArrayList<>();
    // result is used without a null check, unlike values; origin is only read by joinNoNullValues,
    // which accepts null.
    for (SpCategoryAttrValueVo valueVo : result) {
      if (valueVo == null) continue;
      diffValueIds.add(String.valueOf(valueVo.valueId) + valueVo.getNoNullValue());
    }

    boolean isEqual = isSameValues(valueIds, diffValueIds);

    String showValues = joinNoNullValues(origin);

    diffTexts.put(idx, showValues);
    diffResults.put(idx, isEqual);

    return isEqual;
  }

  private boolean isSameValues(List<String> valueIds, List<String> diffValueIds) {
    Object[] args = {valueIds, diffValueIds};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "19e5394e7b19ad91756c3838ebf50955",
        4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
          "19e5394e7b19ad91756c3838ebf50955");
    }

    // 都为空视为一致，仅一方为空视为不一致
    if (CollectionUtils.isEmpty(valueIds) && CollectionUtils.isEmpty(diffValueIds)) return true;
    // After the both-empty case above, exactly one empty side means a mismatch; zero selected
    // values against zero result values counts as equal.
    if (CollectionUtils.isEmpty(valueIds) || CollectionUtils.isEmpty(diffValueIds)) return false;

    // 比对大小
    if (valueIds.size() != diffValueIds.size()) return false;

    // 比对内容
    Collections.sort(valueIds);
    // Both lists are sorted in place, which also reorders the caller's lists, so order does not
    // matter: ["12red","5blue"] and ["5blue","12red"] compare equal.
    Collections.sort(diffValueIds);

    // Serialising the sorted lists to JSON and comparing the strings acts as an element-by-element
    // equality check.
    String valueStr = JSONObject.toJSONString(valueIds);
    String diffValueStr = JSONObject.toJSONString(diffValueIds);

    return valueStr.equals(diffValueStr);
  }

  /**
   * Builds one sentence per attribute: name, a colon, then the original values joined by ";",
   * ending with "。". For name "Color" and origin [red, null] it gives "Color:red;空。".
   */
  private static String describeAttrDiffs(List<CategoryAttrDiffInfo> diffInfos) {
    Object[] args = {diffInfos};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "85d30bab8217c700ced446930141cf85",
        4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(args, null, redirect, true,
          "85d30bab8217c700ced446930141cf85");
    }
    StringBuilder sb = new StringBuilder();

    for (CategoryAttrDiffInfo diffInfo : diffInfos) {
      if (diffInfo == null) continue;

      // A null name is shown as a single space so the colon still has something before it.
      sb.append(diffInfo.attrName == null ? " " : diffInfo.attrName);
      sb.append(":");

      // An empty or null origin list is written as "空。" at once, skipping the trimming step below.
      if (CollectionUtils.isEmpty(diffInfo.origin)) {
        sb.append("空。");
        continue;
      }

      for (SpCategoryAttrValueVo valueVo : diffInfo.origin) {
        if (valueVo == null) sb.append("空;");
        else {
          sb.append(TextUtils.isEmpty(valueVo.value) ? "空" : valueVo.value);
          sb.append(";");
        }
      }

      // Removes the trailing ";" left by the value loop; the loop above always appends at least
      // one ";" here, so it never cuts the colon.
      if (sb.length() >= 1) {
        sb.deleteCharAt(sb.length() - 1);
      }

      sb.append("。");
    }

    return sb.toString();
  }

  private static String joinNoNullValues(List<SpCategoryAttrValueVo> values) {
    Object[] args = {values};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "acb6d8cef2650b8e343dcea6a81eb265",
        4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(args, null, redirect, true,
          "acb6d8cef2650b8e343dcea6a81eb265");
    }

    // Null or empty input gives "", not an empty joined string built from the loop.
    if (values == null || values.size() == 0) return "";

    StringBuilder sb = new StringBuilder();
    for (SpCategoryAttrValueVo vo : values) {
      // A null entry adds only the separator, so [a, null, b] becomes "a,,b" and keeps its place
      // in the list.
      if (vo == null) sb.append(",");
      else {
        sb.append(vo.getNoNullValue());
        sb.append(",");
      }
    }

    // Cuts the final comma; the list is non-empty here, so the builder always ends with one.
    if (sb.length() >= 1) sb.deleteCharAt(sb.length() - 1);

    String showStr = sb.toString();
    if (showStr == null) return "";
    return showStr;
  }
}
