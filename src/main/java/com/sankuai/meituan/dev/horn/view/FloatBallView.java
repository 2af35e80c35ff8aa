/*
 * A floating overlay ball that shows a number with optional method and info text, can be dragged
 * around the screen as a WindowManager window, and fans out three sub-balls as a menu after a long
 * press. One touch listener drives a small state machine. ACTION_DOWN records the press and
 * schedules a 200 ms check that may switch to the expanded state. ACTION_MOVE either highlights a
 * sub-ball or moves the window, and ACTION_UP clicks a sub-ball, collapses the menu, or counts as
 * a tap. expand and collapse resize the container and shift the window by 64 dp in opposite
 * directions while animating sub-ball margins. setLayoutParams must supply the window params
 * before any drag or expansion, since both read and write them.
 */
package com.sankuai.meituan.dev.horn.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.reflect.Field;

/**
 * @Description Horn业务, 显示输出结果
 */
public class FloatBallView extends LinearLayout {
    static {
        Paladin.record(-2465719857549771478L);
    }

    /**
     * Layout that expand enlarges to make room for the sub-balls and collapse returns to
     * wrap_content.
     */
    private RelativeLayout container;

    /**
     * Menu sub-balls made visible by expand and set GONE when the collapse animation ends; their
     * alpha marks the one under the finger while expanded.
     */
    private View subBall1;
    private View subBall2;
    private View subBall3;

    /**
     * Filled by updateContent; the info and method views are hidden whenever their text is empty.
     */
    private TextView numberView;
    private TextView infoView;
    private TextView methodView;

    /**
     * Last number passed to updateContent, returned by getCurrentNumber; 0 is shown as soon as the
     * views are inflated.
     */
    private int currentNumber = 0;
    /**
     * Wall-clock time of the last ACTION_DOWN, compared against LONG_PRESS_TIME by
     * isLongPressReady.
     */
    private long downTime;

    /**
     * True only between ACTION_DOWN and ACTION_UP/CANCEL, so a delayed long-press check does
     * nothing once the finger has lifted.
     */
    private boolean pressed;
    /**
     * Set only by dismiss; once true, the animation callbacks stop changing layout and window
     * params.
     */
    boolean dismissed = false;

    /**
     * Long-press threshold in milliseconds; the delayed check posted on ACTION_DOWN uses the same
     * 200 as a literal.
     */
    private static final long LONG_PRESS_TIME = 200;

    /**
     * STATE_RESET below has the same value 0 as STATE_IDLE, and STATE_RESET is the one the touch
     * code uses for the collapsed ball.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_EXPANDED = 3;

    private Context context;
    private WindowManager windowManager;
    /**
     * Window params of this overlay, given through setLayoutParams; x and y are rewritten while
     * dragging and by expand and collapse.
     */
    private WindowManager.LayoutParams windowParams;

    /**
     * Down position in view-local coordinates, the origin for the touch-slop test.
     */
    private float downX;
    private float downY;

    /**
     * Subtracted from raw touch coordinates while dragging: 25 dp horizontally, and 25 dp plus the
     * status bar height vertically; e.g. at density 3 with a 72 px status bar, 75 and 147.
     */
    private int touchOffsetX;

    private int touchOffsetY;

    /**
     * Scaled system touch slop in pixels; moves closer than this to the down point are ignored.
     */
    private float touchSlop;

    /**
     * One of STATE_RESET, STATE_DRAGGING or STATE_EXPANDED; every ACTION_UP/CANCEL sets it back to
     * STATE_RESET.
     */
    private int state;

    /**
     * Marks the gesture as a long press so that its release is not treated as a tap.
     */
    private boolean longPressTriggered = false;

    private static final int STATE_RESET = 0;

    private int statusBarHeight;
    private int previousState = 0;

    /**
     * @description 初始化
     */
    private void initViews() {
        // With this view as root, the layout is attached to this LinearLayout and the returned
        // view is this view itself, so the touch listener below covers the whole ball.
        View myFragmentView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.layout_ball), this);
        container = (RelativeLayout) this.findViewById(R.id.rl_container);
        subBall1 = this.findViewById(R.id.sub_ball_1);
        subBall2 = this.findViewById(R.id.sub_ball_2);
        subBall3 = this.findViewById(R.id.sub_ball_3);
        numberView = (TextView) myFragmentView.findViewById(R.id.tv_number);
        infoView = (TextView) myFragmentView.findViewById(R.id.tv_info);
        methodView = (TextView) myFragmentView.findViewById(R.id.tv_method);
        // 更新内容
        updateContent(currentNumber, "", "");
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // 默认初始状态: 收起态
        state = STATE_RESET;
        // getStatusBarHeight returns 0 if its lookup fails, and then touchOffsetY equals
        // touchOffsetX.
        statusBarHeight = getStatusBarHeight();
        // 中心点坐标偏移量.
        touchOffsetX = dpToPx(context, 25);
        touchOffsetY = touchOffsetX + statusBarHeight;

        myFragmentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("onTouch", "ACTION_DOWN");
                        pressed = true;
                        longPressTriggered = false;
                        downTime = System.currentTimeMillis();
                        downX = event.getX();
                        downY = event.getY();
                        // 0.2s后检测是否长按触发的子球展开
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 200 ms after the down; if the finger was lifted or the ball
                                // is already being dragged, nothing happens, so only a press held
                                // without dragging expands.
                                if (isLongPressReady() && state == STATE_RESET) {
                                    longPressTriggered = true;
                                    // Trigger expansion animation
                                    state = STATE_EXPANDED;
                                    expand(context);
                                }
                            }
                        }, 200);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("onTouch", "ACTION_MOVE");
                        // 滑动未达最小粒度直接返回
                        if (isWithinTouchSlop(event)) return true;
                        // 按住 0.2s后标记为已触发长按
                        if (isLongPressReady())
                            longPressTriggered = true;
                        // 高亮手指所在的子球
                        if (state == STATE_EXPANDED) {
                            // Each sub-ball's visible rectangle is tested against the event's x
                            // and y in the order 1, 2, 3; the first hit gets full opacity and the
                            // others 0.75, and with no hit all three are dimmed.
                            Rect subBall_1_Rect = new Rect();
                            subBall1.getGlobalVisibleRect(subBall_1_Rect);
                            Rect subBall_2_Rect = new Rect();
                            subBall2.getGlobalVisibleRect(subBall_2_Rect);
                            Rect subBall_3_Rect = new Rect();
                            subBall3.getGlobalVisibleRect(subBall_3_Rect);
                            if (subBall_1_Rect.contains((int) event.getX(), (int) event.getY())) {
                                subBall1.setAlpha(1);
                                subBall2.setAlpha(0.75f);
                                subBall3.setAlpha(0.75f);
                            } else if (subBall_2_Rect.contains((int) event.getX(), (int) event.getY())) {
                                subBall1.setAlpha(0.75f);
                                subBall2.setAlpha(1);
                                subBall3.setAlpha(0.75f);
                            } else if (subBall_3_Rect.contains((int) event.getX(), (int) event.getY())) {
                                subBall1.setAlpha(0.75f);
                                subBall2.setAlpha(0.75f);
                                subBall3.setAlpha(1);
                            } else {
                                subBall1.setAlpha(0.75f);
                                subBall2.setAlpha(0.75f);
                                subBall3.setAlpha(0.75f);
                            }
                        }

                        // 收起和拖拽时, 位移球
                        if (state == STATE_RESET || state == STATE_DRAGGING) {
                            // The window follows the raw touch point minus the centre offsets,
                            // e.g. raw (500, 800) with offsets 75 and 147 puts the window at (425,
                            // 653); DRAGGING then also stops the delayed long-press check from
                            // expanding.
                            windowParams.x = (int) (event.getRawX() - touchOffsetX);
                            windowParams.y = (int) (event.getRawY() - touchOffsetY);
                            windowManager.updateViewLayout(FloatBallView.this, windowParams);
                            state = STATE_DRAGGING;
                            // Dragging the window into the top-left corner, with both x and y
                            // under 30, hides the ball through FloatBallManager.
                            if (windowParams.x < 30 && windowParams.y < 30) {
                                FloatBallManager.hide(getContext(), false);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Log.i("onTouch", "ACTION_UP");
                        pressed = false;
                        // On release while expanded, the sub-ball under the finger, tested in
                        // order 1, 2, 3, gets performClick, and the menu collapses whether or not
                        // one was hit.
                        if (state == STATE_EXPANDED) {
                            Rect subBall_1_Rect = new Rect();
                            subBall1.getGlobalVisibleRect(subBall_1_Rect);
                            Rect subBall_2_Rect = new Rect();
                            subBall2.getGlobalVisibleRect(subBall_2_Rect);
                            Rect subBall_3_Rect = new Rect();
                            subBall3.getGlobalVisibleRect(subBall_3_Rect);
                            if (subBall_1_Rect.contains((int) event.getX(), (int) event.getY())) {
                                subBall1.performClick();
                            } else if (subBall_2_Rect.contains((int) event.getX(), (int) event.getY())) {
                                subBall2.performClick();
                            } else if (subBall_3_Rect.contains((int) event.getX(), (int) event.getY())) {
                                subBall3.performClick();
                            }
                            collapse(context);
                        } else if (!longPressTriggered && state != STATE_DRAGGING) {
                            // 检测点击
                            performClick();
                        }
                        // Every gesture ends in STATE_RESET, so the next press starts from the
                        // collapsed state.
                        state = STATE_RESET;
                        break;
                }
                // Consuming every event keeps the later MOVE and UP events of the gesture coming
                // to this listener.
                return true;
            }
        });

    }

    /**
     * @description 构造方法, 在这里进行初始化操作
     */
    public FloatBallView(Context context) {
        super(context);
        // The context and window manager are set before initViews because initViews converts dp
        // with the context and the touch handlers use the window manager.
        this.context = context;
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        initViews();
    }

    /**
     * Overloads View.setLayoutParams with a more specific type, so a WindowManager.LayoutParams
     * argument lands here; it only stores the params for drags and expansion and does not call the
     * superclass.
     */
    public void setLayoutParams(WindowManager.LayoutParams params) {
        windowParams = params;
    }


// 获取手机状态栏方案

    private int getStatusBarHeight() {
        // Reads the platform's internal status_bar_height dimension id by reflection and converts
        // it to pixels with this view's resources; any failure is printed and yields 0.
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        int statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = (Integer) field.get(obj);
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int dpToPx(Context context, float dp) {
        // Uses the display density and truncates toward zero, e.g. 25 dp at density 2.75 is 68.75,
        // returned as 68.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public final void updateContent(int number, String method, String info) {
        // Does nothing until initViews has found the views; the number is shown as decimal text.
        if (numberView == null || infoView == null) {
            return;
        }

        currentNumber = number;
        numberView.setText(number + "");
        infoView.setText(info);
        // Visibility changes only between GONE and VISIBLE, so a view left INVISIBLE stays that
        // way; a null text counts as empty.
        if (!TextUtils.isEmpty(info) && infoView.getVisibility() == View.GONE) {
            infoView.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(info) && infoView.getVisibility() == View.VISIBLE) {
            infoView.setVisibility(View.GONE);
        }

        methodView.setText(method);
        if (!TextUtils.isEmpty(method) && methodView.getVisibility() == View.GONE) {
            methodView.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(method) && methodView.getVisibility() == View.VISIBLE) {
            methodView.setVisibility(View.GONE);
        }
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    private void dismiss() {
        // Once set, the animation update and end callbacks return early, so the container and
        // window keep their current size and position.
        dismissed = true;
    }

    private boolean isLongPressReady() {
        // True only while the finger is down and at least LONG_PRESS_TIME ms have passed since
        // ACTION_DOWN.
        long currentTime = System.currentTimeMillis();
        return pressed && (currentTime - downTime >= LONG_PRESS_TIME);
    }

    private boolean isWithinTouchSlop(MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        // Both axes must stay under the slop; going past it on either axis counts as a move.
        return Math.abs(currentX - downX) < touchSlop && Math.abs(currentY - downY) < touchSlop;
    }

    private void expand(Context context) {
        // Does nothing unless the view is attached to a window, since the window manager updates
        // below need one.
        if (!isAttachedToWindow()) return;
        try {
            // Expand window size to make room for the sub balls
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            // Layout params are based on the parent;
            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) lp);
            // The container becomes the ball's measured size plus 64 dp wide and 128 dp tall, and
            // the window moves up 64 dp, so the extra height is split evenly above and below the
            // ball.
            layoutParams.width = this.getMeasuredWidth() + dpToPx(context, 64);
            layoutParams.height = this.getMeasuredHeight() + dpToPx(context, 128);
            container.setLayoutParams(layoutParams);
            // And its position, shift the window up
            windowParams.y = windowParams.y - dpToPx(context, 64);
            windowManager.updateViewLayout(this, windowParams);
            // Show option labels
            subBall1.setVisibility(View.VISIBLE);
            subBall2.setVisibility(View.VISIBLE);
            subBall3.setVisibility(View.VISIBLE);
            // Animate
            ValueAnimator expandAnim = ValueAnimator.ofFloat(dpToPx(context, 0), dpToPx(context, 64));
            expandAnim.setDuration(300);
            // Update position for option labels
            expandAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (dismissed) return;
                    RelativeLayout.LayoutParams child1_layoutParams = ((RelativeLayout.LayoutParams) subBall1.getLayoutParams());
                    RelativeLayout.LayoutParams child2_layoutParams = ((RelativeLayout.LayoutParams) subBall2.getLayoutParams());
                    RelativeLayout.LayoutParams child3_layoutParams = ((RelativeLayout.LayoutParams) subBall3.getLayoutParams());
                    float value = (float) animation.getAnimatedValue();
                    // For each animated value v, sub-ball 1 gets left margin v − 48 dp, sub-balls
                    // 2 and 3 get v − 80 dp, and 2's bottom and 3's top margins become 0.75 v; at
                    // v = 64 dp that is 16 dp, −16 dp and 48 dp.
                    child1_layoutParams.leftMargin = Math.round(value - dpToPx(context, 48));
                    child2_layoutParams.leftMargin = Math.round(value - dpToPx(context, 80));
                    child3_layoutParams.leftMargin = Math.round(value - dpToPx(context, 80));
                    child2_layoutParams.bottomMargin = Math.round(value * 0.75f);
                    child3_layoutParams.topMargin = Math.round(value * 0.75f);
                    subBall1.setLayoutParams(child1_layoutParams);
                    subBall2.setLayoutParams(child2_layoutParams);
                    subBall3.setLayoutParams(child3_layoutParams);
                }
            });

            expandAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Repeats the visibility set before the animation so the sub-balls are visible
                    // from the first frame.
                    subBall1.setVisibility(View.VISIBLE);
                    subBall2.setVisibility(View.VISIBLE);
                    subBall3.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            expandAnim.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void collapse(Context context) {
        if (!isAttachedToWindow()) return;
        try {
            // Shrink option labels:
            ValueAnimator collapseAnim = ValueAnimator.ofFloat(dpToPx(context, 64), dpToPx(context, 0));
            collapseAnim.setDuration(300);
            // Update animation values:
            collapseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (dismissed) return;
                    RelativeLayout.LayoutParams child1_layoutParams = ((RelativeLayout.LayoutParams) subBall1.getLayoutParams());
                    RelativeLayout.LayoutParams child2_layoutParams = ((RelativeLayout.LayoutParams) subBall2.getLayoutParams());
                    RelativeLayout.LayoutParams child3_layoutParams = ((RelativeLayout.LayoutParams) subBall3.getLayoutParams());
                    float value = (float) animation.getAnimatedValue();
                    child1_layoutParams.leftMargin = Math.round(value - dpToPx(context, 48));
                    child2_layoutParams.leftMargin = Math.round(value - dpToPx(context, 80));
                    child3_layoutParams.leftMargin = Math.round(value - dpToPx(context, 80));
                    child2_layoutParams.bottomMargin = Math.round(value * 0.75f);
                    child3_layoutParams.topMargin = Math.round(value * 0.75f);
                    subBall1.setLayoutParams(child1_layoutParams);
                    subBall2.setLayoutParams(child2_layoutParams);
                    subBall3.setLayoutParams(child3_layoutParams);
                }
            });
            collapseAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When dismissed, the enlarged container, the raised window and the visible
                    // sub-balls are left as they are.
                    if (dismissed) return;
                    ViewGroup.LayoutParams lp = container.getLayoutParams();
                    // Layout params are based on the parent;
                    LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) lp);
                    layoutParams.width = LayoutParams.WRAP_CONTENT;
                    layoutParams.height = LayoutParams.WRAP_CONTENT;
                    container.setLayoutParams(layoutParams);
                    windowParams.y = windowParams.y + dpToPx(context, 64);
                    windowManager.updateViewLayout(FloatBallView.this, windowParams);
                    subBall1.setVisibility(View.GONE);
                    subBall2.setVisibility(View.GONE);
                    subBall3.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            collapseAnim.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @description 负责子球1的点击事件
     */
    public void setOnSubBall_1_OnClickListener(View.OnClickListener clickListener) {
        // The null check covers calls made before inflation; the listener runs when a release over
        // this sub-ball occurs in the expanded state.
        if (subBall1 != null) subBall1.setOnClickListener(clickListener);
    }

    /**
     * @description 负责子球2的点击事件
     */
    public void setOnSubBall_2_OnClickListener(View.OnClickListener clickListener) {
        // Sub-ball 2 is the second one tested on release, so it fires only when the point is not
        // inside sub-ball 1's rectangle.
        if (subBall2 != null) subBall2.setOnClickListener(clickListener);
    }

    /**
     * @description 负责子球3的点击事件
     */
    public void setOnSubBall_3_OnClickListener(View.OnClickListener clickListener) {
        // Sub-ball 3 is tested last, so it fires only when neither of the other two rectangles
        // contains the release point.
        if (subBall3 != null) subBall3.setOnClickListener(clickListener);
    }

}
