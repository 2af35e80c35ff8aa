/*
 * Provides a vertical LinearLayout that hosts an inflated layout containing an EditText and a
 * clear icon. An internal watcher shows the icon only while the field has text. Clicking the icon
 * empties the field. Most public methods forward to the EditText, and getContent returns its text
 * trimmed.
 */
package com.sankuai.meituan.retail.common.widget.clearedit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * <p>
 * 带清楚按钮的editText
 * <p>
 * <p>
 * file: ClearEditText.java
 */

public class ClearEditText extends LinearLayout{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up by id in rootView during initView. getInputText and getEditText both return this
     * same instance.
     */
    public EditText input;
    public ImageView clearIcon;
    /**
     * The inflated child layout; setInputBackground styles it rather than this container.
     */
    public View rootView;

    static {
        Paladin.record(551519310814305699L);
    }

    public ClearEditText(Context context) {
        super(context);
        initView();
    }

    public ClearEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClearEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
    /**
     * Called by every constructor. The layout must contain R.id.input and R.id.clearIcon, since
     * both are used right after lookup without null checks.
     */
    private void initView(){

        setOrientation(LinearLayout.VERTICAL);
        // Inflated with a null parent, so its root params are replaced by the MATCH_PARENT ×
        // WRAP_CONTENT params given to addView.
        rootView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_common_clear_layout), null);
        LayoutParams rootViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(rootView, rootViewParams);
        input = (EditText)rootView.findViewById(R.id.input);
        clearIcon = (ImageView) rootView.findViewById(R.id.clearIcon);
        // INVISIBLE rather than GONE keeps the icon's space, so the input's width does not change
        // as text appears.
        clearIcon.setVisibility(INVISIBLE);
        clearIcon.setOnClickListener(new ClearClickListener());
        // Registered before any watcher added through addTextWatcher, so TextView notifies it
        // first.
        input.addTextChangedListener(new ClearIconVisibilityWatcher());
    }
    public final void addTextWatcher(TextWatcher watcher){
        input.addTextChangedListener(watcher);
    }
    public void setInputBackground(Drawable background){
        if(PatchProxy.isSupport(new Object[]{background}, this, changeQuickRedirect, false, "6683faa154702d54d69573bb0bf3874b", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{background}, this, changeQuickRedirect, false, "6683faa154702d54d69573bb0bf3874b");
            return;
        }
        rootView.setBackground(background);
    }
    public EditText getInputText(){
        return input;
    }
    public ImageView getClearIcon(){
        return clearIcon;
    }
    public void setContent(String content){
        input.setText(content);
    }
    public void setSelection(){
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "dae416306712689337518d8f6c65cba2", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "dae416306712689337518d8f6c65cba2");
            return;
        }
        // Moves the cursor to the end; for text "abc" the index is 3.
        input.setSelection(input.getText().length()); //输入框中光标定位
    }
    public void setSelection(int index){
        // The index must lie between 0 and the text length, or EditText throws
        // IndexOutOfBoundsException.
        input.setSelection(index);
    }
    public void setMaxInput(int max){
        if(PatchProxy.isSupport(new Object[]{max}, this, changeQuickRedirect, false, "c954c40b916ca79742bbca582013f911", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{max}, this, changeQuickRedirect, false, "c954c40b916ca79742bbca582013f911");
            return;
        }
        // setMaxEms caps the width in ems, while the LengthFilter caps the character count.
        // setFilters replaces any filters set earlier, so whichever of this and setFilters runs
        // last decides the filters.
        input.setMaxEms(max);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }
    public void setSingleLine(boolean flag){
        input.setSingleLine(flag);
    }
    public void setInputMultiLine(){
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "20bdf02436af1d326c2cdc545d8f4fe9", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "20bdf02436af1d326c2cdc545d8f4fe9");
            return;
        }
        setSingleLine(false);
        // Full width, wrap height and weight 1. The weight only matters if the input's parent in
        // the inflated layout is a LinearLayout.
        LayoutParams inputParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        input.setLayoutParams(inputParams);
    }
    public void setTextHint(String content){
        if(PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "eb378e3169113878d6625b1eb691f8d1", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "eb378e3169113878d6625b1eb691f8d1");
            return;
        }
        input.setHint(content);
    }
    /**
     * @return 去除前后空格的内容文本
     */
    public String getContent(){
        // Leading and trailing whitespace is removed, so "  ab " gives "ab" and whitespace-only
        // input gives "". getEditText gives the raw text.
        return input.getText().toString().trim();
    }
    public void setFilters(InputFilter[] filters){
        if(PatchProxy.isSupport(new Object[]{filters}, this, changeQuickRedirect, false, "c5b64cb84519b3b3d532b69250321c9b", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{filters}, this, changeQuickRedirect, false, "c5b64cb84519b3b3d532b69250321c9b");
            return;
        }
        input.setFilters(filters);
    }

    public EditText getEditText() {
        return input;
    }

    private final class ClearIconVisibilityWatcher implements TextWatcher {

        public final void afterTextChanged(Editable s) {
        }

        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checks the field's whole current length, not the change count, so typing, pasting,
            // deleting and setContent all update the icon.
            ClearEditText.this.clearIcon.setVisibility(ClearEditText.this.input.length() > 0 ? VISIBLE : INVISIBLE);
        }
    }

    private final class ClearClickListener implements OnClickListener {

        public final void onClick(View it) {
            // Setting empty text fires onTextChanged, which hides the icon, so no separate
            // visibility call is needed.
            ClearEditText.this.input.setText("");
        }
    }
}
