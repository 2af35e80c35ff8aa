/*
 * Turns raw touches on a cover view into named events sent through an MsiContext, and adds a
 * long-press event on top. onTouch first reads the masked action: down records the first finger's
 * position and pointer id in the shared MSCCoverViewTouchHelper, moves are reported only once they
 * leave the touch slop, and up or cancel are reported directly, each with a touches array built
 * from the MotionEvent. It then reads the unmasked action to arm or disarm a delayed runnable,
 * which sends onLongPress after the system long-press timeout unless an up or cancel arrives
 * first.
 */
package com.meituan.msc.modules.api.msi.components.coverview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.MapBuilder;
import com.meituan.msc.modules.api.msi.MsiContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * While false, onTouch returns false at once, so no events are sent and the touch is left to
     * the view.
     */
    public boolean enabled;
    /**
     * Posted on the view at each first-finger down; it sends onLongPress with no params only if
     * longPressPending is still set when it runs.
     */
    public Runnable longPressRunnable;
    /**
     * The long-press runnable fires only while this is true: set on the first finger down, cleared
     * on up or cancel.
     */
    public volatile boolean longPressPending;
    public MsiContext msiContext;
    /**
     * Keeps the last reported position, the active pointer id and the moved flag between calls to
     * onTouch; it is built with the touch slop given to the constructor.
     */
    public MSCCoverViewTouchHelper touchHelper;

    static {
        Paladin.record(8302429540446733484L);
    }

    public CoverTouchListener(MsiContext context, int touchSlop) {
        Object[] objArr = {context, Integer.valueOf(touchSlop)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the patch runs instead and none of
        // the fields below is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "383ab00404a15f73b39c8e45a8663204", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "383ab00404a15f73b39c8e45a8663204");
            return;
        }
        this.enabled = true;
        this.longPressRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                if (CoverTouchListener.this.longPressPending) {
                    CoverTouchListener.this.msiContext.dispatchEvent("onLongPress", null);
                }
            }
        };
        this.longPressPending = false;
        this.msiContext = context;
        this.touchHelper = new MSCCoverViewTouchHelper(touchSlop);
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        // The helper's handling is written out inline here; if a patch is registered on the helper
        // it replaces this block, but the long-press logic below still runs.
        MSCCoverViewTouchHelper mSCCoverViewTouchHelper = this.touchHelper;
        MsiContext context = this.msiContext;
        Object[] objArr2 = {motionEvent, context};
        ChangeQuickRedirect changeQuickRedirect3 = MSCCoverViewTouchHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, mSCCoverViewTouchHelper, changeQuickRedirect3, false, "051cc2d658a64c047241e7f474be8e4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, mSCCoverViewTouchHelper, changeQuickRedirect3, false, "051cc2d658a64c047241e7f474be8e4d");
        } else {
            String str = null;
            // Masking with 255 drops the pointer index bits, so 0 to 3 are the standard down, up,
            // move and cancel actions; other masked actions, such as a second finger going down,
            // leave str null and send nothing.
            switch (motionEvent.getAction() & 255) {
                case 0:
                    mSCCoverViewTouchHelper.lastY = (int) motionEvent.getY();
                    mSCCoverViewTouchHelper.lastX = (int) motionEvent.getX();
                    // Only the first finger is tracked, and its id is kept rather than its index
                    // because indexes can shift as other fingers come and go.
                    mSCCoverViewTouchHelper.activePointerId = motionEvent.getPointerId(0);
                    str = "onTouchStart";
                    break;
                case 1:
                    mSCCoverViewTouchHelper.activePointerId = -1;
                    str = "onTouchEnd";
                    break;
                case 2:
                    // With no tracked finger (-1 after an up), or with that finger absent from
                    // this event, no move event is sent.
                    if (mSCCoverViewTouchHelper.activePointerId != -1) {
                        int findPointerIndex = motionEvent.findPointerIndex(mSCCoverViewTouchHelper.activePointerId);
                        if (findPointerIndex != -1) {
                            int abs = (int) Math.abs(motionEvent.getY(findPointerIndex) - mSCCoverViewTouchHelper.lastY);
                            int abs2 = (int) Math.abs(motionEvent.getX(findPointerIndex) - mSCCoverViewTouchHelper.lastX);
                            // Moves within the touch slop are not reported
                            if (abs > mSCCoverViewTouchHelper.touchSlop || abs2 > mSCCoverViewTouchHelper.touchSlop) {
                                // The baseline moves only when an event is sent, so small drifts
                                // add up: with a slop of 8 and lastY 100, Y 108 sends nothing,
                                // while Y 110 sends onTouchMove and sets lastY to 110.
                                mSCCoverViewTouchHelper.lastY = (int) motionEvent.getY(findPointerIndex);
                                mSCCoverViewTouchHelper.lastX = (int) motionEvent.getX(findPointerIndex);
                                mSCCoverViewTouchHelper.moved = true;
                                str = "onTouchMove";
                                break;
                            }
                        } else {
                            str = null;
                        }
                        break;
                    } else {
                        str = null;
                        break;
                    }
                case 3:
                    str = "onTouchCancel";
                    break;
            }
            if (str != null) {
                Object[] objArr3 = {motionEvent};
                ChangeQuickRedirect changeQuickRedirect4 = MSCCoverViewTouchHelper.changeQuickRedirect;
                // The payload maps touches to the info array from getTouchInfos, or to whatever a
                // patch registered for that method returns.
                context.dispatchEvent(str, MapBuilder.of("touches", PatchProxy.isSupport(objArr3, null, changeQuickRedirect4, true, "3b414e1fa3ade6d60a80b72602bccf80", 4611686018427387904L) ? (MSCCoverViewTouchHelper.TouchInfo[]) PatchProxy.accessDispatch(objArr3, null, changeQuickRedirect4, true, "3b414e1fa3ade6d60a80b72602bccf80") : MSCCoverViewTouchHelper.getTouchInfos(motionEvent)));
            }
        }
        // Unmasked action: only the first finger's down, final up and cancel match. Moves leave
        // a pending long press in place.
        switch (motionEvent.getAction()) {
            case 0:
                this.longPressPending = true;
                // The flag is set before posting so the runnable finds it set when the timeout
                // ends.
                view.postDelayed(this.longPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case 1:
            case 3:
                // Clearing the flag and removing the callback both keep a lift or cancel before
                // the timeout from producing onLongPress.
                this.longPressPending = false;
                view.removeCallbacks(this.longPressRunnable);
                break;
        }
        // Every event is consumed while enabled, so the view's own touch handling does not run for
        // it.
        return true;
    }
}
