/*
 * Builds a row of single-digit input boxes for a verification code and reports the full code once
 * the last box is filled. init creates codeCount SSOAuthCodeEdit children, and bindListeners wires
 * a delete-key listener and a text watcher to each one. All boxes share the editTexts list, so any
 * listener can clear, fill or focus a neighbour by index. Touches never reach the boxes: the group
 * intercepts them and moves focus to the first empty box. A code pasted into the first box is
 * spread one digit per box, and codeInputListener receives the joined digits.
 */
package com.meituan.ssologin.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.utils.CommonUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

public class AuthCodeView extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Number of boxes; init replaces it with the acv_code_count attribute, falling back to 6.
     */
    public int codeCount = 6;
    public int itemWidth = 0;
    public int itemHeight = 0;

    public CodeInputListener codeInputListener;
    /**
     * Boxes in left-to-right order. The listener index i, the child index and the list index all
     * match because setupEditTexts adds the children in list order.
     */
    public ArrayList<EditText> editTexts;

    static {
        Paladin.record(-9103443019207340488L);
    }

    public AuthCodeView(Context context) {
        this(context, null);
    }

    public AuthCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AuthCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        itemWidth = (int) CommonUtils.dpToPx(40, getResources().getDisplayMetrics());
        itemHeight = (int) CommonUtils.dpToPx(60, getResources().getDisplayMetrics());
        // Only one attribute is requested, so index 0 of the typed array is acv_code_count.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.acv_code_count});
        codeCount = typedArray.getInt(0, 6);
        editTexts = new ArrayList<>();
        for (int i = 0; i < codeCount; i++) {
            EditText editText = new SSOAuthCodeEdit(context);
            editText.setGravity(Gravity.CENTER);
            editText.setTextSize(27);
            editText.setMaxLines(1);
            editText.setTextColor(Color.parseColor("#333333"));
            editText.setBackgroundResource(Paladin.trace(R.drawable.auth_code_edit_bg));
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The first box has no length limit, so a whole pasted code can land there before
            // onTextChanged splits it; every other box holds at most one character.
            if (i > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            }
            editText.setWidth(itemWidth);
            editText.setHeight(itemHeight);
            editTexts.add(editText);
        }
        typedArray.recycle();
        setupEditTexts();
    }

    private void setupEditTexts() {
        for (int i = 0; i < editTexts.size(); i++) {
            bindListeners(i);
            addView(editTexts.get(i));
        }
        // once laid out, focus the first box and show the keyboard until that succeeds
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered, but once showSoftInput has returned true, later
                // layout passes do nothing.
                if (!initialFocusDone) {
                    initialFocusDone = showSoftInput(editTexts.get(0), 1);
                }
            }
        });
    }

    /**
     * Set once showSoftInput reports success for the first box; until then every global layout
     * pass tries again.
     */
    public boolean initialFocusDone = false;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < editTexts.size(); i++) {
            measureChild(getChildAt(i), getMeasuredWidth(), getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // codeCount - 1 gaps separate the boxes. Example with six boxes: width 1080px with
        // itemWidth 120px gives (1080 - 720) / 5 = 72, so box 5 spans 960..1080.
        int space = (getMeasuredWidth() - codeCount * itemWidth) / Math.max(1, codeCount - 1);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The l parameter is reused as each box's left edge, so box i starts at i * (space +
            // itemWidth). Every box sits at the top with height itemHeight. With a single box, the
            // Math.max above keeps the divisor at 1 instead of 0.
            child.layout(l = (space + itemWidth) * i, 0, l + itemWidth, itemHeight);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // Only the release acts. The first empty box gets focus and the keyboard; if every box is
        // filled, the loop ends with the last box focused. All events are consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < editTexts.size(); i++) {
                EditText editText = editTexts.get(i);
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showSoftInput(editText, 0);
                    return true;
                } else {
                    showSoftInput(editTexts.get(codeCount - 1), 0);
                }
            }
        }
        return true;
    }

    private void bindListeners(final int i) {
        Object[] objArr = {Integer.valueOf(i)};
        // When changeQuickRedirect supplies a handler for this method, PatchProxy dispatches the
        // call to it and the listener setup below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f112c8113861f40b78beb58fa222456a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f112c8113861f40b78beb58fa222456a");
            return;
        }
        try {
            final EditText editText = editTexts.get(i);
            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    try {
                        // Backspace on a filled box clears it. On an empty box it clears the
                        // previous box and moves focus there, so repeated presses walk leftwards.
                        // Deletes raised by SSOAuthCodeEdit's input connection arrive here as
                        // key-down events.
                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                            if (!TextUtils.isEmpty(editTexts.get(i).getText().toString())) {
                                editTexts.get(i).setText("");
                            } else if (i > 0) {
                                editTexts.get(i - 1).setText("");
                                editTexts.get(i - 1).requestFocus();
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Returning false lets the box's own key handling run after this listener.
                    return false;
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Cleared text, from a delete or from clearCode, is ignored, so clearing
                        // moves no focus and reports nothing.
                        if (!TextUtils.isEmpty(s)) {
                            String code = s.toString();

                            // A whole code entered at once, for example "123456" with six boxes,
                            // is split so that box i gets code.substring(i, i + 1). Each setText
                            // re-enters that box's watcher with one digit. That call advances
                            // focus and, for the last box, reports the code.
                            if (codeCount > 1 && s.length() == codeCount) {
                                for (int i = 0; i < editTexts.size(); i++) {
                                    EditText editText = editTexts.get(i);
                                    editText.setText(code.substring(i, i + 1));
                                }
                            } else {
                                // Only the first box can hold more than one character. "12" there
                                // is cut to "1", which re-enters this watcher with a single digit.
                                if (code.length() > 1) {
                                    editText.setText(code.substring(0, 1));
                                }
                                if (i < editTexts.size() - 1) {
                                    editTexts.get(i + 1).requestFocus();
                                }
                                // The code is reported whenever the last box is non-empty after a
                                // change, reading every box. Empty boxes add nothing, so the
                                // string can be shorter than codeCount.
                                if (!TextUtils.isEmpty(editTexts.get(codeCount - 1).getText())) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (int j = 0; j < editTexts.size(); j++) {
                                        stringBuilder.append(editTexts.get(j).getText().toString());
                                    }
                                    if (codeInputListener != null) {
                                        codeInputListener.onCodeInput(stringBuilder.toString());
                                    }
                                }
                            }
                        }
                    } catch (Throwable t) {
                        CommonUtils.logException(t);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
        }

    }

    public void setOnCodeInputDown(CodeInputListener codeInputListener) {
        this.codeInputListener = codeInputListener;
    }

    public interface CodeInputListener {
        void onCodeInput(String s);
    }


    /**
     * Clearing fires each watcher with empty text, which the watcher ignores; focus and the
     * keyboard then return to the first box.
     */
    public final void clearCode() {
        for (int i = 0; i < editTexts.size(); i++) {
            editTexts.get(i).setText("");
        }
        editTexts.get(0).requestFocus();
        showSoftInput(editTexts.get(0), 0);
    }

    public String getAuthCode() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5c38d9e147f871c91a3f4a79471b9d70", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5c38d9e147f871c91a3f4a79471b9d70");
        }
        // Joins the boxes in order. Empty boxes contribute nothing, so a partly filled row yields
        // fewer than codeCount digits.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < editTexts.size(); i++) {
            stringBuilder.append(editTexts.get(i).getText().toString());
        }
        return stringBuilder.toString();
    }

    public final void focusFirstInput() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "78f3d9ddd108fe27b24b47a9f36a02d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "78f3d9ddd108fe27b24b47a9f36a02d2");
            return;
        }
        showSoftInput(editTexts.get(0), 0);
    }

    /**
     * Focuses the box first, then asks the system input method to show the keyboard for it,
     * passing n as the flags. The boolean is the result of InputMethodManager.showSoftInput.
     */
    private boolean showSoftInput(EditText editText, int n) {
        editText.requestFocus();
        return ((InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).showSoftInput(editText,
                n);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch inside the group goes to onTouchEvent rather than to the boxes, so tapping a
        // box never places focus on it directly.
        return true;
    }
}
