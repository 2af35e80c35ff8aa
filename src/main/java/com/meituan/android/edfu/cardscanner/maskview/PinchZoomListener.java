/*
 * Turns a two-finger pinch into a zoom ratio: the committed ratio scaled by how the finger
 * distance has changed since both fingers were down. Only pointer indices 0 and 1 are tracked, in
 * fixed two-slot arrays. onTouch records positions, updateStartSpan takes the baseline distance
 * once both are down, and calcSpan returns the Euclidean distance. Each proposed ratio goes to the
 * RatioChangeListener; only an accepted one becomes currentRatio, which is committed when a finger
 * lifts so the next pinch continues from it.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 双指缩放手势监听，按两指间距的变化计算缩放比例。
 */
public final class PinchZoomListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Its boolean return decides whether a proposed ratio becomes currentRatio.
     */
    public RatioChangeListener ratioListener;

    /**
     * committedRatio is the ratio the current pinch started from; currentRatio is the latest
     * accepted value during it.
     */
    public float committedRatio;
    public float currentRatio;

    /**
     * Indexed by pointer index, with slots 0 and 1 only.
     */
    public float[] touchX;
    public float[] touchY;
    public boolean[] pointerDown;
    /**
     * Finger distance when both pointers were last down; it is the divisor for each move.
     */
    public float startSpan;

    static {
        Paladin.record(2438342416872386152L);
    }

    public PinchZoomListener(float ratio, @NonNull RatioChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Float(ratio), listener}, this, changeQuickRedirect, false, "16825ef745c761db4dc955823e43865a", 6917529027641081856L)) {

            PatchProxy.accessDispatch(new Object[]{new Float(ratio), listener}, this, changeQuickRedirect, false, "16825ef745c761db4dc955823e43865a");
            return;
        }

        touchX = new float[2];
        touchY = new float[2];
        pointerDown = new boolean[2];
        currentRatio = ratio;
        committedRatio = ratio;
        this.ratioListener = listener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pointerDown[0] = true;
                touchX[0] = event.getX(0);
                touchY[0] = event.getY(0);
                updateStartSpan();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                int pointerDownIndex = event.getActionIndex();
                // A third or later finger is ignored, which keeps the array indices in bounds.
                if (pointerDownIndex >= touchX.length) {
                    return true;
                }
                pointerDown[pointerDownIndex] = true;
                touchX[pointerDownIndex] = event.getX(pointerDownIndex);
                touchY[pointerDownIndex] = event.getY(pointerDownIndex);
                updateStartSpan();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with one finger, or with three or more, change nothing.
                if (event.getPointerCount() != 2) {
                    return true;
                }

                touchX[0] = event.getX(0);
                touchY[0] = event.getY(0);
                touchX[1] = event.getX(1);
                touchY[1] = event.getY(1);


                if (pointerDown[0] && pointerDown[1]) {
                    float currentSpan = calcSpan();
                    // For example, startSpan 200, committedRatio 1.5 and fingers now 300 apart
                    // give 300/200*1.5 = 2.25.
                    float newRatio = currentSpan / startSpan * committedRatio;
                    if (ratioListener.onRatioChanged(newRatio)) {
                        currentRatio = newRatio;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int pointerUpIndex = event.getActionIndex();
                if (pointerUpIndex >= touchX.length) {
                    return true;
                }

                pointerDown[pointerUpIndex] = false;
                // Lifting one finger commits the last accepted ratio, so the next pinch multiplies
                // from it.
                committedRatio = currentRatio;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // All tracking ends, and the ratio is also committed here for gestures that end
                // without a POINTER_UP.
                pointerDown[0] = pointerDown[1] = false;
                committedRatio = currentRatio;
                break;
            default:
                break;
        }
        // Every event is consumed, including ignored ones.
        return true;
    }

    private void updateStartSpan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a607c488495b3f2abc40dd252ad4efa0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a607c488495b3f2abc40dd252ad4efa0");
        } else if (pointerDown[0] && pointerDown[1]) {
            // Reached only when both slots are down, so a lone ACTION_DOWN leaves the previous
            // startSpan in place.
            startSpan = calcSpan();
        }
    }

    private float calcSpan() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79f96578b61f43ccd4eb48fd50336959", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79f96578b61f43ccd4eb48fd50336959");
        }
        double spanX = Math.pow(touchX[1] - touchX[0], 2);
        double spanY = Math.pow(touchY[1] - touchY[0], 2);
        return (float) Math.sqrt(spanX + spanY);
    }
}
