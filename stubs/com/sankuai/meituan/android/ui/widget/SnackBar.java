// Stand-in for com.sankuai.meituan.android.ui.widget.SnackBar of the Meituan UI widget library (not the original): a short message over the given view's window, optionally with a view above the text, placed by gravity and margins; duration 0 is long, otherwise short.
package com.sankuai.meituan.android.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SnackBar {
    private final View anchor;
    private final CharSequence message;
    private final int duration;
    private View topView;
    private int gravity = -1;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    public SnackBar(View view, CharSequence message, int duration) {
        this.anchor = view;
        this.message = message;
        this.duration = duration;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }

    public void show() {
        if (anchor == null) {
            return;
        }
        Toast toast = new Toast(anchor.getContext());
        LinearLayout content = new LinearLayout(anchor.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        if (topView != null) {
            content.addView(topView);
        }
        TextView text = new TextView(anchor.getContext());
        text.setText(message);
        content.addView(text);
        toast.setView(content);
        toast.setDuration(duration == 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, marginLeft - marginRight, marginBottom > 0 ? marginBottom : marginTop);
        }
        toast.show();
    }
}
