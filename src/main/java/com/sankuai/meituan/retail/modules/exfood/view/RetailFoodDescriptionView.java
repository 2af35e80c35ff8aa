/*
 * Shows a product description field inside a form section and hands it off for editing on another
 * screen. The caller sets DescriptionValueData before initData runs. initData then sets
 * visibility, fills the text, and shows the ll_content view only when the field is required.
 * Validation and submit both read the trimmed on-screen text. A tap reports to the listener and,
 * for editable data, opens the description route with request code 1010, carrying the data's
 * value.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dianping.jscore.Value;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.DescriptionValueData;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

public class RetailFoodDescriptionView extends BaseView {

    /**
     * May be null; then initData changes nothing, validation passes, and submit treats the field
     * as optional.
     */
    private DescriptionValueData descriptionData;
    @BindView(R.id.tv_highlight_tip)
    public TextView mTvCommodityDesc;

    @BindView(R.id.ll_content)
    public View mIvFoodDescription;
    private OnDescReportListener reportListener;

    public RetailFoodDescriptionView(Context context) {
        super(context);
    }

    public RetailFoodDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int getLayoutId() {
        return com.sankuai.meituan.retail.R.layout.retail_activity_description;
    }

    public final RetailFoodDescriptionView setDescriptionData(DescriptionValueData data) {
        this.descriptionData = data;
        return this;
    }

    public interface OnDescReportListener {
        public void oceanDescReport();
    }

    public final RetailFoodDescriptionView setReportListener(OnDescReportListener reportListener) {
        this.reportListener = reportListener;
        return this;
    }

    @Override
    public final void initData() {
        if (descriptionData != null) {
            // Hides the whole view, not only the text, when the data marks the field as invisible.
            setVisibility(descriptionData.isVisible() ? VISIBLE : GONE);
            mTvCommodityDesc.setText(descriptionData.getValue());
            // The ll_content view is shown only for a required field, so it serves as the required
            // marker.
            mIvFoodDescription.setVisibility(descriptionData.isRequire() ? VISIBLE : GONE);
        }
    }

    public final String getDescriptionText() {
        // Leading and trailing spaces are dropped, so a blank entry reads as empty.
        return mTvCommodityDesc.getText().toString().trim();
    }

    // Returns true when a required description is still empty
    @Override
    public final boolean onValidated(boolean showToast) {
        if (descriptionData != null && descriptionData.isRequire()) {
            if (StringUtil.isEmpty(mTvCommodityDesc.getText().toString().trim())) {
                if (showToast) {
                    // activity comes from BaseView.
                    ToastUtils2.showToast(activity, com.sankuai.meituan.retail.R.string.retail_check_description_empty);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onSubmit(boolean showError, JSONObject value) {
        String descVal = getDescriptionText();
        // Passes the key "description", the trimmed text wrapped in a Value, the JSON object being
        // built, the required flag (false when no data is set) and the text view to the shared
        // validator, and returns its result.
        return RetailDataManager.getInstance().validateField("description",
                new Value(descVal), value, descriptionData != null && descriptionData.isRequire(), mTvCommodityDesc);
    }

    @Override
    public final void onReset() {
        // Stops the text view from taking focus by touch.
        mTvCommodityDesc.setFocusableInTouchMode(false);
    }

    @OnClick(R.id.tv_highlight_tip)
    public void onClickDescription() {
        if (reportListener != null) {
            reportListener.oceanDescReport();
        }
        if (descriptionData != null) {
            if (descriptionData.isEditable()) {
                // The value sent is read from the data object rather than from the TextView.
                Router.getInstance().navigate("/retail/description")
                        .withParam("description",ProductUtil.toStringOrEmpty((CharSequence) descriptionData.getValue()))
                        .startForResult(activity,1010);
            }
        }
    }
}
