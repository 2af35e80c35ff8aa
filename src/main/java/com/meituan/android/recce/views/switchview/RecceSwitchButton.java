package com.meituan.android.recce.views.switchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;

import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.android.recce.views.base.viewmanager.RecceCommonStyleSetter;
import com.meituan.android.recce.views.view.RecceViewBackground;

/**
 * Switch of Recce. Thumb and track colors are color ints turned into state lists by ColorUtils;
 * a checked state set from props does not report a change.
 */
public class RecceSwitchButton extends SwitchCompat implements RecceCommonStyleSetter {

    private final RecceViewBackground mRecceViewBackground = new RecceViewBackground(this);
    private final ColorUtils.ColorState mThumbColorState = new ColorUtils.ColorState();
    private final ColorUtils.ColorState mBackColorState = new ColorUtils.ColorState();
    private @Nullable OnCheckedChangeListener mOnCheckedChangeListener;

    public RecceSwitchButton(Context context) {
        super(context);
        setShowText(false);
        setTrackTintList(ColorUtils.generateBackColorState(mBackColorState));
    }

    @Override
    public ICommonViewStyle getCommonStyleDelegate() {
        return mRecceViewBackground;
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /** Sets the checked state without animation and without telling the change listener. */
    public void setCheckedImmediatelyNoEvent(boolean checked) {
        OnCheckedChangeListener listener = mOnCheckedChangeListener;
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        jumpDrawablesToCurrentState();
        super.setOnCheckedChangeListener(listener);
    }

    public void setThumbColorRes(int color) {
        mThumbColorState.enableCheckColor = color;
        mThumbColorState.enableUncheckColor = color;
        setThumbTintList(ColorUtils.generateThumbColorState(mThumbColorState));
    }

    public void setBackColorOnRes(int color) {
        mBackColorState.enableCheckColor = color;
        setTrackTintList(ColorUtils.generateBackColorState(mBackColorState));
    }

    public void setBackColorOffRes(int color) {
        mBackColorState.enableUncheckColor = color;
        setTrackTintList(ColorUtils.generateBackColorState(mBackColorState));
    }

    /** Replaces the thumb with a round one of the given size in px; the thumb tint still applies. */
    public void setThumbSize(int width, int height) {
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setColor(Color.WHITE);
        thumb.setSize(width, height);
        setThumbDrawable(thumb);
        if (mThumbColorState.enableCheckColor != 0) {
            setThumbTintList(ColorUtils.generateThumbColorState(mThumbColorState));
        }
    }
}
