/*
 * A relative layout that inflates an edit box and a counter, styles them from XML attributes, and
 * keeps the counter showing the typed length. Each constructor reads the attributes first, then
 * initViews inflates the layout, applies colors and sizes, and caps input with a length filter of
 * maxLength. A text watcher rewrites the counter as the current length plus countSuffix after each
 * edit and passes the text to an optional listener. setCountSuffix and setHint update the shown
 * views at once.
 */
package com.sankuai.wme.baseui.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MaxInputCountEditView extends RelativeLayout {

    /**
     * Used as the fallback for maxLength when the attribute is absent.
     */
    public static final int DEFAULT_MAX_LENGTH = 140;
    public String hint = "最大只能输入字符140字";
    public int textColor;
    public float textSize;
    public float countTextSize;
    public int countTextColor;
    public EditText editText;
    public TextView countView;
    public int maxLength;
    public int maxCount = DEFAULT_MAX_LENGTH;
    public String countSuffix = "";
    public OnTextChangeListener textChangeListener;

    public MaxInputCountEditView(Context context) {
        super(context);
        init(context,null,0);
    }

    public MaxInputCountEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public MaxInputCountEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        readAttributes(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Indices passed to the getters follow the order of the attribute array; the text and count
     * sizes default to 16sp and 12sp, converted to pixels.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.edit_background, R.attr.edit_hint, R.attr.edit_maxEms, R.attr.edit_text_color,
                R.attr.edit_text_size, R.attr.txt_count, R.attr.txt_count_color, R.attr.txt_count_size},defStyle, 0);
        // 下标对应上面数组中的属性
        textColor = a.getColor(3,context.getResources().getColor(R.color.compensate_reason_label));
        textSize = a.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        countTextColor = a.getColor(6,context.getResources().getColor(R.color.edit_count_color));
        countTextSize = a.getDimension(7, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        // maxLength comes from the edit_maxEms attribute and caps the number of characters, not
        // the width.
        maxLength = a.getInt(2, DEFAULT_MAX_LENGTH);
        // Replaces the field's initial hint with the attribute value, when it is set.
        String attrHint = a.getString(1);
        if (attrHint != null) {
            hint = attrHint;
        }
        a.recycle();
    }


    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.max_input_editview, this);
        countView = (TextView) findViewById(R.id.txt_count);
        editText = (EditText) findViewById(R.id.edit_input);
        // Stops ancestors such as a scrolling parent from intercepting touches on the edit box,
        // and lets them intercept again on ACTION_UP; returning false leaves normal touch handling
        // to the edit box.
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 characters and suffix "/140" give "12/140".
                countView.setText(String.valueOf(s.length()) + countSuffix);
                if(textChangeListener != null){
                    textChangeListener.onCountChanged(s);
                }
            }
        });
        // Until the first edit the counter shows the limit itself rather than a count.
        countView.setText(String.valueOf(maxLength));
        editText.setTextColor(textColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        countView.setTextColor(countTextColor);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
        // The filter blocks input past maxLength, so the count never exceeds it.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        editText.setFilters(filters);
        editText.setHint(hint);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String content){
        editText.setText(content);
    }

    public void setHint(String content){
        hint = content;
        editText.setHint(hint);
    }

    /**
     * The counter is redrawn right away so the new suffix shows without waiting for an edit.
     */
    public void setCountSuffix(String suffix){
        countSuffix = suffix;
        countView.setText(String.valueOf(editText.getText().toString().length()) + countSuffix);
    }

    public void setOnTextChangeListener(OnTextChangeListener l){
        textChangeListener = l;
    }

    /**
     * Called after each edit with the whole current text.
     */
    public interface OnTextChangeListener{
        void onCountChanged(Editable editable);
    }
}
