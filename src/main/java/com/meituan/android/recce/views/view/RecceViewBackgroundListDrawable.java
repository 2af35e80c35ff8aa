/*
 * A StateListDrawable that holds two RecceViewBackgroundDrawable instances, one shown in the
 * pressed state and one for every other state. Both are created lazily the first time any method
 * needs either, and both states are registered in one step, pressed first and wildcard second,
 * because a StateListDrawable uses the first entry that matches. Bounds, alpha, border, radius,
 * style and layout-direction calls are applied to both children. Getters read only the normal
 * drawable. setColor copies the normal color onto the pressed drawable unless that one looks
 * customized, and setPressedColor changes only the pressed drawable.
 */
package com.meituan.android.recce.views.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.Nullable;
import android.util.StateSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecceViewBackgroundListDrawable extends StateListDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5185706324607428899L);
    }

    /**
     * Context used to build each child drawable.
     */
    public final Context mContext;
    /**
     * Normal and pressed children start null and become non-null together inside the getOrCreate
     * methods.
     */
    public RecceViewBackgroundDrawable mRecceViewBackgroundDrawable;
    public RecceViewBackgroundDrawable mRecceViewPressedBackgroundDrawable;

    public RecceViewBackgroundListDrawable(Context context) {
        mContext = context;
    }

    /**
     * super runs first so the list's own bounds are updated, then both children get the same
     * bounds, creating them if needed, so whichever is shown is sized correctly.
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        getOrCreateRecceViewBackground().onBoundsChange(bounds);
        getOrCreateRecceViewPressedBackground().onBoundsChange(bounds);
    }

    /**
     * Alpha is stored on the children rather than on the list, and both receive it so the pressed
     * look fades with the normal one.
     */
    @Override
    public void setAlpha(int alpha) {
        getOrCreateRecceViewBackground().setAlpha(alpha);
        getOrCreateRecceViewPressedBackground().setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        // When PatchProxy.isSupport accepts these arguments, the dispatched result is returned
        // instead of the body.
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "73fe583c6db4911dfe421df8a5cfb95c",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "73fe583c6db4911dfe421df8a5cfb95c");
        }
        // Reads only the normal drawable; it matches the pressed one as long as alpha is set
        // through setAlpha, which updates both.
        return getOrCreateRecceViewBackground().getAlpha();
    }

    @Override
    public int getOpacity() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "61af6a2119230f2e542890e14e3a0060",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "61af6a2119230f2e542890e14e3a0060");
        }
        // Opacity comes from the normal drawable even while the pressed drawable is showing.
        return getOrCreateRecceViewBackground().getOpacity();
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline comes from the normal drawable only; radius setters update both children, so
        // it also fits the pressed shape.
        getOrCreateRecceViewBackground().getOutline(outline);
    }

    /**
     * No dp conversion happens here, so callers must pass px values; each border setter is applied
     * to both children so pressing never changes the border.
     */
    public void setBorderWidth(int position, float width) {
        getOrCreateRecceViewBackground().setBorderWidth(position, width);
        getOrCreateRecceViewPressedBackground().setBorderWidth(position, width);
    }

    public void setBorderColor(int position, float rgb, float alpha) {
        getOrCreateRecceViewBackground().setBorderColor(position, rgb, alpha);
        getOrCreateRecceViewPressedBackground().setBorderColor(position, rgb, alpha);
    }

    public void setResolvedLayoutDirection(int resolvedLayoutDirection) {
        Object[] args = {new Integer(resolvedLayoutDirection)};
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b82b7ec3761c3a75f096bbf1d2091a2c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b82b7ec3761c3a75f096bbf1d2091a2c");
            return;
        }
        // Both children need the direction, since it can affect how start and end borders and
        // corners are placed.
        getOrCreateRecceViewBackground().setResolvedLayoutDirection(resolvedLayoutDirection);
        getOrCreateRecceViewPressedBackground().setResolvedLayoutDirection(resolvedLayoutDirection);
    }

    public RecceViewBackgroundDrawable getRecceViewBackgroundDrawable() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5bb07059c8ce75a32d9ed63355a9470f",
                4611686018427387904L)) {
            return (RecceViewBackgroundDrawable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5bb07059c8ce75a32d9ed63355a9470f");
        }
        // Creating the normal drawable here also creates the pressed drawable and registers both
        // states.
        return getOrCreateRecceViewBackground();
    }

    public void setBorderStyle(@Nullable String style) {
        getOrCreateRecceViewBackground().setBorderStyle(style);
        getOrCreateRecceViewPressedBackground().setBorderStyle(style);
    }

    public void setRadius(float radius) {
        Object[] args = {new Float(radius)};
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "35e02b2085ae5062820bb104940a438e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "35e02b2085ae5062820bb104940a438e");
            return;
        }
        getOrCreateRecceViewBackground().setRadius(radius);
        getOrCreateRecceViewPressedBackground().setRadius(radius);
    }

    public void setRadius(float radius, int position) {
        Object[] args = {new Float(radius), new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ac5be81eccf16c3a87c0675ab17e6757",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ac5be81eccf16c3a87c0675ab17e6757");
            return;
        }
        getOrCreateRecceViewBackground().setRadius(radius, position);
        getOrCreateRecceViewPressedBackground().setRadius(radius, position);
    }

    public float getFullBorderRadius() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a2f614709f9c51c612a5b1f4a0058e62",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a2f614709f9c51c612a5b1f4a0058e62");
        }
        // Read from the normal drawable; the pressed drawable gets the same radius calls, so the
        // values agree.
        return getOrCreateRecceViewBackground().getFullBorderRadius();
    }

    public float getBorderRadius(RecceViewBackgroundDrawable.BorderRadiusLocation position) {
        Object[] args = {position};
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8f0659b83c5965d720770e3be6fc890f",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8f0659b83c5965d720770e3be6fc890f");
        }
        return getOrCreateRecceViewBackground().getBorderRadius(position);
    }

    public float getBorderRadiusOrDefaultTo(float defaultValue, RecceViewBackgroundDrawable.BorderRadiusLocation position) {
        Object[] args = {new Float(defaultValue), position};
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "12381e3b4e604d920b335956ff5097ff",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "12381e3b4e604d920b335956ff5097ff");
        }
        // Delegates the fallback choice to the normal drawable.
        return getOrCreateRecceViewBackground().getBorderRadiusOrDefaultTo(defaultValue, position);
    }

    public void setColor(int color) {
        // The old color has to be read before it is overwritten, because the pressed check below
        // compares against it. For example, with normal and pressed both red, setColor(blue) makes
        // both blue. If setPressedColor(green) was called earlier, pressed stays green.
        int previousColor = getOrCreateRecceViewBackground().getColor();
        getOrCreateRecceViewBackground().setColor(color);
        RecceViewBackgroundDrawable pressedBackgroundDrawable = getOrCreateRecceViewPressedBackground();
        if (pressedBackgroundDrawable.getColor() == Color.TRANSPARENT ||
                pressedBackgroundDrawable.getColor() == previousColor) {
            // Set the same color on the pressed state drawable only if the color was not probably
            // intentionally customized (which we determine by comparing its color to the previous
            // value or checking if it was explicitly set to be fully transparent)
            pressedBackgroundDrawable.setColor(color);
        }

    }

    /**
     * Changes only the pressed child. A later setColor keeps this value unless it equals the old
     * normal color or is fully transparent.
     */
    public void setPressedColor(int pressedColor) {
        Object[] args = {new Integer(pressedColor)};
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e575ec5ad45acf11f8090fe61335009a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e575ec5ad45acf11f8090fe61335009a");
            return;
        }
        getOrCreateRecceViewPressedBackground().setColor(pressedColor);
    }


    /**
     * Determines, creates and returns the drawable that should be shown when the view is in normal
     * state, that is, not in pressed state even if the view is clickable.  Also, adds the returned
     * drawable to the list of drawables being managed by this StateListDrawable.
     */
    private RecceViewBackgroundDrawable getOrCreateRecceViewBackground() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4cdd462ae8b889ab50b83ba43837e9cf",
                4611686018427387904L)) {
            return (RecceViewBackgroundDrawable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4cdd462ae8b889ab50b83ba43837e9cf");
        }
        // The field is assigned before the pressed drawable is requested. When that call comes
        // back here from getOrCreateRecceViewPressedBackground, the non-null field stops the
        // recursion.
        if (mRecceViewBackgroundDrawable == null) {
            mRecceViewBackgroundDrawable = new RecceViewBackgroundDrawable(mContext);

            // Pressed is added before the wildcard because the wildcard matches every state and
            // would otherwise hide the pressed entry. These two addState calls happen only once,
            // since the field is non-null afterwards.
            addState(new int[]{android.R.attr.state_pressed}, getOrCreateRecceViewPressedBackground());
            addState(StateSet.WILD_CARD, mRecceViewBackgroundDrawable);
        }
        return mRecceViewBackgroundDrawable;
    }


    /**
     * Determines, creates and returns the drawable that should be shown when the view is in pressed
     * state.
     */
    private RecceViewBackgroundDrawable getOrCreateRecceViewPressedBackground() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2cbe5e2fbeca2bd91c26de3e64f3c0b8",
                4611686018427387904L)) {
            return (RecceViewBackgroundDrawable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "2cbe5e2fbeca2bd91c26de3e64f3c0b8");
        }
        // The pressed field is likewise set before the normal drawable is requested. If this runs
        // first, getOrCreateRecceViewBackground sees a non-null pressed drawable, registers both
        // states and returns, so the pair is always created and registered together.
        if (mRecceViewPressedBackgroundDrawable == null) {
            mRecceViewPressedBackgroundDrawable = new RecceViewBackgroundDrawable(mContext);
            if (mRecceViewBackgroundDrawable == null) {
                mRecceViewBackgroundDrawable = getOrCreateRecceViewBackground();
            }
        }
        return mRecceViewPressedBackgroundDrawable;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    public RectF getDirectionAwareBorderInsets() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackgroundListDrawable.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "12e83f0bb76e11c85b17326379522705",
                4611686018427387904L)) {
            return (RectF) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "12e83f0bb76e11c85b17326379522705");
        }
        // Insets are taken from the normal drawable only.
        return getOrCreateRecceViewBackground().getDirectionAwareBorderInsets();
    }
}
