/*
 * Editable text view that applies rich-text segments. It parses maps with RichTextSegment.parse at
 * 1.2 times the line height and passes the results to c.a to place in the text.
 * disableLineBreakOnFocus lets the keyboard keep its action key when f() holds. Each layout
 * request posts a runnable that re-measures and lays the view out, and that runnable is removed
 * again on detach.
 */
package com.facebook.react.views.textinput;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.mrn.plugin.mrn.rnview.RichTextSegment;

import java.util.ArrayList;
import java.util.List;

public class MRNTextInputView extends ReactEditText {
    private static final String TAG = "MRNTextInputView";
    /**
     * Set by the disableLineBreakOnFocus prop; read here and by the manager's editor-action
     * listener.
     */
    private boolean disableLineBreakOnFocus = false;

    static {
        Paladin.record(5552274214138158422L);
    }

    public MRNTextInputView(Context context) {
        super(context);
    }

    public void setDisableLineBreakOnFocus(boolean disable) {
        disableLineBreakOnFocus = disable;
    }

    public final boolean isDisableLineBreakOnFocus() {
        return disableLineBreakOnFocus;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        if (f()) {
            // 默认是换行模式，disableLineBreakOnFocus模式下是 done 模式。
            if (disableLineBreakOnFocus) {
                // Runs after super has filled outAttrs. Clearing IME_FLAG_NO_ENTER_ACTION lets the
                // keyboard show its action key instead of a plain enter.
                outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
            }
        }
        return inputConnection;
    }

    void setAttributedValue(ReadableArray readableArray) {
        // A null array leaves the text unchanged, while an empty array clears it. Null or
        // unparsable entries are skipped, and if none remain, nothing is applied and the current
        // text stays.
        if (readableArray == null) {
            return;
        }
        if (readableArray.size() == 0) {
            setText("");
            return;
        }
        int len = readableArray.size();
        List<RichTextSegment> attributedValues = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            ReadableMap readableMap = readableArray.getMap(i);
            if (readableMap != null) {
                RichTextSegment attributedValue = RichTextSegment.parse(getContext(), readableMap, getImageSize());
                if (attributedValue != null) {
                    attributedValues.add(attributedValue);
                }
            }
        }
        if (attributedValues.size() > 0) {
            c.a(this, attributedValues);
        }
    }

    final void insertAttributedValue(ReadableMap readableMap) {
        if (readableMap == null) {
            return;
        }
        RichTextSegment attributedValue = RichTextSegment.parse(getContext(), readableMap, getImageSize());
        if (attributedValue == null) {
            return;
        }
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        String plain = attributedValue.text;
        if (TextUtils.isEmpty(plain)) {
            return;
        }
        // The plain text goes in at the cursor without removing any selection, then c.a gets the
        // range it covers. For example, cursor 5 and text length 3 give 5 to 8.
        int start = getSelectionStart();
        int end = start + plain.length();
        editable.insert(start, plain);
        c.a(getContext(), editable, attributedValue.image, start, end);
    }

    private void sendBackspace() {
        this.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    private int getImageSize() {
        // Falls back to c.a() when the line height is not positive, then scales by 1.2. For
        // example, line height 50 gives 60.
        int size = getLineHeight();
        if (size <= 0) {
            size = c.a();
        }
        return (int) (size * 1.2f);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Drops any pending pass before posting a new one, so several requests before it runs
        // collapse into one pass.
        removeCallbacks(layoutRunnable);
        post(layoutRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending runnable keeps it from measuring a view that has left the window.
        removeCallbacks(layoutRunnable);
    }

    private final Runnable layoutRunnable = new Runnable() {
        @Override
        public final void run() {
            // Measures at exactly the current width with unbounded height, then lays out at the
            // current bounds.
            measure(
                    MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };
}
