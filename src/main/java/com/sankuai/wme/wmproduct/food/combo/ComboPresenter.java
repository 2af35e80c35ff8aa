package com.sankuai.wme.wmproduct.food.combo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.wme.utils.NumberUtils;
import com.sankuai.wme.wmproduct.food.EditComboFoodActivity;
import com.sankuai.wme.wmproduct.food.EditFoodActivity;
import com.sankuai.wme.wmproductapi.data.WmProductLabelVo;
import com.sankuai.wme.wmproductapi.data.WmProductPropertiesValue;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

/**
 * Presenter of the combo block (FoodComboView) of the older food edit screen. The combo state
 * lives on the spu: its combo label (groupId ID_PACKAGE, person count in subAttr) and its
 * labelValues (the contents). The contents are edited in EditComboFoodActivity, whose result
 * the screen hands back through setComboData.
 */
public class ComboPresenter implements FoodComboContract.PeriodListener {

    private final Activity activity;
    private final FoodComboContract.ComboView view;
    private WmProductSpuVo spuVo;
    private int personNum;

    public ComboPresenter(Activity activity, FoodComboView view, WmProductSpuVo spuVo) {
        this.activity = activity;
        this.view = view;
        view.setPresenter((FoodComboContract.PeriodListener) this);
        setSpuVo(spuVo);
    }

    public void setSpuVo(WmProductSpuVo spuVo) {
        this.spuVo = spuVo;
        if (spuVo == null) {
            return;
        }
        WmProductLabelVo labelVo = spuVo.getComboLabelVo();
        personNum = labelVo == null ? 0 : NumberUtils.parseInt(labelVo.subAttr, 0);
        view.setComboSelected(spuVo.isComboType());
        view.setPersonNum(personNum);
        view.showComboContain(joinValues(spuVo.labelValues));
    }

    /**
     * The edited contents; elements that are no WmProductPropertiesValue are skipped.
     */
    public void setComboData(ArrayList<?> comboData) {
        if (spuVo == null) {
            return;
        }
        ArrayList<WmProductPropertiesValue> values = new ArrayList<>();
        for (Object item : comboData) {
            if (item instanceof WmProductPropertiesValue) {
                values.add((WmProductPropertiesValue) item);
            }
        }
        spuVo.labelValues = values;
        view.showComboContain(joinValues(values));
    }

    private boolean isCombo() {
        return spuVo != null && spuVo.isComboType();
    }

    /** A combo without a valid person count (1 to 9). */
    public boolean hasUnfilledItem() {
        return isCombo() && personNum == 0;
    }

    public void showUnfilledError(boolean show) {
        view.showNumError(show);
    }

    /** A combo without contents. */
    public boolean hasInvalidItem() {
        return isCombo() && (spuVo.labelValues == null || spuVo.labelValues.isEmpty());
    }

    @Override
    public void onPersonNumChanged(int personNum) {
        this.personNum = personNum;
        if (spuVo != null && spuVo.getComboLabelVo() != null) {
            spuVo.getComboLabelVo().subAttr = personNum > 0 ? String.valueOf(personNum) : null;
        }
    }

    @Override
    public void onComboSelected() {
        if (spuVo != null && spuVo.getComboLabelVo() == null) {
            spuVo.createComboLabelVo().subAttr = personNum > 0 ? String.valueOf(personNum) : null;
        }
    }

    @Override
    public void onSingleSelected() {
        if (spuVo != null) {
            spuVo.removeComboData();
        }
    }

    @Override
    public void onEditCombo(boolean isNew) {
        Intent intent = new Intent(activity, EditComboFoodActivity.class);
        if (!isNew && spuVo != null && spuVo.labelValues != null) {
            intent.putParcelableArrayListExtra("data", spuVo.labelValues);
        }
        activity.startActivityForResult(intent, EditFoodActivity.REQUEST_CODE_EDIT_COMBO);
    }

    /** "A+B+C" from the values in order. */
    private static String joinValues(ArrayList<WmProductPropertiesValue> values) {
        if (values == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (WmProductPropertiesValue value : values) {
            if (value == null || TextUtils.isEmpty(value.value)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('+');
            }
            sb.append(value.value);
        }
        return sb.toString();
    }
}
