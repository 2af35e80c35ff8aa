/*
 * Drives one product-edit form row for a brand attribute: it picks the brand entry from the
 * product's category attributes, shows its first value in the dynamic view, and writes it back
 * into the outgoing SPU. Tapping the row opens a routed search page for a result under request
 * code 60004, and onActivityResult parses the returned brand, replaces the attribute's values with
 * it and redraws. The categoryAttr field is shared by these paths and stays null until
 * updateWithProductData finds a match, so most methods return early before then. backup and revert
 * keep a JSON-copied snapshot so edits can be rolled back, and hasValueChanged compares the shown
 * brand with a stored setting.
 */
package com.sankuai.meituan.retail.controller;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.StartPageDynamicView;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.StartPageAttrBean;
import com.sankuai.meituan.retail.framework.utils.SettingsStore;
import com.sankuai.meituan.retail.model.ProductBrandBean;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.JsonUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BrandController extends BaseDynamicController<StartPageDynamicView> {

  /**
   * The brand attribute being edited; set in updateWithProductData and changed in place by
   * applyValue and revert, so the same object later added to the SPU carries those edits.
   */
  public CategoryAttrAndValue categoryAttr;

  /**
   * Copy made by backup through a JSON round trip, so later changes to categoryAttr do not reach
   * it.
   */
  public CategoryAttrAndValue categoryAttrBackup;

  static {
    Paladin.record(7561933653123290418L);
  }

  /**
   * Text currently shown as the value; kept non-null and set to "" when no value has text.
   */
  public String brand;

  public BrandController(StartPageDynamicView mDynamicView) {
    super(mDynamicView);
    brand = "";
    // Registers the same request code that the click listener passes to startForResult and that
    // onActivityResult filters on; the three must stay equal.
    addActivityRequest(60004);
  }

  @Override
  public View.OnClickListener getOnItemClickListerner() {
    return new BrandSearchClickListener();
  }

  @Override
  public void handleResult(JSONObject response) {
    super.handleResult(response);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results for other requests, and cancelled picks, are ignored.
    if (resultCode != Activity.RESULT_OK || requestCode != 60004) {
      return;
    }

    if (data == null || null == categoryAttr) {
      return;
    }

    ProductBrandBean brandBean = null;

    // The result arrives in one of two shapes: a serializable map under "resultData", or a
    // parcelable bean under "brand" used as the fallback.
    final Serializable serializable = data.getSerializableExtra("resultData");
    if (serializable instanceof Map) {
      final Map brandMap = (Map) ((Map) serializable).get("brand");//brand为一级对象
      final Gson gson = new Gson();
      // Serializing the map to JSON and parsing it back maps its loosely typed entries onto
      // ProductBrandBean fields; with no brand entry Gson yields null here, so the parcelable
      // fallback runs.
      brandBean = gson.fromJson(gson.toJson(brandMap), ProductBrandBean.class);
    }

    if (null == brandBean) {
      brandBean = data.getParcelableExtra("brand");
    }

    if (null == brandBean) {
      return;
    }

    // The parsed bean is an ExtendAttrValue and becomes the attribute's single value.
    applyValue(brandBean);
    refreshAttrView(categoryAttr);
  }

  /**
   * Replaces the attribute's value list with exactly this one entry, creating the list if absent,
   * then refreshes the label and value text; after this the brand attribute holds one value.
   */
  private void applyValue(@NonNull ExtendAttrValue value) {
    if (null == categoryAttr) {
      return;
    }
    List<ExtendAttrValue> valueList = categoryAttr.getValueList();
    if (valueList == null) {
      valueList = new ArrayList<>();
      categoryAttr.setValueList(valueList);
    }
    valueList.clear();
    valueList.add(value);

    updateView(categoryAttr, value);
  }

  @Override
  public void revert() {
    if (categoryAttrBackup == null) {
      return;
    }
    try {
      // Restoring through a fresh JSON round trip leaves the backup unshared, so later edits
      // cannot alter it and revert can run again; on a conversion error the view is left as it
      // was.
      String json = JsonUtils2.toJson10(categoryAttrBackup);
      CategoryAttrAndValue attr = JsonUtils2.fromJson20(json, CategoryAttrAndValue.class);
      categoryAttr.setValueList(attr.getValueList());

    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    ExtendAttrValue value = null;
    // The first restored value is marked selected before the row is redrawn.
    if (categoryAttr.getValueList() != null && categoryAttr.getValueList().size() > 0) {
      value = categoryAttr.getValueList().get(0);
      if (value != null) {
        value.setSelected(true);
      }
    }
    updateView(categoryAttr, value);
    refreshAttrView(categoryAttr);
  }

  private void updateView(CategoryAttrAndValue categoryAttrAndValue, ExtendAttrValue valueItem) {
    if (mDynamicView == null || categoryAttrAndValue == null) {
      return;
    }

    mDynamicView.setLabelText(categoryAttrAndValue.getAttrName());
    mDynamicView.setShowStar(categoryAttrAndValue.getRequire() == 1);
    // Example: a value with text "X" sets brand to "X"; a null value or empty text sets "".
    brand = valueItem != null && !TextUtils.isEmpty(valueItem.value) ? valueItem.value : "";
    mDynamicView.setValueText(brand);
    updateAuditView();
  }

  private String getBrand() {
    return brand;
  }

  private void setBrand(String brand) {
    this.brand = brand;
  }


  @Override
  public void updateWithProductData(RetailEditProductValueDataNew productValueData) {
    super.updateWithProductData(productValueData);
    if (null == productValueData
        || CollectionUtils2.isEmpty(productValueData.getCategoryAttr())) {
      return;
    }
    // Picks the entry by its fixed attribute id; with no match categoryAttr stays null and the row
    // does nothing further.
    categoryAttr = findBrandAttr(productValueData.getCategoryAttr());
    if (categoryAttr == null) {
      return;
    }
    isRequire = categoryAttr.getRequire() == 1;
    updateServiceChangeData(categoryAttr.getAttrId());

    ExtendAttrValue value = firstValue(categoryAttr);
    updateView(categoryAttr, value);
    refreshAttrView(categoryAttr);

  }

  /**
   * Linear scan returning the first entry whose id equals the fixed brand id, or null; the list is
   * iterated directly, so it must not be null.
   */
  public static CategoryAttrAndValue findBrandAttr(List<CategoryAttrAndValue> categoryAttrBeanList) {
    for (CategoryAttrAndValue bean : categoryAttrBeanList) {
      if (1200000088L == bean.getAttrId()) {
        return bean;
      }
    }
    return null;
  }

  private static ExtendAttrValue firstValue(@NonNull CategoryAttrAndValue attrAndValue) {
    List<ExtendAttrValue> valueList = attrAndValue.getValueList();
    if (CollectionUtils2.isEmpty(valueList)) {
      return null;
    }
    return valueList.get(0);
  }

  @NonNull
  public static String firstValueText(CategoryAttrAndValue value) {
    if (null == value) {
      return "";
    }
    final ExtendAttrValue firstValue = firstValue(value);
    return value != null && firstValue != null ? firstValue.value : "";
  }

  @Override
  public boolean verifyInfoFails(boolean requestFocus) {
    // Returns true only when the attribute is required (require == 1) and the shown value text is
    // empty. The error message, taken from the bound bean or a fallback text, is applied on a
    // later UI pass via post, with focus requested if asked; otherwise any earlier error is
    // cleared.
    if (categoryAttr == null) {
      return false;
    }
    if (TextUtils.isEmpty(mDynamicView.valueTextView.getText().toString()) &&
        categoryAttr.getRequire() == 1) {
      mDynamicView.rootView.post(new Runnable() {
        @Override
        public void run() {
          mDynamicView.isVisible();
          mDynamicView.setErrorText(mDynamicView.bean != null ? ((StartPageAttrBean) mDynamicView.bean).error : "品牌不能为空");
          if (requestFocus) {
            mDynamicView.rootView.requestFocus();
          }
        }
      });
      return true;
    }
    mDynamicView.rootView.post(new Runnable() {
      @Override
      public void run() {
        mDynamicView.setErrorText("");
      }
    });
    return false;
  }

  @Override
  public void returnDataWithProductSpu(@NonNull WmProductSpuVo iRequestParamsWriter) {
    super.returnDataWithProductSpu(iRequestParamsWriter);
    if (null == categoryAttr) {
      return;
    }
    if (iRequestParamsWriter.categoryAttr == null) {
      iRequestParamsWriter.categoryAttr = new ArrayList<>();
    }
    // The contains check keeps repeated calls from adding the attribute more than once, judged by
    // its equals.
    if (!iRequestParamsWriter.categoryAttr.contains(categoryAttr)) {
      iRequestParamsWriter.categoryAttr.add(categoryAttr);
    }
  }


  @Override
  public String getOriginalText() {
    // Baseline for hasValueChanged is the "productBrand" setting, which saveBrand writes; a
    // missing setting counts as "".
    return SettingsStore.getInstance().get("productBrand") == null ? "" : SettingsStore.getInstance().get("productBrand");
  }

  public void saveBrand(String brand) {
    SettingsStore.getInstance().put("productBrand", brand);
  }

  public void backup(CategoryAttrAndValue attr) {
    if (attr == null) {
      return;
    }
    try {
      String json = JsonUtils2.toJson10(attr);
      categoryAttrBackup = JsonUtils2.fromJson20(json, CategoryAttrAndValue.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean hasValueChanged() {
    // Example: stored "" and shown "X" means changed; equal strings, or two nulls, mean unchanged.
    return !TextUtils.equals(getOriginalText(), brand);
  }

  /**
   * asText chooses between the first value's display text and its id as a string; returns "" when
   * there is no attribute, no values or a null first value.
   */
  private String getValueText(boolean asText) {
    if (categoryAttr != null && !CollectionUtils2.isEmpty(categoryAttr.getValueList())) {
      ExtendAttrValue value = categoryAttr.getValueList().get(0);
      if (value == null) {
        return "";
      }
      if (asText) {
        return value.value;
      } else {
        return String.valueOf(value.valueId);
      }
    }
    return "";
  }

  @Override
  public void onActivated() {
    if (null == categoryAttr) {
      return;
    }
    // Takes the value list returned by applyCategoryAttr and, if it is not empty, shows its first
    // entry; the selection is then reported to categoryAttrController when one is present.
    final List<ExtendAttrValue> valueList = applyCategoryAttr(categoryAttr);
    if (!CollectionUtils2.isEmpty(valueList)) {
      applyValue(valueList.get(0));
    }
    refreshAttrView(categoryAttr);
    if (null != categoryAttrController) {
      categoryAttrController.trackOnSelect(categoryAttr);
    }
  }

  @Override
  public void onVisible() {
    if (null == categoryAttrController) {
      return;
    }
    categoryAttrController.trackSelect(categoryAttr);
  }

  @Override
  public boolean isAttrEnabled() {
    if (null == categoryAttrController) {
      return true;
    }
    if (!categoryAttrController.isSelected(((StartPageAttrBean) mDynamicView.bean).categoryAttrAndValue)) {
      return true;
    }
    return categoryAttrController.getCopy(((StartPageAttrBean) mDynamicView.bean).categoryAttrAndValue) != null;
  }

  private void resetVisibility() {

  }

  @Override
  public boolean hasPermission() {
    return true;
  }

  private final class BrandSearchClickListener implements View.OnClickListener {

    private BrandSearchClickListener() {

    }

    @Override
    public void onClick(View v) {
      if (mDynamicView == null || mDynamicView.activity == null) {
        return;
      }
      // categoryId stays 0 when the activity, its product data, the category or the category value
      // is missing.
      long categoryId = 0;
      RetailDynamicBaseActivity activity = getActivity();
      if (null != activity && null != activity.getProductValueData()) {
        final RetailEditProductValueDataNew valueData = activity.getProductValueData();
        final CategoryValueData category = valueData.getCategory();
        categoryId = category != null && category.getValue() != null ? category.getValue().id : 0;
      }
      // Opens the search page with the current brand as both keyword and content, the category id
      // and type 1; the picked brand comes back through onActivityResult under request code 60004.
      MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.example/mtf?mtf_page=flap&flap_id=retail_brand_search&flap_entry=RetailBrandSearchPage&moduleName=reco_sc_e_flutter").putString("keyword", getBrand()).putLong("categoryId", categoryId).putInt("type", 1).putString("content", getBrand()).startForResult(mDynamicView.activity, 60004);
    }
  }
}
