/*
 * Draws a vertical strip of index entries, a bullet followed by A to Z, and turns the finger's
 * position on it into a selected entry. onDraw splits the height into equal rows, one per entry,
 * and paints each centred, the selected one in green bold. dispatchTouchEvent maps the touch y to
 * a row; whenever the row changes, it notifies the listener, shows the entry in the popup TextView
 * given through setTextView, and redraws. Release or cancel clears the selection and hides the
 * popup. mChoose is the state shared by both paths, and -1 means nothing is selected.
 */
package com.sankuai.xm.ui.view.indexlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;

import pnf.this_.object.does.not.Exist;

public class SideIndexBar extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and static, so it is shared by all instances, and a change to it affects both drawing
     * and hit testing.
     */
    public static String[] mLetters;
    /**
     * Index of the highlighted row, or -1 when no touch is in progress.
     */
    private int mChoose;
    private Context mContext;
    private Paint mPaint;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Popup owned by the container; this view only sets its text and visibility, and skips both
     * while it is null.
     */
    private TextView mTextDialog;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String string);
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9f8c0c1e4db7450e8b519279cd444fe9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9f8c0c1e4db7450e8b519279cd444fe9", new Class[0], Void.TYPE);
        } else {
            // 27 entries, index 0 being the bullet; this order is the top-to-bottom row order in
            // both onDraw and dispatchTouchEvent.
            mLetters = new String[]{"●", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        }
    }

    public SideIndexBar(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "27af19d310b5a89c39834e2f097d0d09", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "27af19d310b5a89c39834e2f097d0d09", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7e96614601b279c559a0ca319580245f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7e96614601b279c559a0ca319580245f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "a3a9b581d9092d804e2699ad6b4dad91", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "a3a9b581d9092d804e2699ad6b4dad91", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mChoose = -1;
        this.mPaint = new Paint();
        this.mContext = null;
        this.mContext = context;
        // A transparent ColorDrawable (color 0) is the idle look; giving this ViewGroup a
        // background also lets onDraw run, because a ViewGroup without one skips its own drawing
        // by default.
        setBackgroundDrawable(new ColorDrawable(0));
        invalidate();
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "8cbe2ad7b20994cf1ef176edcd279e93", 6917529027641081856L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "8cbe2ad7b20994cf1ef176edcd279e93", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 540 px bar gives 20 px rows, and a 550 px bar also gives 20 px rows,
        // leaving 10 px blank at the bottom.
        int singleHeight = height / mLetters.length;
        int i = 0;
        while (i < mLetters.length) {
            // Reapplied on every pass because reset at the end of the loop clears them, which also
            // keeps the chosen row's green bold from spilling into the next row.
            this.mPaint.setColor(getResources().getColor(R.color.text_color_gray));
            this.mPaint.setTypeface(Typeface.DEFAULT);
            this.mPaint.setAntiAlias(true);
            this.mPaint.setTextSize(getResources().getDimension(R.dimen.text_size_gray));
            if (i == this.mChoose) {
                this.mPaint.setColor(getResources().getColor(R.color.text_color_green));
                this.mPaint.setFakeBoldText(true);
            }
            // Centres the glyph: half the view width minus half the measured text width.
            float xPos = (width / 2) - (this.mPaint.measureText(mLetters[i]) / 2.0f);
            // The baseline is the bottom of row i: with 20 px rows, A (i = 1) is drawn at y = 40.
            canvas.drawText(mLetters[i], xPos, (singleHeight * i) + singleHeight, this.mPaint);
            this.mPaint.reset();
            i++;
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "d8ebd1eee762e2f54439ff664fce7ee4", 6917529027641081856L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "d8ebd1eee762e2f54439ff664fce7ee4", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        int action = event.getAction();
        float y = event.getY();
        int oldChoose = this.mChoose;
        OnTouchingLetterChangedListener listener = this.onTouchingLetterChangedListener;
        // Maps y to a row in proportion to the full height: with height 540 and y 100, 100 / 540 *
        // 27 = 5.0, which is row 5, E. Values beyond the bottom fall outside 0..26 and are ignored
        // below, but a slightly negative y such as -10 gives -0.5, which truncates to 0, the
        // bullet.
        int c = (int) ((y / getHeight()) * mLetters.length);
        switch (action) {
            // ACTION_UP and ACTION_CANCEL: restore the transparent background, clear the highlight
            // and hide the popup without removing its space.
            case 1:
            case 3:
                setBackgroundDrawable(new ColorDrawable(0));
                this.mChoose = -1;
                invalidate();
                if (this.mTextDialog != null) {
                    this.mTextDialog.setVisibility(View.INVISIBLE);
                    break;
                }
                break;
            default:
                // Every other action, including ACTION_DOWN and ACTION_MOVE, shows the pressed
                // background; the listener and popup update only when the row changes and is in
                // range, so a drag within one row fires once.
                setBackgroundResource(R.drawable.sideindexbar_bg);
                if (oldChoose != c && c >= 0 && c < mLetters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(mLetters[c]);
                    }
                    if (this.mTextDialog != null) {
                        this.mTextDialog.setText(mLetters[c]);
                        this.mTextDialog.setVisibility(View.VISIBLE);
                    }
                    this.mChoose = c;
                    invalidate();
                    break;
                }
                break;
        }
        // Always true, so this view consumes the whole gesture and its children never receive it;
        // because release resets mChoose, touching the same letter again fires the listener again.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }
}
