/*
 * Renders the selling-point attribute of a product edit form as a labelled text input, with an
 * error line and an optional notice about the product's running activities. bindView fills the
 * label, required star, tip icon and error text from the attribute bean, and onViewCreated wires
 * the notice's detail link. onAfterBind decides whether the notice shows, and onBindFinished
 * attaches focus timing to the input. Shared state comes from the inherited controller and
 * activity; the edit activity supplies the product id and the activity field with id 4. Most
 * methods first let PatchProxy substitute a replacement body.
 */
package com.sankuai.meituan.retail.framework.component;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.SellingPointPresenter;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.SpuActivityAdapter;
import com.sankuai.meituan.retail.framework.model.ProductSellingPointAttrBean;
import com.sankuai.meituan.retail.model.ActivityField;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.dialog.ProductSellingPointTipsDialog;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.HashMap;
import java.util.List;

public class ProductSellingPointDynamicView extends DynamicAttrComponent2<ProductSellingPointAttrBean> {
    /**
     * Static hook read by PatchProxy. A non-null replacement lets it take over the methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.pxe_cell_text)
    public EditText editText;
    @BindView(R.layout.retail_activity_goods_selector)
    public TextView errorHint;
    @BindView(R.layout.retail_product_im_general_product_item)
    public ItemLeftTitleView labelLayout;
    public int limit;
    @BindView(R.layout.titans_loading_item)
    public View mRoot;
    @BindView(2131496535)
    public LinearLayout tip;
    @BindView(2131498047)
    public TextView tvTip;
    @BindView(2131498377)
    public TextView tvViewDetail;

    static {
        Paladin.record(5705686025640839273L);
    }

    public ProductSellingPointDynamicView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "443138043c150755aed54c2fd47ea761", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "443138043c150755aed54c2fd47ea761");
        } else {
            this.limit = 10;
        }
    }

    /**
     * Opens the selling-point tips dialog on the host activity's support fragment manager, tagged
     * with the dialog class's simple name. It is reached from the label's tip icon set up in
     * bindView.
     */
    private void showTipsDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6834c52bd6e60d8f07711e1efd931cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6834c52bd6e60d8f07711e1efd931cf");
        } else {
            ProductSellingPointTipsDialog.newInstance().show(this.activity.getSupportFragmentManager(), ProductSellingPointTipsDialog.class.getSimpleName());
        }
    }

    /**
     * Only the text input is reported as editable for this component, as a new one-element array
     * on each call.
     */
    @Override
    @Nullable
    public final View[] getEditableViews() {
        return new View[]{this.editText};
    }

    /**
     * Returns null when the bean or its key is null. Otherwise it builds a SellingPointPresenter
     * around this view.
     */
    @Override // com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2
    public final AbstractDynamicViewController createController(ProductSellingPointAttrBean productSellingPointAttrBean) {
        Object[] objArr = {productSellingPointAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70be2bce8535b9bf6fac9a4b180eb3db", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70be2bce8535b9bf6fac9a4b180eb3db");
        }
        if (productSellingPointAttrBean == null || productSellingPointAttrBean.key == null) {
            return null;
        }
        return new SellingPointPresenter(this);
    }

    @Override // com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2
    public final void bindView(View view, ProductSellingPointAttrBean productSellingPointAttrBean) {
        Object[] objArr = {view, productSellingPointAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34c32ca73b4dc3f03b8028714b6f8bbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34c32ca73b4dc3f03b8028714b6f8bbc");
            return;
        }
        // The superclass binding runs before the fields below are filled from the bean. A null
        // bean leaves the label and error views untouched.
        super.bindView(view, productSellingPointAttrBean);
        if (productSellingPointAttrBean != null) {
            setLoading(productSellingPointAttrBean.visibility);
            this.labelLayout.setLabelText(productSellingPointAttrBean.label);
            // The star follows isRequired here, but onVisibilityChanged later sets it from
            // visibility instead.
            this.labelLayout.setShowStar(productSellingPointAttrBean.isRequired);
            // The tip icon shows only for a non-empty prompt; a null or "" prompt hides it.
            this.labelLayout.setShowTipIcon(!TextUtils.isEmpty(productSellingPointAttrBean.prompt));
            this.labelLayout.setTipIconClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    showTipsDialog();
                }
            });
            // The error text is stored but the hint starts hidden at bind time.
            this.errorHint.setVisibility(View.GONE);
            this.errorHint.setText(productSellingPointAttrBean.error);
        }
    }

    @Override // com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2
    public final void onViewCreated(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "118ebac1219f5286b9eeb67b6a8c91fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "118ebac1219f5286b9eeb67b6a8c91fa");
            return;
        }
        super.onViewCreated(view);
        // The detail link sends a click event with the product id and op_res 3, then opens a
        // dialog that lists the activities in field 4.
        this.tvViewDetail.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                HashMap hashMap = new HashMap();
                hashMap.put("spu_id", ProductSellingPointDynamicView.this.controller.getEditActivity().getProductId());
                hashMap.put("op_res", 3);
                // The click event is sent before the checks below, so it fires even when no dialog
                // opens.
                AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_mixabwbe_mc").addParams(hashMap).sendClick();
                // Without a controller, an edit activity or field 4, or with an empty activity
                // list, the click ends after the event.
                if (ProductSellingPointDynamicView.this.controller == null || ProductSellingPointDynamicView.this.controller.getEditActivity() == null || ProductSellingPointDynamicView.this.controller.getEditActivity().getActivityField(4) == null || CollectionUtil.isEmpty(ProductSellingPointDynamicView.this.controller.getEditActivity().getActivityField(4).getActivityList())) {
                    return;
                }
                List<SpuActivityInfo> activityList = ProductSellingPointDynamicView.this.controller.getEditActivity().getActivityField(4).getActivityList();
                if (CollectionUtil.isEmpty(activityList)) {
                    return;
                }
                // This view event is sent only when the dialog is about to open.
                AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_pod4mrrr_mv").addParams(hashMap).sendView();
                // The view is inflated with no parent, so its layout params are set by hand: -1
                // and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                View inflate = LayoutInflater.from(ProductSellingPointDynamicView.this.activity).inflate(Paladin.trace(R.layout.retail_product_spu_activity_dialog), null);
                inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                ((TextView) inflate.findViewById(R.id.retail_product_activity_dialog_tip)).setText(TextResources.getFormattedString(R.string.retail_product_dialog_modify_tip, Integer.valueOf(activityList.size())));
                SpuActivityAdapter spuActivityAdapter = new SpuActivityAdapter(ProductSellingPointDynamicView.this.activity);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.retail_product_activity_list);
                DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
                // The multi-type adapter routes each SpuActivityInfo item to SpuActivityAdapter
                // for its row view.
                defaultMultiTypeAdapter.setItems(activityList);
                defaultMultiTypeAdapter.registerViewType(SpuActivityInfo.class, spuActivityAdapter);
                recyclerView.setAdapter(defaultMultiTypeAdapter);
                // The list height is capped once there are three or more activities. With 2 the
                // list keeps its layout height; with 5 it is fixed at 250dp.
                if (recyclerView.getAdapter().getItemCount() >= 3) {
                    // The cast requires the RecyclerView's parent in the dialog layout to be a
                    // ConstraintLayout, or it throws.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.height = DisplayUtil2.dpToPx(250.0F);
                    recyclerView.setLayoutParams(layoutParams);
                }
                // The dialog uses the RooDesign theme wrapper, and its single positive button logs
                // a click and dismisses the dialog.
                new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(ProductSellingPointDynamicView.this.activity, R.style.Theme_RooDesign)).setView(inflate).setPositiveButton(R.string.retail_product_category_click, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // This reuses the map built for the outer click, so the button event
                        // carries the same spu_id and op_res.
                        AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_gsm8zwfn_mc").addParams(hashMap).sendClick();
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * Runs after binding to show or hide the activity notice. When field 4 has activities, the
     * loop takes the first ActivityField whose id is 4, logs a view event, fills the notice and
     * shows all three notice views. The early return means any later field with id 4 is ignored.
     */
    @Override // com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2
    public final void onAfterBind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6790bbe3cffb09d8761bebaf0017fab4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6790bbe3cffb09d8761bebaf0017fab4");
        } else if (this.controller != null && this.controller.getEditActivity() != null && this.controller.getEditActivity().getActivityField(4) != null && !CollectionUtil.isEmpty(this.controller.getEditActivity().getActivityField(4).getActivityList())) {
            for (ActivityField activityField : this.controller.getEditActivity().getActivityField()) {
                if (activityField.getFieldId() == 4) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("spu_id", this.controller.getEditActivity().getProductId());
                    hashMap.put("op_res", 3);
                    AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_yj8vw37c_mv").addParams(hashMap).sendView();
                    // The count shown comes from getActivityNum on the matched field, not from the
                    // size of the list checked above.
                    this.tvTip.setText(TextResources.getFormattedString(R.string.retail_product_modify_tip, Integer.valueOf(activityField.getActivityNum())));
                    this.tip.setVisibility(View.VISIBLE);
                    this.tvTip.setVisibility(View.VISIBLE);
                    this.tvViewDetail.setVisibility(View.VISIBLE);
                    return;
                }
            }
        } else {
            // Reached when the controller, edit activity or field 4 is missing, or its activity
            // list is empty.
            this.tip.setVisibility(View.GONE);
            this.tvTip.setVisibility(View.GONE);
            this.tvViewDetail.setVisibility(View.GONE);
        }
    }

    @Override // com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2
    public final void onBindFinished() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66633d1ee261ae544b2b3cdf79c0afb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66633d1ee261ae544b2b3cdf79c0afb2");
        } else {
            // Focus timing is attached only once binding has finished. Gaining focus marks the
            // start of an edit, and losing it records the time spent since that mark.
            this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View view, boolean z) {
                    if (z) {
                        ProductSellingPointDynamicView.this.markEditStart();
                    } else {
                        ProductSellingPointDynamicView.this.recordEditDuration();
                    }
                }
            });
        }
    }

    /**
     * The required star tracks visibility: visible shows it and hidden drops it, overriding the
     * isRequired value set in bindView.
     */
    @Override // com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2
    public final void onVisibilityChanged(boolean z) {
        // The boolean is boxed as a Byte, 1 or 0, so it can pass through PatchProxy's Object
        // array.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0781be41edc47f064d30acf408f51c28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0781be41edc47f064d30acf408f51c28");
            return;
        }
        super.onVisibilityChanged(z);
        this.labelLayout.setShowStar(z);
    }

    @Override // com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2
    public final int getLayoutId() {
        // Returns the selling-point layout id unless PatchProxy supplies another value.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31a20461e059fb1fc7aabf65153092ca", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31a20461e059fb1fc7aabf65153092ca")).intValue() : Paladin.trace(R.layout.retail_product_dynamic_selling_point_layout);
    }

    /**
     * Shows the hint only for non-empty text. A null or "" error hides it while still setting that
     * text.
     */
    private void showError(String error) {
        Object[] objArr = {error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9386936939f25bd195eda3ddd6cef48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9386936939f25bd195eda3ddd6cef48");
            return;
        }
        this.errorHint.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
        this.errorHint.setText(error);
    }

    /**
     * Returns the trimmed input, for example "  fresh  " gives "fresh". When the input view or its
     * text is null it returns "" instead.
     */
    public String getInputText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83c578024ba47e66094a9e669c8a42a2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83c578024ba47e66094a9e669c8a42a2");
        }
        return this.editText != null && this.editText.getText() != null && this.editText.getText().toString() != null ? this.editText.getText().toString().trim() : "";
    }
}
