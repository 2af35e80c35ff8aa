package com.meituan.android.recce.views.input;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Snapshot of an on-screen EditText (text, size, lines, input type, hint, break strategy), handed
 * to the text input shadow node so measuring uses the same setup as the real view.
 */
public final class RecceTextInputLocalData {

    private final SpannableStringBuilder mText;
    private final float mTextSize;
    private final int mMinLines;
    private final int mMaxLines;
    private final int mInputType;
    private final int mBreakStrategy;
    private final CharSequence mPlaceholder;

    public RecceTextInputLocalData(EditText editText) {
        mText = new SpannableStringBuilder(editText.getText());
        mTextSize = editText.getTextSize();
        mInputType = editText.getInputType();
        mPlaceholder = editText.getHint();
        mMinLines = editText.getMinLines();
        mMaxLines = editText.getMaxLines();
        mBreakStrategy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? editText.getBreakStrategy() : 0;
    }

    public void apply(EditText editText) {
        editText.setText(mText);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        editText.setMinLines(mMinLines);
        editText.setMaxLines(mMaxLines);
        editText.setInputType(mInputType);
        editText.setHint(mPlaceholder);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText.setBreakStrategy(mBreakStrategy);
        }
    }
}
