/*
 * Provides the weight field of a goods-attribute form, built on GoodsAttrBasicView: a numeric
 * input plus two pickers, one for the weight unit and one for a second unit. Choosing a weight
 * unit through setWeightUnit or the picker switches the keyboard type and input filter, and for
 * whole-number units rewrites the current text as an integer. A text watcher warns about values
 * past maxInputWeight while typing. On focus loss a listener checks the empty, zero and limit
 * cases, clamping to maxInputWeight or opening a confirmation dialog when the maxWeight check
 * passes. Picker selections are reported to an optional WeightChangeListener.
 */
package com.sankuai.meituan.retail.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.BottomSingleChoiceDialog;
import com.sankuai.meituan.retail.common.widget.dialog.ChoiceItem;
import com.sankuai.meituan.retail.common.widget.dialog.DialogConfig;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.filter.DecimalInputFilter;
import com.sankuai.meituan.retail.util.UnitConverter;
import com.sankuai.meituan.retail.view.RetailDialogs;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttrWeightView extends GoodsAttrBasicView {


    /**
     * Current weight unit label, starting as grams; it must match one of the exact strings tested
     * in isIntegerUnit and setInputTypeByWeightUnit, otherwise neither the integer handling nor
     * the input filter changes.
     */
    private String weightUnit = "克(g)";
    /**
     * Limit passed to UnitConverter.isAboveInGrams for the confirmation dialog and isValidWeight;
     * setMaxWeight ignores non-positive values, so it stays positive.
     */
    private int maxWeight = 10000;

    /**
     * Also the value the focus listener writes back into the field when an entry passes this
     * check.
     */
    private int maxInputWeight = 200000;    // 最大输入值，输入时限制的最大值

    public GoodsAttrWeightView(Context context) {
        this(context, null);
    }

    public GoodsAttrWeightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; initViews uses the inherited views etContent, tvWeightUnit,
     * tvUnit and llRightExtra, so it runs after the superclass constructor.
     */
    public GoodsAttrWeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Set by the confirm dialog's second button to skip validation for exactly one focus-loss
     * event; the focus listener resets it to false when it consumes it.
     */
    private boolean ignoreFocusChange = false;

    /**
     * On focus loss the checks run in this order: empty text shows an error only when starStatus
     * is set; unparsable or negative text is left alone; zero shows an error; a value past
     * maxInputWeight is replaced by the limit; a value passing the maxWeight check opens the
     * confirm dialog; any other value is reformatted with decimalFormat for decimal units. Gaining
     * focus clears the error.
     */
    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            // Recorded before the needCheckFocusChange guard so the focus state stays current even
            // when checks are switched off.
            saveHasFocus = hasFocus;
            if (!needCheckFocusChange) {
                return;
            }
            updateClearVisibility();
            if (!hasFocus) {
                hideErrorTip();
                // Consumed after hideErrorTip, so leaving via the dialog still hides the tip but
                // skips re-validation, which would otherwise open the same dialog again for the
                // unchanged value.
                if (ignoreFocusChange) {
                    ignoreFocusChange = false;
                    return;
                }
                String s = getContent();
                if (TextUtils.isEmpty(s)) {
                    if (!starStatus) {
                        return;
                    }
                    showErrorTip(TextResources.getString(R.string.retail_goods_attr_weight_cannot_empty));
                } else {
                    // Unparsable text falls back to -1 and returns silently: "abc" gives -1 and
                    // nothing is shown, while "0.00" parses and reaches the zero check.
                    Double d = NumberUtils.parseDouble(s.trim(), -1d);
                    if (d < 0) {
                        return;
                    }
                    // Uses a tolerance comparison, so "0", "0.0" and "0.00" all count as zero.
                    if (com.sankuai.meituan.retail.common.util.NumberUtils.doubleEquals(d, 0d)) {
                        showErrorTip(TextResources.getString(R.string.retail_goods_attr_weight_cannot_zero));
                    } else {
                        if (UnitConverter.isAboveInGrams(d, weightUnit, maxInputWeight)) {
                            // Clamps rather than warns: the text becomes
                            // UnitConverter.formatNumber of maxInputWeight for the current unit,
                            // and for integer units setContent then truncates it to an int.
                            setContent(UnitConverter.formatNumber(weightUnit, maxInputWeight));
                        } else {
                            if (isValueInRange(d)) {
                                showWeightConfirmDialog(s);
                            } else {
                                // 千克、升、斤允许小数，按小数格式显示
                                if (TextUtils.equals(weightUnit, "千克(kg)") || TextUtils.equals(weightUnit, "升(L)") || TextUtils.equals(weightUnit, "斤")) {
                                    setContent(decimalFormat.format(d));
                                }
                            }
                        }
                    }
                }
            } else {
                clearError();
            }
        }
    };

    /**
     * Only the focus listener calls this, to decide whether to open the confirm dialog; it
     * forwards UnitConverter.isAboveInGrams with the current unit and maxWeight.
     */
    private boolean isValueInRange(double d) {
        return UnitConverter.isAboveInGrams(d, weightUnit, maxWeight);
    }

    /**
     * Only warns while typing; clamping to maxInputWeight happens on focus loss. Empty or
     * unparsable text returns before defaultStatus is cleared.
     */
    public TextWatcher weightTextWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Unlike the focus listener, this parses the text without trimming it.
            double d = NumberUtils.parseDouble(s.toString(), -1d);
            if (d < 0) {
                return;
            }
            if (UnitConverter.isAboveInGrams(d, weightUnit, maxInputWeight)) {
                showErrorTip(TextResources.getFormattedString(R.string.retail_goods_attr_weight_max_support,
                        UnitConverter.formatWithUnit(weightUnit, maxInputWeight)));
            }
            defaultStatus = false;
        }
    };

    /**
     * Shows the entered text with its unit and the maxWeight limit. The first button empties the
     * field and moves focus back to it for re-entry; the second keeps the value and drops focus.
     */
    public final void showWeightConfirmDialog(String s) {
        RetailDialogs.showPriceDialog(fragmentActivity, s + getWeightUnit(),
                UnitConverter.formatWithUnit(weightUnit, maxWeight), new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public final void onClick(Dialog dialog, View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        setContent("");
                        etContent.setFocusable(true);
                        etContent.setFocusableInTouchMode(true);
                        etContent.requestFocus();
                    }
                }, new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public final void onClick(Dialog dialog, View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The flag is armed only if the field still had focus, because only then
                        // does clearFocus produce a focus-loss event; otherwise a stale flag would
                        // swallow a later, unrelated one.
                        ignoreFocusChange = etContent.hasFocus();
                        etContent.clearFocus();
                    }
                });
    }

    /**
     * Starts in grams to match the initial weightUnit, then wires the focus listener, the text
     * watcher and both picker click listeners.
     */
    private void initViews() {
        setLable(TextResources.getString(R.string.retail_goods_attr_weight_lable));
        setContentHint(TextResources.getString(R.string.retail_goods_attr_weight_hint));
        llRightExtra.setVisibility(VISIBLE);
        setInputTypeByWeightUnit("克(g)");
        etContent.setOnFocusChangeListener(focusChangeListener);
        etContent.addTextChangedListener(weightTextWatcher);
        tvWeightUnit.setOnClickListener(weightUnitClickListener);
        tvUnit.setOnClickListener(unitClickListener);
    }

    @Override
    public final void clearError() {
        // Instead of hiding the tip, shows the default weight hint through
        // showErrorTipWithSelection with false.
        showErrorTipWithSelection(TextResources.getString(R.string.retail_goods_attr_weight_tip), false);
    }
    /**
     * Non-positive values are ignored and the previous limit is kept.
     */
    public void setMaxWeight(int maxWeight) {
        if (maxWeight <= 0) {
            return;
        }
        this.maxWeight = maxWeight;
    }
    /**
     * Same guard as setMaxWeight, applied to the typing and clamping limit.
     */
    public void setMaxInputWeight(int maxWeight) {
        if (maxWeight <= 0) {
            return;
        }
        this.maxInputWeight = maxWeight;
    }
    @Override
    public void setContent(String content) {

        // Empty input is written as empty rather than parsed, which would turn it into "0".
        if (TextUtils.isEmpty(content)) {
            super.setContent("");
            return;
        }

        // For integer units the text is parsed and truncated toward zero: "12.7" in grams becomes
        // "12", and unparsable text becomes "0" through the 0d fallback; decimal units keep the
        // text as given.
        if (isIntegerUnit()) {
            super.setContent(String.valueOf((int) NumberUtils.parseDouble(content, 0d)));
        } else {
            super.setContent(content);
        }
    }

    @Override
    public View[] getEditViews() {
        return new View[]{etContent, tvWeightUnit, tvUnit};
    }

    @Override
    public void setWeightUnit(String weightUnit) {

        // Null or blank units fall back to the first entry of weightUnitList; if that list is
        // empty the unit stays empty, which matches no branch in setInputTypeByWeightUnit, so the
        // previous input type and filter remain.
        String tempUnit;
        if (weightUnit == null) {
            tempUnit = "";
        } else {
            tempUnit = weightUnit.trim();
        }
        if (TextUtils.isEmpty(tempUnit)) {
            //若有配置项
            if (!CollectionUtils2.isEmpty(weightUnitList)) {
                tempUnit = weightUnitList.get(0);
            }
        }

        super.setWeightUnit(tempUnit);

        // The field must be set before isIntegerUnit and setContent run, since both read
        // this.weightUnit.
        this.weightUnit = tempUnit;
        setInputTypeByWeightUnit(tempUnit);
        if (isIntegerUnit()) {
            // The number is not converted between units: switching from kilograms with "1.5" to
            // grams leaves "1".
            setContent(getContent());
        }
    }

    /**
     * Sets the weight unit; for whole-number units the content is replaced with loadContent.
     */
    public void setWeightUnit(String weightUnit, String loadContent) {

        // Normalises the unit like the one-argument overload, but for integer units writes
        // loadContent instead of the current text; for decimal units loadContent is ignored and
        // the text is unchanged.
        String tempUnit;
        if (weightUnit == null) {
            tempUnit = "";
        } else {
            tempUnit = weightUnit.trim();
        }
        if (TextUtils.isEmpty(tempUnit)) {
            //若有配置项
            if (!CollectionUtils2.isEmpty(weightUnitList)) {
                tempUnit = weightUnitList.get(0);
            }
        }

        super.setWeightUnit(tempUnit);

        this.weightUnit = tempUnit;
        setInputTypeByWeightUnit(tempUnit);
        if (isIntegerUnit()) {
            setContent(loadContent);
        }
    }

    @Override
    public void setUnit(String unit) {

        // Trimmed and, when empty, replaced by unitList's first entry if one exists; unlike weight
        // units, this changes neither the input type nor the content.
        String tempUnit;
        if (unit == null) {
            tempUnit = "";
        } else {
            tempUnit = unit.trim();
        }

        if (TextUtils.isEmpty(tempUnit)) {
            //若有配置项
            if (!CollectionUtils2.isEmpty(unitList)) {
                tempUnit = unitList.get(0);
            }
        }

        super.setUnit(tempUnit);
    }

    /**
     * These four units are exactly the branches in setInputTypeByWeightUnit whose filter allows
     * zero decimal places.
     */
    private boolean isIntegerUnit() {
        return TextUtils.equals(weightUnit, "克(g)")
                || TextUtils.equals(weightUnit, "毫升(ml)")
                || TextUtils.equals(weightUnit, "两")
                || TextUtils.equals(weightUnit, "磅");
    }

    /**
     * Returns false for empty, unparsable or negative text; otherwise returns the same maxWeight
     * check that isValueInRange uses, on the trimmed text.
     */
    public final boolean isValidWeight() {

        if (TextUtils.isEmpty(getContent())) {
            return false;
        }
        Double d = NumberUtils.parseDouble(getContent().trim(), -1d);
        if (d < 0) {
            return false;
        }

        return UnitConverter.isAboveInGrams(d, weightUnit, maxWeight);
    }

    private void setInputTypeByWeightUnit(String weightUnit) {
        // Integer units get a number keyboard and a DecimalInputFilter whose second argument is 0;
        // kilograms, litres and jin get a decimal keyboard and 2. setFilters replaces every filter
        // already on etContent. Any other unit matches no branch and keeps the previous settings.
        if (TextUtils.equals(weightUnit, "克(g)")) {

            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            etContent.setFilters(new InputFilter[]{new DecimalInputFilter(6, 0)});

        } else if (TextUtils.equals(weightUnit, "毫升(ml)")) {

            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            etContent.setFilters(new InputFilter[]{new DecimalInputFilter(6, 0)});

        } else if (TextUtils.equals(weightUnit, "两")) {

            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            etContent.setFilters(new InputFilter[]{new DecimalInputFilter(4, 0)});

        } else if (TextUtils.equals(weightUnit, "磅")) {

            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            etContent.setFilters(new InputFilter[]{new DecimalInputFilter(3, 0)});

        } else if (TextUtils.equals(weightUnit, "千克(kg)")) {

            etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etContent.setFilters(new InputFilter[]{new DecimalInputFilter(3, 2)});

        } else if (TextUtils.equals(weightUnit, "升(L)")) {

            etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etContent.setFilters(new InputFilter[]{new DecimalInputFilter(3, 2)});

        } else if (TextUtils.equals(weightUnit, "斤")) {

            etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etContent.setFilters(new InputFilter[]{new DecimalInputFilter(3, 2)});

        }
    }

    /**
     * Builds one item per non-empty entry of weightUnitList, keeping its list position in index so
     * skipped blanks do not shift later indexes; the item equal to the current unit is checked, or
     * the first entry when no unit is set.
     */
    private OnClickListener weightUnitClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            String tempUnit = getWeightUnit();
            if (TextUtils.isEmpty(tempUnit) && !CollectionUtils2.isEmpty(weightUnitList)) {
                tempUnit = weightUnitList.get(0);
            }
            final List<ChoiceItem<String>> list = new ArrayList<>();
            // A null list yields a dialog with no choices.
            if (weightUnitList != null) {
                for (int i = 0; i < weightUnitList.size(); i++) {
                    String spaData = weightUnitList.get(i);
                    if (TextUtils.isEmpty(spaData)) {
                        continue;
                    }
                    ChoiceItem<String> item = new ChoiceItem<>();
                    item.index = i;
                    item.checked = spaData.equals(tempUnit);
                    item.hint = spaData;
                    item.value = spaData;
                    list.add(item);
                }
            }

            BottomSingleChoiceDialog<String> dialog =
                    new BottomSingleChoiceDialog<>(fragmentActivity);
            DialogConfig config = new DialogConfig();
            config.content = "重量";

            dialog.setChoiceData(config, list);

            dialog.setOnSelectListener(new BottomSingleChoiceDialog.OnSelectListener<String>() {
                @Override
                public void onSelect(String selectValue) {
                    // The unit is applied before the listener is told, so the callback already
                    // sees the new unit and input filter.
                    setWeightUnit(selectValue);
                    if (weightChangeListener != null) {
                        weightChangeListener.onWeightUnitChanged(selectValue);
                    }
                }
            });
            dialog.show();
        }
    };

    /**
     * Mirrors the weight-unit picker for unitList, with its own title, and reports through
     * onUnitChanged.
     */
    private OnClickListener unitClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            String tempUnit = getUnit();
            if (TextUtils.isEmpty(tempUnit) && !CollectionUtils2.isEmpty(unitList)) {
                tempUnit = unitList.get(0);
            }
            final List<ChoiceItem<String>> list = new ArrayList<>();
            if (unitList != null) {
                for (int i = 0; i < unitList.size(); i++) {
                    String spaData = unitList.get(i);
                    if (TextUtils.isEmpty(spaData)) {
                        continue;
                    }
                    ChoiceItem<String> item = new ChoiceItem<>();
                    item.index = i;
                    item.checked = spaData.equals(tempUnit);
                    item.hint = spaData;
                    item.value = spaData;
                    list.add(item);
                }
            }

            BottomSingleChoiceDialog<String> dialog = new BottomSingleChoiceDialog<>(fragmentActivity);
            DialogConfig config = new DialogConfig();
            config.content = "单位";

            dialog.setChoiceData(config, list);

            dialog.setOnSelectListener(new BottomSingleChoiceDialog.OnSelectListener<String>() {
                @Override
                public void onSelect(String selectValue) {
                    setUnit(selectValue);
                    if (weightChangeListener != null) {
                        weightChangeListener.onUnitChanged(selectValue);
                    }
                }
            });
            dialog.show();
        }
    };

    /**
     * The setters store the caller's list reference itself, so later changes the caller makes to
     * that list appear in the pickers and in the unit fallbacks.
     */
    private List<String> weightUnitList = new ArrayList<>();
    private List<String> unitList = new ArrayList<>();

    public List<String> getWeightUnitList() {
        return weightUnitList;
    }

    public void setWeightUnitList(List<String> weightUnitList) {
        this.weightUnitList = weightUnitList;
    }

    public List<String> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<String> unitList) {
        this.unitList = unitList;
    }

    /**
     * Optional; while it is null, picker selections only update this view.
     */
    private WeightChangeListener weightChangeListener;

    /**
     * Called only after a picker selection has been applied, not when setWeightUnit or setUnit is
     * called directly.
     */
    public interface WeightChangeListener {
        void onWeightUnitChanged(String unit);

        void onUnitChanged(String unit);
    }

    public WeightChangeListener getWeightChangeListener() {
        return weightChangeListener;
    }

    public void setWeightChangeListener(WeightChangeListener weightChangeListener) {
        this.weightChangeListener = weightChangeListener;
    }
}
