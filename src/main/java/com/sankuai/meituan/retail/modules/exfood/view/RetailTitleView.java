/*
 * Shows and edits a product title on the product edit screen, switching between a name generated
 * from the product data and one the merchant types. setProductValue (or applyProductValue) must
 * run before initData: it stores the product data and its title part, and initData does nothing
 * while the title part is null. The autoTitle flag is kept opposite to the switch: switching on
 * makes the field editable and stops regeneration, and switching off overwrites the field with the
 * generated name. Typed text is copied back into the title data after each edit, and onValidated
 * and onSubmit check the field's current text before saving.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

public class RetailTitleView extends BaseView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8535445895245700165L);
    }

    @BindView(2131497438)
    public SwitchButton mSwitchCombineTitle;
    @BindView(2131498342)
    public TextView mTvTitleCombineHint;
    @BindView(2131496227)
    public View mRelTitleCombine;
    @BindView(2131497980)
    public TextView mTvFoodTitle;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_dynamic_picture_layout_new)
    public ImageView mIvTitleOptional;
    @BindView(2131498225)
    public EditText mTvRetailFoodTitle;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_dynamic_name_rule_item)
    public View mTvGeneratingRule;

    /**
     * Title part of productValue, set together with it in setProductValue; it is null when the
     * product data is null, and then initData, the rule click handler and the text handler all do
     * nothing.
     */
    public TitleValueData titleValue;
    public RetailEditProductValueData productValue;
    /**
     * True while the title is generated from product fields; it starts true and initData sets the
     * switch to its opposite.
     */
    public boolean autoTitle = true;
    public OnSwitchTitleListener switchTitleListener;

    public RetailTitleView(final Context context) {
        super(context);
    }

    public RetailTitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_activity_title);
    }

    /**
     * Returns this so calls can be chained; it does not touch the views, so the shown text only
     * changes in initData or refreshTitleText.
     */
    public RetailTitleView setProductValue(RetailEditProductValueData productValue) {
        this.productValue = productValue;
        this.titleValue = productValue != null ? productValue.getTitle() : null;
        return this;
    }

    public void setSwitchTitleListener(OnSwitchTitleListener switchTitleListener) {
        this.switchTitleListener = switchTitleListener;
    }

    @Override
    public final void initData() {
        // bindViews only checks that titleValue is non-null, so views are set up only once the
        // title data is known.
        if (bindViews() && productValue != null) {
            this.mSwitchCombineTitle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(final SwitchButton switchButton, final boolean isChecked) {
                    // Checked means the merchant writes the title, so autoTitle becomes the
                    // opposite of the switch.
                    setAutoTitle(!isChecked);
                    if (switchTitleListener != null) {
                        switchTitleListener.onSwitchTitle(isChecked);
                    }
                    if (isChecked) {
                        ExFoodViewUtils.setEditableStyle(mIvTitleOptional, null, mTvRetailFoodTitle, false);
                        mTvRetailFoodTitle.setHint(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_edit_food_modify_title_desc);
                    } else {
                        // Switching off discards the typed text for the generated name; this text
                        // change also reaches onTextChangeTitle, which stores the generated name
                        // in titleValue unless it is blank.
                        mTvRetailFoodTitle.setText(ProductUtil.generateProductName(productValue));
                        mTvRetailFoodTitle.setHint(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_edit_food_default_title_desc);
                        ExFoodViewUtils.setUntouchedStyle(mIvTitleOptional, null, mTvRetailFoodTitle);
                    }
                    // The hint depends on the switch state, so it is recomputed after every
                    // toggle.
                    refreshCombineHint();
                }
            });
            // With the default autoTitle of true the switch starts off, meaning a generated title.
            this.mSwitchCombineTitle.setChecked(!isAutoTitle());
            // Android applies input filters to setText as well, so a generated name longer than 30
            // characters is also cut to 30.
            mTvRetailFoodTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            fillTitleText();
        }
    }

    private void fillTitleText() {
        if (titleValue != null && productValue != null) {
            // A non-editable title only hides the switch row; the field's mode and text are still
            // set below.
            if (!titleValue.isEditable()) {
                mRelTitleCombine.setVisibility(View.GONE);
            }

            if (autoTitle) {
                ExFoodViewUtils.setUntouchedStyle(null, null, mTvRetailFoodTitle);
            }

            // Example: with autoTitle true the stored titleValue value is ignored and the
            // generated name is shown; with false the stored value is shown as is.
            String title = autoTitle ? ProductUtil.generateProductName(productValue) : titleValue.getValue();
            mTvRetailFoodTitle.setText(title);
            refreshCombineHint();
        }
    }

    /**
     * Both the title label and the rule icon are wired to this handler by the binding class.
     */
    @OnClick({2131497980, 2131494733})
    public void onClickProductTitleGeneratingRule() {
        if (titleValue == null) {
            return;
        }

        // Opens the title's H5 page as a route started from the hosting activity.
        MemoryGcHook.createRoute(PageContext.getInstance(), titleValue.getH5Url()).start(activity);
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = 2131498225)
    public void onTextChangeTitle() {
        if (titleValue == null) {
            return;
        }
        // Blank text is not stored, so clearing the field keeps the previous value in titleValue;
        // onValidated reads the field itself and still catches the empty field.
        String title = mTvRetailFoodTitle.getText().toString().trim();
        if (!TextStyleUtils.isEmptyOrNull(title)) {
            titleValue.setValue(title);
            // Clears the error marker that onValidated puts on the label once a non-blank title is
            // typed.
            mTvFoodTitle.setError(null);
        }
    }

    public boolean bindViews() {
        return titleValue != null;
    }

    private void refreshCombineHint() {
        // The alternative hint shows only when getSpState returns 1 and the switch is off
        // (generated title); any other state value or a checked switch gives the default hint.
        if (ProductUtil.getSpState(productValue) == 1 && !mSwitchCombineTitle.isChecked()) {
            mTvTitleCombineHint.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_product_create_edit_item_label_product_title_hint_sp);
        } else {
            mTvTitleCombineHint.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_product_create_edit_item_label_product_title_hint);
        }
    }

    /**
     * Replaces both the product data and its title part, then regenerates the field text if the
     * title is automatic.
     */
    public void applyProductValue(RetailEditProductValueData productValue) {
        setProductValue(productValue);
        refreshTitleText();
    }

    public void refreshTitleText() {
        if (productValue == null || titleValue == null) {
            return;
        }

        // A manual title is left as typed; only a generated title follows new product data.
        if (autoTitle) {
            mTvRetailFoodTitle.setText(ProductUtil.generateProductName(productValue));
        }
    }

    private boolean isCombineChecked() {
        return mSwitchCombineTitle.isChecked();
    }

    public boolean isAutoTitle() {
        return autoTitle;
    }

    public RetailTitleView setAutoTitle(boolean autoTitle) {
        this.autoTitle = autoTitle;
        return this;
    }

    public interface OnSwitchTitleListener {
        void onSwitchTitle(boolean checked);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Told when a field that makes up the combined title (flavour, origin) changed, so the title
     * can be rebuilt.
     */
    public interface CombineTitleListener {
        void onRefreshCombineTitle();
    }

    /**
     * Returns true when the field text is empty, meaning a failure, and false otherwise; the toast
     * and error marker appear only when showErrorInfo is set.
     */
    @Override
    public final boolean onValidated(final boolean showErrorInfo) {
        final String title = this.mTvRetailFoodTitle.getText().toString();
        if (TextStyleUtils.isEmptyOrNull(title)) {
            if (showErrorInfo) {
                ToastUtils2.showToast((Context) this.activity, this.activity.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_product_create_edit_title_empty));
                // The error is shown on the title label rather than the input; onReset later turns
                // off the touch-mode focusability granted here.
                this.mTvFoodTitle.requestFocus();
                this.mTvFoodTitle.setFocusableInTouchMode(true);
                this.mTvFoodTitle.setError("\u4e0d\u80fd\u4e3a\u7a7a");
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onSubmit(final boolean saveDraft, final JSONObject commonParamsJsonObj) {
        final String title = this.mTvRetailFoodTitle.getText().toString();
        // Delegates to the shared JS validation engine under the key "title", passing whether the
        // title is required and the label that should carry any error; its result is returned
        // unchanged.
        return ProductJsEngine.getInstance().validateWithView("title", new Value(title), commonParamsJsonObj, this.titleValue.isRequire(), this.mTvFoodTitle);
    }

    @Override
    public final void onReset() {
        // Undoes the touch-mode focusability that onValidated gives the label when reporting an
        // empty title.
        this.mTvFoodTitle.setFocusableInTouchMode(false);
    }
}
