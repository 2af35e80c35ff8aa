/*
 * Keeps a free-text extended category attribute in step across its input view, the bean's
 * CategoryAttrAndValue, the hosting activity's product data and a per-key baseline text in
 * SettingsStore. Each text change runs returnData2ActivityVO, which writes the typed text into the
 * first value entry of the matching attribute in the activity's list (findMatchingAttr, then
 * syncValueFromView) and into the bean's own attribute (applyValue). saveValue writes the baseline
 * under bean.key; getOriginalText reads it, hasValueChanged compares it with the input, and revert
 * restores it. verifyInfoFails decides whether the field fails and shows or hides the error hint
 * through showErrorHint. Apart from hasPermission and the two anonymous callbacks, each method
 * first offers its call to PatchProxy and skips its own body when a redirect takes it.
 */
package com.sankuai.meituan.retail.controller;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.ExtendEditDynamicView;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.ExtendEditAttrBean;
import com.sankuai.meituan.retail.framework.utils.SettingsStore;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailCategoryAttrActivity;
import com.sankuai.wme.json.JsonUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ExtendEditDynamicController extends BaseDynamicController<ExtendEditDynamicView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds an independent copy made by cacheCategoryAttr. It stays null until the first
     * successful copy and afterwards keeps the last successful one.
     */
    public CategoryAttrAndValue cachedCategoryAttr;

    static {
        Paladin.record(820868062693123738L);
    }

    public ExtendEditDynamicController(ExtendEditDynamicView extendEditDynamicView) {
        super(extendEditDynamicView);
        Object[] objArr = {extendEditDynamicView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e176c1ad7b76b4c1819b5a0d3434bef2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e176c1ad7b76b4c1819b5a0d3434bef2");
        } else {
            // The watcher is registered only on the path without a redirect. If a redirect takes
            // the constructor, text edits never reach returnData2ActivityVO.
            this.mDynamicView.mInputView.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // This runs on every change, including the programmatic setText calls in
                    // revert and onActivated. So each keystroke re-syncs the activity's attribute
                    // and the bean's attribute.
                    ExtendEditDynamicController.this.returnData2ActivityVO();
                }

                @Override
                public final void afterTextChanged(Editable editable) {
                }
            });
        }
    }

    @Override
    public final void handleResult(JSONObject jSONObject) {
        Object[] objArr = {jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42790cfcb5bc2cb2545b5da53c247241", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42790cfcb5bc2cb2545b5da53c247241");
        } else {
            super.handleResult(jSONObject);
        }
    }

    @Override
    public final boolean verifyInfoFails(boolean requestFocus) {
        Object[] objArr = {Byte.valueOf(requestFocus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dcf35bab321c83ee5d06982931b391fb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dcf35bab321c83ee5d06982931b391fb")).booleanValue();
        }
        // The result is true (failure) exactly when the view is visible and the bean's isRequire
        // flag is set; the input text is not consulted. Both branches call showErrorHint, so the
        // hint is shown or hidden on every call.
        if (this.mDynamicView.isVisible() && resetVisibility()) {
            showErrorHint(true, requestFocus);
            return true;
        }
        showErrorHint(false, requestFocus);
        return false;
    }

    private void showErrorHint(final boolean show, final boolean requestFocus) {
        Object[] objArr = {Byte.valueOf(show ? (byte) 1 : (byte) 0), Byte.valueOf(requestFocus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f29c1f00de6478e65e14c868eec633e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f29c1f00de6478e65e14c868eec633e5");
        } else {
            // View.post queues the runnable on the UI thread. The hint therefore changes after
            // verifyInfoFails has already returned its result.
            this.mDynamicView.rootView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (show) {
                        ExtendEditDynamicController.this.mDynamicView.mErrorHint.setVisibility(View.VISIBLE);
                        // The flag is set only when the hint is shown. Hiding the hint leaves
                        // suppressNextChange as it was.
                        ExtendEditDynamicController.this.mDynamicView.suppressNextChange = true;
                        if (requestFocus) {
                            ExtendEditDynamicController.this.mDynamicView.rootView.requestFocus();
                        }
                    } else {
                        ExtendEditDynamicController.this.mDynamicView.mErrorHint.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private boolean resetVisibility() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "076520767222ca0377cfb7968ad79502", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "076520767222ca0377cfb7968ad79502")).booleanValue();
        }
        // This only reads the bean's required flag and changes nothing.
        return this.mDynamicView.bean.isRequire;
    }

    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ebd6637f7173286a799e28517f838e7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ebd6637f7173286a799e28517f838e7f");
            return;
        }
        // The parent class handles the product first. A null product or an empty categoryAttr then
        // returns without change. If no entry matches, findMatchingAttr returns null and
        // syncValueFromView ignores it.
        super.returnDataWithProductSpu(wmProductSpuVo);
        if (wmProductSpuVo == null || CollectionUtils2.isEmpty(wmProductSpuVo.categoryAttr)) {
            return;
        }
        syncValueFromView(findMatchingAttr(wmProductSpuVo.categoryAttr));
    }

    private CategoryAttrAndValue findMatchingAttr(List<CategoryAttrAndValue> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2952cd5a1bca68600204d9e4a4b3bc0f", 4611686018427387904L)) {
            return (CategoryAttrAndValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2952cd5a1bca68600204d9e4a4b3bc0f");
        }
        ExtendEditAttrBean extendEditAttrBean = this.mDynamicView.bean;
        // This is a linear scan where the first match wins, and the list must be non-null, which
        // both callers check. For example, an entry with attrId 42 matches only when bean.key is
        // "ExtendType42". An entry of another input type is skipped even when that key would
        // match.
        for (CategoryAttrAndValue categoryAttrAndValue : list) {
            // attributes of input type 3 are keyed as "ExtendType" + attribute id
            if (categoryAttrAndValue.getInputType() == 3 && ("ExtendType" + categoryAttrAndValue.getAttrId()).equals(extendEditAttrBean.key)) {
                return categoryAttrAndValue;
            }
        }
        return null;
    }

    public final String getFirstValue(CategoryAttrAndValue categoryAttrAndValue) {
        ExtendAttrValue extendAttrValue;
        Object[] objArr = {categoryAttrAndValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc2b07e788c5907dee406df9d0e19799", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc2b07e788c5907dee406df9d0e19799");
        }
        if (categoryAttrAndValue == null) {
            return "";
        }
        List<ExtendAttrValue> valueList = categoryAttrAndValue.getValueList();
        // Returns "" for a null attribute, a null or empty value list, or a null first element.
        // Otherwise it returns the first element's value, which can itself be null. For example,
        // the list [null, x] gives "".
        return (CollectionUtils2.isEmpty(valueList) || (extendAttrValue = valueList.get(0)) == null) ? "" : extendAttrValue.value;
    }

    private void syncValueFromView(CategoryAttrAndValue categoryAttrAndValue) {
        Object[] objArr = {categoryAttrAndValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a22a3c99ce7f26d6ec9de884a02d022d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a22a3c99ce7f26d6ec9de884a02d022d");
            return;
        }
        if (categoryAttrAndValue == null) {
            return;
        }
        // The attribute passed in is changed in place, so the product or activity list that holds
        // it sees the new value. A missing list or first entry is created. Only index 0 is
        // written, and later entries are left untouched.
        List<ExtendAttrValue> valueList = categoryAttrAndValue.getValueList();
        if (valueList == null) {
            valueList = new ArrayList<>();
            categoryAttrAndValue.setValueList(valueList);
        }
        ExtendAttrValue extendAttrValue;
        if (CollectionUtils2.isEmpty(valueList)) {
            extendAttrValue = new ExtendAttrValue();
            valueList.add(extendAttrValue);
        } else {
            extendAttrValue = valueList.get(0);
        }
        extendAttrValue.setSelected(true);
        extendAttrValue.value = this.mDynamicView.getInputText();
    }

    @Override
    public final String getOriginalText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Reads the baseline stored under bean.key, and a missing entry yields "". The lookup is
        // done twice: once for the null test and once for the value.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "001803eb161eb75918debc4981f4f690", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "001803eb161eb75918debc4981f4f690") : SettingsStore.getInstance().get(this.mDynamicView.bean.key) == null ? "" : SettingsStore.getInstance().get(this.mDynamicView.bean.key);
    }

    public final void saveValue(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3556a25b3ea6195e3247c7c99dcf9191", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3556a25b3ea6195e3247c7c99dcf9191");
        } else {
            // Stores the baseline that getOriginalText, hasValueChanged and revert read back under
            // the same bean.key.
            SettingsStore.getInstance().put(this.mDynamicView.bean.key, str);
        }
    }

    @Override
    public final boolean hasValueChanged() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // TextUtils.equals treats two nulls as equal. For example, a stored "" with input "" gives
        // false, and a stored "red" with input "blue" gives true.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe83b419f2fc96a33ec07acdfaeed427", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe83b419f2fc96a33ec07acdfaeed427")).booleanValue() : !TextUtils.equals(getOriginalText(), this.mDynamicView.getInputText());
    }

    @Override
    public final void returnData2ActivityVO() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "070e69d70ff20a5bb03828f97caeaf43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "070e69d70ff20a5bb03828f97caeaf43");
            return;
        }
        // The parent class runs first. The rest is skipped when the view is null, or when the host
        // activity is not a RetailCategoryAttrActivity; a null activity also fails the instanceof
        // test.
        super.returnData2ActivityVO();
        if (this.mDynamicView == null || !(this.mDynamicView.activity instanceof RetailCategoryAttrActivity)) {
            return;
        }
        RetailEditProductValueDataNew productValueData = ((RetailCategoryAttrActivity) this.mDynamicView.activity).getProductValueData();
        if (productValueData != null && productValueData.getCategoryAttr() != null) {
            // The order is: the activity's matching attribute, then the bean's attribute, then a
            // view refresh. This order lets refreshAttrView see the text that was just written.
            syncValueFromView(findMatchingAttr(productValueData.getCategoryAttr()));
            applyValue(this.mDynamicView.getInputText());
            refreshAttrView(this.mDynamicView.bean.categoryAttrAndValue);
        }
    }

    public final void cacheCategoryAttr(CategoryAttrAndValue categoryAttrAndValue) {
        Object[] objArr = {categoryAttrAndValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10366359ef9c6fba36e264c906c9f511", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10366359ef9c6fba36e264c906c9f511");
            return;
        }
        // A null argument keeps the earlier cached copy.
        if (categoryAttrAndValue == null) {
            return;
        }
        // On any exception the stack trace is printed and cachedCategoryAttr keeps its previous
        // value. Because the copy is separate, later in-place writes by applyValue or
        // syncValueFromView do not reach it.
        try {
            // deep copy through a JSON round trip
            this.cachedCategoryAttr = JsonUtils2.fromJson(JsonUtils2.toJson(categoryAttrAndValue), CategoryAttrAndValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void revert() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6bb82f6c913ec8ccc17b3684b721eb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6bb82f6c913ec8ccc17b3684b721eb8");
            return;
        }
        String originalText = getOriginalText();
        if (originalText == null) {
            originalText = "";
        }
        // setText fires the registered TextWatcher, so returnData2ActivityVO pushes the restored
        // text to the activity and the bean before applyValue writes it into the bean again.
        this.mDynamicView.mInputView.setText(originalText);
        applyValue(originalText);
    }

    @Override
    public final void onActivated() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "adb656c3cf346a375518e42d955d62b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "adb656c3cf346a375518e42d955d62b8");
            return;
        }
        CategoryAttrAndValue categoryAttrAndValue = this.mDynamicView.bean.categoryAttrAndValue;
        // With no attribute on the bean, nothing is applied, refreshed or tracked.
        if (categoryAttrAndValue == null) {
            return;
        }
        List<ExtendAttrValue> applyCategoryAttr = applyCategoryAttr(categoryAttrAndValue);
        if (!CollectionUtils2.isEmpty(applyCategoryAttr)) {
            // If applyCategoryAttr returns a non-empty list, its first value is written into the
            // bean's attribute. The following setText then reads that same value back through
            // getFirstValue. For example, a returned first value "500g" makes both the bean's
            // first entry and the input show "500g". The setText also fires the watcher.
            applyValue(applyCategoryAttr.get(0).value);
        }
        this.mDynamicView.mInputView.setText(getFirstValue(categoryAttrAndValue));
        // The refresh always runs. Tracking runs only when a categoryAttrController exists.
        refreshAttrView(categoryAttrAndValue);
        if (this.categoryAttrController != null) {
            this.categoryAttrController.trackOnSelect(categoryAttrAndValue);
        }
    }

    private void applyValue(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b67ec2ab20649a2ce2efc5f7c92ea3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b67ec2ab20649a2ce2efc5f7c92ea3d");
            return;
        }
        // This has the same shape as syncValueFromView, but it targets the bean's own attribute
        // and the given string. A null attribute is a no-op, and a missing list or first entry is
        // created.
        CategoryAttrAndValue categoryAttrAndValue = this.mDynamicView.bean.categoryAttrAndValue;
        if (categoryAttrAndValue == null) {
            return;
        }
        List<ExtendAttrValue> valueList = categoryAttrAndValue.getValueList();
        if (valueList == null) {
            valueList = new ArrayList<>();
            categoryAttrAndValue.setValueList(valueList);
        }
        ExtendAttrValue extendAttrValue;
        if (CollectionUtils2.isEmpty(valueList)) {
            extendAttrValue = new ExtendAttrValue();
            valueList.add(extendAttrValue);
        } else {
            extendAttrValue = valueList.get(0);
        }
        // The selected field is set to 1 directly, where syncValueFromView goes through
        // setSelected(true).
        extendAttrValue.selected = 1;
        extendAttrValue.value = str;
    }

    @Override
    public final void onVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c2227e654bc3432536d54deb5fa3b6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c2227e654bc3432536d54deb5fa3b6a");
        } else if (this.categoryAttrController == null) {
        } else {
            // Runs only when a categoryAttrController exists. The bean's attribute is passed as
            // is, even if it is null.
            this.categoryAttrController.trackSelect(this.mDynamicView.bean.categoryAttrAndValue);
        }
    }

    @Override
    public final boolean isAttrEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87b969b87b1d7cdb840a65ae5b72e2a9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87b969b87b1d7cdb840a65ae5b72e2a9")).booleanValue();
        }
        // The attribute is enabled when there is no controller or it is not selected. When it is
        // selected, it is enabled only if getCopy returns a non-null copy.
        if (this.categoryAttrController == null || !this.categoryAttrController.isSelected(this.mDynamicView.bean.categoryAttrAndValue)) {
            return true;
        }
        return this.categoryAttrController.getCopy(this.mDynamicView.bean.categoryAttrAndValue) != null;
    }

    @Override
    public final boolean hasPermission() {
        // Returns true on every call, with no PatchProxy check.
        return true;
    }
}
