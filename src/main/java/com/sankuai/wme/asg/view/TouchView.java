/*
 * Draws the user's latest finger stroke as a dark-gray line over a translucent black background. A
 * touch down resets the path to start at the touch point. Move, up and cancel events extend the
 * path with straight segments. Every event calls invalidate(), so onDraw repaints the current
 * path, and only the stroke since the last down is visible.
 */
package com.sankuai.wme.asg.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.msc.dev.aop.TouchMoveAspect;

public class TouchView extends View {

    public final Path mPath;
    public final Paint mPaint;

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The path and paint are created before initData, because initData configures mPaint.
     */
    public TouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPath = new Path();
        mPaint = new Paint();
        initData();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TouchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPath = new Path();
        mPaint = new Paint();
        initData();
    }

    public void initData() {
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setStrokeWidth(10);//画笔宽度
        mPaint.setTextAlign(Paint.Align.CENTER);//画笔的对齐方式
        mPaint.setStyle(Paint.Style.STROKE);//画笔设为空心
        int color = 0xFF333333;//该为深灰色
        mPaint.setColor(color);
        // 0x44 is an alpha of 68 out of 255, so the black background is about 27% opaque.
        setBackgroundColor(0x44000000);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this,event);
        switch (event.getAction()) {//监听触摸类别
            case MotionEvent.ACTION_DOWN://首次触碰屏幕
                mPath.reset();//重置Path里面的点
                mPath.moveTo(event.getX(), event.getY());//指定Path起始点
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPath.lineTo(event.getX(), event.getY());//记录Path轨迹

                break;
        }
        invalidate();//重绘画布,否则不能实时更新

        // Returning true claims the gesture, so the move and up events that follow a down keep
        // being delivered to this view.
        return true;

    }

}
