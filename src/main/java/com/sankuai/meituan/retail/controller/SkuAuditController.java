/*
 * Controls the SKU field of the product edit page. It keeps the current SKU list and the category
 * attribute list. With one SKU it shows that SKU's value and picture; otherwise it shows a count
 * and a clickable list of rows. Clicking the field or a row opens the spec page with request code
 * 60012 or 60011. onActivityResult reads the returned SKUs, either from parcelable extras or, when
 * the result is marked as Flutter data, from JSON, and writes them back into the activity's
 * product data. refreshSkuState then decides whether the sibling per-SKU fields are locked or
 * shown, and the audit views compare the current spec values with those of the audit-origin
 * product.
 */
package com.sankuai.meituan.retail.controller;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bean.SaleSpecAttribute;
import com.sankuai.meituan.retail.bean.SaleSpecAttributeValue;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.framework.component.ProductTitleDynamicView;
import com.sankuai.meituan.retail.framework.component.SkuDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.utils.ValueStore;
import com.sankuai.meituan.retail.controller.upccode.UpcCodeController2;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueDataWrapper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuAttrValue;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;

/**
 * Works on the SkuDynamicView given to the constructor through mDynamicView. Methods such as
 * setSkuViewsEnabled, resetSkuViews and updateDynamicView read mDynamicView.activity directly, so
 * they require the host view to be attached to an activity.
 */
public final class SkuAuditController extends AbstractDynamicViewController<SkuDynamicView> {
    /**
     * ValueStore keys read when the spec page is opened. A stored Boolean becomes 1 or 0, and a
     * missing entry becomes -1.
     */
    public static final String sUpcCodeRequiredKey = "sku_upc_required";
    public static final String sWeightRequiredKey = "sku_weight_required";

    static {
        Paladin.record(-7770633481947930395L);
    }

    /**
     * These static pass-throughs let RevertConfirmListener reach the private setSkuList,
     * updateSkuDisplay and resetSkuViews. Because of this, applySkus also triggers a
     * recommended-attribute request.
     */
    public static void applySkus(SkuAuditController controller, List<SkuNewValueData> skuList) {
        controller.setSkuList(skuList);
    }

    public static List<SkuNewValueData> getSkuListOf(SkuAuditController controller) {
        return controller.skuList;
    }

    public static void refreshSkuDisplayOf(SkuAuditController controller) {
        controller.updateSkuDisplay();
    }

    public static List<CategoryAttrAndValue> getOriginAttrListOf(SkuAuditController controller) {
        return controller.originAttrList;
    }

    public static void resetSkuViewsOf(SkuAuditController controller) {
        controller.resetSkuViews();
    }

    public int pageMode = 2;
    /**
     * Cached category id. getCategoryId overwrites it whenever the productCategory view has a
     * CategoryController with a category; otherwise the last value is returned, starting at 0.
     */
    public long categoryId = 0;
    public long specId = 0;
    /**
     * Renders and clears the multi-SKU rows. returnDataWithProductSpu asks it whether those rows
     * are visible.
     */
    public SkuListController skuLayoutHelper = new SkuListController(this);
    public List<SkuNewValueData> skuList = new ArrayList<>();
    public RetailEditProductValueDataNew productValueData = null;
    /**
     * Keys of the sibling field views that setSkuViewsEnabled, resetSkuViews,
     * returnSkuDataToActivities and updateSkuViews walk through in this order. A key with no view
     * in the activity is skipped.
     */
    public String[] skuDynamicKeys = new String[]{"skuUpcCode", "skuNum", "price", "stock", "stockAuto", "skuWeight", "skuPkgPrice", "localNum", "minBuyNum"};
    /**
     * Gate for skuClickListener. It starts true and only the private setClickEnabled changes it.
     */
    public boolean clickEnabled = true;
    /**
     * Set from the product data in updateWithProductData. The spec page receives only whether it
     * is above 0.
     */
    public long productSpId = -1;

    /**
     * Click handler for each row that updateSkuListView renders. It reloads skuList from the
     * activity's product data and opens the spec page on the clicked row.
     */
    public View.OnClickListener skuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!clickEnabled) {
                return;
            }

            // Reloading first makes the spec page start from the activity's latest SKUs rather
            // than from this controller's earlier list.
            setSkuList(getEditActivity().getProductValueData().getSkus());
            int index = 0;
            // The index comes from the tag id that updateSkuListView passes to renderSkus. A
            // missing or non-Integer tag falls back to the first SKU, index 0.
            if (v.getTag(R.id.retail_product_sku_detail_index) instanceof Integer) {
                index = (int) v.getTag(R.id.retail_product_sku_detail_index);
            }
            requestSkuAudit(index);
        }
    };
    /**
     * attrList is the current category attribute list. originAttrList changes only when
     * setAttrList is called with isInit true. Both are passed to the spec page.
     */
    public List<CategoryAttrAndValue> attrList = new ArrayList<>();
    public List<CategoryAttrAndValue> originAttrList = new ArrayList<>();

    public SkuAuditController(SkuDynamicView hostView) {
        super(hostView);
        // Registers the two request codes that requestSkuSaveAudit (60012) and requestSkuAudit
        // (60011) pass to the spec page and that onActivityResult tells apart.
        addActivityRequest(60012);
        addActivityRequest(60011);
    }

    private void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    /**
     * Clicking the field itself opens the spec page through requestSkuSaveAudit.
     */
    @Override
    public View.OnClickListener getOnItemClickListerner() {
        return new SaveClickListener();
    }

    @Override
    public void handleResult(JSONObject jsonObject) {
        super.handleResult(jsonObject);
    }

    /**
     * 保存规格列表，并重新请求推荐属性
     */
    private void setSkuList(List<SkuNewValueData> skuList) {
        // Stores the caller's list object itself, so this controller and the product data it came
        // from share one list. Null is accepted, and callers such as onActivityResult check for it
        // afterwards.
        this.skuList = skuList;

        if (getEditActivity() != null) {
            getEditActivity().requestRecommendAttr();
        }
    }

    /**
     * Calls setLoading(enabled) on each sibling SKU field view that exists. resetSkuState is the
     * caller and passes false.
     */
    private void setSkuViewsEnabled(boolean enabled) {
        for (String key : skuDynamicKeys) {
            DynamicAttrComponent2 dynamicView = mDynamicView.activity.getDynamicViewByKey(key);
            if (dynamicView != null) {
                dynamicView.setLoading(enabled);
            }
        }
    }

    /**
     * 重置权限
     */
    private void resetSkuViews() {
        // Runs after each SKU replacement from the spec page or a revert, so every sibling field
        // refreshes its permission state against the new SKUs.
        for (String key : skuDynamicKeys) {
            DynamicAttrComponent2 dynamicView = mDynamicView.activity.getDynamicViewByKey(key);
            if (dynamicView != null) {
                dynamicView.refreshPermissionState();
            }
        }
    }

    /**
     * When the skuDetail view exists, turns off its loading state and re-renders the rows from
     * skuList; when it is absent, nothing happens.
     */
    private void hideSkuDetail() {
        DynamicAttrComponent2 dynamicView = mDynamicView.activity.getDynamicViewByKey("skuDetail");
        if (dynamicView != null) {
            dynamicView.setLoading(false);
            updateSkuListView();
        }
    }

    /**
     * 请求商品规格页，requestCode为60011
     *
     * @param selIndex 默认选择索引值
     */
    public void requestSkuAudit(int selIndex) {
        // Both the activity and its product data are required, because the call below reads the
        // audit statuses and sale-spec attributes from them.
        if (getEditActivity() == null || getEditActivity().getProductValueData() == null) {
            return;
        }

        if (mDynamicView != null) {
            // Starts edit timing; onActivityResult records the duration when the spec page
            // returns.
            mDynamicView.markEditStart();
        }

        SpuActivityInfoValue spuActivityInfoValue = getEditActivity() != null ? getEditActivity().getSpuActivityInfo() : null;

        ProductTitleDynamicView productNameView = (ProductTitleDynamicView) getEditActivity().getDynamicViewByKey("productTitle");

        // Three-state flags for the spec page: -1 when ValueStore has no entry, otherwise 1 or 0.
        // A non-Boolean upc entry counts as not required (0), while a non-Boolean weight entry
        // counts as required (1). For example, a stored String gives upc 0 and weight 1.
        int isUpcCodeRequired = -1;
        Object data = ValueStore.getInstance().get(sUpcCodeRequiredKey);
        if (null != data) {
            isUpcCodeRequired = (data instanceof Boolean ? (Boolean) data : false) ? 1 : 0;
        }
        int isWeightRequired = -1;
        Object weightRequired = ValueStore.getInstance().get(sWeightRequiredKey);
        if (null != weightRequired) {
            isWeightRequired = (weightRequired instanceof Boolean ? (Boolean) weightRequired : true) ? 1 : 0;
        }

        if (mDynamicView.pinned) {
            mDynamicView.setPinned(false);
        }
        // Looks up the reject reason with the same code that refreshSkuState uses for the
        // multi-SKU and required-attribute cases.
        String auditRejectReason = getAuditRejectReason(1161);
        // Opens the spec page in mode 1 on selIndex. It passes the current and original
        // attributes, the current and audit-origin SKUs, and the product title text, which is
        // empty when the title view or its text field is missing. It also passes whether
        // productSpId is positive, whether the activity is in mode 2, the audit types and
        // statuses, the required flags, request code 60011 and the category id.
        RetailRouter.startSpecPageByModeWithReason(mDynamicView.activity, 1, selIndex, getEditActivity().getProductId(),
                "",
                AuditRules.isFieldAuditLocked(mDynamicView, 3),
                attrList,
                originAttrList, getAuditOriginSpecText(), skuList, getAuditOriginSkus(),
                (productNameView != null && productNameView.editText != null) ? productNameView.editText.getText().toString() : ""
                , productSpId > 0, (getEditActivity().getCurrentMode() == 2),
                spuActivityInfoValue,

                getEditActivity().getBizAuditType(),
                getEditActivity().getOdinAuditType(),
                getEditActivity().getProductValueData().getAuditStatus(),
                getEditActivity().getProductValueData().getOdinAuditStatus(),
                isUpcCodeRequired,
                isWeightRequired, 60011,
                RetailRouter.EditSourceInfo.fromActivity(getEditActivity()),
                getEditActivity().isFromAuditList() ? 1 : 0, auditRejectReason, getCategoryId(),
                getEditActivity().getProductValueData().getSaleSpecAttributeVoList()
        );
    }

    /**
     * 请求商品规格页，requestCode为60012
     */
    public void requestSkuSaveAudit() {
        if (mDynamicView != null) {
            mDynamicView.markEditStart();
        }

        SpuActivityInfoValue spuActivityInfoValue = getEditActivity() != null ? getEditActivity().getSpuActivityInfo() : null;

        if (getEditActivity() != null && getEditActivity().getProductValueData() != null) {
            // Reloads skuList from the product data, then has each sibling field controller return
            // its data to the activity before the page opens.
            setSkuList(getEditActivity().getProductValueData().getSkus());
            returnSkuDataToActivities();
            ProductTitleDynamicView productNameView = (ProductTitleDynamicView) getEditActivity().getDynamicViewByKey("productTitle");

            int isUpcCodeRequired = -1;
            Object data = ValueStore.getInstance().get(sUpcCodeRequiredKey);
            if (null != data) {
                isUpcCodeRequired = (data instanceof Boolean ? (Boolean) data : false) ? 1 : 0;
            }
            int isWeightRequired = -1;
            Object weightRequired = ValueStore.getInstance().get(sWeightRequiredKey);
            if (null != weightRequired) {
                isWeightRequired = (weightRequired instanceof Boolean ? (Boolean) weightRequired : true) ? 1 : 0;
            }

            if (mDynamicView.pinned) {
                mDynamicView.setPinned(false);
            }

            String auditRejectReason = getAuditRejectReason(1161);
            // Takes the same arguments as requestSkuAudit with three differences: mode 0 with no
            // selected index, request code 60012, and an audit-lock flag that also requires
            // checkAuditViewStatus to be true.
            RetailRouter.startSpecPageWithReason(mDynamicView.activity, 0, getEditActivity().getProductId(),
                    "",
                    AuditRules.isFieldAuditLocked(mDynamicView, 3) && getEditActivity().checkAuditViewStatus() ,
                    attrList,
                    originAttrList, getAuditOriginSpecText(), skuList, getAuditOriginSkus(),
                    (productNameView != null && productNameView.editText != null) ? productNameView.editText.getText().toString() : ""
                    , productSpId > 0, (getEditActivity().getCurrentMode() == 2),
                    spuActivityInfoValue,
                    getEditActivity().getBizAuditType(),
                    getEditActivity().getOdinAuditType(),
                    getEditActivity().getProductValueData().getAuditStatus(),
                    getEditActivity().getProductValueData().getOdinAuditStatus(),
                    isUpcCodeRequired,
                    isWeightRequired,
                    60012,
                    RetailRouter.EditSourceInfo.fromActivity(getEditActivity()),
                    getEditActivity().isFromAuditList() ? 1 : 0, auditRejectReason, getCategoryId(),
            	    getEditActivity().getProductValueData().getSaleSpecAttributeVoList()
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The edit duration is recorded for every result, including cancelled ones, before the
        // RESULT_OK and null-data check.
        if (mDynamicView != null) {
            mDynamicView.recordEditDuration();
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        List<SkuNewValueData> newSkuList = null;
        List<SaleSpecAttribute> saleSpecAttributeVoList = null;
        List<CategoryAttrAndValue> newAttrList = null;
        // These JSON strings stay empty unless a Flutter result supplies them; the attribute step
        // below skips an empty originStyleJson.
        String originStyleJson = "";
        String skuBeanListJson = "";
        String saleSpecAttributeVoListString = "";
        // The Intent extra gives the audit trigger flag for native results; a Flutter result may
        // override it from resultData.
        boolean isSkuFormatMatchToAccessForAuditIntent =
                IntentExtras.getBooleanExtra(data, "is_food_format_page_trigger_audit",
                        false);
        boolean isFlutterData = false;

        // resultData is a JSON string, and its other fields are read only when fromFlutter is
        // true. Any JSON error is logged and the remaining values keep their defaults. If
        // fromFlutter was not read yet, the result is handled as a native one.
        if (data.hasExtra("resultData")) {
            try {
                JSONObject resultJobject = new JSONObject(data.getStringExtra("resultData"));
                if (resultJobject.has("fromFlutter")) {
                    isFlutterData = resultJobject.getBoolean("fromFlutter");
                }
                if (isFlutterData && resultJobject.has("is_food_format_page_trigger_audit")) {
                    isSkuFormatMatchToAccessForAuditIntent = resultJobject.getBoolean("is_food_format_page_trigger_audit");
                }
                if (isFlutterData && resultJobject.has("skuBeanListString")) {
                    skuBeanListJson = resultJobject.getString("skuBeanListString");
                }
                if (isFlutterData && resultJobject.has("originStyleString")) {
                    originStyleJson = resultJobject.getString("originStyleString");
                }
                if (isFlutterData && resultJobject.has("saleSpecAttributeVoList")) {
                    saleSpecAttributeVoListString = resultJobject.getString("saleSpecAttributeVoList");
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }

        // For native results, code 60012 carries the SKUs under wmProductSkuVos and any other code
        // under food_format_list. Flutter results use the same JSON fields for both codes. Native
        // results always get an empty sale-spec attribute list.
        if (requestCode == 60012) {
            if (isFlutterData) {
                newSkuList = JsonUtils2.fromJsonList(skuBeanListJson, SkuNewValueData.class);
                saleSpecAttributeVoList = JsonUtils2.fromJsonList(saleSpecAttributeVoListString, SaleSpecAttribute.class);
            } else {
                newSkuList = data.getParcelableArrayListExtra("wmProductSkuVos");
                saleSpecAttributeVoList = new ArrayList<>();
            }
        } else {
            if (isFlutterData) {
                newSkuList = JsonUtils2.fromJsonList(skuBeanListJson, SkuNewValueData.class);
                saleSpecAttributeVoList = JsonUtils2.fromJsonList(saleSpecAttributeVoListString, SaleSpecAttribute.class);
            } else {
                newSkuList = data.getParcelableArrayListExtra("food_format_list");
                saleSpecAttributeVoList = new ArrayList<>();
            }
        }

        // A null newSkuList is still stored and written into the product data; the method stops
        // only at the check below.
        setSkuList(newSkuList);
        applyProductValue(newSkuList, saleSpecAttributeVoList);


        if (skuList == null) {
            return;
        }
        // Native attributes come from the originStyle extra. For Flutter results, a non-empty
        // originStyleJson is applied afterwards, so it wins when both are present. Passing isInit
        // false keeps originAttrList.
        if (data.hasExtra("originStyle")) {
            newAttrList = data.getParcelableArrayListExtra("originStyle");
            setAttrList(newAttrList, false);
        }
        if (isFlutterData && !TextUtils.isEmpty(originStyleJson)) {
            newAttrList = JsonUtils2.fromJsonList(originStyleJson, CategoryAttrAndValue.class);
            setAttrList(newAttrList, false);
        }

        // The activity's product data receives skuList and the audit trigger flag read above.
        if (mDynamicView != null && mDynamicView.activity != null) {
            ((RetailDynamicProductActivity) mDynamicView.activity).getProductValueData().setSkus(skuList);
            ((RetailDynamicProductActivity) mDynamicView.activity).setFormatPageTriggerOdinAudit(isSkuFormatMatchToAccessForAuditIntent);
        }

        // Once the data is in place, the display, the UPC image view, the SKU state and the field
        // permissions are refreshed in this order.
        updateSkuDisplay();

        if (getEditActivity() != null) {
            //判断是否需要更新图片dynamicview
            getEditActivity().showUpcImageDynamicViewIfNecessary();
        }

        refreshSkuState();
        resetSkuViews();
    }

    /**
     * Writes both lists into the activity's product data. Nothing is written when the activity or
     * its data is missing.
     */
    private void applyProductValue(List<SkuNewValueData> skuList, List<SaleSpecAttribute> saleSpecAttributes) {
        if (getEditActivity() != null && getEditActivity().getProductValueData() != null) {
            RetailEditProductValueDataNew valueData = getEditActivity().getProductValueData();
            if (valueData != null) {
                valueData.setSkus(skuList);
                valueData.setSaleSpecAttributeVoList(saleSpecAttributes);
            }
        }
    }

    private int getPageMode() {
        return pageMode;
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
    }

    /**
     * Reads the live category from the productCategory view's CategoryController and caches its id
     * in categoryId. When any link of that chain is missing, the last cached value, initially 0,
     * is returned.
     */
    private long getCategoryId() {
        if (getEditActivity() != null
                && getEditActivity().getDynamicViewByKey("productCategory") != null
                && getEditActivity().getDynamicViewByKey("productCategory").controller != null
                && (getEditActivity().getDynamicViewByKey("productCategory").controller instanceof CategoryController)
                && ((CategoryController) getEditActivity().getDynamicViewByKey("productCategory").controller).category != null) {
            categoryId = ((CategoryController) getEditActivity().getDynamicViewByKey("productCategory").controller).category.id;
        }
        return categoryId;
    }

    private void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    private long getSpecId() {
        return specId;
    }

    private void setSpecId(long specId) {
        this.specId = specId;
    }

    private List<SkuNewValueData> getSkuList() {
        return skuList;
    }

    /**
     * Builds the summary text shown for zero or several SKUs; for example, 3 SKUs give "共3个规格",
     * and a null list counts as 0.
     */
    private String formatSpecCount(List<SkuNewValueData> skuList) {
        return "共" + (skuList != null ? skuList.size() : 0) + "个规格";
    }

    /**
     * Joins the spec values with commas, skipping null SKUs, specs and values, then drops the
     * trailing comma. For example, values S and M give "S,M". A null list, or a list with no
     * values, gives "".
     */
    private String joinSpecValues(List<SkuNewValueData> skuList) {
        if (skuList != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (SkuNewValueData skuNewValueData : skuList) {
                if (skuNewValueData != null && skuNewValueData.getSpec() != null) {
                    if (skuNewValueData.getSpec().getValue() != null) {
                        stringBuilder.append(skuNewValueData.getSpec().getValue());
                        stringBuilder.append(",");
                    }
                }
            }

            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            return stringBuilder.toString();
        }
        return "";
    }

    /**
     * Collects the same values as joinSpecValues, in list order, but returns null for a null list.
     */
    private List<String> getSpecValues(List<SkuNewValueData> skuList) {
        if (skuList != null) {
            List<String> specValues = new ArrayList<>();
            for (SkuNewValueData skuNewValueData : skuList) {
                if (skuNewValueData != null && skuNewValueData.getSpec() != null) {
                    if (skuNewValueData.getSpec().getValue() != null) {
                        specValues.add(skuNewValueData.getSpec().getValue());
                    }
                }
            }

            return specValues;
        }
        return null;
    }

    /**
     * Finds the picture for one SKU by matching keys made of the attribute id followed by the
     * value text; for example, attrId 12 and value red give "12red". It first collects such keys
     * for the picture-capable attributes in attrList. Next it maps those keys to their URL when
     * they appear, with a non-empty URL, in the product's sale-spec attributes. Finally it returns
     * the URL of the first SKU attribute whose key is in the map.
     */
    private String getSkuPictureUrl(SkuNewValueData skuNewValueData) {
        // 描述：若未选择规格图，即规格值对应图片均为空，则返回空字符串
        if (attrList == null || attrList.size() == 0) {
            return "";
        }
        if (skuNewValueData == null) {
            return "";
        }
        if (skuNewValueData.getSkuAttr() == null || skuNewValueData.getSkuAttr().size() == 0) {
            return "";
        }
        // This line requires the edit activity, since getEditActivity() is dereferenced without a
        // check.
        RetailEditProductValueDataNew productValueData = getEditActivity().getProductValueData();
        if (productValueData == null) {
            return "";
        }

        // attrId + attrValue
        Set<String> skuValueSet = new HashSet<>();
        for (CategoryAttrAndValue categoryAttrAndValue : attrList) {
            // 判断支持图片的属性规格才需要
            if (categoryAttrAndValue.isSupportPicture()) {
                long attrId = categoryAttrAndValue.getAttrId();
                List<ExtendAttrValue> valueList = categoryAttrAndValue.getValueList();
                if (valueList == null || valueList.size() == 0) {
                    continue;
                }
                for (ExtendAttrValue extendAttrValue : valueList) {
                    skuValueSet.add(attrId + extendAttrValue.value);
                }
            }
        }
        if (skuValueSet.size() == 0) {
            return "";
        }
        // 规格值对应的图片路径
        List<SaleSpecAttribute> saleSpecAttributeVoList = productValueData.getSaleSpecAttributeVoList();
        if (saleSpecAttributeVoList == null || saleSpecAttributeVoList.size() == 0) {
            return "";
        }
        // 建立 attrId + attrValue => pictureUrl
        Map<String, String> pictureMap = new HashMap<>();
        for (SaleSpecAttribute saleSpecAttribute : saleSpecAttributeVoList) {
            if (saleSpecAttribute.isShowPicture()) {
                long attrId = saleSpecAttribute.getAttrId();
                List<SaleSpecAttributeValue> saleSpecAttributeValueVoList = saleSpecAttribute.getSaleSpecAttributeValueVoList();
                if (saleSpecAttributeValueVoList == null || saleSpecAttributeValueVoList.size() == 0) {
                    continue;
                }
                for (SaleSpecAttributeValue saleSpecAttributeValue : saleSpecAttributeValueVoList) {
                    String key = attrId + saleSpecAttributeValue.getValue();
                    if (skuValueSet.contains(attrId + saleSpecAttributeValue.getValue())
                            && !TextUtils.isEmpty(saleSpecAttributeValue.getPictureUrl())) {
                        pictureMap.put(key, saleSpecAttributeValue.getPictureUrl());
                    }
                }
            }
        }
        if (pictureMap.size() == 0) {
            return "";
        }

        List<SkuAttrValue> skuAttrList = skuNewValueData.getSkuAttr();
        // The first match in the SKU's own attribute order wins; null attributes are skipped.
        for (SkuAttrValue skuAttrValue : skuAttrList) {
            if (skuAttrValue == null) {
                continue;
            }
            String key = skuAttrValue.getAttrId() + skuAttrValue.getValue();
            if (pictureMap.containsKey(key)) {
                return pictureMap.get(key);
            }
        }

        return "";
    }

    /**
     * Only product data with a non-null SKU list replaces skuList, productSpId and the display.
     */
    @Override
    public void updateWithProductData(RetailEditProductValueDataNew productData) {
        super.updateWithProductData(productData);

        if (productData != null && productData.getSkus() != null) {
            productSpId = productData.getSpId();

            setSkuList(productData.getSkus());
            updateSkuDisplay();
        }

        // refreshSkuState still runs for the existing list when the product data had no SKUs, as
        // long as skuList is not null.
        if (skuList == null) {
            return;
        }

        refreshSkuState();
    }

    /**
     * Chooses which SKU fields appear. With more than one SKU, the rows stay and resetSkuState
     * locks the single-SKU fields. With one or no SKU, attribute switch 1 and a required field, a
     * filled first-SKU attribute gives the same reset and an unfilled one clears the rows. Every
     * other case shows the sell-info state, clears the rows and reloads the sibling fields. Reason
     * code 150 is used only in that last case, 1161 otherwise. Because skuList.size() is called,
     * skuList must not be null.
     */
    public void refreshSkuState() {
        if (skuList.size() > 1) {
            mDynamicView.showRejectReason(getAuditRejectReason(1161), 0);
            resetSkuState();
        } else {
            if (RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1) {
                if (isRequire()) {
                    boolean isSkuAttrFilled = isSkuAttrFilled();
                    if (isSkuAttrFilled) {
                        resetSkuState();
                    } else {
                        resetSellInfoState();
                        skuLayoutHelper.clearSkus();
                    }
                    mDynamicView.showRejectReason(getAuditRejectReason(1161), 0);
                } else {
                    mDynamicView.showRejectReason(getAuditRejectReason(150), 0);
                    showSellInfoState();
                    skuLayoutHelper.clearSkus();
                    updateSkuViews();
                }
            } else {
                mDynamicView.showRejectReason(getAuditRejectReason(150), 0);
                showSellInfoState();
                skuLayoutHelper.clearSkus();
                updateSkuViews();
            }
        }
        willUpdateOdinAuditView();
    }

    /**
     * Only the first SKU is checked; a null or empty list counts as not filled.
     */
    public boolean isSkuAttrFilled() {
        if (CollectionUtil.isEmpty(skuList)) {
            return false;
        } else {
            return skuList.get(0).getSkuAttr() != null && skuList.get(0).getSkuAttr().size() > 0;
        }
    }

    public void returnSkuDataToActivities() {
        // 将各规格字段的数据回传到商品数据中
        for (String key : skuDynamicKeys) {
            if (mDynamicView.activity.getDynamicViewByKey(key) == null ||
                    mDynamicView.activity.getDynamicViewByKey(key).controller == null) {
                continue;
            }

            AbstractDynamicViewController controller = mDynamicView.activity.getDynamicViewByKey(key).controller;
            if (controller != null) {
                controller.returnData2ActivityVO();
            }
        }
    }

    /**
     * Reloads each sibling SKU field from the activity's current product data, one key at a time.
     */
    public void updateSkuViews() {
        for (String key : skuDynamicKeys) {
            updateDynamicView(key);
        }
    }

    private void updateDynamicView(String key) {
        if (mDynamicView.activity.getDynamicViewByKey(key) == null ||
                mDynamicView.activity.getDynamicViewByKey(key).controller == null) {
            return;
        }

        final DynamicAttrComponent2 dynamicAttrComponent = mDynamicView.activity.getDynamicViewByKey(key);
        AbstractDynamicViewController controller = dynamicAttrComponent.controller;
        if (controller != null) {
            // Outside edit mode, a pinned view has suppressNextChange set right before it is
            // updated, so that flag applies to this update.
            if (!getActivity().isEditMode() && dynamicAttrComponent.pinned) {
                dynamicAttrComponent.suppressNextChange = true;
            }
            controller.updateWithProductData(((RetailDynamicProductActivity) mDynamicView.activity).getProductValueData());
        }
    }

    /**
     * Turns skuDetail loading off and reloads the sellInfoUiState view; showSellInfoState differs
     * only in turning loading on.
     */
    private void resetSellInfoState() {
        DynamicAttrComponent2 dynamicAttrComponent = mDynamicView.activity.getDynamicViewByKey("skuDetail");
        if (dynamicAttrComponent != null) {
            dynamicAttrComponent.setLoading(false);
        }

        updateDynamicView("sellInfoUiState");
    }

    private void showSellInfoState() {
        DynamicAttrComponent2 dynamicAttrComponent = mDynamicView.activity.getDynamicViewByKey("skuDetail");
        if (dynamicAttrComponent != null) {
            dynamicAttrComponent.setLoading(true);
        }

        updateDynamicView("sellInfoUiState");
    }

    /**
     * SKUs are converted into the outgoing spu only while the multi-SKU rows are visible;
     * otherwise the result of the parent call is kept.
     */
    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo wmProductVo) {
        super.returnDataWithProductSpu(wmProductVo);

        boolean hasSkuListView = skuLayoutHelper.isSkuListVisible();
        if (hasSkuListView) {
            wmProductVo.wmProductSkuVos = RetailProductMapper.convertSkus(skuList);
        }
    }

    /**
     * The order is: skuDetail loading off and rows re-rendered, then sibling fields with loading
     * false, then sellInfoUiState reloaded.
     */
    private void resetSkuState() {
        hideSkuDetail();
        setSkuViewsEnabled(false);
        updateDynamicView("sellInfoUiState");
    }

    @Override
    public boolean isRequire() {
        return mDynamicView.isNotFromEdit();
    }

    @Override
    public void setRequire(boolean required) {
        // Only the label star changes; isRequire does not read this value.
        mDynamicView.labelLayout.setShowStar(required);
    }

    private List<CategoryAttrAndValue> getAttrList() {
        return attrList;
    }

    /**
     * Replaces attrList; with isInit true, originAttrList becomes the same list object. The
     * audit-origin SKUs are pushed to the view with the new attributes unless the activity is in
     * mode 1 or there are no origin SKUs. That check reads getEditActivity() and so needs the
     * activity. The display, and for more than one SKU the rows, are redrawn afterwards.
     */
    public void setAttrList(List<CategoryAttrAndValue> attrList, boolean isInit) {
        this.attrList = attrList;
        if (isInit) {
            originAttrList = attrList;
        }

        List<SkuNewValueData> skus = getAuditOriginSkus();

        if (mDynamicView != null && skus != null && getEditActivity().getCurrentMode() != 1) {
            mDynamicView.updateSkuValues(skus, attrList);
        }

        refreshAttrViews();
    }

    private void refreshAttrViews() {
        updateSkuDisplay();

        // update sku list view
        if (skuList != null && skuList.size() > 1) {
            updateSkuListView();
        }
    }

    /**
     * Wraps each SKU with its picture URL and renders the rows. skuList must not be null here.
     */
    private void updateSkuListView() {
        List<SkuNewValueDataWrapper> skuNewValueDataWrappers = new ArrayList<>();
        for (SkuNewValueData skuNewValueData : skuList) {
            skuNewValueDataWrappers.add(new SkuNewValueDataWrapper(skuNewValueData, getSkuPictureUrl(skuNewValueData)));
        }
        skuLayoutHelper.renderSkus(R.id.retail_product_sku_detail_index, skuNewValueDataWrappers, skuClickListener);
    }

    public boolean hasSkuAttrs() {
        return hasSkuAttrInList(skuList);
    }

    /**
     * Returns true as soon as any SKU has an attribute with an id above 0. Null SKUs are skipped,
     * and ids of 0 or less do not count.
     */
    private boolean hasSkuAttrInList(List<SkuNewValueData> skuList) {
        if (skuList == null || CollectionUtils2.isEmpty(skuList)) {
            return false;
        }
        for (SkuNewValueData skuNewValueData : skuList) {
            if(skuNewValueData == null){
                continue;
            }
            if (!CollectionUtils2.isEmpty(skuNewValueData.getSkuAttr())) {
                for (SkuAttrValue skuAttrValue : skuNewValueData.getSkuAttr()) {
                    if (skuAttrValue.getAttrId() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the spec text of the audit-origin product, or "" when the activity, the origin data
     * or its SKUs are missing.
     */
    private String getAuditOriginSpecText() {
        if (getEditActivity() != null && getEditActivity().getAuditOriginProductValueData() != null
                && getEditActivity().getAuditOriginProductValueData().getSkus() != null) {
            return joinSpecValues(getEditActivity().getAuditOriginProductValueData().getSkus());
        }

        return "";
    }

    /**
     * When the origin is missing, an empty list comes back instead of null, so callers can use
     * containsAll directly.
     */
    private List<String> getAuditOriginSpecValues() {
        if (getEditActivity() != null && getEditActivity().getAuditOriginProductValueData() != null
                && getEditActivity().getAuditOriginProductValueData().getSkus() != null) {
            return getSpecValues(getEditActivity().getAuditOriginProductValueData().getSkus());
        }

        return new ArrayList<String>();
    }

    /**
     * Returns the origin product's own SKU list or null; RevertConfirmListener copies it before
     * use.
     */
    public List<SkuNewValueData> getAuditOriginSkus() {
        if (getEditActivity() != null && getEditActivity().getAuditOriginProductValueData() != null
                && getEditActivity().getAuditOriginProductValueData().getSkus() != null) {
            return getEditActivity().getAuditOriginProductValueData().getSkus();
        }

        return null;
    }

    /**
     * Collects UPC codes sorted and without duplicates. With more than one SKU, or with a filled
     * attribute while the switch is 1 and the field is required, the codes come from each SKU's
     * UPC value. Otherwise the single code comes from the skuUpcCode view's UpcCodeController2,
     * when it is present and non-empty.
     */
    public Set<String> getUpcCodes() {
        Set<String> upcCodes = new TreeSet<>();
        boolean hasSkuListView = !CollectionUtils2.isEmpty(skuList) && skuList.size() > 1;

        // The conditional binds after ||, so this is just hasSkuListView or the attribute
        // condition.
        boolean hasSpec = hasSkuListView ||
                (RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1 &&
                        isRequire() && isSkuAttrFilled()) ? true : false;

        if (hasSpec) {
            if (CollectionUtils2.isEmpty(skuList)) {
                return upcCodes;
            }

            for (SkuNewValueData skuNewValueData : skuList) {
                if (skuNewValueData != null && skuNewValueData.getUpcCode() != null
                        && skuNewValueData.getUpcCode().getValue() != null) {
                    upcCodes.add(skuNewValueData.getUpcCode().getValue());
                }
            }
        } else {
            DynamicAttrComponent2 dynamicAttrComponent = getActivity().getDynamicViewByKey("skuUpcCode");
            if (dynamicAttrComponent == null || !(dynamicAttrComponent.controller instanceof UpcCodeController2)) {
                return upcCodes;
            }

            UpcCodeController2 upcCodeController = (UpcCodeController2) dynamicAttrComponent.controller;
            if (TextUtils.isEmpty(upcCodeController.upcCode)) {
                return upcCodes;
            }

            upcCodes.add(upcCodeController.upcCode);
        }

        return upcCodes;
    }

    /**
     * Compares spec value lists without regard to order. In mode 1, a change means some origin
     * value is missing from the current values. Otherwise there is no change when every current
     * value is among the origin values; else the comma-joined texts decide. For example, origin
     * [S, M] and current [S, L] give "S,M" against "S,L", which counts as a change.
     */
    @Override
    public boolean hasValueChanged() {
        if (isOriginProductDataNull()) {
            return false;
        }

        if (getEditActivity().getCurrentMode() == 1) {
            List<String> currentValues = getSpecValues(skuList);
            return !currentValues.containsAll(getAuditOriginSpecValues());
        } else {
            if (getAuditOriginSpecValues().containsAll(getSpecValues(skuList))) {
                return false;
            } else {
                return !TextUtils.equals(getAuditOriginSpecText(), joinSpecValues(skuList));
            }
        }
    }

    @Override
    public boolean verifyInfoFails(boolean isShowToast) {
        // Fails, with a toast, only on a not-from-edit page when the first SKU exists but has no
        // attributes; a null or empty list passes.
        if (mDynamicView.isNotFromEdit()) {
            // 编辑页面不需要
            if (skuList != null && !skuList.isEmpty() && skuList.get(0) != null) {
                // 商品规格为空
                if (CollectionUtil.isEmpty(skuList.get(0).getSkuAttr())) {
                    ToastUtils2.showToast("商品规格为空");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void revert() {
        // Asks for confirmation in a dialog that back press and outside touches cannot dismiss.
        // Confirm restores the audit-origin SKUs through RevertConfirmListener; cancel leaves them
        // as they are.
        if (mDynamicView == null || mDynamicView.activity == null) {
            return;
        }

        final WmAlertDialog dialog = RetailDialogUtil.showDialog(mDynamicView.activity, "", mDynamicView.activity.getString(R.string.retail_sku_select_dialog_content), mDynamicView.activity.getString(R.string.retail_sku_select_dialog_act_confirm),
                new RevertConfirmListener(this), mDynamicView.activity.getString(R.string.retail_sku_select_dialog_act_cancel), new RevertCancelListener(this));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds the same non-cancelable dialog as revert.
     */
    private void showRevertDialog() {
        if (mDynamicView == null || mDynamicView.activity == null) {
            return;
        }

        final WmAlertDialog dialog = RetailDialogUtil.showDialog(mDynamicView.activity, "",
                mDynamicView.activity.getString(R.string.retail_sku_select_dialog_content),
                mDynamicView.activity.getString(R.string.retail_sku_select_dialog_act_confirm),
                new RevertConfirmListener(this),
                mDynamicView.activity.getString(R.string.retail_sku_select_dialog_act_cancel),
                new RevertCancelListener(this));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Exactly one SKU shows its specification value and picture; zero SKUs, several SKUs or a null
     * list show the count text instead.
     */
    private void updateSkuDisplay() {
        if (mDynamicView != null) {
            if (skuList != null && skuList.size() == 1) {
                mDynamicView.setValueAndImage(skuList.get(0).getSpecificationValue(), getSkuPictureUrl(skuList.get(0)));
            } else {
                mDynamicView.setValueText(formatSpecCount(skuList));
            }
        }
    }

    @Override
    public void updateOdinAuditView() {
        // Stores whether the specs changed in showOdinTips before redrawing, because
        // updateAuditView reads it.
        showOdinTips = hasValueChanged();
        updateAuditView();
    }

    @Override
    public void updateAuditView() {
        // A quality audit with changed specs shows the origin text with false. Otherwise
        // showOdinTips decides between showing the origin text with true and hiding the tips.
        if (mIsQualityAudit && hasValueChanged()) {
            mDynamicView.showBeforeChange(getAuditOriginSpecText(), false);
        } else {
            if(showOdinTips) {
                mDynamicView.showBeforeChange(getAuditOriginSpecText(), true);
            } else {
                mDynamicView.hideTips();
            }
        }
    }

    /**
     * Grants permission for this field unconditionally.
     */
    @Override
    public boolean hasPermission() {
        return true;
    }

    /**
     * Opens the spec page with request code 60012 through requestSkuSaveAudit.
     */
    private final class SaveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            requestSkuSaveAudit();
        }

    }
}
