/*
 * Maps one on/off feature view to the product's label list. updateWithProductData stores the
 * incoming LabelValueData and ticks the view when it holds any label. returnDataWithProductSpu
 * works in the other direction, rebuilding that list from the view's checked state as either empty
 * or one default label with group 1 and id 1. hasValueChanged compares label counts against the
 * audit-origin product. The constructor ties fold state to the view model's right live data and
 * reports toggles as a "productFeature" change.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.FeatureDynamicView;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValueData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ProductLabelController extends AbstractDynamicViewController<FeatureDynamicView> {
    /**
     * Holds the label data from the last update, or data created by ensureLabelData.
     * buildLabelValues clears and refills the list returned by its getValue in place.
     */
    public LabelValueData labelValueData;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7176610458006066225L);
    }

    public ProductLabelController(FeatureDynamicView dynamicView) {
        super(dynamicView);
        if (PatchProxy.isSupport(new Object[]{dynamicView}, this, changeQuickRedirect, false, "62978ea5791c5bf62f9e085811040841", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{dynamicView}, this, changeQuickRedirect, false, "62978ea5791c5bf62f9e085811040841");
            return;
        }
        // Observes the right view model of the activity-scoped DynamicProductViewModel with the
        // inherited observer. This is the same IntLiveData that getCurrentFoldLiveData returns.
        ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel().observe(getActivity(), this.observer);
        dynamicView.observe(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Every toggle of the view posts "productFeature" to the shared productInfo live
                // data, whatever the new value; the Boolean itself is never read.
                ProductLabelController.this.mDynamicProductViewModel.getProductInfo().setValue("productFeature");
            }
        });
    }

    @Override
    @Nullable
    public IntLiveData getCurrentFoldLiveData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6443aabd7a944b238cce88f8915bc71b", 4611686018427387904L)) {
            return (IntLiveData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6443aabd7a944b238cce88f8915bc71b");
        }
        // Looks up the same activity-scoped view model as the constructor, so fold state here and
        // the observed live data stay one object.
        return ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel();
    }

    @Override
    public void handleResult(JSONObject object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "5325affc9e76f740a02f67954479ecd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "5325affc9e76f740a02f67954479ecd1");
            return;
        }
        super.handleResult(object);
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d3304aefc059275c08b02af3bcf1abcc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d3304aefc059275c08b02af3bcf1abcc");
            return;
        }
        super.updateWithProductData(data);
        if (data == null) {
            return;
        }
        // Null labels set this field to null and return early, so the checked state, fold
        // visibility and audit view are left unrefreshed.
        this.labelValueData = data.getLabels();
        if (this.labelValueData == null) {
            return;
        }
        ArrayList<LabelValue> labelValues = this.labelValueData.getValue();
        // An empty or null value list unticks the view, while one or more labels of any id tick
        // it.
        this.mDynamicView.setChecked(!CollectionUtils2.isEmpty(labelValues));
        this.refreshVisibilityByFoldState();
        this.willUpdateOdinAuditView();
    }

    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo productSpuVo) {
        if (PatchProxy.isSupport(new Object[]{productSpuVo}, this, changeQuickRedirect, false, "86544f6466f907fc98bf6fd4ff5d3204", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productSpuVo}, this, changeQuickRedirect, false, "86544f6466f907fc98bf6fd4ff5d3204");
            return;
        }
        super.returnDataWithProductSpu(productSpuVo);
        // The SPU's labels come from the checkbox state, not from the labels as loaded: checked
        // gives one default label and unchecked gives an empty list.
        productSpuVo.wmProductLabelVos = this.buildLabelValues();
    }

    private ArrayList<LabelValue> buildLabelValues() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a387e5440b312efd4847969aaca927fa", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a387e5440b312efd4847969aaca927fa");
        }
        // Afterwards the field and its list are both non-null, so the clear below cannot hit null,
        // even when updateWithProductData left the field null.
        this.labelValueData = this.ensureLabelData(this.labelValueData);
        boolean checked = this.mDynamicView.isChecked();
        ArrayList<LabelValue> labelValues = this.labelValueData.getValue();
        // Clearing first drops every loaded label whatever its id, so the result holds at most one
        // entry.
        labelValues.clear();
        if (checked) {
            labelValues.add(this.createDefaultLabel());
        }
        return labelValues;
    }

    private LabelValue createDefaultLabel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63e8cc8fa0ea66488cf6646bb0ad2706", 4611686018427387904L)) {
            return (LabelValue) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63e8cc8fa0ea66488cf6646bb0ad2706");
        }
        LabelValue labelValue = new LabelValue();
        // Every checked view yields this same label with fixed group and id values.
        labelValue.setGroupId(1L);
        labelValue.setId(1L);
        return labelValue;
    }

    private LabelValueData ensureLabelData(LabelValueData labelValueDataNew) {
        if (PatchProxy.isSupport(new Object[]{labelValueDataNew}, this, changeQuickRedirect, false, "22c9b298ca55c6ee2ff6cf269dbad4b3", 4611686018427387904L)) {
            return (LabelValueData) PatchProxy.accessDispatch(new Object[]{labelValueDataNew}, this, changeQuickRedirect, false, "22c9b298ca55c6ee2ff6cf269dbad4b3");
        }
        if (labelValueDataNew == null) {
            labelValueDataNew = new LabelValueData();
        }

        if (labelValueDataNew.getValue() == null) {
            labelValueDataNew.setValue(new ArrayList<LabelValue>());
        }
        return labelValueDataNew;
    }

    private ArrayList<LabelValue> getAuditOriginLabels() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f13d80fb17ba1214eb8e3d13c3626fa9", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f13d80fb17ba1214eb8e3d13c3626fa9");
        }
        // A missing edit activity, missing audit-origin data or missing labels each give an empty
        // list. A null value list inside non-null labels is returned as null.
        if (getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null || getEditActivity().getAuditOriginProductValueData().getLabels() == null
                ) {
            return new ArrayList<>();
        } else {
            return getEditActivity().getAuditOriginProductValueData().getLabels().getValue();
        }
    }

    @Override
    public boolean hasValueChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "830672c95021899cd75209788b4e5539", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "830672c95021899cd75209788b4e5539");
        }
        // With no origin product there is nothing to compare against, so no change is reported.
        if (isOriginProductDataNull()) {
            return false;
        }
        ArrayList<LabelValue> oldLabelValues = getAuditOriginLabels();
        // buildLabelValues also clears and refills the stored label list, so this check rewrites
        // labelValueData as a side effect.
        ArrayList<LabelValue> labelValues = buildLabelValues();
        if (null != labelValues && null != oldLabelValues) {
            // Only counts are compared. A checked view (1 label) against an origin of 2 labels
            // gives true, while a single origin label with a different id against the default
            // label gives false.
            return oldLabelValues.size() != labelValues.size();
        }
        // Reached only when at least one list is null: the result is true if exactly one is null
        // and false if both are.
        return null != labelValues || null != oldLabelValues;
    }

    @Override
    public void visibleChanged(boolean visible) {
        // The boolean argument is passed to PatchProxy boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0ffce6d2da7c209ee6245b46aa3f30fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0ffce6d2da7c209ee6245b46aa3f30fc");
            return;
        }
        super.visibleChanged(visible);
        if (mDynamicView == null) {
            return;
        }
        // After the base visibility handling, the view's current checked state is written back to
        // itself without changing its value; a null view is skipped.
        mDynamicView.setChecked(mDynamicView.isChecked());
    }

}
