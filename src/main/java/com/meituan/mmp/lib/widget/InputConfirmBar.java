/*
 * Provides a bar holding a single confirm button; the bar starts hidden, and nothing in this class
 * makes it visible. A tap on the button calls the listener registered through setOnInputConfirm,
 * hides the soft keyboard through the hosting Activity, and sets the bar back to GONE. Detaching
 * the bar from its window drops the listener, so a reattached bar needs it registered again.
 */
package com.meituan.mmp.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.utils.InputMethodUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InputConfirmBar extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Notified on each confirm tap; it is set by setOnInputConfirm and cleared on detach, so it
     * may be null.
     */
    private InputConfirmListener confirmListener;

    static {
        Paladin.record("c0ae4b2fee9dd841a7cd6c7f7977a68a");
    }

    public void setOnInputConfirm(InputConfirmListener listener) {
        confirmListener = listener;
    }

    public InputConfirmBar(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "39fa4ff85ebb9a718249795cc8310c32", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "39fa4ff85ebb9a718249795cc8310c32");
        }
    }

    public InputConfirmBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "21e22fa83af9780377de7f154aa4e8e1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "21e22fa83af9780377de7f154aa4e8e1");
            return;
        }
        // Builds the only child: a button with no background and a confirm caption, as tall as the
        // bar and as wide as its text.
        Button button = new Button(context);
        button.setText("确定");
        button.setBackground(null);
        addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        button.setOnClickListener(this);
        // The bar itself is not clickable, so only the button reacts to taps.
        setClickable(false);
        setVisibility(GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a24a81e624a4f92abdaa05eecafcc3d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a24a81e624a4f92abdaa05eecafcc3d9");
            return;
        }
        // Drops the listener on detach so the bar no longer references it.
        confirmListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "977b9c00fc03fe8b5308ce4cd2759891", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "977b9c00fc03fe8b5308ce4cd2759891");
            return;
        }
        // Only the button added in the constructor reaches here, because it is the only view given
        // this listener.
        if (v instanceof Button) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // Assumes the context is an Activity; any other context makes this cast throw after
            // the listener has already run.
            InputMethodUtils.hideKeyboard((Activity) getContext());
            this.setVisibility(GONE);
        }
    }

    public interface InputConfirmListener {
        void onConfirm();
    }
}
