/*
 * Bottom bar of the product edit screen: a right-hand action button that saves the product, and a
 * hint strip that reports how many fatal or alert problems the product has. ButterKnife binds the
 * views right after inflation. bindProduct caches the product's UPC code and id. A click on the
 * button sends an analytics event carrying those cached values, then tells the SpuSaveListener to
 * save. The button starts invisible and becomes visible, with save or create text, only in
 * setEditMode.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

/**
 * 零售商品编辑Bottom
 */
public class FoodNewEditBottomView extends RelativeLayout{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1611786097153672166L);
    }

    //编辑模式
    public int editMode;

    @BindView(R.layout.shield_nodede_update_viewcell_fragment)
    public LinearLayout llName;

    @BindView(R.layout.smart_layout_08)
    public LinearLayout llPrice;

    @BindView(R.layout.view_adapter_bluetooth_device)
    public LinearLayout llUnit;

    @BindView(2131498244)
    public TextView tvRight;

    @BindView(R.layout.retail_view_load_more_footer)
    public View llHintContainer;

    @BindView(R.layout.retail_picker_date_select)
    public ImageView ivCenterHint;

    @BindView(2131498131)
    public TextView tvPrefixHint;

    @BindView(2131498308)
    public TextView tvSuffixHint;

    @BindView(2131498282)
    public TextView tvSkuName;

    @BindView(2131498286)
    public TextView tvSkuUnit;
    public SpuSaveListener callback;
    public RetailEditProductValueDataNew productData;
    /**
     * Empty when the product has no UPC code object; reportShelfAction sends type 1 when this is
     * non-empty and type 2 when it is empty.
     */
    public String upcCode;
    /**
     * Stays 0 until a non-null product is bound.
     */
    public long spuId;

    public FoodNewEditBottomView(Context context) {
        this(context, null);
    }


    public FoodNewEditBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, Paladin.trace(R.layout.retail_view_edit_food_bottom), this);
        ButterKnife.bind(this, this);
        // INVISIBLE keeps the button's space until setEditMode shows it; the starting text is the
        // food-save string.
        tvRight.setVisibility(INVISIBLE);
        tvRight.setText(R.string.retail_food_save);
    }

    public void setFoodEditBottomActionCallback(SpuSaveListener callback) {
        this.callback = callback;
    }


    public FoodNewEditBottomView bindProduct(RetailEditProductValueDataNew product) {
        if (PatchProxy.isSupport(new Object[]{product}, this, changeQuickRedirect, false, "790badfc0331a949d38886275c9afcf0", 4611686018427387904L)) {
            return (FoodNewEditBottomView) PatchProxy.accessDispatch(new Object[]{product}, this, changeQuickRedirect, false, "790badfc0331a949d38886275c9afcf0");
        }
        // A null product is still stored, but upcCode and spuId keep the values from the previous
        // binding.
        this.productData = product;
        if (productData != null) {
            // A missing UPC wrapper gives an empty string, while a wrapper holding a null value
            // gives null; TextUtils.isEmpty treats both as empty.
            upcCode = productData.getUpcCode() != null ? productData.getUpcCode().getValue() : "";
            spuId = productData.getId();
        }
        return this;
    }

    private void setEditMode(int mode) {
        editMode = mode;
        //如果处于编辑状态显示保存发布，反之显示创建发布
        tvRight.setVisibility(View.VISIBLE);
        if (editMode == 2) {
            tvRight.setText(R.string.retail_product_save);
        } else {
            tvRight.setText(R.string.retail_product_create);
        }
    }

    /**
     * 对外提供操作按钮上的文字
     */
    public String getBtnText(){
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"1ea059d8db5186ed01551f4ef7ac9115",4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"1ea059d8db5186ed01551f4ef7ac9115");
        }
        // Returns whatever the button shows at that moment, which is the initial save string if
        // setEditMode has not run.
        return tvRight.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling a RelativeLayout does not disable its children, so the button is disabled too;
        // a disabled button does not deliver clicks to foodShelfControl.
        tvRight.setEnabled(enabled);
    }

    @OnClick(2131498244)
    public void foodShelfControl() {

        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"1eec11787af538e11c603793104efa98",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"1eec11787af538e11c603793104efa98");
            return;
        }

        // The event is reported before the listener is notified, always with false, and it is sent
        // even when no callback is set.
        reportShelfAction(false);
        if (callback != null) {
            callback.onSaveSpuVo();
        }
    }

    private void reportShelfAction(boolean isShelfGoUp){
        if(PatchProxy.isSupport(new Object[]{new Byte(isShelfGoUp?(byte)1:(byte)0)},this,changeQuickRedirect,false,"01e23bc0b671b4fb53863be51404718e",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{new Byte(isShelfGoUp?(byte)1:(byte)0)},this,changeQuickRedirect,false,"01e23bc0b671b4fb53863be51404718e");
            return;
        }
        String cid;
        // editMode 1 picks one event id; every other mode, including the default 0, picks the
        // other.
        if (editMode == 1) {
            cid = "b_u6es11aa";
        } else {
            cid = "b_skd1xrrj";
        }
        // Inside RetailDynamicProductActivity, the builder goes through its quality alert
        // manager's createRequestParams, and the same type and spu_id params are added to the
        // result. Elsewhere the builder is sent directly.
        if (getContext() instanceof RetailDynamicProductActivity) {
            ((RetailDynamicProductActivity) getContext()).getQualityAlertManager().createRequestParams(AnalyticsHelper.createBuilder(cid))
                    .addParam("type", TextUtils.isEmpty(upcCode) ? 2 : 1).addParam("spu_id", spuId).sendClick();
        } else {
            AnalyticsHelper.createBuilder(cid).addParam("type", TextUtils.isEmpty(upcCode) ? 2 : 1).addParam("spu_id", spuId).sendClick();
        }
    }

    public interface SpuSaveListener{
        void onSaveSpuVo();
    }

    /**
     * 展示警告文案
     */
    public final void showCompleteHint(HintShownCallback callback, int countFatal, int countAlert) {

        if (PatchProxy.isSupport(new Object[]{callback, countFatal, countAlert}, this, changeQuickRedirect, false, "b764f4dffe84bcbca2a72adde1c16bd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback, countFatal, countAlert}, this, changeQuickRedirect, false, "b764f4dffe84bcbca2a72adde1c16bd7");
            return;
        }
        // Example: countFatal 0 and countAlert 0 hide the strip and skip the callback. countFatal
        // 2 and countAlert 5 show it with the fatal text and icon, because the fatal case takes
        // priority and the alert count is not shown.
        if (countFatal <= 0 && countAlert <= 0) {
            llHintContainer.setVisibility(View.GONE);
            return;
        }
        llHintContainer.setVisibility(View.VISIBLE);

        // The callback fires only when the strip is shown, and before its text and icon are set.
        if (callback != null) {
            callback.onHintShown();
        }

        String strHintPrefix;
        String strHintSuffix;
        if (countFatal > 0) { // fatal
            // The prefix string takes the count as its format argument; the suffix string takes
            // none.
            strHintPrefix = getContext().getString(R.string.retail_product_prefix_complete_hint_fatal, countFatal);
            strHintSuffix = getContext().getString(R.string.retail_product_suffix_complete_hint_fatal);
            ivCenterHint.setImageResource(Paladin.trace(R.drawable.retail_icon_fatal_error_icon));
        } else { //alert
            strHintPrefix = getContext().getString(R.string.retail_product_prefix_complete_hint_alert, countAlert);
            strHintSuffix = getContext().getString(R.string.retail_product_suffix_complete_hint_alert);
            ivCenterHint.setImageResource(Paladin.trace(R.drawable.retail_product_alert_icon));
        }

        tvPrefixHint.setText(strHintPrefix);
        tvSuffixHint.setText(strHintSuffix);
    }

    public interface HintShownCallback {
        void onHintShown();
    }
}
