package com.meituan.android.recce.views.linear_gradient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.android.recce.views.base.viewmanager.RecceCommonStyleSetter;
import com.meituan.android.recce.views.view.RecceViewBackground;

/**
 * Fills its bounds with a linear gradient of colors. start and end are points in fractions of
 * the view size (default top to bottom); with useAngle the gradient instead runs at angle degrees
 * (0 is bottom to top, 90 left to right) through angleCenter. locations, when given, must have one
 * stop per color. Background and borders go through the common style delegate.
 */
public class RecceLinearGradientView extends View implements RecceCommonStyleSetter {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RecceViewBackground mRecceViewBackground = new RecceViewBackground(this);

    private float[] mLocations;
    private float[] mStartPos = {0, 0};
    private float[] mEndPos = {0, 1};
    private int[] mColors;
    private boolean mUseAngle = false;
    private float[] mAngleCenter = {0.5f, 0.5f};
    private float mAngle = 45f;
    private int[] mSize = {0, 0};

    public RecceLinearGradientView(Context context) {
        super(context);
    }

    @Override
    public ICommonViewStyle getCommonStyleDelegate() {
        return mRecceViewBackground;
    }

    public void setStart(double[] start) {
        mStartPos = toFloats(start);
        drawGradient();
    }

    public void setEnd(double[] end) {
        mEndPos = toFloats(end);
        drawGradient();
    }

    public void setColors(int[] colors) {
        mColors = colors;
        drawGradient();
    }

    public void setLocations(double[] locations) {
        mLocations = toFloats(locations);
        drawGradient();
    }

    public void setUseAngle(boolean useAngle) {
        mUseAngle = useAngle;
        drawGradient();
    }

    public void setAngleCenter(double[] angleCenter) {
        mAngleCenter = toFloats(angleCenter);
        drawGradient();
    }

    public void setAngle(double angle) {
        mAngle = (float) angle;
        drawGradient();
    }

    private static float[] toFloats(double[] values) {
        if (values == null) {
            return null;
        }
        float[] result = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (float) values[i];
        }
        return result;
    }

    private static float[] calculateGradientLocationWithAngle(float angle) {
        float angleRad = (angle - 90.0f) * ((float) Math.PI / 180.0f);
        float length = (float) Math.sqrt(2.0);
        return new float[]{(float) Math.cos(angleRad) * length, (float) Math.sin(angleRad) * length};
    }

    private void drawGradient() {
        // nothing to draw until there are two colors, and then only with one location per color
        if (mColors == null || mColors.length < 2 || (mLocations != null && mColors.length != mLocations.length)) {
            return;
        }
        float[] startPos;
        float[] endPos;
        if (mUseAngle && mAngleCenter != null) {
            float[] angleSize = calculateGradientLocationWithAngle(mAngle);
            startPos = new float[]{mAngleCenter[0] - angleSize[0] / 2.0f, mAngleCenter[1] - angleSize[1] / 2.0f};
            endPos = new float[]{mAngleCenter[0] + angleSize[0] / 2.0f, mAngleCenter[1] + angleSize[1] / 2.0f};
        } else {
            startPos = mStartPos;
            endPos = mEndPos;
        }
        mPaint.setShader(new LinearGradient(
                startPos[0] * mSize[0], startPos[1] * mSize[1],
                endPos[0] * mSize[0], endPos[1] * mSize[1],
                mColors, mLocations, Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mSize = new int[]{w, h};
        drawGradient();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, mSize[0], mSize[1], mPaint);
    }
}
