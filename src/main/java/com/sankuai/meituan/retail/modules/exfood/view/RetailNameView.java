package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dianping.jscore.Value;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SpNameValueData;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.util.ProductUtil;

import org.json.JSONObject;

/**
 * Product name row of the edit screen. Edits are reported to the name listener and make the
 * combined title refresh. Fields are bound by RetailNameView_ViewBinding.
 */
public class RetailNameView extends BaseView {

    /**
     * Told the new product name after every edit.
     */
    public interface OnNameChangeListener {
        void onNameChange(String productName);
    }

    public EditText mTvFoodNameEdit;
    public TextView mTvFoodName;
    public ImageView mIvFoodName;

    private SpNameValueData specData;
    private RetailTitleView.CombineTitleListener combineTitleListener;
    private OnNameChangeListener nameChangeListener;

    public RetailNameView(Context context) {
        super(context);
    }

    public RetailNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.retail_view_product_name;
    }

    public RetailNameView setSpecData(SpNameValueData specData) {
        this.specData = specData;
        return this;
    }

    public RetailNameView setCombineTitleListener(RetailTitleView.CombineTitleListener combineTitleListener) {
        this.combineTitleListener = combineTitleListener;
        return this;
    }

    public RetailNameView setNameChangeListener(OnNameChangeListener nameChangeListener) {
        this.nameChangeListener = nameChangeListener;
        return this;
    }

    /**
     * Shows the stored name and applies its visible / editable / required state. Nothing happens
     * before setSpecData.
     */
    @Override
    public void initData() {
        if (specData == null) {
            return;
        }
        mTvFoodNameEdit.setText(ProductUtil.toStringOrEmpty(specData.getValue()));
        ExFoodViewUtils.applyValueState(specData, mIvFoodName, mTvFoodName, mTvFoodNameEdit, false, null);
    }

    /**
     * Called by the bound text watcher after each edit: the value is stored and both listeners
     * are told.
     */
    public void onTextChangeTitle() {
        String name = mTvFoodNameEdit.getText().toString();
        if (specData != null) {
            specData.setValue(name);
        }
        if (nameChangeListener != null) {
            nameChangeListener.onNameChange(name);
        }
        if (combineTitleListener != null) {
            combineTitleListener.onRefreshCombineTitle();
        }
    }

    /** True when the name is required but empty; the input then takes focus if asked. */
    @Override
    public boolean onValidated(boolean showError) {
        boolean error = specData != null && specData.isRequire()
                && TextUtils.isEmpty(mTvFoodNameEdit.getText().toString().trim());
        if (error && showError) {
            mTvFoodNameEdit.requestFocus();
        }
        return error;
    }

    @Override
    public boolean onSubmit(boolean showError, JSONObject formContent) {
        return specData != null && RetailDataManager.getInstance().checkAndPut(PRODUCT_NAME,
                new Value(mTvFoodNameEdit.getText().toString().trim()), formContent, specData.isRequire(), mTvFoodNameEdit);
    }

    @Override
    public void onReset() {
        mTvFoodNameEdit.setFocusableInTouchMode(false);
    }
}
