/*
 * Shows a titled multi-select list of one label key's child labels and keeps a local list of the
 * chosen values for that key. The host calls bindKeyInfo first, which stores the key and copies in
 * the values the FoodLabelEditViewModel already holds for it. It then calls setupSelector, which
 * fills the title and the widget from the key's children. Taps add or remove entries in
 * selectedValues, and the widget asks the verifier whether each row is selected by looking for a
 * value whose valueId equals that child's labelId. Edits reach the view model only when the
 * dialog's onChanged callback runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelEditViewModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelTextFormatter;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;

public class FoodLabelInputMultiSelectView extends LinearLayout implements FoodLabelInputDialog.LabelChangeCallback {

    /**
     * Every method first asks PatchProxy whether a redirect is set for it; if one is, the call is
     * dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.multi_select_widget)
    public MultiLabelSelectWidget multiSelectWidget;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Obtained from the hosting Activity in the constructor; it supplies the initial values in
     * bindKeyInfo and receives the edited list in onChanged.
     */
    private FoodLabelEditViewModel viewModel;
    /**
     * Parsed once from the view model's categories during construction and passed into every value
     * created when a row is selected.
     */
    private long labelGroupId;
    private FoodLabelKeyInfo keyInfo; //初始数据，不改变

    // viewModel关联
    private ArrayList<FoodLabelValueInfo> selectedValues;


    public FoodLabelInputMultiSelectView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8c63f91736e540f2af0cbe281dab4e74", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8c63f91736e540f2af0cbe281dab4e74", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The list must exist before bindKeyInfo runs, because that method appends to it.
        this.selectedValues = new ArrayList<>();
        View v = LayoutInflater.from(context).inflate(R.layout.food_label_input_multi_select_view, this, true);
        ButterKnife.bind(this, v);
        // The context must be an Activity, or this cast throws ClassCastException.
        viewModel = FoodLabelEditViewModel.obtain((Activity) context);
        // categories is read only here, so later changes to it do not update labelGroupId.
        labelGroupId = FoodLabelTextFormatter.parseGroupId(viewModel.getCategories().getValue());
    }

    /**
     * Must run before setupSelector, because the title, the row names and every position lookup
     * read keyInfo. The values are copied into selectedValues, so taps do not touch the view
     * model's list until onChanged. A second call appends again without clearing, so values can
     * repeat.
     */
    public final FoodLabelInputMultiSelectView bindKeyInfo(FoodLabelKeyInfo keyInfo) {
        if (PatchProxy.isSupport(new Object[]{keyInfo}, this, changeQuickRedirect, false, "6fa4b5332515a5f6c39476138c0828a7", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, FoodLabelInputMultiSelectView.class)) {
            return (FoodLabelInputMultiSelectView) PatchProxy.accessDispatch(new Object[]{keyInfo}, this, changeQuickRedirect, false, "6fa4b5332515a5f6c39476138c0828a7", new Class[]{FoodLabelKeyInfo.class}, FoodLabelInputMultiSelectView.class);
        }
        this.keyInfo = keyInfo;
        ArrayList<FoodLabelValueInfo> values = viewModel.getLabelValues(keyInfo).getValue();
        // A null or empty list from the view model leaves selectedValues empty, so every row
        // starts unselected.
        if (!CollectionUtils.isEmpty(values)) {
            selectedValues.addAll(values);
        }
        return this;
    }

    /**
     * The labels come from keyInfo.child in order, so each row position is also an index into that
     * list. setupAdapter is called last, after the labels and both callbacks are set.
     */
    public final FoodLabelInputMultiSelectView setupSelector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b98ee7390db8cbb830d88c4970389083", 4611686018427387904L, new Class[0], FoodLabelInputMultiSelectView.class)) {
            return (FoodLabelInputMultiSelectView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b98ee7390db8cbb830d88c4970389083", new Class[0], FoodLabelInputMultiSelectView.class);
        }
        refreshTitle();
        ArrayList<String> childLabels = getChildLabelNames();
        multiSelectWidget.setLabels(childLabels).setSelectListener(new MultiSelectLabelAdapter.SelectListener() {
            @Override
            public final void onItemSelected(View itemView, int position, boolean selected) {
                // Selecting builds a fresh checked value from the child key, the group id and the
                // parent key; a position outside keyInfo.child adds nothing.
                if (selected) {
                    FoodLabelKeyInfo childKeyInfo = FoodLabelInputMultiSelectView.this.getChildKeyInfo(position);
                    if (childKeyInfo != null) {
                        FoodLabelValueInfo valueInfo = childKeyInfo.genCheckedValueInfo(FoodLabelInputMultiSelectView.this.labelGroupId, keyInfo);
                        FoodLabelInputMultiSelectView.this.selectedValues.add(valueInfo);
                    }
                } else {
                    // Deselecting looks up the stored value matched to this row's child, and
                    // remove then drops only the first entry equal to it.
                    FoodLabelValueInfo valueInfo = FoodLabelInputMultiSelectView.this.findValueInfo(position);
                    FoodLabelInputMultiSelectView.this.selectedValues.remove(valueInfo);
                }
            }
        }).setSelectVerifier(new MultiSelectLabelAdapter.SelectVerifier() {
            @Override
            public final boolean isSelected(int position) {
                // A row counts as selected exactly when selectedValues holds a value for its
                // child, so the values copied in by bindKeyInfo show as checked.
                FoodLabelValueInfo labelValue = FoodLabelInputMultiSelectView.this.findValueInfo(position);
                return labelValue != null;
            }
        }).setupAdapter();
        return this;
    }

    private void refreshTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da566461372a6ed54ffee09904ee4de6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da566461372a6ed54ffee09904ee4de6", new Class[0], Void.TYPE);
            return;
        }
        // With no key bound, the title is the action string alone.
        String text = getContext().getString(R.string.food_label_action_select) +
                (keyInfo == null ? "" : keyInfo.labelName);
        tvTitle.setText(text);
    }

    /**
     * Maps a row position to its child key, then to the stored value for that child, or null when
     * nothing is selected there.
     */
    private FoodLabelValueInfo findValueInfo(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "8a5f5cd7ec783f2d746880c4d59db2be", 4611686018427387904L, new Class[]{Integer.TYPE}, FoodLabelValueInfo.class)) {
            return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "8a5f5cd7ec783f2d746880c4d59db2be", new Class[]{Integer.TYPE}, FoodLabelValueInfo.class);
        }
        FoodLabelKeyInfo childKeyInfo = getChildKeyInfo(position);
        FoodLabelValueInfo labelValue = findSelectedValue(childKeyInfo);
        return labelValue;
    }

    private FoodLabelKeyInfo getChildKeyInfo(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "9301168aad75128555ebe03d8f411b3f", 4611686018427387904L, new Class[]{Integer.TYPE}, FoodLabelKeyInfo.class)) {
            return (FoodLabelKeyInfo) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "9301168aad75128555ebe03d8f411b3f", new Class[]{Integer.TYPE}, FoodLabelKeyInfo.class);
        }
        FoodLabelKeyInfo childKeyInfo = null;
        if (keyInfo != null) {
            ArrayList<FoodLabelKeyInfo> child = keyInfo.child;
            if (!CollectionUtils.isEmpty(child)) {
                // Positions out of range, negatives included, give null instead of throwing.
                if (position >= 0 && position < child.size()) {
                    childKeyInfo = child.get(position);
                }
            }
        }
        return childKeyInfo;
    }

    private FoodLabelValueInfo findSelectedValue(FoodLabelKeyInfo childKeyInfo) {
        if (PatchProxy.isSupport(new Object[]{childKeyInfo}, this, changeQuickRedirect, false, "e2ecb6a2d12297f2d9ad2bb7cbca42f2", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, FoodLabelValueInfo.class)) {
            return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{childKeyInfo}, this, changeQuickRedirect, false, "e2ecb6a2d12297f2d9ad2bb7cbca42f2", new Class[]{FoodLabelKeyInfo.class}, FoodLabelValueInfo.class);
        }
        if (!CollectionUtils.isEmpty(selectedValues)) {
            for (FoodLabelValueInfo info : selectedValues) {
                // Values are matched to children by comparing valueId with the child's labelId;
                // for example, a child with labelId 12 counts as selected when any stored value
                // has valueId 12, and the first such value is returned.
                if (info.valueId == childKeyInfo.labelId) {
                    return info;
                }
            }
        }
        return null;
    }

    private ArrayList<String> getChildLabelNames() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8638aca50741a14593175d4d7bed724", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8638aca50741a14593175d4d7bed724", new Class[0], ArrayList.class);
        }
        // With no key or no children the list is empty, so the widget shows no rows.
        ArrayList<String> labels = new ArrayList<>();
        if (keyInfo != null) {
            ArrayList<FoodLabelKeyInfo> childInfoList = keyInfo.child;
            if (!CollectionUtils.isEmpty(childInfoList)) {
                for (FoodLabelKeyInfo childInfo : childInfoList) {
                    labels.add(childInfo.labelName);
                }
            }
        }
        return labels;
    }

    /**
     * Runs through FoodLabelInputDialog.LabelChangeCallback. The view model's value is set to this
     * view's own list object, so later taps change that list in place; with no key bound nothing
     * is written.
     */
    @Override
    public final void onChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7aa13036fd95b0fdffc8478eedf6d826", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7aa13036fd95b0fdffc8478eedf6d826", new Class[0], Void.TYPE);
        } else if (keyInfo != null) {
            viewModel.getLabelValues(keyInfo).setValue(selectedValues);
        }
    }
}
