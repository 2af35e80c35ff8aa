/*
 * Shows the product subtitle (taste) input bound to a FlavourValueData model, which should be set
 * with setFlavourValue before initData runs. initData copies the model's value into the field and
 * applies its visible and required flags. Each later edit writes the trimmed text back into the
 * model and asks the combine listener to rebuild the combined title. Validation flags a required
 * field left empty, and submit passes the trimmed text under the "flavor" key to
 * RetailDataManager.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.dianping.jscore.Value;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.FlavourValueData;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

/**
 * 商品副标题（口味）输入 View
 */
public class RetailSubTitleView extends BaseView {

    @BindView(R.id.ed_food_taste)
    public EditText mEdFoodTaste;

    @BindView(R.id.iv_food_taste)
    public ImageView mIvFoodTaste;

    private FlavourValueData flavourValue;
    private RetailTitleView.CombineTitleListener combineListener;

    public RetailSubTitleView(Context context) {
        super(context);
    }

    public RetailSubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.retail_activity_subtitle;
    }

    public RetailSubTitleView setFlavourValue(FlavourValueData flavourValue) {
        this.flavourValue = flavourValue;
        return this;
    }

    public RetailSubTitleView setCombineListener(RetailTitleView.CombineTitleListener combineListener) {
        this.combineListener = combineListener;
        return this;
    }

    @Override
    public void initData() {
        if (!hasFlavourValue()) {
            return;
        }
        // Setting the text also fires the after-text-changed callback, so the model is rewritten
        // with the trimmed value and the combine listener is notified during initialisation.
        mEdFoodTaste.setText(flavourValue.getValue());
        // When the model is not visible, the whole view is removed from layout, not just the
        // field.
        setVisibility(flavourValue.isVisible() ? View.VISIBLE : View.GONE);
        mIvFoodTaste.setVisibility(flavourValue.isRequire() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReset() {

    }

    @Override
    public boolean onValidated(boolean isFinal) {
        // A field that is not required never reports a problem, even when it is empty.
        if (!flavourValue.isRequire()) {
            return false;
        }
        // Input is trimmed first, so "   " counts as empty. This returns true, but focus and the
        // toast are only given on the final pass.
        if (StringUtil.isEmpty(getInputText())) {
            if (isFinal) {
                mEdFoodTaste.requestFocus();
                ToastUtils2.showToast(mContext, R.string.retail_check_subtitle_empty);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onSubmit(boolean isFinal, JSONObject jsStr) {
        // Submit sends the trimmed text and the required flag, and returns whatever appendValue
        // reports.
        String text = getInputText();
        return RetailDataManager.getInstance()
                .appendValue("flavor", new Value(text), jsStr, flavourValue.isRequire(), mEdFoodTaste);
    }

    private void clearText() {
        mEdFoodTaste.setText("");
    }

    private boolean hasFlavourValue() {
        return flavourValue != null;
    }

    private String getInputText() {
        return mEdFoodTaste.getText().toString().trim();
    }

    @OnTextChanged(value = R.id.ed_food_taste, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChangePlace() {
        if (flavourValue == null) {
            return;
        }
        // The model keeps the trimmed text, so typing " spicy " stores "spicy".
        flavourValue.setValue(mEdFoodTaste.getText().toString().trim());

        if (combineListener != null) {
            combineListener.onRefreshCombineTitle();
        }
    }
}
