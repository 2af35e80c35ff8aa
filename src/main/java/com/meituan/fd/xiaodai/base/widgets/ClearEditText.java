/*
 * An edit text that shows a delete icon at its right edge while it has focus and holds text, and
 * empties itself when a touch is released over that icon. onTextChanged and onFocusChanged both
 * work out the visibility and pass it to setClearIconVisible. That method swaps only the right
 * compound drawable and keeps the other three. onTouchEvent clears the text on release inside the
 * icon's span, and the resulting text change hides the icon again through onTextChanged.
 */
package com.meituan.fd.xiaodai.base.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.fd.xiaodai.base.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class ClearEditText extends AppCompatEditText {
    /**
     * Static hook for PatchProxy; when isSupport passes, a method's work goes through
     * accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These four values match the order of the getCompoundDrawables array (left, top, right,
     * bottom), which the methods below index with literals.
     */
    private static final int DRAWABLE_BOTTOM = 3;
    private static final int DRAWABLE_LEFT = 0;
    private static final int DRAWABLE_RIGHT = 2;
    private static final int DRAWABLE_TOP = 1;
    /**
     * Icon loaded once in the constructor and set as the right drawable whenever
     * setClearIconVisible gets true.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ac48e921c9fc5ba3f01d3649134f0560", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ac48e921c9fc5ba3f01d3649134f0560", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.mClearDrawable = getResources().getDrawable(R.mipmap.xiaodai_base_icon_delete);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)}, this, changeQuickRedirect, false, "a798a2378759b6419f9f34073e282086", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)}, this, changeQuickRedirect, false, "a798a2378759b6419f9f34073e282086", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Typing into a focused field with empty text hides the icon, and the first character
        // typed brings it back.
        setClearIconVisible(hasFocus() && length() > 0);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect}, this, changeQuickRedirect, false, "db7777c30f7534f53e313233d070fe38", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect}, this, changeQuickRedirect, false, "db7777c30f7534f53e313233d070fe38", new Class[]{Boolean.TYPE, Integer.TYPE, Rect.class}, Void.TYPE);
            return;
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Uses the focused argument rather than hasFocus, so the icon follows the new focus state;
        // leaving the field hides it even when text remains.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "8008e0a2ca4aab4083b2fa8b4d5c13be", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "8008e0a2ca4aab4083b2fa8b4d5c13be", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Case 1 is MotionEvent.ACTION_UP, so clearing happens on release, not on press.
        switch (event.getAction()) {
            case 1:
                // Index 2 is the right drawable; it is non-null only while the clear icon is
                // shown, so a hidden icon cannot be tapped.
                Drawable drawable = getCompoundDrawables()[2];
                // The hit span runs from the right padding edge leftwards by the icon width. With
                // width 500, paddingRight 20 and a 40-wide icon, a release at x between 440 and
                // 480 clears the text.
                if (drawable != null && event.getX() <= ((float) (getWidth() - getPaddingRight())) && event.getX() >= ((float) ((getWidth() - getPaddingRight()) - drawable.getBounds().width()))) {
                    // The event still falls through to super.onTouchEvent below, so normal cursor
                    // and focus handling also run.
                    setText(null);
                    break;
                }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Despite the parameter name, callers pass whether the icon should show (focus and non-empty
     * text), not focus alone.
     */
    public void setClearIconVisible(boolean hasFocus) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d910d40f21e85df057616f8bf66b37bf", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d910d40f21e85df057616f8bf66b37bf", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Reads the current left, top and bottom drawables and passes them back unchanged, so only
        // the right slot changes. WithIntrinsicBounds gives the icon bounds that onTouchEvent then
        // uses for its width.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], hasFocus ? this.mClearDrawable : null, getCompoundDrawables()[3]);
    }
}
