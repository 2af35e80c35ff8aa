/*
 * A compound input made of an EditText and a character counter, both inflated from one layout into
 * this RelativeLayout. Each constructor sets a default hint and then runs readAttributes before
 * initView, because initView applies the colors, sizes, length limit and hint that those fields
 * hold. The counter shows maxLength until the text first changes, and after that the current
 * length followed by countSuffix. A length filter stops input beyond maxLength.
 */
package com.sankuai.meituan.retail.order.modules.order.widget;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MaxInputCountEditView extends RelativeLayout {
    public static final int MAX_COUNT = 140;
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText editText;
    public float editTextSize;
    public int editTextColor;
    public String hint;
    public float countTextSize;
    public int countTextColor;
    public TextView countView;
    public int maxCount = 140;
    public int maxLength;
    /**
     * Appended after the length in the counter. It is empty by default, so the counter shows just
     * the number, e.g. "12".
     */
    public String countSuffix = "";

    static {
        com.meituan.android.paladin.Paladin.record(4547943602337197451L);
    }

    public MaxInputCountEditView(Context context) {
        super(context);
        // Set before init so that a hint attribute read there can replace it.
        this.hint = "最大只能输入字符140字";
        init(context, null, 0);
    }

    public MaxInputCountEditView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.hint = "最大只能输入字符140字";
        init(context, attributeSet, 0);
    }

    public MaxInputCountEditView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.hint = "最大只能输入字符140字";
        init(context, attributeSet, i);
    }

    private void init(Context context, AttributeSet attributeSet, int i) {
        readAttributes(context, attributeSet, i);
        initView(context);
    }

    private void readAttributes(Context context, AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.retail_edit_background, R.attr.retail_edit_hint, R.attr.retail_edit_maxEms, R.attr.retail_edit_text_color, R.attr.retail_edit_text_size, R.attr.retail_txt_count, R.attr.retail_txt_count_color, R.attr.retail_txt_count_size}, i, 0);
        // Indices follow the array above: 1 hint, 2 maximum length, 3 text color, 4 text size, 6
        // counter color, 7 counter size.
        this.editTextColor = obtainStyledAttributes.getColor(3, context.getResources().getColor(R.color.retail_compensate_reason_label));
        // Default sizes are given in sp and turned into pixels here, so with a scaled density of 3
        // the 16sp default becomes 48px. initView later applies them in px, so they are not scaled
        // twice.
        this.editTextSize = obtainStyledAttributes.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f,
                context.getResources().getDisplayMetrics()));
        this.countTextColor = obtainStyledAttributes.getColor(6, context.getResources().getColor(R.color.retail_edit_count_color));
        this.countTextSize = obtainStyledAttributes.getDimension(7, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f,
                context.getResources().getDisplayMetrics()));
        // Defaults to MAX_COUNT (140) when the attribute is absent. This limit feeds both the
        // initial counter text and the length filter.
        this.maxLength = obtainStyledAttributes.getInt(2, MAX_COUNT);
        // Replaces the hint set by the constructor with the attribute value, when it is set.
        String attrHint = obtainStyledAttributes.getString(1);
        if (attrHint != null) {
            this.hint = attrHint;
        }
        obtainStyledAttributes.recycle();
    }

    private void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd63c61bb7f21b57f4593508a0f5adce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd63c61bb7f21b57f4593508a0f5adce");
            return;
        }
        LayoutInflater.from(context).inflate(com.meituan.android.paladin.Paladin.trace(R.layout.retail_order_max_input_editview), this);
        this.countView = (TextView) findViewById(R.id.txt_count);
        this.editText = (EditText) findViewById(R.id.edit_input);
        this.editText.setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // keep the parent from stealing the gesture while scrolling inside the input
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with 255 strips the pointer index from the action. 1 is ACTION_UP, which
                // hands interception back to the parent when the finger lifts. Returning false
                // leaves the touch to the EditText itself.
                if ((motionEvent.getAction() & 255) == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        this.editText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable editable) {
                MaxInputCountEditView maxInputCountEditView = MaxInputCountEditView.this;
                StringBuilder sb = new StringBuilder();
                // Counts the chars of the current text, so with suffix "/140" and twelve
                // characters the counter reads "12/140".
                sb.append(editable.length());
                sb.append(MaxInputCountEditView.this.countSuffix);
                maxInputCountEditView.countView.setText(sb.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // Shows the limit, not the length, until the first edit: an empty field with default
        // attributes reads "140".
        this.countView.setText(String.valueOf(this.maxLength));
        this.editText.setTextColor(this.editTextColor);
        this.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.editTextSize);
        this.countView.setTextColor(this.countTextColor);
        this.countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.countTextSize);
        // The filter truncates typed or pasted input, and text passed to setText, to maxLength
        // chars.
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        this.editText.setHint(this.hint);
    }

    public String getText() {
        return this.editText.getText().toString();
    }

    public void setText(String str) {
        // Goes through the length filter and fires the text watcher, so the counter is refreshed.
        this.editText.setText(str);
    }

    public void setHint(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d6511232028c2d72609885e2ed617c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d6511232028c2d72609885e2ed617c9");
            return;
        }
        this.hint = str;
        this.editText.setHint(this.hint);
    }

    public void setCountSuffix(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05389570f26f70ddbad1838f6de00054", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05389570f26f70ddbad1838f6de00054");
            return;
        }
        // Refreshes the counter at once from the current text. A suffix set before any edit
        // therefore replaces the initial limit display with the length, e.g. "0/140" for an empty
        // field.
        this.countSuffix = str;
        TextView textView = this.countView;
        StringBuilder sb = new StringBuilder();
        sb.append(this.editText.getText().toString().length());
        sb.append(this.countSuffix);
        textView.setText(sb.toString());
    }
}
