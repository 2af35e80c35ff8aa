/*
 * Extends the stock React Native text view with a flag that the manager sets for the wordWrapping
 * ellipsize mode. It also has a helper that lays the text out at the view's current width and cuts
 * it at the end of the last allowed line.
 */
package com.meituan.android.mrn.component.mrntextview;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;

import com.facebook.react.views.text.ReactTextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNTextView extends ReactTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8461638350336635698L);
    }

    /**
     * Starts false on every instance; MRNTextViewManager sets it to true when ellipsizeMode is
     * wordWrapping.
     */
    public boolean ellipsizeSupportWordWrapping = false;

    public MRNTextView(Context context) {
        super(context);
    }

    public void setEllipsizeSupportWordWrapping(boolean ellipsizeSupportWordWrapping) {
        this.ellipsizeSupportWordWrapping = ellipsizeSupportWordWrapping;
    }

    private boolean getEllipsizeSupportWordWrapping() {
        return ellipsizeSupportWordWrapping;
    }

    private CharSequence truncateToMaxLines(CharSequence charSequence) {
        Object[] aobj = {charSequence};
        ChangeQuickRedirect changeQuickRedirect = MRNTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(aobj, this, changeQuickRedirect, false, "0fe1b46e9ef36bd6abcafcff8fa9329c", 4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(aobj, this, changeQuickRedirect, false, "0fe1b46e9ef36bd6abcafcff8fa9329c");
        }
        // Until the view has a positive width no layout can be built, so the text is returned
        // whole.
        if (getWidth() <= 0) {
            return charSequence;
        }
        Layout tempLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tempLayout = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), getPaint(), getWidth()).build();
        } else {
            tempLayout = new StaticLayout(charSequence, getPaint(), getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, getIncludeFontPadding());
        }
        int maxLines = getMaxLines();
        int lineCount = tempLayout.getLineCount();
        // Text is cut only when a limit of at least 1 is below the laid-out line count. With
        // maxLines 2 and 4 lines, the result ends at getLineEnd(1), the end of the second line.
        // Any other case returns the input as is.
        if (maxLines >= 1 && maxLines < lineCount) {
            int endOffset = tempLayout.getLineEnd(maxLines - 1);
            return charSequence.subSequence(0, endOffset);
        }
        return charSequence;
    }
}
