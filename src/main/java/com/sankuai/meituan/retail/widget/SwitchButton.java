package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

/**
 * On/off switch of the retail pages. Listeners receive the SwitchButton itself. While an extra
 * click listener is set, a click goes to that listener and the checked state stays unchanged.
 */
public class SwitchButton extends SwitchCompat {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton switchButton, boolean isChecked);
    }

    private View.OnClickListener extraClickListener;

    /** Set by setEnableEffect(false): checked-state changes then skip the thumb animation. */
    private boolean effectDisabled;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        if (listener == null) {
            super.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            return;
        }
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(SwitchButton.this, isChecked);
            }
        });
    }

    /**
     * With the effect off, a change of the checked state jumps the thumb straight to its end
     * position instead of animating it.
     */
    public void setEnableEffect(boolean enableEffect) {
        this.effectDisabled = !enableEffect;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (effectDisabled) {
            jumpDrawablesToCurrentState();
        }
    }

    public void setExtraClickListener(View.OnClickListener listener) {
        this.extraClickListener = listener;
    }

    @Override
    public boolean performClick() {
        if (extraClickListener != null) {
            extraClickListener.onClick(this);
            return true;
        }
        return super.performClick();
    }
}
