/*
 * Shows one label key's child options as a multi-select list and holds the chosen values until
 * onSave writes them back. The constructor inflates the layout, binds the title and list widget,
 * and picks up the activity-scoped FoodLabelEditViewModel plus a poi id derived from its root
 * categories. setKeyInfo must run before render: it stores the key and copies the values the view
 * model already holds for it into selectedValues, which render then uses to mark rows. Row clicks
 * add or remove entries in selectedValues, matched to child keys by list position, and onSave, the
 * FoodLabelInputDialog.LabelKeyCallback hook, hands that list to the view model for the key.
 */
package com.sankuai.wme.label.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.FoodLabelEditViewModel;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.FoodLabelUtils;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

public class FoodLabelInputMultiSelectView extends LinearLayout implements FoodLabelInputDialog.LabelKeyCallback {
    /**
     * Redirect checked by the PatchProxy.isSupport calls in this class; when one reports support,
     * the call goes through PatchProxy.accessDispatch instead and the method's own body does not
     * run.
     */
    public static ChangeQuickRedirect patchRedirect;

    @BindView(R.id.multi_select_widget)
    public MultiLabelSelectWidget multiSelectWidget;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    private FoodLabelKeyInfo keyInfo;
    /**
     * Working selection for keyInfo, created empty in the constructor so setKeyInfo and the click
     * handler can add to it without a null check; onSave passes this list object to the view
     * model.
     */
    private ArrayList<FoodLabelValueInfo> selectedValues;

    private FoodLabelEditViewModel viewModel;
    /**
     * Read once in the constructor and passed to genCheckedValueInfo each time a row becomes
     * selected.
     */
    private long poiId;

    static {
        PaladinResolver.register("7aadab82925170d3ffd2613f58870b57");
    }

    /**
     * The context must be an Activity, because it is cast to one to look up the view model; any
     * other context type throws ClassCastException here.
     */
    public FoodLabelInputMultiSelectView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "c71d311fbab0957448d320d702f3a1a3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "c71d311fbab0957448d320d702f3a1a3");
            return;
        }

        selectedValues = new ArrayList<>();

        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // ButterKnife binds from that root.
        View root = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.food_label_input_multi_select_view), this, true);
        ButterKnife.bind(this, root);
        viewModel = FoodLabelEditViewModel.ofActivity((Activity) context);
        poiId = FoodLabelUtils.getPoiId(viewModel.getRootCategories().getValue());
    }

    /**
     * Adds to whatever selectedValues already holds rather than replacing it, then returns this so
     * render can be chained.
     */
    public final FoodLabelInputMultiSelectView setKeyInfo(FoodLabelKeyInfo keyInfo) {
        if (PatchProxy.isSupport(new Object[]{keyInfo}, this, patchRedirect, false, "0f43307bbf0cd8a63283441f219948e7", 4611686018427387904L)) {
            return (FoodLabelInputMultiSelectView) PatchProxy.accessDispatch(new Object[]{keyInfo}, this, patchRedirect, false, "0f43307bbf0cd8a63283441f219948e7");
        }

        this.keyInfo = keyInfo;
        ArrayList<FoodLabelValueInfo> oldValues = viewModel.getLabelValues(keyInfo).getValue();
        // When the stored values are empty, nothing is copied and every row starts unselected.
        if (!CollectionUtils2.isEmpty(oldValues)) {
            selectedValues.addAll(oldValues);
        }

        return this;
    }

    /**
     * keyInfo must be set first: without it getChildNames yields no labels. Labels follow
     * keyInfo.child order, so a list position is also an index into keyInfo.child, which both
     * listeners below rely on.
     */
    public final FoodLabelInputMultiSelectView render() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d87f1efd95b483eaaf15120d529ddc43", 4611686018427387904L)) {
            return (FoodLabelInputMultiSelectView) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d87f1efd95b483eaaf15120d529ddc43");
        }

        updateTitle();
        multiSelectWidget.setLabels(getChildNames())
                .setClickListener(new MultiSelectLabelAdapter.ItemClickListener() {
                    @Override
                    public final void onItemClick(View view, int position, boolean selected) {
                        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position), Byte.valueOf((byte) (selected ? 1 : 0))}, this, patchRedirect, false, "86c4230ea75f1197b4abc2f8998b7d7f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position), Byte.valueOf((byte) (selected ? 1 : 0))}, this, patchRedirect, false, "86c4230ea75f1197b4abc2f8998b7d7f");
                            return;
                        }
                        // Selecting builds a new value from the child key, tagged with poiId and
                        // the parent keyInfo. Deselecting removes the value whose valueId matches
                        // that child's labelId; for example, unticking row 2 looks up
                        // keyInfo.child.get(2), finds its value and removes it, and if nothing
                        // matches, remove(null) leaves the list unchanged when it holds no null
                        // entry.
                        if (selected) {
                            // create selected value info
                            FoodLabelKeyInfo childKeyInfo = findChildKey(position);
                            // A position outside keyInfo.child leaves the selection unchanged.
                            if (childKeyInfo == null) {
                                return;
                            }
                            FoodLabelValueInfo selectedValueInfo = childKeyInfo.genCheckedValueInfo(poiId, keyInfo);
                            selectedValues.add(selectedValueInfo);
                        } else {
                            // remove selected value info
                            selectedValues.remove(findSelectedValue(position));
                        }
                    }
                })
                .setSelectVerifier(new MultiSelectLabelAdapter.ItemSelectVerifier() {
                    @Override
                    public final boolean isSelected(int position) {
                        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, "296842e10632a8e4cda8e4e65f0bd0e2", 4611686018427387904L)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, "296842e10632a8e4cda8e4e65f0bd0e2")).booleanValue();
                        }
                        // Row state is derived from selectedValues on every query, so values
                        // copied in by setKeyInfo show as checked.
                        return findSelectedValue(position) != null;
                    }
                })
                .setupRecycler();
        return this;
    }

    private void updateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0eaf95c2ff86bbb545d3039d8136f310", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0eaf95c2ff86bbb545d3039d8136f310");
            return;
        }
        tvTitle.setText(FoodLabelUtils.getTitle(getContext(), keyInfo));
    }

    /**
     * Maps a list row to a selected value in two steps: position to child key through
     * findChildKey, then child key to value through findValueInfo.
     */
    private FoodLabelValueInfo findSelectedValue(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, "47e29f4e29ffcf84357b1bc32b47cdf5", 4611686018427387904L)) {
            return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, "47e29f4e29ffcf84357b1bc32b47cdf5");
        }
        return findValueInfo(findChildKey(position));
    }

    /**
     * Returns null when there is no key, the key has no children, or the position is outside
     * 0..size-1. For example, with three children, positions 0 to 2 resolve and both -1 and 3 give
     * null.
     */
    private FoodLabelKeyInfo findChildKey(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, "38f69ea1f82c14dbfec7ff1711464619", 4611686018427387904L)) {
            return (FoodLabelKeyInfo) PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, "38f69ea1f82c14dbfec7ff1711464619");
        }
        if (keyInfo == null) {
            return null;
        }
        ArrayList<FoodLabelKeyInfo> childKeys = keyInfo.child;
        if (CollectionUtils2.isEmpty(childKeys)) {
            return null;
        }
        if (position >= 0 && position < childKeys.size()) {
            return childKeys.get(position);
        }
        return null;
    }

    /**
     * Linear scan that returns the first entry whose valueId equals the child's labelId under ==,
     * so later entries with the same id are never reached.
     */
    private FoodLabelValueInfo findValueInfo(FoodLabelKeyInfo childKeyInfo) {
        if (PatchProxy.isSupport(new Object[]{childKeyInfo}, this, patchRedirect, false, "cdcf48ef032b8cdeab877d14154783c3", 4611686018427387904L)) {
            return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{childKeyInfo}, this, patchRedirect, false, "cdcf48ef032b8cdeab877d14154783c3");
        }
        if (CollectionUtils2.isEmpty(selectedValues)) {
            return null;
        }

        for (FoodLabelValueInfo selectedValue : selectedValues) {
            if (selectedValue.valueId == childKeyInfo.labelId) {
                return selectedValue;
            }
        }

        return null;
    }

    /**
     * A missing key or an empty child list gives an empty list, and the widget then shows no rows.
     */
    private ArrayList<String> getChildNames() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "67533493ddcf6fa83d14e3fa3f858715", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "67533493ddcf6fa83d14e3fa3f858715");
        }
        ArrayList<String> result = new ArrayList<>();
        if (keyInfo == null) {
            return result;
        }
        ArrayList<FoodLabelKeyInfo> childKeys = keyInfo.child;
        if (CollectionUtils2.isEmpty(childKeys)) {
            return result;
        }
        for (FoodLabelKeyInfo child : childKeys) {
            result.add(child.labelName);
        }
        return result;
    }

    @Override
    public final void onSave() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3184ea77ca5d24ec2c9fb6300db4462a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3184ea77ca5d24ec2c9fb6300db4462a");
            return;
        }
        if (keyInfo == null) {
            return;
        }
        // 保存已存在的属性value
        viewModel.getLabelValues(keyInfo).setValue(selectedValues);
    }
}
