package com.dianping.titans.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A title bar button showing a text or an icon. A PerformClickListener, when set, is told of
 * every click before the button's own click listener.
 */
public class ComplexButton extends TextView {

    public interface PerformClickListener {
        void onPerformClick(View v);
    }

    private PerformClickListener mPerformClickListener;

    public ComplexButton(Context context) {
        this(context, null);
    }

    public ComplexButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setPerformClickListener(PerformClickListener listener) {
        mPerformClickListener = listener;
    }

    /**
     * Shows the icon (a drawable resource, 0 for none) in place of the text.
     */
    public void setIcon(int iconResId) {
        setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        if (iconResId != 0) {
            setText(null);
        }
    }

    @Override
    public boolean performClick() {
        if (mPerformClickListener != null) {
            mPerformClickListener.onPerformClick(this);
        }
        return super.performClick();
    }
}
