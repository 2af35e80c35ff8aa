/*
 * Keeps a TextPaint styled by a TextAppearance, measures text width with it and caches that width
 * until the dirty flag is set again. applyTextAppearance updates the paint's measure state, copies
 * the anchored view's drawable state into the paint, updates draw state, marks the width dirty and
 * invalidates the view. Fonts arrive through fontCallback, which on a non-fake font or a failure
 * marks the width dirty and redraws the view. The view is held only through a WeakReference, so
 * every use fetches it and checks for null.
 */
package com.meituan.roodesign.widgets.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.text.TextPaint;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.roodesign.widgets.resources.FontCallback;
import com.meituan.roodesign.widgets.resources.TextAppearance;

import java.lang.ref.WeakReference;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TextMeasurer {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Contract for the anchored view: the measurer reads its drawable state into the paint,
     * reports state changes to it and asks it to redraw.
     */
    public interface StatefulView {
        @NonNull
        int[] getState();
        boolean onStateChange(int[] state);
        void invalidate();
    }

    static {
        Paladin.record(-5098471128159060404L);
    }

    // region 字体加载

    public TextPaint textPaint;

    /**
     * Handed to TextAppearance on every update so font loads report back to this measurer.
     */
    public FontCallback fontCallback;

    // endregion

    @Nullable
    public TextAppearance textAppearance;

    // region text data and size measurer

    /**
     * True when the text width has to be measured again
     */
    public boolean dirty;
    /**
     * Last measured text width
     */
    public float cachedTextWidth;

    // endregion

    /**
     * The view notified about paint changes
     */
    @Nullable
    public WeakReference<StatefulView> callbackRef;

    public TextMeasurer(@Nullable final StatefulView view) {
        ChangeQuickRedirect changeQuickRedirect = TextMeasurer.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c1ee62e4cc3b21da75ac50aba1016ed9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c1ee62e4cc3b21da75ac50aba1016ed9");
            return;
        }
        // Anti-aliasing is set here; TextAppearance later styles this same paint object in place.
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        fontCallback = new FontCallback() {
            @Override
            public final void onFontRetrieved(@NonNull final Typeface typeface, final boolean fake) {
                // Fake results are ignored: the cached width stays valid and no redraw is
                // requested.
                if (fake) {
                    return;
                }

                // A new typeface can change glyph widths, so the next measureTextWidth call must
                // remeasure.
                setDirty(true);

                final StatefulView anchoredView = callbackRef.get();
                if (anchoredView != null) {
                    anchoredView.invalidate();
                }
            }

            @Override
            public final void onFontRetrieveFailed(final int reason) {
                // A failure is handled like a retrieved font: remeasure, then redraw.
                setDirty(true);

                final StatefulView anchoredView = callbackRef.get();
                if (anchoredView != null) {
                    anchoredView.invalidate();
                }
            }
        };
        // Starts dirty so the first measureTextWidth call measures instead of returning the
        // default width 0.
        dirty = true;
        // Gives callbackRef a non-null empty reference before setCallbackRef runs, so the get()
        // calls in the callbacks and in applyTextAppearance have a reference to call.
        callbackRef = new WeakReference<>(null);
        setCallbackRef(view);
    }

    private void setCallbackRef(@Nullable final StatefulView view) {
        ChangeQuickRedirect changeQuickRedirect = TextMeasurer.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b60629d24950f4f593c9f83b976c59ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b60629d24950f4f593c9f83b976c59ea");
            return;
        }
        // Passing null leaves an empty reference, so callbacks then have no view to notify.
        callbackRef = new WeakReference<>(view);
    }

    @NonNull
    private TextPaint getTextPaint() {
        return textPaint;
    }

    // region text measure

    private void setDirty(final boolean reset) {
        dirty = reset;
    }

    private boolean isDirty() {
        return dirty;
    }

    public final float measureTextWidth(final String text) {
        // The cache depends only on the dirty flag, not on the text: while dirty is false the last
        // width is returned whatever string is passed, so a caller changing the text must set the
        // public dirty field first.
        if (!isDirty()) {
            return cachedTextWidth;
        }

        cachedTextWidth = measureText(text);
        dirty = false;
        return cachedTextWidth;
    }

    /**
     * Measure the text width by {@link TextPaint#measureText(CharSequence, int, int)}
     *
     * @param text - Text to measure
     * @return text width measured with the current paint, 0 for null text
     */
    private float measureText(@Nullable CharSequence text) {
        ChangeQuickRedirect changeQuickRedirect = TextMeasurer.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "e8f65f803f38c073590e02e23ef83cc1", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "e8f65f803f38c073590e02e23ef83cc1");
        }
        // Null text measures as 0, and through measureTextWidth that 0 is cached like any other
        // width.
        if (text == null) {
            return 0;
        } else {
            return getTextPaint().measureText(text, 0, text.length());
        }
    }

    // endregion

    @Nullable
    private TextAppearance getTextAppearance() {
        return textAppearance;
    }

    /**
     * Apply text appearance.
     *
     * @param textAppearance - The target text appearance.
     * @param context        - The current context for paint use.
     */
    private void applyTextAppearance(@Nullable TextAppearance textAppearance, Context context) {
        ChangeQuickRedirect changeQuickRedirect = TextMeasurer.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{textAppearance, context}, this, changeQuickRedirect, false, "59ca6957508c41afebf3348a0118613d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textAppearance, context}, this, changeQuickRedirect, false, "59ca6957508c41afebf3348a0118613d");
            return;
        }
        // If it's the same text appearance, there is no need to setTextAppearance.
        if (this.textAppearance != textAppearance) {
            // The check is by reference, so an equal but distinct appearance still triggers a full
            // update; a null appearance is stored and the view invalidated, but the paint and
            // dirty flag are left as they were.
            this.textAppearance = textAppearance;
            if (textAppearance != null) {
                // Update the paint's measure state first.
                textAppearance.updateMeasureState(context, getTextPaint(), fontCallback);
                final StatefulView anchoredView = callbackRef.get();
                if (anchoredView != null) {
                    TextPaint textPaint = getTextPaint();
                    // The paint must carry the view's current drawable state before
                    // updateDrawState runs, so the draw update sees that state.
                    textPaint.drawableState = anchoredView.getState();
                }
                // Then update the draw state using the anchored view's state.
                textAppearance.updateDrawState(context, getTextPaint(), fontCallback);
                // A new appearance can change size or typeface, so the cached width is discarded.
                setDirty(true);
            }

            final StatefulView anchoredView = callbackRef.get();
            if (anchoredView != null) {
                anchoredView.invalidate();
                // After the redraw request, the view receives its own current state through
                // onStateChange.
                anchoredView.onStateChange(anchoredView.getState());
            }
        }
    }

    private void requestFont(Context context) {
        ChangeQuickRedirect changeQuickRedirect = TextMeasurer.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2cf596f84d1e84695c792275ad565ae0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2cf596f84d1e84695c792275ad565ae0");
            return;
        }
        // Reruns only the draw-state update with the stored appearance, passing fontCallback so a
        // completed font load ends in the callback above.
        textAppearance.updateDrawState(context, textPaint, fontCallback);
    }
}
