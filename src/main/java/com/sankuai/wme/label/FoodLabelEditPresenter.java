package com.sankuai.wme.label;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.api.FoodLabelTemplate;
import com.sankuai.wme.label.api.LabelVerifySubscriber;
import com.sankuai.wme.label.widget.FoodLabelCategoryDialog;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The label edit presenter. The categories recommended for the food's name fill the root category
 * list; choosing a category (from it or from the category picker) loads the category's labels,
 * the required ones as the label keys and the others as the recommended keys. The values the food
 * had (FoodLabelInfo.labelValues, keyed by the label id as text) are put back when their category
 * is shown again. Save returns "label_info" with RESULT_OK.
 */
public class FoodLabelEditPresenter implements FoodLabelEditContract.Presenter {

    private final FoodLabelEditContract.View view;
    private final FoodLabelEditViewModel viewModel;
    private String spuName;
    private String spuId;
    private FoodLabelInfo labelInfo;
    private FoodLabelTemplate template;

    public FoodLabelEditPresenter(FoodLabelEditContract.View view) {
        this.view = view;
        this.viewModel = FoodLabelEditViewModel.ofActivity(view.getActivity());
    }

    @Override
    public FoodLabelEditViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void init(String spuName, String spuId, FoodLabelInfo labelInfo) {
        this.spuName = spuName;
        this.spuId = spuId;
        this.labelInfo = labelInfo;
        viewModel.getSubscriptions().add(LabelApi.getInstance().recommendCategories(spuName)
                .compose(ComposeTransformers.<ArrayList<FoodCategoryInfo>>forActivity(view.getActivity()))
                .subscribe(new LabelVerifySubscriber<ArrayList<FoodCategoryInfo>>() {
                    @Override
                    public void onNext(ArrayList<FoodCategoryInfo> categories) {
                        viewModel.getRootCategories().setValue(categories);
                    }
                }));
        if (labelInfo != null && labelInfo.category != null) {
            selectCategory(labelInfo.category);
        }
    }

    @Override
    public void onCategoryClicked() {
        FoodLabelCategoryDialog dialog = new FoodLabelCategoryDialog(view.getActivity());
        dialog.setCategoryListener(new FoodLabelCategoryDialog.CategorySelectListener() {
            @Override
            public void onCategoriesSelected(ArrayList<FoodCategoryInfo> categories) {
                loadTemplate(categories.get(categories.size() - 1));
            }
        });
        dialog.showForCategory(spuName);
    }

    @Override
    public void selectCategory(FoodCategoryInfo categoryInfo) {
        ArrayList<FoodCategoryInfo> path = new ArrayList<>();
        path.add(categoryInfo);
        viewModel.getSubCategories().setValue(path);
        loadTemplate(categoryInfo);
    }

    private void loadTemplate(final FoodCategoryInfo category) {
        viewModel.getSubscriptions().add(LabelApi.getInstance().getLabelTemplate(category.id)
                .compose(ComposeTransformers.<FoodLabelTemplate>forActivity(view.getActivity()))
                .subscribe(new LabelVerifySubscriber<FoodLabelTemplate>() {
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
    public void applyRecommends(HashMap<String, ArrayList<FoodLabelValueInfo>> recommends) {
        if (recommends == null) {
            return;
        }
        for (Map.Entry<String, ArrayList<FoodLabelValueInfo>> entry : recommends.entrySet()) {
            FoodLabelKeyInfo key = findKey(entry.getKey());
            if (key != null) {
                viewModel.getLabelValues(key).setValue(entry.getValue());
            }
        }
    }

    private FoodLabelKeyInfo findKey(String labelId) {
        ArrayList<FoodLabelKeyInfo> all = new ArrayList<>();
        if (viewModel.getLabelKeys().getValue() != null) {
            all.addAll(viewModel.getLabelKeys().getValue());
        }
        if (viewModel.getRecommendedLabelKeys().getValue() != null) {
            all.addAll(viewModel.getRecommendedLabelKeys().getValue());
        }
        for (FoodLabelKeyInfo key : all) {
            if (String.valueOf(key.labelId).equals(labelId)) {
                return key;
            }
        }
        return null;
    }

    @Override
    public void save(Activity activity) {
        FoodLabelInfo result = new FoodLabelInfo();
        ArrayList<FoodCategoryInfo> path = viewModel.getSubCategories().getValue();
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
    public void destroy() {
        template = null;
    }
}
