/*
 * Password transformation that shows every source character as the first character of a mask
 * string, keeping the source's length. getTransformation wraps the source in an inner
 * MaskedSequence, which reads the outer password field each time a character is drawn, so changing
 * that field alters how existing wrappers render. Several methods first ask PatchProxy whether a
 * replacement is registered on their class's static changeQuickRedirect hook, and if so they
 * return its dispatched result instead of running their own body.
 */
package com.sankuai.wme.baseui.gridpasswordview;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MaskTransformation extends PasswordTransformationMethod {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4668075911047187033L);
    }

    public MaskTransformation(String password) {
        this.password = password;
    }

    /**
     * Mask string that charAt indexes at 0, so it needs at least one character. For example, "*"
     * renders the source "abc" as "***".
     */
    public String password;

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        Object[] args = {source, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch is registered for this method, its result replaces the wrapper built below.
        if (PatchProxy.isSupport(args, this, redirect, false, "04a3acbcda17a5c14fe039dbc207d0d5",
                4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(args, this, redirect, false,
                    "04a3acbcda17a5c14fe039dbc207d0d5");
        }
        // Each call builds a new wrapper that holds a reference to the source.
        return new MaskedSequence(source);
    }

    private final class MaskedSequence implements CharSequence {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Source text, read only by length and subSequence.
         */
        public CharSequence mSource;

        public MaskedSequence(CharSequence source) {
            Object[] args = {MaskTransformation.this, source};
            ChangeQuickRedirect redirect = MaskedSequence.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "f4eedb31ebdd3d2d0358ed0b4dadd548",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "f4eedb31ebdd3d2d0358ed0b4dadd548");
                // Returning here skips the assignment of mSource below.
                return;
            }
            mSource = source;
        }

        // Every position shows the first character of the mask string
        @Override
        public final char charAt(int index) {
            // The index is ignored, so no range check is made here.
            return password.charAt(0);
        }

        @Override
        public final int length() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = MaskedSequence.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "803373bdd8bebec37beef1ed81cbea03",
                    4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                        "803373bdd8bebec37beef1ed81cbea03");
            }
            // There is one mask character per source character, so the lengths match.
            return mSource.length();
        }

        @Override
        public final CharSequence subSequence(int start, int end) {
            // Returns a slice of the unmasked source, not mask characters.
            return mSource.subSequence(start, end);
        }
    }
}
