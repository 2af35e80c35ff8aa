/*
 * Provides a panel that slides horizontally over its host: at translationX 0 it is fully open, and
 * at hiddenOffset it rests off to the right with only the text label and handle showing. onLayout
 * measures those widths and derives the drag thresholds. onInterceptTouchEvent takes a horizontal
 * drag away from child views, onTouch moves the panel with the finger, and on release
 * onDragReleased chooses which end to settle at. Every settle runs through runAnimator, which
 * clears isSettling and stores the resting position in dragOffset when the 200 ms animation ends.
 * expand and collapse also notify the OnVisibilityListener, and autoShow opens the panel briefly
 * when a config switch is on.
 */
package com.sankuai.meituan.retail.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.control.SwitchConfig;

public class SmartReplyFloatView extends ConstraintLayout implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView textView;
    public ImageView handleView;
    public FrameLayout contentView;
    public View loadingView;

    /**
     * touchDownX is the raw screen X of the last ACTION_DOWN. dragOffset is the translation set
     * by the first layout or left by the last animation, so a new drag continues from where the
     * view sits.
     */
    public float touchDownX = 0;
    /**
     * Translation that leaves only the text and handle visible, recomputed on each layout; with a
     * 1000 px view, a 200 px text and a 40 px handle it is 760.
     */
    public float hiddenOffset;
    public float dragOffset = 0;
    public float viewWidth;
    /**
     * Smallest release travel that sends the panel to the far end: a tenth of the width, so 100 px
     * for a 1000 px view.
     */
    public float swipeThreshold;
    /**
     * Travel at or below this, one hundredth of the width, counts as a tap; it is zero until the
     * first layout.
     */
    public float touchSlop;

    /**
     * True from a drag release until that animation ends; while set, onTouch swallows events
     * without moving the view.
     */
    public boolean isSettling = false;
    /**
     * True until the first onLayout; expand and collapse requests made before then are posted
     * instead of run, since the positions they animate between are not known yet.
     */
    public boolean firstLayout = true;

    /**
     * Main-thread handler used only for the delayed auto-collapse, so clearing all its messages
     * cancels just that.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public OnVisibilityListener listener;

    public interface OnVisibilityListener {
        void onShow();

        void onHide();
    }

    static {
        Paladin.record(-2349726565177550018L);
    }

    public SmartReplyFloatView(Context context) {
        this(context, null);
    }

    public SmartReplyFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartReplyFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_im_smart_reply_float_view), this);
        textView = (TextView) findViewById(R.id.text);
        handleView = (ImageView) findViewById(R.id.handle);
        contentView = (FrameLayout) findViewById(R.id.content_view);
        loadingView = findViewById(R.id.loading);

        setOnTouchListener(this);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                settleView();
            }
        });
    }

    private void showLoading(){
        loadingView.setVisibility(VISIBLE);
    }

    private void hideLoading(){
        loadingView.setVisibility(GONE);
    }

    private void addContentView(View view){
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc560bcec14d37401ebee519489211f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc560bcec14d37401ebee519489211f0");
            return;
        }
        contentView.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float touchXOfScreen = ev.getRawX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = touchXOfScreen;
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(touchXOfScreen - touchDownX) > touchSlop;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        hiddenOffset = viewWidth - textView.getWidth() - handleView.getWidth();
        swipeThreshold = 0.1f * viewWidth;
        touchSlop = viewWidth * 0.01F;
        if (firstLayout) { //确保外部首次 show 和 hide 可以有效（首次 onLayout 才可拿到宽度）
            firstLayout = false;
            setTranslationX(hiddenOffset);
            dragOffset = hiddenOffset;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Object objArr[] = {event}; //ACTION_DOWN 和 ACTION_MOVE 需要返回true，否则收不到 ACTION_UP 和 ACTION_CANCEL
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        // When a patch redirect is installed for a method, the call is forwarded to it and the
        // body is skipped; the same check opens the other methods in this class.
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "718131f4aa141001e9a1d511a3a2616b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "718131f4aa141001e9a1d511a3a2616b");
            return true;
        }
        // Ignores input while a release animation runs, still returning true to keep the gesture.
        if (isSettling) {
            return true;
        }
        float touchXOfScreen = event.getRawX();
        float translationX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = touchXOfScreen;
                break;
            case MotionEvent.ACTION_MOVE:
                // Position follows the finger from where the last animation left the view, clamped
                // to [0, hiddenOffset]. Starting hidden at 760, a 300 px leftward drag gives 460,
                // and a 900 px leftward drag clamps to 0.
                translationX = touchXOfScreen - touchDownX + dragOffset;
                if (translationX > hiddenOffset) {
                    //快速拖动超过最大限制时设置，防止太大的拖动抖动
                    translationX = hiddenOffset;
                } else if (translationX < 0) {
                    translationX = 0;
                }
                setTranslationX(translationX); //开始滑动
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release decision uses only the finger's travel since down, not the panel's
                // position: travel within touchSlop is treated as a tap, and anything larger goes
                // to onDragReleased.
                translationX = touchXOfScreen - touchDownX;
                if (Math.abs(translationX) <= touchSlop) {
                    performClick();
                } else {
                    onDragReleased(translationX);
                }
                break;
        }
        return true;
    }

    private void handleTouch(MotionEvent event) {
        Object objArr[] = {event};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "718131f4aa141001e9a1d511a3a2616b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "718131f4aa141001e9a1d511a3a2616b");
            return;
        }
        if (isSettling) {
            return;
        }

        float touchXOfScreen = event.getRawX();
        float translationX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = touchXOfScreen;
                break;
            case MotionEvent.ACTION_MOVE:
                translationX = touchXOfScreen - touchDownX + dragOffset;
                if (translationX > hiddenOffset) {
                    //快速拖动超过最大限制时设置，防止太大的拖动抖动
                    translationX = hiddenOffset;
                } else if (translationX < 0) {
                    translationX = 0;
                }
                setTranslationX(translationX); //开始滑动
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                translationX = touchXOfScreen - touchDownX;
                if (Math.abs(translationX) <= touchSlop) {
                    performClick();
                } else {
                    onDragReleased(translationX);
                }
                break;
        }
    }

    /**
     * Toggles on a label tap: a panel at or within touchSlop of 0 counts as open and collapses,
     * and any other position expands. A pending auto-collapse is cancelled first so it cannot
     * close a panel the user just opened.
     */
    private void settleView() {
        Object objArr[] = {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "72b54a2af3e9bf6f929a24cdb2198296", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "72b54a2af3e9bf6f929a24cdb2198296");
            return;
        }
        cancelPendingSettle();
        if (getTranslationX() <= touchSlop) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * Positive travel is rightward, toward hidden. Travel of at least swipeThreshold moves to the
     * end in the drag direction with a listener call; shorter travel snaps back the other way
     * without one. With a 100 px threshold, +60 px returns to 0 silently, and -150 px expands and
     * calls onShow.
     */
    private void onDragReleased(float translationX) {
        Object objArr[] = {translationX};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "3100b0b27c6f9b5575e3bd99fa959417", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "3100b0b27c6f9b5575e3bd99fa959417");
            return;
        }
        // Cleared only when the animation started by one of the branches below ends.
        isSettling = true;
        if (translationX > 0) {
            //释放方向向右
            if (translationX >= swipeThreshold) {
                collapse();
            } else {
                requestExpand(false);
            }
        } else {
            //向左
            if (-translationX >= swipeThreshold) {
                expand();
            } else {
                requestCollapse(false);
            }
        }
    }

    private void animateFullOut() {
        Object objArr[] = {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "8626ed67df04df0e2a2291521ea10565", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "8626ed67df04df0e2a2291521ea10565");
            return;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, viewWidth);
        runAnimator(objectAnimator);
    }

    /**
     * Public way to hide: animates to hiddenOffset and calls onHide.
     */
    public final void collapse() {
        Object objArr[] = {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "5587c93b8faa83786804aeaa0cd6ee08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "5587c93b8faa83786804aeaa0cd6ee08");
            return;
        }
        requestCollapse(true);
    }

    /**
     * notifyStatus decides whether the listener hears about the move; drag snap-backs pass false.
     */
    private void requestCollapse(boolean notifyStatus) {
        Object objArr[] = {Byte.valueOf(notifyStatus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "53cd6e60348322ca139634becd4d2bd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "53cd6e60348322ca139634becd4d2bd8");
            return;
        }
        // Before the first layout hiddenOffset is still 0, so the animation is posted to a later
        // message-loop turn instead of running toward that value.
        if (firstLayout) {
            post(() -> animateCollapse(notifyStatus));
        } else {
            animateCollapse(notifyStatus);
        }
    }

    private void animateCollapse(boolean notifyStatus) {
        Object[] objArr = {Byte.valueOf(notifyStatus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "7fc266ff3506c7a59735d7666cec6b67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "7fc266ff3506c7a59735d7666cec6b67");
            return;
        }
        // Starts from the current translation, so it begins wherever the view sits; onHide fires
        // as the animation starts, not when it ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), hiddenOffset);
        runAnimator(animator);
        if (notifyStatus && listener != null) {
            listener.onHide();
        }
    }

    /**
     * Public way to show: animates to 0 and calls onShow.
     */
    public final void expand() {
        Object objArr[] = {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "3a5f7d8d0814536e694530e5cdc142f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "3a5f7d8d0814536e694530e5cdc142f7");
            return;
        }
        requestExpand(true);
    }

    private void requestExpand(boolean notifyStatus) {
        Object objArr[] = {Byte.valueOf(notifyStatus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "ef7a97dc191f915aff2e093d42e931ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "ef7a97dc191f915aff2e093d42e931ac");
            return;
        }
        // Same deferral as requestCollapse: before the first layout the view has not yet been
        // moved to hiddenOffset, so the start value would be wrong.
        if (firstLayout) {
            post(() -> animateExpand(notifyStatus));
        } else {
            animateExpand(notifyStatus);
        }
    }

    private void animateExpand(boolean notifyStatus) {
        Object objArr[] = {Byte.valueOf(notifyStatus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "27fd62e3aabfd06b3354f1ecb1d5ec3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "27fd62e3aabfd06b3354f1ecb1d5ec3a");
            return;
        }
        // onShow fires as the animation starts, not when it ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), 0);
        runAnimator(animator);
        if (notifyStatus && listener != null) {
            listener.onShow();
        }
    }

    /**
     * 开关打开时自动显示1次，并在规定时间后自动隐藏
     */
    public final void autoShow() {
        Object objArr[] = {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "e6575dec023f55199a5eb9d5294e913d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "e6575dec023f55199a5eb9d5294e913d");
            return;
        }
        // The switch counts as off when unset. When it is on, the panel opens now and the posted
        // collapse closes it 3000 ms later, unless a label tap cancels it first through
        // settleView.
        if(SwitchConfig.getSwitch("automatically_open_smart_reply_view",false)) {
            expand();
            handler.postDelayed(this::collapse, 3000);
        }
    }

    /**
     * 取消待执行的自动隐藏
     */
    private void cancelPendingSettle() {
        Object objArr[] = {};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "412def51751c58c6193da56618162b77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "412def51751c58c6193da56618162b77");
            return;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * All settles share a 200 ms duration. The end listener clears isSettling and stores the final
     * translation in dragOffset so the next drag starts from there, then removes itself from the
     * animator.
     */
    private void runAnimator(ObjectAnimator objectAnimator) {
        Object objArr[] = {objectAnimator};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirectTarget, false, "8fd699d051cc5435e3fb7607a7225eb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "8fd699d051cc5435e3fb7607a7225eb0");
            return;
        }
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isSettling = false;
                dragOffset = getTranslationX();
                animation.removeAllListeners();
            }
        });
        objectAnimator.setDuration(200).start();
    }

    /**
     * Overloads the inherited setOnClickListener by parameter type; the listener receives onShow
     * and onHide from expand, collapse, autoShow and label taps, but not from drag snap-backs.
     */
    public void setOnClickListener(@Nullable OnVisibilityListener listener) {
        this.listener = listener;
    }
}
