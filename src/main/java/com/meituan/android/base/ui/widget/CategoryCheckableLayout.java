/*
 * A LinearLayout that keeps a checked flag and exposes it as the standard checked drawable state,
 * so state-list drawables on it can react to setChecked and toggle.
 */
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CategoryCheckableLayout extends LinearLayout implements Checkable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Change this through setChecked, since writing the field directly skips the drawable state
     * refresh.
     */
    public boolean checked = false;
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    static {
        Paladin.record(778484599204703786L);
    }

    public CategoryCheckableLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CategoryCheckableLayout(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean b) {
        this.checked = b;
        // Makes the view rebuild its drawable state through onCreateDrawableState so the new flag
        // shows.
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state can be merged into the array without
        // running out of room.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
