/*
 * A combo item row that inflates its own layout, binds its edit field, error text, error group and
 * close icon with ButterKnife, and applies an optional hint from the hint attribute. Typing in the
 * field hides any error that is showing and makes the text bold while it is non-empty. A caller
 * reads the trimmed input with getInputText and shows validation errors with setErrorMsg. Taps on
 * the close icon reach the listener given to setOnCloseListener.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.combo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.SimpleTextWatcher;

/**
 * 套餐子项
 */
public class EditFoodComboItem extends FrameLayout {

    @BindView(R.id.edit)
    public EditText edit;
    @BindView(R.id.tv_error_msg)
    public TextView tvErrorMsg;
    @BindView(R.id.group_error_msg)
    public Group groupErrorMsg;

    private View.OnClickListener closeListener = null;
    public EditFoodComboItem(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public EditFoodComboItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditFoodComboItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up edit and the error
     * views among the inflated children; a null or empty hint attribute leaves the layout's own
     * hint in place.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.edit_food_combo_item, this, true);
        ButterKnife.bind(this, this);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {R.attr.hint});
        try {
            String hint = a.getString(0);
            if (!TextUtils.isEmpty(hint)) {
                setHintText(hint);
            }

        } finally {
            // The TypedArray is recycled in finally, so it is returned even if reading the hint
            // throws.
            a.recycle();
        }

        edit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // 文字变化时，隐藏error msg
                hideErrorMsg();

                // Empty text uses the regular face, so the hint never shows bold; the first
                // character typed switches the field to bold.
                edit.setTypeface(TextUtils.isEmpty(editable) ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
            }
        });
    }

    public void setErrorMsg(@NonNull String msg) {
        groupErrorMsg.setVisibility(VISIBLE);
        tvErrorMsg.setText(msg);
    }

    public final void hideErrorMsg() {
        groupErrorMsg.setVisibility(GONE);
    }

    public void setEditText(@NonNull String text) {
        edit.setText(text);
    }

    public final String getInputText() {
        // Leading and trailing whitespace is dropped, so input made only of spaces reads as an
        // empty string.
        return edit.getText().toString().trim();
    }

    public void setHintText(String mHintText) {
        // A null hint becomes an empty string, which clears any earlier hint.
        edit.setHint(TextUtils.isEmpty(mHintText) ? "" : mHintText);
    }

    public void setOnCloseListener(@NonNull View.OnClickListener listener){
        closeListener = listener;
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        // Until setOnCloseListener is called, taps on the close icon do nothing; the listener
        // receives this whole item as its view, not the icon.
        if (closeListener != null){
            closeListener.onClick(this);
        }
    }
}
