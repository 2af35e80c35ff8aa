/*
 * Presents a list of SkuNewValueData specs as choices and reports the user's pick. setData stores
 * the list and passes its size to showSelectionGroup. The onCheckBoxReady and onRadioGroupReady
 * overrides label a single check box, or add one radio option per spec, with text built by
 * formatSpec. Check, radio and clear events go to the optional category listener, and
 * getSelectedTitle maps the widget state back to a spec. Every hook reads specs, so setData has to
 * come before them.
 */
package com.sankuai.meituan.retail.dialog.analyse;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.dialog.RetailPicAnalyseItem;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightUnitValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightValueData;

import java.text.DecimalFormat;
import java.util.List;

public class ProductSpecItem extends RetailPicAnalyseItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7374294997393953067L);
    }

    /**
     * Read by every hook and by getSelectedTitle; positions here are the indexes passed to
     * addRadioOption and looked up again when reading the selection.
     */
    public List<SkuNewValueData> specs;
    /**
     * Optional; while it is null, every selection callback does nothing.
     */
    public ProductCategoryItem.OnCategoryItemClickListener categoryItemClickListener;

    public ProductSpecItem(@NonNull Context context) {
        super(context);
    }

    public ProductSpecItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductSpecItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onSelectionCleared() {
        if (categoryItemClickListener != null) {
            categoryItemClickListener.onCleared();
        }
    }

    @Override
    public final void onCheckChanged(boolean isChecked) {
        if (categoryItemClickListener != null) {
            // A checked single box is reported as index 0, the only entry; unchecking reports a
            // clear rather than an index.
            if (isChecked) {
                categoryItemClickListener.onCategorySelected(0L);
            } else {
                categoryItemClickListener.onCleared();
            }
        }
    }

    @Override
    public final void onRadioChecked(int i) {
        if (categoryItemClickListener != null) {
            // The checked id is forwarded unchanged as the selected index.
            categoryItemClickListener.onCategorySelected(i);
        }
    }

    /**
     * Expects a non-null list; empty input is not skipped here, so an empty list still reaches
     * showSelectionGroup with 0.
     */
    public void setData(List<SkuNewValueData> specs) {
        this.specs = specs;
        showSelectionGroup(specs.size());
    }

    public void setOnCategoryItemClickListener(ProductCategoryItem.OnCategoryItemClickListener listener) {
        categoryItemClickListener = listener;
    }

    /**
     * 获取当前用户选中项
     *
     * @return 对应 SkuNewValueData 或 null
     */
    public SkuNewValueData getSelectedTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductSpecItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "139460cec9fd4a423bc684a61219512a", 4611686018427387904L)) {
            return (SkuNewValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "139460cec9fd4a423bc684a61219512a");
        }
        // No data means no selection. With one spec the check box decides; with more, the radio
        // group's checked id is used directly as a list index.
        if (specs == null || specs.isEmpty()) {
            return null;
        }
        final int size = specs.size();
        if (size == 1) {
            final CheckBox checkBox = findViewById(R.id.cb_check);
            if (checkBox != null && checkBox.isChecked()) {
                return specs.get(0);
            }
            return null;
        }

        final RadioGroup radioGroup = findViewById(R.id.rg_single);
        if (radioGroup != null) {
            final int i = radioGroup.getCheckedRadioButtonId();
            // getCheckedRadioButtonId returns -1 when nothing is checked; the range test turns
            // that, and any id outside 0..size-1, into null.
            if (i >= 0 && i < size) {
                return specs.get(i);
            }
        }
        return null;
    }

    @Override
    public final void onCheckBoxReady(CheckBox checkBox) {
        // Labels the box with the first spec, so specs must hold at least one entry by now.
        checkBox.setText(formatSpec(specs.get(0)));
    }

    @Override
    public final void onRadioGroupReady(RadioGroup radioGroup) {
        // Without data or a group there is nothing to fill.
        if (CollectionUtils2.isEmpty(specs) || radioGroup == null) {
            return;
        }

        int count = specs.size();
        for (int i = 0; i < count; i++) {
            final SkuNewValueData spec = specs.get(i);
            if (spec != null) {
                addRadioOption(i, formatSpec(spec), radioGroup);
            } else {
                // A null spec still gets an empty option, so later indexes keep matching list
                // positions: for specs [A, null, B], B stays at index 2.
                addRadioOption(i, "", radioGroup);
            }
        }
    }

    /**
     * Builds an option label. Without a weight or unit, the spec-name template gets the spec text
     * alone; otherwise the weight template gets spec, number and unit. A null spec yields an empty
     * label.
     */
    private String formatSpec(SkuNewValueData spec) {
        Object[] objArr = {spec};
        ChangeQuickRedirect changeQuickRedirect = ProductSpecItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b39fbcaf108a434071e0c5a1098a45ec", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b39fbcaf108a434071e0c5a1098a45ec");
        }
        if (spec == null) {
            return "";
        }

        // Default pattern for the current locale, commonly grouping digits and keeping at most
        // three decimals, so 500.0 prints as 500 and 0.25 as 0.25.
        final DecimalFormat decimalFormat = new DecimalFormat();
        // A missing spec object becomes empty text instead of failing.
        final String skuSpec = spec.getSpec() == null ? "" : spec.getSpec().getValue();
        final WeightValueData weight = spec.getWeight();
        final WeightUnitValueData weightUnit = spec.getWeightUnit();

        // An empty unit string counts as no unit, so a weight is never printed without one.
        if (weight == null || weightUnit == null || TextUtils.isEmpty(weightUnit.getValue())) {
            return getContext().getString(R.string.retail_analyse_spec_name, skuSpec);
        }

        final String numberText = decimalFormat.format(weight.getValue());
        final String unitText = weightUnit.getValue();

        return getContext().getString(R.string.retail_analyse_weight_name, skuSpec, String.valueOf(numberText), unitText);
    }
}
