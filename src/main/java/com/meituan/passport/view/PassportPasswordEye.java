package com.meituan.passport.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * The eye of a password input: a tap shows or hides the typed password.
 */
public class PassportPasswordEye extends AppCompatImageView {
    private EditText controlerView;
    private boolean passwordVisible;

    public PassportPasswordEye(Context context) {
        super(context);
    }

    public PassportPasswordEye(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassportPasswordEye(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The password input that this eye shows or hides. */
    public void setControlerView(EditText editText) {
        controlerView = editText;
        apply();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPasswordVisible(!passwordVisible);
            }
        });
    }

    public void setPasswordVisible(boolean visible) {
        passwordVisible = visible;
        setSelected(visible);
        apply();
    }

    private void apply() {
        if (controlerView == null) {
            return;
        }
        int selection = controlerView.getSelectionEnd();
        controlerView.setTransformationMethod(passwordVisible
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (selection >= 0 && selection <= controlerView.length()) {
            controlerView.setSelection(selection);
        }
    }
}
