/*
 * Bridges the RECText element to Android views. It creates RecceTextView instances and their
 * RecceTextShadowNode layout nodes. It applies binary-encoded props by handing each property to
 * PropVisitorAcceptIndex with this manager as the visitor, and maps the small integer codes it
 * receives onto view settings. Text content arrives separately through updateExtraData as a
 * RecceTextUpdate, together with a gesture-based touch listener that turns taps on tagged spans
 * into click events. After a batch of prop updates, recceOnAfterUpdateTransaction runs the base
 * hooks and then asks the view to refresh. Most methods first ask PatchProxy about the static
 * changeQuickRedirect and, when it reports support, return the dispatched result without running
 * their own body.
 */
package com.meituan.android.recce.views.text;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.exception.JSApplicationIllegalArgumentException;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.annotation.BaseView;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.android.recce.views.base.uimanager.IViewManagerWithChildren;
import com.meituan.android.recce.views.base.viewmanager.AbstractRecceBaseViewManager;
import com.meituan.android.recce.views.text.props.gens.PropVisitor;
import com.meituan.android.recce.views.text.props.gens.PropVisitorAcceptIndex;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Acts both as the view manager and as the PropVisitor that receives decoded text props; the view
 * and shadow node types are fixed by the generic arguments.
 */
@BaseView
public class RecceTextViewManager extends AbstractRecceBaseViewManager<RecceTextView, RecceTextShadowNode>
        implements IViewManagerWithChildren, PropVisitor<RecceTextView> {

    static {
        Paladin.record(-6644023833040641479L);
    }

    /**
     * Turns raw touches on a RecceTextView into click events for the span tag under the finger;
     * all gesture work is delegated to a GestureDetector built once in the constructor.
     */
    static class RecceTextOnTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Tag found under the finger at the last onDown; it is compared at tap-up, so a press that
         * slides from one tagged span onto another fires no click.
         */
        public int mDownTag;
        /**
         * Stays null when the constructor gets a null view or is redirected, and in that case
         * onTouch reports every event as unhandled.
         */
        @Nullable
        public GestureDetector gestureDetector;

        public RecceTextOnTouchListener(final RecceTextView textView) {
            ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.RecceTextOnTouchListener.changeQuickRedirect;
            // When a redirect is reported the constructor body is skipped entirely, leaving
            // gestureDetector null.
            if (PatchProxy.isSupport(new Object[] { textView }, this, changeQuickRedirect, false, "4c4439eeaf1e4a27233fd9a4ef12d6d4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[] { textView }, this, changeQuickRedirect, false, "4c4439eeaf1e4a27233fd9a4ef12d6d4");
            }
            else if (textView != null) {
                // The detector is built with the view's context and captures textView, which both
                // callbacks query by touch coordinates.
                this.gestureDetector = new GestureDetector(textView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onDown(final MotionEvent motionEvent) {
                        RecceTextOnTouchListener.this.mDownTag = textView.recceTagForTouch(motionEvent.getX(), motionEvent.getY());
                        // Returning true makes the detector report the down event as handled, so
                        // onTouch returns true and the view keeps receiving the rest of the
                        // gesture.
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(final MotionEvent motionEvent) {
                        int recceTagForTouch = textView.recceTagForTouch(motionEvent.getX(), motionEvent.getY());
                        // Example: a down over tag 12 and an up over tag 12 dispatches "click" to
                        // 12, while an up over tag 15 dispatches nothing.
                        if (recceTagForTouch == RecceTextOnTouchListener.this.mDownTag) {
                            // The event targets the tapped tag rather than the text view itself,
                            // and goes out through the dispatcher looked up for this view.
                            RecceUIManagerUtils.getRecceEventDispatcher(textView).dispatchToView(RecceEventFactory.createEvent(recceTagForTouch, 152, "click", null));
                        }
                        return true;
                    }

                    @Override
                    public void onLongPress(final MotionEvent motionEvent) {
                    }
                });
            }
        }

        @Override
        @SuppressLint({ "ClickableViewAccessibility" })
        public boolean onTouch(final View view, final MotionEvent motionEvent) {
            // Returns whatever the detector reports; with no detector the event is left for the
            // view's own handling.
            return this.gestureDetector != null && this.gestureDetector.onTouchEvent(motionEvent);
        }
    }
    
    /**
     * Element name returned by getName.
     */
    public static final String RECCE_CLASS = "RECText";
    /**
     * Checked at the start of each redirected method; when PatchProxy reports support for that
     * method, the dispatched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public RecceTextView createViewInstance(RecceContext2 recceContext2) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext2}, this, changeQuickRedirect, false, "d4fbad96475eae7d60127eb03995c4e1", 4611686018427387904L)) {
            return (RecceTextView) PatchProxy.accessDispatch(new Object[]{recceContext2}, this, changeQuickRedirect, false, "d4fbad96475eae7d60127eb03995c4e1");
        }
        return new RecceTextView(recceContext2);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void updateExtraData(@NonNull RecceTextView textView, Object extraData) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{textView, extraData}, this, changeQuickRedirect, false, "14b2032ebf4d7d6722c47cd7999bfa44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, extraData}, this, changeQuickRedirect, false, "14b2032ebf4d7d6722c47cd7999bfa44");
            return;
        }
        // Any extra data other than a RecceTextUpdate fails this cast with a ClassCastException.
        RecceTextUpdate textUpdate = (RecceTextUpdate) extraData;
        // Inline image spans are brought up to date before the text is set, and only when the
        // update reports that it contains images.
        if (textUpdate.containsImages()) {
            TextInlineImageSpan.possiblyUpdateInlineImageSpans(textUpdate.getText(), textView);
        }
        // A new listener is built on every update and passed with the new text to
        // RecceClickTagSpan.updateViewOnTouchListener, so each update starts with a fresh
        // mDownTag.
        RecceClickTagSpan.updateViewOnTouchListener(textUpdate.getText(), textView, new RecceTextOnTouchListener(textView));
        textView.setText(textUpdate);
    }

    @Override
    public RecceTextShadowNode createShadowNodeInstance() {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0923810896c1be1df0d46b9ce6678ed", 4611686018427387904L)) {
            return (RecceTextShadowNode) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0923810896c1be1df0d46b9ce6678ed");
        }
        return new RecceTextShadowNode();
    }

    /**
     * Not an override; it passes an optional callback to the shadow node, while the no-argument
     * overload uses the node's default constructor.
     */
    public RecceTextShadowNode createShadowNodeInstance(@Nullable RecceTextViewManagerCallback callback) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "db7046a760b3523e9c0f1c6d8ab9695b", 4611686018427387904L)) {
            return (RecceTextShadowNode) PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "db7046a760b3523e9c0f1c6d8ab9695b");
        }
        return new RecceTextShadowNode(callback);
    }

    @Override
    public Class<RecceTextShadowNode> getShadowNodeClass() {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24945261610c92203e6425ea04380e16", 4611686018427387904L)) {
            return (Class<RecceTextShadowNode>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24945261610c92203e6425ea04380e16");
        }
        return RecceTextShadowNode.class;
    }

    @Override
    public void visitAdjustsFontSizeToFit(RecceTextView textView, boolean fit) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{textView, new Byte(fit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c20d6c8d1c3dffa9994597a50e02becb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Byte(fit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c20d6c8d1c3dffa9994597a50e02becb");
            return;
        }
        textView.setAdjustFontSizeToFit(fit);
    }

    @Override
    public void visitAllowFontScaling(RecceTextView textView, boolean allowFontScaling) {

    }

    @Override
    public void visitEllipsizeMode(RecceTextView view, int ellipsizeMode) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(ellipsizeMode)}, this, changeQuickRedirect, false, "83cc14ecf93126524ba3a4b8d7748462", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(ellipsizeMode)}, this, changeQuickRedirect, false, "83cc14ecf93126524ba3a4b8d7748462");
            return;
        }
        // Codes map 0 to START, 1 to MIDDLE, 2 to END and 3 to null; for example, ellipsizeMode 2
        // gives TruncateAt.END.
        if (ellipsizeMode == 2) {
            view.setEllipsizeLocation(TextUtils.TruncateAt.END);
        } else if (ellipsizeMode == 0) {
            view.setEllipsizeLocation(TextUtils.TruncateAt.START);
        } else if (ellipsizeMode == 1) {
            view.setEllipsizeLocation(TextUtils.TruncateAt.MIDDLE);
        } else if (ellipsizeMode == 3) {
            view.setEllipsizeLocation(null);
        } else {
            // Any other code, such as 4 or -1, is rejected with an exception instead of being
            // ignored.
            throw new JSApplicationIllegalArgumentException("Invalid ellipsizeMode: " + ellipsizeMode);
        }
    }

    @Override
    public void visitFontVariant(RecceTextView textView, int index) {

    }

    @Override
    public void visitMaxFontSizeMultiplier(RecceTextView textView, float maxFontSizeMultiplier) {

    }

    @Override
    public void visitNumberOfLines(RecceTextView view, int numberOfLines) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(numberOfLines)}, this, changeQuickRedirect, false, "441b47d724f15019ca1388b3581ce85e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(numberOfLines)}, this, changeQuickRedirect, false, "441b47d724f15019ca1388b3581ce85e");
            return;
        }
        view.setNumberOfLines(numberOfLines);
    }

    @Override
    public void visitOnClick(RecceTextView textView) {

    }

    @Override
    public void visitSelectable(RecceTextView textView, boolean isSelectable) {

    }

    @Override
    public void visitTextAlignVertical(RecceTextView view, int ordinal) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(ordinal)}, this, changeQuickRedirect, false, "dba0f94883d0a5726a1428d1be4e373f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(ordinal)}, this, changeQuickRedirect, false, "dba0f94883d0a5726a1428d1be4e373f");
            return;
        }
        // Mapping: 1 gives 48, 3 gives 16 and 2 gives 80, and every other ordinal, including 0,
        // gives 0, so unknown values fall back without throwing, unlike ellipsizeMode.
        if (1 == ordinal) {
            view.setGravityVertical(48);
        } else if (3 == ordinal) {
            view.setGravityVertical(16);
        } else if (2 == ordinal) {
            view.setGravityVertical(80);
        } else {
            view.setGravityVertical(0);
        }
    }

    @Override
    public void visitTextDecorationLine(RecceTextView textView, @Nullable int index) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(index)}, this, changeQuickRedirect, false, "3ba54890b26fc10e3b8d0f304ab67225", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(index)}, this, changeQuickRedirect, false, "3ba54890b26fc10e3b8d0f304ab67225");
            return;
        }
        // Index 0 adds the strike-through flag and 1 the underline flag on top of the current
        // paint flags, keeping those already set; any other index leaves the flags unchanged.
        if (index == 0) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (index == 1) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    public void visitTextShadowOffset(RecceTextView textView, double[] textShadowOffsetArray) {

    }

    @Override
    public void visitIncludeFontPadding(RecceTextView view, boolean includeFontPadding) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Byte(includeFontPadding ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cf2f7875c2d09ad67fac3e8ced4e9313", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(includeFontPadding ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cf2f7875c2d09ad67fac3e8ced4e9313");
            return;
        }
        view.setIncludeFontPadding(includeFontPadding);
    }

    @Override
    public void recceOnAfterUpdateTransaction(RecceTextView recceTextView) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceTextView}, this, changeQuickRedirect, false, "9cec9a133ba86af18fc23e94a5716815", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceTextView}, this, changeQuickRedirect, false, "9cec9a133ba86af18fc23e94a5716815");
            return;
        }
        // Order matters here: base-class hooks run first, then onAfterUpdateTransaction, and only
        // then updateView, so the view refresh comes after every prop applied in this transaction.
        super.recceOnAfterUpdateTransaction(recceTextView);
        onAfterUpdateTransaction(recceTextView);
        recceTextView.updateView();
    }

    @Override
    public void visitDirection(RecceTextView view, int direction) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(direction)}, this, changeQuickRedirect, false, "e893bf2c3e819c882fdb4aafdac9a787", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(direction)}, this, changeQuickRedirect, false, "e893bf2c3e819c882fdb4aafdac9a787");
            return;
        }

        // 1 gives LTR, 2 gives RTL and 0 gives inherit; any other code falls back to locale
        // direction instead of throwing.
        if (1 == direction) {
            view.setTextDirection(RecceTextView.TEXT_DIRECTION_LTR);
        } else if (2 == direction) {
            view.setTextDirection(RecceTextView.TEXT_DIRECTION_RTL);
        } else if (0 == direction) {
            view.setTextDirection(RecceTextView.TEXT_DIRECTION_INHERIT);
        } else {
            view.setTextDirection(RecceTextView.TEXT_DIRECTION_LOCALE);
        }
    }

    @Override
    public boolean needsCustomLayoutForChildren() {
        return true;
    }

    @Override
    public boolean onUpdateSelfProperty(@NonNull View view, int propsType, BinReader reader) {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(propsType), reader}, this, changeQuickRedirect, false, "1ce1d3bb28026d44fbecb76ce95391d1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(propsType), reader}, this, changeQuickRedirect, false, "1ce1d3bb28026d44fbecb76ce95391d1");
        }
        // Hands the property code, and the reader holding its value, to PropVisitorAcceptIndex
        // with this manager as the visitor; its boolean result is returned unchanged.
        return PropVisitorAcceptIndex.accept(propsType, view, reader, this);
    }

    @Override
    public String getName() {
        ChangeQuickRedirect changeQuickRedirect = RecceTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7659e906c8d4bf7fabc0edce2e7bfa4c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7659e906c8d4bf7fabc0edce2e7bfa4c");
        }
        return RECCE_CLASS;
    }
}
