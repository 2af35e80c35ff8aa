/*
 * Static view helpers that read layout direction, convert dp to pixels, focus a view and show the
 * soft keyboard, and sum ancestor elevations. The insets path starts in applyInsetsPadding, which
 * saves the view's relative padding and installs a listener. It then calls
 * requestInsetsWhenAttached, which asks for a dispatch either now or on attach through
 * AttachInsetsListener. Each dispatch hands the InsetsApplier a copy of the saved padding. Every
 * method first consults the shared Robust redirect and returns the patched result when PatchProxy
 * claims the call.
 */
package com.sankuai.ixvoza.roodesign.widgets.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.Dimension;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ViewUtils2 {
    /**
     * Robust redirect consulted at the top of every method here; each method runs its own body
     * unless PatchProxy reports a patch for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7280134602539561420L);
    }

    /**
     * Maps an integer code to a blend mode using the fixed table in the switch; any code not
     * listed returns defaultMode unchanged. For example, 14 gives MULTIPLY and 7 gives
     * defaultMode.
     */
    public static PorterDuff.Mode toPorterDuffMode(int porterDuffColorFilter, PorterDuff.Mode defaultMode) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{porterDuffColorFilter, defaultMode}, null, redirect, true, "f2f42f295b90003d16ddd7278b7b2ad7", 4611686018427387904L)) {
            return (PorterDuff.Mode) PatchProxy.accessDispatch(new Object[]{porterDuffColorFilter, defaultMode}, null, redirect, true, "f2f42f295b90003d16ddd7278b7b2ad7");
        }
        switch (porterDuffColorFilter) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }


    /**
     * True only when the resolved layout direction is right-to-left; any other direction gives
     * false.
     */
    private static boolean isRtl(View view) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view}, null, redirect, true, "e281e3bc618f0e039184ea3db3634a79", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{view}, null, redirect, true, "e281e3bc618f0e039184ea3db3634a79");
        }
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Scales dp by the display density of the context's resources, so on a density of 2, 8 dp
     * returns 16.0f. The result is an unrounded float.
     */
    private static float dpToPx(@NonNull Context context, @Dimension(unit = Dimension.DP) int dp) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, dp}, null, redirect, true, "2839120393d00eb31f7dfd1bbbc34893", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{context, dp}, null, redirect, true, "2839120393d00eb31f7dfd1bbbc34893");
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static void focusAndShowKeyboard(@NonNull final View view) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view}, null, redirect, true, "6502e1a19d44df29f1d297ff106aed25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, redirect, true, "6502e1a19d44df29f1d297ff106aed25");
            return;
        }
        view.requestFocus();
        // Focus is requested synchronously, but the keyboard request is posted to the view's
        // message queue so it runs in a later pass, after the focus change has been handled.
        view.post(new Runnable() {
            @Override
            public final void run() {
                final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private static void applyInsetsPadding(@NonNull View view, @NonNull final InsetsApplier insetsApplier) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, insetsApplier}, null, redirect, true, "7dfc02f6cf4784f6f48ff8f44ebad2f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, insetsApplier}, null, redirect, true, "7dfc02f6cf4784f6f48ff8f44ebad2f2");
            return;
        }
        // Padding is captured once, here, in start/end terms. Padding the applier later sets on
        // the view never flows back into this saved copy.
        final RelativePadding padding = new RelativePadding(
                ViewCompat.getPaddingStart(view),
                view.getPaddingTop(),
                ViewCompat.getPaddingEnd(view),
                view.getPaddingBottom()
        );
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {

            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                // A new copy is passed on every dispatch, so an applier that edits the object it
                // receives cannot alter the saved base. Each dispatch therefore starts from the
                // same original values.
                return insetsApplier.onApplyInsets(view, insets, new RelativePadding(padding));
            }
        });
        // The listener only runs when insets are dispatched, so a dispatch is requested right away
        // or, for a detached view, on its next attach.
        requestInsetsWhenAttached(view);
    }

    private static void requestInsetsWhenAttached(@NonNull View view) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view}, null, redirect, true, "86a573aaf8c88f57632129024f93deba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, redirect, true, "86a573aaf8c88f57632129024f93deba");
            return;
        }
        // A detached view has its request deferred to AttachInsetsListener, which requests insets
        // on the first attach and then removes itself.
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new AttachInsetsListener());
        }
    }

    /**
     * Sums the elevations of all View ancestors, excluding the view's own elevation; a parent at 4
     * and a grandparent at 2 give 6. The walk stops at the first parent that is not a View, and a
     * view with no parent gives 0.
     */
    private static float totalElevation(@NonNull View view) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view}, null, redirect, true, "fc0c038bc8c6db06e0c02c89c6221fc6", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{view}, null, redirect, true, "fc0c038bc8c6db06e0c02c89c6221fc6");
        }
        float result = 0f;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            result += ViewCompat.getElevation((View) parent);
            parent = parent.getParent();
        }
        return result;
    }

    /**
     * Mutable padding held in start/end terms so it follows layout direction.
     */
    public final static class RelativePadding {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{start, top, end, bottom}, this, redirect, false, "36a9f27b38de78eaecd388dd24cd199d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{start, top, end, bottom}, this, redirect, false, "36a9f27b38de78eaecd388dd24cd199d");
                return;
            }
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        /**
         * Copies field by field; later writes to either object do not affect the other.
         */
        public RelativePadding(@NonNull RelativePadding other) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{other}, this, redirect, false, "755fc532827a643a7a50fbda5da4954f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{other}, this, redirect, false, "755fc532827a643a7a50fbda5da4954f");
                return;
            }
            this.start = other.start;
            this.top = other.top;
            this.end = other.end;
            this.bottom = other.bottom;
        }

        private void applyTo(View view) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "c9405378d8618233394a5cdc2c1291b9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "c9405378d8618233394a5cdc2c1291b9");
                return;
            }
            // Applied with setPaddingRelative, so start is the left edge in left-to-right layouts
            // and the right edge in right-to-left ones.
            ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }

    /**
     * Callback run on every insets dispatch for a view prepared by applyInsetsPadding. It receives
     * a private copy of the padding captured at setup and returns the insets to pass on.
     */
    public interface InsetsApplier {
        WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets, RelativePadding originalPadding);
    }
}
