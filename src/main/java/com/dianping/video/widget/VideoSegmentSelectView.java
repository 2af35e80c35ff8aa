/*
 * Lets the user pick a time range of a video by dragging a left and a right handle over a strip of
 * frame thumbnails, and move a cursor along that strip. Child views are built only once the view
 * has a width: init registers a layout-change listener that removes itself on the first layout and
 * calls initViews, which sizes the thumbnails from getWidth, adds the overlays, starts frame
 * extraction and reports the first selection. Positions live as pixel margins in the children's
 * layout params; getSelection turns handle margins into milliseconds through mDurationPerPixel,
 * which extractVideo derives from the shorter of the video length and mMaxSelectedDuration.
 * setVideoInfo and setSelection push stored times into the margins through resetView, while touch
 * drags move the margins directly and report back through OnVideoSelectionChangedListener.
 */
package com.dianping.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.util.Log;
import com.dianping.util.ViewUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Registers itself as the touch listener of the two handle containers and the cursor, and as its
 * own layout-change listener for the one-time build in initViews.
 */
public class VideoSegmentSelectView extends FrameLayout implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Tag passed to the Log calls in the right-handle drag.
     */
    public static final String TAG = "VideoThumbnailListView";
    
    public static final int STYLE_DP_EDIT = 1;
    
    /**
     * Drag target kept in mSelectMode: set on touch-down on a handle and reset to idle on release.
     * getSelection reads it to decide which end gives way when the range is shorter than
     * mMinClickTime, and showSelection passes it to the listener.
     */
    public static final int MODE_IDLE = 0;
    public static final int MODE_SELECT_LEFT = 1;
    public static final int MODE_SELECT_RIGHT = 2;
    
    public int mStyle;
    
    public int mViewWidth = 0;
    /**
     * Pixel width of the strip between the two handle images: view width minus both handle widths
     * and both outer paddings. Example at a density of 3: 1080 - 2 * 30 - 2 * 45 = 930.
     */
    public int mRealThumbnailViewWidth;
    /**
     * Set in initViews as mRealThumbnailViewWidth / mMaxShownThumbnailCount, 93 px for a 930 px
     * strip; the height is 1.4 times that, 130 px after the int cast.
     */
    public int mThumbnailWidth;
    public int mThumbnailHeight;
    /**
     * Width of one handle image, 10dp; it is part of every margin that places the lines, mask and
     * grey backgrounds.
     */
    public int mLineWidth;
    
    /**
     * Video length in milliseconds, as given to setVideoInfo.
     */
    public long mVideoDuration;
    /**
     * Milliseconds between extracted frames; extractVideo replaces the 1000 default with the time
     * window divided by mMaxShownThumbnailCount.
     */
    public long mThumbnailInterval = 1000L;
    /**
     * Milliseconds per strip pixel, set in extractVideo and used to turn handle and cursor margins
     * into times.
     */
    public double mDurationPerPixel;
    /**
     * Gets one extra frame in extractVideo when more than 1000 ms remain after the full intervals.
     */
    public int mThumbnailCount;//总共的图片数
    //固定10帧
    public int mMaxShownThumbnailCount = 10;
    /**
     * Either this path or mVideoModel is the frame source; extractVideo uses the path whenever it
     * is non-empty.
     */
    public String mVideoPath;
    /**
     * Handed to the strip together with the source in extractVideo.
     */
    public String privateToken;
    public TemplateModel mVideoModel;
    
    //点击padding
    public static int CLICK_VERTICAL_PADDING = 20;
    /**
     * Static, so all instances share these values; the one-argument constructor overwrites both
     * with 10dp in pixels.
     */
    public static int CLICK_HORIZONTAL_PADDING = 20;
    /**
     * Added to each pixel offset before it becomes a time in getSelection and in the cursor drag;
     * starts at 0.
     */
    public int mThumbnailViewCurrentPositionX = 0;
    /**
     * Outer gap on each side of the strip, 15dp; the left handle container can never move left of
     * it.
     */
    public int mThumbnailPadding;
    
    /**
     * Smallest pixel gap kept between the two handle images, the width that matches mMinClickTime.
     * Example: 930 * 3000 / 15000 = 186 px when the window is 15000 ms.
     */
    public int mMinTextWidth = 30;
    /**
     * Raw screen X of the last handle event; each move is measured as the difference from it.
     */
    public int mCurrentSelectPositionX = 0;
    /**
     * Raw screen X of the last cursor event, used the same way for cursor drags.
     */
    public int mCurrentCursorPositionX = 0;
    
    //0:idle, 1:select left, 2:select right

    public int mSelectMode = 0;
    /**
     * Selection bounds in milliseconds. setSelection writes them for resetView to place the views,
     * and getSelection overwrites them with the times read back from the handle margins.
     */
    public long mLeftSelectionTime;
    public long mRightSelectionTime;
    
    //最少选择时间.
    public int mMinClickTime = 3000;//3000(单位ms)应该转换成textView的长度
    
    //最大选择时长
    public long mMaxSelectedDuration = 15000;//单位ms

    /**
     * Created in initViews, so it is null until the first layout; extractVideo returns early while
     * it is null.
     */
    public VideoFrameListView mThumbnailView;
    
    /**
     * These overlay views are also created in initViews and stay null until then, so the
     * visibility setters must be called after the first layout.
     */
    public View mBottomLineView;
    public View mTopLineView;
    public FrameLayout mLeftLineLayout;
    public ImageView mLeftLineImageView;
    public FrameLayout mRightLineLayout;
    public ImageView mRightLineImageView;
    public View mMaskView;
    public TextView mLeftTimeHint, mRightTimeHint;
    //灰色的view
    public TextView mHintBackgroundViewLeft;
    public TextView mHintBackgroundViewRight;
    /**
     * May be null; each call site in this class checks it first.
     */
    public OnVideoSelectionChangedListener mVideoSelectionChangedListener;

    //选定区域拖动的cursor
    public View mCursorView;

    /**
     * Only stores the value; it takes effect on the next extractVideo and resetView, for example
     * through setVideoInfo.
     */
    public void setMaxSelectedDuration(long maxSelectedDuration) {
    	mMaxSelectedDuration = maxSelectedDuration;
    }
    
    /**
     * Within this class, showSelection calls the three-argument onVideoSelectionChanged, the
     * cursor drag calls onVideoCursorMoved, initViews calls onVideoSelectionInit and a handle
     * release calls onVideoSelectionSelected.
     */
    public interface OnVideoSelectionChangedListener {
    	/** 
    	 * 返回当前选择的时长
    	 * 这里传的是 ms
    	 * @param leftSelection
    	 * @param rightSelection
    	 */
    	@Deprecated
    	void onVideoSelectionChanged(long leftSelection, long rightSelection);

        /**
         * 传三个参数，通过mode判断左右滑动
         *
         * @param mode
         * @param leftSelection
         * @param rightSelection
         */
        void onVideoSelectionChanged(int mode, long leftSelection, long rightSelection);

    	/**
    	 * 当滑动指示器的时候，通知焦点view进行位置调整
    	 */
    	void onVideoCursorMoved(long timeInMs);
    	
    	/**
    	 * 刚初始化完成的时候
    	 */
    	void onVideoSelectionInit();

        /**
         * 选择完成
         */
        void onVideoSelectionSelected();
    }
    
    public VideoSegmentSelectView(Context context) {
        super(context);

        // Half-up rounding makes, for example, 2.25 s show as 2.3s rather than 2.2s under the
        // default half-even mode.
        df.setRoundingMode(RoundingMode.HALF_UP);

        // Writes the shared static paddings, so the value also applies to every other instance
        // laid out afterwards.
        VideoSegmentSelectView.CLICK_VERTICAL_PADDING = ViewUtils.dip2px(context,10);
        VideoSegmentSelectView.CLICK_HORIZONTAL_PADDING = ViewUtils.dip2px(context, 10);

        init();
    }

    /**
     * Unlike the one-argument constructor, leaves df on its default rounding and the shared click
     * paddings at whatever was last assigned, 20 px if no other instance has set them.
     */
    public VideoSegmentSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    @Override
    public void onFinishInflate() {
    	super.onFinishInflate();
    }
    
    public void setOnVideoSelectionChangedListener(OnVideoSelectionChangedListener listener) {
    	mVideoSelectionChangedListener = listener;
    }
    
    /**
     * 设置当前组件可视化的状态
     * @param v
     */
    public void setSelectionVisibility(int v) {
    	// Applies v to the lines, handles and mask, but both grey backgrounds are hidden whatever
    	// v is.
    	mTopLineView.setVisibility(v);
    	mBottomLineView.setVisibility(v);
        mLeftLineLayout.setVisibility(v);
        mRightLineLayout.setVisibility(v);
        mMaskView.setVisibility(v);
        //选定区域边上的灰色背景
        mHintBackgroundViewLeft.setVisibility(View.INVISIBLE);
        mHintBackgroundViewRight.setVisibility(View.INVISIBLE);
    }
    
    /**
     * 设置提示文字可见性
     * 
     * @param v
     */
    public void setHintVisibility(int v) {
        // Needs initViews to have run, since both hints are null before the first layout.
        mLeftTimeHint.setVisibility(v);
        mRightTimeHint.setVisibility(v);
    }

    /**
     * 设置焦点可见性
     * @param v
     */
    public void setCursorVisibility(int v) {
        // Needs initViews to have run, since the cursor is null before the first layout.
        mCursorView.setVisibility(v);
    }

    /**
     * 更新焦点位置
     * @param time
     */
    public void updateVideoCursor(int time) {
        // p is a 0..1 fraction of the strip window. The offset adds the left padding and half the
        // click area. Example: 5000 of 10000 ms on 930 px with 45 px padding and a 30 px click
        // padding gives 465 + 45 + 15 = 525.
        if (mCursorView != null) {
            float p = time * 1.0f / Math.min(mVideoDuration, mMaxSelectedDuration);
            // Edits the cursor's current params and sets them back so the new margin is laid out.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mCursorView.getLayoutParams();
            //偏移一个点击区域和单侧边框位置
            params.leftMargin = (int)(p * mRealThumbnailViewWidth) + mThumbnailPadding + CLICK_HORIZONTAL_PADDING / 2;
            mCursorView.setLayoutParams(params);
        }
    }

    /**
     * 设置视频信息
     *
     * @param videoPath
     * @param videoDuration 这里单位要用 ms
     */
    public void setVideoInfo(String videoPath, long videoDuration, String privateToken) {

        // Before the first layout both calls below return at once and initViews later runs
        // extractVideo with these stored values; after it, frames are extracted again and the
        // views are moved to the stored selection times.
        this.mVideoPath = videoPath;
        this.mVideoDuration = videoDuration;
        this.privateToken = privateToken;

        extractVideo();
        //translate view to right values
        resetView();

    }

    /**
     * Leaves mVideoPath as it was, so a non-empty path from the other overload still takes
     * precedence in extractVideo.
     */
    public void setVideoInfo(TemplateModel videoModel, long videoDuration, String privateToken) {

        this.mVideoModel = videoModel;
        this.mVideoDuration = videoDuration;
        this.privateToken = privateToken;

        extractVideo();
        //translate view to right values
        resetView();
    }

    public void setStyle(int style) {
        this.mStyle = style;
    }
    
    private void init() {
        // Runs in both constructors. Sizes are dp converted to pixels: 10dp handle width and 15dp
        // outer padding. The listener defers the view build until getWidth is known.
        mLineWidth = ViewUtils.dip2px(getContext(), 10);
        mThumbnailPadding = ViewUtils.dip2px(getContext(),15);
        addOnLayoutChangeListener(this);
    }
    
    /**
     * 默认最小剪辑长度
     * @param millSec
     */
    public void setMinClickTime(int millSec) {
    	int oldTime = mMinClickTime;
    	mMinClickTime = millSec;
    	// Scales the current mMinTextWidth from the previous time to the new one: 30 at 3000 ms
    	// becomes 50 at 5000 ms. extractVideo later recomputes it from mMinClickTime.
    	mMinTextWidth = Math.round(mMinTextWidth * mMinClickTime * 1.0f / oldTime);
    }

    private void initViews() {
        // Reads the width from the first layout; later size changes do not rebuild these views,
        // because onLayoutChange has unregistered itself.
        mViewWidth = getWidth();
        mRealThumbnailViewWidth = mViewWidth - (mLineWidth + mLineWidth) - (2 * mThumbnailPadding);
		mThumbnailWidth = mRealThumbnailViewWidth / mMaxShownThumbnailCount;
        mThumbnailHeight = (int) (mThumbnailWidth * 1.4);
		
		// Children are added in drawing order: strip, grey backgrounds, lines, handles, mask,
		// hints, and the cursor on top.
		mThumbnailView = new VideoFrameListView(getContext());
		// Note the argument order: height first, then width.
		mThumbnailView.setThumbSize(mThumbnailHeight, mThumbnailWidth);
    	FrameLayout.LayoutParams thumbnailsParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
        thumbnailsParams.gravity = Gravity.CENTER_VERTICAL;
		thumbnailsParams.leftMargin = 0;
        thumbnailsParams.rightMargin = 0;
        addView(mThumbnailView, thumbnailsParams);
        
        mHintBackgroundViewLeft = new TextView(getContext());
        // Translucent dark shade over the frames outside the selection; at first it covers only
        // the outer padding and the handle, 45 + 30 = 75 px per side.
        mHintBackgroundViewLeft.setBackgroundColor(Color.parseColor("#B1000000"));
	    FrameLayout.LayoutParams leftHintBackgroundViewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
        leftHintBackgroundViewParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        leftHintBackgroundViewParams.width = mLineWidth + mThumbnailPadding;
        addView(mHintBackgroundViewLeft, leftHintBackgroundViewParams);
        
        mHintBackgroundViewRight = new TextView(getContext());
        mHintBackgroundViewRight.setBackgroundColor(Color.parseColor("#B1000000"));
	    FrameLayout.LayoutParams rightHintBackgroundViewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
        rightHintBackgroundViewParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightHintBackgroundViewParams.width = mLineWidth + mThumbnailPadding;
        addView(mHintBackgroundViewRight, rightHintBackgroundViewParams);
        
        
        mTopLineView = new View(getContext());
        mTopLineView.setBackground(new ColorDrawable(Color.WHITE));
        // Lines are a fixed 5 px tall, not dp, and span only the gap between the two handle
        // images.
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5);
        topParams.topMargin = ViewUtils.dip2px(getContext(), 20.2f);
        topParams.leftMargin = mLineWidth + mThumbnailPadding;
        topParams.rightMargin = mLineWidth + mThumbnailPadding;
        topParams.gravity = Gravity.TOP;
        addView(mTopLineView, topParams);
        
        
        mBottomLineView = new View(getContext());
        mBottomLineView.setBackground(new ColorDrawable(Color.WHITE));
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5);
        bottomParams.leftMargin = mLineWidth + mThumbnailPadding;
        bottomParams.rightMargin = mLineWidth + mThumbnailPadding;
        bottomParams.bottomMargin = ViewUtils.dip2px(getContext(), 20.2f);
        bottomParams.gravity = Gravity.BOTTOM;
        addView(mBottomLineView, bottomParams);
        

        
        mLeftLineLayout = new FrameLayout(getContext());
        // The container, not the image, receives touches; it is CLICK_HORIZONTAL_PADDING wider
        // than the image and CLICK_VERTICAL_PADDING taller on each side so the handle is easier to
        // grab.
        mLeftLineLayout.setOnTouchListener(this);
        mLeftLineImageView = new ImageView(getContext());
        mLeftLineImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mLeftLineImageView.setImageResource(Paladin.trace(R.drawable.video_clip_left));
        LayoutParams leftLineParams = new LayoutParams(mLineWidth, mThumbnailHeight);
        leftLineParams.leftMargin = 0;
        // The image sits at the container's left edge, so the extra touch area reaches right into
        // the strip.
        leftLineParams.rightMargin = CLICK_HORIZONTAL_PADDING;
		leftLineParams.bottomMargin = leftLineParams.topMargin = CLICK_VERTICAL_PADDING;
        leftLineParams.gravity = Gravity.CENTER_VERTICAL;
        mLeftLineLayout.addView(mLeftLineImageView, leftLineParams);
        LayoutParams leftTouchLayoutParams = new LayoutParams(mLineWidth + CLICK_HORIZONTAL_PADDING, mThumbnailHeight + CLICK_VERTICAL_PADDING + CLICK_VERTICAL_PADDING);
        leftTouchLayoutParams.leftMargin = mThumbnailPadding;
        leftTouchLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        addView(mLeftLineLayout, leftTouchLayoutParams);
		
        
        mRightLineLayout = new FrameLayout(getContext());
        mRightLineLayout.setOnTouchListener(this);
        
        mRightLineImageView = new ImageView(getContext());
        mRightLineImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mRightLineImageView.setImageResource(Paladin.trace(R.drawable.video_clip_right));
        LayoutParams rightLineParams = new LayoutParams(mLineWidth, mThumbnailHeight);
        // Mirrors the left handle: the image sits at the container's right edge and the extra
        // touch area reaches left into the strip.
        rightLineParams.leftMargin = CLICK_HORIZONTAL_PADDING;
		rightLineParams.rightMargin = 0;
		rightLineParams.bottomMargin = rightLineParams.topMargin = CLICK_VERTICAL_PADDING;
        rightLineParams.gravity = Gravity.CENTER_VERTICAL;
        mRightLineLayout.addView(mRightLineImageView, rightLineParams);
        LayoutParams rightTouchLayoutParams = new LayoutParams(mLineWidth + CLICK_HORIZONTAL_PADDING, mThumbnailHeight + CLICK_VERTICAL_PADDING + CLICK_VERTICAL_PADDING);
        // Puts the container's right edge at the outer padding. Example: 1080 - (30 + 45 + 30) =
        // 975, so the image covers 1005 to 1035 and the strip between the images runs from 75 to
        // 1005, 930 px.
        rightTouchLayoutParams.leftMargin = mViewWidth - (mLineWidth + mThumbnailPadding + CLICK_HORIZONTAL_PADDING);
        rightTouchLayoutParams.rightMargin = mThumbnailPadding;
        rightTouchLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        addView(mRightLineLayout, rightTouchLayoutParams);
        
        
        
        mMaskView = new View(getContext());
        mMaskView.setBackgroundColor(Color.parseColor("#80ff6633"));
        // The mask is 10 px shorter than the thumbnails and starts inside both handles.
        FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight - 10);
        maskParams.leftMargin = mThumbnailPadding + mLineWidth;
        maskParams.rightMargin = mThumbnailPadding + mLineWidth;
        maskParams.gravity = Gravity.CENTER_VERTICAL;
        addView(mMaskView, maskParams);
        
        
        mLeftTimeHint = new TextView(getContext());
        mLeftTimeHint.setText("0.0s");
        mLeftTimeHint.setTextColor(Color.parseColor("#999999"));
        mLeftTimeHint.setTextSize(11);
        LayoutParams leftHintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftHintParams.topMargin = 0;
        leftHintParams.bottomMargin = ViewUtils.dip2px(getContext(), 26) + mThumbnailHeight;
        leftHintParams.leftMargin = mThumbnailPadding;
        leftHintParams.gravity = Gravity.LEFT | Gravity.TOP;
        mLeftTimeHint.setLayoutParams(leftHintParams);
        addView(mLeftTimeHint, leftHintParams);
        
        
        mRightTimeHint = new TextView(getContext());
        // Starts at the full video length in seconds; for example 12345 ms shows as 12.3s.
        mRightTimeHint.setText(df.format(mVideoDuration * 1.0f / 1000) + "s");
        mRightTimeHint.setTextColor(Color.parseColor("#999999"));
        mRightTimeHint.setTextSize(11);
        LayoutParams rightHintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightHintParams.topMargin = 0;
        rightHintParams.rightMargin = mThumbnailPadding;
        rightHintParams.bottomMargin = ViewUtils.dip2px(getContext(), 26) + mThumbnailHeight;
        rightHintParams.gravity = Gravity.RIGHT | Gravity.TOP;
        mRightTimeHint.setLayoutParams(rightHintParams);
        addView(mRightTimeHint, rightHintParams);
        
        //拖动的cursor
        mCursorView = new View(getContext());
        mCursorView.setOnTouchListener(this);
        mCursorView.setBackground(getContext().getResources().getDrawable(Paladin.trace(R.drawable.video_segment_cursor_padding_background)));
        // The cursor is 14dp by 55dp, placed half a click padding right of the outer padding: 45 +
        // 15 = 60 px at start.
        FrameLayout.LayoutParams cursorParams = new FrameLayout.LayoutParams(ViewUtils.dip2px(getContext(), 14), ViewUtils.dip2px(getContext(), 55));
        cursorParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        cursorParams.leftMargin = mThumbnailPadding + CLICK_HORIZONTAL_PADDING / 2;
        mCursorView.setLayoutParams(cursorParams);
        addView(mCursorView, cursorParams);
        
        // Cursor and mask stay hidden until the owner shows them through setCursorVisibility or
        // setSelectionVisibility.
        mCursorView.setVisibility(INVISIBLE);
        mMaskView.setVisibility(INVISIBLE);

        // Extraction now runs because mThumbnailView exists. showSelection reads the handles,
        // which span the whole strip here, so it stores 0 and the window end as the selection,
        // replacing any times given to setSelection earlier, and reports them with the idle mode.
        extractVideo();
        showSelection(true);
        if (mVideoSelectionChangedListener != null) {
        	mVideoSelectionChangedListener.onVideoSelectionInit();
        }
    }

    private void extractVideo() {
        // Nothing to do until initViews has created the strip and a path or model has been given.
        if (mThumbnailView == null || (TextUtils.isEmpty(mVideoPath) && mVideoModel == null)) {
            return;
        }
        // The time window is the shorter of the video and mMaxSelectedDuration. Example with a 930
        // px strip and a 3000 ms minimum: a 10000 ms video gives a 1000 ms interval, a 279 px
        // minimum gap and about 10.75 ms per pixel; a 60000 ms video gives 1500 ms, 186 px and
        // about 16.13 ms per pixel.
        if (mVideoDuration < mMaxSelectedDuration) {
        	//小于最大选定时长的时候，将帧截图缩小，然后对齐
            mThumbnailInterval = mVideoDuration / mMaxShownThumbnailCount;
            mMinTextWidth = Math.round(mRealThumbnailViewWidth * mMinClickTime * 1.0f / mVideoDuration);
            mDurationPerPixel = mVideoDuration * 1.0d / mRealThumbnailViewWidth;
        } else {
            mThumbnailInterval = mMaxSelectedDuration / mMaxShownThumbnailCount;
            mMinTextWidth = Math.round(mRealThumbnailViewWidth * mMinClickTime * 1.0f / mMaxSelectedDuration);
            mDurationPerPixel = mMaxSelectedDuration * 1.0d / mRealThumbnailViewWidth;
        }
        mThumbnailCount = (int) (mVideoDuration / mThumbnailInterval);
        // A tail longer than 1000 ms earns one more frame. Example at 1500 ms: 20800 ms gives 13
        // full frames with 1300 ms left, so 14; 20400 ms leaves 900 ms and stays at 13.
        if (mVideoDuration - mThumbnailInterval * mThumbnailCount > 1000) {
        	//余下超过1秒
        	mThumbnailCount++;
        }
        //左右内边距
        mThumbnailView.setThumbFillWidth(mLineWidth + mThumbnailPadding);
		if (!TextUtils.isEmpty(mVideoPath)) {
            // Duration and interval are cast to int for the strip.
            mThumbnailView.setVideo(mVideoPath, 0, 0, (int) mVideoDuration, (int) mThumbnailInterval, privateToken);
        } else {
            mThumbnailView.setVideo(mVideoModel, 0, 0, (int) mVideoDuration, (int) mThumbnailInterval, privateToken);
        }

    }
    
    /**
     * 按当前选定时间重新摆放各个view
     */
    public void resetView() {
        // Returns until initViews has built the views. Each end time becomes a pixel inset from
        // its side of the strip. Example: window 15000 ms, strip 930 px, selection 3000 to 12000
        // gives start = 3000 / 15000 * 930 = 186 and end = (15000 - 12000) / 15000 * 930 = 186.
        if (mTopLineView == null || mBottomLineView == null ||
        	mLeftLineLayout == null || mRightLineLayout == null) {
        	return;
        }
        long window = Math.min(mVideoDuration, mMaxSelectedDuration);
        int start = Math.round(mLeftSelectionTime * 1.0f / window * mRealThumbnailViewWidth);
        int end = Math.round((window - mRightSelectionTime) * 1.0f / window * mRealThumbnailViewWidth);

        mHintBackgroundViewLeft.setBackgroundColor(Color.parseColor("#B1000000"));
	    LayoutParams leftHintBackgroundViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
        leftHintBackgroundViewParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        leftHintBackgroundViewParams.width = mLineWidth + mThumbnailPadding + start;
        
        // Re-adds the background only if it has been detached; otherwise its params are just
        // replaced.
        if (mHintBackgroundViewLeft.getParent() != null) {
            mHintBackgroundViewLeft.setLayoutParams(leftHintBackgroundViewParams);
        } else {
            addView(mHintBackgroundViewLeft, leftHintBackgroundViewParams);
        }

	    LayoutParams rightHintBackgroundViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
        rightHintBackgroundViewParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightHintBackgroundViewParams.width = mLineWidth + mThumbnailPadding + end;
        
        if (mHintBackgroundViewRight.getParent() != null) {
            mHintBackgroundViewRight.setLayoutParams(rightHintBackgroundViewParams);
        } else {
            addView(mHintBackgroundViewRight, rightHintBackgroundViewParams);

        }
        
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5);
        topParams.topMargin = ViewUtils.dip2px(getContext(), 20.2f);
        // The overlays keep the base insets used in initViews, shifted inward by start on the left
        // and by end on the right.
        topParams.leftMargin = mLineWidth + mThumbnailPadding + start;
        topParams.rightMargin = mLineWidth + mThumbnailPadding + end;
        topParams.gravity = Gravity.TOP;
        mTopLineView.setLayoutParams(topParams);

        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5);
        bottomParams.leftMargin = mLineWidth + mThumbnailPadding + start;
        bottomParams.rightMargin = mLineWidth + mThumbnailPadding + end;
        bottomParams.bottomMargin = ViewUtils.dip2px(getContext(), 20.2f);
        bottomParams.gravity = Gravity.BOTTOM;
        mBottomLineView.setLayoutParams(bottomParams);
        
        // Unlike initViews, the container width here also includes mThumbnailPadding; getSelection
        // reads only the leftMargin, so the times it computes are unaffected.
        LayoutParams leftTouchLayoutParams = new LayoutParams(mLineWidth + mThumbnailPadding + CLICK_HORIZONTAL_PADDING, mThumbnailHeight + CLICK_VERTICAL_PADDING + CLICK_VERTICAL_PADDING);
        leftTouchLayoutParams.leftMargin = mThumbnailPadding + start;
        leftTouchLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        mLeftLineLayout.setLayoutParams(leftTouchLayoutParams);
        
        LayoutParams rightTouchLayoutParams = new LayoutParams(mLineWidth + mThumbnailPadding + CLICK_HORIZONTAL_PADDING, mThumbnailHeight + CLICK_VERTICAL_PADDING + CLICK_VERTICAL_PADDING);
        // Same base position as in initViews, moved left by end, so the right image's left edge
        // sits end pixels before the strip's right end.
        rightTouchLayoutParams.leftMargin = mViewWidth - (mLineWidth + mThumbnailPadding + CLICK_HORIZONTAL_PADDING) - end;
        rightTouchLayoutParams.rightMargin = mThumbnailPadding + end;
        rightTouchLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        mRightLineLayout.setLayoutParams(rightTouchLayoutParams);
        
        FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight - 10);
        maskParams.leftMargin = mThumbnailPadding + mLineWidth + start;
        maskParams.rightMargin = mThumbnailPadding + mLineWidth + end;
        maskParams.gravity = Gravity.CENTER_VERTICAL;
        mMaskView.setLayoutParams(maskParams);
        

        LayoutParams leftHintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftHintParams.topMargin = 0;
        leftHintParams.bottomMargin = ViewUtils.dip2px(getContext(), 26) + mThumbnailHeight;
        leftHintParams.leftMargin = mThumbnailPadding + start;
        leftHintParams.gravity = Gravity.LEFT | Gravity.TOP;
        mLeftTimeHint.setLayoutParams(leftHintParams);
        
        LayoutParams rightHintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightHintParams.topMargin = 0;
        rightHintParams.rightMargin = mThumbnailPadding + end;
        rightHintParams.bottomMargin = ViewUtils.dip2px(getContext(), 26) + mThumbnailHeight;
        rightHintParams.gravity = Gravity.RIGHT | Gravity.TOP;
        mRightTimeHint.setLayoutParams(rightHintParams);

        //cursorview
        FrameLayout.LayoutParams cursorParams = new FrameLayout.LayoutParams(ViewUtils.dip2px(getContext(),14), ViewUtils.dip2px(getContext(), 55));
        cursorParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        // The cursor is returned to the start of the selection.
        cursorParams.leftMargin = mThumbnailPadding + CLICK_HORIZONTAL_PADDING / 2 + start ;
        mCursorView.setLayoutParams(cursorParams);
        
        // Asks each child for a new layout pass with its replaced params.
        mHintBackgroundViewLeft.requestLayout();
        mHintBackgroundViewRight.requestLayout();
        mTopLineView.requestLayout();
        mBottomLineView.requestLayout();
        mLeftLineLayout.requestLayout();
        mRightLineLayout.requestLayout();
        mMaskView.requestLayout();
        mLeftTimeHint.requestLayout();
        mRightTimeHint.requestLayout();
        mCursorView.requestLayout();

        //左右时间文本的预估宽度

        int leftWidth = ViewUtils.dip2px(getContext(), 65);
        // The left hint is estimated at 65dp; if it would run into the right hint's margin it
        // slides left. Example at density 3: left margin 845, width 195 and right margin 45 sum to
        // 1085 over a 1080 width, so the left margin becomes 1080 - 195 - 45 = 840.
        if (leftHintParams.leftMargin + leftWidth + rightHintParams.rightMargin > getWidth())
        {
            leftHintParams.leftMargin = getWidth() - leftWidth - rightHintParams.rightMargin;
            if (leftHintParams.leftMargin >= mThumbnailPadding) {
                mLeftTimeHint.setLayoutParams(leftHintParams);
                mLeftTimeHint.requestLayout();
            } else {
                //完全重置
                leftHintParams.leftMargin = mThumbnailPadding;
                // When sliding would pass the outer padding, the left hint returns to the padding
                // and the right hint's right edge is placed 55dp from the view's left edge.
                rightHintParams.rightMargin = getWidth() - ViewUtils.dip2px(getContext(), 55);

                mLeftTimeHint.setLayoutParams(leftHintParams);
                mLeftTimeHint.requestLayout();

                mRightTimeHint.setLayoutParams(rightHintParams);
                mRightTimeHint.requestLayout();

            }

        }
    }
    
    public void setSelection(long[] selection) {
        // Takes {startMs, endMs}; any other array, including null, skips straight to resetView.
        // Each bound is stored only when in range (start not negative, end not past
        // mVideoDuration), yet both hint texts show the given values. Example: {2000, 9000} shows
        // 2.0s and 9.0s.
        if (selection != null && selection.length == 2) {
            if (selection[0] >= 0) {
                mLeftSelectionTime = selection[0];
            }
            if (selection[1] <= mVideoDuration) {
                mRightSelectionTime = selection[1];
            }
            
            if (mLeftTimeHint != null && mRightTimeHint != null) {
                mLeftTimeHint.setText(df.format(selection[0] * 1.0f / 1000) + "s");
                mRightTimeHint.setText(df.format(selection[1] * 1.0f / 1000) + "s");
            }
        }
        resetView();
    }
    
    //保留接口
    public void setLeftPadding(int v) {
    	
    }
    
    public void setRightPadding(int v) {
    	
    }
    
    /**
     * One decimal place; for example 9.96 formats as 10.0.
     */
    public DecimalFormat df = new DecimalFormat("##0.0");
    public static final int MIN_CLICK_TIME = 3000;
    /**
     * Handles drags of the two handle containers and the cursor. Returning true on touch-down
     * makes the later moves and the release come here; for handles those later events return
     * false, while every cursor event returns true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (mLeftLineLayout == v || mRightLineLayout == v) {
        	if (action == MotionEvent.ACTION_DOWN) {
        		setSelectMode((mLeftLineLayout == v ? MODE_SELECT_LEFT : MODE_SELECT_RIGHT));
            	// Raw screen X is used because the container itself moves during the drag, so
            	// coordinates relative to it would shift.
            	mCurrentSelectPositionX = (int) event.getRawX();
            	return true;
            } else if (MotionEvent.ACTION_MOVE == action) {
                int offsetPositionX = (int) event.getRawX() - mCurrentSelectPositionX;

                // Offsets are whole pixels, so a move with no pixel change relays nothing out.
                if (Math.abs(offsetPositionX) >= 1) {
                    if (mSelectMode == MODE_SELECT_LEFT) {
                    	//选定左侧
                    	int newLeftPadding = ((FrameLayout.LayoutParams) mLeftLineLayout.getLayoutParams()).leftMargin + offsetPositionX;

                        //检测左侧 是否到最左或者最左跟右侧碰撞
                        int rightLineMargin = ((FrameLayout.LayoutParams) mRightLineLayout.getLayoutParams()).leftMargin;
                        // Keeps at least mMinTextWidth between the left image's right edge and the
                        // right image's left edge, which is the right container's margin plus the
                        // click padding. Example: right container at 975, image at 1005, gap 186
                        // and handle 30 give a limit of 789.
                        if (newLeftPadding + mLineWidth + mMinTextWidth > rightLineMargin + CLICK_HORIZONTAL_PADDING) {
                        	newLeftPadding = rightLineMargin + CLICK_HORIZONTAL_PADDING - mLineWidth - mMinTextWidth;
                        }
                        // Checked after the gap rule, so the outer padding wins when both limits
                        // apply.
                        if (newLeftPadding < mThumbnailPadding) {
                            newLeftPadding = mThumbnailPadding;
                        }
                        
                        FrameLayout.LayoutParams leftLayoutParams = (FrameLayout.LayoutParams) mLeftLineLayout.getLayoutParams();
                        leftLayoutParams.leftMargin = newLeftPadding;
                        mLeftLineLayout.setLayoutParams(leftLayoutParams);

                        FrameLayout.LayoutParams topLayoutParams = (FrameLayout.LayoutParams) mTopLineView.getLayoutParams();
        				// Lines, mask and grey background all follow the right edge of the left
        				// image.
        				topLayoutParams.leftMargin = newLeftPadding + mLineWidth;
        				mTopLineView.setLayoutParams(topLayoutParams);
        				
        				FrameLayout.LayoutParams bottomLayoutParams = (FrameLayout.LayoutParams) mBottomLineView.getLayoutParams();
        				bottomLayoutParams.leftMargin = newLeftPadding + mLineWidth;
        				mBottomLineView.setLayoutParams(bottomLayoutParams);
        				
                        FrameLayout.LayoutParams hintBGParams = (FrameLayout.LayoutParams) mHintBackgroundViewLeft.getLayoutParams();
                        hintBGParams.width = newLeftPadding + mLineWidth;
                        mHintBackgroundViewLeft.setLayoutParams(hintBGParams);

                        FrameLayout.LayoutParams maskParams = (FrameLayout.LayoutParams) mMaskView.getLayoutParams();
        				maskParams.leftMargin = newLeftPadding + mLineWidth;
        				mMaskView.setLayoutParams(maskParams);

                        // Also stores the new times in mLeftSelectionTime and mRightSelectionTime.
                        long[] selection = getSelection();
                        mLeftTimeHint.setText(df.format(selection[0] * 1.0f / 1000) + "s");
                        mRightTimeHint.setText(df.format(selection[1] * 1.0f / 1000) + "s");

                        FrameLayout.LayoutParams leftTestParams = (FrameLayout.LayoutParams) mLeftTimeHint.getLayoutParams();
                        FrameLayout.LayoutParams rightTestParams = (FrameLayout.LayoutParams) mRightTimeHint.getLayoutParams();

                        // Uses the measured hint widths; if the left hint would push the right one
                        // past the view edge, it is held back so the two fit side by side.
                        if (newLeftPadding + mLeftTimeHint.getWidth() + mRightTimeHint.getWidth() + rightTestParams.rightMargin > getWidth()) {
                            leftTestParams.leftMargin = getWidth() - rightTestParams.rightMargin - mLeftTimeHint.getWidth() - mRightTimeHint.getWidth();
                        } else {
                            leftTestParams.leftMargin = newLeftPadding;
                        }

                        mLeftTimeHint.setLayoutParams(leftTestParams);

                        FrameLayout.LayoutParams cursorParams = (FrameLayout.LayoutParams)mCursorView.getLayoutParams();
                        // The cursor follows the new left edge using mLineWidth / 2, whereas
                        // initViews and resetView offset by CLICK_HORIZONTAL_PADDING / 2; the two
                        // match when both come from 10dp.
                        cursorParams.leftMargin = newLeftPadding + mLineWidth / 2 ;
                        mCursorView.setLayoutParams(cursorParams);
                        
                        // Reports the range with MODE_SELECT_LEFT while the finger is down.
                        showSelection(false);
                    } else {
                    	//选定右侧
                    	Log.d(TAG, "move right line offsetPositonX=" + offsetPositionX);
                    	// The right handle moves by its leftMargin; its rightMargin is changed by
                    	// the opposite amount so their sum stays constant.
                    	int oldLeftPadding = ((FrameLayout.LayoutParams) mRightLineLayout.getLayoutParams()).leftMargin;
                    	int oldPadding = ((FrameLayout.LayoutParams) mRightLineLayout.getLayoutParams()).rightMargin;

                        float newLeftPadding = oldLeftPadding + offsetPositionX;
                        //检测是否越过左侧或者最右边界
                    	int leftLineMargin = ((FrameLayout.LayoutParams) mLeftLineLayout.getLayoutParams()).leftMargin;
                        // Mirror of the left rule: the right image's left edge, the margin plus
                        // the click padding, must stay mMinTextWidth beyond the left image's right
                        // edge.
                        if (leftLineMargin + mLineWidth + mMinTextWidth > newLeftPadding + CLICK_HORIZONTAL_PADDING) {
                        	newLeftPadding = leftLineMargin + mLineWidth + mMinTextWidth - CLICK_HORIZONTAL_PADDING;
                        	Log.w(TAG, "check 1 newLeftPadding=" + newLeftPadding);
                        }
                        // Cannot pass its starting position, 975 in the running example, where the
                        // strip ends.
                        if (newLeftPadding > (mViewWidth - mLineWidth - mThumbnailPadding - CLICK_HORIZONTAL_PADDING)) {
                        	newLeftPadding = mViewWidth - mLineWidth - mThumbnailPadding - CLICK_HORIZONTAL_PADDING;
                        	Log.w(TAG, "check 2 newLeftPadding=" + newLeftPadding);
                        }
                        
                        // Example: from 975 and 45, a 100 px drag to the left gives 875 and 145.
                        float newPadding = oldPadding + oldLeftPadding - newLeftPadding;
                        Log.d(TAG, "move right newLeftPadding=" + newLeftPadding);
                        FrameLayout.LayoutParams rightLineLayoutParams = (FrameLayout.LayoutParams) mRightLineLayout.getLayoutParams();
                        rightLineLayoutParams.leftMargin = (int) newLeftPadding;
                        rightLineLayoutParams.rightMargin = (int)newPadding;
                        mRightLineLayout.setLayoutParams(rightLineLayoutParams);

                        FrameLayout.LayoutParams topRightLineLayoutParams = (FrameLayout.LayoutParams) mTopLineView.getLayoutParams();
                        // Lines, mask and grey background end at the right image's left edge,
                        // newPadding + mLineWidth from the view's right side.
                        topRightLineLayoutParams.rightMargin = (int) (newPadding + mLineWidth);
        				mTopLineView.setLayoutParams(topRightLineLayoutParams);
        				
        				FrameLayout.LayoutParams bottomRightLineLayoutParams = (FrameLayout.LayoutParams) mBottomLineView.getLayoutParams();
        				bottomRightLineLayoutParams.rightMargin = (int) (newPadding + mLineWidth);
        				mBottomLineView.setLayoutParams(bottomRightLineLayoutParams);

                        FrameLayout.LayoutParams hintBGParams = (FrameLayout.LayoutParams) mHintBackgroundViewRight.getLayoutParams();
                        hintBGParams.width = (int)(newPadding + mLineWidth);
                        mHintBackgroundViewRight.setLayoutParams(hintBGParams);

                        FrameLayout.LayoutParams maskParams = (FrameLayout.LayoutParams) mMaskView.getLayoutParams();
        				maskParams.rightMargin = (int)(newPadding + mLineWidth);
        				mMaskView.setLayoutParams(maskParams);

                        long[] selection = getSelection();
                        mLeftTimeHint.setText(df.format(selection[0] * 1.0f / 1000) + "s");
                        mRightTimeHint.setText(df.format(selection[1] * 1.0f / 1000) + "s");

                        FrameLayout.LayoutParams rightTestParams = (FrameLayout.LayoutParams) mRightTimeHint.getLayoutParams();
                        FrameLayout.LayoutParams leftTestParams = (FrameLayout.LayoutParams) mLeftTimeHint.getLayoutParams();
                        
                        // Mirror of the left-hint fit: the right hint's margin is reduced so both
                        // hints fit within the view width.
                        if (newPadding + mLeftTimeHint.getWidth() + mRightTimeHint.getWidth() + leftTestParams.leftMargin > getWidth()) {
                            rightTestParams.rightMargin = getWidth() - leftTestParams.leftMargin - mLeftTimeHint.getWidth() - mRightTimeHint.getWidth();
                        } else {
                            rightTestParams.rightMargin = (int)newPadding;
                        }

                        mRightTimeHint.setLayoutParams(rightTestParams);

                        FrameLayout.LayoutParams cursorParams = (FrameLayout.LayoutParams)mCursorView.getLayoutParams();
                        // Example: a container at 975 with a 30 px handle and 30 px click padding
                        // puts the cursor at 975 - 15 + 30 = 990.
                        cursorParams.leftMargin = (int)(newLeftPadding  - mLineWidth / 2 + CLICK_HORIZONTAL_PADDING);
                        mCursorView.setLayoutParams(cursorParams);
                        
                        showSelection(false);
                    }
                }
                // Moves are measured from the last event, not from touch-down, because the margins
                // were already shifted by the earlier moves.
                mCurrentSelectPositionX = (int) event.getRawX();
            } else if (MotionEvent.ACTION_UP == action) {
                // The mode is reset before showSelection, so the release is reported with
                // MODE_IDLE and a too-short range is padded at its end; onVideoSelectionSelected
                // follows.
                setSelectMode(MODE_IDLE);
                mCurrentSelectPositionX = 0;
                showSelection(true);
                
                if (mVideoSelectionChangedListener != null) {
                	mVideoSelectionChangedListener.onVideoSelectionSelected();
                }
            }
        } else if (mCursorView == v) {
            if (action == MotionEvent.ACTION_DOWN) {
                mCurrentCursorPositionX = (int) event.getRawX();
                return true;
            } else if (MotionEvent.ACTION_MOVE == action) {
                int offsetPositionX = (int) event.getRawX() - mCurrentCursorPositionX;
                if (Math.abs(offsetPositionX) >= 1) {
                    //限制左侧和右侧
                    int left = ((FrameLayout.LayoutParams)mCursorView.getLayoutParams()).leftMargin + offsetPositionX;
                    //限制范围
                    int padding = mThumbnailPadding;
                    int w = mLineWidth;
                    // Keeps the cursor between the padding plus half a handle, 60 px, and the view
                    // width minus the padding, two click paddings and half a handle, 960 px for a
                    // 1080 px view.
                    if (left < padding + w / 2) {
                        left = padding + w / 2;
                    } else if (left > mViewWidth - (padding + CLICK_HORIZONTAL_PADDING * 2) - w / 2) {
                        left =  mViewWidth - (padding + CLICK_HORIZONTAL_PADDING * 2) - w / 2;
                    }

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mCursorView.getLayoutParams();
                    params.leftMargin = left;
                    mCursorView.setLayoutParams(params);
                    
                    if (mVideoSelectionChangedListener != null) {
                        // Turns the margin into a time clamped to 0..mVideoDuration. Example with
                        // a zero strip offset: at the 60 px minimum, (60 - 45) * 16.13 rounds to
                        // 242 ms with a 15000 ms window.
                        int thumbOffsetPositonX = ((FrameLayout.LayoutParams) mCursorView.getLayoutParams()).leftMargin - (mThumbnailPadding) + (mThumbnailViewCurrentPositionX);
                        long thumbOffsetTime = Math.min(Math.round(mDurationPerPixel * thumbOffsetPositonX), mVideoDuration);
                        thumbOffsetTime = Math.max(0, thumbOffsetTime);
                        mVideoSelectionChangedListener.onVideoCursorMoved(thumbOffsetTime);
                    }
                }

                mCurrentCursorPositionX = (int) event.getRawX();
            } else if (MotionEvent.ACTION_UP == action) {
                // Clears the reference X; the next touch-down sets it again.
                mCurrentCursorPositionX = 0;
            }
            return true;
        }
        //select mode分为 MODE_IDLE, MODE_SELECT_LEFT, MODE_SELECT_RIGHT
        return false;
    }
    
    
    private void setSelectMode(int mode) {
    	this.mSelectMode = mode;
    }
    
    private long[] getSelection() {
        // The left time comes from the left container's margin less the padding, the right time
        // from the right image's left edge less the padding. Example: the initial margins 45 and
        // 975 give 0 and 930 px, that is 0 and 15000 ms with a 15000 ms window.
        int thumbOffsetPositonX = ((FrameLayout.LayoutParams) mLeftLineLayout.getLayoutParams()).leftMargin - (mThumbnailPadding) + mThumbnailViewCurrentPositionX;
        int thumbOffsetPositonXRight = ((FrameLayout.LayoutParams) mRightLineLayout.getLayoutParams()).leftMargin + CLICK_HORIZONTAL_PADDING - mLineWidth - (mThumbnailPadding) + mThumbnailViewCurrentPositionX;
        
        long s = Math.round(mDurationPerPixel * thumbOffsetPositonX);
        // The end is clamped to the video length; the start is not clamped here.
        long e = Math.min(Math.round(mDurationPerPixel * thumbOffsetPositonXRight), mVideoDuration);
        
        // When shorter than mMinClickTime, a left drag moves the start back and any other mode
        // moves the end forward. Example with a 3000 ms minimum: 8000..10500 becomes 7500..10500
        // on a left drag and 8000..11000 otherwise.
        if ((e - s) < mMinClickTime) {
        	//补齐区域
        	if (mSelectMode == MODE_SELECT_LEFT ) {
        		s = e - mMinClickTime;
        	} else {
        		e = s + mMinClickTime;
        	}
        }
        
        long[] selection = {s, e};
        // Stored as a side effect, so each caller also updates the fields resetView reads.
        mLeftSelectionTime = selection[0];
        mRightSelectionTime = selection[1];
        return selection;
    }
    
    /**
     * 设置滑动选定区域
     * @param init
     */
    private void showSelection(boolean init) {
    	
    	// The length in seconds is taken before any shift below.
    	long[] selection = getSelection();
    	float delta = 0f;
    	delta = (selection[1] - selection[0]) / 1000.0f;
    	
        // An end past the video is slid back with the length kept. Example: for a 10000 ms video,
        // 8000..11000 becomes 7000..10000. Only the array is shifted; the stored fields keep the
        // values getSelection wrote.
        if (selection[1] > mVideoDuration) {
            selection[1] = mVideoDuration;
            selection[0] = mVideoDuration - (long)(delta * 1000);
        }
        
        //达到最短时长时遮罩变红
        if (Math.abs(delta - mMinClickTime * 1f / 1000) < 0.05) {
	        // Used when the length is within 0.05 s of the minimum, for example 3.04 s against
	        // 3000 ms; otherwise the default tint is set back.
	        mMaskView.setBackgroundColor(Color.parseColor("#80ff0000"));
        } else {
        	mMaskView.setBackgroundColor(Color.parseColor("#80ff6633"));
        }

        if (mVideoSelectionChangedListener != null) {
            // The mode is MODE_IDLE on init and on release, and the dragged side while moving.
            mVideoSelectionChangedListener.onVideoSelectionChanged(mSelectMode, selection[0], selection[1]);
        }
    }

	/**
	 * Unregisters first so initViews, which adds all the children, runs only once; later size
	 * changes keep the dimensions of the first layout.
	 */
	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		removeOnLayoutChangeListener(this);
		initViews();
	}
}
