/*
 * Draggable rectangle overlay inflated from a layout that holds an add or delete icon, a sized
 * drag area and a text label with the size. onInterceptTouchEvent returns true, so every touch
 * lands here and a GestureDetectorCompat turns it into moves or taps. Scrolling moves the whole
 * view, clamped to the cached screen size. A tap is routed by position to the delete icon, the add
 * icon or the drag area. setDragSize turns dp strings into pixel sizes, resizes this view around
 * the drag area and icon row, and updates the label. setX and setY report each new position to an
 * optional OnPositionChangeListener.
 */
package com.meituan.android.uitool.plugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PxeDraggingRectView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8381372356264439128L);
    }

    /**
     * Screen size captured once when the class loads. onScroll clamps against these cached values,
     * while setDragSize and getInitWidth query DisplayUtils on every call.
     */
    public static final int screenWidth = DisplayUtils.getScreenWidth();
    public static final int screenHeight = DisplayUtils.getScreenHeight();
    /**
     * Largest distance in pixels a pointer may travel and still count as a tap; onSingleTapUp
     * compares against it.
     */
    public int touchSlop;
    public View iconContainer;
    public View dragView;
    public ImageView iconAddView;
    public ImageView iconDeleteView;
    public TextView valueView;
    public GestureDetectorCompat gestureDetector;
    /**
     * Last non-empty strings passed to setDragSize, stored as given for the label and the getters;
     * null until first set.
     */
    public String dragWidth;
    public String dragHeight;
    public OnPositionChangeListener positionChangeListener;

    public PxeDraggingRectView(@NonNull Context context) {
        this(context, null);
    }

    public PxeDraggingRectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), Paladin.trace(R.layout.pxe_dragging_rect_container_view), this);

        iconContainer = findViewById(R.id.iconContaner);
        iconDeleteView = (ImageView) findViewById(R.id.iconDeleteView);
        iconAddView = (ImageView) findViewById(R.id.iconAddView);
        dragView = findViewById(R.id.dragView);
        valueView = (TextView) findViewById(R.id.valueView);

        // Density-scaled slop from the platform, so the tap tolerance matches other views on this
        // device.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // DragGestureListener is an inner class, so it reads this view's size and position
        // directly.
        gestureDetector = new GestureDetectorCompat(getContext(), new DragGestureListener());

        // Placeholder until a delete listener is set via setOnDeleteClickListener.
        iconDeleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Index 0 shows the add icon and hides delete. Any other value, negative included, does the
     * opposite, so exactly one icon is visible, and tap routing checks that visibility.
     */
    public void setIndex(int index) {
        // If PatchProxy.isSupport reports a redirect for this call, the arguments go to
        // PatchProxy.accessDispatch and the body below is skipped. Several methods below open with
        // the same guard.
        if (PatchProxy.isSupport(new Object[] {index}, this, changeQuickRedirect,
                false, "107e1d8601722de13a8a28f4c4ed8eaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {index}, this, changeQuickRedirect,
                    false, "107e1d8601722de13a8a28f4c4ed8eaf");
            return;
        }

        if (index == 0) {
            iconDeleteView.setVisibility(GONE);
            iconAddView.setVisibility(VISIBLE);
        } else {
            iconAddView.setVisibility(GONE);
            iconDeleteView.setVisibility(VISIBLE);
        }
    }

    public void setOnAddClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[] {listener}, this, changeQuickRedirect,
                false, "54491266ee6485e8d77ac5432a5c8d03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {listener}, this, changeQuickRedirect,
                    false, "54491266ee6485e8d77ac5432a5c8d03");
            return;
        }

        // Unlike the drag and delete setters, the listener is installed unwrapped, so its onClick
        // receives the add icon rather than this view.
        iconAddView.setOnClickListener(listener);
    }

    public void setOnDragClickListener(final OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[] {listener}, this, changeQuickRedirect,
                false, "a9ebac4fc72f70602d775ff0d196ec31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {listener}, this, changeQuickRedirect,
                    false, "a9ebac4fc72f70602d775ff0d196ec31");
            return;
        }

        // Wrapped so the caller's listener is called with this whole rectangle instead of the
        // inner drag area.
        dragView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(PxeDraggingRectView.this);
            }
        });
    }

    public void setOnDeleteClickListener(final OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[] {listener}, this, changeQuickRedirect,
                false, "e73d05690db1968af2e99e6292025292", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {listener}, this, changeQuickRedirect,
                    false, "e73d05690db1968af2e99e6292025292");
            return;
        }

        // Replaces the placeholder installed in initViews.
        iconDeleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewGroup) PxeDraggingRectView.this.getParent()).removeView(PxeDraggingRectView.this);
                // The rectangle has already removed itself from its parent, so inside the listener
                // getParent() on this view returns null.
                listener.onClick(PxeDraggingRectView.this);
            }
        });
    }

    /**
     * Both arguments are dp values written as decimal integer strings. A null or empty string
     * leaves that dimension unchanged. Text that fails to parse is logged and skipped, but it is
     * still stored and shown in the label.
     */
    public final void setDragSize(String width, String height) {
        if (PatchProxy.isSupport(new Object[] {width, height}, this, changeQuickRedirect,
                false, "a4d2d4c0ea9f052df2c7556b0107cf7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {width, height}, this, changeQuickRedirect,
                    false, "a4d2d4c0ea9f052df2c7556b0107cf7e");
            return;
        }

        ViewGroup.LayoutParams params = dragView.getLayoutParams();
        // With no layout params on the drag area, nothing is stored, resized or shown.
        if (params == null) {
            return;
        }

        if (!TextUtils.isEmpty(width)) {
            dragWidth = width;
            try {
                int w = DisplayUtils.dpToPx(Integer.valueOf(width));
                // Any size past the screen becomes MATCH_PARENT. For example, if dpToPx yields
                // 1200 on a 1080-px-wide screen, the width becomes MATCH_PARENT; 900 is kept as
                // is.
                params.width = w > DisplayUtils.getScreenWidth() ? LayoutParams.MATCH_PARENT : w;
            } catch (NumberFormatException e) {
                Log.e("FoodUEMeasureFunction", "invalid width", e);
            }
        }

        if (!TextUtils.isEmpty(height)) {
            dragHeight = height;
            try {
                int h = DisplayUtils.dpToPx(Integer.valueOf(height));
                params.height = h > DisplayUtils.getScreenHeight() ? LayoutParams.MATCH_PARENT : h;
            } catch (NumberFormatException e) {
                Log.e("FoodUEMeasureFunction", "invalid width", e);
            }
        }

        dragView.setLayoutParams(params);

        // MATCH_PARENT is negative, so a negative height is replaced by the screen height before
        // the comparison. The taller of drag area and label, plus the icon row, becomes this
        // view's height. Example: drag 300, label 40, icons 45 gives 345 px.
        int mainMax = Math.max(dragView.getLayoutParams().height < 0 ?
                DisplayUtils.getScreenHeight() : dragView.getLayoutParams().height,
                valueView.getLayoutParams().height);

        // This needs this view to already have layout params, for instance from being added to a
        // parent; otherwise the next line throws.
        ViewGroup.LayoutParams parentParams = getLayoutParams();
        parentParams.height = mainMax + iconContainer.getLayoutParams().height;

        // Width is the wider of the drag area (screen width if negative) and the label. The icon
        // row's width is not counted.
        int newWidth = Math.max(dragView.getLayoutParams().width < 0 ?
                DisplayUtils.getScreenWidth() : dragView.getLayoutParams().width, valueView.getLayoutParams().width);

        parentParams.width = newWidth;
        setLayoutParams(parentParams);

        // The label shows the stored dp strings, not pixel sizes, e.g. "W:300  H:40".
        String text = "W:" + dragWidth + "  H:" + dragHeight;
        valueView.setText(text);
    }

    /**
     * Turns detector callbacks into moves and taps. onDown records the touch point on screen for
     * the tap test, and relative to the view's centre so onScroll keeps the same grip point under
     * the finger.
     */
    private final class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

        public float downRawX;
        public float downRawY;

        public float offsetX;
        public float offsetY;

        @Override
        public boolean onDown(MotionEvent e) {
            downRawX = e.getRawX();
            downRawY = e.getRawY();
            // Offset from the touch point to the view's centre, in view coordinates. For a
            // 200-px-wide view touched at x=30, offsetX is 100 - 30 = 70.
            offsetX = getWidth() / 2 - e.getX();
            offsetY = getHeight() / 2 - e.getY();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // New left edge is the raw finger x minus half the width plus the offset, i.e. finger
            // x minus the original touch x inside the view; a finger at raw x 500 gives 500 - 100
            // + 70 = 470. The far-edge clamp uses the drag area's size, not this view's, and
            // values at or below 0 snap to 0.
            float dragX = e2.getRawX() - getWidth() / 2 + offsetX;
            float dragY = e2.getRawY() - getHeight() / 2 + offsetY;
            if (dragX + getDragView(PxeDraggingRectView.this).getWidth() > getScreenWidth()) {
                PxeDraggingRectView.this.setX(getScreenWidth() - getDragView(PxeDraggingRectView.this).getWidth());
            } else if (dragX <= 0) {
                PxeDraggingRectView.this.setX(0);
            } else {
                PxeDraggingRectView.this.setX(dragX);
            }
            if (dragY + getDragView(PxeDraggingRectView.this).getHeight() > getScreenHeight()) {
                PxeDraggingRectView.this.setY(getScreenHeight() - getDragView(PxeDraggingRectView.this).getHeight());
            } else if (dragY <= 0) {
                PxeDraggingRectView.this.setY(0);
            } else {
                PxeDraggingRectView.this.setY(dragY);
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap whose up point moved more than the slop from the down point on either axis is
            // consumed without any click.
            if (Math.abs(e.getRawX() - downRawX) > getTouchSlop(PxeDraggingRectView.this)
                    || Math.abs(e.getRawY() - downRawY) > getTouchSlop(PxeDraggingRectView.this)) {
                return true;
            }

            // Children never get touches, so clicks are triggered here. The visible delete icon is
            // checked first, then the add icon, each as an area of the icon's size measured from
            // this view's top-left screen corner. Any other tap clicks the drag area.
            float x = e.getRawX();
            float y = e.getRawY();
            int[] location = new int[2];
            getLocationOnScreen(location);
            if (getIconDeleteView(PxeDraggingRectView.this).getVisibility() == VISIBLE
                    && x < location[0] + getIconDeleteView(PxeDraggingRectView.this).getWidth()
                    && y < location[1] + getIconDeleteView(PxeDraggingRectView.this).getHeight()) {
                getIconDeleteView(PxeDraggingRectView.this).performClick();
                return true;
            }
            if (getIconAddView(PxeDraggingRectView.this).getVisibility() == VISIBLE
                    && x < location[0] + getIconAddView(PxeDraggingRectView.this).getWidth()
                    && y < location[1] + getIconAddView(PxeDraggingRectView.this).getHeight()) {
                getIconAddView(PxeDraggingRectView.this).performClick();
                return true;
            }
            getDragView(PxeDraggingRectView.this).performClick();
            return true;
        }
    }

    public String getDragWidth() {
        return dragWidth;
    }

    public String getDragHeight() {
        return dragHeight;
    }

    /**
     * Moves the view, then reports the value passed in to the position listener if one is set.
     * onScroll calls this on every drag step.
     */
    @Override
    public void setX(float x) {
        if (PatchProxy.isSupport(new Object[] {x}, this, changeQuickRedirect,
                false, "69f184df99f531c8c3e4e1546e9d38b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {x}, this, changeQuickRedirect,
                    false, "69f184df99f531c8c3e4e1546e9d38b8");
            return;
        }

        super.setX(x);
        if (positionChangeListener != null) {
            positionChangeListener.onXChanged(x);
        }
    }

    @Override
    public void setY(float y) {
        if (PatchProxy.isSupport(new Object[] {y}, this, changeQuickRedirect,
                false, "b639498ebea5c7d1bb742c05bce7dd47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {y}, this, changeQuickRedirect,
                    false, "b639498ebea5c7d1bb742c05bce7dd47");
            return;
        }

        super.setY(y);
        if (positionChangeListener != null) {
            positionChangeListener.onYChanged(y);
        }
    }

    // Children never receive touches; the gesture detector dispatches clicks by position.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Static accessors the inner gesture listener uses to reach the cached screen size and this
     * view's fields.
     */
    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getTouchSlop(PxeDraggingRectView rectView) {
        return rectView.touchSlop;
    }

    public static View getDragView(PxeDraggingRectView rectView) {
        return rectView.dragView;
    }

    public static ImageView getIconAddView(PxeDraggingRectView mainview) {
        return mainview.iconAddView;
    }

    public static ImageView getIconDeleteView(PxeDraggingRectView mainview) {
        return mainview.iconDeleteView;
    }

    /**
     * Full screen width in pixels, fetched from DisplayUtils on each call rather than from the
     * cached screenWidth.
     */
    public int getInitWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "d2bd6eb1f6576dedb1ddac287c60f4df", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "d2bd6eb1f6576dedb1ddac287c60f4df");
        }

        return DisplayUtils.getScreenWidth();
    }

    public int getInitHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "e8e81866696f6a4ff1d14ac5d85ef551", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "e8e81866696f6a4ff1d14ac5d85ef551");
        }

        // Fixed 15 dp in pixels.
        return DisplayUtils.dpToPx(15.0F);
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        // Single listener slot; a later call replaces the earlier listener, and null turns
        // reporting off.
        positionChangeListener = listener;
    }

    /**
     * Receives the values passed to setX and setY, which View defines as positions relative to the
     * parent.
     */
    public interface OnPositionChangeListener {
        void onXChanged(float x);

        void onYChanged(float y);
    }
}
