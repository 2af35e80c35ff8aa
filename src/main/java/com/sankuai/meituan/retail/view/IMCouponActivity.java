/*
 * Runs a form screen for sending a coupon, with a price input, a limit-price input, an expire-date
 * input, an agreement check box and a send button. onActivityCreated binds the views, installs a
 * custom title bar and calls initViews, which attaches presenter-built text watchers and filters
 * to each field. The send button stays disabled until toggleSendCouponClickable finds all three
 * fields filled and the check box selected. CouponSendPresenter, supplied by getPresenterFactory,
 * reads the form back through getUid, getPrice, getLimitPrice and getExpireDate. It then drives
 * the screen through toggleErrorTipVisibility, showPageLoading, dismissPageLoading and
 * setResultAndFinishPage. Nearly every method first asks PatchProxy whether the call should be
 * redirected, and if so returns the dispatched result and skips its own body.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CouponContract2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.TextSizeWatcher;
import com.sankuai.meituan.retail.common.widget.clearedit.ClearEditText;
import com.sankuai.meituan.retail.presenter.CouponSendPresenter;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the coupon view contract, so the presenter talks to this screen only through the
 * overridden view methods below, never through the widgets directly.
 */
public class IMCouponActivity extends RetailMVPActivity<CouponSendPresenter> implements CouponContract2.CouponView {
    /**
     * Static hook read by each PatchProxy.isSupport check in this class; every anonymous inner
     * class declares its own field of the same name for its own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5821846387718846819L);
    }

    @BindView(2131497151)
    public TextView mSendBtn;
    @BindView(2131495971)
    public ClearEditText mPriceEdit;
    @BindView(R.layout.retail_product_skus_item_layout)
    public ClearEditText mLimitPriceEdit;
    @BindView(R.layout.retail_common_fragment_dialog_example)
    public ClearEditText mExpireDateEdit;
    @BindView(R.layout.adapter_refund_food)
    public ImageView mAgreementCheckBox;
    @BindView(R.layout.adapter_relation_food_item)
    public TextView mAgreementLink;
    @BindView(2131496036)
    public TextView mPromptText;
    @BindView(2131497603)
    public TextView mTipView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Same guard pattern as every method here: when PatchProxy reports support, accessDispatch
        // handles the call with the same arguments and the body below does not run.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8f23c15104cb646a35d02e4e02ae8f8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8f23c15104cb646a35d02e4e02ae8f8f");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Binding must come before initViews, because every init step reads the @BindView fields;
        // without it they would still be null and the first field access would throw.
        ButterKnife.bind(this);
        initCustomActionBar();
        initViews();
    }

    /**
     * 设置自定义actionbar
     */
    public void initCustomActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0a4a293c548707899fcd7cfac3def7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0a4a293c548707899fcd7cfac3def7e");
            return;
        }
        // The title layout is inflated with no parent and handed to the base class as the custom
        // title view; the home button is turned off, so closeView is the only exit shown in the
        // bar.
        View view = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_product_im_coupon_title_layout), null);
        setHomeButtonEnabled(false);
        setCustomTitleView(view);
        view.findViewById(R.id.closeView).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Closing from the title bar goes through finishPage, so it plays the same exit
                // animation as the back key.
                IMCouponActivity.this.finishPage();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, "83bf94e74fed0042f77907674e3356e5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, "83bf94e74fed0042f77907674e3356e5");
        }
        // The back key is consumed here and routed to finishPage; returning true keeps the
        // superclass from also handling it and finishing without the custom transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa07395802e54df554bccf0152f5436c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa07395802e54df554bccf0152f5436c");
            return;
        }
        // Order matters at the end: initSendBtnView disables the button after the agreement
        // listener is wired, and initFocusState only posts a delayed task, so it runs after all
        // the fields are set up.
        initPriceInputUI();
        initLimitPriceInputUI();
        initExpireDateInputUI();
        initAgreementLinkView();
        initSendBtnView();
        initFocusState();
    }

    private void initPriceInputUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54a15c78bdee0a2faebfcdfcb668dac9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54a15c78bdee0a2faebfcdfcb668dac9");
            return;
        }
        // Sets the price field to accept decimal numbers, pre-fills it with "1.00" and applies the
        // hint, then moves the cursor to the end of that default text.
        initClearEditTextView(mPriceEdit, InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER, "1.00", getString(R.string.retail_im_coupon_amount_hint_text));
        mPriceEdit.getInputText().setSelection(mPriceEdit.getContent().length());
        initInputViewListener(mPriceEdit);
        CouponSendPresenter watcherPresenter = getPresenter();
        EditText watcherInput = mPriceEdit.getInputText();
        // getPresenter() must already return a presenter when initViews runs, since creating the
        // inner PriceTextWatcher dereferences it. The watcher is built with a tip string that
        // carries the yen symbol and with the inner EditText it watches.
        mPriceEdit.addTextWatcher(PatchProxy.isSupport(new Object[]{watcherInput}, watcherPresenter, CouponSendPresenter.changeQuickRedirect, false, "2f2d3ea0cca82bf657149a1059220e33", 4611686018427387904L)
                ? (TextWatcher) PatchProxy.accessDispatch(new Object[]{watcherInput}, watcherPresenter, CouponSendPresenter.changeQuickRedirect, false, "2f2d3ea0cca82bf657149a1059220e33")
                : watcherPresenter.new PriceTextWatcher(String.format(TextResources.getFormattedString(R.string.retail_im_coupon_input_money_tip, TextStyleUtils.getYenSymbol())), watcherInput));
        CouponSendPresenter filterPresenter = getPresenter();
        EditText filterInput = mPriceEdit.getInputText();
        // LeadingZeroFilter is appended after any filters the field already has rather than
        // replacing them; see addInputFilter.
        addInputFilter(mPriceEdit.getInputText(), PatchProxy.isSupport(new Object[]{filterInput}, filterPresenter, CouponSendPresenter.changeQuickRedirect, false, "c43f49796eb7c162950aee495bb85cc3", 4611686018427387904L)
                ? (InputFilter) PatchProxy.accessDispatch(new Object[]{filterInput}, filterPresenter, CouponSendPresenter.changeQuickRedirect, false, "c43f49796eb7c162950aee495bb85cc3")
                : filterPresenter.new LeadingZeroFilter(filterInput));
        ((TextView) findViewById(R.id.priceUnit)).setText(TextStyleUtils.getYenSymbol());
    }

    private void initLimitPriceInputUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba7dd65471fd793c9de4753fa8a834eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba7dd65471fd793c9de4753fa8a834eb");
            return;
        }
        // Configured like the price field (decimal input, default "1.00"), except that the cursor
        // is not moved to the end of the default text.
        initClearEditTextView(mLimitPriceEdit, InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER, "1.00", getString(R.string.retail_im_coupon_sillmoney_hint_text));
        initInputViewListener(mLimitPriceEdit);
        CouponSendPresenter watcherPresenter = getPresenter();
        EditText watcherInput = mLimitPriceEdit.getInputText();
        mLimitPriceEdit.addTextWatcher(PatchProxy.isSupport(new Object[]{watcherInput}, watcherPresenter, CouponSendPresenter.changeQuickRedirect, false, "eaa1339ecb5d3e4d84dc48848540cfe2", 4611686018427387904L)
                ? (TextWatcher) PatchProxy.accessDispatch(new Object[]{watcherInput}, watcherPresenter, CouponSendPresenter.changeQuickRedirect, false, "eaa1339ecb5d3e4d84dc48848540cfe2")
                : watcherPresenter.new PriceTextWatcher(String.format(TextResources.getFormattedString(R.string.retail_im_coupon_input_money_tip, TextStyleUtils.getYenSymbol())), watcherInput));
        CouponSendPresenter filterPresenter = getPresenter();
        EditText filterInput = mLimitPriceEdit.getInputText();
        addInputFilter(mLimitPriceEdit.getInputText(), PatchProxy.isSupport(new Object[]{filterInput}, filterPresenter, CouponSendPresenter.changeQuickRedirect, false, "b5a6436e7fe7d0404790864900aba073", 4611686018427387904L)
                ? (InputFilter) PatchProxy.accessDispatch(new Object[]{filterInput}, filterPresenter, CouponSendPresenter.changeQuickRedirect, false, "b5a6436e7fe7d0404790864900aba073")
                : filterPresenter.new LeadingZeroFilter(filterInput));
        ((TextView) findViewById(R.id.limitPriceUnit)).setText(TextStyleUtils.getYenSymbol());
    }

    private void initExpireDateInputUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2291c0af67ddb1f4eb2a7a7758b3715e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2291c0af67ddb1f4eb2a7a7758b3715e");
            return;
        }
        // The expire-date field takes whole numbers only, defaults to "7", and unlike the two
        // price fields gets no leading-zero filter, only its own ExpireDateTextWatcher.
        initClearEditTextView(mExpireDateEdit, InputType.TYPE_CLASS_NUMBER, "7", getString(R.string.retail_im_coupon_limittime_hint_text));

        initInputViewListener(mExpireDateEdit);
        CouponSendPresenter watcherPresenter = getPresenter();
        EditText watcherInput = mExpireDateEdit.getInputText();
        mExpireDateEdit.addTextWatcher(PatchProxy.isSupport(new Object[]{watcherInput}, watcherPresenter, CouponSendPresenter.changeQuickRedirect, false, "1072c3a8edad9f55727d551369dd4f6d", 4611686018427387904L)
                ? (TextWatcher) PatchProxy.accessDispatch(new Object[]{watcherInput}, watcherPresenter, CouponSendPresenter.changeQuickRedirect, false, "1072c3a8edad9f55727d551369dd4f6d")
                : watcherPresenter.new ExpireDateTextWatcher(TextResources.getString(R.string.retail_im_coupon_input_date_tip), watcherInput));
    }

    /**
     * Appends newFilter to the EditText's current filters and keeps their order, so if the field
     * had [A] it ends with [A, newFilter]. A null filter leaves the field unchanged.
     */
    public void addInputFilter(EditText editText, InputFilter newFilter) {
        if (PatchProxy.isSupport(new Object[]{editText, newFilter}, this, changeQuickRedirect, false, "5bc048634fe8c5a0c96569b9b0429213", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editText, newFilter}, this, changeQuickRedirect, false, "5bc048634fe8c5a0c96569b9b0429213");
            return;
        }
        if (newFilter == null) {
            return;
        }
        InputFilter[] oldFilters = editText.getFilters();
        // A null array from getFilters is treated as empty, so the result is then just the one new
        // filter.
        if (oldFilters == null) {
            oldFilters = new InputFilter[0];
        }
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(oldFilters));
        filters.add(newFilter);
        InputFilter[] newFilters = filters.toArray(new InputFilter[0]);
        // setFilters takes a whole new array, which is why the list is copied, extended and turned
        // back into an array instead of changed in place.
        editText.setFilters(newFilters);
    }

    /**
     * 页面获得焦点方法
     */
    public void initFocusState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffaf8c35aa5de5da10c4555c589ecdc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffaf8c35aa5de5da10c4555c589ecdc8");
            return;
        }
        // Posted through the price field with a 500 ms delay, so it runs on the main thread after
        // onActivityCreated has returned and the views are laid out.
        mPriceEdit.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                //EditText获得焦点
                mLimitPriceEdit.requestFocus();
                mExpireDateEdit.requestFocus();
                // Each requestFocus moves focus and fires that field's focus listener; the price
                // field is asked last, so it is the one left holding focus.
                mPriceEdit.requestFocus();
            }
        }, 500);
    }

    /**
     * 设置发送优惠券按钮控件
     */
    public void initSendBtnView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e47025ccb14fd4f6f3aef0167821d087", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e47025ccb14fd4f6f3aef0167821d087");
            return;
        }
        // The text colour comes from a colour state list, so the button's enabled state changes
        // how its text looks.
        ColorStateList colorStateList = getResources().getColorStateList(R.color.retail_im_coupon_send_text_color_selector);
        mSendBtn.setTextColor(colorStateList);
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (getPresenter() != null) {
                    // Sends the user id read from the launching intent; the presenter does the
                    // rest of the send, and nothing happens if there is no presenter.
                    getPresenter().loadCouponById(view.getContext(), getUid());
                }
            }
        });
        // Starts disabled even though the fields are pre-filled; only toggleSendCouponClickable
        // turns it on, and in this class that runs when the check box is tapped.
        mSendBtn.setEnabled(false);
    }

    /**
     * 初始化ClearEditText的展示样式
     */
    public void initClearEditTextView(ClearEditText editText, int inputType, String text, String hintContent) {
        if (PatchProxy.isSupport(new Object[]{editText, new Integer(inputType), text, hintContent}, this, changeQuickRedirect, false, "3ff5e9522fcd22efb33a1b79a814fbfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editText, new Integer(inputType), text, hintContent}, this, changeQuickRedirect, false, "3ff5e9522fcd22efb33a1b79a814fbfe");
            return;
        }
        // The wrapper's inner EditText is styled directly; the ClearEditText wrapper itself only
        // receives the background drawable.
        EditText inputText = editText.getInputText();
        //初始化EditText属性
        inputText.setTextColor(TextResources.getColor(R.color.retail_im_base_color_333333));
        // Input type is set before the default text, so the text is placed into a field already
        // configured for the given input type.
        inputText.setInputType(inputType);
        inputText.setText(text);
        //EditText设置默认属性
        inputText.setHint(hintContent);
        //设置EditText背景
        editText.setInputBackground(getResources().getDrawable(Paladin.trace(R.drawable.retail_im_coupon_input_bg_shape)));
        // Binds a TextSizeWatcher configured with sizes 18 and 14 to the inner EditText; each call
        // creates a new watcher per field.
        TextSizeWatcher
                .create()
                .setSizes(18, 14)
                .bind(inputText);
    }

    /**
     * 初始化EditText的Focus状态监听
     */
    public void initInputViewListener(ClearEditText inputView) {
        if (PatchProxy.isSupport(new Object[]{inputView}, this, changeQuickRedirect, false, "9b2ff6345ea5012b2b02d5c38a989397", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{inputView}, this, changeQuickRedirect, false, "9b2ff6345ea5012b2b02d5c38a989397");
            return;
        }
        // The listener controls only the clear icon of this same wrapper, so each field gets its
        // own listener instance.
        View.OnFocusChangeListener value = getInputViewFocusChangeListener(inputView.getClearIcon());
        inputView.getInputText().setOnFocusChangeListener(value);
    }

    /**
     * 协议按钮控件初始化
     */
    public void initAgreementLinkView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "894f979d8a076f5be602eef464a04eab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "894f979d8a076f5be602eef464a04eab");
            return;
        }
        // LinkMovementMethod is required for the ClickableSpan below to receive taps at all;
        // without it the text would render but not respond.
        mAgreementLink.setMovementMethod(LinkMovementMethod.getInstance());
        //去掉点击高亮颜色
        mAgreementLink.setHighlightColor(getResources().getColor(android.R.color.transparent));
        String agreement = getResources().getString(R.string.retail_im_coupon_agreement_text);
        SpannableString spannableText = new SpannableString(agreement);
        // Tapping the link asks the presenter to open the page through initCouponPage, and does
        // nothing if there is no presenter.
        spannableText.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(@NonNull View view) {
                if (getPresenter() != null) {
                    getPresenter().initCouponPage(view.getContext());
                }
            }

            @Override
            public final void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link part in the fixed accent colour with no underline and no shadow,
                // overriding the default link look set by super.
                ds.setColor(TextResources.getColor(R.color.retail_im_base_color_F89801));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 4, agreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mAgreementLink.setText(spannableText);
        mAgreementCheckBox.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                // The check box keeps its state in the view's selected flag; each tap flips it and
                // then re-checks whether the send button may be enabled.
                boolean selected = mAgreementCheckBox.isSelected();
                mAgreementCheckBox.setSelected(!selected);
                toggleSendCouponClickable();
            }
        });
    }

    @Override
    public String getNetTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8203accd5f1d3b13034b510c88613eaf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8203accd5f1d3b13034b510c88613eaf");
        }
        // Delegates to the base class's network tag.
        return getNetWorkTag();
    }

    @Override
    public void toggleErrorTipVisibility(boolean isShow, String barNews) {
        if (PatchProxy.isSupport(new Object[]{(byte) (isShow ? 1 : 0), barNews}, this, changeQuickRedirect, false, "e7e01da32a787b544f5ce7ae861165fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (isShow ? 1 : 0), barNews}, this, changeQuickRedirect, false, "e7e01da32a787b544f5ce7ae861165fe");
            return;
        }
        // The text is set even when hiding; GONE also removes the tip from the layout, so nothing
        // reserves its space.
        mTipView.setText(barNews);
        mTipView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleSendCouponClickable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0aaf6dbf03310fc2e6bb23fc340c5977", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0aaf6dbf03310fc2e6bb23fc340c5977");
            return;
        }
        // The local name is misleading: the value is true when every field is filled, and that
        // value enables the button directly.
        boolean isInputInfoNull = checkInputInfoNull();
        mSendBtn.setEnabled(isInputInfoNull);
    }

    @Override
    public void removeCallback(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "792a4c08a963e3385a8d2b6bb6bfc3b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "792a4c08a963e3385a8d2b6bb6bfc3b2");
            return;
        }
        // Removes pending runs of the given runnable that were posted through the tip view.
        mTipView.removeCallbacks(runnable);
    }

    public boolean checkInputInfoNull() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12e08131400bac3c2af6a22ef909d2ca", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12e08131400bac3c2af6a22ef909d2ca");
        }
        String price = mPriceEdit.getContent();
        String limitPrice = mLimitPriceEdit.getContent();
        String expireDate = mExpireDateEdit.getContent();
        // True only when all three fields are non-empty and the check box is selected. For example
        // "1.00", "" and "7" with the box selected gives false, and the button stays disabled.
        return !TextStyleUtils.isEmptyOrNull(price) && !TextStyleUtils.isEmptyOrNull(limitPrice) && !TextStyleUtils.isEmptyOrNull(expireDate) && mAgreementCheckBox.isSelected();
    }

    @Override
    public View.OnFocusChangeListener getInputViewFocusChangeListener(ImageView clearIcon) {
        if (PatchProxy.isSupport(new Object[]{clearIcon}, this, changeQuickRedirect, false, "f8a9a365b11abb1a733b4f8f8b5e82c2", 4611686018427387904L)) {
            return (View.OnFocusChangeListener) PatchProxy.accessDispatch(new Object[]{clearIcon}, this, changeQuickRedirect, false, "f8a9a365b11abb1a733b4f8f8b5e82c2");
        }
        return new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Views other than EditText are ignored, leaving the icon as it was.
                if (!(view instanceof EditText)) return;

                boolean hasText = ((EditText) view).getEditableText().length() > 0;
                // The icon shows only when the field has focus and holds text. INVISIBLE, not
                // GONE, keeps its space, so the field width does not jump as focus moves.
                clearIcon.setVisibility(hasFocus && hasText ? View.VISIBLE : View.INVISIBLE);
            }
        };
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adfaf3206898a4b1912e09f455c391b2", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adfaf3206898a4b1912e09f455c391b2");
        }
        // The layout id passes through Paladin.trace, as the other resource ids in this class do.
        return Paladin.trace(R.layout.retail_product_im_coupon_layout);
    }

    @Override
    public void finishPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e725999583f7330e48c487af3097ce9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e725999583f7330e48c487af3097ce9");
            return;
        }
        finish();
        // overridePendingTransition must come right after finish so that this exit uses the given
        // enter and exit animations instead of the default.
        overridePendingTransition(R.anim.retail_common_old_page_enter, R.anim.retail_common_new_page_exit);
    }

    @Override
    public void showPageLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4372212b3d4593312bf8ed31e1eede95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4372212b3d4593312bf8ed31e1eede95");
            return;
        }
        // Shows the base class's progress indicator with a fixed "sending" label (发送中) while the
        // presenter works.
        showProgress("发送中");
    }

    @Override
    public void dismissPageLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e2fe8a316fed46f51b6006b0389373d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e2fe8a316fed46f51b6006b0389373d");
            return;
        }
        hideProgress();
    }

    @Override
    public void setResultAndFinishPage(int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{resultCode, intent}, this, changeQuickRedirect, false, "aa0225a5b8a80b542332f68bdd4e03e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resultCode, intent}, this, changeQuickRedirect, false, "aa0225a5b8a80b542332f68bdd4e03e1");
            return;
        }
        // The result is set before finishPage, so the launching screen receives resultCode and
        // intent when this activity closes.
        setResult(resultCode, intent);
        finishPage();
    }

    @Override
    public long getUid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "847190a4b72aae242a1e7dde6c656255", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "847190a4b72aae242a1e7dde6c656255");
        }
        // Reads the long extra "cUid" from the launching intent, giving -1 when it is missing.
        return getIntent().getLongExtra("cUid", -1L);
    }

    @Override
    public String getPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6280a2a217bdc13c91c350ea76154c1e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6280a2a217bdc13c91c350ea76154c1e");
        }
        // Returns the raw field text without parsing it, so it can be empty; any numeric checks
        // are left to the presenter and the watchers.
        return mPriceEdit.getContent();
    }

    @Override
    public String getLimitPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb959e4af92fb7f1b0ef13d3a5689da2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb959e4af92fb7f1b0ef13d3a5689da2");
        }
        return mLimitPriceEdit.getContent();
    }

    @Override
    public String getExpireDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac55144919e116a7554c46629b7c33ad", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac55144919e116a7554c46629b7c33ad");
        }
        return mExpireDateEdit.getContent();
    }

    @Override
    public PresenterProvider2<CouponSendPresenter> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d95db4b1c79abbd1fac876fae156a04a", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d95db4b1c79abbd1fac876fae156a04a");
        }
        return new PresenterProvider2<CouponSendPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final CouponSendPresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d513949c17f874cf9c597be887c6f45", 4611686018427387904L)) {
                    return (CouponSendPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d513949c17f874cf9c597be887c6f45");
                }
                // Each call to this provider's getPresenter builds a brand-new CouponSendPresenter
                // through createPresenter.
                return createPresenter();
            }

            private CouponSendPresenter createPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d513949c17f874cf9c597be887c6f45", 4611686018427387904L)) {
                    return (CouponSendPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d513949c17f874cf9c597be887c6f45");
                }
                return new CouponSendPresenter();
            }
        };
    }

    @Override
    public Map<String, Object> reportOceanParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fad5157cb90d54acb4a2bcc67b535cd1", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fad5157cb90d54acb4a2bcc67b535cd1");
        }
        Map<String, Object> map = new HashMap<>();
        // Builds a new map on each call holding only "type" mapped to 0.
        map.put("type", 0);
        return map;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        // Unlike the other methods, there is no redirect check here; the activity itself is
        // returned as the lifecycle owner.
        return this;
    }

    @Override
    public String reportOceanCid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d82b537cb972b725c31dd87bb77ad7a1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d82b537cb972b725c31dd87bb77ad7a1");
        }
        // Returns a fixed id string used for page reporting, unchanged on every call.
        return "c_ixvoza_online_e_qi6jcqu0";
    }

}
