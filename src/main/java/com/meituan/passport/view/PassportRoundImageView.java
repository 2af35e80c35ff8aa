package com.meituan.passport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that shows its image cut to a circle (the avatar of the recommend login page).
 */
public class PassportRoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();

    public PassportRoundImageView(Context context) {
        super(context);
    }

    public PassportRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassportRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        clipPath.reset();
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
