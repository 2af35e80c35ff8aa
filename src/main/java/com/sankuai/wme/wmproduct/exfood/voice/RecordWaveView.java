package com.sankuai.wme.wmproduct.exfood.voice;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 录音声波：录音时按注入的音量画几条流动的正弦波，音量越大振幅越大。
 */
public class RecordWaveView extends View {

    /** Supplies the current recording volume (about 0 to 100, larger is louder). */
    public interface RecordWaveInjector {
        int getVolume();
    }

    public interface WaveAnimationListener {
        void onWaveAnimationStart();

        void onWaveAnimationEnd();

        void onWaveAnimationCancel();

        void onWaveAnimationRepeat();
    }

    public static final int WAVE_COUNT = 3;
    public static final long WAVE_PERIOD_MS = 1000L;
    public static final int MAX_VOLUME = 100;

    public RecordWaveInjector injector;
    public WaveAnimationListener animationListener;
    public ValueAnimator animator;
    public float phase;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 1.5f);
        paint.setColor(Color.parseColor("#FFB000"));
    }

    public void setRecordWaveInjector(RecordWaveInjector injector) {
        this.injector = injector;
    }

    public void setAnimationListener(WaveAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void startWave() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(WAVE_PERIOD_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animationListener != null) {
                    animationListener.onWaveAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationListener != null) {
                    animationListener.onWaveAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (animationListener != null) {
                    animationListener.onWaveAnimationCancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (animationListener != null) {
                    animationListener.onWaveAnimationRepeat();
                }
            }
        });
        animator.start();
    }

    /** Ends the animation; the listener's onWaveAnimationEnd follows. */
    public void stopWave() {
        if (animator != null) {
            animator.end();
            animator = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        int volume = injector != null ? Math.max(0, Math.min(MAX_VOLUME, injector.getVolume())) : 0;
        float centerY = height / 2f;
        // A quiet recording still shows a small ripple.
        float maxAmplitude = height / 2f * (0.1f + 0.9f * volume / MAX_VOLUME);
        for (int i = 0; i < WAVE_COUNT; i++) {
            float amplitude = maxAmplitude * (1f - i * 0.3f);
            float offset = phase + i * (float) Math.PI / WAVE_COUNT;
            paint.setAlpha(255 - i * 70);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                // The envelope keeps both ends of the wave at the centre line.
                double envelope = Math.sin(Math.PI * x / width);
                float y = centerY + (float) (amplitude * envelope * Math.sin(2 * Math.PI * 2 * x / width + offset));
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
