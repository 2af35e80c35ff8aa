package com.sankuai.wme.label.input.levels;

import android.text.TextUtils;

import com.sankuai.wme.Router;
import com.sankuai.wme.label.ComposeTransformers;
import com.sankuai.wme.label.LabelApi;
import com.sankuai.wme.label.adapter.FoodPropertySingleChoiceAdapter;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.api.FoodLabelTemplate;
import com.sankuai.wme.label.api.LabelVerifySubscriber;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * Presenter of the single-choice property picker (FoodLabelSinglePropertyView): the value tree of
 * one label (keyInfo.child, or the label's entry in the category's template when the key comes
 * without values) is shown one level per column. One value is chosen: a leaf of the tree, or a
 * value of the merchant's own typed in the last column's footer.
 */
public class FoodPropertyLevelPresenter implements CategoryLevelContract {

    private static final int REQUEST_CODE_CUSTOM_LABEL = 501;
    private static final int MAX_CUSTOM_LENGTH = 10;

    private final CategoryLevelContract.CategoryLevelView view;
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
    private int inputLevel = -1;

    public FoodPropertyLevelPresenter(CategoryLevelContract.CategoryLevelView view) {
        this.view = view;
    }

    /** The values chosen before (preselected once the tree is shown) and the custom switch. */
    public final void setValues(ArrayList<FoodLabelValueInfo> values, boolean showCustomLabel, String editTag) {
        this.initialValues = values;
        this.showCustomLabel = showCustomLabel;
        this.editTag = editTag;
    }

    /** Shows the value tree of the label labelId in category categoryId. */
    public final void setupLevels(String editKey, final long labelId, long categoryId, FoodLabelKeyInfo keyInfo) {
        this.editKey = editKey;
        this.categoryId = categoryId;
        this.keyInfo = keyInfo;
        if (keyInfo.child != null && !keyInfo.child.isEmpty()) {
            buildLevels(keyInfo.child);
            return;
        }
        LabelApi.getInstance().getLabelTemplate(categoryId)
                .compose(ComposeTransformers.<FoodLabelTemplate>forActivity(view.getActivity()))
                .subscribe(new LabelVerifySubscriber<FoodLabelTemplate>() {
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
                        buildLevels(values);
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

    private void buildLevels(ArrayList<FoodLabelKeyInfo> values) {
        adapters.clear();
        int depth = Math.max(1, depthOf(values));
        for (int i = 0; i < depth; i++) {
            adapters.add(new FoodPropertySingleChoiceAdapter(view.getActivity(), i, categoryId));
        }
        view.selectLevel(depth);
        view.loadLevel(depth);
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
                view.showRange(level, path.get(level));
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
        if (selected.isLeaf()) {
            view.submitValues();
        }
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
     * one (the input dialog, its result comes back through onValueSelected).
     */
    public final void addCustomLabel(String labelName, int level) {
        if (!showCustomLabel || level < 0 || level >= adapters.size()) {
            return;
        }
        if (TextUtils.isEmpty(labelName)) {
            ArrayList<String> names = new ArrayList<>();
            for (FoodLabelKeyInfo info : adapters.get(level).getData()) {
                names.add(info.labelName);
            }
            inputLevel = level;
            view.showInputDialog(keyInfo.labelName, MAX_CUSTOM_LENGTH, 0L, editKey, names);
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
        view.submitValues();
    }

    /** Opens the custom label page at path to type or edit the custom value of column level. */
    public final void openCustomLabelPage(int level, String path, long categoryId, String labelName) {
        FoodLabelKeyInfo parent = parentOf(level);
        Router.getInstance().build(path)
                .withString(LevelView.KEY_LABEL_NAME, keyInfo.labelName)
                .withString(LevelView.KEY_CUSTOM_LABEL_CONTENT, labelName)
                .withLong(LevelView.KEY_CUSTOM_PARENT_ID, parent.labelId)
                .navigateForResult(view.getActivity(), REQUEST_CODE_CUSTOM_LABEL);
    }

    /** The value typed in the input dialog; it becomes the custom value of the asked level. */
    public final void onValueSelected(String label, int checkedId, long value) {
        addCustomLabel(label, inputLevel >= 0 ? inputLevel : adapters.size() - 1);
    }

    /** The chosen value (at most one), or an empty list. */
    public final ArrayList<FoodLabelValueInfo> getSelectedValues() {
        ArrayList<FoodLabelValueInfo> values = new ArrayList<>();
        if (keyInfo == null) {
            return values;
        }
        if (!TextUtils.isEmpty(customValue)) {
            values.add(toValueInfo(parentOf(customLevel).labelId, 0L, customValue, customLevel + 1, true));
            return values;
        }
        for (int level = 0; level < adapters.size(); level++) {
            FoodLabelKeyInfo selected = adapters.get(level).getSelectedItem();
            if (selected == null) {
                break;
            }
            if (selected.isLeaf()) {
                values.add(toValueInfo(selected.parentId, selected.labelId, selected.labelName, selected.level, true));
                break;
            }
        }
        return values;
    }

    /** A value of keyInfo; valueId 0 marks a custom one (see FoodLabelValueInfo.isCustomized). */
    private FoodLabelValueInfo toValueInfo(long parentId, long valueId, String name, int level, boolean isLeaf) {
        FoodLabelValueInfo info = new FoodLabelValueInfo();
        info.labelId = keyInfo.labelId;
        info.labelName = keyInfo.labelName;
        info.categoryId = categoryId;
        info.parentId = parentId;
        info.valueId = valueId;
        info.value = name;
        info.level = level;
        info.setIsLeaf(isLeaf);
        return info;
    }
}
