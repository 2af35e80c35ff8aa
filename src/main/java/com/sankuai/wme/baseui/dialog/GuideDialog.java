package com.sankuai.wme.baseui.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A guide bubble with one message, shown next to an anchor view; a touch outside closes it.
 */
public class GuideDialog extends SafePopupWindow {

    public GuideDialog(Context context, CharSequence message, int gravity) {
        super(context);
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(gravity);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setBackgroundColor(0xE6333333);
        text.setTextColor(0xFFFFFFFF);
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Shows the bubble below the anchor, moved by x and y plus the extra vertical gap. */
    public void showAt(View anchor, int x, int y, int gap) {
        showAsDropDown(anchor, x, y + gap, Gravity.START);
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private int gravity = Gravity.START;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(@StringRes int resId) {
            this.message = context.getString(resId);
            return this;
        }

        /** horizontal 1 centres the text; vertical is kept for callers and not used by a one-line bubble. */
        public Builder setGravity(int horizontal, int vertical) {
            this.gravity = horizontal == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.START;
            return this;
        }

        public GuideDialog build() {
            return new GuideDialog(context, message, gravity);
        }
    }
}
