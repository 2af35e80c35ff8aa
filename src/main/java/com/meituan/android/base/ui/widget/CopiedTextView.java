/*
 * A TextView that widens each new selection to the whole text and requests focus on every touch,
 * so starting a selection selects all of the text.
 */
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;

public class CopiedTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5788469200806778226L);
    }

    public boolean hasSelection = false;

    public CopiedTextView(Context context) {
        super(context);
    }

    public CopiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CopiedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // An empty range, where start equals end, is just a caret and not a selection.
        boolean nowHasSelection = (selStart != selEnd);
        // Only the change from no selection to some selection triggers select-all; later changes
        // while a selection exists are left as they are.
        if (!hasSelection && nowHasSelection) {
            // The text must be Spannable here, or the cast fails.
            Selection.selectAll((Spannable) getText());
        }
        hasSelection = nowHasSelection;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // Focus is requested before the base class handles the event.
        requestFocus();
        return super.onTouchEvent(event);
    }
}
