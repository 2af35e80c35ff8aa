/*
 * A floating view that inflates the vconsole button layout into itself, takes a drawable
 * background and asks to sit at the right edge with wrap-content size. removeSelf detaches it from
 * its parent so it can be hidden without the caller holding that parent.
 */
package com.meituan.msc.dev.devtools.debugger.vconsole;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.ui.FloatView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class VConsoleButton extends FloatView {
    static {
        Paladin.record(-5504015549462724850L);
    }

    public VConsoleButton(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.msc_debugger_vconsole_btn, this);
        setBackgroundColor(Color.parseColor("#4caf50"));
        // Calling setBackground replaces the background set on the previous line with this
        // drawable.
        setBackground(ContextCompat.getDrawable(context, R.drawable.msc_vconsole_btn));
        // These are FrameLayout params, so the right gravity only takes effect when the parent is
        // a FrameLayout.
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        setLayoutParams(mParams);
    }

    public final void removeSelf() {
        // The parent may be null when the view is not attached, in which case nothing happens, and
        // the check also avoids a cast failure for a non-ViewGroup parent.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
