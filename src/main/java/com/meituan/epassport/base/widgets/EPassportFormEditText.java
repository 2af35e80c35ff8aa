/*
 * A form field widget that inflates a layout holding a label, an input, a clear button, error
 * text, a divider and two optional side slots, all set up from XML attributes. A text watcher
 * shows or hides the clear button and switches bold type. In phone style it reformats the text,
 * and the formated flag lets it skip the nested change that its own setText causes. The focus
 * listener drives the divider's selected state, the keyboard and error hiding. It also adds or
 * removes a transparent overlay on the root view, created in onWindowFocusChanged, so that touches
 * outside the input area clear focus.
 */
package com.meituan.epassport.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.KeyBoardUtil;
import com.meituan.epassport.base.utils.StringUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportFormEditText extends FrameLayout {
    /**
     * init calls setLabelWidthPercent only when the attribute differs from this value; otherwise
     * the guideline keeps the position the layout gives it.
     */
    public static final float DEFAULT_LABEL_WIDTH_PERCENT = 0.2388f;
    /**
     * PHONE enables the space formatting in the watcher and the 11-digit rule in checkValid; any
     * other style value skips both.
     */
    public static final int PHONE = 0;
    /**
     * Also the value style gets when ep_inputStyle is absent.
     */
    public static final int DEFAULT = -1;

    public FrameLayout addRightViewLayout;
    public FrameLayout addLeftViewLayout;
    public EditText input;
    public View clearView;
    public TextView labelView;
    public TextView errorView;
    public TextView lineView;
    public View emptyView;
    public Guideline guideline;
    public String mLabel;
    /**
     * Set true just before the watcher writes formatted text, so the nested onTextChanged that the
     * write triggers only resets it to false instead of formatting again.
     */
    public boolean formated;
    public int style;
    /**
     * Null until the window first gains focus; the focus listener adds or removes the overlay only
     * once both this and emptyView exist.
     */
    public ViewGroup mViewRoot;
    public OnEditTextFocusChangeListener changeListener;
    public StatisticsListener statisticsListener;
    public EditTextChange textChangeListener;

    public boolean isBold;
    /**
     * When false, init makes the container focusable at once; when true, the container becomes
     * focusable only after the input first gains focus.
     */
    public boolean editFocus;
    public float labelWidthPercent = DEFAULT_LABEL_WIDTH_PERCENT;

    public EPassportFormEditText(Context context) {
        this(context, null);
    }

    public EPassportFormEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EPassportFormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The getters below read by position in this array, so index 6 is the label, 7 the error,
        // 8 the style, 11 the width percent and 12 the line flag; reordering entries breaks those
        // reads.
        final int[] attributeArray = {
                android.R.attr.hint,
                android.R.attr.singleLine,
                android.R.attr.maxLength,
                android.R.attr.inputType,
                R.attr.ep_contentColor,
                R.attr.ep_editFocus,
                R.attr.ep_edit_label,
                R.attr.ep_error,
                R.attr.ep_inputStyle,
                R.attr.ep_isBold,
                R.attr.ep_labelColor,
                R.attr.ep_labelWidthPercent,
                R.attr.ep_lineVisible,
                R.attr.ep_orientation};

        TypedArray a = context.obtainStyledAttributes(attrs, attributeArray);
        mLabel = a.getString(6);


        String error = a.getString(7);
        // Defaults: plain text input, maxLength -1 meaning no length filter, style -1 meaning
        // DEFAULT, and the divider shown.
        int inputType = a.getInt(3, InputType.TYPE_CLASS_TEXT);
        String hint = a.getString(0);
        int maxLength = a.getInt(2, -1);
        style = a.getInt(8, -1);
        editFocus = a.getBoolean(5, false);
        boolean showLine = a.getBoolean(12, true);
        isBold = a.getBoolean(9, false);
        boolean singleLine = a.getBoolean(1, false);
        labelWidthPercent = a.getFloat(11, DEFAULT_LABEL_WIDTH_PERCENT);
        // Every value is read before recycle, because the TypedArray may not be used after it.
        a.recycle();

        // Inflated with attachToRoot true, so the findViewById calls below find the layout's
        // children inside this view.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.epassport_form_edit_text_layout), this, true);
        if (!editFocus) {
            setFocusable(true);
            setFocusableInTouchMode(true);
        }
        labelView = findViewById(R.id.label);
        input = findViewById(R.id.input);
        clearView = findViewById(R.id.clear);
        errorView = findViewById(R.id.error_message);
        lineView = findViewById(R.id.edit_divider_line);
        addRightViewLayout = findViewById(R.id.right_add_view_layout);
        addLeftViewLayout = findViewById(R.id.left_add_view_layout);
        guideline = findViewById(R.id.edit_vertical_guide_line);

        if (showLine) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }
        // The divider starts unselected; only the focus listener selects it.
        lineView.setSelected(false);
        labelView.setText(mLabel);
        input.setInputType(inputType);
        input.setHint(hint);
        errorView.setText(error);
        // Single line scrolls sideways on one line; otherwise the text wraps to at most 3 lines
        // with a vertical scroll bar.
        if (singleLine) {
            input.setSingleLine();
            input.setMaxLines(1);
            input.setHorizontallyScrolling(true);
            input.setVerticalScrollBarEnabled(false);
        } else {
            input.setSingleLine(false);
            input.setMaxLines(3);
            input.setHorizontallyScrolling(false);
            input.setVerticalScrollBarEnabled(true);
        }
        // A maxLength of zero or less, including the default -1, installs an empty filter array
        // and so replaces any filters set earlier.
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            input.setFilters(new InputFilter[]{});
        }
        // Starts with the regular face; bold is applied only by the watcher when isBold is set and
        // the text is non-empty.
        input.setTypeface(Typeface.DEFAULT);

        initListener();
        if (labelWidthPercent != DEFAULT_LABEL_WIDTH_PERCENT) {
            setLabelWidthPercent(labelWidthPercent);
        }
    }

    /**
     * 设置标签宽度百分比
     *
     * @param labelWidthPercent 标签宽度百分比，范围0-1
     */
    public void setLabelWidthPercent(float labelWidthPercent) {
        // Accepts only values in (0, 1]; 0, negatives, 1.5 and NaN all fail the test and leave the
        // guideline unchanged, while 0.5 moves it to half the width.
        if (!(labelWidthPercent > 0 && labelWidthPercent <= 1)) {
            return;
        }
        this.labelWidthPercent = labelWidthPercent;
        adjustGuidelinePosition();
    }

    /**
     * 调整Guideline位置
     */
    private void adjustGuidelinePosition() {
        if (guideline != null) {
            // The cast requires the guideline's parent in the inflated layout to be a
            // ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
            params.guidePercent = labelWidthPercent;
            guideline.setLayoutParams(params);
        }
    }

    public void setLineVisible(boolean enable) {
        if (enable) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }
    }

    private void initListener() {
        input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    if (isBold) {
                        input.setTypeface(Typeface.DEFAULT);
                    }

                    clearView.setVisibility(GONE);
                } else {
                    if (isBold) {
                        input.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    // The clear button appears only while the input has focus, so setText on an
                    // unfocused field keeps it hidden.
                    if (input.isFocused()) {
                        clearView.setVisibility(VISIBLE);
                    }
                    // Typing into a focused field hides any error that is showing.
                    if (input.isFocused() && errorView.getVisibility() == VISIBLE) {
                        errorView.setVisibility(GONE);
                    }

                    String content = getText();
                    String formatedStr = null;
                    if (style == PHONE) {
                        formatedStr = StringUtils.formatPhoneCode(content);
                    }
                    // The first callback for a user edit enters here, writes the formatted text
                    // and then places the cursor; the nested callback from input.setText finds
                    // formated true and takes the else-if branch.
                    if (style == PHONE && !formated) {
                        formated = true;
                        // If formatting yields null, formated stays true and the next change only
                        // resets it.
                        if (formatedStr == null) {
                            return;
                        }
                        input.setText(formatedStr);
                        // When the edit ends inside both the old and the formatted text, the
                        // cursor goes near start + count. When inserting one character at start 2,
                        // start + count is 3: a space at index 2 of formatedStr moves the cursor
                        // to 4, past the space, and otherwise it goes to 3.
                        if (start + count < formatedStr.length() && start + count < s.length()) {

                            // On deletion count is 0, so start + count - 1 is start - 1; if a
                            // space sits there, the cursor is placed on that space index.
                            if (before > 0 && start + count - 1 >= 0 && formatedStr.charAt(start + count - 1) == ' ') {
                                input.setSelection(start + count - 1);
                                return;
                            }


                            if (start + count - 1 >= 0 && formatedStr.charAt(start + count - 1) == ' ') {
                                input.setSelection(start + count + 1);
                            } else {
                                input.setSelection(start + count);
                            }
                        } else {
                            // The edit reached the end: the cursor goes to the shorter of the
                            // reported length and the formatted length.
                            if (formatedStr.length() > s.length()) {
                                input.setSelection(s.length());
                            } else {
                                input.setSelection(formatedStr.length());
                            }
                        }
                    } else if (formated) {
                        formated = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In phone style every change finishes with the cursor at the end of the text.
                if (style == PHONE && input.getText() != null) {
                    input.setSelection(input.getText().length());
                }

                if (textChangeListener == null) {
                    return;
                }
                textChangeListener.afterTextChange(s);
            }
        });
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (changeListener != null) {
                changeListener.onEditTextFocusChange(hasFocus);
            }
            if (hasFocus && statisticsListener != null) {
                statisticsListener.addStatistics();
            }
            // The clear button shows only when the field is both focused and non-empty.
            boolean isClear = TextUtils.isEmpty(input.getText()) ? false : true;
            isClear = isClear && hasFocus;

            clearView.setVisibility(isClear ? VISIBLE : GONE);


            if (hasFocus) {
                lineView.setSelected(true);

                // 获得焦点时隐藏错误信息
                if (errorView.getVisibility() == VISIBLE) {
                    errorView.setVisibility(GONE);
                }

                // With editFocus set, this is the point where the container itself becomes
                // focusable.
                if (editFocus) {
                    setFocusable(true);
                    setFocusableInTouchMode(true);
                }
                input.requestFocus();
                KeyBoardUtil.showKeyboard(input);

                // The full-size transparent overlay sits on top of the root view while the input
                // is focused, so touches anywhere reach its listener; it is removed again on focus
                // loss.
                if (emptyView != null && mViewRoot != null) {
                    mViewRoot.addView(emptyView);
                }
            } else {
                lineView.setSelected(false);
                input.clearFocus();
                KeyBoardUtil.hideKeyboard(input);

                if (emptyView != null && mViewRoot != null) {
                    mViewRoot.removeView(emptyView);
                }
            }
        });
        // Emptying the text makes the watcher hide the clear button and restore the regular
        // typeface.
        clearView.setOnClickListener((v) -> {
            input.setText("");
        });

        // Touch coordinates here are relative to this view, while isShouldHideInput compares them
        // with window positions. A copy is therefore shifted by this view's window location,
        // checked and recycled, leaving the original event untouched; returning false leaves the
        // touch unconsumed.
        setOnTouchListener((v, event) -> {
            int[] viewLocation = {0, 0};
            v.getLocationInWindow(viewLocation);
            MotionEvent windowEvent = MotionEvent.obtain(event);
            windowEvent.offsetLocation(viewLocation[0], viewLocation[1]);
            boolean shouldHide = isShouldHideInput(v, windowEvent, getContext());
            windowEvent.recycle();
            if (shouldHide) {
                input.clearFocus();
            }
            return false;
        });

    }

    /**
     * Returns an empty string rather than null when the input has no text.
     */
    public String getText() {
        if (input.getText() == null) {
            return "";
        }
        return input.getText().toString();
    }

    public EditText getEditText() {
        return input;
    }

    public String getTextLabel() {
        return mLabel;
    }

    public TextView getLabelTextView() {
        return labelView;
    }

    public void setText(CharSequence sequence) {
        input.setText(sequence);
    }

    /**
     * Forwards the key listener to the inner input instead of the container.
     */
    @Override
    public void setOnKeyListener(OnKeyListener onKeyListener) {
        input.setOnKeyListener(onKeyListener);
    }

    public void setLabelViewText(String text) {
        labelView.setText(text);
    }

    public void setErrorMsg(String errorMsg) {
        errorView.setText(errorMsg);
    }

    public void setContentViewHint(String hint) {
        input.setHint(hint);
    }

    /**
     * The slot stays hidden until the first view is added; the null check covers a layout that has
     * no such slot.
     */
    public void addRightView(View view) {
        if(addRightViewLayout == null) {
            return;
        }
        addRightViewLayout.setVisibility(VISIBLE);
        addRightViewLayout.addView(view);
    }

    public void addLeftView(View view) {
        if(addLeftViewLayout == null) {
            return;
        }
        addLeftViewLayout.setVisibility(VISIBLE);
        addLeftViewLayout.addView(view);
    }

    /**
     * Text counts as present when StringUtils.isEmpty rejects it. In phone style the spaces are
     * removed and exactly 11 characters must remain: "138 0013 8000" is 13 characters, becomes 11
     * after stripping and passes.
     */
    public boolean checkValid() {

        boolean isValid = !StringUtils.isEmpty(getText());
        if (isValid && style != DEFAULT && style == PHONE) {
            isValid = getText().replace(" ", "").length() == 11;
        }

        // Invalid input shows the error and marks the field selected. Valid input clears the
        // selection and hides the error if it is showing.
        if (!isValid) {
            input.setSelected(true);
            errorView.setVisibility(VISIBLE);
        }
        if (isValid) {
            input.setSelected(false);
        }
        if (isValid && errorView.getVisibility() == VISIBLE) {
            errorView.setVisibility(GONE);
        }
        return isValid;
    }
    
    /**
     * 设置errorview状态
     */
    public void setErrorViewState() {
        // Shows the error with whatever text it already holds, from the attribute or from
        // setErrorMsg.
        errorView.setVisibility(VISIBLE);
    }

    /**
     * Uses isBlank, unlike checkValid, which uses isEmpty.
     */
    public boolean checkIsEmpty() {
        return StringUtils.isBlank(getText());
    }

    /**
     * 获得窗口焦点时更新rootView引用，并在首次时创建用于拦截触摸的透明遮罩
     *
     * @param hasWindowFocus 是否获得窗口焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // The root reference is refreshed each time the window gains focus, but the overlay is
        // built only once and then reused.
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            mViewRoot = (ViewGroup) this.getRootView();
            if (emptyView == null) {
                emptyView = new View(getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                emptyView.setBackgroundColor(getResources().getColor(R.color.epassport_color_transparent));
                emptyView.setLayoutParams(params);
                // Returning false leaves the touch unconsumed, so views under the overlay still
                // receive it after focus is cleared.
                emptyView.setOnTouchListener((view, motionEvent) -> {
                    // 点击位置不在输入区域内时，隐藏键盘并清除焦点
                    if (isShouldHideInput(EPassportFormEditText.this, motionEvent, getContext())) {
                        KeyBoardUtil.hideKeyboard(input);
                        input.clearFocus();
                    }
                    return false;
                });
            }
        }
    }

    /**
     * 判断点击点是否不在指定区域（标签右侧部分）内
     */
    public boolean isShouldHideInput(View v, MotionEvent event, Context context) {
        // The region kept for input runs from the label's right edge to this view's right edge,
        // with strict bounds and window coordinates expected. With a window x of 0, a width of
        // 1000 and a label width of 240, x = 500 returns false, while x = 100 or exactly 240
        // returns true.
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0],
                top = location[1],
                bottom = top + v.getHeight(),
                right = left + v.getWidth();
        int rightOfLeft = left + labelView.getWidth();
        if (event.getX() > rightOfLeft && event.getX() < right
                && event.getY() > top && event.getY() < bottom) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only clears focus; the focus listener then hides the keyboard and removes the overlay. The
     * event must be in window coordinates for the comparison to hold.
     */
    public void hideSoftKeyBoard(MotionEvent event) {
        if (isShouldHideInput(this, event, getContext())) {
            input.clearFocus();
        }
    }

    public void setOnEditTextFocusChangeListener(OnEditTextFocusChangeListener onEditTextFocusChangeListener) {
        this.changeListener = onEditTextFocusChangeListener;
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public void setTextChangeListener(EditTextChange editTextChange) {
        this.textChangeListener = editTextChange;
    }

    /**
     * Told of every focus change of the inner input, before the widget updates its own views.
     */
    public interface OnEditTextFocusChangeListener {
        void onEditTextFocusChange(boolean hasFocus);
    }

    /**
     * Called each time the inner input gains focus.
     */
    public interface StatisticsListener {
        void addStatistics();
    }

    /**
     * Called after each text change, once the phone-style cursor move is done.
     */
    public interface EditTextChange {
        void afterTextChange(Editable editable);
    }
}
