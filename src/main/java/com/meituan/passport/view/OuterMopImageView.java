package com.meituan.passport.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Operator picture of the outer one-key login page; startAnim plays its image when the image is
 * an animation.
 */
public class OuterMopImageView extends AppCompatImageView {

    public OuterMopImageView(Context context) {
        super(context);
    }

    public OuterMopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OuterMopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnim() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
