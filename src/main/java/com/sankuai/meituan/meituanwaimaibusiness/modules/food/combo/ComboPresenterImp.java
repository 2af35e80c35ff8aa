package com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.EditComboFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.EditFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductLabelVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductPropertiesValue;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Presenter of the older food editor's combo block: a spu is a combo while it has a label of
 * groupId 2, whose subAttr holds the number of people; the combo's contents are the spu's
 * labelValues, edited in EditComboFoodActivity and handed back through setComboData.
 */
public class ComboPresenterImp implements FoodComboContract.Presenter {
    private static final int ID_PACKAGE = 2;

    private final Activity activity;
    private final FoodComboView view;
    private WmProductSpuVo spuVo;
    private int personNum;

    public ComboPresenterImp(Activity activity, FoodComboView view, WmProductSpuVo spuVo) {
        this.activity = activity;
        this.view = view;
        view.setPresenter(this);
        setSpuVo(spuVo);
    }

    public void setSpuVo(WmProductSpuVo spuVo) {
        this.spuVo = spuVo;
        if (spuVo == null) {
            return;
        }
        WmProductLabelVo labelVo = getComboLabelVo();
        personNum = 0;
        if (labelVo != null && !TextUtils.isEmpty(labelVo.subAttr)) {
            try {
                personNum = Integer.parseInt(labelVo.subAttr);
            } catch (NumberFormatException e) {
                personNum = 0;
            }
        }
        view.setComboMode(labelVo != null);
        view.setPersonNum(personNum);
        view.setComboContainText(joinValues(spuVo.labelValues));
    }

    /** The edited contents; elements that are no WmProductPropertiesValue are skipped. */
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
        view.setComboContainText(joinValues(values));
    }

    /** A combo without a valid number of people (1 to 9). */
    public boolean isComboEmpty() {
        return getComboLabelVo() != null && personNum == 0;
    }

    public void showEmptyTip(boolean show) {
        view.setErrorTipVisible(show);
    }

    /** A combo without contents. */
    public boolean isComboInvalid() {
        return getComboLabelVo() != null && (spuVo.labelValues == null || spuVo.labelValues.isEmpty());
    }

    public void showInvalidTip() {
        ToastUtils.showToast(activity, activity.getString(R.string.food_combo_error_tip));
    }

    @Override
    public void onPersonNumChanged(int personNum) {
        this.personNum = personNum;
        WmProductLabelVo labelVo = getComboLabelVo();
        if (labelVo != null) {
            labelVo.subAttr = personNum > 0 ? String.valueOf(personNum) : null;
        }
    }

    @Override
    public void onComboSelected() {
        if (spuVo != null && getComboLabelVo() == null) {
            WmProductLabelVo labelVo = new WmProductLabelVo();
            labelVo.groupId = ID_PACKAGE;
            labelVo.subAttr = personNum > 0 ? String.valueOf(personNum) : null;
            if (spuVo.wmProductLabelVos == null) {
                spuVo.wmProductLabelVos = new ArrayList<>();
            }
            spuVo.wmProductLabelVos.add(labelVo);
        }
    }

    @Override
    public void onSingleSelected() {
        if (spuVo == null) {
            return;
        }
        WmProductLabelVo labelVo = getComboLabelVo();
        if (labelVo != null) {
            spuVo.wmProductLabelVos.remove(labelVo);
        }
        spuVo.labelValues = null;
    }

    @Override
    public void openComboEditor(boolean isNew) {
        Intent intent = new Intent(activity, EditComboFoodActivity.class);
        if (!isNew && spuVo != null && spuVo.labelValues != null) {
            intent.putParcelableArrayListExtra("data", spuVo.labelValues);
        }
        activity.startActivityForResult(intent, EditFoodActivity.REQUEST_CODE_EDIT_COMBO);
    }

    private WmProductLabelVo getComboLabelVo() {
        if (spuVo == null || spuVo.wmProductLabelVos == null) {
            return null;
        }
        for (WmProductLabelVo labelVo : spuVo.wmProductLabelVos) {
            if (labelVo.groupId == ID_PACKAGE) {
                return labelVo;
            }
        }
        return null;
    }

    /** "A+B+C" from the values' names in order. */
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
                sb.append("+");
            }
            sb.append(value.value);
        }
        return sb.toString();
    }
}
