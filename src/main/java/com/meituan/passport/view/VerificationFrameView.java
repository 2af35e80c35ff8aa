package com.meituan.passport.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.passport.utils.Utils;

/**
 * Input of an SMS verification code of a set length. Once that many digits are typed, the verify
 * listener is told, so the page can check the code (getParam) without a button.
 */
public class VerificationFrameView extends FrameLayout {

    /** Told when the code has its full length. */
    public interface VerifyListener {
        void onVerify();
    }

    private final PassportEditText editText;
    private VerifyListener verifyListener;
    private int length = 6;

    public VerificationFrameView(Context context) {
        this(context, null);
    }

    public VerificationFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new PassportEditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.addTextChangeListener(new PassportEditText.TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() == length && verifyListener != null) {
                    verifyListener.onVerify();
                }
            }
        });
    }

    public void setVerifyListener(VerifyListener listener) {
        this.verifyListener = listener;
    }

    public void addTextChangeListener(PassportEditText.TextChangeListener listener) {
        editText.addTextChangeListener(listener);
    }

    /** Number of digits of the code. */
    public void setLength(int length) {
        this.length = length;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setLoginType(String loginType, String inputName, String currentPage) {
        editText.setLoginType(loginType, inputName, currentPage);
    }

    /** The code typed so far. */
    public String getParam() {
        return editText.getParamAction().getParam();
    }

    /** Clears the code, e.g. after it was refused. */
    public void reset() {
        editText.setText("");
    }

    /** Focuses the input and shows the keyboard. */
    public void focusInput() {
        editText.requestFocus();
        Utils.showSoftInput(getContext(), editText);
    }

    /** Clears the code and focuses the input for a new one. */
    public void clearAndFocus() {
        reset();
        focusInput();
    }
}
