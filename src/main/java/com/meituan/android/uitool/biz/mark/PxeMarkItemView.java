/*
 * A draggable numbered mark bound to a MarkItemModel. Its gesture listener moves the view with the
 * finger, keeps it on screen and writes the new position back into the model. Dropping its center
 * near the bottom-right screen corner removes the mark from the parent PxeMarkView. A tap that
 * stays within the touch slop counts as a click. The background is picked from the model's
 * direction and confirm state and from the lock flag. The screen size is read once, when the class
 * loads.
 */
package com.meituan.android.uitool.biz.mark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PxeMarkItemView extends FrameLayout {
    /**
     * Down coordinates are kept both raw, for the tap test, and as the offset from the touch point
     * to the view center, for dragging.
     */
    private final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        private float downRawX;
        private float downRawY;
        private float offsetX;
        private float offsetY;

        @Override
        public boolean onDown(MotionEvent e) {
            downRawX = e.getRawX();
            downRawY = e.getRawY();
            // Example: a view 100 px wide touched at x=20 gives offsetX = 50 - 20 = 30. onScroll
            // then places the left edge at rawX - 50 + 30 = rawX - 20, so the finger keeps its
            // spot on the mark. The division is integer division.
            offsetX = PxeMarkItemView.this.getWidth() / 2 - e.getX();
            offsetY = PxeMarkItemView.this.getHeight() / 2 - e.getY();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A locked mark refuses drags, but taps still reach onSingleTapUp.
            if (PxeMarkItemView.this.isLocked()) {
                return false;
            }

            float x = e2.getRawX() - PxeMarkItemView.this.getWidth() / 2 + offsetX;
            float y = e2.getRawY() - PxeMarkItemView.this.getHeight() / 2 + offsetY;

            // Example: with a 1080 px screen and a 100 px view, x = 1000 gives 1100 > 1080, so the
            // view is pinned at 980. Any x at or below 0 is pinned at 0.
            if (PxeMarkItemView.this.getWidth() + x > getScreenWidth()) {
                PxeMarkItemView.this.setX(getScreenWidth() - PxeMarkItemView.this.getWidth());
            } else if (x <= 0) {
                PxeMarkItemView.this.setX(0);
            } else {
                PxeMarkItemView.this.setX(x);
            }

            if (PxeMarkItemView.this.getHeight() + y > getScreenHeight()) {
                PxeMarkItemView.this.setY(getScreenHeight() - PxeMarkItemView.this.getHeight());
            } else if (y <= 0) {
                PxeMarkItemView.this.setY(0);
            } else {
                PxeMarkItemView.this.setY(y);
            }

            // The model keeps the clamped position, not the raw finger position.
            PxeMarkItemView.this.model.x = PxeMarkItemView.this.getX();
            PxeMarkItemView.this.model.y = PxeMarkItemView.this.getY();

            if (PxeMarkItemView.this.deleteMarkView != null) {
                int i1 = (int) (PxeMarkItemView.this.model.x + PxeMarkItemView.this.getWidth() / 2);
                int i2 = (int) (PxeMarkItemView.this.model.y + PxeMarkItemView.this.getHeight() / 2);
                // The mark center is tested against a circle around the bottom-right screen corner
                // whose radius is deleteMarkView's measured width, with squares used to avoid a
                // root. Example: on a 1080x1920 screen with a 150 px delete view and the center at
                // (1000,1800), 80² + 120² = 20800 < 22500, so the mark is removed.
                if ((getScreenWidth() - i1) * (getScreenWidth() - i1) +
                        (getScreenHeight() - i2) * (getScreenHeight() - i2) <
                        PxeMarkItemView.this.deleteMarkView.getMeasuredWidth() * PxeMarkItemView.this.deleteMarkView.getMeasuredWidth()) {
                    PxeMarkItemView.this.deleteMarkView.setVisibility(View.GONE);

                    // Removal happens during the drag, as soon as the center enters the circle,
                    // not on release. The menu reappears 200 ms later.
                    ViewParent parent = PxeMarkItemView.this.getParent();
                    if (parent instanceof ViewGroup) {
                        ((PxeMarkView) parent).removeMark(PxeMarkItemView.this.model);
                        ((ViewGroup) parent).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UiToolManager.getPxeMenu().setVisible(true);
                            }
                        }, 200);
                    }
                } else {
                    // Outside the circle, the delete target is shown and the menu hidden for as
                    // long as the drag lasts.
                    PxeMarkItemView.this.deleteMarkView.setVisibility(View.VISIBLE);
                    UiToolManager.getPxeMenu().setVisible(false);
                }
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A click fires only if the finger ended within touchSlop of where it went down, on
            // both axes of the raw coordinates.
            if (Math.abs(e.getRawX() - downRawX) <= PxeMarkItemView.this.touchSlop &&
                    Math.abs(e.getRawY() - downRawY) <= PxeMarkItemView.this.touchSlop) {
                PxeMarkItemView.this.performClick();
            }
            return true;
        }
    }


    /**
     * Null until bindModel. updateBackground does nothing while it is unset, but getMarkBackground
     * reads it without a check.
     */
    public MarkItemModel model;

    public TextView textView;
    /**
     * Optional. Without it, a drag never shows a delete target and never removes the mark.
     */
    public View deleteMarkView;
    public int touchSlop;
    public GestureDetectorCompat gestureDetector;

    /**
     * Fixed at class load and used for the whole process by both the drag clamps and the delete
     * test.
     */
    public final static int screenWidth;
    public final static int screenHeight;

    /**
     * While true, dragging is refused and the locked background variants are drawn.
     */
    public boolean locked = false;

    public PxeMarkItemView(Context context) {
        this(context, null);
    }

    public PxeMarkItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.pxe_mark_item_view, this);
        textView = findViewById(R.id.textView);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        gestureDetector = new GestureDetectorCompat(getContext(), new TouchGestureListener());
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // Every ACTION_UP hides the delete target and restores the menu, whatever gesture ended,
        // before the event reaches the detector.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (deleteMarkView != null) {
                deleteMarkView.setVisibility(GONE);
            }
            UiToolManager.getPxeMenu().setVisible(true);
        }
        return gestureDetector.onTouchEvent(event);
    }

    private boolean isLocked() {
        return locked;
    }

    /**
     * The background changes at once when a model is bound; otherwise only the flag changes.
     */
    public void setLocked(boolean isLocked) {
        locked = isLocked;
        updateBackground();
    }

    private void updateBackground() {
        if (model == null) {
            return;
        }
        textView.setBackground(getMarkBackground());
    }

    /**
     * A null direction is written back to the model as LEFT. LEFT and every other direction not
     * matched by a case use the default group. Each group then picks one of four drawables from
     * the confirm state and the lock flag.
     */
    public Drawable getMarkBackground() {
        Drawable drawable;
        if (model.getDirection() == null) {
            model.setDirection(MarkDirection.LEFT);
        }
        switch (model.getDirection()) {
            case RIGHT:
                if (model.isConfirm()) {
                    if (locked) {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_right_gray_violet);
                    } else {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_right_confirmed);
                    }
                } else {
                    if (locked) {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_right_gray_blue);
                    } else {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_right_un_confirm);
                    }
                }
                break;
            case TOP:
                if (model.isConfirm()) {
                    if (locked) {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_up_gray_violet);
                    } else {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_bg_up_confirmed);
                    }
                } else {
                    if (locked) {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_up_gray_blue);
                    } else {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_bg_up_un_confirm);
                    }
                }
                break;
            case BOTTOM:
                if (model.isConfirm()) {
                    if (locked) {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_bottom_gray_violet);
                    } else {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_bottom_confirmed);
                    }
                } else {
                    if (locked) {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_bottom_blue_gray);
                    } else {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_bottom_un_confirm);
                    }
                }
                break;
            default:
                if (model.isConfirm()) {
                    if (locked) {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_confirmed_locked_bg);
                    } else {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_confirmed);
                    }
                } else {
                    if (locked) {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_un_confirm_locked_bg);
                    } else {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.pxe_mark_view_un_confirm_bg);
                    }
                }
                break;
        }
        return drawable;
    }

    public void setDeleteMarkView(View deleteMarkView) {
        this.deleteMarkView = deleteMarkView;
    }

    public MarkItemModel getModel() {
        return model;
    }

    /**
     * The label shows the model's index, and the background is redrawn for the new model.
     */
    public final void bindModel(MarkItemModel model) {
        this.model = model;
        textView.setText("" + model.index);
        updateBackground();
    }

    private static int getScreenWidth() {
        return screenWidth;
    }

    private static int getScreenHeight() {
        return screenHeight;
    }

    static {
        screenWidth = DisplayUtils.getScreenWidth();
        screenHeight = DisplayUtils.getScreenHeight();
    }

}
