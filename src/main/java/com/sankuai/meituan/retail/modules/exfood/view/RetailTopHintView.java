/*
 * Picks at most one header hint for the product edit screen. It shows the risk-control long
 * description when the product is off shelf with offShelfType 1. Otherwise it chooses, in priority
 * order, a correction banner, a bind-relationship banner, an info-error banner, a
 * category-mismatch notice or the server head tips. setProductValue and setHintType must run
 * before initData, because initData only reads the cached fields. Taps are forwarded to a
 * HintClickListener along with the stored hint type. The header takes no input, so reset,
 * validation and submit do nothing.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.RiskCodeValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.RiskManaVo;
import com.sankuai.meituan.retail.util.StringUtils;

import org.json.JSONObject;

/**
 * Header 提示信息：纠错、取消纠错、绑定关系、商品信息错误、类目错误、下架说明等
 */
public class RetailTopHintView extends BaseView {

    @BindView(R.id.rl_pre_order)
    public TextView mTvCorrectionFood;

    @BindView(R.id.tv_calendar)
    public ImageView mImgCorrectionIcon;

    @BindView(com.sankuai.meituan.shell.R.id.tv_video_space_desc)
    public View mLlCorrectionFood;

    @BindView(R.id.pre_order_tips)
    public TextView mTvPriceSkuWorn;

    @BindView(R.id.header_layout)
    public TextView mTvCategoryError;

    @BindView(com.sankuai.meituan.shell.R.id.lv_my_video)
    public TextView mOfflineLongDescription;

    @BindView(com.sankuai.wme.flutter.R.id.viewPager)
    public TextView mTtvCorrectionAction;

    private RetailEditProductValueData productValue;

    private RiskCodeValueData riskCodeValue;

    /**
     * Stays 0 until setHintType receives a non-zero value; 2 and 102 select banners below.
     */
    private int hintType;
    private HintClickListener hintListener;

    private int sellStatus;
    private int offShelfType;

    public RetailTopHintView(Context context) {
        super(context);
    }

    public RetailTopHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.retail_edit_food_layout_item_header;
    }

    public RetailTopHintView setProductValue(RetailEditProductValueData productValue) {
        this.productValue = productValue;
        if (productValue != null) {
            riskCodeValue = productValue.getRiskManaVo();
            // A missing status or off-shelf type becomes 0, which keeps the risk description
            // branch from running.
            sellStatus = productValue.getSellStatus() == null ? 0 : productValue.getSellStatus().getValue();
            offShelfType = productValue.getOffShelfType() == null ? 0 : productValue.getOffShelfType().getValue();
        }
        return this;
    }

    public RetailTopHintView setHintType(int hintType) {
        // Passing 0 is ignored, so it cannot clear a hint type set earlier.
        if (hintType != 0) {
            this.hintType = hintType;
        }
        return this;
    }

    public RetailTopHintView setHintListener(HintClickListener hintListener) {
        this.hintListener = hintListener;
        return this;
    }

    @Override
    public void initData() {
        //展开风控信息
        if (sellStatus == 1 && offShelfType == 1) {
            // If both flags are 1 but no risk value exists, the description keeps whatever
            // visibility it already had, and the check below depends on that.
            if (riskCodeValue != null && riskCodeValue.getValue() != null) {
                mOfflineLongDescription.setText(riskCodeValue.getValue().longDescribe);
                mOfflineLongDescription.setVisibility(riskCodeValue.isVisible() ? View.VISIBLE : View.GONE);
            }
        } else {
            mOfflineLongDescription.setVisibility(View.GONE);
        }
        // Correction hints are only considered while the risk description is hidden. For example,
        // with sellStatus 0 the description is hidden and the banners are evaluated.
        if (mOfflineLongDescription.getVisibility() == View.GONE) {
            updateCorrectionViews();
        }
    }

    private void updateCorrectionViews() {
        if (productValue == null) {
            return;
        }
        // These three views are hidden first so that only the branch chosen below turns its own
        // view on.
        mLlCorrectionFood.setVisibility(View.GONE);
        mTvCategoryError.setVisibility(View.GONE);
        mTvPriceSkuWorn.setVisibility(View.GONE);

        int leastItemCnt = productValue.getCorrection();
        // The first matching branch wins. For example, correction 3 with correctable 1 shows the
        // count banner even if hintType is 102.
        if (leastItemCnt > 0 && productValue.getCorrectable() == 1) {
            mTvCorrectionFood.setVisibility(View.VISIBLE);
            mTtvCorrectionAction.setVisibility(View.VISIBLE);
            mLlCorrectionFood.setVisibility(View.VISIBLE);
            mImgCorrectionIcon.setVisibility(View.VISIBLE);
            // The count is placed into the format string, e.g. 3 corrections gives that string
            // with 3 filled in.
            mTvCorrectionFood.setText(mContext.getString(R.string.retail_product_edit_correction_item, leastItemCnt));
            mTtvCorrectionAction.setText(R.string.retail_act_click_detail);
        } else if (hintType == 2 // 取消纠错
                && productValue.getCorrectable() == 1) {
            mTvCorrectionFood.setVisibility(View.VISIBLE);
            mTtvCorrectionAction.setVisibility(View.VISIBLE);
            mLlCorrectionFood.setVisibility(View.VISIBLE);
            mImgCorrectionIcon.setVisibility(View.VISIBLE);
            mTvCorrectionFood.setText(R.string.retail_edit_correction_content_cancel);
            mTtvCorrectionAction.setText(R.string.retail_act_click_lookup);
        } else if (hintType == 102) { // 绑定关系
            mTvCorrectionFood.setVisibility(View.VISIBLE);
            mTtvCorrectionAction.setVisibility(View.VISIBLE);
            mLlCorrectionFood.setVisibility(View.VISIBLE);
            mImgCorrectionIcon.setVisibility(View.VISIBLE);
            mTvCorrectionFood.setText(R.string.retail_product_create_edit_header_label_bind_relationship);
            mTtvCorrectionAction.setText(R.string.retail_product_create_edit_header_act_bind_relationship);
        } else if (StringUtils.getInfoErrorCount(productValue) != 0 && productValue.getCorrectable() == 1
                && StringUtils.shouldShowInfoError(productValue)) {
            mTvCorrectionFood.setVisibility(View.VISIBLE);
            mTtvCorrectionAction.setVisibility(View.VISIBLE);
            mLlCorrectionFood.setVisibility(View.VISIBLE);
            mTvCorrectionFood.setText(R.string.retail_product_info_error);
            // This banner is the only one that hides the icon.
            mImgCorrectionIcon.setVisibility(View.GONE);
            mTtvCorrectionAction.setText(R.string.retail_click_correction);
        } else if (productValue.getSuggestCategory() != null
                && productValue.getCategory() != null && productValue.getCategory().getValue() != null
                && productValue.getSuggestCategory().id > 0
                && productValue.getSuggestCategory().id !=
                productValue.getCategory().getValue().id) {
            mTvCategoryError.setText(R.string.retail_new_edit_product_category_error_dialog);
            mTvCategoryError.setVisibility(View.VISIBLE);
        } else {
            // TextUtils.isEmpty treats null as empty, so missing tips leave the view hidden.
            if (TextUtils.isEmpty(productValue.getHeadTips())) {
                mTvPriceSkuWorn.setVisibility(View.GONE);
            } else {
                mTvPriceSkuWorn.setText(productValue.getHeadTips());
                mTvPriceSkuWorn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 点击顶部提示
     */
    @OnClick(com.sankuai.meituan.shell.R.id.tv_video_space_desc)
    public void onClickTopHint() {
        if (hintListener != null) {
            // The listener gets the stored hint type, which is still 0 if the banner came from the
            // correction count and no type was set.
            hintListener.onHintClick(hintType);
        }
    }

    /**
     * 点击"品类纠错"按钮
     */
    @OnClick(R.id.header_layout)
    public void onClickCategoryError() {
        if (hintListener != null) {
            hintListener.onClickCategoryError();
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public boolean onValidated(boolean isFinal) {
        // Always false; the header has no input to check.
        return false;
    }

    @Override
    public boolean onSubmit(boolean isFinal, JSONObject jsStr) {
        // Always false, and nothing is written into the JSON object.
        return false;
    }

    /**
     * Receives the header's two tap actions: the hint banner and the category-error notice.
     */
    public interface HintClickListener {
        void onHintClick(int hintType);

        /**
         * 点击"品类纠错"按钮
         */
        void onClickCategoryError();
    }
}
