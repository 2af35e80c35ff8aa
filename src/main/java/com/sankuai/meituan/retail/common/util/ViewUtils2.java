/*
 * Null-tolerant helpers for Android views: visibility toggles, focus, cursor placement, an
 * on-screen test and dp-to-pixel conversion. Each helper that takes a view returns quietly when
 * the view is null. The visibility methods differ in their hidden state: GONE frees the view's
 * layout space, while INVISIBLE keeps it.
 */
package com.sankuai.meituan.retail.common.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import com.sankuai.wme.common.AppEnv;

public final class ViewUtils2 {

    public static void show(View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    public static void makeInvisible(View v) {
        if (v != null) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    public static void setVisible(View v, boolean visible) {
        if (v == null) {
            return;
        }

        if (visible) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    private static void setVisibleOrInvisible(View v, boolean cond) {
        if (v == null) {
            return;
        }

        if (cond) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only an EditText also becomes focusable in touch mode, so a tap can focus it; other views
     * get plain focusability.
     */
    private static void makeFocusable(View view) {
        if (view == null) {
            return;
        }

        if (view instanceof EditText) {
            view.setFocusableInTouchMode(true);
        }

        view.setFocusable(true);
    }

    /**
     * 光标放到输入框的最后
     * @param <V> Subclass of EditText
     */
    public static <V extends EditText> void moveCursorToEnd(V input) {
        if (input == null) {
            return;
        }

        // Selecting at the text length puts the caret after the last character; for "abc" it goes
        // to position 3.
        int length = input.getText().length();
        setCursorPosition(input, length);
    }

    private static <V extends EditText> void setCursorPosition(V input, int position) {
        if (input == null) {
            return;
        }
        input.setSelection(position);
    }

    /**
     * 判断给定的view是否在屏幕内.
     */
    public static boolean isOnScreen(View view) {
        if (view == null) {
            return false;
        }
        return isViewOnScreen(view, view.getContext());
    }

    /**
     * 判断view所占区域是否与屏幕区域相交
     */
    private static boolean isViewOnScreen(View view, Context c) {
        // Builds the view's rectangle from its position on screen plus its width and height, and
        // tests it against a rectangle the size of the display from DisplayMetrics. Any non-empty
        // overlap counts as on screen.
        boolean intersect = false;
        if (view != null && c != null) {
            final int widthPixels = c.getResources().getDisplayMetrics().widthPixels;
            final int heightPixels = c.getResources().getDisplayMetrics().heightPixels;
            final int top = view.getTop();
            final int bottom = view.getBottom();
            final int left = view.getLeft();
            final int right = view.getRight();
            final int[] xy = new int[2];
            view.getLocationOnScreen(xy);
            final Rect viewRect = new Rect(xy[0], xy[1], xy[0] + right - left,xy[1] + bottom - top);
            final Rect screenRect = new Rect(0, 0, widthPixels, heightPixels);
            intersect = screenRect.intersect(viewRect);
        }
        return intersect;
    }
    public static int dpToPx(float dp) {
        // The cast truncates toward zero: 10 dp at density 2.75 gives 27.5 and returns 27. It uses
        // the application's resources, so no view or activity is needed.
        return (int) (dp * AppEnv.getApplication().getResources().getDisplayMetrics().density);
    }
}
