/*
 * Lays out a clip-range picker over a horizontally scrolling thumbnail strip: two draggable
 * blocks, placed only by their left margins, bound the range and a progress marker loops between
 * them. setDuration sizes the range for a video length in ms, sets the drag limits and starts the
 * marker, so it must run after onFinishInflate has found the child views. Block drags and strip
 * scrolls both end in updateBlockPositions, which adds scrollOffset to the block margins and
 * converts pixels to startTime and endTime. Results leave through ScrollListener,
 * BlockMoveListener and RepeatListener; many methods first let PatchProxy take the call and
 * return.
 */
package com.sankuai.meituan.video.clip;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.utils.CommonUtil2;

public class ScrollSelectLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Longest selectable range in ms; the full track width viewWidth stands for this span.
     */
    public static final int MAX_DURATION = 60000;
    /**
     * Pixel width of one thumbnail step, a tenth of viewWidth; it is static, so each new layout
     * overwrites the value that every instance and ClipScrollListener read.
     */
    public static int blockStep;

    static {
        Paladin.record(-2064129333127663673L);
    }

    public Context context;
    public GestureDetector leftDetector;
    public GestureDetector rightDetector;
    /**
     * Track width in px: screen width minus edgeMargin on both sides.
     */
    public float viewWidth;
    public int edgeMargin;
    public int blockWidth;
    public int progressorWidth;
    public final int minGap = 10;

    public ObjectAnimator animator;
    /**
     * Milliseconds per pixel of track (MAX_DURATION / viewWidth), e.g. 62.5 when viewWidth is 960.
     */
    public float pxPerMs;
    /**
     * Selected range in ms, recomputed by updateBlockPositions.
     */
    public int startTime;
    public int endTime;
    /**
     * Snapshot of leftPx and rightPx taken by setDuration and compared in isDurationChanged.
     */
    public int savedLeftPx;
    public int savedRightPx;
    public int duration;
    /**
     * Inner edges of the blocks in px along the whole scrolled strip, 0 being the strip start.
     */
    public int leftPx;
    public int rightPx;
    /**
     * Pixel lengths of 3000 ms and MAX_DURATION; a drag is refused once the gap between blocks
     * would be at or below minRange.
     */
    public int minRange;
    public int maxRange;
    /**
     * Pixels the strip has scrolled, written by ClipScrollListener on every scroll.
     */
    public long scrollOffset = 0;
    public ClipVideoRecyclerView recyclerView;
    public View leftBlock;
    public View rightBlock;
    public ScrollListener scrollListener;
    public RepeatListener repeatListener;
    public BlockMoveListener blockMoveListener;
    public ImageView progressor;
    /**
     * Smallest margin a left-block drag may set and largest margin a right-block drag may set.
     */
    public int leftBound;
    public int rightBound;

    // Accessors used by ClipScrollListener
    public static int timeForSideOf(ScrollSelectLayout layout, boolean isRight, long newOffsetPx) {
        // Recomputes startTime and endTime from the offset before returning one of them.
        return layout.getTimeForSide(isRight, newOffsetPx);
    }

    public static long setScrollOffset(ScrollSelectLayout layout, long scrollOffset) {
        layout.scrollOffset = scrollOffset;
        return scrollOffset;
    }

    public static void hideProgressorOf(ScrollSelectLayout layout) {
        layout.hideProgressor();
    }

    public static void showProgressorOf(ScrollSelectLayout layout) {
        layout.showProgressor();
    }

    public static int getEdgeMargin(ScrollSelectLayout layout) {
        return layout.edgeMargin;
    }

    public static long getScrollOffset(ScrollSelectLayout layout) {
        return layout.scrollOffset;
    }

    /**
     * viewWidth, blockStep and pxPerMs are fixed here from the screen width at construction.
     */
    public ScrollSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        leftDetector = new GestureDetector(context, new LeftDragListener());
        rightDetector = new GestureDetector(context, new RightDragListener());

        edgeMargin = getResources().getDimensionPixelOffset(R.dimen.ds30);
        blockWidth = getResources().getDimensionPixelOffset(R.dimen.ds15);
        progressorWidth = getResources().getDimensionPixelOffset(R.dimen.ds5);
        viewWidth = (CommonUtil2.getScreenWidth(context) - edgeMargin * 2) * 1f;

        // e.g. viewWidth 960 gives 96.
        blockStep = (int) (viewWidth / 10f);

        pxPerMs = (float) MAX_DURATION / viewWidth;
    }


    /**
     * Related listeners
     */
    public interface ScrollListener {
        /**
         * Receives the RecyclerView scroll state from ClipScrollListener in the position argument.
         */
        void onScrolled(RecyclerView recyclerView, int position);
        /**
         * Receives a time in ms: endTime while the strip scrolls right, otherwise startTime.
         */
        void onPositionChanged(int position);
    }

    public void setRecycleViewOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface RepeatListener {
        /**
         * Called on each marker loop with startTime.
         */
        void onRepeat(int position);
    }

    public void setAnimationRepeatListener(RepeatListener repeatListener) {
        this.repeatListener = repeatListener;
    }

    public interface BlockMoveListener {
        void onMoveStart();
        void onMoveEnd(int position);
        /**
         * Receives startTime and endTime in ms in the leftPx and rightPx slots, and the dragged
         * side's time as offsetPx.
         */
        void onBlockMoved(int blockType, int leftPx, int rightPx, int offsetPx);

        int LEFT = 0;
        int RIGHT = 1;
    }

    interface TouchEventListener{
        void onTouchEvent2(MotionEvent event);
    }

    void cancelAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d7895772bf0dc60a5ec86ecb2c4683e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d7895772bf0dc60a5ec86ecb2c4683e");
            return;
        }
        // Does nothing until an animator has been created.
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
        }
    }

    public final void setDuration(String duration) {
        if (PatchProxy.isSupport(new Object[]{duration}, this, changeQuickRedirect, false, "97c2c04ab1bca00ebe9ef0704c4850ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{duration}, this, changeQuickRedirect, false, "97c2c04ab1bca00ebe9ef0704c4850ae");
            return;
        }
        // Integer.parseInt throws NumberFormatException on non-numeric text, before any field
        // changes.
        this.duration = Integer.parseInt(duration);
        // av is pixels per ms, the inverse of pxPerMs; e.g. 960 / 60000 = 0.016.
        double av = viewWidth * 1f / MAX_DURATION;
        leftPx = 0;
        startTime = 0;

        int right;
        // This margin puts the left block's right edge at edgeMargin, the track start, matching
        // leftPx = 0.
        int left = edgeMargin - blockWidth;

        // Videos of MAX_DURATION or longer fill the whole track; e.g. 30000 ms with edgeMargin 60
        // and viewWidth 960 gives rightPx 480 and a right-block margin of 540.
        if (this.duration >= MAX_DURATION) {
            right = CommonUtil2.getScreenWidth(context) - edgeMargin;
            rightPx = CommonUtil2.getScreenWidth(context) - edgeMargin * 2;
            endTime = MAX_DURATION;
        } else {
            right = edgeMargin + (int) (this.duration * av);
            rightPx = (int) (this.duration * av);
            endTime = this.duration;
        }

        savedLeftPx = leftPx;
        savedRightPx = rightPx;
        // minRange is the pixel length of 3000 ms rounded up, maxRange that of MAX_DURATION, and
        // the two starting margins become the drag bounds.
        setScrollBlockRange(left, right, (int) Math.ceil(3000 * av), (int) Math.ceil(MAX_DURATION * av));
        // The marker runs from the track start to progressorWidth short of the right block's
        // margin, so it stays inside the range.
        animateProgressor(edgeMargin, right - progressorWidth, endTime - startTime);
    }

    private void hideProgressor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "437ac68cd7bf05e31169aa5fd3c9ff97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "437ac68cd7bf05e31169aa5fd3c9ff97");
            return;
        }
        // Until setDuration has started the first animation the marker stays visible.
        if (animator != null) {
            animator.cancel();
            progressor.setVisibility(View.GONE);
        }
    }

    private void showProgressor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95ca33d62a029ff472444b1419e5e15e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95ca33d62a029ff472444b1419e5e15e");
            return;
        }
        progressor.setVisibility(VISIBLE);
        // Uses the current margins, so the marker runs from the left block's right edge to just
        // before the right block after any drag.
        int left = (getLeftBlockOffset() + blockWidth);
        int right = (getRightBlockOffset() - progressorWidth);
        // Needs progressor, so this must not run before onFinishInflate.
        startProgressorAnimation(left, right, endTime - startTime);
    }

    private void animateProgressor(int left, int right, int duration) {
        if (PatchProxy.isSupport(new Object[]{left, right, duration}, this, changeQuickRedirect, false, "06ca62bf9df8f3045d5eb15406453dee",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{left, right, duration}, this, changeQuickRedirect, false, "06ca62bf9df8f3045d5eb15406453dee");
            return;
        }
        startProgressorAnimation(left, right, duration);
    }

    private void startProgressorAnimation(int left, int right, int duration) {
        if (PatchProxy.isSupport(new Object[]{left, right, duration}, this, changeQuickRedirect, false, "d592abd4957ca94ca806fbc9b856b11c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{left, right, duration}, this, changeQuickRedirect, false, "d592abd4957ca94ca806fbc9b856b11c");
            return;
        }
        // A new animator replaces the field each time, after the previous one is cancelled.
        cancelAnimation();
        // initViews gives the marker fresh params with no margins, so these translations work as x
        // positions inside the layout.
        animator = ObjectAnimator.ofFloat(progressor, "translationX", left, right);
        // The loop period is the selected range length in ms, endTime - startTime.
        animator.setDuration(endTime - startTime);
        // Loops forever from left to right with linear motion until cancelled.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Each loop reports startTime, the range start in ms.
                if (repeatListener != null) {
                    repeatListener.onRepeat(startTime);
                }
            }
        });
        animator.start();
    }

    private boolean isDurationChanged() {
        // True when either block has moved since setDuration, or when the duration exceeds
        // MAX_DURATION.
        if (savedRightPx != rightPx || savedLeftPx != leftPx || duration > MAX_DURATION) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFinishInflate() {
        // Child views exist only after inflation, so they are looked up here and not in the
        // constructor.
        super.onFinishInflate();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3c8f10c2e2caa6e604ea50c8410d431", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3c8f10c2e2caa6e604ea50c8410d431");
            return;
        }
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3c8f10c2e2caa6e604ea50c8410d431", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3c8f10c2e2caa6e604ea50c8410d431");
            return;
        }
        // Blocks and marker are a fifth of the track width tall, about twice blockStep.
        int blockHeight = (int) ((((CommonUtil2.getScreenWidth(context) - edgeMargin * 2) * 1f) / 5f));
        // Fresh params drop any margins from the layout file, so each block sits at margin 0 until
        // setScrollBlockRange.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(blockWidth, blockHeight);
        leftBlock = findViewById(R.id.left_block);
        leftBlock.setLayoutParams(layoutParams);
        // Each block has its own gesture detector; both also feed the shared touchListener.
        leftBlock.setOnTouchListener(leftTouchListener);

        layoutParams = new RelativeLayout.LayoutParams(blockWidth, blockHeight);
        rightBlock = findViewById(R.id.right_block);
        rightBlock.setLayoutParams(layoutParams);
        rightBlock.setOnTouchListener(rightTouchListener);

        progressor = (ImageView) findViewById(R.id.video_progressor);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(progressorWidth, blockHeight);
        progressor.setLayoutParams(layoutParams1);

        recyclerView = (ClipVideoRecyclerView) findViewById(R.id.clip_sample_view);
        // ClipScrollListener casts this manager to LinearLayoutManager, so the manager must keep
        // allowing that cast.
        RecyclerView.LayoutManager layoutManager = new ClipVideoRecyclerView.SlowScrollLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Keeps scrollOffset in step with the strip and drives the marker on scroll-state changes.
        recyclerView.addOnScrollListener(new ClipScrollListener(this));
    }

    /**
     * Set RecyclerView Adapter
     */
    public void setVideoRecyclerViewAdapter(ThumbnailAdapter thumbnailAdapter) {
        if (PatchProxy.isSupport(new Object[]{thumbnailAdapter}, this, changeQuickRedirect, false, "7328d642e7c37db6d724b59d6ac712f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{thumbnailAdapter}, this, changeQuickRedirect, false, "7328d642e7c37db6d724b59d6ac712f1");
            return;
        }
        recyclerView.setAdapter(thumbnailAdapter);
    }

    public void setScrollBlockRange(int leftRange, int rightRange, int minRange, int maxRange) {
        if (PatchProxy.isSupport(new Object[]{leftRange, rightRange, minRange, maxRange}, this, changeQuickRedirect, false, "91b7b23b3b30dc08a25720ff892ff039",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{leftRange, rightRange, minRange, maxRange}, this, changeQuickRedirect, false, "91b7b23b3b30dc08a25720ff892ff039");
            return;
        }
        // Bounds are stored as given and both margins applied at once, with no check that
        // leftRange is below rightRange.
        this.leftBound = leftRange;
        this.rightBound = rightRange;
        setLeftBlockMargin(leftRange);
        setRightBlockMargin(rightRange);
        this.minRange = minRange;
        this.maxRange = maxRange;
    }

    public int getLeftBlockOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da75d468dcfd97ef786d082ed919196d", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da75d468dcfd97ef786d082ed919196d");
        } else {
            // The left block is placed only by leftMargin, so this is its x inside the layout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftBlock.getLayoutParams();
            return layoutParams.leftMargin;
        }
    }

    public int getRightBlockOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8fe20492e114f6e4d36c1ac21a39cb6", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8fe20492e114f6e4d36c1ac21a39cb6");
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightBlock.getLayoutParams();
            // The right block is also placed by its leftMargin, so this is its left edge.
            return layoutParams.leftMargin;
        }
    }

    private void setLeftBlockMargin(int margin) {
        if (PatchProxy.isSupport(new Object[]{margin}, this, changeQuickRedirect, false, "c3b95ee06253a23a6805a79bd710423c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{margin}, this, changeQuickRedirect, false, "c3b95ee06253a23a6805a79bd710423c");
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftBlock.getLayoutParams();
        // Sets only the left margin and clears the others; reassigning the params makes the block
        // lay out again.
        layoutParams.setMargins(margin, 0, 0, 0);
        leftBlock.setLayoutParams(layoutParams);
    }

    private void setRightBlockMargin(int margin) {
        if (PatchProxy.isSupport(new Object[]{margin}, this, changeQuickRedirect, false, "5f54b1f38537577e4f5a11e590e38914", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{margin}, this, changeQuickRedirect, false, "5f54b1f38537577e4f5a11e590e38914");
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightBlock.getLayoutParams();
        layoutParams.setMargins(margin, 0, 0, 0);
        rightBlock.setLayoutParams(layoutParams);
    }

    private void notifyBlockMove(int blockType) {
        if (PatchProxy.isSupport(new Object[]{blockType}, this, changeQuickRedirect, false, "12c105f4651a2239665beddef7f992bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{blockType}, this, changeQuickRedirect, false, "12c105f4651a2239665beddef7f992bc");
            return;
        }
        // Uses the strip's current offset, so the dragged block's time includes how far the
        // thumbnails have scrolled.
        long newOffsetPx = scrollOffset;
        if (PatchProxy.isSupport(new Object[]{new Long(newOffsetPx), new Integer(blockType)}, this, changeQuickRedirect, false, "25975a7db012cb926706d82ac3a8833a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(newOffsetPx), new Integer(blockType)}, this, changeQuickRedirect, false, "25975a7db012cb926706d82ac3a8833a");
            return;
        }
        updateBlockPositions(newOffsetPx);
        // The dragged side's time: startTime for LEFT, endTime for RIGHT.
        int offsetPx = blockType == BlockMoveListener.LEFT ? startTime : endTime;
        if (blockMoveListener != null) {
            blockMoveListener.onBlockMoved(blockType, startTime, endTime, offsetPx);
        }
    }

    public void setOnBlockMoveListener(BlockMoveListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "bea639ca08d73696f01b052299dd4b95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "bea639ca08d73696f01b052299dd4b95");
            return;
        }
        // A null listener is ignored, so once set, the listener cannot be cleared through this
        // method.
        if (listener != null) {
            blockMoveListener = listener;
        }
    }

    private int getTimeForSide(boolean isRight, long newOffsetPx) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRight ? (byte) 1 : (byte) 0), new Long(newOffsetPx)}, this, changeQuickRedirect, false, "741737514a368dfd8eada26fa11d8bce",
                4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Byte(isRight ? (byte) 1 : (byte) 0), new Long(newOffsetPx)}, this, changeQuickRedirect, false,
                    "741737514a368dfd8eada26fa11d8bce");
        }
        updateBlockPositions(newOffsetPx);
        return isRight ? endTime : startTime;
    }

    private void updateBlockPositions(long newOffsetPx) {
        if (PatchProxy.isSupport(new Object[]{new Long(newOffsetPx)}, this, changeQuickRedirect, false, "88d130d3d7db5f00ead069a0468ea373", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(newOffsetPx)}, this, changeQuickRedirect, false, "88d130d3d7db5f00ead069a0468ea373");
            return;
        }
        int left = getLeftBlockOffset();
        int right = getRightBlockOffset();

        // leftPx is the left block's right edge and rightPx the right block's left edge, both
        // moved to strip coordinates; e.g. margin 100, blockWidth 15, edgeMargin 60, offset 272
        // gives leftPx 327 and startTime (int)(327*62.5) = 20437.
        leftPx = (int) (left + blockWidth - edgeMargin + newOffsetPx);
        rightPx = (int) (right - edgeMargin + newOffsetPx);

        startTime = (int) (leftPx * pxPerMs);
        // Rounding startTime down and endTime up keeps partial pixels inside the range.
        endTime = (int) Math.ceil(rightPx * pxPerMs);
    }

    /**
     * Same update and report as notifyBlockMove, but with a given strip offset in place of
     * scrollOffset.
     */
    private void updateAndNotify(long offsetPx, int blockType) {
        if (PatchProxy.isSupport(new Object[]{new Long(offsetPx), new Integer(blockType)}, this, changeQuickRedirect, false, "25975a7db012cb926706d82ac3a8833a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(offsetPx), new Integer(blockType)}, this, changeQuickRedirect, false, "25975a7db012cb926706d82ac3a8833a");
            return;
        }
        updateBlockPositions(offsetPx);
        int time = blockType == BlockMoveListener.LEFT ? startTime : endTime;
        if (this.blockMoveListener != null) {
            this.blockMoveListener.onBlockMoved(blockType, startTime, endTime, time);
        }
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /**
     * Related monitored events
     */
    private final class LeftDragListener extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;


        /**
         * Returning true from onDown lets the detector go on to deliver onScroll for this gesture.
         */
        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            return true;
        }


        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent event, float distanceX, float distanceY) {
            // The finger's raw screen x becomes the proposed left margin directly.
            int leftPx = (int) event.getRawX();
            int rightPx = getRightBlockOffset();
            // diff is the pixel gap between this block's right edge and the right block; at or
            // below minRange the block stays put, though the event still counts as handled.
            int diff = rightPx - leftPx - blockWidth;
            if (diff <= minRange)
                return true;

            // Clamped from below only, at leftBound.
            leftPx = leftPx > leftBound ? leftPx : leftBound;
            setLeftBlockMargin(leftPx);
            notifyBlockMove(BlockMoveListener.LEFT);

            return true;
        }
    }

    private final class RightDragListener extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private RightDragListener() {
            if (PatchProxy.isSupport(new Object[]{ScrollSelectLayout.this}, this, changeQuickRedirect, false, "7d0e33776582bb96d01aaa6a92fd4d87", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ScrollSelectLayout.this}, this, changeQuickRedirect, false, "7d0e33776582bb96d01aaa6a92fd4d87");
            }
        }

        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            return true;
        }


        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent event, float distanceX, float distanceY) {
            // The finger's raw screen x becomes the proposed right-block margin.
            int rightPx = (int) event.getRawX();
            int leftPx = getLeftBlockOffset();
            int diff = rightPx - leftPx - blockWidth;
            if (diff <= minRange)
                return true;

            // Clamped from above only; e.g. raw x 700 with rightBound 540 sets margin 540.
            rightPx = rightPx > rightBound ? rightBound : rightPx;
            setRightBlockMargin(rightPx);
            notifyBlockMove(BlockMoveListener.RIGHT);

            return true;
        }

    }

    /**
     * Sends each event to the left detector first, then to touchListener, and returns the
     * detector's result so the block keeps getting the gesture.
     */
    public View.OnTouchListener leftTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean consumed = leftDetector.onTouchEvent(event);

            if (touchListener != null) {
                touchListener.onTouchEvent2(event);
            }
            return consumed;
        }
    };

    /**
     * Same order as the left block, using the right detector.
     */
    public View.OnTouchListener rightTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean consumed = rightDetector.onTouchEvent(event);

            if (touchListener != null) {
                touchListener.onTouchEvent2(event);
            }
            return consumed;
        }
    };

    /**
     * Both blocks share this listener: a press stops and hides the marker, and a lift or cancel
     * restarts it over the current range.
     */
    public TouchEventListener touchListener = new TouchEventListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTouchEvent2(MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "7ccf49b3ae49028eba6f9c7c2dd31eed", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "7ccf49b3ae49028eba6f9c7c2dd31eed");
                return;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // hideProgressor cancels the loop, so no repeats are reported while the finger
                    // is down.
                    hideProgressor();
                    if (blockMoveListener != null) {
                        blockMoveListener.onMoveStart();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The restart uses the margins left by the drag, and onMoveEnd always receives
                    // startTime, whichever block moved.
                    showProgressor();
                    if (blockMoveListener != null) {
                        blockMoveListener.onMoveEnd(getStartTime());
                    }
                    break;
            }
        }
    };
}
