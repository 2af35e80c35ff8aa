/*
 * Shows the hint header of the product edit form. Depending on the product, it shows an offline
 * risk description, a correction or bind-relationship prompt, a category-mismatch warning or head
 * tips, plus a notice when editing is not allowed. onProductValueChanged is the entry point: it
 * records the hint type and permission level, pulls risk, sell status and off-shelf type out of
 * the product through bindProductData, and then initData recomputes every visibility. A tap on the
 * bound header view reports the current hintType to the listener set through
 * setTopHintClickCallBack. The validate, submit and reset hooks do nothing.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.RiskCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.view.BaseView;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.RiskManaVo;

import org.json.JSONObject;

public class RetailNewTopHintView extends BaseView implements TopHintCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last non-zero hint type passed to onProductValueChanged; it starts at 0. Value 102
     * selects the bind-relationship prompt.
     */
    public int hintType;
    /**
     * Value 2 marks restricted editing: it hides head tips and shows the permission notice unless
     * the permission manager grants access.
     */
    public int editPermission = 2;
    @BindView(2131496374)
    public LinearLayout editPermissionTips;
    @BindView(R.layout.retail_order_cycle_buy_refund_summary_item)
    public ImageView mImgCorrectionIcon;
    @BindView(R.layout.retail_view_sale_time_part)
    public View mLlCorrectionFood;
    @BindView(2131495612)
    public TextView mOfflineLongDescription;
    @BindView(2131497899)
    public TextView mTtvCorrectionAction;
    @BindView(2131497874)
    public TextView mTvCategoryError;
    @BindView(2131497900)
    public TextView mTvCorrectionFood;
    @BindView(2131498137)
    public TextView mTvPriceSkuWorn;
    /**
     * Both this field and sellStatus default to 0 when the product lacks the value. The offline
     * description needs both to equal 1.
     */
    public int offShelfType;
    public RetailEditProductValueDataNew productData;
    public RiskCodeValueData riskCodeValue;
    public int sellStatus;
    public TopHintCallback.HintClickListener topHintClickCallback;

    static {
        Paladin.record(-2965759690067262417L);
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_layout_item_header);
    }

    public RetailNewTopHintView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RetailNewTopHintView(Context context) {
        super(context);
    }

    /**
     * A null product sets productData to null but keeps the previously derived risk, sell status
     * and off-shelf values, and then updateCorrectionHint does nothing. Returns this so calls can
     * be chained.
     */
    private RetailNewTopHintView bindProductData(RetailEditProductValueDataNew product) {
        Object[] objArr = {product};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "874ca3a20ae59af46a174545fc7102c7", 4611686018427387904L)) {
            return (RetailNewTopHintView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "874ca3a20ae59af46a174545fc7102c7");
        }
        this.productData = product;
        if (this.productData != null) {
            this.riskCodeValue = this.productData.getRiskManaVo();
            // An absent sell-status wrapper yields 0. In that case initData hides the offline
            // description and goes on to the correction hints.
            this.sellStatus = this.productData.getSellStatus() != null ? this.productData.getSellStatus().getValue().intValue() : 0;
            this.offShelfType = this.productData.getOffShelfType() != null ? this.productData.getOffShelfType().getValue().intValue() : 0;
        }
        return this;
    }

    @Override
    public void setTopHintClickCallBack(TopHintCallback.HintClickListener hintListener) {
        this.topHintClickCallback = hintListener;
    }

    @Override
    public final boolean onValidated(boolean flag) {
        // Returns false whatever the flag. This header takes no part in form validation or
        // submission.
        return false;
    }

    @Override
    public final boolean onSubmit(boolean flag, JSONObject json) {
        return false;
    }

    @Override
    public final void onReset() {
    }

    @OnClick({2131494992})
    public void onClickTopHint() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b99df560b4e4302e87d922f940190b2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b99df560b4e4302e87d922f940190b2d");
        } else if (this.topHintClickCallback != null) {
            this.topHintClickCallback.onHintClick(this.hintType);
        }
    }

    @Override
    public final void onProductValueChanged(int hintType, RetailEditProductValueDataNew productData2, int editPermission2) {
        Object[] objArr = {Integer.valueOf(hintType), productData2, Integer.valueOf(editPermission2)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a9bb8202c3c68f0826e5a34901a9e3cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a9bb8202c3c68f0826e5a34901a9e3cd");
            return;
        }
        // A 0 argument keeps the previous hint type, so the product can be refreshed without
        // changing the hint mode.
        if (hintType != 0) {
            this.hintType = hintType;
        }
        this.editPermission = editPermission2;
        // Must run before initData, which reads the sellStatus, offShelfType and riskCodeValue
        // fields set here.
        bindProductData(productData2);
        initData();
    }

    @Override
    public final void initData() {
        if (this.sellStatus == 1 && this.offShelfType == 1) {
            // If the risk value is missing, the description keeps whatever visibility it had
            // before.
            if (!(this.riskCodeValue == null || this.riskCodeValue.getValue() == null)) {
                this.mOfflineLongDescription.setText(this.riskCodeValue.getValue().longDescribe);
                this.mOfflineLongDescription.setVisibility(this.riskCodeValue.isVisible() ? View.VISIBLE : View.GONE);
            }
        } else {
            this.mOfflineLongDescription.setVisibility(View.GONE);
        }
        // The correction hints are only shown while the offline description is hidden
        if (this.mOfflineLongDescription.getVisibility() == View.GONE) {
            updateCorrectionHint();
        }
        // Example: editPermission 2 with the manager denying access makes hasEditPermission false,
        // so the notice is shown.
        if (!hasEditPermission()) {
            this.editPermissionTips.setVisibility(View.VISIBLE);
        } else {
            this.editPermissionTips.setVisibility(View.GONE);
        }
    }

    private void updateCorrectionHint() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6431bbd06038927cd8b8b6af7acb6ab4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6431bbd06038927cd8b8b6af7acb6ab4");
        } else if (this.productData != null) {
            // These three are hidden first so that, at most, only the branch chosen below shows
            // one of them.
            this.mLlCorrectionFood.setVisibility(View.GONE);
            this.mTvCategoryError.setVisibility(View.GONE);
            this.mTvPriceSkuWorn.setVisibility(View.GONE);
            int correction = this.productData.getCorrection();
            // Checked in order: corrections that can be applied, then hint type 102, then a
            // category mismatch, then head tips. The first match wins.
            if (correction > 0 && this.productData.getCorrectable() == 1) {
                this.mTvCorrectionFood.setVisibility(View.VISIBLE);
                this.mTtvCorrectionAction.setVisibility(View.VISIBLE);
                this.mLlCorrectionFood.setVisibility(View.VISIBLE);
                this.mImgCorrectionIcon.setVisibility(View.VISIBLE);
                // The correction count fills the format string; for example, a correction of 3
                // passes 3 as its argument.
                this.mTvCorrectionFood.setText(this.activity.getString(R.string.retail_product_edit_correction_item, new Object[]{Integer.valueOf(correction)}));
                this.mTtvCorrectionAction.setText(R.string.retail_act_click_detail);
            } else if (this.hintType == 102) {
                this.mTvCorrectionFood.setVisibility(View.VISIBLE);
                this.mTtvCorrectionAction.setVisibility(View.VISIBLE);
                this.mLlCorrectionFood.setVisibility(View.VISIBLE);
                this.mImgCorrectionIcon.setVisibility(View.VISIBLE);
                this.mTvCorrectionFood.setText(R.string.retail_product_create_edit_header_label_bind_relationship);
                this.mTtvCorrectionAction.setText(R.string.retail_product_create_edit_header_act_bind_relationship);
            } else if (this.productData.getSuggestCategory() == null || this.productData.getCategory() == null || this.productData.getCategory().getValue() == null || this.productData.getSuggestCategory().id <= 0 || this.productData.getSuggestCategory().id == this.productData.getCategory().getValue().id) {
                String headTips = this.productData.getHeadTips();
                // Only the raw editPermission value is checked here, so tips stay hidden at level
                // 2 even if the manager would grant permission.
                if (TextUtils.isEmpty(headTips) || this.editPermission == 2) {
                    this.mTvPriceSkuWorn.setVisibility(View.GONE);
                } else {
                    this.mTvPriceSkuWorn.setText(headTips);
                    this.mTvPriceSkuWorn.setVisibility(View.VISIBLE);
                }
            } else {
                this.mTvCategoryError.setText(R.string.retail_new_edit_product_category_error_dialog);
                this.mTvCategoryError.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean bindViews() {
        // Unlike hasEditPermission, this ignores the permission manager and depends on
        // editPermission alone.
        return this.editPermission != 2;
    }

    private boolean hasEditPermission() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "58d4e39cbeda446b359385bc124fd1df", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "58d4e39cbeda446b359385bc124fd1df");
        }
        // Anything other than level 2 passes at once. At level 2 the result comes from the
        // manager's check, with false as the default.
        return this.editPermission != 2 || ProductPermissionManager.getInstance().hasPermission(111100L, false);
    }
}
