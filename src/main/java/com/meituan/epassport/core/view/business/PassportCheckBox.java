/*
 * Implements a Checkable image view whose look comes entirely from two theme-supplied background
 * drawables rather than a standard CheckBox button. Construction reads the checked and unchecked
 * drawable ids from BizThemeManager.THEME, resolves each once to a Drawable and shows the
 * unchecked background. setChecked stores the flag and then swaps in the matching cached drawable,
 * and toggle goes through setChecked. When both drawables are plain ColorDrawables, the checked
 * state also shows a checked icon as the image, and the unchecked state clears that image.
 */
package com.meituan.epassport.core.view.business;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PassportCheckBox extends AppCompatImageView implements Checkable {

    static {
        b.a("aed803ee296bb0d9717067534a1feffb");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An id of 0 means no drawable: initBizCheckBox then caches null for it and the background is
     * cleared in that state.
     */
    @DrawableRes
    private int mCheckedBackgroundRes;
    @DrawableRes
    private int mUnCheckedBackgroundRes;

    /**
     * Starts false and changes only through setChecked, which toggle also calls.
     */
    private boolean mChecked;

    /**
     * Resolved once in initBizCheckBox from the ids current at that time; setChecked shows these
     * cached objects rather than reading the ids again.
     */
    private Drawable mCheckedBackgroundDrawable;
    private Drawable mUnCheckedBackgroundDrawable;

    public PassportCheckBox(Context context) {
        // Goes through the two-argument constructor to the three-argument one, which does the
        // theme setup; the redirect check here runs only after that setup.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b695cedec7171e422db9f9611dfc100c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b695cedec7171e422db9f9611dfc100c");
        }
    }

    public PassportCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8d703e85deac5b33318914fee0388eb3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8d703e85deac5b33318914fee0388eb3");
        }
    }

    /**
     * The shorter constructors pass defStyle 0, meaning no default style attribute.
     */
    public PassportCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "f4a7c127bd17c34fd7e396b2a673495b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "f4a7c127bd17c34fd7e396b2a673495b");
        } else {
            // Both ids are reset to 0 here and then overwritten from the theme in initBizCheckBox.
            this.mCheckedBackgroundRes = 0;
            this.mUnCheckedBackgroundRes = 0;
            initBizCheckBox();
        }
    }


    public int getCheckedBackgroundRes() {
        return mCheckedBackgroundRes;
    }

    public void setCheckedBackgroundRes(int checkedBackgroundDrawable) {
        mCheckedBackgroundRes = checkedBackgroundDrawable;
    }

    public int getUnCheckedBackgroundRes() {
        return mUnCheckedBackgroundRes;
    }

    public void setUnCheckedBackgroundRes(int unCheckedBackgroundDrawable) {
        mUnCheckedBackgroundRes = unCheckedBackgroundDrawable;
    }

    private void initBizCheckBox() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03378a2c53196bd9ed49a4959c94a978", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03378a2c53196bd9ed49a4959c94a978");
        } else {
            mUnCheckedBackgroundRes = BizThemeManager.THEME.getUncheckedDrawableResId();
            mCheckedBackgroundRes = BizThemeManager.THEME.getCheckedDrawableResId();
            // A zero id gives a null drawable without any lookup; e.g. a theme returning 0 for
            // unchecked leaves the view with no background while unchecked.
            mUnCheckedBackgroundDrawable = (mUnCheckedBackgroundRes == 0)
                    ? null
                    : ContextCompat.getDrawable(getContext(), mUnCheckedBackgroundRes);
            mCheckedBackgroundDrawable = (mCheckedBackgroundRes == 0)
                    ? null
                    : ContextCompat.getDrawable(getContext(), mCheckedBackgroundRes);

            // Shows the unchecked look directly, matching the initial false of mChecked, without
            // going through setChecked; with id 0 this clears the background.
            setBackgroundResource(mUnCheckedBackgroundRes);
        }
    }

    /**
     * True only when both cached drawables are ColorDrawables; a null drawable makes it false,
     * since instanceof is false for null.
     */
    public boolean isColorDrawable() {
        return mUnCheckedBackgroundDrawable instanceof ColorDrawable
                && mCheckedBackgroundDrawable instanceof ColorDrawable;
    }

    public void setCheckedBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a025882de3d5af9b6619b2fdcee7702b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a025882de3d5af9b6619b2fdcee7702b");
        } else {
            // With plain colour backgrounds, the checked state adds the biz_ic_checked image on
            // top of the colour; otherwise only the background changes.
            if (isColorDrawable()) {
                setImageDrawable(ContextCompat.getDrawable(getContext(), b.a(R.drawable.biz_ic_checked)));
            }
            setBackgroundDrawable(mCheckedBackgroundDrawable);
        }
    }

    public void setUncheckedBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b8a4f7900813f7a34c85795975adbbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b8a4f7900813f7a34c85795975adbbc");
        } else {
            // Clearing the image removes any icon that setCheckedBackground may have added,
            // whatever isColorDrawable returns.
            setBackgroundDrawable(mUnCheckedBackgroundDrawable);
            setImageDrawable(null);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9697f4b86675f2b09723de323d804027", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9697f4b86675f2b09723de323d804027");
        } else {
            // The state is stored before the visuals change, so isChecked already reports the new
            // value while the drawables are swapped; setting the same value again still reapplies
            // them.
            mChecked = checked;
            if (checked) {
                setCheckedBackground();
            } else {
                setUncheckedBackground();
            }
        }
    }


    @Override
    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72ea2e61cfac434b5a8add6e3526eb4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72ea2e61cfac434b5a8add6e3526eb4e");
        } else {
            // Example: from unchecked, toggle calls setChecked(true), which stores true and shows
            // the checked background; a second toggle restores the unchecked background and clears
            // the image.
            setChecked(!isChecked());
        }
    }


}
