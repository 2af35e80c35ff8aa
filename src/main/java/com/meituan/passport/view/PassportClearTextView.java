package com.meituan.passport.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * The clear button of an input: shown while its input holds text, a tap empties the input.
 */
public class PassportClearTextView extends AppCompatTextView {
    private EditText controlerView;

    public PassportClearTextView(Context context) {
        super(context);
    }

    public PassportClearTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassportClearTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The input that this button clears. */
    public void setControlerView(EditText editText) {
        controlerView = editText;
        if (editText == null) {
            return;
        }
        updateVisibility(editText.getText());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateVisibility(s);
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlerView != null) {
                    controlerView.setText("");
                    controlerView.requestFocus();
                }
            }
        });
    }

    /** What accessibility services say for the button. */
    public void setClearTextBtnContent(String content) {
        setContentDescription(content);
    }

    private void updateVisibility(CharSequence text) {
        setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
    }
}
