/*
 * Lays out children while hiding the soft keyboard when a touch begins anywhere that is not an
 * EditText. On each press, findTouchedView searches the descendants for the leaf view under the
 * raw screen point. Unless that view is an EditText, the InputMethodManager is asked to hide the
 * keyboard. The event is then passed on unchanged, so children still receive and handle the touch.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.sankuai.wme.utils.AppLogger;

public class EditTextKeyboardLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG;

    /**
     * Kept to look up the input method service on each press.
     */
    private Context context;

    static {
        String tag = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dd15a93c008aa7d66629334ae3c5076d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dd15a93c008aa7d66629334ae3c5076d", new Class[0], Void.TYPE);
        } else {
            tag = EditTextKeyboardLayout.class.getSimpleName();
        }
        // TAG stays null only when PatchProxy handles the static initializer.
        TAG = tag;
    }

    public EditTextKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "56a084a4587a2efa38b678390a69f174", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "56a084a4587a2efa38b678390a69f174", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    // Hides the soft keyboard when a touch starts outside of any EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "c8745b52931c80ba21b56c7f6e298507", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "c8745b52931c80ba21b56c7f6e298507", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        int eventX = (int) ev.getRawX();
        int eventY = (int) ev.getRawY();
        // Only the press that starts a gesture, MotionEvent.ACTION_DOWN, is checked, so moves and
        // releases never hide the keyboard.
        if (ev.getAction() == 0) {
            View topView = findTouchedView(this, eventX, eventY);
            // A touch on an EditText keeps the keyboard open, so moving between input fields does
            // not close it.
            if (!(topView instanceof EditText)) {
                InputMethodManager imm = (InputMethodManager) this.context.getSystemService("input_method");
                // Null means no leaf view contains the point, so the layout's own window token is
                // used for the hide request.
                if (topView == null) {
                    AppLogger.info(TAG, "click in layout");
                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                } else {
                    AppLogger.info(TAG, "click in view");
                    imm.hideSoftInputFromWindow(topView.getWindowToken(), 0);
                }
            }
        }
        // The normal dispatch result is always returned; hiding the keyboard never consumes the
        // touch.
        return super.dispatchTouchEvent(ev);
    }

    // Returns the last leaf view whose screen bounds contain the point, or null
    private View findTouchedView(ViewGroup group, int x, int y) {
        View touchedView = null;
        if (PatchProxy.isSupport(new Object[]{group, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "25f3702cf4d5f23d56fd15ca22556cfc", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{group, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "25f3702cf4d5f23d56fd15ca22556cfc", new Class[]{ViewGroup.class, Integer.TYPE, Integer.TYPE}, View.class);
        }
        // Children are scanned in index order and a later match overwrites an earlier one, so
        // among overlapping views the one with the highest index wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean isInViewRegion = false;
            // A ViewGroup is never returned itself. Only a non-null result from its subtree
            // replaces the current match, so a container with no hit leaves an earlier sibling's
            // match in place.
            if (child instanceof ViewGroup) {
                View temp = findTouchedView((ViewGroup) child, x, y);
                if (temp != null) {
                    touchedView = temp;
                }
            } else if (PatchProxy.isSupport(new Object[]{child, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "000a3f8bb7019da22c298706230f419a", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                isInViewRegion = ((Boolean) PatchProxy.accessDispatch(new Object[]{child, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "000a3f8bb7019da22c298706230f419a", new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            } else {
                // Bounds use the screen position and measured size and include both edges, so a
                // point on the right or bottom border still counts. getRawX and getRawY use the
                // same screen coordinates.
                int[] pos = new int[2];
                child.getLocationOnScreen(pos);
                int viewLeft = pos[0];
                int viewTop = pos[1];
                if (y >= viewTop && y <= viewTop + child.getMeasuredHeight() && x >= viewLeft && x <= viewLeft + child.getMeasuredWidth()) {
                    isInViewRegion = true;
                }
            }
            if (isInViewRegion) {
                touchedView = child;
            }
        }
        return touchedView;
    }
}
