/*
 * Lets an edit box scroll its own text while it sits inside a scrolling parent, and hands the
 * gesture back to the parent at the right moment. onMeasure records how far the text can scroll.
 * onScrollChanged marks that the text has scrolled and raises a flag when it sits at the top or
 * bottom. onTouchEvent keeps asking the parent not to intercept until that flag is set.
 * dispatchTouchEvent clears the per-gesture state on each ACTION_DOWN and, once the edge is
 * reached, turns the gesture's later events into ACTION_CANCEL so the edit box lets go and the
 * parent can take over.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class FixedEditText extends AppCompatEditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw Y of the first ACTION_MOVE in the current gesture; 0 means it is not recorded yet.
     */
    private float downRawY;
    /**
     * Set once the text has scrolled during this gesture; it stops the drag-distance release in
     * onTouchEvent.
     */
    private boolean isScrolling;
    /**
     * True after the text has scrolled to its top or bottom in this gesture; from then on the
     * parent may intercept and events reaching this view are cancelled.
     */
    private boolean reachedEdge;
    private int threshold;
    /**
     * Largest vertical scroll offset of the text in pixels, computed in onMeasure and compared
     * with the scroll offset to detect the bottom edge.
     */
    private int overflowHeight;

    public FixedEditText(Context context) {
        super(context);
        // When a Robust patch redirect exists for this constructor, the call goes to it and the
        // return skips the defaults below, leaving the fields at 0 and false.
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "a72e622b349f6f33e99a9eebba507079", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a72e622b349f6f33e99a9eebba507079", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Each constructor sets the same per-gesture defaults.
        this.threshold = 20;
        this.reachedEdge = false;
        this.isScrolling = false;
        this.downRawY = 0.0f;
    }

    public FixedEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "ab6d5fb2e21469efef0e091da7b860c7", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "ab6d5fb2e21469efef0e091da7b860c7", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.threshold = 20;
        this.reachedEdge = false;
        this.isScrolling = false;
        this.downRawY = 0.0f;
    }

    public FixedEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "ceec2d6e7bf1856fc6078a7d596d95c0", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "ceec2d6e7bf1856fc6078a7d596d95c0", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.threshold = 20;
        this.reachedEdge = false;
        this.isScrolling = false;
        this.downRawY = 0.0f;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Exist.b(Exist.a() ? 1 : 0);
        // A registered patch for this method replaces the whole body below, including the super
        // call.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "5e513d2bc7232e8cef294c69b5364307", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "5e513d2bc7232e8cef294c69b5364307", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content height is the text layout plus top and bottom padding, and subtracting the view
        // height gives the scroll range. For example, layout 300 + padding 10 + 10 − view 200 =
        // 120, so the bottom edge is at scrollY 120.
        this.overflowHeight = (getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom()) - getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "915df71a95731ca5b0d4d5fbccc7fc4a", new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "915df71a95731ca5b0d4d5fbccc7fc4a", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Action 0 is ACTION_DOWN, so a new gesture starts with no edge, no scroll and no recorded
        // Y; resetting before the check below keeps the down event itself from being cancelled.
        if (motionEvent.getAction() == 0) {
            this.reachedEdge = false;
            this.isScrolling = false;
            this.downRawY = 0.0f;
        }
        if (this.reachedEdge) {
            // Action 3 is ACTION_CANCEL, so after the edge is reached the edit box abandons the
            // gesture while the parent, no longer blocked, can intercept it.
            motionEvent.setAction(3);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "a4f84d920e734c2062193d95a6dc529d", new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "a4f84d920e734c2062193d95a6dc529d", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // The edit box handles the event first so cursor and text scrolling still work; this
        // result is returned on every path.
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        if (!this.reachedEdge) {
            // Until an edge is hit, the parent is asked on every event not to take the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Action 2 is ACTION_MOVE; all other actions end here.
        if (motionEvent.getAction() != 2) {
            return onTouchEvent;
        }
        if (this.downRawY == 0.0f) {
            // The start point is the first move's raw Y, not the down's.
            this.downRawY = motionEvent.getRawY();
        }
        // A drag of more than 20 pixels with no text scroll hands the gesture to the parent. For
        // example, start 500 and now 525 give 25 > 20. Once the text has scrolled, this release is
        // skipped. Because it runs after the request above, this false wins for this event.
        if (Math.abs(this.downRawY - motionEvent.getRawY()) <= 20.0f || this.isScrolling) {
            return onTouchEvent;
        }
        getParent().requestDisallowInterceptTouchEvent(false);
        return onTouchEvent;
    }

    @Override
    public void onScrollChanged(int horizontal, int vertical, int oldHorizontal, int oldVertical) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(horizontal), Integer.valueOf(vertical), Integer.valueOf(oldHorizontal), Integer.valueOf(oldVertical)}, this, changeQuickRedirect, false, "c32be90f721fe6130986a3dbe24a9b3f", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(horizontal), Integer.valueOf(vertical), Integer.valueOf(oldHorizontal), Integer.valueOf(oldVertical)}, this, changeQuickRedirect, false, "c32be90f721fe6130986a3dbe24a9b3f", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrollChanged(horizontal, vertical, oldHorizontal, oldVertical);
        // Any scroll callback counts as scrolling for the rest of the gesture.
        this.isScrolling = true;
        // Only offset 0 (top) or overflowHeight (bottom) counts as an edge; any offset in between
        // returns with no change.
        if (vertical != this.overflowHeight && vertical != 0) {
            return;
        }
        getParent().requestDisallowInterceptTouchEvent(false);
        // The gesture's later events are cancelled by dispatchTouchEvent, and onTouchEvent stops
        // blocking the parent again.
        this.reachedEdge = true;
    }
}
