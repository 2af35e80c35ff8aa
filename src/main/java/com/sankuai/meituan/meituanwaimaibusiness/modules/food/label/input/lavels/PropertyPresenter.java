package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels;

import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelApiManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.RequestLifecycleHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter.FoodPropertySingleChoiceAdapter;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelSubscriber;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelTemplate;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.wme.Router;

import java.util.ArrayList;

/**
 * Presenter of the single-choice property picker: the value tree of one label (keyInfo.child,
 * or the label's entry in the category's template when the key comes without values) is shown
 * one level per column. One value is chosen: a leaf of the tree, or a custom value typed by the
 * merchant in the last column's footer.
 */
public class PropertyPresenter implements FoodCategoryContract {

    private static final int REQUEST_CODE_CUSTOM_LABEL = 501;

    private final FoodCategoryContract.FoodCategoryContractView view;
    /** One adapter per column, column i showing the values of depth i. */
    public final ArrayList<FoodPropertySingleChoiceAdapter> adapters = new ArrayList<>();
    private FoodLabelKeyInfo keyInfo;
    private long categoryId;
    private ArrayList<FoodLabelValueInfo> initialValues;
    private boolean showCustomLabel;
    private String editTag;
    private String editKey;
    private String customValue;
    private int customLevel = -1;

    public PropertyPresenter(FoodCategoryContract.FoodCategoryContractView view) {
        this.view = view;
    }

    /** The values chosen before (preselected once the tree is loaded) and the custom switch. */
    public final void initValues(ArrayList<FoodLabelValueInfo> values, boolean showCustomLabel, String editTag) {
        this.initialValues = values;
        this.showCustomLabel = showCustomLabel;
        this.editTag = editTag;
    }

    /** Shows the value tree of the label labelId in category categoryId. */
    public final void requestLabelValues(String editKey, final long labelId, long categoryId, FoodLabelKeyInfo keyInfo) {
        this.editKey = editKey;
        this.categoryId = categoryId;
        this.keyInfo = keyInfo;
        if (keyInfo.child != null && !keyInfo.child.isEmpty()) {
            buildColumns(keyInfo.child);
            return;
        }
        FoodLabelApiManager.getInstance().labelTemplate(categoryId)
                .compose(RequestLifecycleHelper.<FoodLabelTemplate>bindLifecycle(view.getActivity()))
                .subscribe(new FoodLabelSubscriber<FoodLabelTemplate>() {
                    @Override
                    public void onNext(FoodLabelTemplate template) {
                        ArrayList<FoodLabelKeyInfo> values = null;
                        if (template != null && template.labelInfos != null) {
                            for (FoodLabelKeyInfo info : template.labelInfos) {
                                if (info.labelId == labelId) {
                                    values = info.child;
                                    break;
                                }
                            }
                        }
                        buildColumns(values);
                    }
                });
    }

    private static int depthOf(ArrayList<FoodLabelKeyInfo> values) {
        int depth = 0;
        if (values != null) {
            for (FoodLabelKeyInfo info : values) {
                depth = Math.max(depth, 1 + depthOf(info.child));
            }
        }
        return depth;
    }

    private void buildColumns(ArrayList<FoodLabelKeyInfo> values) {
        adapters.clear();
        int depth = Math.max(1, depthOf(values));
        for (int i = 0; i < depth; i++) {
            adapters.add(new FoodPropertySingleChoiceAdapter(view.getActivity(), i, categoryId));
        }
        view.initColumns(depth);
        view.bindColumn(depth);
        adapters.get(0).setData(values);
        preselect();
    }

    /** Selects the path to the first value chosen before, or shows it as the custom value. */
    private void preselect() {
        if (initialValues == null || initialValues.isEmpty()) {
            return;
        }
        FoodLabelValueInfo value = initialValues.get(0);
        if (value.isCustomized()) {
            addCustomLabel(value.value, adapters.size() - 1);
            return;
        }
        ArrayList<Integer> path = new ArrayList<>();
        if (findPath(adapters.get(0).getData(), value.valueId, path)) {
            for (int level = 0; level < path.size(); level++) {
                selectItem(level, path.get(level));
            }
        }
    }

    private static boolean findPath(ArrayList<FoodLabelKeyInfo> values, long valueId, ArrayList<Integer> path) {
        if (values == null) {
            return false;
        }
        for (int i = 0; i < values.size(); i++) {
            path.add(i);
            if (values.get(i).labelId == valueId || findPath(values.get(i).child, valueId, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    @Override
    public final void selectItem(int level, int position) {
        if (level < 0 || level >= adapters.size() || position < 0 || position >= adapters.get(level).getData().size()) {
            return;
        }
        FoodPropertySingleChoiceAdapter adapter = adapters.get(level);
        adapter.setSelectedPosition(position);
        FoodLabelKeyInfo selected = adapter.getSelectedItem();
        for (int i = level + 1; i < adapters.size(); i++) {
            adapters.get(i).setData(i == level + 1 && !selected.isLeaf() ? selected.child : null);
        }
        // A tapped value replaces a custom one.
        clearCustom();
    }

    private void clearCustom() {
        if (customLevel >= 0 && customLevel < adapters.size()) {
            adapters.get(customLevel).setCustomLabel(customValue, false);
        }
        customValue = null;
        customLevel = -1;
    }

    /** The value one level above column level (the label itself for the first column). */
    private FoodLabelKeyInfo parentOf(int level) {
        if (level <= 0 || level > adapters.size()) {
            return keyInfo;
        }
        FoodLabelKeyInfo parent = adapters.get(level - 1).getSelectedItem();
        return parent != null ? parent : keyInfo;
    }

    /**
     * Takes labelName as the custom value of column level; with no name the user is asked for
     * one (the add value dialog, its result comes back through addValue).
     */
    public final void addCustomLabel(String labelName, int level) {
        if (!showCustomLabel || level < 0 || level >= adapters.size()) {
            return;
        }
        FoodLabelKeyInfo parent = parentOf(level);
        if (TextUtils.isEmpty(labelName)) {
            ArrayList<String> suggestions = new ArrayList<>();
            for (FoodLabelKeyInfo info : adapters.get(level).getData()) {
                suggestions.add(info.labelName);
            }
            view.onItemsLoaded(keyInfo.labelName, level, parent.labelId, String.valueOf(categoryId), suggestions);
            return;
        }
        adapters.get(level).setSelectedPosition(-1);
        for (int i = level + 1; i < adapters.size(); i++) {
            adapters.get(i).setData(null);
        }
        if (customLevel >= 0 && customLevel < adapters.size() && customLevel != level) {
            adapters.get(customLevel).setCustomLabel(null, false);
        }
        customValue = labelName;
        customLevel = level;
        adapters.get(level).setCustomLabel(labelName, true);
    }

    /** Opens the custom label page at path to type or edit the custom value of column level. */
    public final void openCustomLabelPage(int level, String path, long categoryId, String labelName) {
        FoodLabelKeyInfo parent = parentOf(level);
        Router.getInstance().build(path)
                .putString("key_label_name", keyInfo.labelName)
                .putString("key_custom_label_content", labelName)
                .putLong("key_custom_parent_id", parent.labelId)
                .launchForResult(view.getActivity(), REQUEST_CODE_CUSTOM_LABEL);
    }

    /** A value typed in the add value dialog for column level under parent parentId. */
    public final void addValue(String value, int level, long parentId) {
        addCustomLabel(value, level);
    }

    /** The chosen value (at most one), or an empty list. */
    public final ArrayList<FoodLabelValueInfo> getValues() {
        ArrayList<FoodLabelValueInfo> values = new ArrayList<>();
        if (keyInfo == null) {
            return values;
        }
        if (!TextUtils.isEmpty(customValue)) {
            values.add(parentOf(customLevel).generateValueInfo(categoryId, customValue, 0L, true));
            return values;
        }
        for (int level = 0; level < adapters.size(); level++) {
            FoodLabelKeyInfo selected = adapters.get(level).getSelectedItem();
            if (selected == null) {
                break;
            }
            if (selected.isLeaf()) {
                values.add(parentOf(level).generateValueInfo(categoryId, selected));
                break;
            }
        }
        return values;
    }
}
