/*
 * Draws a pill-shaped on/off switch for a React Native screen and turns taps into toggles that are
 * reported to JavaScript. Besides the colors, four fields drive each frame: checked and three 0–1
 * values, trackProgress, thumbPosition and thumbStretch. onDraw turns these into the track color,
 * a shrinking white inner shape and a stretched thumb. A touch DOWN starts a press animation that
 * moves trackProgress and thumbStretch through TrackProgressListener. The UP starts a release
 * animation that moves thumbPosition through ThumbPositionListener, and ReleaseEndListener then
 * flips checked and emits a topChange event. setValue, the color setters and setDisabled are
 * called by SwitchViewManager; they snap state or repaint without emitting anything.
 */
package com.meituan.android.mrn.component.switchview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SwitchView extends View {
    public static ChangeQuickRedirect patchRedirect;

    // 原生尺寸常量 (dp)
    private static final int TRACK_WIDTH_DP = 51;
    /**
     * Sizes are in dp and dpToPx turns them into px. onDraw also uses literal dp values derived
     * from them: 15.5 is half the 31 height; 29 = 31 − 2 is the thumb's bottom and its right edge
     * when off; 49 = 51 − 2 is its right edge when on, so the thumb travels 49 − 29 = 20 dp; and
     * 13.5 is half the 27 dp thumb height.
     */
    private static final int TRACK_HEIGHT_DP = 31;
    private static final float PADDING_DP = 2f;
    private static final float THUMB_RADIUS_DP = 13.5f;
    private static final float STROKE_WIDTH_DP = 0.5f;

    // 动画时长 (ms)
    private static final long PRESS_DURATION_MS = 220;
    /**
     * The 215 ms value times the press animation in animatePress, and the 220 ms value times the
     * release animation in animateRelease.
     */
    private static final long TOGGLE_DURATION_MS = 215;

    // 默认颜色
    private static final String DEFAULT_ON_COLOR = "#2A99F1";
    private static final String DEFAULT_OFF_COLOR = "#E5E5E5";
    /**
     * onDraw compares thumbColor with the parsed default white to decide whether the thumb gets a
     * gray outline.
     */
    private static final String DEFAULT_THUMB_COLOR = "#FFFFFF";

    /**
     * Assigned only in setValue, which both the React value prop and the end of a release
     * animation call; while the thumb slides, it still holds the old state.
     */
    private boolean checked;
    /**
     * When true, onTouchEvent returns false at once, so no touch can start an animation or a
     * toggle.
     */
    private boolean disabled;

    // 颜色
    private int onColor;
    private int offColor;
    private int thumbColor;

    // 动画状态
    private float trackProgress;   // 轨道形变进度 (0 = 关, 1 = 开)
    /**
     * All three stay in 0–1: every animator runs between the current value and 0 or 1 with a
     * non-overshooting interpolator, and setValue and CANCEL snap them to 0 or 1. onDraw relies on
     * this range for color blending and scale factors.
     */
    private float thumbPosition;   // thumb 位置 (0 = 左, 1 = 右)
    private float thumbStretch;    // thumb 拉伸量 (随按压动画变化)

    // 尺寸 (px)
    private int trackWidth;
    /**
     * Pixel sizes are computed once in the constructor from the display density; dpToPx truncates,
     * so at density 1.5 the 13.5 dp thumb radius gives 20.25 → 20 px.
     */
    private int trackHeight;
    private int padding;
    private int thumbRadius;
    private int strokeWidth;

    // 画笔和路径
    private Paint paint;
    /**
     * Reused on every onDraw instead of being allocated per frame; each drawing step resets them
     * before use.
     */
    private RectF rect;
    private Path path;

    // 动画器
    private ValueAnimator pressAnimator;
    /**
     * Both animators are kept so a new touch can check isRunning and cancel the earlier run; each
     * is null until its first touch.
     */
    private ValueAnimator releaseAnimator;

    static {
        Paladin.record("a4701f6976a126dd566a7e64b64a06c9");
    }

    /**
     * Static accessors through which the listener classes read and write the private animation
     * state and fire the change event; each setter returns the value it stored.
     */
    public static float setThumbPosition(SwitchView view, float value) {
        view.thumbPosition = value;
        return value;
    }

    public static boolean isChecked(SwitchView view) {
        return view.checked;
    }

    public static float setTrackProgress(SwitchView view, float value) {
        view.trackProgress = value;
        return value;
    }

    public static void emitChangeEvent(SwitchView view) {
        view.emitValueChange();
    }

    public static float getTrackProgress(SwitchView view) {
        return view.trackProgress;
    }

    public static float setThumbStretch(SwitchView view, float value) {
        view.thumbStretch = value;
        return value;
    }

    public SwitchView(Context context) {
        super(context);
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When the patch redirect reports support for a call, PatchProxy handles the call and the
        // rest of the body is skipped; the same guard opens every method below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b680b9ec2bea5c070330b7ec11440c46", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b680b9ec2bea5c070330b7ec11440c46");
            return;
        }

        // 初始化颜色
        onColor = Color.parseColor(DEFAULT_ON_COLOR);
        offColor = Color.parseColor(DEFAULT_OFF_COLOR);
        thumbColor = Color.parseColor(DEFAULT_THUMB_COLOR);

        // 初始化状态
        trackProgress = 0;
        thumbPosition = 0;
        thumbStretch = 0;

        // 转换dp到px
        trackWidth = dpToPx(TRACK_WIDTH_DP);
        trackHeight = dpToPx(TRACK_HEIGHT_DP);
        padding = dpToPx(PADDING_DP);
        thumbRadius = dpToPx(THUMB_RADIUS_DP);
        strokeWidth = dpToPx(STROKE_WIDTH_DP);

        // 初始化画笔
        paint = new Paint();
        rect = new RectF();
        path = new Path();

        // 使用软件渲染层
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
    }

    /**
     * Ignores the measure specs and always reports 51 × 31 dp in px, for example 153 × 93 px at
     * density 3, matching the fixed dp coordinates that onDraw uses.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] args = {Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4da8b9ddd5a239cf9513f137f30b36a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4da8b9ddd5a239cf9513f137f30b36a6");
            return;
        }
        int desiredWidth = dpToPx(TRACK_WIDTH_DP);
        int desiredHeight = dpToPx(TRACK_HEIGHT_DP);
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    /**
     * Draws three layers in order: the colored track, the white inner shape and then the thumb,
     * which covers the white shape's flat left edge when the switch is off.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Object[] args = {canvas};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3001fa0a6767f01cb9035b0a59e6aa07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3001fa0a6767f01cb9035b0a59e6aa07");
            return;
        }
        // -----------------------------------------------
        // 第一步: 绘制轨道 (track)
        // -----------------------------------------------
        paint.reset();
        paint.setAntiAlias(true);

        // 颜色随 thumb 位置在关闭色和开启色之间过渡
        int trackColor = blendColor(offColor, onColor, thumbPosition);
        // The blend follows thumbPosition, so the color shifts only while the thumb slides, not
        // during a press; halfway, the default red channel is 229 + (42 − 229) × 0.5 = 135.5 →
        // 135.
        paint.setColor(trackColor);

        rect.left = 0;
        rect.top = 0;
        rect.right = trackWidth;
        rect.bottom = trackHeight;
        // The 15.5 dp corner radius is half the 31 dp height, which gives the track fully round
        // ends.
        canvas.drawRoundRect(rect, dpToPx(15.5f), dpToPx(15.5f), paint);

        // -----------------------------------------------
        // 第二步: 绘制轨道内部的白色形状, 按动画进度缩小
        // -----------------------------------------------
        canvas.save();

        // When on, the white shape is tied to thumbPosition, so it grows back as the thumb slides
        // off; when off, it follows trackProgress, so it shrinks as soon as a press starts.
        float cutoutProgress = checked ? thumbPosition : trackProgress;
        // At progress p the shape is scaled by 1 − p/1.5 across and 1 − p down, around a point at
        // 66% of the width and half the height; at p = 0.6 that is 0.6 × 0.4, and at p = 1 the
        // height is 0, so nothing shows.
        canvas.scale(1.0f - cutoutProgress / 1.5f, 1.0f - cutoutProgress, trackWidth * 0.66f, trackHeight * 0.5f);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);

        path.reset();
        path.moveTo(dpToPx(15.5f), padding);
        path.lineTo(dpToPx(35.5f), padding);
        // 右侧圆弧
        rect.left = dpToPx(22.0f);
        rect.top = padding;
        rect.right = dpToPx(49.0f);
        rect.bottom = dpToPx(29.0f);
        // A start of −90° with a 180° sweep gives the right half of the circle inside 22–49 dp,
        // from its top round to its bottom. addArc begins a new contour, which the following
        // lineTo calls and close turn into the filled outline.
        path.addArc(rect, -90, 180);
        path.lineTo(dpToPx(15.5f), dpToPx(29.0f));
        path.lineTo(dpToPx(15.5f), padding);
        path.close();

        canvas.drawPath(path, paint);

        // Restoring drops the scale, so the thumb is drawn at full size.
        canvas.restore();

        // -----------------------------------------------
        // 第三步: 绘制滑块 (thumb)
        // 按压时向滑动方向拉伸
        // -----------------------------------------------
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(thumbColor);
        paint.setStyle(Paint.Style.FILL);

        // thumbPosition × 20 dp is the slide; at 0 the thumb box spans 2–29 dp, and at 1 it spans
        // 22–49 dp.
        float thumbOffset = thumbPosition * 20.0f;
        // When on, the left edge reaches out by thumbPosition × (1 − thumbStretch) × 6.75 dp: 0 at
        // rest, and 6.75 after a full press (stretch 0), so the box spans 15.25–49 dp.
        rect.left = dpToPx(thumbOffset + 2.0f - (checked ? thumbPosition * (1.0f - thumbStretch) * 13.5f / 2.0f : 0.0f));
        rect.top = padding;
        // When off, the right edge reaches out by (1 − thumbPosition) × thumbStretch × 6.75 dp, so
        // after a full press (stretch 1) the box spans 2–35.75 dp.
        rect.right = dpToPx(thumbOffset + 29.0f + (checked ? 0.0f : (1.0f - thumbPosition) * thumbStretch * 13.5f / 2.0f));
        rect.bottom = dpToPx(29.0f);

        // 绘制 thumb + 阴影效果
        paint.setShadowLayer(padding, 0, padding, Color.parseColor("#4c000000"));
        // The corner radius is the 13.5 dp half-height, so an unstretched thumb is a circle and a
        // stretched one a capsule; the shadow set above blurs and drops by padding px and is drawn
        // through the software layer chosen in the constructor.
        canvas.drawRoundRect(rect, thumbRadius, thumbRadius, paint);

        // 如果是白色thumb, 添加边框
        if (thumbColor == Color.parseColor(DEFAULT_THUMB_COLOR)) {
            // Only a thumb color exactly equal to opaque white gets the outline, and reset also
            // clears the shadow from it. The 0.5 dp stroke truncates to 0 px below density 2, and
            // Android draws a 0-width stroke as a one-pixel hairline.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#E5E5E5"));
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rect, thumbRadius, thumbRadius, paint);
        }
    }

    /**
     * Returning true from DOWN is what makes the view receive the later UP or CANCEL of the same
     * gesture; a disabled view returns false and so receives none of them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] args = {event};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ccb058a3b17dc4472d0c08f553e7f5c0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ccb058a3b17dc4472d0c08f553e7f5c0");
        }
        if (disabled) {
            return false;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 按下: 轨道形变动画; 动画进行中时不重复启动
                if (pressAnimator != null && pressAnimator.isRunning()) {
                    return true;
                }
                animatePress();
                return true;

            // The toggle happens on UP wherever the finger is lifted. CANCEL resets the press
            // shape first. Other actions, such as MOVE, go to the default View handling.
            case MotionEvent.ACTION_UP:
                // 松开: 滑块滑动动画, 结束后切换开关状态; 动画进行中时不重复启动
                if (releaseAnimator != null && releaseAnimator.isRunning()) {
                    // An UP that lands while the earlier release is still running is swallowed, so
                    // a fast second tap gives no second toggle.
                    return true;
                }
                animateRelease();
                return true;

            case MotionEvent.ACTION_CANCEL:
                // Stopping the press and snapping trackProgress and thumbStretch to the current
                // checked state undoes a partial press shape; thumbPosition and any running
                // release animation are left untouched.
                cancelPress();
                trackProgress = checked ? 1 : 0;
                thumbStretch = checked ? 1 : 0;
                invalidate();
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 按压动画: 轨道形变 - 往内缩
     */
    private void animatePress() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3160ced76d12e7494a2659fd315ceebd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3160ced76d12e7494a2659fd315ceebd");
            return;
        }
        // Cancelling first keeps two animators from writing trackProgress at the same time.
        if (pressAnimator != null) {
            pressAnimator.cancel();
        }

        // Starting from the current trackProgress continues an interrupted shape without a jump.
        // The target is 1 when off and 0 when on, and TrackProgressListener mirrors each value
        // into thumbStretch, so presses stretch the thumb right when off and left when on.
        pressAnimator = ValueAnimator.ofFloat(trackProgress, checked ? 0 : 1);
        pressAnimator.addUpdateListener(new TrackProgressListener(this));
        pressAnimator.setDuration(TOGGLE_DURATION_MS);
        pressAnimator.setInterpolator(new DecelerateInterpolator());
        pressAnimator.start();
    }

    /**
     * 释放动画: 滑块滑动, 结束后切换开关状态
     */
    private void animateRelease() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8d47b07b5e4d3cabb3b1aa96e8c49932", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8d47b07b5e4d3cabb3b1aa96e8c49932");
            return;
        }
        if (releaseAnimator != null) {
            releaseAnimator.cancel();
        }

        // 开关切换动画
        releaseAnimator = ValueAnimator.ofFloat(thumbPosition, checked ? 0 : 1);
        releaseAnimator.addUpdateListener(new ThumbPositionListener(this));
        releaseAnimator.addListener(new ReleaseEndListener(this));
        releaseAnimator.setDuration(PRESS_DURATION_MS);
        releaseAnimator.setInterpolator(new DecelerateInterpolator());
        releaseAnimator.start();
    }

    /**
     * 取消释放动画
     */
    private void cancelRelease() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "633f88a00c34409b4d69b91f7d85fe8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "633f88a00c34409b4d69b91f7d85fe8d");
            return;
        }
        if (releaseAnimator != null) {
            releaseAnimator.cancel();
        }
    }

    /**
     * 取消按压动画
     */
    private void cancelPress() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8bcec8f6887bf076b696cfac866a7883", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8bcec8f6887bf076b696cfac866a7883");
            return;
        }
        if (pressAnimator != null) {
            pressAnimator.cancel();
        }
    }

    /**
     * dp 转 px
     */
    private int dpToPx(float dp) {
        Object[] args = {Float.valueOf(dp)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9932250e08dca3e5057b141326706841", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9932250e08dca3e5057b141326706841");
        }
        // Multiplies by the display density and truncates toward zero, so 15.5 dp at density 2.75
        // is 42.625 → 42 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * 颜色混合
     * @param startColor 起始颜色
     * @param endColor 结束颜色
     * @param ratio 混合比例 (0-1)
     */
    private int blendColor(int startColor, int endColor, float ratio) {
        Object[] args = {Integer.valueOf(startColor), Integer.valueOf(endColor), Float.valueOf(ratio)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7757dae4c5a00343049f6df3a6b7b2d5", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7757dae4c5a00343049f6df3a6b7b2d5");
        }
        // Each channel is interpolated linearly and truncated: ratio 0 gives startColor's RGB and
        // 1 gives endColor's. Any alpha in either input is dropped, because Color.rgb returns an
        // opaque color.
        int r = (int) (Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * ratio);
        int g = (int) (Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * ratio);
        int b = (int) (Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * ratio);
        return Color.rgb(r, g, b);
    }

    /**
     * 发射值改变事件到 JS
     */
    private void emitValueChange() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "51117a68728108456d7973e324027ee8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "51117a68728108456d7973e324027ee8");
            return;
        }
        // Sends topChange with the current checked value to the React tag from getId().
        // getContext() must be a ReactContext, as the ThemedReactContext from SwitchViewManager
        // is, or the cast throws ClassCastException. ReleaseEndListener calls this after setValue,
        // so the event reports the new state.
        WritableMap event = Arguments.createMap();
        event.putBoolean("value", checked);
        ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "topChange", event);
    }

    // -----------------------------------------------
    // Public API
    // -----------------------------------------------

    /**
     * 设置开关状态
     */
    public void setValue(boolean value) {
        Object[] args = {Byte.valueOf(value ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a4c4b3712cf447a2ad8fe1663ff7fdbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a4c4b3712cf447a2ad8fe1663ff7fdbb");
            return;
        }
        // Snaps all three progress values to the end state without animating and without emitting
        // an event. For true, the thumb sits at 22–49 dp, the track is onColor and the white shape
        // has zero height.
        this.checked = value;
        this.thumbPosition = value ? 1 : 0;
        this.trackProgress = value ? 1 : 0;
        this.thumbStretch = value ? 1 : 0;
        invalidate();
    }

    /**
     * 设置禁用状态
     */
    public void setDisabled(boolean disabled) {
        Object[] args = {Byte.valueOf(disabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "59d44274120f6cc48cdabacfd387e1e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "59d44274120f6cc48cdabacfd387e1e9");
            return;
        }
        // onTouchEvent checks this flag before anything else; drawing is unchanged apart from the
        // alpha below.
        this.disabled = disabled;
        // 禁用时改为0.3透明度
        setAlpha(disabled ? 0.3f : 1.0f);
    }

    /**
     * 设置轨道关闭状态颜色
     */
    public void setTintColor(Integer color) {
        Object[] args = {color};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3dc9d2c33d8e3e7a57a8fda8b1d5cfb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3dc9d2c33d8e3e7a57a8fda8b1d5cfb9");
            return;
        }
        // A null color keeps the current one instead of reverting to the default.
        if (color == null) return;
        this.offColor = color;
        invalidate();
    }

    /**
     * 设置轨道开启状态颜色
     */
    public void setOnTintColor(Integer color) {
        Object[] args = {color};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cc6b78f0ad7ecc7ff92cdbef3359a501", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cc6b78f0ad7ecc7ff92cdbef3359a501");
            return;
        }
        // Null is ignored here as well; the alpha of this color is lost in blendColor.
        if (color == null) return;
        this.onColor = color;
        invalidate();
    }

    /**
     * 设置thumb颜色
     */
    public void setThumbTintColor(Integer color) {
        Object[] args = {color};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b8b05e2c1f1e6f7f132e54548a3e893a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b8b05e2c1f1e6f7f132e54548a3e893a");
            return;
        }
        if (color == null) return;
        // Any color other than opaque white removes the gray thumb outline that onDraw adds.
        this.thumbColor = color;
        invalidate();
    }
}
