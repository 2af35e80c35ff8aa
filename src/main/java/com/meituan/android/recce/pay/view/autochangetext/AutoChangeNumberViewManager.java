/*
 * Backs the native view type named "RECAutoChangeNumberText": it builds AutoChangeNumberView
 * instances and turns each incoming prop into a setter call on that view. Prop values arrive
 * through the visit overrides, which hand off to private apply methods. Those methods set the
 * start and target values (from text or a number), a duration, a boolean passed to animate, and
 * the font, color and size, and they can install a listener that reports an "onChangeEnd" event.
 * Once an update transaction ends, the view's own typeface, if it has one, is put back on the
 * view. The creation, apply and post-update methods first ask PatchProxy whether to divert the
 * call, and if so they skip their own body.
 */
package com.meituan.android.recce.pay.view.autochangetext;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.android.recce.views.text.RecceTextView;
import com.meituan.android.recce.views.text.RecceTextViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Every apply method casts the RecceTextView to AutoChangeNumberView, so it relies on views made
 * by createViewInstance; any other RecceTextView passed in would throw ClassCastException.
 */
public final class AutoChangeNumberViewManager extends RecceTextViewManager {
    /**
     * In this class it tags only the debug line logged when the end listener fires.
     */
    public static final String LOG_TAG = "AutoChangeNumberView";
    /**
     * getName returns this as the manager's name.
     */
    public static final String NAME = "RECAutoChangeNumberText";
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7012736270220341836L);
    }

    @Override
    public final String getName() {
        return NAME;
    }

    @Override
    public final RecceTextView createViewInstance(RecceContext2 recceContext2) {
        // When isSupport reports a diverted method, accessDispatch supplies the returned view and
        // no local AutoChangeNumberView is built.
        if (PatchProxy.isSupport(new Object[]{recceContext2}, this, changeQuickRedirect, false, "f5e1cffce59fe071594fedf3e5decaca", 4611686018427387904L)) {
            return (RecceTextView) PatchProxy.accessDispatch(new Object[]{recceContext2}, this, changeQuickRedirect, false, "f5e1cffce59fe071594fedf3e5decaca");
        }
        return new AutoChangeNumberView(recceContext2);
    }

    /**
     * The visit overrides hold no logic and only forward to the private apply methods below, where
     * each prop is matched to a view setter.
     */
    @Override
    public final void visitSelfPreset(RecceTextView textView, String str) {
        applyPreset(textView, str);
    }

    @Override
    public final void visitSelfPresetNumber(RecceTextView textView, float f) {
        applyPresetNumber(textView, f);
    }

    @Override
    public final void visitSelfCommon(RecceTextView textView, String str) {
        applyTarget(textView, str);
    }

    @Override
    public final void visitSelfCommonNumber(RecceTextView textView, float f) {
        applyTargetNumber(textView, f);
    }

    @Override
    public final void visitSelfCustomNumber(RecceTextView textView, float f) {
        // The custom numeric prop is used as the duration; see applyDuration for how it is
        // narrowed.
        applyDuration(textView, f);
    }

    @Override
    public final void visitSelfDefineBool(RecceTextView textView, boolean z) {
        // The self-defined boolean is passed on to the view's animate call.
        applyDefineBool(textView, z);
    }

    @Override
    public final void visitFontFamily(RecceTextView textView, String str) {
        applyFontFamily(textView, str);
    }

    @Override
    public final void visitColor(RecceTextView textView, int i) {
        applyTextColor(textView, i);
    }

    @Override
    public final void visitFontSize(RecceTextView textView, float f) {
        applyTextSize(textView, f);
    }

    @Override
    public final void visitFontStyle(RecceTextView textView, int i) {
        applyFontStyle(textView, i);
    }

    @Override
    public final void visitCustomEvent(RecceTextView textView, String str) {
        applyCustomEvent(textView, str);
    }

    /**
     * Sets the start value from text, then calls the base handler so the base manager still
     * processes the same prop.
     */
    private void applyPreset(RecceTextView textView, String str) {
        if (PatchProxy.isSupport(new Object[]{textView, str}, this, changeQuickRedirect, false, "ba13b73696c73555a204e2d8ff985c02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, str}, this, changeQuickRedirect, false, "ba13b73696c73555a204e2d8ff985c02");
            return;
        }
        ((AutoChangeNumberView) textView).setStart(str);
        super.visitSelfPreset(textView, str);
    }

    /**
     * Numeric form of the start value; the float is passed on unchanged to the view's float
     * overload.
     */
    private void applyPresetNumber(RecceTextView textView, float f) {
        if (PatchProxy.isSupport(new Object[]{textView, new Float(f)}, this, changeQuickRedirect, false, "b4839a8ac421a8bfeb7f103dc91e3ba2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Float(f)}, this, changeQuickRedirect, false, "b4839a8ac421a8bfeb7f103dc91e3ba2");
            return;
        }
        ((AutoChangeNumberView) textView).setStart(f);
        super.visitSelfPresetNumber(textView, f);
    }

    /**
     * Sets the target value from text, then lets the base manager handle the same prop.
     */
    private void applyTarget(RecceTextView textView, String str) {
        if (PatchProxy.isSupport(new Object[]{textView, str}, this, changeQuickRedirect, false, "1332095196d7b23e4bc199026f5313fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, str}, this, changeQuickRedirect, false, "1332095196d7b23e4bc199026f5313fe");
            return;
        }
        ((AutoChangeNumberView) textView).setTarget(str);
        super.visitSelfCommon(textView, str);
    }

    /**
     * Numeric form of the target value, followed by the base handler, as in applyTarget.
     */
    private void applyTargetNumber(RecceTextView textView, float f) {
        if (PatchProxy.isSupport(new Object[]{textView, new Float(f)}, this, changeQuickRedirect, false, "7ec68d92f52c3fa2117f2b078b6c48e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Float(f)}, this, changeQuickRedirect, false, "7ec68d92f52c3fa2117f2b078b6c48e4");
            return;
        }
        ((AutoChangeNumberView) textView).setTarget(f);
        super.visitSelfCommonNumber(textView, f);
    }

    private void applyDuration(RecceTextView textView, float f) {
        if (PatchProxy.isSupport(new Object[]{textView, new Float(f)}, this, changeQuickRedirect, false, "3fac5e53fb21f1d257d105185d9e8f73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Float(f)}, this, changeQuickRedirect, false, "3fac5e53fb21f1d257d105185d9e8f73");
            return;
        }
        ((AutoChangeNumberView) textView).setDuration((int) f);
        super.visitSelfCustomNumber(textView, f);
    }

    private void applyDefineBool(RecceTextView textView, boolean z) {
        // The boolean is boxed as a Byte for the dispatch argument array: true becomes 1 and false
        // becomes 0.
        if (PatchProxy.isSupport(new Object[]{textView, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e9bb6388a25eb2f989cf65937abe88dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e9bb6388a25eb2f989cf65937abe88dd");
            return;
        }
        // The self-defined flag starts the change, animated or not (animate is the view's only flag taker).
        ((AutoChangeNumberView) textView).animate(z);
        super.visitSelfDefineBool(textView, z);
    }

    private void applyCustomEvent(final RecceTextView textView, String str) {
        if (PatchProxy.isSupport(new Object[]{textView, str}, this, changeQuickRedirect, false, "973dba6951f1ec84608a54d1bd6fb25c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, str}, this, changeQuickRedirect, false, "973dba6951f1ec84608a54d1bd6fb25c");
            return;
        }
        // Only the exact name "onChangeEnd" (case-sensitive) sets a listener; any other event name
        // skips this block but still reaches the base handler at the end.
        if ("onChangeEnd".equals(str)) {
            ((AutoChangeNumberView) textView).setListener(new AutoChangeNumberView.AnimationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onFinished() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82da1e12e71cedd3147a48d3bf9d407b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82da1e12e71cedd3147a48d3bf9d407b");
                        return;
                    }
                    Log.d(AutoChangeNumberViewManager.LOG_TAG, "onAnimationEnd: ");
                    // textView is the final parameter captured by the anonymous listener. The
                    // event carries that view's id, the name "onChangeEnd" and a null payload, and
                    // goes out through the dispatcher found for this view.
                    RecceUIManagerUtils.getRecceEventDispatcher(textView).dispatch(RecceEventFactory.create(textView.getId(), "onChangeEnd", null));
                }
            });
        }
        super.visitCustomEvent(textView, str);
    }

    /**
     * Unlike the start, target, duration and flag handlers, the four style handlers below never
     * call the base manager's visit method, so the base handling of that prop is bypassed.
     */
    private void applyTextSize(RecceTextView textView, float f) {
        if (PatchProxy.isSupport(new Object[]{textView, new Float(f)}, this, changeQuickRedirect, false, "7509272f797e4ce957ddbbcd97c5f1a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Float(f)}, this, changeQuickRedirect, false, "7509272f797e4ce957ddbbcd97c5f1a6");
            return;
        }
        // Sets the size directly on the RecceTextView with no cast, so this handler alone works on
        // any RecceTextView.
        textView.setTextSize(f);
    }

    private void applyTextColor(RecceTextView textView, int i) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(i)}, this, changeQuickRedirect, false, "c2406c6b141d16786f6e73285c659c77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(i)}, this, changeQuickRedirect, false, "c2406c6b141d16786f6e73285c659c77");
            return;
        }
        textView.setTextColor(i);
    }

    /**
     * The family name goes to the view's own setter and is not passed on to the base manager.
     */
    private void applyFontFamily(RecceTextView textView, String str) {
        if (PatchProxy.isSupport(new Object[]{textView, str}, this, changeQuickRedirect, false, "55450e94b9288e51ddefcaa679c829ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, str}, this, changeQuickRedirect, false, "55450e94b9288e51ddefcaa679c829ec");
            return;
        }
        ((AutoChangeNumberView) textView).setFontFamily(str);
    }

    /**
     * The style int goes to the view's setter unchanged; this method neither checks nor maps its
     * value.
     */
    private void applyFontStyle(RecceTextView textView, int i) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(i)}, this, changeQuickRedirect, false, "9e49c69ff9212fb0eccfde226691b0d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(i)}, this, changeQuickRedirect, false, "9e49c69ff9212fb0eccfde226691b0d0");
            return;
        }
        ((AutoChangeNumberView) textView).setFontStyle(i);
    }

    @Override
    public final void recceOnAfterUpdateTransaction(RecceTextView recceTextView) {
        if (PatchProxy.isSupport(new Object[]{recceTextView}, this, changeQuickRedirect, false, "4f138ee9eb54b1d67ce8cd41d6fb7e18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceTextView}, this, changeQuickRedirect, false, "4f138ee9eb54b1d67ce8cd41d6fb7e18");
            return;
        }
        // The base transaction runs first, so any typeface it sets is replaced by the view's own
        // typeface below.
        super.recceOnAfterUpdateTransaction(recceTextView);
        Typeface typeface = ((AutoChangeNumberView) recceTextView).getTypeface();
        // A null typeface leaves the view's current typeface, for example one set by the base
        // transaction, in place.
        if (typeface != null) {
            recceTextView.setTypeface(typeface);
        }
    }
}
