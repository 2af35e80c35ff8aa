package com.dianping.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView rich text is shown in. Callers only use it as a TextView; SpannableConvertor is the type
 * TextViewInfo.transformListener is held as (no caller converts through it).
 */
public class BaseRichTextView extends TextView {

    public BaseRichTextView(Context context) {
        super(context);
    }

    public BaseRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Line spacing as given (extra pixels and multiplier), kept apart from any spacing the rich text adds. */
    public void setOriginalLineSpacing(float add, float mult) {
        setLineSpacing(add, mult);
    }

    /** Shows the built spannable text. */
    public void setSpannableString(CharSequence text) {
        setText(text);
    }

    /** Turns the text's spannable into the one shown; held by TextViewInfo.transformListener. */
    public interface SpannableConvertor {
    }
}
