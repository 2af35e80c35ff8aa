/*
 * Binds one SKU's weight, weight unit and count unit to a WeightDynamicView and writes the edited
 * values back out. updateWithProductData acts only when the product has exactly one SKU: it
 * records that SKU's id and required flag, then calls fillFromSku to push the values into the
 * view. verifyInfoFails checks the typed weight, and the return methods copy the view's current
 * values into a WmProductSpuVo or into the activity's product value data. The audit-origin helpers
 * read the same three fields from the activity's audit-origin data, which hasValueChanged,
 * getOriginalText and revert use. The constructor and every method except isSwitchOrInput first
 * let PatchProxy dispatch to a registered replacement and return early when it does.
 */
package com.sankuai.meituan.retail.controller;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import android.view.View;
import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.framework.component.WeightDynamicView;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SkuWeightHandler extends AbstractDynamicViewController<WeightDynamicView> {
    /**
     * Static redirect consulted by PatchProxy.isSupport at the top of each guarded member; while
     * no replacement is registered for a method, its normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 各重量单位换算为克/毫升的系数
    public static Map<String, Integer> unitFactors;

    static {
        Paladin.record(-7501066561804827569L);
        // Keys must match the weight-unit strings exactly as the SKU data stores them, because
        // hasValueChanged only scales a unit found by containsKey. The map is static, so all
        // instances share it.
        unitFactors = new HashMap<>();
        unitFactors.put("克(g)", 1);
        unitFactors.put("毫升(ml)", 1);
        unitFactors.put("升(L)", 1000);
        unitFactors.put("千克(kg)", 1000);
        unitFactors.put("两", 50);
        unitFactors.put("斤", 500);
        unitFactors.put("磅", 454);
    }

    public long skuId;//商品详情的skuid

    public SkuWeightHandler(WeightDynamicView dynamicView) {
        super(dynamicView);
        Object[] objArr = {dynamicView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a replacement is registered it takes over construction entirely, and skuId keeps
        // Java's default of zero anyway.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2802da5435ab50f53d077379a464fd3c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2802da5435ab50f53d077379a464fd3c");
            return;
        }
        // Zero means no single SKU has been loaded yet; hasPermission grants access for any skuId
        // at or below zero.
        this.skuId = 0L;
    }

    @Override
    public final void handleResult(JSONObject result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Besides the patch check, this adds nothing to the superclass handling.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc2f0e5fcac041fe56691c93c2769a83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc2f0e5fcac041fe56691c93c2769a83");
            return;
        }
        super.handleResult(result);
    }

    @Override
    public final boolean verifyInfoFails(boolean ignoreWarning) {
        Object[] objArr = {new Byte(ignoreWarning ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8574ad695c8ac6381752cef752e3177", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8574ad695c8ac6381752cef752e3177")).booleanValue();
        }
        // A hidden weight field never blocks saving, so it reports no failure.
        if (!isDynamicViewShown()) {
            return false;
        }
        String result = this.mDynamicView.editText.getText().toString();
        // The required-but-empty case is decided locally and returns true (failed) at once; the
        // error text is only shown later, when the posted Runnable runs on the view's queue.
        if (this.isRequire && TextUtils.isEmpty(result)) {
            this.mDynamicView.rootView.post(new Runnable() {
                @Override
                public final void run() {
                    WeightDynamicView dynamicView = SkuWeightHandler.this.mDynamicView;
                    String errorText = TextResources.getString(R.string.retail_product_weight_can_not_empty);
                    Object[] objArr = {errorText};
                    ChangeQuickRedirect changeQuickRedirect2 = WeightDynamicView.changeQuickRedirect;
                    // WeightDynamicView has its own patch redirect, so even this inline error
                    // display can be replaced.
                    if (PatchProxy.isSupport(objArr, dynamicView, changeQuickRedirect2, false, "22d98dcd3fb0c7abb658ebd84d22950c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, dynamicView, changeQuickRedirect2, false, "22d98dcd3fb0c7abb658ebd84d22950c");
                    } else {
                        // 显示错误提示
                        dynamicView.errorHint.setText(errorText);
                        dynamicView.errorHint.setVisibility(View.VISIBLE);
                    }
                }
            });
            return true;
        }
        // Any non-empty input, or empty input on an optional field, is passed to the JS engine's
        // "sku.weight" rule, which decides the result and writes any message into errorHint.
        return ProductJsEngine.getInstance().validateWithView("sku.weight", new Value(result), this.isRequire, this.mDynamicView.errorHint);
    }

    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew productData) {
        // z ends up true only when the SKU has a weight node whose isRequire() is true; otherwise
        // the code below clears it.
        boolean z = true;
        Object[] objArr = {productData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b555c2a21bdf866503d124e37eb66168", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b555c2a21bdf866503d124e37eb66168");
            return;
        }
        super.updateWithProductData(productData);
        // With zero or several SKUs this handler keeps its previous skuId and isRequire and leaves
        // the view untouched.
        if (productData != null && productData.getSkus() != null && productData.getSkus().size() == 1) {
            SkuNewValueData sku = productData.getSkus().get(0);
            if (sku != null) {
                this.skuId = sku.getId();
                fillFromSku(sku);
                if (sku.getWeight() == null || !sku.getWeight().isRequire()) {
                    z = false;
                }
                // isRequire is set only after fillFromSku, so it feeds the next verifyInfoFails
                // call rather than the star shown by fillFromSku, which comes from getRequire() ==
                // 1.
                this.isRequire = z;
            }
        }
    }

    /**
     * Copies whichever of weight, weight unit and count unit are present into the view, then
     * always calls onAfterBind and willUpdateOdinAuditView, even when all three are absent. The
     * argument must not be null. Both updateWithProductData and revert route through here.
     */
    public final void fillFromSku(SkuNewValueData skuNewValueData) {
        boolean z = true;
        Object[] objArr = {skuNewValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02c3d2c4ed8ec601555675a8021d65e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02c3d2c4ed8ec601555675a8021d65e8");
            return;
        }
        if (skuNewValueData.getWeight() != null) {
            this.mDynamicView.setLoading(skuNewValueData.getWeight().getVisible() == 1);
            // A negative weight is shown as an empty field; for example, -1.0 gives "" and 2.5
            // gives "2.5".
            this.mDynamicView.setWeight(skuNewValueData.getWeight().getValue().doubleValue() >= 0.0d ? "" + String.valueOf(skuNewValueData.getWeight().getValue()) : "");
            WeightDynamicView weightDynamicView = this.mDynamicView;
            if (skuNewValueData.getWeight().getRequire() != 1) {
                z = false;
            }
            weightDynamicView.labelLayout.setShowStar(z);
        }
        if (skuNewValueData.getWeightUnit() != null) {
            this.mDynamicView.setWeightUnit("" + skuNewValueData.getWeightUnit().getValue());
            // The selectable weight-unit list is replaced along with the chosen value, so the
            // picker offers only the options this SKU carries.
            this.mDynamicView.weightList = skuNewValueData.getWeightUnit().getUnit();
        }
        if (skuNewValueData.getUnit() != null) {
            this.mDynamicView.setUnit("" + skuNewValueData.getUnit().getValue());
            this.mDynamicView.unitList = skuNewValueData.getUnit().getUnit();
        }
        // Runs after all fields and lists are set, so it sees the complete state.
        this.mDynamicView.onAfterBind();
        willUpdateOdinAuditView();
    }

    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo spuVo) {
        Object[] objArr = {spuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98ea8f6addd5e8757059ec09d4fe69ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98ea8f6addd5e8757059ec09d4fe69ee");
            return;
        }
        super.returnDataWithProductSpu(spuVo);
        // When the weight field is hidden, only the superclass contributes to spuVo.
        if (!isDynamicViewShown()) {
            return;
        }
        // Only the first SKU entry receives the values; an empty or null list, or a null first
        // entry, leaves spuVo as the superclass left it.
        if (!CollectionUtils2.isEmpty(spuVo.wmProductSkuVos) && spuVo.wmProductSkuVos.get(0) != null) {
            spuVo.wmProductSkuVos.get(0).weight = this.mDynamicView.weightValue;
            // The weight unit comes from markSuppressNextChange() and the count unit from
            // getCategoryAttrActivity(), the same pair that hasValueChanged compares.
            spuVo.wmProductSkuVos.get(0).weightUint = this.mDynamicView.markSuppressNextChange();
            spuVo.wmProductSkuVos.get(0).unit = this.mDynamicView.getCategoryAttrActivity();
        }
    }

    @Override
    public final void returnData2ActivityVO() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dafa8873524b0b71aceefa829f07ba6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dafa8873524b0b71aceefa829f07ba6e");
        } else if (this.mDynamicView != null && this.mDynamicView.activity != null && (this.mDynamicView.activity instanceof RetailDynamicProductActivity)) {
            RetailEditProductValueDataNew productValueData = ((RetailDynamicProductActivity) this.mDynamicView.activity).getProductValueData();
            if (productValueData != null && productValueData.getSkus() != null && productValueData.getSkus().size() == 1) {
                SkuNewValueData skuData = productValueData.getSkus().get(0);
                if (skuData != null) {
                    // Each field is written only into a node that already exists; a missing
                    // weight, weight-unit or unit node is not created.
                    if (skuData.getWeight() != null) {
                        skuData.getWeight().setValue(this.mDynamicView.weightValue);
                    }
                    if (skuData.getWeightUnit() != null) {
                        skuData.getWeightUnit().setValue(this.mDynamicView.markSuppressNextChange());
                    }
                    if (skuData.getUnit() != null) {
                        skuData.getUnit().setValue(this.mDynamicView.getCategoryAttrActivity());
                    }
                }
            }
        }
    }

    /**
     * Narrower form of returnData2ActivityVO that writes only the weight value and keeps the same
     * guards.
     */
    @Override
    public final void returnWeight2ActivityVO() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99b5096639e35585fd3e27dfab998eb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99b5096639e35585fd3e27dfab998eb5");
        } else if (this.mDynamicView != null && this.mDynamicView.activity != null && (this.mDynamicView.activity instanceof RetailDynamicProductActivity)) {
            RetailEditProductValueDataNew productValueData = ((RetailDynamicProductActivity) this.mDynamicView.activity).getProductValueData();
            if (productValueData != null && productValueData.getSkus() != null && productValueData.getSkus().size() == 1) {
                SkuNewValueData skuData = productValueData.getSkus().get(0);
                if (skuData != null && skuData.getWeight() != null) {
                    skuData.getWeight().setValue(this.mDynamicView.weightValue);
                }
            }
        }
    }

    /**
     * Narrower form that writes only the weight unit, taken from markSuppressNextChange().
     */
    @Override
    public final void returnWeightUnit2ActivityVO() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "90429ba6a4da350648f1765c4a6d0bd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "90429ba6a4da350648f1765c4a6d0bd3");
        } else if (this.mDynamicView != null && this.mDynamicView.activity != null && (this.mDynamicView.activity instanceof RetailDynamicProductActivity)) {
            RetailEditProductValueDataNew productValueData = ((RetailDynamicProductActivity) this.mDynamicView.activity).getProductValueData();
            if (productValueData != null && productValueData.getSkus() != null && productValueData.getSkus().size() == 1) {
                SkuNewValueData skuData = productValueData.getSkus().get(0);
                if (skuData != null && skuData.getWeightUnit() != null) {
                    skuData.getWeightUnit().setValue(this.mDynamicView.markSuppressNextChange());
                }
            }
        }
    }

    /**
     * Returns -1.0 when there is no edit activity, no audit-origin data, or the SKU count is not
     * exactly one, and also when the single SKU is null. getOriginalText shows that -1.0 as it is.
     */
    private double getAuditOriginWeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c029e0543df5240ef49be4eaf0664b4", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c029e0543df5240ef49be4eaf0664b4")).doubleValue();
        }
        if (getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null || getEditActivity().getAuditOriginProductValueData().getSkus() == null || CollectionUtils2.getSize(getEditActivity().getAuditOriginProductValueData().getSkus()) != 1) {
            return -1.0d;
        }
        SkuNewValueData skuNewValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
        if (skuNewValueData == null) {
            return -1.0d;
        }
        return skuNewValueData.getWeight().getValue().doubleValue();
    }

    /**
     * Same guards as getAuditOriginWeight, with "" as the result when no audit-origin SKU is
     * available.
     */
    private String getAuditOriginWeightUnit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ef5b74e3d55c80f4af1d0f215931687", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ef5b74e3d55c80f4af1d0f215931687");
        }
        if (getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null || getEditActivity().getAuditOriginProductValueData().getSkus() == null || CollectionUtils2.getSize(getEditActivity().getAuditOriginProductValueData().getSkus()) != 1) {
            return "";
        }
        SkuNewValueData skuNewValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
        if (skuNewValueData == null) {
            return "";
        }
        return skuNewValueData.getWeightUnit().getValue();
    }

    /**
     * Same guards again, for the SKU's count unit.
     */
    private String getAuditOriginUnit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "622aec5e3c4b87a70a50d106ca1bf7d9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "622aec5e3c4b87a70a50d106ca1bf7d9");
        }
        if (getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null || getEditActivity().getAuditOriginProductValueData().getSkus() == null || CollectionUtils2.getSize(getEditActivity().getAuditOriginProductValueData().getSkus()) != 1) {
            return "";
        }
        SkuNewValueData skuNewValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
        if (skuNewValueData == null) {
            return "";
        }
        return skuNewValueData.getUnit().getValue();
    }

    /**
     * Returns null in the same cases as the other audit-origin helpers, and also when
     * serialization or parsing throws.
     */
    private SkuNewValueData copyAuditOriginSku() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e95b01b4ec9ca2ed926320ec862b972", 4611686018427387904L)) {
            return (SkuNewValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e95b01b4ec9ca2ed926320ec862b972");
        }
        if (getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null || getEditActivity().getAuditOriginProductValueData().getSkus() == null || CollectionUtils2.getSize(getEditActivity().getAuditOriginProductValueData().getSkus()) != 1) {
            return null;
        }
        SkuNewValueData skuNewValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
        if (skuNewValueData == null) {
            return null;
        }
        SkuNewValueData copyProduct = null;
        try {
            // Serializing the SKU to JSON and parsing it back builds a new SkuNewValueData, so
            // filling the view from it does not hand the audit-origin object itself to
            // fillFromSku.
            copyProduct = JsonUtils2.fromJson20(JsonUtils2.toJson10(skuNewValueData), SkuNewValueData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copyProduct;
    }

    @Override
    public final boolean hasValueChanged() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8d66f0d0e10fbdb1aad6af21d42934f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8d66f0d0e10fbdb1aad6af21d42934f")).booleanValue();
        } else if (isOriginProductDataNull()) {
            return false;
        } else {
            double auditWeight = getAuditOriginWeight();
            String auditOriginWeightUnit = getAuditOriginWeightUnit();
            String auditOriginUnit = getAuditOriginUnit();
            double currentWeight = this.mDynamicView.weightValue;
            String newWeightUnit = this.mDynamicView.markSuppressNextChange();
            String newUnit = this.mDynamicView.getCategoryAttrActivity();
            // An exact match on the weight and both unit strings means unchanged; doubleEquals is
            // used for the weight rather than ==.
            if (NumberUtils.doubleEquals(auditWeight, currentWeight) && TextUtils.equals(auditOriginWeightUnit, newWeightUnit) && TextUtils.equals(auditOriginUnit, newUnit)) {
                return false;
            }
            // 换算成同一单位后再比较
            if (unitFactors.containsKey(auditOriginWeightUnit) && unitFactors.containsKey(newWeightUnit)) {
                // Both weights are scaled to the base unit and only the products are compared, so
                // the count unit is not consulted here. Example: audit 1 with "千克(kg)" gives 1000
                // × 1 = 1000, and current 1000 with "克(g)" gives 1 × 1000 = 1000, so this returns
                // false. Units with equal factors, such as "毫升(ml)" and "克(g)", also compare as
                // equal.
                return ((double) unitFactors.get(auditOriginWeightUnit).intValue()) * auditWeight != ((double) unitFactors.get(newWeightUnit).intValue()) * currentWeight;
            }
            // If either weight unit is not a key in unitFactors, the values cannot be scaled, and
            // since they are not identical the field is reported as changed.
            return true;
        }
    }

    @Override
    public final String getOriginalText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "755d82ee40c8ec3eb395100002aa4d23", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "755d82ee40c8ec3eb395100002aa4d23");
        }
        // Builds weight + weight unit + "/" + count unit; for example, 500.0 with "克(g)" and count
        // unit "份" gives "500.0克(g)/份". With no audit data, the string shows -1.0 and the empty
        // unit strings.
        double auditWeight = getAuditOriginWeight();
        String auditOriginWeightUnit = getAuditOriginWeightUnit();
        String auditOriginUnit = getAuditOriginUnit();
        // A null unit is shown as a single space so the slash-separated layout keeps its shape.
        String str = " ";
        return auditWeight + (auditOriginWeightUnit == null ? str : auditOriginWeightUnit) + "/" + (auditOriginUnit == null ? str : auditOriginUnit);
    }

    @Override
    public final void revert() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d88168c5f8987cfe067ccd812839c307", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d88168c5f8987cfe067ccd812839c307");
            return;
        }
        // Restores the view from a copy of the audit-origin SKU; when no copy is available the
        // view is left as it is.
        SkuNewValueData data = copyAuditOriginSku();
        if (data != null) {
            fillFromSku(data);
        }
    }

    @Override
    public final boolean isSwitchOrInput() {
        // Constant result with no patch check.
        return true;
    }

    @Override
    public final boolean hasPermission() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "138d08efa5386e693970c7818022c651", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "138d08efa5386e693970c7818022c651")).booleanValue();
        }
        // Access is granted when the superclass allows it or when no positive skuId has been
        // recorded, which covers the constructor's initial 0.
        return super.hasPermission() || this.skuId <= 0;
    }
}
