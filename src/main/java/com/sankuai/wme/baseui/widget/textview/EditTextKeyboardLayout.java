/*
 * A LinearLayout that hides the soft keyboard when a touch lands on anything other than an
 * EditText. On each ACTION_DOWN, dispatchTouchEvent finds the leaf view under the raw screen point
 * by walking the child tree recursively. Each leaf's on-screen bounds are tested against that
 * point. The event is always passed on to the normal dispatch, so children still get their
 * touches.
 */
package com.sankuai.wme.baseui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

/**
 * 用于点击view以外的区域自动关闭软键盘
 */

public class EditTextKeyboardLayout extends LinearLayout {

    public static final String TAG;

    static {
        Paladin.record(-2084593906982339207L);
        TAG = EditTextKeyboardLayout.class.getSimpleName();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;

    public EditTextKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw coordinates are used because isTouchInView compares them with getLocationOnScreen.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View touchView = findTouchedView(this, x, y);
                // A touch on an EditText is passed on unchanged, so its keyboard stays open.
                if (touchView instanceof EditText) {
                    return super.dispatchTouchEvent(ev);
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

                    // Null means no leaf child contains the point, so the layout's own window
                    // token is used.
                    if (touchView == null){
                        AppLogger.logDebug(TAG, "click in layout");
                        inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
                    } else {
                        AppLogger.logDebug(TAG, "click in view");
                        inputMethodManager.hideSoftInputFromWindow(touchView.getWindowToken(), 0);
                    }


                }
                break;
        }
        // Hiding the keyboard never consumes the event, and every other action goes straight
        // through.
        return super.dispatchTouchEvent(ev);
    }
    //在layout中查找点击的子view
    private View findTouchedView(ViewGroup viewGroup, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "3ed1fee06101f14a5e3e2e279b698e58", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "3ed1fee06101f14a5e3e2e279b698e58");
        }
        View targetView = null;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                View v = findTouchedView((ViewGroup) childView, x, y);
                if (v != null) {
                    targetView = v;
                }
            } else {
                if (isTouchInView(childView, x, y)) {
                    targetView = childView;
                }
            }
        }
        return targetView;
    }
    //判断点击的点是否是在view上并返回结果
    private boolean isTouchInView(View view, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "482266bcfb8d8e0055534d1dda1ea46e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "482266bcfb8d8e0055534d1dda1ea46e");
        }
        int[] viewLocation = new int[2];
        boolean isTouchInView = false;
        view.getLocationOnScreen(viewLocation);
        int left = viewLocation[0];
        int top = viewLocation[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();

        // Both edges count as inside. For example, a view at left 0 with width 100 contains x 100.
        if (y < top || y > bottom || x < left || x > right) {
            isTouchInView = false;
        } else {
            isTouchInView = true;
        }

        return isTouchInView;
    }
}
