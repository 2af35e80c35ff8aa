/*
 * A labelled form field built on a FrameLayout: a label, an EditText, a clear button, an error
 * message, a divider line and optional left and right slots, all configured from XML attributes.
 * Typing runs through a TextWatcher that toggles bold text and the clear button, hides the error
 * and, in PHONE style, rewrites the text with StringUtils.formatPhoneCode and repositions the
 * caret. When the input gains focus, a transparent full-window overlay is added to the root view.
 * A touch on that overlay, or on the field outside the input area, clears focus and hides the
 * keyboard. checkValid and setErrorViewState drive the error and selected states that the layout
 * shows.
 */
package com.meituan.epassport.manage.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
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

public class CustomerFormEditText extends FrameLayout {

    /**
     * Values for the public style field; PHONE turns on live formatting and the 11-character check
     * in checkValid.
     */
    public static final int PHONE = 0;
    public static final int DEFAULT = -1;


    public TextView labelView;
    public EditText input;
    public TextView errorView;
    public TextView lineView;

    public View clearView;

    public String mLabel;
    public FrameLayout addLeftViewLayout;
    public FrameLayout addRightViewLayout;

    public View emptyView;
    public ViewGroup mViewRoot;

    /**
     * 联系人格式化使用到的变量
     */
    public int style = DEFAULT;
    public OnEditTextFocusChangeListener changeListener;
    public EditTextChange textChangeListener;
    public StatisticsListener statisticsListener;
    /**
     * Set by the first onTextChanged of an edit that formats; cleared by the nested onTextChanged
     * that input.setText(result) triggers, so each edit is formatted once and not recursively.
     */
    public boolean formated;
    public boolean isBold;
    /**
     * Read from ep_editFocus; when false the container is made focusable at init, and when true
     * only once the input gains focus.
     */
    public boolean editFocus;

    /**
     * Read from ep_orientation; 0 selects the horizontal layout, any other value including the
     * default -1 selects the standard layout.
     */
    public int mOrientation = -1;

    public CustomerFormEditText(Context context) {
        this(context, null);
    }

    public CustomerFormEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerFormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);


    }

    private void init(final Context context, AttributeSet attrs) {
        // Each ARRAY_INDEX_* constant is the position of its attribute in
        // ARRAY_SETTABLE_ATTRIBUTES, so the array and the indices must change together.
        final TypedArray typedArray =
                context.obtainStyledAttributes(attrs, ARRAY_SETTABLE_ATTRIBUTES);
        mLabel = typedArray.getString(ARRAY_INDEX_LABEL);
        String error = typedArray.getString(ARRAY_INDEX_ERROR_TEXT);
        int inputType = typedArray.getInt(ARRAY_INDEX_INPUT_TYPE, InputType.TYPE_CLASS_TEXT);
        String contentHint = typedArray.getString(ARRAY_INDEX_CONTENT_HINT);
        int maxLength = typedArray.getInt(ARRAY_INDEX_MAX_LENGTH, -1);
        editFocus = typedArray.getBoolean(ARRAY_INDEX_EDIT_FOCUS, false);
        boolean isShowLine = typedArray.getBoolean(ARRAY_INDEX_SHOW_LINE_BOTTOM, true);
        isBold = typedArray.getBoolean(ARRAY_INDEX_IS_BOLD, false);
        boolean singleLine = typedArray.getBoolean(ARRAY_INDEX_SINGLE_LINE, false);

        mOrientation = typedArray.getInt(ARRAY_INDEX_ORIENTATION, -1);


        // All values are copied into locals or fields above, so the array can be recycled before
        // the layout is inflated.
        typedArray.recycle();
        if (mOrientation == 0) {
            LayoutInflater.from(context)
                    .inflate(Paladin.trace(R.layout.customer_form_edit_text_horizontal_layout), this, true);

        } else {
            LayoutInflater.from(context)
                    .inflate(Paladin.trace(R.layout.customer_form_edit_text_layout), this, true);
        }
        if (!editFocus) {
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        // findViewById returns null for any id the inflated layout lacks; addLeftView and
        // addRightView guard against that for the two slots.
        labelView = (TextView) findViewById(R.id.label);
        input = (EditText) findViewById(R.id.input);
        clearView = findViewById(R.id.clear);
        errorView = (TextView) findViewById(R.id.error_message);
        lineView = (TextView) findViewById(R.id.edit_divider_line);
        addLeftViewLayout = (FrameLayout) findViewById(R.id.left_add_view_layout);
        addRightViewLayout = (FrameLayout) findViewById(R.id.right_add_view_layout);


        if (isShowLine) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        // The line's selected state later marks focus: onFocusChange sets it on gain and clears it
        // on loss.
        lineView.setSelected(false);

        labelView.setText(mLabel);

        input.setInputType(inputType);
        input.setHint(contentHint);
        errorView.setText(error);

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


        // A non-positive or missing maxLength installs an empty filter array, which replaces any
        // filters already on the input.
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            input.setFilters(new InputFilter[0]);
        }
        input.setTypeface(Typeface.DEFAULT);
        initListener();

    }


    public void setLineVisible(boolean isVisible) {
        if (isVisible) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the text watcher, focus handling, the clear button and the outside-touch check; init
     * calls it only after every child view has been looked up.
     */
    private void initListener() {

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text always hides the clear button and restores the normal typeface;
                // non-empty text shows the clear button only while the input has focus.
                if (TextUtils.isEmpty(s)) {
                    if (isBold) {
                        input.setTypeface(Typeface.DEFAULT);
                    }
                    clearView.setVisibility(GONE);
                } else {
                    if (isBold) {
                        input.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    if (input.isFocused()) {
                        clearView.setVisibility(VISIBLE);
                    }
                    if (input.isFocused() && errorView.getVisibility() == VISIBLE) {
                        errorView.setVisibility(GONE);
                    }
                    String contacts = getText();
                    String result = null;

                    if (style == PHONE) {
                        result = StringUtils.formatPhoneCode(contacts);
                    }

                    // Inside input.setText(result) this method runs again with formated already
                    // true, so it takes the else-if branch and resets the flag instead of
                    // formatting again. When formatting returns null, the method returns with the
                    // flag still set, so the next edit only resets it.
                    if (style == PHONE && !formated) {

                        formated = true;
                        if (result == null) {
                            return;
                        }
                        input.setText(result);

                        // x is the caret position right after the inserted text in the unformatted
                        // string. Example: s has length 6, start 5, count 1, so x = 6; since x is
                        // not below s.length(), the else branch places the caret at the smaller of
                        // s.length() and result.length().
                        int x = start + count;
                        if (x < result.length() && x < s.length()) {
                            // If the character before the caret in the formatted text is a space,
                            // a deletion (before > 0) moves the caret back to x - 1 and an
                            // insertion moves it to x + 1; otherwise it stays at x.
                            if (before > 0 && x - 1 >= 0 && result.charAt(x - 1) == ' ') {
                                input.setSelection(x - 1);
                            } else if (x - 1 >= 0 && result.charAt(x - 1) == ' ') {
                                input.setSelection(x + 1);
                            } else {
                                input.setSelection(x);
                            }

                        } else {
                            if (result.length() > s.length()) {
                                input.setSelection(s.length());
                            } else {
                                input.setSelection(result.length());
                            }


                        }
                    } else if (formated) {
                        formated = false;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // For PHONE style text set while the field is unfocused, the caret goes to the
                // end. While the user edits, the placement computed above is kept.
                if (style == PHONE && !input.isFocused() && input.getText() != null) {

                    // A key listener attached to this container is passed on to the EditText, so
                    // key events are caught where the user types.
                    input.setSelection(input.getText().length());
                }
                if (textChangeListener == null) {
                    return;
                }
                textChangeListener.afterTextChange(s);
            }
        });

        input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (changeListener != null) {
                    changeListener.onEditTextFocusChange(hasFocus);
                }
                //埋点
                if (hasFocus && statisticsListener != null) {
                    statisticsListener.addStatistics();
                }

                // The clear button appears only when the field both has text and has focus.
                boolean visible = !TextUtils.isEmpty(input.getText()) && hasFocus;
                clearView.setVisibility(visible ? VISIBLE : GONE);
                if (hasFocus) {

                    lineView.setSelected(true);

                    if (errorView.getVisibility() == View.VISIBLE) {
                        errorView.setVisibility(GONE);
                    }
                    // Makes the container focusable only now, for fields whose ep_editFocus
                    // deferred that step in init.
                    if (editFocus) {
                        setFocusable(true);
                        setFocusableInTouchMode(true);
                    }
                    input.requestFocus();
                    KeyBoardUtil.showKeyboard(input);


                    // The overlay and root exist only after onWindowFocusChanged has run with
                    // window focus, so before then no overlay is added.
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
            }
        });


        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
            }
        });

        // MotionEvent coordinates are relative to this view, while isShouldHideInput compares
        // against window positions, so a copy is shifted by the view's window location and
        // recycled afterwards. Returning false lets the touch continue to the children.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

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
            }
        });
    }


    /**
     * Never returns null; a null Editable yields "".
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

    public void setText(CharSequence text) {
        input.setText(text);
    }

    /**
     * Overridden so a key listener set on this container is attached to the EditText instead.
     */
    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        input.setOnKeyListener(listener);
    }

    public void setLabelViewText(String text) {
        labelView.setText(text);
    }

    public void setErrorMsg(String errorMsg) {
        errorView.setText(errorMsg);
    }

    public void setContentViewHint(String hintText) {
        input.setHint(hintText);
    }

    /**
     * Does nothing if the layout has no left slot; otherwise shows the slot and adds the view
     * after any views already there.
     */
    public void addLeftView(View view) {
        if (addLeftViewLayout == null) {
            return;
        }
        addLeftViewLayout.setVisibility(VISIBLE);
        addLeftViewLayout.addView(view);
    }

    public void addRightView(View view) {
        if (addRightViewLayout == null) {
            return;
        }
        addRightViewLayout.setVisibility(VISIBLE);
        addRightViewLayout.addView(view);
    }

    /**
     * A field is valid when its text is not empty and, in PHONE style, has exactly 11 characters
     * once spaces are removed. Example: "123 4567 8901" becomes "12345678901", length 11, so it is
     * valid; "123 4567" is not.
     */
    public boolean checkValid() {

        //检查输入是否是空
        boolean valid = !StringUtils.isEmpty(getText());

        if (valid && (style != DEFAULT)) {
            if (style == PHONE) {
                if (getText().replace(" ", "").length() == 11) {
                    valid = true;
                } else {
                    valid = false;
                }
            }
        }

        // An invalid result marks the input selected and shows the error; a valid one clears both.
        if (!valid) {
            input.setSelected(true);
            errorView.setVisibility(VISIBLE);
        }
        if (valid) {
            input.setSelected(false);
        }

        if (valid && errorView.getVisibility() == VISIBLE) {
            errorView.setVisibility(GONE);
        }
        return valid;
    }

    public void setErrorViewState(boolean isShow) {

        if (isShow) {

            errorView.setVisibility(VISIBLE);
        } else {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * Unlike checkValid, this only reports the state and changes no views.
     */
    public boolean checkIsEmpty() {
        return StringUtils.isBlank(getText());
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The root is captured again each time the window gains focus; the overlay is created only
        // once and reused.
        if (hasWindowFocus) {
            mViewRoot = (ViewGroup) getRootView();

            if (emptyView == null) {

                //初始化emptyView
                emptyView = new View(getContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                emptyView.setBackgroundColor(getResources().getColor(R.color.epassport_color_transparent));
                emptyView.setLayoutParams(lp);
                // Touch coordinates here are relative to the overlay, which is sized to fill the
                // root, and they are passed to isShouldHideInput without any offset. Returning
                // false lets the touch reach the views underneath.
                emptyView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (isShouldHideInput(CustomerFormEditText.this, event, getContext())) {
                            KeyBoardUtil.hideKeyboard(input);
                            input.clearFocus();
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Returns false only for a point strictly inside the view's bounds and to the right of the
     * label's width; every other point, the label included, returns true. Example: view at window
     * (0, 100), size 300x50, label width 80: (200, 120) returns false, and (50, 120) returns true
     * because it lies on the label. The event must be in window coordinates.
     */
    public boolean isShouldHideInput(View v, MotionEvent event, Context context) {

        int[] leftTop = {0, 0};
        //获取输入框当前的location位置
        v.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        int labelRight = left + labelView.getWidth();
        if (event.getX() > labelRight && event.getX() < right
                && event.getY() > top && event.getY() < bottom) {
            // 点击的是输入框区域，保留点击EditText的事件
            return false;
        } else {
            return true;
        }
    }


    /**
     * For a caller that forwards its own touch events; the event must already be in window
     * coordinates for the bounds check.
     */
    public void hideSoftKeyBoard(MotionEvent event) {
        if (isShouldHideInput(this, event, getContext())) {
            input.clearFocus();
        }
    }

    public interface OnEditTextFocusChangeListener {
        void onEditTextFocusChange(boolean hasFocus);
    }

    public interface EditTextChange {
        void afterTextChange(Editable editable);
    }

    public interface StatisticsListener {
        void addStatistics();
    }

    public void setOnEditTextFocusChangeListener(OnEditTextFocusChangeListener listener) {
        changeListener = listener;

    }

    public void setStatisticsListener(StatisticsListener listener) {
        statisticsListener = listener;
    }

    public void setTextChangeListener(EditTextChange listener) {
        textChangeListener = listener;
    }

    /**
     * Positions within ARRAY_SETTABLE_ATTRIBUTES: hint 0, singleLine 1, maxLength 2, inputType 3,
     * ep_editFocus 5, ep_edit_label 6, ep_error 7, ep_isBold 9, ep_lineVisible 12, ep_orientation
     * 13.
     */
    private static final int ARRAY_INDEX_LABEL = 6;
    private static final int ARRAY_INDEX_ERROR_TEXT = 7;
    private static final int ARRAY_INDEX_INPUT_TYPE = 3;
    private static final int ARRAY_INDEX_CONTENT_HINT = 0;
    private static final int ARRAY_INDEX_MAX_LENGTH = 2;
    private static final int ARRAY_INDEX_EDIT_FOCUS = 5;
    private static final int ARRAY_INDEX_SHOW_LINE_BOTTOM = 12;
    private static final int ARRAY_INDEX_IS_BOLD = 9;
    private static final int ARRAY_INDEX_SINGLE_LINE = 1;

    private static final int ARRAY_INDEX_ORIENTATION = 13;

    /**
     * The order of this array sets the indices above; inserting or reordering an entry shifts
     * every index after it.
     */
    private static final int[] ARRAY_SETTABLE_ATTRIBUTES = new int[]{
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
            R.attr.ep_orientation
    };
}
