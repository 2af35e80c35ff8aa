/*
 * A text field that shows a clear icon on its right while it holds text and empties itself when a
 * touch is released over that icon. Each constructor registers a TextWatcher whose
 * afterTextChanged calls setRightDrawableVisible, which sets or removes the icon through
 * setRightDrawable and getDrawable. onTouchEvent clears the text, which fires the watcher again
 * and removes the icon.
 */
package com.sankuai.meituan.retail.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ClearEditText extends AppCompatEditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2180680724643074828L);
    }

    public ClearEditText(Context context) {
        super(context);
        addTextWatcher();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextWatcher();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextWatcher();
    }

    /**
     * Only afterTextChanged acts, and it runs after every edit, so the icon follows the text:
     * typing "a" shows it and deleting back to "" hides it. Until the first edit, the constructors
     * set no icon themselves.
     */
    private void addTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ClearEditText.setRightDrawableVisible(ClearEditText.this, !TextUtils.isEmpty(s.toString()));
            }
        });
    }

    private void setRightDrawable(boolean visible) {
        Object[] objArr = {new Byte(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a4c7c61a823ca46ac5560d3c366f9b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a4c7c61a823ca46ac5560d3c366f9b8");
        } else {
            // Sets all four compound drawables at once, so any left, top or bottom drawable is
            // removed; 0 means no drawable on that side.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, visible ? getDrawable() : 0, 0);
        }
    }

    private int getDrawable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c38b0ac67b327e80559efe97d07e25b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c38b0ac67b327e80559efe97d07e25b")).intValue();
        }
        // Resource id of the clear icon, as returned by Paladin.trace.
        return Paladin.trace(R.drawable.icon_search_clear);
    }

    @Override // android.widget.TextView, android.view.View
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // On ACTION_UP with a right icon shown, a touch at or beyond the icon's left edge clears
        // the text. For example, with width 1000, icon width 48 and padding 8, touches at x 944 or
        // more clear.
        if (event.getAction() == 1 && getCompoundDrawables()[2] != null && event.getX() >= ((float) (getWidth() - getCompoundDrawables()[2].getBounds().width())) - ((float) getCompoundDrawablePadding())) {
            // Clearing fires afterTextChanged with empty text, which removes the icon.
            getText().clear();
        }
        // The event still reaches the standard EditText touch handling, whether or not the text
        // was cleared.
        return super.onTouchEvent(event);
    }

    /**
     * Static access point the anonymous TextWatcher uses to reach the private setRightDrawable.
     */
    public static void setRightDrawableVisible(ClearEditText clearEditText, boolean show) {
        clearEditText.setRightDrawable(show);
    }
}
