/*
 * Drives one extended single-choice attribute row. It binds the row's click and an observer on the
 * activity's ChoiceViewModel, applies chosen values to the view's bean, checks required input, and
 * reports whether the value changed against a stored original text. A chosen list reaches
 * updateSelectedText from three places: the observer, a routed page's result in onActivityResult,
 * and revert, which restores a snapshot taken by setCategoryAttrValue. updateSelectedText stores
 * the list on the bean and shows the first selected value's text, and refreshAttrView then updates
 * related views. Nearly every method first asks Robust's PatchProxy whether a patch replaces it
 * and, if one does, runs the patch instead of its own body.
 */
package com.sankuai.meituan.retail.controller;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.RequestCodePool;
import com.sankuai.meituan.retail.choice.single.ExtendSingleChoiceFragment;
import com.sankuai.meituan.retail.choice.viewmodel.ChoiceViewModel;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.BottomSingleChoiceDialog;
import com.sankuai.meituan.retail.common.widget.dialog.ChoiceItem;
import com.sankuai.meituan.retail.common.widget.dialog.DialogConfig;
import com.sankuai.meituan.retail.framework.component.ExtendSingleChoiceDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.ExtendChoiceAttrBean;
import com.sankuai.meituan.retail.framework.utils.SettingsStore;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.json.JsonUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 延伸品类的属性功能的处理器
 */
public final class ExtendSingleChoicePresenter extends BaseDynamicController {

    /**
     * Robust redirect slot read by every PatchProxy.isSupport call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-343712362594743106L);
    }


    /*
     * 描述: 保存setCategoryAttrValue() 传过来的值(choice)
     */
    public CategoryAttrAndValue categoryAttr;
    /**
     * The click listener launches the routed page with this code, and onActivityResult drops
     * results that carry any other code.
     */
    public int requestCode;

    public ExtendSingleChoicePresenter(ExtendSingleChoiceDynamicView dynamicView) {
        super(dynamicView);

        // If the constructor is patched, the body below does not run, so requestCode stays 0 and
        // is never registered.
        if (PatchProxy.isSupport(new Object[]{dynamicView}, this, changeQuickRedirect, false,
                "c9eb32cab1824b414d67fd46285fe73a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{dynamicView}, this, changeQuickRedirect, false,
                    "c9eb32cab1824b414d67fd46285fe73a");
            return;
        }

        // The code comes from a pool keyed by the activity, and registering it lets the base
        // controller route results for it back to this presenter.
        requestCode = RequestCodePool.generateRequestCode(dynamicView.activity);
        addActivityRequest(requestCode);
    }

    /*
     为 ExtendSingleChoiceDynamicView 绑定事件
     */
    @Override
    public final void bindDynamicView(final DynamicAttrComponent2 basicDynamicView) {
        // Only ExtendSingleChoiceDynamicView is accepted. Any other DynamicAttrComponent2 fails here
        // with ClassCastException, before the redirect check.
        final ExtendSingleChoiceDynamicView extendSingleChoiceDynamicView = (ExtendSingleChoiceDynamicView) basicDynamicView;
        if (PatchProxy.isSupport(new Object[]{extendSingleChoiceDynamicView}, this, changeQuickRedirect, false,
                "a364e8e5f74fe1789696778591edcd2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{extendSingleChoiceDynamicView}, this, changeQuickRedirect, false,
                    "a364e8e5f74fe1789696778591edcd2f");
            return;
        }
        // The base binding runs before the listeners are attached, so mDynamicView is set before
        // any click or LiveData callback can use it.
        super.bindDynamicView(extendSingleChoiceDynamicView);

        // Each bind sets a new click listener, which replaces whatever listener the row had
        // before.
        extendSingleChoiceDynamicView.rootView.setOnClickListener(new ExtendSingleChoiceClickListener(this)); // 绑定基类组件中的 rootView 的监听事件

        // ViewModelProviders.of(activity) gives one ChoiceViewModel per activity, so every row
        // bound this way sees every group. ExtendSingleChoiceObserver filters groups by key, and
        // observing with the activity as owner stops delivery once the activity is destroyed.
        ViewModelProviders.of(extendSingleChoiceDynamicView.activity).get(ChoiceViewModel.class).getAttrs().observe(extendSingleChoiceDynamicView.activity, new ExtendSingleChoiceObserver(this, extendSingleChoiceDynamicView)); // Jetpack 的 ViewModel 绑定到View
    }


    @Override
    public final boolean hasPermission() {
        // No permission check is made, so this row is always editable as far as permissions go.
        return true;
    }

    @Override
    public final void revert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5908f8e0df847c87d2228127af9aad59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5908f8e0df847c87d2228127af9aad59");
            return;
        }

        // Restores the values from the snapshot kept in categoryAttr, cloning each non-null entry
        // so later edits do not touch the snapshot's objects. An entry whose clone throws is
        // skipped. With no snapshot, or a snapshot with no list, an empty list is saved and the
        // row shows an empty string.
        List<ExtendAttrValue> valueList = new ArrayList<>();
        if (categoryAttr != null && categoryAttr.getValueList() != null) {
            for (ExtendAttrValue value : categoryAttr.getValueList()) {
                try {
                    if (value != null) {
                        valueList.add((ExtendAttrValue) value.clone());
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }

        // The view is refreshed only after the restored list has been saved onto
        // bean.categoryAttrAndValue.
        saveValueList(valueList);
        refreshAttrView(((ExtendSingleChoiceDynamicView) mDynamicView).bean.categoryAttrAndValue);
    }

    /*
    弹出底部单选对话框
     */
    private void showChoiceDialog(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "a92db4f699ed6ca623d3172c5f393fd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                    "a92db4f699ed6ca623d3172c5f393fd3");
            return;
        }

        BottomSingleChoiceDialog<ExtendAttrValue> dialog = new BottomSingleChoiceDialog<>(view.getContext());
        DialogConfig config = new DialogConfig();
        config.content = ((ExtendSingleChoiceDynamicView) mDynamicView).bean.label;
        dialog.setChoiceData(config, buildDialogItems());
        dialog.setOnSelectListener(new BottomSingleChoiceDialog.OnSelectListener<ExtendAttrValue>() {
            @Override
            public void onSelect(final ExtendAttrValue value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false,
                        "b1ffae9ea1472fbab6402d81d15b4338", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false,
                            "b1ffae9ea1472fbab6402d81d15b4338");
                    return;
                }
                setSelectedValue(ExtendSingleChoicePresenter.this, ((ExtendSingleChoiceDynamicView) mDynamicView).bean.valueList, value);
                ((ExtendSingleChoiceDynamicView) mDynamicView).setValue(value.value);
            }
        });
        dialog.show();

    }

    /*
    描述: 保存 valueList 并刷新显示的选中值
    入参: List<ExtendAttrValue> valueList 品类属性值的列表
     */
    private void saveValueList(List<ExtendAttrValue> valueList) {
        if (PatchProxy.isSupport(new Object[]{valueList}, this, changeQuickRedirect, false,
                "4c7ac446efaad529eb7829869551315d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{valueList}, this, changeQuickRedirect, false,
                    "4c7ac446efaad529eb7829869551315d");
            return;
        }
        // The display is updated first; then the same list is set on bean.categoryAttrAndValue.
        updateSelectedText(valueList);
        ((ExtendSingleChoiceDynamicView) mDynamicView).bean.categoryAttrAndValue.setValueList(valueList);
    }


    /*
     * 校验必填项, 必填且未选择时展示错误提示并返回 true
     */
    @Override
    public final boolean verifyInfoFails(boolean performAction) {
        // A patched method returns the patch's answer in place of the check below.
        if (PatchProxy.isSupport(new Object[]{(byte) (performAction ? 1 : 0)}, this, changeQuickRedirect, false,
                "b98feef1b15f46c5249d19465ba11499", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{(byte) (performAction ? 1 : 0)}, this, changeQuickRedirect, false,
                    "b98feef1b15f46c5249d19465ba11499");
        }

        // 是否校验失败, 默认为否
        boolean attrIsInvalid = false;
        // 判断属性是否必填
        boolean isMust = ((ExtendSingleChoiceDynamicView) mDynamicView).bean.isRequire;
        // 判断具体的值是否为空
        boolean isEmpty = TextUtils.isEmpty(((ExtendSingleChoiceDynamicView) mDynamicView).valueTextView.getText().toString().trim());

        // The check uses the shown text, not the value list. For example, a required attribute
        // showing "  " trims to empty, so this branch shows the hint and returns true. A filled or
        // optional row hides the hint and returns false.
        if (isMust && isEmpty) {
            showErrorHint(true, performAction);
            // The flag starts false, so this flip always makes it true.
            attrIsInvalid = !attrIsInvalid;
        } else {
            showErrorHint(false, performAction);
        }

        return attrIsInvalid;
    }


    /*
      将验证后的结果更新到view
       1. 如果错误,则将错误提示展示出来
       2. 如果正确,则修改errorHint的属性
     */
    private void showErrorHint(boolean show, final boolean focus) {
        if (PatchProxy.isSupport(new Object[]{(byte) (show ? 1 : 0), (byte) (focus ? 1 : 0)}, this, changeQuickRedirect, false,
                "c9a050085b4fb5951c023a3f9ac87543", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (show ? 1 : 0), (byte) (focus ? 1 : 0)}, this, changeQuickRedirect, false,
                    "c9a050085b4fb5951c023a3f9ac87543");
            return;
        }
        // The update is posted to the root view's queue. The hint therefore changes after
        // verifyInfoFails has already returned.
        final boolean showError = show;
        ((ExtendSingleChoiceDynamicView) this.mDynamicView).rootView.post(new Runnable() {
            @Override
            public void run() {
                // When showing, the hint's drawables are cleared before it is made visible. The
                // row takes focus only when the caller passed performAction as true.
                if (showError) {
                    ((ExtendSingleChoiceDynamicView) mDynamicView).clearErrorHintDrawables();
                    ((ExtendSingleChoiceDynamicView) mDynamicView).mErrorHint.setVisibility(View.VISIBLE);
                    if (focus) {
                        ((ExtendSingleChoiceDynamicView) mDynamicView).rootView.requestFocus();
                    }
                } else {
                    ((ExtendSingleChoiceDynamicView) mDynamicView).mErrorHint.setVisibility(View.GONE);
                }
            }
        });
    }


    /*
       拿到前面 使用ActivityForResult 传递过来的值
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false,
                "81bc75db064953f8cab9b48878e7bbe6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false,
                    "81bc75db064953f8cab9b48878e7bbe6");
            return;
        }

        // The base handling runs for every result, even results that this presenter then ignores.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current values unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode != this.requestCode) {
            return;
        }
        // The routed page returns its values as a JSON string under "resultData". Any other extra
        // type is ignored.
        Serializable extra = data.getSerializableExtra("resultData");
        if (extra instanceof String) {
            // The JSON is parsed into a fresh list of ExtendAttrValue objects. That list replaces
            // bean.valueList, so the row's earlier objects are no longer referenced there.
            List<ExtendAttrValue> valueList = new Gson().fromJson((String) extra, new TypeToken<List<ExtendAttrValue>>() {
            }.getType());
            saveValueList(valueList);
            refreshAttrView(((ExtendSingleChoiceDynamicView) mDynamicView).bean.categoryAttrAndValue);
        }
    }


    /**
     * 显示单选页面, 编辑选中的值
     */
    public static void showSingleChoice(ExtendSingleChoicePresenter presenter) {
        if (PatchProxy.isSupport(new Object[0], presenter, changeQuickRedirect, false,
                "11dc2e44fa02cc30b71ab7cbd20cbc06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], presenter, changeQuickRedirect, false,
                    "11dc2e44fa02cc30b71ab7cbd20cbc06");
            return;
        }

        // Opens the in-app single-choice fragment with the row's label, key, custom-value flag and
        // current value list. The key passed here is the same key ExtendSingleChoiceObserver
        // compares against group names. The fragment is tagged with its class's simple name in the
        // activity's support fragment manager.
        ExtendSingleChoiceFragment.newInstance(((ExtendSingleChoiceDynamicView) presenter.mDynamicView).bean.label, ((ExtendSingleChoiceDynamicView) presenter.mDynamicView).bean.key, ((ExtendSingleChoiceDynamicView) presenter.mDynamicView).bean.supportExtend, ((ExtendSingleChoiceDynamicView) presenter.mDynamicView).bean.valueList).show(presenter.getActivity().getSupportFragmentManager(), ExtendSingleChoiceFragment.class.getSimpleName());
    }

    /**
     * 更新 属性值
     */
    public static void applyValueList(ExtendSingleChoicePresenter presenter, List singleChoiceValueList) {
        // The raw List is passed straight to updateSelectedText without a type check, so its
        // elements are used as ExtendAttrValue.
        presenter.updateSelectedText(singleChoiceValueList);
    }


    /**
     * 遍历列表, 将选种的值设置为 已选择属性, 其余属性设置为为选择属性
     */
    public static void setSelectedValue(ExtendSingleChoicePresenter presenter, List<ExtendAttrValue> list, ExtendAttrValue selectedValue) {

        if (PatchProxy.isSupport(new Object[]{list, selectedValue}, presenter, changeQuickRedirect, false,
                "cb5052a54d1835a23e65e767c90cbcd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list, selectedValue}, presenter, changeQuickRedirect, false,
                    "cb5052a54d1835a23e65e767c90cbcd4");
            return;
        }
        // Exactly the entries whose valueId equals the chosen one become selected, and all others
        // are cleared. For example, with ids 1, 2 and 3 and a choice of 2, only the entry with id
        // 2 stays selected. A null list is a no-op.
        if (list != null) {
            for (ExtendAttrValue value : list) {
                if (value.valueId == selectedValue.valueId) {
                    value.setSelected(true);
                } else {
                    value.setSelected(false);
                }
            }
        }
    }

    public static int getRequestCode(ExtendSingleChoicePresenter presenter) {
        // The click listener calls this static accessor to read requestCode.
        return presenter.requestCode;
    }


    /**
     * 手动设置分类属性
     *
     * @param categoryAttr 分类属性
     */
    public final void setCategoryAttrValue(CategoryAttrAndValue categoryAttr) {
        if (PatchProxy.isSupport(new Object[]{categoryAttr}, this, changeQuickRedirect, false,
                "a72ad4505c895886fd5a841453867629", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttr}, this, changeQuickRedirect, false,
                    "a72ad4505c895886fd5a841453867629");
            return;
        }
        // A null input keeps the previous snapshot rather than clearing it.
        if (categoryAttr == null) {
            return;
        }
        try {
            // The snapshot is rebuilt by serializing categoryAttr to JSON and parsing it back. If
            // either step throws, the exception is printed and the old snapshot stays.
            this.categoryAttr = JsonUtils2.fromJson20(JsonUtils2.toJson10(categoryAttr), CategoryAttrAndValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 选中当前组件 时调用的方法
     */
    @Override
    public final void onActivated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "bdff673b89dc840423f95ba85d41df8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "bdff673b89dc840423f95ba85d41df8a");
            return;
        }
        // The attribute is read from the bean, not from the categoryAttr snapshot.
        final CategoryAttrAndValue categoryAttr = ((ExtendSingleChoiceDynamicView) mDynamicView).bean.categoryAttrAndValue;
        if (categoryAttr == null) {
            return;
        }

        // The returned values are saved only when the list is non-empty, so an empty result keeps
        // the current selection and text.
        List<ExtendAttrValue> extendAttrValues = applyCategoryAttr(categoryAttr);
        if (!CollectionUtils2.isEmpty(extendAttrValues)) {
            saveValueList(extendAttrValues);
        }
        // The refresh runs whether or not values were saved.
        refreshAttrView(categoryAttr);
        // The activation notice is sent only when categoryAttrController is set.
        if (categoryAttrController != null) {
            categoryAttrController.trackOnSelect(categoryAttr);
        }
    }

    /**
     * 刷新分类属性相关的组件
     */
    @Override
    public final void onVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "adc18f98e4e27d1af45a0bd1f7309f46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "adc18f98e4e27d1af45a0bd1f7309f46");
            return;
        }
        // Without a controller, nothing is reported when the row becomes visible.
        if (categoryAttrController == null) {
            return;
        }
        categoryAttrController.trackSelect(((ExtendSingleChoiceDynamicView) mDynamicView).bean.categoryAttrAndValue);
    }

    /**
     * 判断属性是否为禁用状态
     *
     * @return true-启用 false-禁用
     */
    @Override
    public final boolean isAttrEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "167c47610e3e5e44016a274ba5f33197", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "167c47610e3e5e44016a274ba5f33197");
        }

        // A row with no controller, or one the controller does not count as selected, is enabled.
        if (categoryAttrController == null) {
            return true;
        }
        if (!categoryAttrController.isSelected(((ExtendSingleChoiceDynamicView) mDynamicView).bean.categoryAttrAndValue)) {
            return true;
        }
        // For a selected attribute, the row is enabled only when the controller can supply a copy
        // of it.
        return categoryAttrController.getCopy(((ExtendSingleChoiceDynamicView) mDynamicView).bean.categoryAttrAndValue) != null;
    }


    @Override
    public final void handleResult(JSONObject result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false,
                "b5ac389f4d24094f5b79c4a9ebb29f21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false,
                    "b5ac389f4d24094f5b79c4a9ebb29f21");
            return;
        }

        // Besides the patch check, this adds nothing to the base handling.
        super.handleResult(result);
    }


    /*
       将自定义类转为 ArrayList
     */
    @NonNull
    private ArrayList<ChoiceItem<ExtendAttrValue>> buildDialogItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5515f6baf86f9a915f22bd1a21366383", 4611686018427387904L)) {
            return (ArrayList<ChoiceItem<ExtendAttrValue>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5515f6baf86f9a915f22bd1a21366383");
        }

        ArrayList<ChoiceItem<ExtendAttrValue>> items = new ArrayList<>();
        List<ExtendAttrValue> valueList = ((ExtendSingleChoiceDynamicView) mDynamicView).bean.valueList;
        if (valueList != null) {
            // Each item keeps its position in valueList, and null entries are skipped without
            // renumbering. For example, [A, null, C] gives items with index 0 and 2.
            for (int i = 0; i < valueList.size(); i++) {
                ExtendAttrValue value = valueList.get(i);
                if (value != null) {
                    ChoiceItem<ExtendAttrValue> item = new ChoiceItem<>();
                    item.index = i;
                    item.checked = value.isSelected();
                    item.hint = value.value;
                    item.value = value;
                    items.add(item);
                }
            }
        }
        return items;
    }


    @NonNull
    private List<ExtendAttrValue> getSelectedValues(@NonNull final List<ExtendAttrValue> sourceValues) {

        if (PatchProxy.isSupport(new Object[]{sourceValues}, this, changeQuickRedirect, false,
                "e78e227ed341d9c88ef0cc1af91b1574", 4611686018427387904L)) {
            return (List<ExtendAttrValue>) PatchProxy.accessDispatch(new Object[]{sourceValues}, this, changeQuickRedirect, false,
                    "e78e227ed341d9c88ef0cc1af91b1574");
        }
        // Keeps the selected entries in their original order, and returns an empty list when none
        // are selected.
        List<ExtendAttrValue> list = new ArrayList<>();
        for (ExtendAttrValue value : sourceValues) {
            if (value.isSelected()) {
                list.add(value);
            }
        }
        return list;

    }

    private void setSelectedInList(List<ExtendAttrValue> values, ExtendAttrValue value) {

        if (PatchProxy.isSupport(new Object[]{values, value}, this, changeQuickRedirect, false,
                "cb5052a54d1835a23e65e767c90cbcd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{values, value}, this, changeQuickRedirect, false,
                    "cb5052a54d1835a23e65e767c90cbcd4");
            return;
        }
        if (values != null) {
            for (ExtendAttrValue value1 : values) {
                if (value1.valueId == value.valueId) {
                    value1.setSelected(true);
                } else {
                    value1.setSelected(false);
                }
            }
        }
    }

    /**
     * 更新选择的属性值文本
     *
     * @param values 列表
     */
    private void updateSelectedText(@NonNull final List<ExtendAttrValue> values) {

        if (PatchProxy.isSupport(new Object[]{values}, this, changeQuickRedirect, false,
                "021e70ac3dadb819996d36020c88ce5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{values}, this, changeQuickRedirect, false,
                    "021e70ac3dadb819996d36020c88ce5c");
            return;
        }

        // Without a bean the list is not stored, but the text below is still computed and shown.
        if (null != ((ExtendSingleChoiceDynamicView) mDynamicView).bean) {
            // 设置属性的值
            ((ExtendSingleChoiceDynamicView) mDynamicView).bean.valueList = values;

            // 同步到分类属性
            if (((ExtendSingleChoiceDynamicView) mDynamicView).bean.categoryAttrAndValue != null) {
                ((ExtendSingleChoiceDynamicView) mDynamicView).bean.categoryAttrAndValue.setValueList(values);
            }
        }


        // When no entry is selected, the row shows an empty string.
        String selectedText = "";
        // --- 遍历列表, 取第一个选中的值
        for (ExtendAttrValue value : values) {
            // Only the first selected entry counts. For example, [A unselected, B selected, C
            // selected] shows "B".
            if (value.isSelected()) {
                selectedText = value.value;
                break;
            }
        }

        // --- 设置控件显示的值
        ((ExtendSingleChoiceDynamicView) mDynamicView).setValue(selectedText);
    }


    private String getSelectedValueId() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "8a7da7e126b24a4b406940b53d731420", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8a7da7e126b24a4b406940b53d731420");
        }
        if (((ExtendSingleChoiceDynamicView) mDynamicView).bean != null) {
            List<ExtendAttrValue> valueList = ((ExtendSingleChoiceDynamicView) mDynamicView).bean.valueList;
            if (CollectionUtils2.isEmpty(valueList)) {
                return "";
            }
            for (ExtendAttrValue value : valueList) {
                if (value != null && value.isSelected()) {
                    return String.valueOf(value.valueId);
                }
            }
        }
        return "";
    }

    /**
     * 保存当前的值文本
     */
    public final void saveValueText(String text) {

        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false,
                "cd8cca576a422763674809355a4fe860", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false,
                    "cd8cca576a422763674809355a4fe860");
            return;
        }
        // The text is stored under the bean key, and getOriginalText later reads it back from
        // there to detect changes.
        SettingsStore.getInstance().put(((ExtendSingleChoiceDynamicView) mDynamicView).bean.key, text);
    }

    /**
     * 判断 当前 value 是否发生改变
     */
    @Override
    public final boolean hasValueChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "4cab064e6234a78056a80c165036713e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4cab064e6234a78056a80c165036713e");
        }
        // For example, with nothing stored under the key and the row showing "", this is false;
        // once a value such as "Red" is shown, it is true.
        return !TextUtils.equals(getOriginalText(), ((ExtendSingleChoiceDynamicView) mDynamicView).getValue());
    }

    /**
     * 获取原始文案
     */
    @Override
    public final String getOriginalText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a3da31066200767e09334642970bcc7f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a3da31066200767e09334642970bcc7f");
        }
        // A missing entry is read as "", so an unsaved row compares against an empty original.
        return SettingsStore.getInstance().get(((ExtendSingleChoiceDynamicView) mDynamicView).bean.key) == null ? "" : SettingsStore.getInstance().get(((ExtendSingleChoiceDynamicView) mDynamicView).bean.key);
    }

    /**
     * 新增属性时带回传递商品信息
     *
     * @param data SPU数据
     */
    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                "6329505e5f60a18c29d43b936dd62c61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                    "6329505e5f60a18c29d43b936dd62c61");
            return;
        }
        // The base handling runs before the null check, so it also receives data that is then
        // ignored here.
        super.returnDataWithProductSpu(data);

        // Without category attributes in the SPU, the product data is left unchanged.
        if (data == null || CollectionUtils2.isEmpty(data.categoryAttr)) {
            return;
        }


        // When no attribute matches, applyExtendValues receives null and returns without changes.
        CategoryAttrAndValue findExtendAttr = findExtendAttr(data.categoryAttr);
        applyExtendValues(findExtendAttr);
    }

    /**
     * 查找扩展属性
     *
     * @param categoryAttrAndValueList 属性列表
     * @return ExtendTypeXXXX 属性
     */
    private CategoryAttrAndValue findExtendAttr(List<CategoryAttrAndValue> categoryAttrAndValueList) {

        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValueList}, this, changeQuickRedirect, false,
                "2b39f4a3596fb897ad0c39a0ca357556", 4611686018427387904L)) {
            return (CategoryAttrAndValue) PatchProxy.accessDispatch(new Object[]{categoryAttrAndValueList}, this, changeQuickRedirect, false,
                    "2b39f4a3596fb897ad0c39a0ca357556");
        }
        ExtendChoiceAttrBean bean = ((ExtendSingleChoiceDynamicView) mDynamicView).bean;
        for (CategoryAttrAndValue tmpAttr : categoryAttrAndValueList) {
            // Only attributes with input type 1 are considered, and the first one whose key is
            // "ExtendType" plus its attrId wins. For example, attrId 12 matches a bean key of
            // "ExtendType12".
            if (tmpAttr.getInputType() == 1 && ("ExtendType" + tmpAttr.getAttrId()).equals(bean.key)) {
                return tmpAttr;
            }
        }

        return null;
    }

    /**
     * 应用扩展属性
     *
     * @param extendAttr 扩展属性
     */
    private void applyExtendValues(CategoryAttrAndValue extendAttr) {

        if (PatchProxy.isSupport(new Object[]{extendAttr}, this, changeQuickRedirect, false,
                "8912a9b0a0ae3ce495a244c077dde307", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{extendAttr}, this, changeQuickRedirect, false,
                    "8912a9b0a0ae3ce495a244c077dde307");
            return;
        }
        if (null == extendAttr) {
            return;
        }

        List<ExtendAttrValue> attrValueList = ((ExtendSingleChoiceDynamicView) mDynamicView).bean.valueList;
        // Only the selected values are written back into the product's attribute. If the bean has
        // no list, an empty list is written instead.
        List<ExtendAttrValue> listSelect = attrValueList == null ? new ArrayList<ExtendAttrValue>() : getSelectedValues(attrValueList);
        extendAttr.setValueList(listSelect);
    }

}
