package com.sankuai.wme.baseui.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.wme.baseui.gridpasswordview.imebugfixer.ImeDelBugFixedEditText;

/**
 * Row of password cells fed by one hidden edit field, after the GridPasswordView library this
 * package is taken from. Written for the build: the view is built in code with the library's
 * defaults (6 cells, 16sp text, "●" mask, grey grid lines) instead of its layout and attributes.
 */
public class GridPasswordView extends LinearLayout implements PasswordInput {

    private static final int DEFAULT_PASSWORD_LENGTH = 6;
    private static final int DEFAULT_TEXT_SIZE_SP = 16;
    private static final String DEFAULT_TRANSFORMATION = "●";
    private static final int DEFAULT_LINE_COLOR = 0xaa888888;

    /** Told of every change and of a full input. */
    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private final int passwordLength = DEFAULT_PASSWORD_LENGTH;
    private ImeDelBugFixedEditText inputView;
    private TextView[] cells;
    private boolean passwordVisible;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        super(context);
        init(context);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        GradientDrawable outline = new GradientDrawable();
        outline.setStroke(dp(1), DEFAULT_LINE_COLOR);
        outline.setColor(Color.WHITE);
        setBackgroundDrawable(outline);

        // The hidden field keeps the text; the cells only show it.
        inputView = new ImeDelBugFixedEditText(context);
        inputView.setCursorVisible(false);
        inputView.setBackgroundDrawable(null);
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshCells();
                String psw = s.toString();
                if (listener != null) {
                    listener.onTextChanged(psw);
                    if (psw.length() == passwordLength) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });

        cells = new TextView[passwordLength];
        for (int i = 0; i < passwordLength; i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(DEFAULT_LINE_COLOR);
                addView(divider, new LayoutParams(dp(1), LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
            cell.setTextColor(Color.BLACK);
            cell.setMinHeight(dp(44));
            cells[i] = cell;
            if (i == 0) {
                // The first cell also hosts the invisible field so the IME has a target.
                FrameLayout first = new FrameLayout(context);
                first.addView(inputView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                first.addView(cell, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                addView(first, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            } else {
                addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                forceInputViewGetFocus();
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void forceInputViewGetFocus() {
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void refreshCells() {
        String text = inputView.getText().toString();
        for (int i = 0; i < passwordLength; i++) {
            if (i < text.length()) {
                cells[i].setText(passwordVisible ? String.valueOf(text.charAt(i)) : DEFAULT_TRANSFORMATION);
            } else {
                cells[i].setText(null);
            }
        }
    }

    @Override
    public void setPasswordType(PasswordType type) {
        int inputType;
        switch (type) {
            case TEXT:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case TEXTVISIBLE:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                break;
            case TEXTWEB:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                break;
            case NUMBER:
            default:
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                break;
        }
        inputView.setInputType(inputType);
    }

    @Override
    public void setPassword(String password) {
        inputView.setText(password);
    }

    @Override
    public String getPassWord() {
        return inputView.getText().toString();
    }

    @Override
    public void setPasswordVisibility(boolean visibility) {
        passwordVisible = visibility;
        refreshCells();
    }

    @Override
    public void clear() {
        inputView.setText("");
    }

    /** Hands the current input to the listener as finished (guess: the library has no submit). */
    @Override
    public void submit() {
        if (listener != null) {
            listener.onInputFinish(getPassWord());
        }
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener onPasswordChangedListener) {
        this.listener = onPasswordChangedListener;
    }
}
