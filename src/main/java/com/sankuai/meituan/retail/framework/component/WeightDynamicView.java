package com.sankuai.meituan.retail.framework.component;

import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.SkuWeightHandler;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.quality.QualityAlertView;
import com.sankuai.meituan.retail.model.RecommendProductSkus;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.usecase.RecommendSkuUseCase;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

import java.util.List;

/**
 * Weight row of a single-SKU product: the weight input, its weight unit and the sale unit. The
 * values are filled and read back by SkuWeightHandler. markSuppressNextChange() returns the weight
 * unit and getCategoryAttrActivity() the sale unit (the names the callers use).
 */
public class WeightDynamicView extends DynamicAttrComponent2<DynamicAttrBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4703343276983519986L);
    }

    public ItemLeftTitleView labelLayout;
    public EditText editText;
    public TextView tvWeightUnit;
    public TextView tvUnit;
    public TextView errorHint;
    public LinearLayout mLlWeightUnit;
    public LinearLayout mLlUnit;
    public LinearLayout tip;
    public TextView tvTip;
    public TextView tvViewDetail;
    public View mRootLayout;
    public View mRecommendWeightLayout;

    public final QualityAlertView qualityHelper = new QualityAlertView();

    /** Weight entered in the input; -1 while the input is empty or not a number. */
    public double weightValue = -1;
    /** Weight the row was last filled with. */
    public double currentWeight = -1;
    /** Weight and weight unit of the single recommended spec, if any. */
    public double recommendWeight = -1;
    public String recommendUnit;

    public List<String> weightList;
    public List<String> unitList;

    private String weightUnit;
    private String unit;

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_weight_layout);
    }

    @Override
    public AbstractDynamicViewController createController(DynamicAttrBean bean) {
        return new SkuWeightHandler(this);
    }

    @Override
    public View[] getEditableViews() {
        return new View[]{editText, mLlWeightUnit, mLlUnit};
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        qualityHelper.bindViews(view);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                weightValue = parseWeight(s.toString());
                errorHint.setVisibility(View.GONE);
            }
        });
        mLlWeightUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseUnit(weightList, true);
            }
        });
        mLlUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseUnit(unitList, false);
            }
        });
    }

    /**
     * Shows the required star on the label.
     */
    @Override
    public void onVisibilityChanged(boolean required) {
        labelLayout.setShowStar(required);
    }

    public void onWeightFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            markEditStart();
        } else {
            recordEditDuration();
            if (controller != null) {
                controller.returnWeight2ActivityVO();
            }
        }
    }

    public void setWeight(String weight) {
        currentWeight = parseWeight(weight);
        weightValue = currentWeight;
        editText.setText(weight);
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
        tvWeightUnit.setText(weightUnit);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        tvUnit.setText(unit);
    }

    /**
     * @return the selected weight unit
     */
    public String markSuppressNextChange() {
        return weightUnit;
    }

    /**
     * @return the selected sale unit
     */
    public String getCategoryAttrActivity() {
        return unit;
    }

    /**
     * @return weight and weight unit joined with no separator, or "" when no weight is entered
     */
    public String getWeightValue() {
        if (weightValue < 0 || weightUnit == null) {
            return "";
        }
        return weightValue + weightUnit;
    }

    /**
     * True while the audit tips of this row are shown; the quality alert stays hidden then.
     */
    public boolean isVisible() {
        return isTipsVisible();
    }

    /**
     * Keeps the single recommended spec's weight and unit and shows the recommendation row;
     * without exactly one recommended spec the row is hidden.
     */
    public void setRecommend(RecommendSkuUseCase.RecommendSkuParams params, RecommendProductSkus skus) {
        if (skus == null || CollectionUtils2.isEmpty(skus.recommendSpecInfoList) || skus.recommendSpecInfoList.size() != 1
                || skus.recommendSpecInfoList.get(0) == null) {
            recommendWeight = -1;
            recommendUnit = null;
            mRecommendWeightLayout.setVisibility(View.GONE);
            return;
        }
        WmProductSkuVo skuVo = skus.recommendSpecInfoList.get(0);
        recommendWeight = skuVo.weight;
        recommendUnit = skuVo.weightUint;
        mRecommendWeightLayout.setVisibility(skuVo.weight > 0 ? View.VISIBLE : View.GONE);
    }

    private void chooseUnit(final List<String> units, final boolean isWeightUnit) {
        if (activity == null || CollectionUtils2.isEmpty(units)) {
            return;
        }
        if (controller != null && !controller.hasPermission()) {
            showNoPermissionToast();
            return;
        }
        final String[] items = units.toArray(new String[0]);
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
            if (isWeightUnit) {
                setWeightUnit(items[which]);
                if (controller != null) {
                    controller.returnWeightUnit2ActivityVO();
                }
            } else {
                setUnit(items[which]);
                if (controller != null) {
                    controller.returnData2ActivityVO();
                }
            }
        }).show();
    }

    private static double parseWeight(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
