/*
 * A labeled form input view that inflates a layout holding a label, an EditText, a clear button, a
 * divider line, error text and two optional side slots, and configures them from XML attributes in
 * init. A text watcher switches the font to bold, shows or hides the clear button and the error,
 * and in the phone style reformats the text with a formated flag that stops its own setText from
 * formatting again. A focus listener tells the host listeners, toggles the keyboard and the
 * divider's selected state, and adds a transparent full-window overlay whose touches outside the
 * text area clear focus. The overlay and its root are set up in onWindowFocusChanged, so before
 * the window first gains focus, focusing the input adds no overlay. checkValid and checkIsEmpty
 * validate the content on demand.
 */
package com.meituan.epassport.widgets.edittext;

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

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.utils.KeyBoardUtil;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportFormEditText extends FrameLayout {
    /**
     * When PatchProxy.isSupport reports support for a method, that method's work is dispatched
     * through PatchProxy.accessDispatch and the rest of its body is skipped; the same pattern
     * guards nearly every method below, including the anonymous listeners, which have their own
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("5391d407eb55d918e6fa6ae90098a83b");
    }

    /**
     * Read from the editFocus attribute, default false. When false, init makes the container
     * itself focusable; when true, the container becomes focusable only the first time the input
     * gains focus.
     */
    public boolean editFocus;

    public EditText input;

    public TextView labelView;

    public View clearView;

    /**
     * The divider's selected state mirrors input focus: it is set in the focus listener and starts
     * unselected in init.
     */
    public TextView lineView;

    /**
     * Its text comes from the error attribute or setErrorMsg; it is shown by checkValid and
     * setErrorViewState, and hidden on a valid check, on input focus, or when typing while
     * focused.
     */
    public TextView errorView;

    /**
     * Read once from the edit_label attribute; setLabelViewText changes only the view, so
     * getTextLabel keeps returning this value.
     */
    public String mLabel;

    /**
     * phone 的style
     */
    private static final int PHONE = 0;

    /**
     * 默认的style
     */
    private static final int DEFAULT = -1;

    /**
     * 样式分组
     */
    public int style;

    /**
     * 编辑框文本是否为粗体
     */
    public boolean isBold;

    /**
     * 上次输入时是否格式化
     */
    public boolean formated;

    /**
     * 根布局，用于添加遮挡层
     */
    public ViewGroup mViewRoot;

    /**
     * 用于反应焦点的变化
     */
    public OnEditTextFocusChangeListener changeListener;

    /**
     * Called from the input's focus listener with the new focus state, before any other focus
     * handling runs.
     */
    public interface OnEditTextFocusChangeListener {
        void onEditTextFocusChange(boolean hasFocus);
    }

    /**
     * 处理分类埋点需求
     */
    public StatisticsListener statisticsListener;

    /**
     * Invoked only when the input gains focus, never on focus loss.
     */
    public interface StatisticsListener {
        void addStatistics();
    }

    public void setOnEditTextFocusChangeListener(OnEditTextFocusChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * 用于处理额外布局侵入到Layout内
     */
    public FrameLayout addRightViewLayout;
    /**
     * Both slots are looked up from the inflated layout; addLeftView and addRightView do nothing
     * if the lookup returned null.
     */
    public FrameLayout addLeftViewLayout;

    /**
     * 不响应事件
     */
    public View emptyView;

    /**
     * Notified from afterTextChanged after the phone-style cursor move; a null listener is
     * skipped.
     */
    public EditTextChange textChangeListener;

    public void setTextChangeListener(EditTextChange textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * Chains to the two-argument constructor and then the three-argument one, so init has already
     * run by the time this PatchProxy check is reached.
     */
    public EPassportFormEditText(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6e5afd0aff1de5494d23110d58942758", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6e5afd0aff1de5494d23110d58942758");
            return;
        }
    }

    public EPassportFormEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "be8819d58845f8f7717a79c80994b3d4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "be8819d58845f8f7717a79c80994b3d4");
            return;
        }
    }

    /**
     * If PatchProxy reports support here, init is skipped, nothing is inflated and every view
     * field stays null.
     */
    public EPassportFormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "17ff8d99b3419d179ac9ad22bc5d901b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "17ff8d99b3419d179ac9ad22bc5d901b");
            return;
        }
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1a5ced1d4a557fac49ccd2de3b9759c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1a5ced1d4a557fac49ccd2de3b9759c6");
            return;
        }
        // The indices passed to getString, getInt and getBoolean below are positions in this
        // array, so reordering or inserting entries changes which attribute each read returns.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.hint,
                android.R.attr.singleLine,
                android.R.attr.maxLength,
                android.R.attr.inputType,
                R.attr.edit_label,
                R.attr.error,
                R.attr.editFocus,
                R.attr.lineVisible,
                R.attr.isBold,
                R.attr.labelColor,
                R.attr.contentColor,
                R.attr.inputStyle
        });

        mLabel = ta.getString(4);
        String lblError = ta.getString(5);
        int inputType = ta.getInt(3, InputType.TYPE_CLASS_TEXT);
        String hint = ta.getString(0);
        int length = ta.getInt(2, -1);
        // Default -1 equals DEFAULT, which limits checkValid to an emptiness test; the value 0
        // selects PHONE.
        style = ta.getInt(11, -1);
        editFocus = ta.getBoolean(6, false);
        boolean lineVisible = ta.getBoolean(7, true);
        isBold = ta.getBoolean(8, false);

        boolean singleLine = ta.getBoolean(1, false);

        // Every attribute is read before recycle, since the TypedArray must not be used after it.
        ta.recycle();

        int resource = b.a(R.layout.epassport_form_edit_text_layout);
        // Inflated with attachToRoot true, so the children become children of this FrameLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(resource, this, true);

        // With editFocus false the container can take focus itself, including in touch mode.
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

        if (lineVisible) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        // Starts with the unfocused divider look; the focus listener switches it on focus gain.
        lineView.setSelected(false);

        labelView.setText(mLabel);
        input.setInputType(inputType);
        input.setHint(hint);
        errorView.setText(lblError);
        // Single-line mode keeps one horizontally scrolling line; otherwise the input wraps up to
        // three lines with a vertical scroll bar.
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

        // A positive maxLength installs a LengthFilter, which counts every character including any
        // spaces inserted by phone formatting; the default -1 or 0 installs an empty array, which
        // removes any filters already set.
        if (length > 0) {
            input.setFilters(new InputFilter[]{
                    new InputFilter. LengthFilter(length)
            });
        } else {
            input.setFilters(new InputFilter[0]);
        }
        // 设置默认字体
        input.setTypeface(Typeface.DEFAULT);
        // Must run after the view lookups above, because every listener it installs uses those
        // fields.
        initListener();

    }

    /**
     * Toggles the divider between VISIBLE and GONE; GONE also drops its space from the layout.
     */
    public void setLineVisible(boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6e484bbbc2e26899907dfb6dde7cd043", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6e484bbbc2e26899907dfb6dde7cd043");
            return;
        }
        if (isVisible) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64cd952855035cb54d4a3f061126ffc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64cd952855035cb54d4a3f061126ffc3");
            return;
        }
        // All text changes pass through this watcher, whether from typing, setText, the clear
        // button or its own phone reformatting.
        input.addTextChangedListener(new TextWatcher() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "939fff6c4a5a95bf1c0927a0bda8ed68", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "939fff6c4a5a95bf1c0927a0bda8ed68");
                    return;
                }
                // An empty text restores the regular font when bold is on and hides the clear
                // button.
                if (TextUtils.isEmpty(s)) {
                    // 当值为空时字体恢复原样
                    if (isBold) {
                        input.setTypeface(Typeface.DEFAULT);
                    }
                    clearView.setVisibility(GONE);
                } else {
                    if (isBold) {
                        input.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    // The clear button appears only while focused, so text set from code on an
                    // unfocused field leaves it hidden.
                    if (input.isFocused()) {
                        clearView.setVisibility(VISIBLE);
                    }

                    // Typing into a focused field hides a shown error.
                    if (input.isFocused() && errorView.getVisibility() == VISIBLE) {
                        errorView.setVisibility(GONE);
                    }
                    String formatString = null;
                    // Reads the whole current text through getText, so the formatter always sees
                    // the full value rather than only the changed part.
                    String text = EPassportFormEditText.this.getText();
                    if (style == PHONE) {
                        formatString = StringUtils.formatPhoneCode(text);
                    }
                    // input.setText below re-enters this method synchronously; that nested call
                    // finds formated true, takes the else-if branch and resets it, so each edit is
                    // formatted once and ends with the flag false. If the formatter returns null
                    // the flag stays true, so the next change only resets it and is not formatted.
                    if (style == PHONE && !formated) {
                        formated = true;
                        if (formatString == null) {
                            return;
                        }
                        input.setText(formatString);
                        // last is the cursor position just after the changed text in the
                        // unformatted string. Typing one character at start 2 gives last 3; if the
                        // formatted text has a space at index 2, the typed character moved to
                        // index 3 and the cursor goes to 4, just after it.
                        int last = start + count;
                        if (last < formatString.length() && last < s.length()) {
                            if (before > 0 && last-1 >= 0 && formatString.charAt(last - 1) == ' ') {
                                //删除操作
                                input.setSelection(last - 1);
                            } else if (last - 1 >= 0 && formatString.charAt(last - 1) == ' ') {
                                //新增操作
                                input.setSelection(last + 1);
                            } else {
                                input.setSelection(last);
                            }
                        } else {
                            // When last is at or beyond either end, the cursor goes to the shorter
                            // of the two lengths, which never exceeds the new text's length.
                            if (formatString.length() > s.length()) {
                                input.setSelection(s.length());
                            } else {
                                input.setSelection(formatString.length());
                            }
                        }
                    } else if (formated) {
                        formated = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "b1559c92812c2413113e3a1668a377d7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "b1559c92812c2413113e3a1668a377d7");
                    return;
                }
                // For the phone style this moves the cursor to the end after every change, after
                // any placement made in onTextChanged.
                if (style == PHONE && input.getText() != null) {
                    input.setSelection(input.getText().length());
                }
                if (null == textChangeListener) {
                    return;
                }
                textChangeListener.afterTextChange(s);
            }
        });

        // The order is: notify the focus listener, record statistics on focus gain, update the
        // clear button, then switch the divider, error, keyboard and overlay.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b2cc8fe78233574ac016ea07d5fe0b58", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b2cc8fe78233574ac016ea07d5fe0b58");
                    return;
                }
                // 通知外部焦点变化
                if (null != changeListener) {
                    changeListener.onEditTextFocusChange(hasFocus);
                }
                // 支持页面单独添加埋点
                if (hasFocus && statisticsListener != null) {
                    statisticsListener.addStatistics();
                }
                // The clear button needs both focus and non-empty text, matching the rule in the
                // text watcher.
                boolean isVisible = !TextUtils.isEmpty(input.getText()) && hasFocus;
                clearView.setVisibility(isVisible ? VISIBLE : GONE);
                if (hasFocus) {
                    lineView.setSelected(true);
                    if (errorView.getVisibility() == VISIBLE) {
                        errorView.setVisibility(GONE);
                    }
                    // With editFocus true, this is the point where the container first becomes
                    // focusable.
                    if (editFocus) {
                        setFocusable(true);
                        setFocusableInTouchMode(true);
                    }
                    input.requestFocus();
                    KeyBoardUtil.showKeyboard(input);
                    // Skipped until onWindowFocusChanged has created emptyView and stored
                    // mViewRoot; afterwards the overlay is added on each focus gain and removed on
                    // each loss.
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
        // Setting empty text goes through the watcher, which hides the clear button and restores
        // the regular font.
        clearView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d77dd6798e33f4bd690a86d65b2d2d78", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d77dd6798e33f4bd690a86d65b2d2d78");
                    return;
                }
                input.setText("");
            }
        });
        // Touches on the container that land outside the text area clear the input's focus, and
        // the focus listener then hides the keyboard.
        this.setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "a9499f673dd941d29887bed21ade6010", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "a9499f673dd941d29887bed21ade6010");
                }
                // The event's coordinates are relative to v, while isShouldHideInput compares them
                // with window positions, so a copy is shifted by v's window location; using a copy
                // leaves the original event unchanged, and the copy is recycled after use.
                int[] viewLocation = {0, 0};
                v.getLocationInWindow(viewLocation);
                MotionEvent windowEvent = MotionEvent.obtain(event);
                windowEvent.offsetLocation(viewLocation[0], viewLocation[1]);
                boolean isShouldHideInput = isShouldHideInput(v, windowEvent, getContext());
                windowEvent.recycle();
                if (isShouldHideInput) {
                    input.clearFocus();
                }
                // Returning false leaves the touch unconsumed, so normal handling continues.
                return false;
            }
        });
    }

    /**
     * Never returns null: an absent Editable yields an empty string.
     */
    public String getText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2e15f0356866ac4df6dc0f298b4536b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2e15f0356866ac4df6dc0f298b4536b");
        }
        if (input.getText() == null) {
            return "";
        }
        return input.getText().toString();
    }

    public EditText getEditText() {
        return input;
    }

    /**
     * Returns the edit_label attribute value, not the label view's current text.
     */
    public String getTextLabel() {
        return mLabel;
    }

    /**
     * Goes through the text watcher, so phone formatting and textChangeListener both apply; the
     * clear button still shows only if the input is focused.
     */
    public void setText(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "1da42d78850a68ec87cea0609f09ac45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "1da42d78850a68ec87cea0609f09ac45");
            return;
        }
        input.setText(text);
    }

    /**
     * Forwards the key listener to the inner input instead of attaching it to the container.
     */
    @Override
    public void setOnKeyListener(OnKeyListener l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "337ed518b89427588803bf7fb3c6ea77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "337ed518b89427588803bf7fb3c6ea77");
            return;
        }
        input.setOnKeyListener(l);
    }

    public void setLabelViewText(String lable) {
        if (PatchProxy.isSupport(new Object[]{lable}, this, changeQuickRedirect, false, "e1ce2fd6de96d623e7246bf209325150", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{lable}, this, changeQuickRedirect, false, "e1ce2fd6de96d623e7246bf209325150");
            return;
        }
        labelView.setText(lable);
    }

    /**
     * Changes only the message text; visibility is left to checkValid and setErrorViewState.
     */
    public void setErrorMsg(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "7da3613a5a724f80073fff07ff624a84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "7da3613a5a724f80073fff07ff624a84");
            return;
        }
        errorView.setText(msg);
    }

    public void setContentViewHint(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "173f765e6863ab224eab8df7ec8ccb9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "173f765e6863ab224eab8df7ec8ccb9f");
            return;
        }
        input.setHint(msg);
    }

    /**
     * Shows the right slot and appends the view, so repeated calls stack views in the same
     * FrameLayout; as with any addView, the view must not already have a parent.
     */
    public void addRightView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6ca20e06796b0a0eae6be64e1d9dc06b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6ca20e06796b0a0eae6be64e1d9dc06b");
            return;
        }
        if (addRightViewLayout == null) {
            return;
        }
        addRightViewLayout.setVisibility(View.VISIBLE);
        addRightViewLayout.addView(view);
    }

    public void addLeftView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ba7f519743f749425f9a482c12f4a50d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ba7f519743f749425f9a482c12f4a50d");
            return;
        }
        if (addLeftViewLayout == null) {
            return;
        }
        addLeftViewLayout.setVisibility(View.VISIBLE);
        addLeftViewLayout.addView(view);
    }


    /**
     * @return 内容非空且符合当前样式的校验
     */

    public boolean checkValid() {
        // Spaces are stripped before the phone length test: "123 4567 8901" has 11 digits and
        // passes, while "123 4567" has 7 and fails. Styles other than PHONE and DEFAULT hit no
        // switch case and are checked only for emptiness.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bccfe08bc74a336d04d2dd63854fcb60", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bccfe08bc74a336d04d2dd63854fcb60");
        }
        boolean check = !StringUtils.isEmpty(getText());
        if (check && style != DEFAULT) {
            switch (style) {
                case PHONE:
                    int length = getText().replace(" ", "").length();
                    if (length != 11) {
                        check = false;
                    }
                    break;
            }
        }
        // Failure marks the input selected and shows the error text given by the error attribute
        // or setErrorMsg. Success clears the selection and hides the error.
        if (!check) {
            input.setSelected(true);
            errorView.setVisibility(View.VISIBLE);
        }
        if (check) {
            input.setSelected(false);
        }
        if (check && errorView.getVisibility() == VISIBLE) {
            errorView.setVisibility(GONE);
        }

        return check;
    }

    /**
     * Shows the error without marking the input selected, unlike a failed checkValid.
     */
    public void setErrorViewState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4731f99b9ce8fa62ddfdf57cc83f75df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4731f99b9ce8fa62ddfdf57cc83f75df");
            return;
        }
        errorView.setVisibility(View.VISIBLE);
    }
    /**
     * @return 内容是否为空白
     */

    public boolean checkIsEmpty() {
        // Uses StringUtils.isBlank, whereas checkValid's emptiness test uses StringUtils.isEmpty.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d343475739b269b4c3ffca28ae44b6da", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d343475739b269b4c3ffca28ae44b6da");
        }
        return StringUtils.isBlank(getText());
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasWindowFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2cbd9fee2a575ac81902aab97d5de0e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasWindowFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2cbd9fee2a575ac81902aab97d5de0e6");
            return;
        }
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // The root is refreshed every time the window gains focus; the overlay itself is
            // created only once.
            mViewRoot = (ViewGroup) getRootView();
            if (emptyView == null) {
                // A transparent MATCH_PARENT view that the focus listener places over the root
                // while the input is focused.
                emptyView = new View(getContext());
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                emptyView.setBackgroundColor(getResources().getColor(R.color.epassport_color_transparent));
                emptyView.setLayoutParams(layoutParams);
                emptyView.setOnTouchListener(new OnTouchListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "063c0b2c748db9ca3c17ecb53eb00a63", 4611686018427387904L)) {
                            return (boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "063c0b2c748db9ca3c17ecb53eb00a63");
                        }
                        // The overlay fills the root, so its touch coordinates are compared
                        // directly with the form's window position, and a touch outside the text
                        // area hides the keyboard and clears focus.
                        boolean isShouldHideInput = isShouldHideInput(EPassportFormEditText.this, event, getContext());
                        if (isShouldHideInput) {
                            KeyBoardUtil.hideKeyboard(input);
                            input.clearFocus();
                        }
                        // 不消费事件，继续向下传递
                        return false;
                    }
                });
            }
        }
    }


    /**
     * 判断点击事件是否需要收起键盘
     *
     * @param v
     * @param event
     * @param context
     * @return true 收起键盘 false 不收起键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event, Context context) {
        if (PatchProxy.isSupport(new Object[]{v, event, context}, this, changeQuickRedirect, false, "30384d5c9cbbf9ecde8caf4cc006ff29", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{v, event, context}, this, changeQuickRedirect, false, "30384d5c9cbbf9ecde8caf4cc006ff29");
        }
        // The hit area is v's window bounds minus a strip on the left as wide as the label view,
        // with strict comparisons on every edge.
        int[] leftTop = {0, 0};
        //获取输入框当前的location位置
        v.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        int gift = left + labelView.getWidth();
        // With v at left 0, top 100, width 600, height 80 and a label 150 wide, a touch at (100,
        // 120) is left of 150 and returns true, while (300, 120) is inside and returns false; a
        // touch exactly at x 150 or y 100 also counts as outside.
        boolean relax = !(event.getX() > gift && event.getX() < right && event.getY() > top && event.getY() < bottom);
        if (relax) {
            return true;
        }
        return false;
    }

    /**
     * 根据点击事件判断是否隐藏键盘
     *
     * @param ev 分发事件
     */
    public void hideSoftKeyBoard(MotionEvent ev) {
        // The event is compared with this view's window position, so ev must carry window-relative
        // coordinates.
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "35740ef4fa12b99276d2c1cc89575940", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "35740ef4fa12b99276d2c1cc89575940");
            return;
        }
        // Tested against the form's bounds. Only focus is cleared here, and hiding the
        // keyboard follows from the focus listener.
        boolean isShouldHideInput = isShouldHideInput(this, ev, getContext());
        if (isShouldHideInput) {
            input.clearFocus();
        }
    }

    /**
     * Receives the Editable after each change, including changes from the clear button and from
     * setText.
     */
    public interface EditTextChange {
        void afterTextChange(Editable s);
    }


}
