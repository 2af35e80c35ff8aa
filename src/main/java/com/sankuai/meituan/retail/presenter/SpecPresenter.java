/*
 * Drives a spec selection page. attachView reads edit mode, shows the shared adapter and loads
 * category attributes, and the load callback appends them to attrList and the adapter. Page-intent
 * extras supply the original styles and SKUs; for a new product with one SKU, its spec value may
 * be added to a style that offers an add button. Users may add one named attribute through a
 * dialog, which needs a permission in edit mode. On confirm, the selected values are expanded into
 * every cross-attribute combination, which is either returned directly (mode 1) or sent to a
 * format page whose result is relayed back.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.SkuInfoContract;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.ExtendAttrValueList;
import com.sankuai.meituan.retail.domain.usecase.CategoryAttrFilterUseCase;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.view.adapter.SkuAttrAdapter2;
import com.sankuai.meituan.retail.widgets.SkuAttrDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 商品规格presenter,用于处理规格，规格值的一系列操作
 */
public final class SpecPresenter extends BasePresenter2<SkuInfoContract.SkuInfoView>
        implements SkuInfoContract.SkuInfoPresenter {
    /**
     * Static hook passed to each PatchProxy check in this class; when isSupport reports a
     * redirect, accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2443173103087647203L);
    }

    /**
     * The same instance goes to the view through showSkuInfoView, supplies the selected values on
     * confirm and supplies the attribute list sent back on result.
     */
    public SkuAttrAdapter2 adapter;
    /**
     * Each result from the load callback is appended here with addAll, not swapped in, and the
     * whole list is then given to the adapter.
     */
    public List<CategoryAttrAndValue> attrList;
    /**
     * Starts empty but is replaced by the "originSku" extra in buildLoadParams, and is null if
     * that extra is absent; it is forwarded unchanged to the format page or back to the caller.
     */
    public List<SkuNewValueData> originSkus;
    /**
     * Replaced by the "originStyle" extra in buildLoadParams, possibly extended by
     * addSpecValueIfMissing, then sent in the load params and returned to the caller.
     */
    public List<CategoryAttrAndValue> originStyles;
    public CategoryAttrFilterUseCase attrUseCase;

    /**
     * isStandard and productName are filled from the page intent in buildLoadParams and forwarded
     * only on the route to the format page.
     */
    public boolean isStandard;
    public String productName;
    /**
     * Filled from the "mode" extra; a value of 1 makes onClickView return the combinations
     * directly instead of opening the format page.
     */
    public int mode;
    /**
     * Defaults to true when the "key_is_edit_mode" extra is absent; it is copied into the adapter,
     * and the permission check only applies while it is true.
     */
    public boolean editMode;
    /**
     * Read from the page intent only when the format page is opened, and forwarded there.
     */
    public SpuActivityInfoValue activityInfo;

    /**
     * Every list field starts non-null and mode starts at 0, so the members are usable before
     * attachView runs; a PatchProxy redirect skips all of this setup.
     */
    public SpecPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc25145dea2c64a72a862f2453298548", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc25145dea2c64a72a862f2453298548");
            return;
        }
        this.adapter = new SkuAttrAdapter2();
        this.attrUseCase = new CategoryAttrFilterUseCase();
        this.originSkus = new ArrayList();
        this.originStyles = new ArrayList();
        this.attrList = new ArrayList();
        this.mode = 0;
    }

    /**
     * Order matters here. super.attachView must run before the isSkuSelected check, which is true
     * only while the view field is null. The adapter needs editMode before getView hands it to the
     * view. prepareSkuData starts the load last.
     */
    @Override
    public final void attachView(SkuInfoContract.SkuInfoView skuInfoView, @Nullable Bundle bundle) {
        Object[] objArr = {skuInfoView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df7335ab84f98084f49db12ed9343dd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df7335ab84f98084f49db12ed9343dd6");
            return;
        }
        super.attachView(skuInfoView, bundle);
        if (isSkuSelected()) {
            return;
        }
        this.editMode = IntentExtras.getBooleanExtra(this.view.getPageIntent(), "key_is_edit_mode", true);
        this.adapter.editMode = this.editMode;
        getView();
        prepareSkuData();
    }

    /**
     * Hands the shared adapter to the view, so later setAttrList calls act on the same instance
     * the view was given.
     */
    @Override
    public final void getView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6bca2e4259755390f1f92479d61e5836", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6bca2e4259755390f1f92479d61e5836");
        } else {
            this.view.showSkuInfoView(this.adapter);
        }
    }

    /**
     * buildLoadParams runs first and fills several fields from the intent. The inherited state
     * then receives the use case, those params and a new SpecLoadCallback.
     */
    @Override
    public final void prepareSkuData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d052acf7543e218deb08d8e192b88244", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d052acf7543e218deb08d8e192b88244");
        } else {
            this.state.attach(this.attrUseCase, buildLoadParams(), new SpecLoadCallback());
        }
    }

    /**
     * Has side effects beyond building params: it fills mode, originStyles, originSkus,
     * productName and isStandard from the page intent. originStyles and originSkus must be set
     * before addSpecValueIfMissing reads them, and the params carry originStyles after that call
     * may have extended it.
     */
    private CategoryAttrFilterUseCase.CategoryAttrParams buildLoadParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f85706f342b49a5e22cfeae6e3b48587", 4611686018427387904L)) {
            return (CategoryAttrFilterUseCase.CategoryAttrParams) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f85706f342b49a5e22cfeae6e3b48587");
        }
        Intent pageIntent = this.view.getPageIntent();
        this.mode = pageIntent.getIntExtra("mode", 0);
        this.originStyles = pageIntent.getParcelableArrayListExtra("originStyle");
        this.originSkus = pageIntent.getParcelableArrayListExtra("originSku");
        addSpecValueIfMissing();
        this.productName = pageIntent.getStringExtra("productName");
        this.isStandard = pageIntent.getBooleanExtra("isStandard", false);
        int type = pageIntent.getIntExtra("type", 0);
        // categoryId is read as an int extra and widened to long, while spuId is read as a long;
        // both default to 0.
        long categoryId = pageIntent.getIntExtra("categoryId", 0);
        long spuId = pageIntent.getLongExtra("spuId", 0L);
        String netTag = this.view.getNetTag();
        return new CategoryAttrFilterUseCase.CategoryAttrParams(type, categoryId, spuId, netTag, this.originStyles);
    }

    /**
     * Acts only for a new product ("isFromNew" true) with exactly one original SKU and at least
     * one original style. The SKU's spec value, or "默认规格" when that value is empty, is searched
     * for in each style that has an add button and a non-empty value list. A match in any of them
     * ends the method with no change.
     */
    private void addSpecValueIfMissing() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "52c5832087569ca8332c5a17bdef2d5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "52c5832087569ca8332c5a17bdef2d5e");
        } else if (this.view.getPageIntent().getBooleanExtra("isFromNew", false) && this.originSkus != null && this.originSkus.size() == 1 && !CollectionUtils2.isEmpty(this.originStyles)) {
            SkuNewValueData skuNewValueData = this.originSkus.get(0);
            // A missing SKU or spec leaves the styles unchanged.
            if (skuNewValueData == null || skuNewValueData.getSpec() == null) {
                return;
            }
            String value = skuNewValueData.getSpec().getValue();
            if (TextUtils.isEmpty(value)) {
                value = "默认规格";
            }
            // Example: the first qualifying style has values 大 and 小 and the SKU value is 中. There
            // is no match and the last entry is non-null, so 中 is appended as selected and the
            // method returns, leaving later styles untouched. A null last entry instead moves the
            // search on to the next style.
            attrLoop:
            for (CategoryAttrAndValue categoryAttrAndValue : this.originStyles) {
                if (categoryAttrAndValue != null && categoryAttrAndValue.hasAddButton() && !CollectionUtils2.isEmpty(categoryAttrAndValue.getValueList())) {
                    Iterator<ExtendAttrValue> it = categoryAttrAndValue.getValueList().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            if (categoryAttrAndValue.getValueList().get(categoryAttrAndValue.getValueList().size() - 1) != null) {
                                ExtendAttrValue extendAttrValue = new ExtendAttrValue();
                                extendAttrValue.value = value;
                                extendAttrValue.setSelected(true);
                                categoryAttrAndValue.getValueList().add(extendAttrValue);
                                return;
                            }
                            continue attrLoop;
                        } else {
                            ExtendAttrValue next = it.next();
                            if (next != null && next.value.equals(value)) {
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes only a list of exactly one attribute that has no values: that attribute gets a
     * single selected value holding the default string, flagged addForServerNull. Lists with zero
     * attributes or two or more, or one attribute that already has values, pass through as they
     * are.
     */
    private void ensureDefaultValue(List<CategoryAttrAndValue> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed7b339e6c21414aa6887d2e56c36455", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed7b339e6c21414aa6887d2e56c36455");
        } else if (CollectionUtils2.getSize(list) == 1) {
            CategoryAttrAndValue categoryAttrAndValue = list.get(0);
            if (categoryAttrAndValue != null && CollectionUtils2.isEmpty(categoryAttrAndValue.getValueList())) {
                ArrayList arrayList = new ArrayList();
                ExtendAttrValue extendAttrValue = new ExtendAttrValue();
                extendAttrValue.setAddForServerNull(true);
                extendAttrValue.setSelected(true);
                extendAttrValue.setValue(TextResources.getString13(R.string.retail_sku_attr_default));
                arrayList.add(extendAttrValue);
                categoryAttrAndValue.setValueList(arrayList);
            }
        }
    }

    /**
     * Opens the add-attribute dialog titled "规格" with empty initial text, unless the permission
     * check below fails.
     */
    @Override
    public final void attachContext(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b3d1ca55851d55d656e2f55de77dd18c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b3d1ca55851d55d656e2f55de77dd18c");
            return;
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // Inline negation of getState, using the same patch key with its result negated. Outside
        // edit mode the dialog always opens. In edit mode it opens only with permission 112200;
        // otherwise a toast is shown and nothing opens.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "cfba89158ac8774433bee50254ce3d63", 4611686018427387904L) ? !((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "cfba89158ac8774433bee50254ce3d63")).booleanValue() : this.editMode && !ProductPermissionManager.getInstance().hasPermission(112200L, false)) {
            ToastUtils2.showToastRes(R.string.retail_common_no_product_permission);
        } else {
            navigateToSkuPage(context, "规格", "");
        }
    }

    private boolean isNotEditMode() {
        return !this.editMode;
    }

    /**
     * True when the dialog may open: always outside edit mode, and in edit mode only with
     * permission 112200.
     */
    private boolean getState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cfba89158ac8774433bee50254ce3d63", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cfba89158ac8774433bee50254ce3d63")).booleanValue() : !this.editMode || ProductPermissionManager.getInstance().hasPermission(112200L, false);
    }

    /**
     * str serves both as the dialog title and as the attribute name given to the listener, so
     * confirmed non-empty text becomes the value of an attribute with that name; 30 is passed
     * through to the dialog unchanged.
     */
    @Override
    public final void navigateToSkuPage(Context context, String str, String str2) {
        Object[] objArr = {context, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f548f912639c5356e82206c2d66fe7d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f548f912639c5356e82206c2d66fe7d0");
        } else {
            SkuAttrDialog.showEditDialog(context, str, str2, 30, new SpecNameInputListener(this, str));
        }
    }

    /**
     * Builds one attribute with input type 2 and require 1 that holds a single selected value,
     * then passes the adapter a new list containing only this attribute.
     */
    void addSpecAttr(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d33bd2d8782c9e31d125ce19eda1e9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d33bd2d8782c9e31d125ce19eda1e9b");
            return;
        }
        CategoryAttrAndValue categoryAttrAndValue = new CategoryAttrAndValue();
        categoryAttrAndValue.setAttrName(str);
        categoryAttrAndValue.setInputType(2);
        categoryAttrAndValue.setRequire(1);
        ExtendAttrValue extendAttrValue = new ExtendAttrValue();
        extendAttrValue.value = str2;
        extendAttrValue.selected = 1;
        ArrayList arrayList = new ArrayList();
        arrayList.add(extendAttrValue);
        categoryAttrAndValue.setValueList(arrayList);
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(categoryAttrAndValue);
        this.adapter.setAttrList(arrayList2);
    }

    /**
     * Relays the format page's result. It acts only on request code 60011, the code onClickView
     * starts that page with, on result code -1 (Activity.RESULT_OK) and on a non-null intent. The
     * reply carries the adapter's attribute list, the returned "food_format_list" as
     * "wmProductSkuVos", the original styles and the audit-trigger flag, which defaults to false.
     */
    @Override
    public final void handleActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {new Integer(i), new Integer(i2), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37e67b31ded570bb904c5b66d54a4ff4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37e67b31ded570bb904c5b66d54a4ff4");
            return;
        }
        if (i == 60011 && i2 == -1 && intent != null) {
            // A null view drops the result.
            if (isSkuSelected()) {
                return;
            }
            List<CategoryAttrAndValue> list = this.adapter.attrList;
            ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("food_format_list");
            Intent intent2 = new Intent();
            // The casts assume adapter.attrList and originStyles are ArrayList instances at
            // runtime.
            intent2.putParcelableArrayListExtra("spuAttrs", (ArrayList) list);
            intent2.putParcelableArrayListExtra("wmProductSkuVos", parcelableArrayListExtra);
            intent2.putParcelableArrayListExtra("originStyle", (ArrayList) this.originStyles);
            intent2.putExtra("is_food_format_page_trigger_audit", intent.getBooleanExtra("is_food_format_page_trigger_audit", false));
            this.view.onBackIntent(intent2);
        }
    }

    /**
     * Confirm action. At least one selected list, one per attribute as returned by
     * getSelectedValues, is required, or a toast is shown. The lists are expanded into every
     * combination, and each combination is wrapped in an ExtendAttrValueList.
     */
    @Override
    public final void onClickView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e113207e72f2b1a94be27c8256c45c78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e113207e72f2b1a94be27c8256c45c78");
            return;
        }
        List<List<ExtendAttrValue>> selectedAttrs = this.adapter.getSelectedValues();
        if (CollectionUtils2.isEmpty(selectedAttrs)) {
            ToastUtils2.showToast("请至少选择一个规格");
            return;
        }
        List<List<ExtendAttrValue>> arrayList = new ArrayList<>();
        // Example: selections [红, 蓝] and [大, 小] give 红大, 红小, 蓝大 and 蓝小, four entries in that
        // order.
        collectCombinations(selectedAttrs, arrayList, 0, new ArrayList());
        ArrayList arrayList2 = new ArrayList();
        for (List<ExtendAttrValue> list : arrayList) {
            ExtendAttrValueList extendAttrValueList = new ExtendAttrValueList();
            extendAttrValueList.setValueList(list);
            arrayList2.add(extendAttrValueList);
        }
        // Mode 1 returns the combinations straight to the caller, with the original styles and
        // SKUs, and skips the format page.
        if (this.mode == 1) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("style", arrayList2);
            intent.putParcelableArrayListExtra("originStyle", (ArrayList) this.originStyles);
            intent.putParcelableArrayListExtra("originSku", (ArrayList) this.originSkus);
            intent.putExtra("mode", 1);
            this.view.onBackIntent(intent);
            return;
        }
        // Otherwise the audit type and status extras are copied through, defaulting to 0, 3, 0 and
        // 2 when absent. The format page is started with request code 60011 so that
        // handleActivityResult receives its answer.
        Intent pageIntent = this.view.getPageIntent();
        long spuId = pageIntent.getLongExtra("spuId", 0L);
        int intExtra = IntentExtras.getIntExtra(pageIntent, "key_biz_audit_type", 0);
        int intExtra2 = IntentExtras.getIntExtra(pageIntent, "key_odin_audit_type", 3);
        int intExtra3 = IntentExtras.getIntExtra(pageIntent, "key_biz_audit_status", 0);
        int intExtra4 = IntentExtras.getIntExtra(pageIntent, "key_odin_audit_status", 2);
        this.activityInfo = (SpuActivityInfoValue) pageIntent.getParcelableExtra("spuActivityInfo");
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/edit/food/format/new").putIntExtra("mode", 0)
                .putExtra("style", arrayList2).putExtra("originSku", (ArrayList) this.originSkus)
                .putExtra("productName", this.productName).putExtra("isStandard", this.isStandard)
                .putExtra("spuId", spuId).putExtra("key_is_edit_mode", this.editMode)
                .putIntExtra("key_biz_audit_type", intExtra).putIntExtra("key_odin_audit_type", intExtra2)
                .putIntExtra("key_biz_audit_status", intExtra3).putIntExtra("key_odin_audit_status", intExtra4)
                .putExtra("spuActivityInfo", (Parcelable) this.activityInfo)
                .startForResult(this.view.getPageContext(), 60011);
    }

    /**
     * True only when the view field is null; attachView, handleActivityResult and the load
     * callback use it to stop early.
     */
    @Override
    public final boolean isSkuSelected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d5fd028692290fd7cfb01a5401b4daf", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d5fd028692290fd7cfb01a5401b4daf")).booleanValue() : this.view == null;
    }

    // Builds every combination that takes one selected value from each attribute.
    private void collectCombinations(List<List<ExtendAttrValue>> list, List<List<ExtendAttrValue>> list2, int i, List<ExtendAttrValue> list3) {
        Object[] objArr = {list, list2, new Integer(i), list3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6411d08ffd1fc0a383e7388ae3d4f544", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6411d08ffd1fc0a383e7388ae3d4f544");
        } else if (i < list.size() - 1) {
            if (CollectionUtils2.isEmpty(list.get(i))) {
                collectCombinations(list, list2, i + 1, list3);
                return;
            }
            for (int i2 = 0; i2 < list.get(i).size(); i2++) {
                ArrayList arrayList = new ArrayList(list3);
                arrayList.add(list.get(i).get(i2));
                collectCombinations(list, list2, i + 1, arrayList);
            }
        } else if (i == list.size() - 1) {
            if (CollectionUtils2.isEmpty(list.get(i))) {
                list2.add(list3);
                return;
            }
            for (int i3 = 0; i3 < list.get(i).size(); i3++) {
                ArrayList arrayList2 = new ArrayList(list3);
                arrayList2.add(list.get(i).get(i3));
                list2.add(arrayList2);
            }
        }
    }

    /**
     * Receives the use case result and applies it through the presenter's fields, which it reaches
     * as an inner class.
     */
    private final class SpecLoadCallback implements BasePresenter3.PresenterCallback<CategoryAttrFilterUseCase.CategoryAttrResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A PatchProxy redirect here only dispatches; the constructor has no body to skip.
         */
        private SpecLoadCallback() {
            Object[] objArr = {SpecPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf670ba9649bee5e1c16dccf6c0c682e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf670ba9649bee5e1c16dccf6c0c682e");
            }
        }

        /**
         * The result is ignored when the view is null. Otherwise ensureDefaultValue runs first, so
         * a lone attribute without values gets one before it is shown. The results are then
         * appended to attrList, and the whole list is given to the adapter.
         */
        @Override
        public final void onResult(@NonNull CategoryAttrFilterUseCase.CategoryAttrResult categoryAttrResult) {
            Object[] objArr = {categoryAttrResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb65f1db9386a7c8823b5be442853451", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cb65f1db9386a7c8823b5be442853451");
            } else if (SpecPresenter.this.isSkuSelected()) {
            } else {
                List<CategoryAttrAndValue> list = categoryAttrResult.attrs;
                SpecPresenter.this.ensureDefaultValue(list);
                SpecPresenter.this.attrList.addAll(list);
                SpecPresenter.this.adapter.setAttrList(SpecPresenter.this.attrList);
            }
        }

        /**
         * Repeats onResult step for step, under the same patch key.
         */
        private void applyResult(@NonNull CategoryAttrFilterUseCase.CategoryAttrResult categoryAttrResult) {
            Object[] objArr = {categoryAttrResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb65f1db9386a7c8823b5be442853451", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cb65f1db9386a7c8823b5be442853451");
            } else if (SpecPresenter.this.isSkuSelected()) {
            } else {
                List<CategoryAttrAndValue> list = categoryAttrResult.attrs;
                SpecPresenter.this.ensureDefaultValue(list);
                SpecPresenter.this.attrList.addAll(list);
                SpecPresenter.this.adapter.setAttrList(SpecPresenter.this.attrList);
            }
        }

        /**
         * No work is done on completion; all updates happen in onResult.
         */
        @Override
        public final void onComplete() {
        }
    }
}
