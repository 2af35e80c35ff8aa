/*
 * A vertical A to Z plus # index strip. It draws its 27 labels in rows down its height and
 * highlights the one being touched. On touch it maps the y position to a row, tells the listener
 * and shows that letter in an optional TextView; releasing clears the highlight and hides the
 * TextView. Drawing and hit testing use the same row height, height / 27 - 2.
 */
package com.sankuai.meituan.dev.horn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {

    public static String[] letters = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"
    };

    /**
     * A value of -1 means no letter is highlighted.
     */
    public int currentIndex = -1;
    public Paint paint = new Paint();
    public OnLetterChangedListener listener;
    public TextView textView;

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPaint();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Despite its name this holds the width spec size, which is used only when the width is
        // exact.
        int height = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        float textWidth = paint.measureText("A");
        // The cast applies before the multiply, so if "A" measures 20.5 px the width is 20 * 6 =
        // 120.
        int width = (int) textWidth * 6;

        if (mode == MeasureSpec.EXACTLY) {
            width = height;
        }

        setMeasuredDimension(width, heightSize);
    }

    /**
     * onDraw calls this again for every row because paint.reset at the end of each row wipes the
     * colour, typeface and size.
     */
    public void setPaint() {
        paint.setColor(Color.rgb(33, 65, 98));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        paint.setTextSize(30);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a height of 540 gives 540 / 27 - 2 = 18, so the baselines fall at 18,
        // 36, and so on up to 486, leaving a gap at the bottom.
        int singleHeight = height / letters.length - 2;
        for (int i = 0; i < letters.length; i++) {
            setPaint();
            if (i == currentIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = currentIndex;
        final OnLetterChangedListener listener = this.listener;
        // This uses the same row height as onDraw, so with 18-px rows a touch at y 100 truncates
        // to index 5, which is "F".
        final int index = (int) (y / (getHeight() / letters.length - 2));

        switch (action) {
            // Lifting the finger clears the highlight and hides the preview letter.
            case MotionEvent.ACTION_UP:
                currentIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // The listener fires only when the row changes, so dragging within one letter does
                // not repeat it. A row outside the 27 labels is ignored and the current highlight
                // is kept.
                if (oldIndex != index) {
                    if (index >= 0 && index < letters.length) {
                        if (listener != null) {
                            listener.onLetterChanged(letters[index]);
                        }
                        if (textView != null) {
                            textView.setText(letters[index]);
                            textView.setVisibility(VISIBLE);
                        }
                        currentIndex = index;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true claims every event, so the whole gesture stays with this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String s);
    }
}
