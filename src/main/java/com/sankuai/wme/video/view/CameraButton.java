/*
 * Round record button that wraps an inflated text label and draws a progress ring around it.
 * Callers feed elapsed time through setCurrentDuration, which requests a redraw. onDraw turns the
 * ratio of current to suggested duration into an arc starting at the top, and draws a second arc
 * in the timeout color for any time past the suggestion. onMeasure sizes the view from the label
 * plus a ring margin and keeps progressRect inset so the stroke fits. setSuggestDuration has to be
 * set before progress is shown, because the sweep divides by it.
 */
package com.sankuai.wme.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CameraButton extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1209322351810783464L);
    }

    /**
     * Ring color for time up to the suggested duration; it comes from the normalColor attribute,
     * with colorCameraBtnBg as the fallback.
     */
    @ColorInt
    public final int normalColor;
    @ColorInt
    public final int timeoutColor;
    /**
     * Stroke width in pixels; it also sets the extra measured size and the inset of progressRect.
     */
    public final int ringWidth;
    public final Paint paint;
    public long suggestDuration;
    public long maxDuration;
    /**
     * Elapsed time in the same unit as suggestDuration; drawing uses only the ratio between the
     * two.
     */
    public float currentDuration = 0;
    @NonNull
    public final TextView innerTextView;
    public final RectF progressRect = new RectF();
    public boolean needShowProgress = true;

    public CameraButton(@NonNull Context context) {
        this(context, null);
    }

    public CameraButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.inner_button), this, true);

        innerTextView = (TextView) findViewById(R.id.inner_btn);

        // Indices read from typedArray follow this array's order: 0 is normalColor, 1 is ringWidth
        // and 2 is timeoutColor.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.normalColor,
                R.attr.ringWidth,
                R.attr.timeoutColor}, defStyleAttr, defStyleAttr);

        normalColor = typedArray.getColor(0, getResources().getColor(R.color.colorCameraBtnBg));
        timeoutColor = typedArray.getColor(2, getResources().getColor(R.color.colorCameraDelayed));
        ringWidth = typedArray.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.cameraButtonRingWidth));

        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // This starting color is replaced in onDraw before each arc is drawn.
        paint.setColor(getResources().getColor(R.color.colorCameraBtnBg));
        paint.setStrokeWidth(ringWidth);

        // ViewGroups skip onDraw by default, so the ring would never be drawn without clearing
        // this flag.
        setWillNotDraw(false);
        setClickable(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view is made 5 ringWidth larger than the measured label in each dimension, whatever
        // the parent spec asked for; a 100 px label with a 4 px ring gives 120 px.
        setMeasuredDimension(innerTextView.getMeasuredWidth() + 5 * ringWidth, innerTextView.getMeasuredHeight() + 5 * ringWidth);
        //set rect for paint
        progressRect.set(ringWidth, ringWidth, getMeasuredWidth() - ringWidth, getMeasuredHeight() - ringWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //是否显示进度
        if (!needShowProgress) {
            return;
        }
        //未超时的弧度
        if (currentDuration >= 0) {
            // The normal arc is capped at a full circle: with suggestDuration 60, a current value
            // of 30 sweeps 180 degrees, and any value from 60 upward draws the whole ring.
            paint.setColor(normalColor);
            canvas.drawArc(progressRect, -90, Math.min(360.0F, currentDuration / suggestDuration * 360.0F), false, paint);
        }
        //超过建议时长时显示
        if (currentDuration > suggestDuration) {
            // The overrun is drawn on top, from the same start angle: a current value of 75 with a
            // suggestion of 60 gives (15/60)*360 = 90 degrees in timeoutColor over the full normal
            // ring, capped at 360 once the overrun equals the suggestion.
            paint.setColor(timeoutColor);
            //延时的弧度
            canvas.drawArc(progressRect, -90, Math.min((currentDuration - suggestDuration) / suggestDuration * 360.0F, 360.0F), false, paint);
        }
    }

    //提示拍摄时长
    public void setSuggestDuration(long suggestDuration) {
        if (PatchProxy.isSupport(new Object[]{new Long(suggestDuration)}, this, changeQuickRedirect, false, "053a841c7836e17a062a514246a88b08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(suggestDuration)}, this, changeQuickRedirect, false, "053a841c7836e17a062a514246a88b08");
            return;
        }
        // The value is only stored and no redraw is requested, so it takes effect on the next
        // invalidate.
        this.suggestDuration = suggestDuration;
    }

    //最大拍摄时长
    public void setMaxDuration(long maxDuration) {
        if (PatchProxy.isSupport(new Object[]{new Long(maxDuration)}, this, changeQuickRedirect, false, "081913f8db7202da26ea5fd41a6c6f45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(maxDuration)}, this, changeQuickRedirect, false, "081913f8db7202da26ea5fd41a6c6f45");
            return;
        }
        this.maxDuration = maxDuration;
    }

    //显示内部文字
    public void setText(@StringRes int text) {
        innerTextView.setText(text);
    }

    //录制时显示弧线
    public void setCurrentDuration(float currentDuration) {
        if (PatchProxy.isSupport(new Object[]{new Float(currentDuration)}, this, changeQuickRedirect, false, "258915b5052e3cdcb2b8b930082fee23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(currentDuration)}, this, changeQuickRedirect, false, "258915b5052e3cdcb2b8b930082fee23");
            return;
        }
        // invalidate schedules onDraw so the ring follows each update; as with any view
        // invalidate, this must run on the UI thread.
        this.currentDuration = currentDuration;
        invalidate();
    }

    //控制是否显示弧形进度
    public void setNeedShowProgress(boolean needShowProgress) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needShowProgress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "49e6a7cd75da48f97a2b1f8d75a9648a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needShowProgress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "49e6a7cd75da48f97a2b1f8d75a9648a");
            return;
        }
        this.needShowProgress = needShowProgress;
        // With progress turned off, onDraw returns right after drawing the base view, which hides
        // both arcs.
        invalidate();
    }
}
