/*
 * Shows a product's category attributes on the edit screen. It checks required values and merges
 * the current attributes into the outgoing product SPU on save. Data arrives through
 * updateWithProductData or through a result at request code 60019. Both routes reach
 * setProductValue, which stores productValueData, recomputes the service-audit diff, sorts
 * attributes into key and normal name lists, and refreshes the summary view. Change detection
 * compares text built from a cloned snapshot (categoryAttrs) with text built from
 * productValueData. Selection state beyond that lives in an ExtendAttrController that is created
 * with this presenter and is asked to collect, confirm or notify attributes. Most methods first
 * offer the call to PatchProxy and skip their own body when it is dispatched there.
 */
package com.sankuai.meituan.retail.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.controller.categoryattr.AttrIdRegistry;
import com.sankuai.meituan.retail.controller.categoryattr.CategoryAttrHelper;
import com.sankuai.meituan.retail.controller.categoryattr.ExtendAttrController;
import com.sankuai.meituan.retail.framework.component.ExtendDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.categoryattr.ExtendRecommendAttrView;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ExtendAttrPresenter extends BaseDynamicController<ExtendDynamicView> {
    /**
     * Redirect hook passed to every PatchProxy.isSupport check in this class; PatchProxy decides
     * from it whether a call goes to a patch instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3673947982926551820L);
    }

    /**
     * Never null: the constructor assigns it and copyCategoryAttrs only clears and refills it. It
     * is refilled only on the init path of setProductValue, so picker results and revert leave it
     * as the baseline for revert, getOriginalText and hasValueChanged.
     */
    @NonNull
    public List<CategoryAttrAndValue> categoryAttrs; // 副本，用于判断是否被修改
    /**
     * Holds view keys ("productPlace", "productBrand" or "ExtendType" plus the attribute id) for
     * attributes flagged as key. collectKeyAttrs rebuilds it on every setProductValue that has
     * data.
     */
    public List<String> keyAttrNames;
    public List<String> normalAttrNames;
    /**
     * The product data last passed to setProductValue. It stays null until the first update and is
     * also set to null when null data is passed in.
     */
    public RetailEditProductValueDataNew productValueData;
    /**
     * Set only from an OK result at request 60019 and read only by updateAuditView. It keeps its
     * last value across later cancelled results.
     */
    public boolean triggerAudit;
    /**
     * Assigned last in the constructor, after the lists exist, because it receives this presenter.
     */
    public ExtendAttrController categoryAttrHelper;



    public ExtendAttrPresenter(ExtendDynamicView baseDynamicView) {
        super(baseDynamicView);
        if (PatchProxy.isSupport(new Object[]{baseDynamicView}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{baseDynamicView}, this, changeQuickRedirect, false, "");
            return;
        }
        categoryAttrs = new ArrayList<>();
        keyAttrNames = new ArrayList<>();
        normalAttrNames = new ArrayList<>();
        triggerAudit = false;
        AttrIdRegistry.getInstance().clearAll();
        // Registers 60019, the only request code onActivityResult acts on.
        addActivityRequest(60019);
        categoryAttrHelper = new ExtendAttrController(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "");
            return;
        }
        if(mDynamicView!=null) {
            // The edit duration is recorded for every result, before the request-code filter
            // below.
            mDynamicView.recordEditDuration();
        }
        if (requestCode != 60019) {
            return;
        }
        // On OK with an intent, triggerAudit is updated even if the parcel is not product data.
        // The attributes are applied only when the parcel is a RetailEditProductValueDataNew. A
        // cancelled result still re-collects and re-notifies the helper without changing data, and
        // any other result code does nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            triggerAudit = data.getBooleanExtra("key_trigger_audit", false);
            Parcelable fullData = data.getParcelableExtra("key_product_data");
            if (fullData instanceof RetailEditProductValueDataNew) {
                // Applies the returned data before the helper collects, so the helper sees the
                // updated attributes.
                applyAuditResult((RetailEditProductValueDataNew) fullData);
                categoryAttrHelper.collectSubmittedAttrs();
                categoryAttrHelper.notifyAttrMap();
                setServiceChangeId(-1);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            categoryAttrHelper.collectSubmittedAttrs();
            categoryAttrHelper.notifyAttrMap();
        }
    }

    /**
     * Runs setProductValue with init false, so the snapshot baseline is kept while the view and
     * key lists follow the new data. The attribute list is then pushed onto the edit activity's
     * own product data, and the activity is told only after the presenter has refreshed.
     */
    private void applyAuditResult(RetailEditProductValueDataNew fullData) {
        if (PatchProxy.isSupport(new Object[]{fullData}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fullData}, this, changeQuickRedirect, false, "");
            return;
        }
        setProductValue(fullData, false);
        if (getEditActivity() != null) {
            RetailEditProductValueDataNew productDto = getEditActivity().getProductValueData();
            if (productDto != null) {
                productDto.setCategoryAttr(fullData.getCategoryAttr());
            }
            getEditActivity().afterAuditAttrChange();
        }
    }

    @Override
    public void revert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // Nothing can be reverted before product data has been set.
        if(productValueData==null){
            return;
        }
        // Puts a list built from the snapshot back into the current data. The same collect, notify
        // and reset steps as an OK picker result follow.
        productValueData.setCategoryAttr(CategoryAttrHelper.cloneList(categoryAttrs));
        applyAuditResult(productValueData);
        categoryAttrHelper.collectSubmittedAttrs();
        categoryAttrHelper.notifyAttrMap();
        setServiceChangeId(-1);
    }

    @Override
    public void updateWithProductData(@Nullable RetailEditProductValueDataNew fullData) {
        if (PatchProxy.isSupport(new Object[]{fullData}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fullData}, this, changeQuickRedirect, false, "");
            return;
        }
        // The base class sees the data first; setProductValue then runs as the init path, so this
        // is the only caller that resets the snapshot.
        super.updateWithProductData(fullData);

        setProductValue(fullData, true);
        // Submits the attributes through the helper, using ids taken from the product view model.
        resetVisibility();
        // Shows the audit reject reason stored under field 153 each time product data is loaded.
        mDynamicView.showRejectReason(getAuditRejectReason(153), View.VISIBLE);
    }

    /**
     * The init flag decides whether the snapshot is retaken. The assignment and snapshot copy
     * happen before the null check, so updateWithProductData(null) leaves productValueData null
     * and an empty snapshot, and returns without refreshing the view.
     */
    private void setProductValue(RetailEditProductValueDataNew fullData, boolean init) {
        if (PatchProxy.isSupport(new Object[]{fullData, new Byte(init ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fullData, new Byte(init ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
            return;
        }
        // 分类属性
        productValueData = fullData;
        // 更新副本
        if (init) {
            copyCategoryAttrs(fullData);
        }
        if (fullData == null) {
            return;
        }
        // The audit diff is computed before updateServiceChangeData so the change data reflects
        // the new values.
        getActivity().getServiceAuditHelper().computeDiff(fullData);
        // 业务审核
        updateServiceChangeData(-1L);

        // 收集关键属性列表
        collectKeyAttrs(fullData.getCategoryAttr());
        // Runs after collectKeyAttrs, so the key and normal lists match the data being drawn.
        refreshDynamicView();
    }

    /**
     * Clears first, so null data or an empty attribute list leaves an empty snapshot. Null entries
     * are skipped. An entry whose clone fails is dropped, so later entries shift down one index in
     * the snapshot.
     */
    public void copyCategoryAttrs(RetailEditProductValueDataNew fullData) {
        if (PatchProxy.isSupport(new Object[]{fullData}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fullData}, this, changeQuickRedirect, false, "");
            return;
        }
        categoryAttrs.clear();
        if (fullData == null || fullData.getCategoryAttr() == null || fullData.getCategoryAttr().size() == 0) {
            return;
        }
        for (CategoryAttrAndValue categoryAttrAndValue : fullData.getCategoryAttr()) {  //记录原始分类属性
            if (categoryAttrAndValue != null) {
                try {
                    categoryAttrs.add((CategoryAttrAndValue) categoryAttrAndValue.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 把当前分类属性合并到 dto 中
     */
    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo dto) {
        if (PatchProxy.isSupport(new Object[]{dto}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dto}, this, changeQuickRedirect, false, "");
            return;
        }
        super.returnDataWithProductSpu(dto);
        //分类属性
        if (productValueData == null) {
            return;
        }
        if (CollectionUtils2.isEmpty(productValueData.getCategoryAttr())) {
            return;
        }
        if (CollectionUtils2.isEmpty(dto.categoryAttr)) {
            // A null or empty dto list is replaced by a fresh list before merging.
            dto.categoryAttr = new ArrayList<>();
        }
        // This local is dto's list, which shadows the snapshot field of the same name.
        List<CategoryAttrAndValue> categoryAttrs = dto.categoryAttr;
        for (CategoryAttrAndValue categoryAttrAndValue : productValueData.getCategoryAttr()) {
            // 遍历分类属性中每一项属性，更新dto中的属性,如果找到属性id，则更新属性值，如果没有找到属性id，则添加属性
            CategoryAttrAndValue categoryAttrAndValue2 = findAttrById(categoryAttrAndValue.getAttrId(), categoryAttrs);
            if (categoryAttrAndValue2 != null) {
                // The place and brand ids are matched before input type, so they copy the whole
                // value list whatever their input type. Type 3 also copies everything, while types
                // 1 and 2 keep only selected values. A matched attribute of any other type is left
                // as dto had it.
                if (categoryAttrAndValue.getAttrId() == 1200000094L) {
                    // 产地
                    categoryAttrAndValue2.setValueList(categoryAttrAndValue.getValueList());
                } else if (categoryAttrAndValue.getAttrId() == 1200000088L) {
                    // 品牌
                    categoryAttrAndValue2.setValueList(categoryAttrAndValue.getValueList());
                } else if (categoryAttrAndValue.getInputType() == 3) { //文本输入框
                    categoryAttrAndValue2.setValueList(categoryAttrAndValue.getValueList());
                } else if (categoryAttrAndValue.getInputType() == 1) { // 单选框
                    categoryAttrAndValue2.setValueList(selectedValues(categoryAttrAndValue.getValueList()));
                } else if (categoryAttrAndValue.getInputType() == 2) { // 多选框
                    categoryAttrAndValue2.setValueList(selectedValues(categoryAttrAndValue.getValueList()));
                }
            } else {
                categoryAttrs.add(categoryAttrAndValue);
            }
        }
    }

    /**
     * Keeps the selected values in their original order, as the same objects; an empty result
     * means nothing was selected.
     */
    private List<ExtendAttrValue> selectedValues(List<ExtendAttrValue> valueList) {
        if (PatchProxy.isSupport(new Object[]{valueList}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (List<ExtendAttrValue>) PatchProxy.accessDispatch(new Object[]{valueList}, this, changeQuickRedirect, false, "");
        }
        List<ExtendAttrValue> selectedValues = new ArrayList<>();
        for (ExtendAttrValue attrValue : valueList) {
            if (attrValue.isSelected()) {
                selectedValues.add(attrValue);
            }
        }
        return selectedValues;
    }

    /**
     * Linear scan returning the first entry with the id, or null. The merge above is therefore
     * proportional to the product of both list sizes.
     */
    private CategoryAttrAndValue findAttrById(long attrId, List<CategoryAttrAndValue> categoryAttrs) {
        if (PatchProxy.isSupport(new Object[]{new Long(attrId), categoryAttrs}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (CategoryAttrAndValue) PatchProxy.accessDispatch(new Object[]{new Long(attrId), categoryAttrs}, this, changeQuickRedirect, false, "");
        }
        for (CategoryAttrAndValue categoryAttrAndValue : categoryAttrs) {
            if (categoryAttrAndValue.getAttrId() == attrId) {
                return categoryAttrAndValue;
            }
        }
        return null;
    }


    /**
     * 刷新ui
     */
    private void refreshDynamicView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        boolean isRequired = false;
        if (productValueData == null) {
            return;
        }
        if (CollectionUtils2.isEmpty(productValueData.getCategoryAttr())) {
            // With no attributes the summary line is hidden and the method returns before
            // setServiceChangeId runs.
            if (mDynamicView.displayMultiLine.getVisibility() == View.VISIBLE) {
                mDynamicView.displayMultiLine.setVisibility(View.GONE);
            }
            return;
        }
        List<CategoryAttrAndValue> categoryAttrs = productValueData.getCategoryAttr();
        LinkedHashMap<String, String> attrNameAndValueText = new LinkedHashMap<>();
        int missingRequiredAttrNum = 0;
        for (CategoryAttrAndValue attr : categoryAttrs) {
            if (attr.isRequire()) {
                isRequired = true;
            }
            String attrText = CategoryAttrHelper.getAttrText(categoryAttrs, attr);
            if (TextStyleUtils.isEmptyOrNull(attrText)) {
                if (attr.isRequire()) {
                    missingRequiredAttrNum++;
                }
                continue;
            }
            // Two attributes with the same name share one map entry: the later text wins and keeps
            // the earlier position.
            attrNameAndValueText.put(attr.getAttrName(), attrText);
        }

        mDynamicView.updateAttrs(isRequired, categoryAttrs.size(), missingRequiredAttrNum, attrNameAndValueText);
        setServiceChangeId(-1);
        return;
    }

    @Override
    public String getOriginalText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        }
        return buildAttrText(categoryAttrs, true);
    }

    /**
     * Produces one string per attribute list, in list order. Null entries are skipped. Empty text
     * becomes "", so in unfiltered mode an unfilled attribute still contributes its name. That
     * lets clearing a value change the result. An empty map returns "".
     */
    private String buildAttrText(List<CategoryAttrAndValue> categoryAttrs, boolean filtered) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrs, new Byte(filtered ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{categoryAttrs, new Byte(filtered ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
        }
        LinkedHashMap<String, String> attrNameAndValueText = new LinkedHashMap<>();
        for (int i = 0; i < categoryAttrs.size(); i++) {
            CategoryAttrAndValue attrAndValue = categoryAttrs.get(i);
            if (attrAndValue == null) {
                continue;
            }
            if (filtered) {
                // In filtered mode an attribute is kept only if it changed and AuditRules reports
                // its audit id as locked for this view.
                if (isUnchangedAt(i, attrAndValue) || !AuditRules.isFieldAuditLocked(mDynamicView, attrAndValue.getAuditId())) {
                    continue;
                }
            }
            String attrText = CategoryAttrHelper.getAttrText(categoryAttrs, attrAndValue);
            if (attrText == null || attrText.isEmpty()) {
                attrText = "";
            }
            attrNameAndValueText.put(attrAndValue.getAttrName(), attrText);
        }
        if (attrNameAndValueText.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> attrEntry : attrNameAndValueText.entrySet()) {
            if (attrEntry == null) {
                continue;
            }
            // A null name is written as a single space and a null value as nothing.
            stringBuilder.append(attrEntry.getKey() == null ? " " : attrEntry.getKey())
                    .append("")
                    .append(attrEntry.getValue() == null ? "" : attrEntry.getValue())
                    .append("");
        }
        return stringBuilder.toString();
    }

    /**
     * 属性和当前商品数据中同一位置的属性对比：
     * 未变则返回true
     */
    private boolean isUnchangedAt(int i, CategoryAttrAndValue attr) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), attr}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), attr}, this, changeQuickRedirect, false, "");
        }
        // 商品数据为空，或分类属性为空
        if (attr == null | productValueData == null || productValueData.getCategoryAttr() == null ||
                productValueData.getCategoryAttr().size() == 0) {
            return true;
        }

        //index没有对应的属性
        if (i < 0 || i >= productValueData.getCategoryAttr().size()) {
            return true;
        }

        //属性未修改
        if (attr.literallyEqual(productValueData.getCategoryAttr().get(i))) {
            return true;
        }
        return false;
    }

    /**
     * Each attribute lands in at most one list, and the key flag is checked before the normal
     * flag. Attributes of input types other than 1 to 3 are left out, unless they carry the place
     * or brand id. Example: id 42 of type 2 flagged key adds "ExtendType42".
     */
    private void collectKeyAttrs(@Nullable List<CategoryAttrAndValue> categoryAttrs) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrs}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttrs}, this, changeQuickRedirect, false, "");
            return;
        }
        keyAttrNames.clear();
        normalAttrNames.clear();
        if (CollectionUtil.isEmpty(categoryAttrs)) {
            // The view's loading flag is turned off for an empty list and turned on below for a
            // non-empty one.
            mDynamicView.setLoading(false);
            return;
        }

        mDynamicView.setLoading(true);
        //区分关键属性和普通属性
        int size = categoryAttrs.size();
        for (int i = 0; i < size; i++) {
            CategoryAttrAndValue attr = categoryAttrs.get(i);
            if (attr == null) {
                continue;
            }
            if (attr.getAttrId() == 1200000094L) {
                if (attr.isKeyAttr()) {
                    keyAttrNames.add("productPlace");
                } else if (attr.isNormalAttr()) {
                    normalAttrNames.add("productPlace");
                }
            } else if (attr.getAttrId() == 1200000088L) {
                if (attr.isKeyAttr()) {
                    keyAttrNames.add("productBrand");
                } else if (attr.isNormalAttr()) {
                    normalAttrNames.add("productBrand");
                }
            } else if (attr.getInputType() == 3 || attr.getInputType() == 1 || attr.getInputType() == 2) {
                //文本输入框和单选或多选
                if (attr.isKeyAttr()) {
                    keyAttrNames.add("ExtendType" + attr.getAttrId());
                } else if (attr.isNormalAttr()) {
                    normalAttrNames.add("ExtendType" + attr.getAttrId());
                }
            }
        }
    }

    /**
     * Posting to the root view defers the hint change to the UI thread's queue, after the current
     * work; show is captured as final for the Runnable.
     */
    private void postErrorHint(final boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
            return;
        }
        mDynamicView.rootView.post(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    mDynamicView.showErrorHint();
                } else {
                    mDynamicView.hideErrorHint();
                }
            }
        });

    }

    @Override
    public boolean verifyInfoFails(boolean needToast) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needToast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Byte(needToast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
        }
        // 验证必填属性
        boolean valueMissing = hasMissingRequired(productValueData);
        postErrorHint(valueMissing);
        return valueMissing;
    }

    /**
     * Null data or no attributes count as nothing missing. The first required attribute found
     * empty returns true at once. The brand id needs a non-null first value with non-empty text;
     * every other attribute is judged by getChoiceValue being empty.
     */
    private boolean hasMissingRequired(RetailEditProductValueDataNew fullData) {
        if (PatchProxy.isSupport(new Object[]{fullData}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{fullData}, this, changeQuickRedirect, false, "");
        }
        if (fullData == null) {
            return false;
        }
        if (CollectionUtils2.isEmpty(fullData.getCategoryAttr())) {
            return false;
        }
        List<CategoryAttrAndValue> categoryAttrs = fullData.getCategoryAttr();
        for (CategoryAttrAndValue attr : categoryAttrs) {
            if (attr.isRequire()) {
                if (1200000088L == attr.getAttrId()) {
                    List<ExtendAttrValue> attrValues = attr.getValueList();
                    if (CollectionUtils2.isEmpty(attrValues) ||
                            attrValues.get(0) == null ||
                            TextStyleUtils.isEmptyOrNull(attrValues.get(0).value)) {
                        return true;
                    }

                } else if (TextUtils.isEmpty(attr.getChoiceValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void handleResult(JSONObject result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "");
            return;
        }
        super.handleResult(result);

    }

    private List<String> getKeyAttrNames() {
        return keyAttrNames;
    }

    private List<String> getNormalAttrNames() {
        return normalAttrNames;
    }

    /**
     * Answers from the lists built by the last collectKeyAttrs, so keys take the "productPlace",
     * "productBrand" or "ExtendType"-plus-id form.
     */
    public boolean isKeyAttrName(String keyAttrName) {
        if (PatchProxy.isSupport(new Object[]{keyAttrName}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{keyAttrName}, this, changeQuickRedirect, false, "");
        }
        return keyAttrNames.contains(keyAttrName);
    }

    public boolean isNormalAttrName(String normalAttrName) {
        if (PatchProxy.isSupport(new Object[]{normalAttrName}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{normalAttrName}, this, changeQuickRedirect, false, "");
        }
        return normalAttrNames.contains(normalAttrName);
    }

    /**
     * 把关键属性的值同步到各自的属性控件
     */
    public void bindAttrViews(RetailEditProductValueDataNew productDto) {
        if (PatchProxy.isSupport(new Object[]{productDto}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productDto}, this, changeQuickRedirect, false, "");
            return;
        }
        if (productDto == null) {
            return;
        }
        List<CategoryAttrAndValue> attrs = productDto.getCategoryAttr();
        if (CollectionUtils2.isEmpty(attrs)) {
            return;
        }
        CategoryAttrAndValue attr;
        int size = attrs.size();
        for (int i = 0; i < size; i++) {
            attr = attrs.get(i);
            if (attr == null || !attr.isKeyAttr()) {
                continue;
            }

            if (attr.getAttrId() == 1200000094L) {//绑定产地属性
                bindProductPlace(attr);
            } else if (attr.getAttrId() == 1200000088L) {//绑定品牌属性
                bindProductBrand(attr);
            } else if (attr.getInputType() == 3) {//绑定文本输入框属性
                bindTextInput(attr);
            } else if (attr.getInputType() == 1) {//绑定单选属性
                bindSingleSelect(attr);
            } else if (attr.getInputType() == 2) {//绑定多选属性
                bindMultiSelect(attr);
            }
        }
    }

    /**
     * 绑定产地属性
     */
    private void bindProductPlace(CategoryAttrAndValue attr) {
        if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, "");
            return;
        }
        // The place control gets both its display text and a backup of the whole attribute.
        DynamicAttrComponent2 attrView = getActivity().getDynamicViewByKey("productPlace");
        if (attrView != null && attrView.controller instanceof ProductPlaceController) {
            ProductPlaceController productPlaceManager = (ProductPlaceController) attrView.controller;
            productPlaceManager.saveProductPlace(ProductPlaceController.getDisplayText(attr));
            productPlaceManager.saveBackup(attr);
        }
    }

    /**
     * 绑定品牌属性
     */
    private void bindProductBrand(CategoryAttrAndValue attr) {
        if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, "");
            return;
        }
        // The brand control gets the first value's text and a backup of the attribute.
        DynamicAttrComponent2 attrView = getActivity().getDynamicViewByKey("productBrand");
        if (attrView != null && attrView.controller instanceof BrandController) {
            BrandController brandController = (BrandController) attrView.controller;
            brandController.saveBrand(BrandController.firstValueText(attr));
            brandController.backup(attr);
        }
    }

    /**
     * 绑定多选属性
     */
    private void bindMultiSelect(CategoryAttrAndValue attr) {
        if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, "");
            return;
        }
        // The view key is the bare decimal id, unlike the "ExtendType" form used in keyAttrNames.
        String key = "" + attr.getAttrId();
        DynamicAttrComponent2 attrView = getActivity().getDynamicViewByKey(key);
        if (attrView != null && attrView.controller instanceof ExtendMultiChoicePresenter) {
            ExtendMultiChoicePresenter multiSelectManager = (ExtendMultiChoicePresenter) attrView.controller;
            // The multi-select control stores the selected values joined by CategoryAttrHelper.
            multiSelectManager.saveOriginalText(CategoryAttrHelper.joinValues(CategoryAttrHelper.getSelectedValues(attr)));
        }
    }

    /**
     * 绑定单选属性
     */
    private void bindSingleSelect(CategoryAttrAndValue attr) {
        if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, "");
            return;
        }
        String key = "" + attr.getAttrId();
        DynamicAttrComponent2 attrView = getActivity().getDynamicViewByKey(key);
        if (attrView != null && attrView.controller instanceof ExtendSingleChoicePresenter) {
            ExtendSingleChoicePresenter singleSelectManager = (ExtendSingleChoicePresenter) attrView.controller;
            // Uses the same selected-values join as multi-select, stored through saveValueText.
            singleSelectManager.saveValueText(CategoryAttrHelper.joinValues(CategoryAttrHelper.getSelectedValues(attr)));
        }
    }

    /**
     * 绑定文本输入框属性
     */
    private void bindTextInput(CategoryAttrAndValue attr) {
        if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, "");
            return;
        }
        String key = "" + attr.getAttrId();
        DynamicAttrComponent2 attrView = getActivity().getDynamicViewByKey(key);
        if (attrView != null && attrView.controller instanceof ExtendEditDynamicController) {
            ExtendEditDynamicController textInputManager = (ExtendEditDynamicController) attrView.controller;
            // Stores the text input's first value, as read by that control itself.
            textInputManager.saveValue(textInputManager.getFirstValue(attr));
        }
    }

    /**
     * 分类属性有没有被修改过，原始值为空则判定为未修改
     */
    @Override
    public boolean hasValueChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        }

        String originalText = buildAttrText(categoryAttrs, false);
        if (TextUtils.isEmpty(originalText)) {
            return false;
        }
        String changedText = buildAttrText(productValueData.getCategoryAttr(), false);
        return !originalText.equals(changedText);
    }

    @Override
    public void updateAuditView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // Precedence: pre-change values when an audit was triggered and values changed, then the
        // auditor's change text, otherwise no tips.
        if (triggerAudit && hasValueChanged()) {
            // 触发审核且属性有修改时：显示原属性
            mDynamicView.showBeforeChange(getOriginalText(), true);
        } else if (mAuditorChangeInfo) {
            mDynamicView.showChangedByAuditor(mServiceChangeBeforeText);
        } else {
            mDynamicView.hideTips();
        }
    }

    private RetailEditProductValueDataNew getProductValueData2() {
        return productValueData;
    }

    /***
     * 更新推荐属性卡片
     */
    public void showRecommendAttrs(LinkedHashMap<String, String> recommendAttrMap) {
        if (PatchProxy.isSupport(new Object[]{recommendAttrMap}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recommendAttrMap}, this, changeQuickRedirect, false, "");
            return;
        }
        if (mDynamicView.getProductActivity() != null) {
            mDynamicView.recommendAttrListLl.removeAllViews();
            mDynamicView.recommendAttrViews.clear();
            boolean requiredAttrFilled = false;
            // The view's controller is expected to be a presenter of this class; if it is not, the
            // flag stays false and the cards are hidden.
            if (mDynamicView.controller instanceof ExtendAttrPresenter) {
                //必填项全部填充完毕
                ExtendAttrPresenter extendAttrController = (ExtendAttrPresenter) mDynamicView.controller;
                requiredAttrFilled = extendAttrController.isRequiredMissing();
            }
            if (CollectionUtils2.isEmpty(recommendAttrMap) || !requiredAttrFilled) {
                mDynamicView.recommendAttrContainer.setVisibility(View.GONE);
            } else {
                if (recommendAttrMap.size()==1) {
                    mDynamicView.usePartRecommendAttrTv.setVisibility(View.GONE);
                    mDynamicView.useAllRecommendAttrTv.setText(mDynamicView.getProductActivity().getString(R.string.retail_product_use_recommend_attr));
                } else {
                    mDynamicView.usePartRecommendAttrTv.setVisibility(View.VISIBLE);
                    mDynamicView.useAllRecommendAttrTv.setText(mDynamicView.getProductActivity().getString(R.string.retail_product_use_all_recommend_attr));
                }
                mDynamicView.recommendAttrContainer.setVisibility(View.VISIBLE);
                mDynamicView.recommendAttrListLl.setVisibility(View.VISIBLE);
                for (String recommendAttrKey : recommendAttrMap.keySet()) {
                    ExtendRecommendAttrView recommendAttrView = new ExtendRecommendAttrView(mDynamicView.activity);
                    String recommendAttrValue = recommendAttrMap.get(recommendAttrKey);
                    recommendAttrView.setContent(recommendAttrKey, recommendAttrValue);
                    mDynamicView.recommendAttrViews.add(recommendAttrView);
                    mDynamicView.recommendAttrListLl.addView(recommendAttrView);
                }
            }
        }
        // Runs even when the view has no activity, using the edit activity's scroll view.
        postVisibilityCheck(mDynamicView.recommendAttrContainer, getEditActivity().getScrollView());
    }

    public void clearHelperState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // Hands cancellation to the helper; presenter fields are untouched.
        categoryAttrHelper.cancel();
    }

    public void resetAndRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // Confirm runs before notify so listeners receive the confirmed attributes, followed by
        // the same -1 reset used elsewhere.
        categoryAttrHelper.confirm();
        categoryAttrHelper.notifyAttrMap();
        setServiceChangeId(-1);
    }

    /**
     * Requires productValueData to be set. The snapshot is not changed, so hasValueChanged
     * compares the new list against the last init load.
     */
    public void setCategoryAttrs(List<CategoryAttrAndValue> attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, "");
            return;
        }
        productValueData.setCategoryAttr(attrs);
        applyAuditResult(productValueData);
    }

    public void resetVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // The model's productId and timestamp are passed to the helper as its spu and sku ids.
        long spuId = mDynamicProductViewModel.productId;
        long skuId = mDynamicProductViewModel.timestamp;
        categoryAttrHelper.submitAttrs(spuId, skuId);
    }

    public List<CategoryAttrAndValue> getSelectedAttrs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (List<CategoryAttrAndValue>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        }
        // Returns the helper's own list, not a copy made here.
        return categoryAttrHelper.selectedAttrs;
    }

    /**
     * Maps each submitted attribute name to its values joined by '#'. Example: values "a" and "b"
     * build "a#b#", and cutting at the last '#' gives "a#b". With a single empty value the builder
     * holds "#" at index 0, so the text stays "". An empty helper list returns an immutable empty
     * map, and a repeated name keeps the later text.
     */
    public Map<String, String> getAttrValueMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        }
        ExtendAttrController categoryAttrHelper = this.categoryAttrHelper;
        Map<String, String> attrValueMap;
        if (CollectionUtils2.isEmpty(categoryAttrHelper.submittedAttrs)) {
            attrValueMap = Collections.emptyMap();
        } else {
            attrValueMap = new HashMap<>();
            for (CategoryAttrAndValue attr : categoryAttrHelper.submittedAttrs) {
                if (attr == null) {
                    continue;
                }
                // 属性值以 # 连接
                StringBuilder valueBuilder = new StringBuilder();
                String valueText = "";
                if (!CollectionUtils2.isEmpty(attr.getValueList())) {
                    for (ExtendAttrValue attrValue : attr.getValueList()) {
                        if (attrValue == null) {
                            continue;
                        }
                        valueBuilder.append(attrValue.getValue());
                        valueBuilder.append("#");
                    }
                    int lastIndexOf = valueBuilder.lastIndexOf("#");
                    if (lastIndexOf > 0) {
                        valueText = valueBuilder.substring(0, lastIndexOf);
                    }
                }
                attrValueMap.put(attr.getAttrName(), valueText);
            }
        }
        return attrValueMap;
    }

    /***
     * 判断必填项是否填充完毕
     */
    public boolean isRequiredMissing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        }
        // No helper or no edit activity gives false. Edit mode always gives true.
        if (categoryAttrHelper == null || getEditActivity() == null) {
            return false;
        }
        if(getEditActivity().isEditMode()){
            return true;
        }
        // With no required value missing the answer is true; otherwise the helper decides whether
        // the required attributes are selected.
        if (!hasMissingRequired(productValueData)) {
            return true;
        }

        return categoryAttrHelper.areRequiredAttrsSelected();
    }

    @Override
    public void onVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // Without a helper there is nothing to track.
        if (categoryAttrHelper == null) {
            return;
        }
        categoryAttrHelper.trackSelection();
    }

    @Override
    public void onActivated() {
    }

    @Override
    public boolean isAttrEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        }
        // Attributes count as enabled unless the helper holds a selection that has not been
        // submitted yet.
        if (categoryAttrHelper == null) {
            return true;
        }
        return !categoryAttrHelper.isSelectedButNotSubmitted();
    }
}
