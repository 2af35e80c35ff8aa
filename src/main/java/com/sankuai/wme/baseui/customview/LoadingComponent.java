/*
 * A button-like FrameLayout that paints a rounded colored rectangle behind a text label and a
 * spinner image, and switches among three int states: plain text, faded text and loading. init
 * inflates the layout, binds both children, and then builds the endless rotation animator, the
 * paint and a shared AnimatorSet. setState, or the animated private applyState, records the state,
 * updates the shared color field and sets which child is visible. onLayout sizes the rectangle
 * that onDraw fills with that color. Attach and detach start or stop the spinner according to
 * state. Touch and click handling read state to shade a press and to swallow clicks outside
 * STATE_TEXT.
 */
package com.sankuai.wme.baseui.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadingComponent extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5082754480715147797L);
    }

    /**
     * Accepted values of the State-annotated fields and parameters. Any other value is treated
     * like STATE_TEXT by the switches below.
     */
    public final static int STATE_TEXT = 0;
    public final static int STATE_TEXT_FADE = 1;
    public final static int STATE_LOADING = 2;

    @BindView(R.id.id_loading_component_text)
    public TextView text;
    @BindView(R.id.id_loading_component_img)
    public ImageView img;

    /**
     * Fill paint, the rectangle it covers and the animators are all created once in init and
     * reused afterwards.
     */
    public Paint paint;
    public RectF rect;
    /**
     * Shared by every loading transition in applyState. Both setState and applyState call end on
     * it before changing state.
     */
    public AnimatorSet animatorSet;
    public ObjectAnimator rotateAnimator;

    /**
     * The current state. onAttachedToWindow, performClick and onTouchEvent all read it.
     */
    @State
    public int state;
    /**
     * The background fill color that onDraw reads on each pass. State changes, touch events and
     * BackgroundColorProperty overwrite it. No method here calls invalidate after a change, so the
     * new color shows on the next draw.
     */
    public int color = 0xffd161;


    /**
     * Static accessors that BackgroundColorProperty uses to read and write color. setColor returns
     * the value it stored.
     */
    public static int getColor(LoadingComponent view) {
        return view.color;
    }

    public static int setColor(LoadingComponent view, int color) {
        view.color = color;
        return color;
    }

    public LoadingComponent(@NonNull Context context) {
        super(context);
        init();
    }

    public LoadingComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * ButterKnife.bind must run before text and img are used, because it fills those fields from
     * the inflated layout through LoadingComponent_ViewBinding. The spinner turns 0 to 360 degrees
     * in 1000 ms, restarts from 0 and repeats forever. LinearInterpolator keeps the speed
     * constant, so each restart is seamless. The initial gray paint color is replaced by color in
     * onDraw.
     */
    private void init() {
        ButterKnife.bind(this, inflate(getContext(), Paladin.trace(R.layout.layout_loadding_component), this));
        text.setText("出餐完成");
        rotateAnimator = ObjectAnimator.ofFloat(img, "rotation", 0.0f, 360.0f).setDuration(1000);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E6E6E8"));
        rect = new RectF();
        animatorSet = new AnimatorSet();
    }

    /**
     * Switches state at once, with no animation. Ending both animators first stops any spinner or
     * cross-fade from an earlier loading state. Text is made INVISIBLE rather than GONE while
     * loading, so it still takes up layout space. For example, setState(STATE_LOADING) gives color
     * #FFDE90, a visible spinning image and a hidden label.
     */
    @UiThread
    public void setState(@State final int state) {
        this.state = state;
        animatorSet.end();
        rotateAnimator.end();
        switch (state) {
            case STATE_TEXT:
                color = Color.parseColor("#FFD161");
                text.setVisibility(VISIBLE);
                img.setVisibility(GONE);
                break;
            case STATE_TEXT_FADE:
                color = Color.parseColor("#FFDE90");
                text.setVisibility(VISIBLE);
                img.setVisibility(GONE);
                break;
            case STATE_LOADING:
                color = Color.parseColor("#FFDE90");
                img.setVisibility(VISIBLE);
                text.setVisibility(INVISIBLE);
                rotateAnimator.start();
                break;
            default:
                color = Color.parseColor("#FFD161");
                text.setVisibility(VISIBLE);
                img.setVisibility(GONE);
                break;
        }
    }

    /**
     * The animated form of setState. STATE_TEXT_FADE does not set color directly. Instead it
     * animates color from #FFD161 to #FFDE90 over 100 ms through BackgroundColorProperty.
     * STATE_LOADING starts the spinner and cross-fades the label out and the image in.
     */
    @UiThread
    private void applyState(@State final int state) {
        Object[] objArr = {Integer.valueOf(state)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f5b1bb8155a60e11314d0aa1bf3d8f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f5b1bb8155a60e11314d0aa1bf3d8f6");
            return;
        }
        this.state = state;
        ObjectAnimator objectAnimator;
        animatorSet.end();
        rotateAnimator.end();
        switch (state) {
            case STATE_TEXT:
                color = Color.parseColor("#FFD161");
                text.setVisibility(VISIBLE);
                img.setVisibility(GONE);
                break;
            case STATE_TEXT_FADE:
                objectAnimator = ObjectAnimator.ofInt(this,
                        new BackgroundColorProperty(),
                        new int[]{Color.parseColor("#FFD161"), Color.parseColor("#FFDE90")});
                objectAnimator.setDuration(100).start();
                text.setVisibility(VISIBLE);
                img.setVisibility(GONE);
                break;
            case STATE_LOADING:
                color = Color.parseColor("#FFDE90");
                final ObjectAnimator objectTextAnimator = ObjectAnimator.ofFloat(text, "alpha", 1f, 0f);
                final ObjectAnimator objectImageAnimator = ObjectAnimator.ofFloat(img, "alpha", 0f, 1f);
                img.setVisibility(VISIBLE);
                rotateAnimator.start();
                // When the 200 ms fade ends, the label is hidden and its alpha is reset to 1. A
                // later text state then shows it fully opaque and not at the faded 0.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        text.setVisibility(INVISIBLE);
                        text.setAlpha(1f);
                    }
                });
                // The 200 ms duration set on the AnimatorSet applies to both child animators, so
                // the text fade-out and image fade-in run together.
                animatorSet.setDuration(200).play(objectTextAnimator).with(objectImageAnimator);
                animatorSet.start();
                break;
            default:
                color = Color.parseColor("#FFD161");
                text.setVisibility(VISIBLE);
                img.setVisibility(GONE);
                break;
        }
    }

    /**
     * Stores the bounds in the view's own coordinates for onDraw. For example, left 10 and right
     * 110 give rect.right 100, with rect.left at 0.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        rect.left = 0;
        rect.top = 0;
        rect.right = right - left;
        rect.bottom = bottom - top;
    }

    /**
     * The framework draws children after onDraw, so this rounded rectangle with 4px corners sits
     * behind the label and spinner.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        canvas.drawRoundRect(rect, 4.0f, 4.0f, paint);
    }

    /**
     * Rebuilds visibility from state each time the view is attached. The literal 2 equals
     * STATE_LOADING. The spinner must be restarted here because onDetachedFromWindow ended it.
     * STATE_TEXT_FADE falls into the text branch.
     */
    @Override
    public void onAttachedToWindow() {
        if (state == 2) {
            img.setVisibility(VISIBLE);
            text.setVisibility(INVISIBLE);
            rotateAnimator.start();
        } else {
            img.setVisibility(GONE);
            text.setVisibility(VISIBLE);
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rotateAnimator.end();
        animatorSet.end();
    }

    @Override
    public boolean performClick() {
        if (state != STATE_TEXT) {
            return true;
        }
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        if (state == STATE_TEXT && event.getAction() == MotionEvent.ACTION_DOWN) {
            color = Color.parseColor("#FFDE90");
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            color = Color.parseColor("#FFD161");
        }
        return super.onTouchEvent(event);
    }

    /**
     * A source-only marker for ints that hold a state. It lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    /**
     * An Integer Property that routes get and set through LoadingComponent's static color
     * accessors. This lets ObjectAnimator.ofInt animate the color field. The Property type is raw,
     * so get and set take Object and cast, and they throw ClassCastException for other types.
     */
    final static class BackgroundColorProperty extends Property {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BackgroundColorProperty() {
            super(Integer.class, "BackgroundColorProperty");
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1596b64536e6209774db22907c514104", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1596b64536e6209774db22907c514104");
            }
        }

        /**
         * A typed equivalent of get, dispatched under the same patch key string that get uses.
         */
        private Integer getColor(LoadingComponent loadingComponent) {
            Object[] objArr = {loadingComponent};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c302395a24e9179c9f9b12037a65636", 4611686018427387904L) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c302395a24e9179c9f9b12037a65636") : Integer.valueOf(LoadingComponent.getColor(loadingComponent));
        }

        /**
         * A typed equivalent of set, dispatched under the same patch key string that set uses.
         */
        private void setColor(LoadingComponent loadingComponent, Integer num) {
            Object[] objArr = {loadingComponent, num};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f6383e0e83a3fc4c4eb18beaab37a09", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f6383e0e83a3fc4c4eb18beaab37a09");
            } else {
                LoadingComponent.setColor(loadingComponent, num.intValue());
            }
        }

        @Override
        public final Object get(Object obj) {
            Object[] objArr = {(LoadingComponent) obj};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c302395a24e9179c9f9b12037a65636", 4611686018427387904L) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c302395a24e9179c9f9b12037a65636") : Integer.valueOf(LoadingComponent.getColor((LoadingComponent) obj));
        }

        @Override
        public final void set(Object obj, Object obj2) {
            Object[] objArr = {(LoadingComponent) obj, (Integer) obj2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f6383e0e83a3fc4c4eb18beaab37a09", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f6383e0e83a3fc4c4eb18beaab37a09");
            } else {
                LoadingComponent.setColor((LoadingComponent) obj, ((Integer) obj2).intValue());
            }
        }
    }
}
