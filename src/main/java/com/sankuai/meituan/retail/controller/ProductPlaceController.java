/*
 * Binds one category attribute, picked out of the product data by a fixed attribute id, to a
 * StartPageDynamicView and lets the user choose a city for it. Tapping the item opens
 * CitySelectActivity with request code 60010. The returned CityBean comes back through
 * onActivityResult, is converted into an ExtendAttrValue and replaces the attribute's value list,
 * and then the label, star, value text and audit view are refreshed. updateWithProductData must
 * run first, because most methods return early while categoryAttr is null. saveBackup and revert
 * keep a JSON deep copy of the attribute so the value list can be restored.
 */
package com.sankuai.meituan.retail.controller;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.framework.component.StartPageDynamicView;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.StartPageAttrBean;
import com.sankuai.meituan.retail.framework.utils.SettingsStore;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.IntentExtras;
import com.sankuai.meituan.retail.view.CitySelectActivity;
import com.sankuai.wme.json.JsonUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description 选择地域
 */
public final class ProductPlaceController extends BaseDynamicController<StartPageDynamicView> {

    /**
     * Holds the element found in the product data's own list, not a copy, so selecting a city
     * changes that list entry directly.
     */
    public CategoryAttrAndValue categoryAttr;
    /**
     * Deep copy written by saveBackup and read by revert; while it is null, revert does nothing.
     */
    public CategoryAttrAndValue backupCategoryAttr = null;


    public ProductPlaceController(StartPageDynamicView dynamicView) {
        super(dynamicView);
        // This same code is passed to CitySelectActivity and checked in onActivityResult, so the
        // three must stay equal.
        addActivityRequest(60010);
    }

    @Override
    public View.OnClickListener getOnItemClickListerner() {
        return new CitySelectClickListener();
    }


    /**
     * 返回一个不做任何处理的点击监听
     */
    private View.OnClickListener resetVisibility() {
        return new EmptyClickListener();
    }

    @Override
    public void handleResult(JSONObject json) {
        super.handleResult(json);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode != Activity.RESULT_OK || requestCode != 60010 || data == null) {
            return;
        }

        // With no bound attribute there is nowhere to store the chosen city, so the result is
        // dropped.
        if (data == null || data.getExtras() == null || categoryAttr == null) {
            return;
        }

        // The picker's choice is read from the "city" extra; a missing or unreadable extra ends
        // here without changing anything.
        CityBean city = IntentExtras.getExtra(data, "city", CityBean.class);
        if (city == null){
            return;
        }
        setSelectedValue(cityToAttrValue(city));
        refreshAttrView(categoryAttr);
    }

    private void setSelectedValue(ExtendAttrValue value) {
        if (value == null) {
            return;
        }
        // A missing list is created and attached to the attribute, so the attribute always ends up
        // holding the new value.
        List<ExtendAttrValue> wmAttributeValuelist = categoryAttr.getValueList();
        if (wmAttributeValuelist == null) {
            wmAttributeValuelist = new ArrayList<>();
            categoryAttr.setValueList(wmAttributeValuelist);
        }
        // Clearing first leaves exactly one value, so only one place of origin can be stored at a
        // time.
        wmAttributeValuelist.clear();
        wmAttributeValuelist.add(value);
        value.setSelected(true);
        updateDynamicView(categoryAttr, value);
    }



    /**
     * Static bridge that lets the inner click listener reach the private converter.
     */
    public static CityBean toCityBean(ProductPlaceController controller, ExtendAttrValue value) {
        return controller.attrValueToCity(value);
    }

    private ExtendAttrValue cityToAttrValue(CityBean city) {
        ExtendAttrValue extendAttrValue = new ExtendAttrValue();
        // Long.valueOf parses admin_code, so a null or non-numeric code throws
        // NumberFormatException here.
        extendAttrValue.valueId = Long.valueOf(city.admin_code);
        extendAttrValue.valuePath = city.name_path;
        extendAttrValue.valueIdPath = city.id_path;
        extendAttrValue.value = city.name;
        return extendAttrValue;
    }

    private CityBean attrValueToCity(ExtendAttrValue value) {
        CityBean city = new CityBean();
        // Reverses cityToAttrValue field by field; for example valueId 110000 becomes admin_code
        // "110000".
        city.admin_code = String.valueOf(value.valueId);
        city.name_path = value.valuePath;
        city.id_path = value.valueIdPath;
        city.name = value.value;
        return city;
    }
    private void updateDynamicView(CategoryAttrAndValue categoryAttrAndValue, ExtendAttrValue attrValue) {
        if (categoryAttrAndValue == null || mDynamicView == null) {
            return;
        }
        mDynamicView.setLabelText(categoryAttrAndValue.getAttrName());
        mDynamicView.setShowStar(categoryAttrAndValue.getRequire() == 1);
        // A path such as "A,B,C" is shown as "A/B/C"; an empty path falls back to the plain value,
        // and a null value shows "".
        String dispalyText = attrValue == null ? "" : TextUtils.isEmpty(attrValue.valuePath)?attrValue.value:
                attrValue.valuePath.replace(",","/");
        mDynamicView.setValueText(dispalyText);
        updateAuditView();
    }

    @Override
    public void revert() {
        if (backupCategoryAttr == null) {
            return;
        }
        try {
            // The JSON round trip copies the backup again, so later edits to categoryAttr cannot
            // change the backup and revert can run more than once. Only the value list is
            // restored.
            CategoryAttrAndValue tempCategoryAttr = JsonUtils2.fromJson20(JsonUtils2.toJson10(backupCategoryAttr),
                    CategoryAttrAndValue.class);
            categoryAttr.setValueList(tempCategoryAttr.getValueList());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The restored first value is marked selected to match what setSelectedValue does for a
        // fresh pick.
        ExtendAttrValue value = null;
        if (categoryAttr.getValueList() != null && categoryAttr.getValueList().size() > 0) {
            value = categoryAttr.getValueList().get(0);
            if(value != null) {
                value.setSelected(true);
            }
        }
        updateDynamicView(categoryAttr, value);
        refreshAttrView(categoryAttr);
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew productData) {
        super.updateWithProductData(productData);

        if (productData == null || CollectionUtils2.isEmpty(productData.getCategoryAttr())) {
            return;
        }

        // The list is known to be non-empty here, which findCategoryAttr relies on because it does
        // not check for null.
        this.categoryAttr = findCategoryAttr(productData.getCategoryAttr());
        if(this.categoryAttr == null){
            return;
        }

        ExtendAttrValue value = getFirstValue(this.categoryAttr);
        updateDynamicView(categoryAttr, value);
        refreshAttrView(categoryAttr);
    }

    /**
     * Returns the first attribute with the fixed id, or null if none matches.
     */
    public static CategoryAttrAndValue findCategoryAttr(List<CategoryAttrAndValue> attrs) {
        for (CategoryAttrAndValue attr : attrs) {
            if (1200000094L == attr.getAttrId()) {
                return attr;
            }
        }
        return null;
    }

    private static ExtendAttrValue getFirstValue(CategoryAttrAndValue categoryAttrAndValue) {
        List<ExtendAttrValue> data = categoryAttrAndValue.getValueList();
        if (CollectionUtils2.isEmpty(data)) {
            return null;
        }
        return data.get(0);
    }

    /**
     * Uses the same comma-to-slash formatting as updateDynamicView, so text built elsewhere
     * matches what the view shows; it returns "" when there is no attribute or no value.
     */
    public static String getDisplayText(CategoryAttrAndValue categoryAttrAndValue) {
        if(categoryAttrAndValue != null){
            ExtendAttrValue data = getFirstValue(categoryAttrAndValue);
            if(data != null){
                String dispalyText = TextUtils.isEmpty(data.valuePath)?data.value:data.valuePath.replace(",","/");
                return dispalyText;
            }
        }
        return "";
    }

    @Override
    public boolean verifyInfoFails(final boolean needRequestFocus) {
        if (categoryAttr == null) {
            return false;
        }
        boolean inputNoValue = TextUtils.isEmpty(mDynamicView.valueTextView.getText().toString());
        if (inputNoValue && categoryAttr.getRequire() == 1) { //设置错误，并退出
            // The view changes are posted to the root view, so they run on the UI thread after the
            // current work has finished.
            mDynamicView.rootView.post(new Runnable() {
                @Override
                public void run() {
                    mDynamicView.isVisible();
                    // The error message comes from the bound StartPageAttrBean when there is one,
                    // and otherwise falls back to the built-in text.
                    mDynamicView.setErrorText(mDynamicView.bean != null
                            ? ((StartPageAttrBean) mDynamicView.bean).error : "产地不能为空");
                    if (needRequestFocus) {
                        mDynamicView.rootView.requestFocus();
                    }
                }
            });
            return true;
        } else {//自己没有错误
            // A passing check also clears any error shown by an earlier failed check.
            mDynamicView.rootView.post(new Runnable() {
                @Override
                public void run() {
                    mDynamicView.setErrorText("");
                }
            });
            return false;
        }
    }

    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo wmProductSpuVo) {
        super.returnDataWithProductSpu(wmProductSpuVo);

        if (categoryAttr == null) {
            return;
        }

        if (wmProductSpuVo.categoryAttr == null) {
            wmProductSpuVo.categoryAttr = new ArrayList<>();
        }

        // The contains check, which relies on CategoryAttrAndValue.equals, keeps repeated calls
        // from adding the same attribute twice.
        if (!wmProductSpuVo.categoryAttr.contains(categoryAttr)) {
            wmProductSpuVo.categoryAttr.add(categoryAttr);
        }
    }

    @Override
    public String getOriginalText() {
        // A missing "productPlace" setting is treated as "", so callers never get null.
        return SettingsStore.getInstance().get("productPlace") == null ? "" : SettingsStore.getInstance().get("productPlace");
    }

    /**
     * Writes the same "productPlace" key that getOriginalText reads.
     */
    public void saveProductPlace(String text) {
        SettingsStore.getInstance().put("productPlace", text);
    }

    public void saveBackup(CategoryAttrAndValue categoryAttrAndValue) {
        if (categoryAttrAndValue == null) {
            return;
        }
        try {
            // If the copy fails, the previous backup is kept.
            backupCategoryAttr = JsonUtils2.fromJson20(JsonUtils2.toJson10(categoryAttrAndValue),
                    CategoryAttrAndValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasValueChanged() {
        // Reports a change when the stored "productPlace" text differs from what isNotFromEdit
        // returns; a null and a "" count as different.
        return !TextUtils.equals(getOriginalText(), mDynamicView.isNotFromEdit());
    }

    /**
     * Returns "" when there is no attribute, no value, or a null first value.
     */
    private String getFirstValueId() {
        if (categoryAttr == null || CollectionUtils2.isEmpty(categoryAttr.getValueList())) {
            return "";
        }
        ExtendAttrValue value = categoryAttr.getValueList().get(0);
        if (value == null) {
            return "";
        }
        return String.valueOf(value.valueId);
    }

    @Override
    public boolean hasPermission() {//不需要进行权限控制啦
        return true;
    }

    @Override
    public void onActivated() {
        // The first value returned by applyCategoryAttr becomes the only selected value; an empty
        // result leaves the current value but still refreshes the view.
        List<ExtendAttrValue> list = applyCategoryAttr(categoryAttr);
        if(!CollectionUtils2.isEmpty(list)){
            setSelectedValue(list.get(0));
        }
        refreshAttrView(categoryAttr);
        // Tracking runs only when a categoryAttrController has been set.
        if(categoryAttrController != null){
            categoryAttrController.trackOnSelect(categoryAttr);
        }
    }

    @Override
    public void onVisible() {
        if(categoryAttrController == null){
            return;
        }
        categoryAttrController.trackSelect(categoryAttr);
    }

    @Override
    public boolean isAttrEnabled() {
        // With no controller the item is treated as enabled.
        if(categoryAttrController == null){
            return true;
        }

        // If the controller marks the bean's attribute as selected, the item is enabled only when
        // getCopy returns a non-null copy.
        if(categoryAttrController.isSelected(((StartPageAttrBean) mDynamicView.bean).categoryAttrAndValue)){
            CategoryAttrAndValue attrAndValue = categoryAttrController.getCopy(
                    ((StartPageAttrBean) mDynamicView.bean).categoryAttrAndValue);
            return attrAndValue != null;
        }

        return true;
    }

    /**
     * Returned by resetVisibility so the item can have a click listener that does nothing.
     */
    private final class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //什么也不做
        }
    }

    /**
     * 点击进行产地选择
     */
    private final class CitySelectClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            CityBean cityBean = null;
            // The current first value is passed back as a CityBean so the picker can open on it;
            // it stays null when nothing is set.
            if(getCategoryAttr(ProductPlaceController.this) != null && !CollectionUtils2.isEmpty(getCategoryAttr(ProductPlaceController.this).getValueList())){
                ProductPlaceController controller = ProductPlaceController.this;
                cityBean = toCityBean(controller, getCategoryAttr(controller).getValueList().get(0));
            }
            // The result comes back through onActivityResult, which matches it on code 60010.
            CitySelectActivity.startCityActivity(v.getContext(), cityBean, 60010);
        }
    }

    public static CategoryAttrAndValue getCategoryAttr(ProductPlaceController controller) {
        return controller.categoryAttr;
    }
}
