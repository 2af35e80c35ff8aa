// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.text;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The native view of a React Text.
 */
public class ReactTextView extends TextView {

    public ReactTextView(Context context) {
        super(context);
    }

    /** At most this many lines; 0 or less means no limit. */
    public void setNumberOfLines(int numberOfLines) {
        setMaxLines(numberOfLines <= 0 ? Integer.MAX_VALUE : numberOfLines);
    }

    /** Where text that does not fit is cut; null turns ellipsizing off. */
    public void setEllipsizeLocation(TextUtils.TruncateAt ellipsizeLocation) {
        setEllipsize(ellipsizeLocation);
    }
}
