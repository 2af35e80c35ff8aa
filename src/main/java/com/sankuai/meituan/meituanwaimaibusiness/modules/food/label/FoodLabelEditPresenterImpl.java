package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelSubscriber;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelTemplate;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.contract.FoodLabelEditPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.contract.FoodLabelEditView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelCategoryDialog;

import java.util.ArrayList;
import java.util.HashMap;

import rx.internal.util.SubscriptionList;

/**
 * The label edit presenter. The categories recommended for the food's name fill the
 * recommendation list; choosing a category (from it or from the category picker) loads the
 * category's labels, the required ones as the "request" group and the others as the recommended
 * group. The values the food had (FoodLabelInfo.labelValues, keyed by the label id as text) are
 * put back when their category is shown again. Submit returns "label_info" with RESULT_OK.
 */
public class FoodLabelEditPresenterImpl implements FoodLabelEditPresenter {

    private final FoodLabelEditView view;
    private final FoodLabelEditViewModel viewModel;
    private final SubscriptionList subscriptions = new SubscriptionList();
    private String spuName;
    private String spuId;
    private FoodLabelInfo labelInfo;
    private FoodLabelTemplate template;

    public FoodLabelEditPresenterImpl(FoodLabelEditView view) {
        this.view = view;
        this.viewModel = FoodLabelEditViewModel.obtain(view.getActivity());
    }

    @Override
    public FoodLabelEditViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void initWithLabel(String spuName, String spuId, FoodLabelInfo labelInfo) {
        this.spuName = spuName;
        this.spuId = spuId;
        this.labelInfo = labelInfo;
        subscriptions.add(FoodLabelApiManager.getInstance().categoryRecommend(spuName)
                .compose(RequestLifecycleHelper.<ArrayList<FoodCategoryInfo>>bindLifecycle(view.getActivity()))
                .subscribe(new FoodLabelSubscriber<ArrayList<FoodCategoryInfo>>() {
                    @Override
                    public void onNext(ArrayList<FoodCategoryInfo> categories) {
                        viewModel.getCategories().setValue(categories);
                    }
                }));
        if (labelInfo != null && labelInfo.category != null) {
            ArrayList<FoodCategoryInfo> path = new ArrayList<>();
            path.add(labelInfo.category);
            viewModel.getRecommendedCategories().setValue(path);
            loadTemplate(labelInfo.category);
        }
    }

    @Override
    public void showCategoryPicker() {
        FoodLabelCategoryDialog dialog = new FoodLabelCategoryDialog(view.getActivity());
        dialog.setCategoryListener(new FoodLabelCategoryDialog.CategorySelectListener() {
            @Override
            public void onCategoriesSelected(ArrayList<FoodCategoryInfo> categories) {
                loadTemplate(categories.get(categories.size() - 1));
            }
        });
        dialog.showWithLabel(spuName);
    }

    @Override
    public void selectCategory(FoodCategoryInfo categoryInfo) {
        ArrayList<FoodCategoryInfo> path = new ArrayList<>();
        path.add(categoryInfo);
        viewModel.getRecommendedCategories().setValue(path);
        loadTemplate(categoryInfo);
    }

    private void loadTemplate(final FoodCategoryInfo category) {
        subscriptions.add(FoodLabelApiManager.getInstance().labelTemplate(category.id)
                .compose(RequestLifecycleHelper.<FoodLabelTemplate>bindLifecycle(view.getActivity()))
                .subscribe(new FoodLabelSubscriber<FoodLabelTemplate>() {
                    @Override
                    public void onNext(FoodLabelTemplate result) {
                        template = result;
                        viewModel.clearLabelValues();
                        ArrayList<FoodLabelKeyInfo> required = new ArrayList<>();
                        ArrayList<FoodLabelKeyInfo> others = new ArrayList<>();
                        if (result != null && result.labelInfos != null) {
                            for (FoodLabelKeyInfo key : result.labelInfos) {
                                (key.isRequired() ? required : others).add(key);
                                restoreValues(category, key);
                            }
                        }
                        viewModel.getLabelKeys().setValue(required);
                        viewModel.getRecommendedLabelKeys().setValue(others);
                    }
                }));
    }

    /** Puts back the values the food had for key when category is the food's category. */
    private void restoreValues(FoodCategoryInfo category, FoodLabelKeyInfo key) {
        if (labelInfo == null || labelInfo.labelValues == null || labelInfo.categoryId != category.id) {
            return;
        }
        ArrayList<FoodLabelValueInfo> values = labelInfo.labelValues.get(String.valueOf(key.labelId));
        if (values != null) {
            viewModel.getLabelValues(key).setValue(values);
        }
    }

    @Override
    public void submit(Activity activity) {
        FoodLabelInfo result = new FoodLabelInfo();
        ArrayList<FoodCategoryInfo> path = viewModel.getRecommendedCategories().getValue();
        if (path != null && !path.isEmpty()) {
            result.category = path.get(path.size() - 1);
            result.categoryId = result.category.id;
        }
        result.labelInfos = new ArrayList<>();
        result.labelValues = new HashMap<>();
        result.customValues = new ArrayList<>();
        if (template != null) {
            result.customizable = template.customizable;
            addLabels(result, viewModel.getLabelKeys().getValue());
            addLabels(result, viewModel.getRecommendedLabelKeys().getValue());
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("label_info", result));
        activity.finish();
    }

    private void addLabels(FoodLabelInfo result, ArrayList<FoodLabelKeyInfo> keys) {
        if (keys == null) {
            return;
        }
        for (FoodLabelKeyInfo key : keys) {
            result.labelInfos.add(key);
            ArrayList<FoodLabelValueInfo> values = viewModel.getLabelValues(key).getValue();
            if (values == null || values.isEmpty()) {
                continue;
            }
            result.labelValues.put(String.valueOf(key.labelId), values);
            for (FoodLabelValueInfo value : values) {
                if (value.isCustomized()) {
                    result.customValues.add(value);
                }
            }
        }
    }

    @Override
    public void release() {
        subscriptions.unsubscribe();
    }
}
