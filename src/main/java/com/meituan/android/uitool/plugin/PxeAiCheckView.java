/*
 * Shows a full-width horizontal band (AiReactView) with a status label centred over it; the user
 * can drag the band up and down or resize it by grabbing near its top or bottom edge. A short,
 * still tap on the label passes the band to the click listener. reactHeight is the shared state:
 * the band's onMeasure, the edge hit test, the drag clamp and the label re-centring all read it.
 * Touches outside the band are forwarded to the mark activity and, unless mocking is on, to the
 * top activity. The static UiToolManager.enableFlag, written by updateStatusText, makes
 * onTouchEvent swallow every gesture while it is set.
 */
package com.meituan.android.uitool.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.MockConfig;
import com.meituan.android.uitool.utils.TouchEventDispatcher;
import com.meituan.android.uitool.utils.ToastUtils2;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * A frame holding two children, added in initViews: the band first, then the label, so the label
 * draws on top of the band.
 */
public class PxeAiCheckView extends FrameLayout {

    public static final String TAG = "PxeAiCheckView";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * render the ai loading react view
     */
    public AiReactView aiReactView;

    /**
     * loading description txt
     */
    public TextView statusText;

    /**
     * view click listener
     */
    public ClickLoadingViewListener clickLoadingViewListener;

    /**
     * touch pos
     */
    public float lastX, lastY, downX, downY;

    /**
     * which edge of the react view a touch started on
     */
    public static final class TouchPosition {
        /**
         * getTouchPosition returns the literals 1, 2 and 0, which must keep matching these
         * constants.
         */
        public static final int NONE = 0;
        public static final int TOP_EDGE = 1;
        public static final int BOTTOM_EDGE = 2;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * The screen size is read once, when the view is created, and the drag clamps use these cached
     * values. centerStatusText and layoutReactView query DisplayUtils again instead.
     */
    public int reactHeight, screenHeight = DisplayUtils.getScreenHeight(), screenWidth = DisplayUtils.getScreenWidth();
    /**
     * edgeTouchRange sets the edge grab zones: the top zone runs from two ranges above the band's
     * top to one range below it. At density 3, 8dp is 24px, so a top at 600 accepts rawY 552 to
     * 624.
     */
    public float edgeTouchRange = DisplayUtils.dpToPx(8), strokeWidth = DisplayUtils.dpToPx(3);
    /**
     * minReactHeight replaces a height that lands exactly on 0 during a resize. defaultReactHeight
     * is the starting height.
     */
    public int minReactHeight = DisplayUtils.dpToPx(1), defaultReactHeight = DisplayUtils.dpToPx(60);
    public float initialTopMargin;
    /**
     * touchingReact is managed by dispatchTouchEvent. canDrag and canResize are chosen on each
     * ACTION_DOWN and stay fixed for the rest of the gesture.
     */
    public boolean touchingReact = false, canDrag = true, canResize = true;
    /**
     * This can flip between TOP_EDGE and BOTTOM_EDGE in the middle of a gesture when one edge is
     * pulled past the other.
     */
    public int touchPosition = TouchPosition.NONE;

    static {
        Paladin.record(1206173108000665730L);
    }

    /**
     * Static accessor that the inner AiReactView uses to read the current height when measuring
     * and when deciding whether to draw brackets.
     */
    public static int getReactHeight(PxeAiCheckView view) {
        return view.reactHeight;
    }

    public AiReactView getAiReactView() {
        return aiReactView;
    }

    /**
     * Every constructor runs initViews, so the children and the default height exist however the
     * view is created.
     */
    public PxeAiCheckView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public PxeAiCheckView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PxeAiCheckView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The height must be set before the band is created and measured, because onMeasure reads
        // reactHeight.
        reactHeight = defaultReactHeight;
        aiReactView = new AiReactView(getContext());

        statusText = new TextView(getContext());
        statusText.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.pxe_white));
        statusText.setBackground(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.pxe_ai_check_loading_bg)));
        statusText.setTextSize(12);
        // Clears the global enable flag and shows the idle label text before the first touch can
        // arrive.
        updateStatusText(false);
        statusText.setGravity(Gravity.CENTER);
        int dpToPx1 = DisplayUtils.dpToPx(28);
        statusText.setHeight(dpToPx1);
        int dpToPx2 = DisplayUtils.dpToPx(10);
        statusText.setPadding(dpToPx2, 0, dpToPx2, 0);

        addView(aiReactView);
        addView(statusText);

        // Both placements are posted so they run after the first layout, when the label's width
        // and height are known. Each is centred vertically on the screen, so the label ends up in
        // the middle of the band.
        statusText.post(() -> centerStatusText(this));
        aiReactView.post(() -> layoutReactView(this));
    }

    /**
     * Centres the label on the screen using its measured size. For example, a screen 1080 wide
     * with a label 300 wide gives leftMargin 390.
     */
    public static void centerStatusText(PxeAiCheckView view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "fc8e44e24488e8265c5ab34f0e481c8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "fc8e44e24488e8265c5ab34f0e481c8e");
            return;
        }
        FrameLayout.LayoutParams lpParams = (FrameLayout.LayoutParams) view.statusText.getLayoutParams();
        Log.d(TAG, "init:  " + view.statusText.getWidth());
        lpParams.leftMargin = (DisplayUtils.getScreenWidth() - view.statusText.getWidth()) / 2;
        lpParams.topMargin = (DisplayUtils.getScreenHeight() - view.statusText.getHeight()) / 2;
        view.statusText.setLayoutParams(lpParams);
    }

    /**
     * Replaces the band's LayoutParams with new WRAP_CONTENT ones; the real size comes from
     * onMeasure. The top is centred on the screen: a height of 2000 with reactHeight 180 gives
     * initialTopMargin 910.
     */
    public static void layoutReactView(PxeAiCheckView view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "7e89d982da3c39c1006ab5e29c104797", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "7e89d982da3c39c1006ab5e29c104797");
            return;
        }
        LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 0;
        view.initialTopMargin = (DisplayUtils.getScreenHeight() - view.reactHeight) / 2.0F;
        layoutParams.topMargin = (int) view.initialTopMargin;
        view.aiReactView.setLayoutParams(layoutParams);
    }

    public ClickLoadingViewListener getClickLoadingViewListener() {
        return this.clickLoadingViewListener;
    }

    /**
     * With no listener set, a tap on the label does nothing.
     */
    public void setClickLoadingViewListener(ClickLoadingViewListener clickLoadingViewListener) {
        this.clickLoadingViewListener = clickLoadingViewListener;
    }

    public interface ClickLoadingViewListener {

        void onClick(View view);
    }

    /**
     * enabled must not be null, because it is unboxed for the text choice. When PatchProxy reports
     * a redirect, the call is forwarded and the body is skipped.
     */
    public final void updateStatusText(Boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{enabled}, this, changeQuickRedirect, false, "f40a83d8a4234e03ab2a0558c74bc5c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{enabled}, this, changeQuickRedirect, false, "f40a83d8a4234e03ab2a0558c74bc5c0");
            return;
        }
        // UiToolManager.enableFlag is accessed statically, so setting it locks gestures in
        // onTouchEvent for any instance of this view.
        UiToolManager.enableFlag = enabled;
        if (this.statusText != null) {
            this.statusText.setText(enabled ? "拼命计算中..." : "一键智能验收");
        }
    }

    /**
     * Routes each event both to this view and, where the rules below say so, to other consumers.
     * Both branches call super, so onTouchEvent still runs for every event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The zone counts as hit when the touch is inside the band body or in either edge grab
        // zone.
        if (isTouchInsideReact(ev) || getTouchPosition(ev) > TouchPosition.NONE) {
            if (MotionEvent.ACTION_DOWN == ev.getAction()) {
                touchingReact = true;
            } else if (MotionEvent.ACTION_UP == ev.getAction()) {
                // An UP in the zone clears the flag first, so that UP is forwarded to the mark
                // activity as well.
                touchingReact = false;
            }
            if (!touchingReact) {
                TouchEventDispatcher.dispatchTouchToMarkActivity(ev);
            }
            return super.dispatchTouchEvent(ev);
        } else {
            // Outside the band, every event goes to the mark activity. It also goes to the top
            // activity when mocking is off and that activity is valid.
            TouchEventDispatcher.dispatchTouchToMarkActivity(ev);
            if (!MockConfig.isMockEnabled()) {
                Activity activity2 = ActivityUtils2.getTopActivity();
                if (activity2 != null && !ActivityUtils2.isInvalidActivity(activity2)) {
                    activity2.dispatchTouchEvent(ev);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Uses raw screen coordinates against the band's on-screen box. The comparisons are strict, so
     * points exactly on the border count as outside.
     */
    private boolean isTouchInsideReact(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "0be1f6b2d652c2bed741294cb5a57899", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "0be1f6b2d652c2bed741294cb5a57899");
        }
        int[] location = new int[2];
        aiReactView.getLocationOnScreen(location);
        return ev.getRawX() > location[0] && ev.getRawX() < location[0] + aiReactView.getWidth() &&
                ev.getRawY() > location[1] && ev.getRawY() < location[1] + aiReactView.getHeight();
    }

    /**
     * The top zone is checked first, so on a short band where the zones overlap, the top zone
     * wins. With a range of 24, a top at 600 and reactHeight 30, the top zone is 552 to 624 and
     * the bottom zone is 606 to 678; rawY 610 returns TOP_EDGE. The bottom zone uses reactHeight,
     * not the measured height.
     */
    private int getTouchPosition(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "83bf2c0e57e80de66e1b1535e175ed23", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "83bf2c0e57e80de66e1b1535e175ed23");
        }
        int[] location = new int[2];
        aiReactView.getLocationOnScreen(location);
        Log.d(TAG, "getTouchPosition:  rawY === " + ev.getRawY());
        Log.d(TAG, "getTouchPosition:  location[1] === " + location[1]);
        if (ev.getRawY() >= location[1] - edgeTouchRange * 2 && ev.getRawY() <= location[1] + edgeTouchRange) {
            return 1;
        }
        if (ev.getRawY() >= (location[1] + reactHeight - edgeTouchRange) && ev.getRawY() <= (location[1] + reactHeight + edgeTouchRange * 2)) {
            return 2;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // While the flag is set, everything below is skipped: drag, resize, tap, menu visibility
        // and child forwarding.
        if (UiToolManager.enableFlag) {
            return true;
        }
        // DOWN chooses the mode. A press in an edge zone means resize only, a press in the body
        // means drag only, and a press elsewhere disables both, although the menu visibility and
        // tap logic below still run.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchPosition = getTouchPosition(event);
            Log.d(TAG, "onTouchEvent:  touchPos === " + touchPosition);
            canResize = touchPosition != TouchPosition.NONE;
            canDrag = touchPosition == TouchPosition.NONE && isTouchInsideReact(event) && !UiToolManager.enableFlag;
            lastX = event.getRawX();
            lastY = event.getRawY();
            downX = lastX;
            downY = lastY;
        } else {
            float newX = event.getRawX();
            float newY = event.getRawY();
            LayoutParams lpModify = (FrameLayout.LayoutParams) aiReactView.getLayoutParams();
            LayoutParams lpStatusTxt = (FrameLayout.LayoutParams) statusText.getLayoutParams();
            // Dragging keeps the top within 0 to screenHeight - reactHeight. On a clamp, newY is
            // rewritten so lastY follows the clamped position. Example: topMargin 50, lastY 500,
            // newY 420 gives offset -80 and temp -30, which becomes newY 450, offset -50 and top
            // 0.
            if (canDrag) {
                int offsetY = Math.round(newY - lastY);
                int tempTopMargin = offsetY + lpModify.topMargin;
                if (tempTopMargin < 0) {
                    newY = 0 - lpModify.topMargin + lastY;
                    offsetY = Math.round(newY - lastY);
                    tempTopMargin = 0;
                } else if (tempTopMargin > screenHeight - reactHeight) {
                    tempTopMargin = screenHeight - reactHeight;
                    newY = tempTopMargin - lpModify.topMargin + lastY;
                    offsetY = Math.round(newY - lastY);
                }
                // The label moves by the same clamped offset, so it stays centred in the band.
                lpStatusTxt.topMargin += offsetY;
                statusText.setLayoutParams(lpStatusTxt);
                lpModify.topMargin = tempTopMargin;
                aiReactView.setLayoutParams(lpModify);
            }
            // Moving the top edge down by offset shrinks the height by offset. The new height
            // reaches the band through onMeasure when setLayoutParams requests a layout.
            if (canResize) {
                if (touchPosition == TouchPosition.TOP_EDGE) {
                    int offsetY = Math.round(newY - lastY);
                    int tempTopMargin = offsetY + lpModify.topMargin;
                    if (tempTopMargin < 0) {
                        newY = -lpModify.topMargin + lastY;
                        offsetY = Math.round(newY - lastY);
                        tempTopMargin = 0;
                    }
                    // Pulling the top edge more than the full height downward switches to
                    // bottom-edge mode and skips this step. With reactHeight 100 and offset 120,
                    // the next moves grow the band from its bottom.
                    if (offsetY > 0 && offsetY > reactHeight) {
                        touchPosition = TouchPosition.BOTTOM_EDGE;
                    } else {
                        // An offset equal to the height leaves exactly 0, which is bumped to
                        // minReactHeight.
                        reactHeight -= offsetY;
                        if (reactHeight == 0) {
                            reactHeight = minReactHeight;
                        }
                        lpModify.topMargin = tempTopMargin;
                        aiReactView.setLayoutParams(lpModify);
                        // Re-centres the label: topMargin 400, height 180 and label height 84 give
                        // 400 + 48 = 448.
                        lpStatusTxt.topMargin = Math.round(lpModify.topMargin + (reactHeight - statusText.getHeight()) / 2.0F);
                        statusText.setLayoutParams(lpStatusTxt);
                    }
                } else if (touchPosition == TouchPosition.BOTTOM_EDGE) {
                    int offsetY = Math.round(newY - lastY);
                    // The mirror of the top-edge flip: pulling the bottom up past the full height
                    // switches to top-edge mode.
                    if (-offsetY > 0 && -offsetY > reactHeight) {
                        touchPosition = TouchPosition.TOP_EDGE;
                    } else {
                        int tempHeight = reactHeight + offsetY;
                        int tempBottomY = lpModify.topMargin + tempHeight;
                        // Keeps the bottom within the screen and rewrites newY to match. With
                        // topMargin 1800, height 150, screen 2000 and offset 100, tempHeight 250
                        // is cut to 200 and newY becomes lastY + 50.
                        if (tempBottomY > screenHeight) {
                            tempHeight = screenHeight - lpModify.topMargin;
                            newY = tempHeight - reactHeight + lastY;
                        } else {
                            if (tempHeight == 0) {
                                tempHeight = minReactHeight;
                            }
                        }
                        reactHeight = tempHeight;
                        lpModify.height = reactHeight;
                        aiReactView.setLayoutParams(lpModify);
                        lpStatusTxt.topMargin = Math.round(lpModify.topMargin + (reactHeight - statusText.getHeight()) / 2.0F);
                        statusText.setLayoutParams(lpStatusTxt);
                    }
                }
            }
            // Stored after the clamps, so the next delta is measured from where the band actually
            // stopped.
            lastX = newX;
            lastY = newY;
        }

        // The menu is hidden during moves and shown again on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            UiToolManager.getPxeMenu().setVisible(true);
            if (!UiToolManager.enableFlag) {
                if (clickLoadingViewListener != null) {
                    // A tap counts only if it lasts 400ms or less, stays within the touch slop of
                    // the down point and ends inside the label. A band under 1dp tall shows a
                    // toast instead of calling the listener.
                    if (event.getEventTime() - event.getDownTime() <= 400) {
                        float touchX = event.getRawX();
                        float touchY = event.getRawY();
                        int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                        if (Math.abs(touchX - downX) <= touchSlop && Math.abs(touchY - downY) <= touchSlop) {
                            if (isTouchInsideView(statusText, touchX, touchY)) {
                                if (reactHeight < DisplayUtils.dpToPx(1)) {
                                    ToastUtils2.showToast("请截取图片");
                                } else {
                                    clickLoadingViewListener.onClick(aiReactView);
                                }
                            }
                        }
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            UiToolManager.getPxeMenu().setVisible(false);
        }
        // Forwards local coordinates to children that implement
        // PxeTakeColorView.TouchColorListener. Neither child created in initViews declares that
        // interface.
        int numFx = getChildCount();
        for (int i = 0; i < numFx; i++) {
            View child = getChildAt(i);
            if (!(child instanceof PxeTakeColorView.TouchColorListener)) {
                continue;
            }
            PxeTakeColorView.TouchColorListener touchColorListener = (PxeTakeColorView.TouchColorListener) child;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchColorListener.onTouchDown(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchColorListener.onTouchMove(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    touchColorListener.onTouchUp(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_CANCEL:
                    touchColorListener.onTouchCancel(event.getX(), event.getY());
                default:
                    break;
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Inclusive bounds in screen coordinates, unlike the strict test in isTouchInsideReact.
     */
    private boolean isTouchInsideView(View view, float touchX, float touchY) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(touchX), new Float(touchY)}, this, changeQuickRedirect, false, "b29c168a5c94c870b4b281d5b6c09f43", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{view, new Float(touchX), new Float(touchY)}, this, changeQuickRedirect, false, "b29c168a5c94c870b4b281d5b6c09f43");
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        return touchY >= top && touchY <= bottom &&
                touchX >= left && touchX <= right;
    }

    /**
     * An inner, non-static class, so it reads the outer view's reactHeight for its size and its
     * bracket check.
     */
    public class AiReactView extends View {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int bracketLength;
        public int bracketDepth;
        public Paint paint;
        public int borderWidth;

        public AiReactView(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{PxeAiCheckView.this, context}, this, changeQuickRedirect, false, "046313c0ad749d3d89fd2af6ffa79613", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PxeAiCheckView.this, context}, this, changeQuickRedirect, false, "046313c0ad749d3d89fd2af6ffa79613");
                return;
            }
            // The one Paint is reused for every drawing pass, and onDraw changes its style, width
            // and colour on each frame.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            initPaint();
        }

        private AiReactView(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (PatchProxy.isSupport(new Object[]{PxeAiCheckView.this, context, attrs}, this, changeQuickRedirect, false, "f3420c7ee9922a1eb3119c36c8e5bbb2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PxeAiCheckView.this, context, attrs}, this, changeQuickRedirect, false, "f3420c7ee9922a1eb3119c36c8e5bbb2");
                return;
            }
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            initPaint();
        }

        private AiReactView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            if (PatchProxy.isSupport(new Object[]{PxeAiCheckView.this, context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "1772263cb7ad47220db3b458dad39063", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PxeAiCheckView.this, context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "1772263cb7ad47220db3b458dad39063");
                return;
            }
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            initPaint();
        }

        @SuppressLint("NewApi")
        private AiReactView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            if (PatchProxy.isSupport(new Object[]{PxeAiCheckView.this, context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "e4e32f24d26e1538a99417e695739662", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PxeAiCheckView.this, context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "e4e32f24d26e1538a99417e695739662");
                return;
            }
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            initPaint();
        }

        /**
         * These are the bracket arm sizes. borderWidth only supplies the half-stroke offset used
         * when the brackets are drawn.
         */
        private void initPaint() {
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(DisplayUtils.dpToPx(10));

            bracketLength = DisplayUtils.dpToPx(24);
            bracketDepth = DisplayUtils.dpToPx(8);
            borderWidth = DisplayUtils.dpToPx(3);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the parent's specs: the width is the screen width and the height is
            // reactHeight. Changing reactHeight and requesting a layout is therefore what resizes
            // the band.
            setMeasuredDimension(DisplayUtils.getScreenWidth(), Math.round(getReactHeight(PxeAiCheckView.this)));
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "42009f2dfc777f1a31d4766806acda26", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "42009f2dfc777f1a31d4766806acda26");
            } else {
                // A stroke as wide as the view, drawn along a zero-height rectangle at mid-height,
                // spreads half its width each way and fills the whole band with the colour
                // resource.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(getHeight());
                paint.setColor(getResources().getColor(R.color.pxe_6_E25BED));
                canvas.drawRect(0, getHeight() / 2.0F, DisplayUtils.getScreenWidth(), getHeight() / 2.0F, paint);
            }
            if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "0d9ddc0bd5ef568c05faf85ba766997e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "0d9ddc0bd5ef568c05faf85ba766997e");
            } else {
                // Draws a 2dp outline in the theme colour. The brackets below keep this colour
                // because the paint is not recoloured.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(DisplayUtils.dpToPx(2));
                paint.setColor(getResources().getColor(R.color.pxe_theme_color));
                canvas.drawRect(0, 0, DisplayUtils.getScreenWidth(), getHeight(), paint);
            }
            // corner brackets, only when the area is tall enough to hold them
            if (getReactHeight(PxeAiCheckView.this) > bracketDepth * 2) {
                int viewHeight = this.getHeight();
                int viewWidth = this.getWidth();
                // Drawing the lines half a stroke in from the edges keeps the 3dp strokes inside
                // the view instead of half clipped. Brackets appear only when the height exceeds
                // twice bracketDepth: 16dp, which is 48px at density 3.
                float half = borderWidth / 2f;
                paint.setStrokeWidth(DisplayUtils.dpToPx(3));

                // The top-left bracket: a horizontal arm bracketLength long and a vertical arm
                // bracketDepth deep.
                canvas.drawLine(0, half, bracketLength, half, this.paint);
                canvas.drawLine(half, 0, half, bracketDepth, this.paint);

                // The bottom-left bracket, with its vertical arm rising from the bottom edge.
                canvas.drawLine(0, viewHeight - half, bracketLength, viewHeight - half, this.paint);
                canvas.drawLine(half, viewHeight - bracketDepth, half, viewHeight, this.paint);

                // The bottom-right bracket, placed by the view's own width.
                canvas.drawLine(viewWidth - bracketLength, viewHeight - half, viewWidth, viewHeight - half, this.paint);
                canvas.drawLine(viewWidth - half, viewHeight - bracketDepth, viewWidth - half, viewHeight, this.paint);

                // The top-right bracket, completing the four corners.
                canvas.drawLine(viewWidth - bracketLength, half, viewWidth, half, this.paint);
                canvas.drawLine(viewWidth - half, 0, viewWidth - half, bracketDepth, this.paint);
            }
        }
    }
}
