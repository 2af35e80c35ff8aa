/*
 * Presents one extend-type category attribute as a multi-choice row: a tap opens
 * ExtendMultiChoiceFragment, and the chosen values come back either through onActivityResult as a
 * JSON string or through the activity-scoped ChoiceViewModel. Both paths end in saveValues, which
 * writes the list into the bean and its CategoryAttrAndValue and sets the row text, and then
 * refreshAttrView redraws the row. The bean's valueList is the state every method shares: the
 * picker reads it, returnDataWithProductSpu copies its selected entries into the product, and
 * revert rebuilds it from the snapshot that backupCategoryAttr took. SettingsStore, keyed by the
 * bean key, holds the baseline text that hasValueChanged compares against.
 */
package com.sankuai.meituan.retail.controller;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.RequestCodePool;
import com.sankuai.meituan.retail.audit.AuditDiffChecker;
import com.sankuai.meituan.retail.choice.multi.ExtendMultiChoiceFragment;
import com.sankuai.meituan.retail.choice.viewmodel.ChoiceAttrGroup;
import com.sankuai.meituan.retail.choice.viewmodel.ChoiceViewModel;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.BottomChoiceDialog;
import com.sankuai.meituan.retail.common.widget.dialog.ChoiceItem;
import com.sankuai.meituan.retail.common.widget.dialog.DialogConfig;
import com.sankuai.meituan.retail.framework.component.ExtendMultiChoiceDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.ExtendChoiceAttrBean;
import com.sankuai.meituan.retail.framework.utils.SettingsStore;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.json.JsonUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/*
 品类属性中的 extendType 类型控件
 */
public final class ExtendMultiChoicePresenter extends BaseDynamicController {
    /**
     * Shared by all instances; each patchable method passes it to PatchProxy.isSupport, and when
     * that returns true the call goes to PatchProxy.accessDispatch instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Made per activity in the constructor; onActivityResult only reacts to results carrying this
     * code, so each presenter handles only the picker it launched.
     */
    public int requestCode;
    /**
     * Detached snapshot written by backupCategoryAttr and read by revert; it stays null until a
     * backup succeeds.
     */
    public CategoryAttrAndValue savedCategoryAttr;

    static {
        Paladin.record(-4895413997696537653L);
    }

    public ExtendMultiChoicePresenter(ExtendMultiChoiceDynamicView dynamicView) {
        super(dynamicView);
        // The code comes from the activity that hosts the view, the same activity that later
        // delivers onActivityResult.
        this.requestCode = RequestCodePool.generateRequestCode(dynamicView.activity);
    }

    @Override
    public final void bindDynamicView(DynamicAttrComponent2 dynamicView) {
        super.bindDynamicView(dynamicView);
        ExtendMultiChoiceDynamicView view = (ExtendMultiChoiceDynamicView) dynamicView;
        view.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves focus to the tapped row before the picker opens.
                v.requestFocusFromTouch();
                showChoiceFragment(ExtendMultiChoicePresenter.this);
            }
        });
        // The ViewModel is scoped to the activity, so every presenter in it observes the same
        // attrs stream, and the observer lives as long as the activity.
        ViewModelProviders.of(view.activity).get(ChoiceViewModel.class).getAttrs().observe(view.activity, new Observer<ChoiceAttrGroup>() {
            @Override
            public void onChanged(@Nullable ChoiceAttrGroup choiceAttrGroup) {
                handleAttrGroup(choiceAttrGroup);
            }

            private void handleAttrGroup(@Nullable ChoiceAttrGroup group) {
                // Each group is published to all observers, so it is applied only when its name
                // equals this bean's key; a null group is ignored.
                if (group != null && TextUtils.equals(group.name, ((ExtendChoiceAttrBean) view.bean).key)) {
                    applyValues(ExtendMultiChoicePresenter.this, group.attrValues);
                    // Redraws the row from the CategoryAttrAndValue, which saveValues has just
                    // updated with the same list.
                    refreshAttrView(((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).categoryAttrAndValue);
                }
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here, leaving the current values unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == this.requestCode) {
            // The picker returns its selection as a JSON string under "resultData"; any other
            // extra type is ignored.
            Object object = data.getSerializableExtra("resultData");
            if (object instanceof String) {
                // TypeToken keeps the List<ExtendAttrValue> element type at runtime, so Gson
                // builds ExtendAttrValue objects rather than maps.
                Type type = new TypeToken<List<ExtendAttrValue>>() {
                }.getType();
                List<ExtendAttrValue> extendValues = new Gson().fromJson((String) object, type);
                saveValues(extendValues);
                refreshAttrView(((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).categoryAttrAndValue);
            }
        }
    }

    @Override
    public final void handleResult(JSONObject jsonObject) {
        super.handleResult(jsonObject);
    }

    @Override
    public final boolean verifyInfoFails(boolean requestFocus) {
        // The check fails only when the attribute is required and the view's self() returns true;
        // in every other case the error is cleared.
        boolean isRequire = ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).isRequire;
        boolean isEmpty = ((ExtendMultiChoiceDynamicView) mDynamicView).self();
        if (isRequire && isEmpty){
            // The error state is set through a posted Runnable, so the change appears after this
            // call has returned.
            showError(true, requestFocus);
            return true;
        } else {
            showError(false, requestFocus);
            return false;
        }
    }

    /**
     * Runs on the root view's message queue. With status true it calls getActivityKey and
     * markSuppressNextChange, and takes focus only when requestFocus is set; with status false it
     * calls getCategoryAttrActivity.
     */
    private void showError(final boolean status, final boolean requestFocus) {
        ((ExtendMultiChoiceDynamicView) mDynamicView).rootView.post(new Runnable() {
            @Override
            public void run() {
                if (status) {
                    ((ExtendMultiChoiceDynamicView) mDynamicView).getActivityKey();
                    ((ExtendMultiChoiceDynamicView) mDynamicView).markSuppressNextChange();
                    if (requestFocus) {
                        ((ExtendMultiChoiceDynamicView) mDynamicView).rootView.requestFocus();
                    }
                } else {
                    ((ExtendMultiChoiceDynamicView) mDynamicView).getCategoryAttrActivity();
                }
            }
        });
    }

    @Override
    public final String getOriginalText() {
        // The baseline text is stored in SettingsStore under the bean key; a missing entry becomes
        // "", so an empty row with no baseline counts as unchanged.
        return SettingsStore.getInstance().get(((ExtendChoiceAttrBean)((ExtendMultiChoiceDynamicView) mDynamicView).bean).key) == null ? "" : SettingsStore.getInstance().get(((ExtendChoiceAttrBean)((ExtendMultiChoiceDynamicView) mDynamicView).bean).key);
    }

    public final void saveOriginalText(String text) {
        // Records the text that later hasValueChanged calls compare against.
        SettingsStore.getInstance().put(((ExtendChoiceAttrBean)((ExtendMultiChoiceDynamicView) mDynamicView).bean).key, text);
    }


    @Override
    public final boolean hasValueChanged() {
        // TextUtils.equals treats two nulls as equal, and getOriginalText never returns null, so a
        // null view value counts as changed.
        return !TextUtils.equals(getOriginalText(), ((ExtendMultiChoiceDynamicView) mDynamicView).getValue());
    }

    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo spuVo) {
        super.returnDataWithProductSpu(spuVo);
        // A null product or an empty categoryAttr list leaves the product untouched.
        if (spuVo == null) {
            return;
        }
        List<CategoryAttrAndValue> categoryAttrs = spuVo.categoryAttr;
        if (CollectionUtils2.isEmpty(categoryAttrs)) {
            return;
        }
        CategoryAttrAndValue categoryAttrAndValue = findExtendAttr(categoryAttrs);
        // Only the matching attribute gets its value list replaced, and only when a match exists.
        applyValueList(categoryAttrAndValue);
    }

    /**
     * Returns the first attribute whose input type is 2 and whose key, built as "ExtendType" plus
     * its attrId, equals this bean's key. For example, attrId 12 yields "ExtendType12". It returns
     * null when nothing matches.
     */
    private CategoryAttrAndValue findExtendAttr(List<CategoryAttrAndValue> categoryAttrs) {
        CategoryAttrAndValue categoryAttrAndValue = null;
        ExtendChoiceAttrBean bean = (ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean;
        for (CategoryAttrAndValue attr : categoryAttrs) {
            if (attr.getInputType() == 2 && ("ExtendType" + attr.getAttrId()).equals(bean.key)) {
                categoryAttrAndValue = attr;
                break;
            }
        }
        return categoryAttrAndValue;
    }

    private void applyValueList(CategoryAttrAndValue categoryAttrAndValue) {
        if (categoryAttrAndValue == null) {
            return;
        }
        ExtendChoiceAttrBean bean = (ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean;
        // The product receives only the entries flagged selected.
        List<ExtendAttrValue> selectedAttrs = copySelectedValues(bean.valueList);
        categoryAttrAndValue.setValueList(selectedAttrs);
    }

    /**
     * Builds a new list that holds the same ExtendAttrValue objects, not clones, in their original
     * order. A null input gives an empty list.
     */
    private List<ExtendAttrValue> copySelectedValues(List<ExtendAttrValue> valueList) {
        List<ExtendAttrValue> selectedAttrs = new ArrayList<>();
        if (valueList == null) {
            return selectedAttrs;
        }
        for (ExtendAttrValue value : valueList) {
            if (value.isSelected()) {
                selectedAttrs.add(value);
            }
        }
        return selectedAttrs;
    }

    /**
     * Shows a bottom dialog titled with the bean label and listing every value. On confirm, the
     * selected flags on bean.valueList are updated in place and the row text is rebuilt from the
     * confirmed list; saveValues is not called.
     */
    private void showValueDialog(View view) {
        ArrayList<ChoiceItem<ExtendAttrValue>> valueChoiceItemList = getValuesList();
        BottomChoiceDialog choiceDialog = new BottomChoiceDialog(view.getContext(), ((ExtendMultiChoiceDynamicView) mDynamicView).type);
        DialogConfig config = new DialogConfig();
        config.content = ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).label;
        choiceDialog.show(config, valueChoiceItemList);
        choiceDialog.setOnConfirmListener(new BottomChoiceDialog.OnChoiceConfirmListener<ExtendAttrValue>() {
            @Override
            public void onConfirm(@NonNull List<ExtendAttrValue> list) {
                // Flags are set by List.contains, which relies on ExtendAttrValue equality between
                // the dialog's items and the bean's entries.
                syncSelection(ExtendMultiChoicePresenter.this, ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).valueList, list);
                refreshDisplayText(ExtendMultiChoicePresenter.this, list);
            }
        });
        choiceDialog.show();
    }

    private void resetVisibility() {
        // Opens the same fragment, with the same arguments, as showChoiceFragment.
        ExtendMultiChoiceFragment choiceFragment = ExtendMultiChoiceFragment.newInstance(((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).label,
                ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).key,
                ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).supportExtend,
                ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).isRequire,
                ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).valueList,
                ((ExtendMultiChoiceDynamicView) mDynamicView).type);
        choiceFragment.show(getActivity().getSupportFragmentManager(), ExtendMultiChoiceFragment.class.getSimpleName());
    }

    /**
     * The bean and its CategoryAttrAndValue end up holding the same list instance, so a later edit
     * through one shows through the other. The row text comes from
     * AuditDiffChecker.joinSelectedValues and is set even when the bean is null.
     */
    private void saveValues(@NonNull List<ExtendAttrValue> value) {
        if (((ExtendMultiChoiceDynamicView) mDynamicView).bean != null) {
            ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).valueList = value;
            if (((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).categoryAttrAndValue != null) {
                ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).categoryAttrAndValue.setValueList(value);
            }
        }
        ((ExtendMultiChoiceDynamicView) mDynamicView).setValue(AuditDiffChecker.joinSelectedValues(value));
    }

    /**
     * Marks each source entry as selected exactly when the selected list contains it. An empty
     * source or a null selected list leaves every flag as it was.
     */
    private void syncSelectedState(@Nullable List<ExtendAttrValue> source, List<ExtendAttrValue> selected) {
        if (CollectionUtils2.isEmpty(source) || selected == null) {
            return;
        }
        for (ExtendAttrValue attrValue : source) {
            if (selected.contains(attrValue)) {
                attrValue.setSelected(true);
            } else {
                attrValue.setSelected(false);
            }
        }
    }

    /**
     * Joins value strings with commas and trims the final comma. For example, "a" and "b" give
     * "a,b", and an empty or null list gives "".
     */
    private void showSelectedText(List<ExtendAttrValue> selected) {
        if (CollectionUtils2.isEmpty(selected)) {
            ((ExtendMultiChoiceDynamicView) mDynamicView).setValue("");
        } else {
            StringBuilder sb = new StringBuilder();
            for (ExtendAttrValue value : selected) {
                sb.append(value.value).append(",");
            }
            ((ExtendMultiChoiceDynamicView) mDynamicView).setValue(sb.substring(0, sb.length() - 1));
        }
    }

    @NonNull
    private ArrayList<ChoiceItem<ExtendAttrValue>> getValuesList() {
        ArrayList<ChoiceItem<ExtendAttrValue>> list = new ArrayList<>();
        List<ExtendAttrValue> valueList = ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).valueList;
        if (valueList != null) {
            for (int i = 0; i < valueList.size(); i++) {
                ExtendAttrValue value = valueList.get(i);
                if (value != null) {
                    ChoiceItem<ExtendAttrValue> choiceItem = new ChoiceItem<>();
                    choiceItem.index = i;
                    choiceItem.checked = value.isSelected();
                    choiceItem.hint = value.value;
                    choiceItem.value = value;
                    list.add(choiceItem);
                }
            }
        }
        return list;
    }

    /**
     * Round-trips the attribute through JSON so the snapshot shares no objects with the live
     * attribute. A null argument or a failed conversion keeps the previous snapshot.
     */
    public final void backupCategoryAttr(CategoryAttrAndValue categoryAttr) {
        if (categoryAttr == null) {
            return;
        }
        try {
            String copy = JsonUtils2.toJson(categoryAttr);
            savedCategoryAttr = JsonUtils2.fromJson(copy, CategoryAttrAndValue.class);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void revert() {
        // With no snapshot, or a snapshot with no value list, the empty list clears the selection.
        List<ExtendAttrValue> extendValueList = new ArrayList<>();
        if (savedCategoryAttr != null && savedCategoryAttr.getValueList() != null) {
            for (ExtendAttrValue value : savedCategoryAttr.getValueList()) {
                if (value == null) {
                    continue;
                }
                try {
                    // Each value is cloned so that later edits do not reach the snapshot, which
                    // lets revert be repeated. Null entries, and any value whose clone throws, are
                    // left out.
                    extendValueList.add((ExtendAttrValue) value.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        saveValues(extendValueList);
        refreshAttrView(((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).categoryAttrAndValue);
    }

    @Override
    public final void onActivated() {
        CategoryAttrAndValue categoryAttr = ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).categoryAttrAndValue;
        if (categoryAttr == null) {
            return;
        }
        // applyCategoryAttr's result replaces the values only when it is non-empty, but the row is
        // redrawn either way.
        List<ExtendAttrValue> extendList = applyCategoryAttr(categoryAttr);
        if (!CollectionUtils2.isEmpty(extendList)) {
            saveValues(extendList);
        }
        refreshAttrView(categoryAttr);
        // Tracking runs only when a category attribute controller is attached.
        if (categoryAttrController != null) {
            categoryAttrController.trackOnSelect(categoryAttr);
        }
    }

    @Override
    public final void onVisible() {
        if (categoryAttrController == null) {
            return;
        }
        categoryAttrController.trackSelect(((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).categoryAttrAndValue);
    }

    @Override
    public final boolean isAttrEnabled() {
        // Without a controller the row stays enabled. Otherwise it is disabled only when
        // isSelected is true and getCopy returns null.
        if (categoryAttrController == null) {
            return true;
        }
        boolean isRange = categoryAttrController.isSelected(((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).categoryAttrAndValue);
        return !isRange || categoryAttrController.getCopy(((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).categoryAttrAndValue) != null;
    }

    @Override
    public final boolean hasPermission() {
        return true;
    }

    /**
     * Static entry point to the private saveValues, used by the ViewModel observer.
     */
    public static void applyValues(ExtendMultiChoicePresenter presenter, List<ExtendAttrValue> list) {
        presenter.saveValues(list);
    }

    public static void showChoiceFragment(ExtendMultiChoicePresenter presenter) {
        if (PatchProxy.isSupport(new Object[0], presenter, changeQuickRedirect, false, "d6d69d47b7efc3dc736da2b31f815548", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], presenter, changeQuickRedirect, false, "d6d69d47b7efc3dc736da2b31f815548");
        } else {
            // The fragment receives the label, key, supportExtend, isRequire, the live valueList
            // and the view type, and is shown under the fragment class's simple name as its tag.
            ExtendMultiChoiceFragment choiceFragment = ExtendMultiChoiceFragment.newInstance(((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) presenter.mDynamicView).bean).label,
                    ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) presenter.mDynamicView).bean).key,
                    ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) presenter.mDynamicView).bean).supportExtend,
                    ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) presenter.mDynamicView).bean).isRequire,
                    ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) presenter.mDynamicView).bean).valueList,
                    ((ExtendMultiChoiceDynamicView) presenter.mDynamicView).type);
            choiceFragment.show(presenter.getActivity().getSupportFragmentManager(), ExtendMultiChoiceFragment.class.getSimpleName());
        }
    }

    /**
     * Same rule as syncSelectedState: each entry in source is flagged selected exactly when the
     * selected list contains it. An empty source or a null selected list changes nothing.
     */
    public static void syncSelection(ExtendMultiChoicePresenter presenter, List<ExtendAttrValue> source, List<ExtendAttrValue> selected) {
        if (PatchProxy.isSupport(new Object[]{source, selected}, presenter, changeQuickRedirect, false, "f804cd7c543bfe1d76fb16535621d606", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{source, selected}, presenter, changeQuickRedirect, false, "f804cd7c543bfe1d76fb16535621d606");
        } else if (CollectionUtils2.isEmpty(source) || selected == null) {
        } else {
            for (ExtendAttrValue attrValue : source) {
                if (selected.contains(attrValue)) {
                    attrValue.setSelected(true);
                } else {
                    attrValue.setSelected(false);
                }
            }
        }
    }

    /**
     * Same joining as showSelectedText. For example, values "x", "y" and "z" become "x,y,z", and
     * an empty or null list sets "".
     */
    public static void refreshDisplayText(ExtendMultiChoicePresenter presenter, List<ExtendAttrValue> selected) {
        if (PatchProxy.isSupport(new Object[]{selected}, presenter, changeQuickRedirect, false, "b8fb2b8c43dddcbe62c3f1b6409c5823", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{selected}, presenter, changeQuickRedirect, false, "b8fb2b8c43dddcbe62c3f1b6409c5823");
        } else if (CollectionUtils2.isEmpty(selected)) {
            ((ExtendMultiChoiceDynamicView) presenter.mDynamicView).setValue("");
        } else {
            StringBuilder sb = new StringBuilder();
            for (ExtendAttrValue value : selected) {
                sb.append(value.value).append(",");
            }
            ((ExtendMultiChoiceDynamicView) presenter.mDynamicView).setValue(sb.substring(0, sb.length() - 1));
        }
    }

    /**
     * Returns the valueIds of selected entries, comma-joined in ascending id order. Unselected
     * values with ids 5 and 2 are skipped, while selected ones with ids 5 and 2 give "2,5". A null
     * bean, or an empty list, yields "".
     */
    private String joinSelectedIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4da918bc0be58b581816df0356293fb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4da918bc0be58b581816df0356293fb");
        }
        // 转为value
        String res = "";
        if (((ExtendMultiChoiceDynamicView) mDynamicView).bean != null) {
            List<ExtendAttrValue> values = ((ExtendChoiceAttrBean) ((ExtendMultiChoiceDynamicView) mDynamicView).bean).valueList;
            // 排序，按照 valueId 从小到大
            if (CollectionUtils2.isEmpty(values)) {
                return res;
            }
            // The sort reorders bean.valueList itself, so every reader of that list, including the
            // picker and getValuesList, sees the new order afterwards.
            Collections.sort(values, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, "da6c281d77dfb1221118485619da3b52", 4611686018427387904L)) {
                        return (int) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, "da6c281d77dfb1221118485619da3b52");
                    }
                    ExtendAttrValue value1 = (ExtendAttrValue) o1;
                    ExtendAttrValue value2 = (ExtendAttrValue) o2;
                    if (value1 == null) {
                        return -1;
                    } else if (value2 == null) {
                        return 1;
                    } else {
                        // A positive, zero or negative difference orders the pair by ascending
                        // valueId; null entries are handled by the two branches above.
                        return (int) (value1.valueId - value2.valueId);
                    }
                }

                // Applies the same ordering as compare.
                private int compareByValueId(ExtendAttrValue value1, ExtendAttrValue value2) {
                    if (value1 == null) {
                        return -1;
                    } else if (value2 == null) {
                        return 1;
                    } else {
                        return (int) (value1.valueId - value2.valueId);
                    }
                }
            });
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < values.size(); i++) {
                ExtendAttrValue value = values.get(i);
                if (value != null && value.isSelected()) {
                    sb.append(value.valueId)
                            .append(",");
                }
            }
            // Cuts off the trailing comma; when nothing is selected there is no comma, and res
            // stays "".
            int last = sb.lastIndexOf(",");
            if (last != -1) {
                res = sb.substring(0, last);
            }
        }
        return res;
    }

}
