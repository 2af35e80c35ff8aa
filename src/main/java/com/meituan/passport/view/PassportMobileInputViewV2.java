/*
 * Builds a phone number input row: a country code label, a number field and a clear button, all
 * inflated from one layout into this RelativeLayout. setData picks a PhoneController for the
 * country code, formats the given number through it and gives the field a length check based on
 * the controller's minimum length. Text changes in the field pass through one composite watcher,
 * first to the controller's watcher and then to an optional outside watcher. getParam reads the
 * code back from the label and the digits back from the field, so the label text and the field
 * text are the only state it uses.
 */
package com.meituan.passport.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.clickaction.ParamAction;
import com.meituan.passport.PassportServiceHolder;
import com.meituan.passport.module.Listener;
import com.meituan.passport.module.ModuleHost;
import com.meituan.passport.country.phonecontroler.PhoneController;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.utils.DeviceTypeUtils;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Acts as a ParamAction that yields a Mobile, and as a ModuleHost whose bound listener is handed
 * on to the number field.
 */
public class PassportMobileInputViewV2 extends RelativeLayout implements ParamAction<Mobile>, ModuleHost {

    /**
     * Fallback code used in three places: setData when the given code is empty,
     * normalizeCountryCode when the text is blank, and as the default passed to the integer parse.
     */
    public static final int DEFAULT_COUNTRY_CODE = 86;

    private CountryCodeChooseListener countryCodeChooseListener;
    private PassportEditText phoneEditText;
    private TextView countryCodeView;
    /**
     * Replaced on every setData call; isPhoneLengthValid reads it, so it must be set before that
     * check runs.
     */
    private PhoneController phoneController;
    private TextWatcher phoneTextWatcher;
    private TextWatcher mobileInputTextWatcher;
    private View.OnClickListener countryCodeClickListener;

    public PassportMobileInputViewV2(Context context) {
        this(context, null);
    }

    public PassportMobileInputViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassportMobileInputViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates with this view as parent and attaches the children, so the ids below resolve
        // inside this row.
        View parent = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.passport_input_mobile_v2), this, true);
        phoneEditText = parent.findViewById(R.id.passport_mobile_phone);
        countryCodeView = parent.findViewById(R.id.passport_country_code);
        countryCodeView.setTextColor(getResources().getColor(R.color.textColorPrimary));
        countryCodeView.setCompoundDrawablePadding(Utils.dp2px(context, 12.0F));
        PassportClearTextView deleteButton = parent.findViewById(R.id.passport_mobile_delete);
        deleteButton.setControlerView(phoneEditText);
        deleteButton.setClearTextBtnContent(Utils.getString(getContext(), R.string.passport_accessibility_clear_textview_clear_phone_no));
        setDeleteButtonSize(deleteButton);
        Utils.setHint(phoneEditText, context.getString(R.string.passport_please_enter_phone), 16);
        // The textWatcher field is set by its initializer, which runs after super() returns and
        // before initViews, so it is non-null here.
        phoneEditText.addTextChangedListener(textWatcher);
        countryCodeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before either listener runs; when both listeners are set,
                // both fire, the choose listener first.
                Utils.hideSoftInput(getContext(), phoneEditText);
                if (countryCodeChooseListener != null) {
                    countryCodeChooseListener.onCountryCodeChosen(view);
                }
                if (countryCodeClickListener != null) {
                    countryCodeClickListener.onClick(view);
                }
            }
        });
    }

    private void setDeleteButtonSize(PassportClearTextView deleteButton) {
        // 设备类型为1时，删除按钮使用固定的23dp尺寸
        if (DeviceTypeUtils.getDeviceType() == 1) {
            // Reuses the params from the inflated layout and converts 23dp to pixels for this
            // screen's density.
            ViewGroup.LayoutParams layoutParams = deleteButton.getLayoutParams();
            layoutParams.width = Utils.dp2px(getContext(), 23.0F);
            layoutParams.height = Utils.dp2px(getContext(), 23.0F);
            deleteButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * 输入框获取焦点后直接将键盘弹出
     */
    public void requestFocusAndShowKeyboard() {
        phoneEditText.requestFocus();
        Utils.showSoftInput(getContext(), phoneEditText);
    }

    public void setCountryCodeChooseListener(CountryCodeChooseListener countryCodeChooseListener) {
        this.countryCodeChooseListener = countryCodeChooseListener;
    }

    public void setMobileInputTextWatcher(TextWatcher mobileInputTextWatcher) {
        this.mobileInputTextWatcher = mobileInputTextWatcher;
    }

    public void setContryCodeClickListener(View.OnClickListener countryCodeClickListener) {
        this.countryCodeClickListener = countryCodeClickListener;
    }

    /**
     * 设置编辑框大小
     *
     * @param textSize 单位是sp
     */
    public void setEditTextSize(int textSize) {
        if (phoneEditText != null) {
            phoneEditText.setTextSize(textSize);
        }
    }

    /**
     * 设置提示语大小，默认是16
     */
    public void setHintTextSize(int textSize) {
        if (getContext() != null) {
            // Re-reads the hint text from resources, because the size can only be applied by
            // setting the hint again.
            Utils.setHint(phoneEditText, getContext().getString(R.string.passport_please_enter_phone), textSize);
        }
    }

    /**
     * 设置国家区域大小
     *
     * @param textSize 单位是sp
     */
    public void setLeftTextSize(float textSize) {
        if (countryCodeView != null) {
            countryCodeView.setTextSize(textSize);
        }
    }

    /**
     * 设置提示语颜色
     */
    public void setHintTextColor(int color) {
        if (phoneEditText != null) {
            phoneEditText.setHintTextColor(color);
        }
    }

    /**
     * 设置国家区域颜色
     */
    public void setLeftTextColor(int color) {
        if (countryCodeView != null) {
            countryCodeView.setTextColor(color);
        }
    }

    /**
     * @param countryCode 手机号的国际区号
     * @param phoneNumber 手机号
     */
    public void setData(String countryCode, String phoneNumber) {
        //处理默认国家区号
        String innerCountryCode;
        if (TextUtils.isEmpty(countryCode)) {
            innerCountryCode = String.valueOf(DEFAULT_COUNTRY_CODE);
        } else {
            innerCountryCode = countryCode;
        }
        if (getContext() == null || getContext().getResources() == null) {
            return;
        }
        // The label shows the normalized code, for example " +852 " becomes "852", passed into the
        // passport_plus_sign resource string.
        countryCodeView.setText(getContext().getResources().getString(R.string.passport_plus_sign,
                normalizeCountryCode(innerCountryCode)));
        int countryCodeInt = parseCountryCode(innerCountryCode);

        //根据国家区号获取手机号控制器，并绑定到phoneEditText
        phoneController = PassportServiceHolder.getService().getController(countryCodeInt);
        // Assigned before setText below, so the new controller's watcher already sees the number
        // being set and the old watcher stops getting events.
        phoneTextWatcher = phoneController.createTextWatcher(phoneEditText);

        //按当前国家区号重新设置手机号
        phoneEditText.setText(phoneController.formatNumber(phoneNumber));
        phoneEditText.requestFocus();
        //将光标设置在最末尾
        phoneEditText.setSelection(phoneEditText.length());
        //设置手机号长度监听器
        phoneEditText.setEnableControler(editable -> isPhoneLengthValid(editable));
    }

    private int parseCountryCode(String countryCode) {
        // Passes DEFAULT_COUNTRY_CODE to NumberUtils.parseInt as the fallback value.
        return NumberUtils.parseInt(countryCode, DEFAULT_COUNTRY_CODE);
    }

    private String normalizeCountryCode(String countryCode) {
        // Null, empty and whitespace-only text all map to the default; any other text has every
        // '+' removed and is trimmed, so "+ 1" becomes "1".
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(countryCode.trim())) {
            countryCode = String.valueOf(DEFAULT_COUNTRY_CODE);
        } else {
            countryCode = countryCode.replace("+", "").trim();
        }
        return countryCode;
    }

    public String getCountryCode() {
        // Reads the code from the label, not from any stored field, so it reflects whatever
        // setData last displayed.
        return normalizeCountryCode(countryCodeView.getText().toString());
    }

    public String getPhoneNumber() {
        String phoneNumber;
        // Only spaces are removed; any other separator the controller inserts stays in the
        // returned number.
        phoneNumber = phoneEditText.getText().toString()
                .replace(" ", "");
        return phoneNumber;
    }

    @Override
    public Mobile getParam() {
        Mobile mobile = new Mobile();
        // Both values are read fresh on each call, so the Mobile reflects the current label and
        // field text.
        mobile.countryCode = getCountryCode();
        mobile.number = getPhoneNumber();
        return mobile;
    }

    @Override
    public final void bindModule(Listener listener) {
        phoneEditText.bindModule(listener);
    }

    public void setLoginType(String countryCode, String sdkType, String callMobile) {
        if (phoneEditText != null) {
            phoneEditText.setLoginType(countryCode, sdkType, callMobile);
        }

    }

    private boolean isPhoneLengthValid(Editable editable) {
        // Spaces are dropped before counting, so "138 0013" counts as 7 digits; with a minimum of
        // 11 that returns false.
        int curPhoneLength = editable.toString().replace(" ", "").length();
        return phoneController.getMinLength() <= curPhoneLength;
    }

    /**
     * No-op TextWatcher; a subclass only needs to override the callbacks it uses.
     */
    public static class EmptyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Fans each callback out in a fixed order: the controller's formatting watcher first, then the
     * caller's watcher, so the caller sees the text after the controller has handled it.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (phoneTextWatcher != null) {
                phoneTextWatcher.beforeTextChanged(s, start, count, after);
            }
            if (mobileInputTextWatcher != null) {
                mobileInputTextWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (phoneTextWatcher != null) {
                phoneTextWatcher.onTextChanged(s, start, before, count);
            }
            if (mobileInputTextWatcher != null) {
                mobileInputTextWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (phoneTextWatcher != null) {
                phoneTextWatcher.afterTextChanged(s);
            }
            if (mobileInputTextWatcher != null) {
                mobileInputTextWatcher.afterTextChanged(s);
            }
        }
    };

    /**
     * Called from the country code label's click handler, after the keyboard has been hidden.
     */
    public interface CountryCodeChooseListener {
        void onCountryCodeChosen(View view);
    }
}
