/*
 * A horizontal video trimming strip: a scrollable row of thumbnails sits under two draggable
 * handles, and lines between the handles frame the chosen range, which is turned into start and
 * end times in milliseconds. The constructors register a layout listener, and the first layout
 * pass calls initViews once; it builds every child from the measured width and then calls
 * extractVideo, which sets the pixel-to-time scale and feeds the adapter. Dragging a handle
 * changes layout margins, and scrolling adds to mThumbnailViewCurrentPositionX; both then call
 * showSelection, which maps those pixels to times through getSelection and notifies the listener.
 * setVideoInfo may run before or after that first layout, because extractVideo and resetView both
 * return early until the views exist.
 */
package com.dianping.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dianping.util.Log;
import com.dianping.util.ViewUtils;
import com.dianping.util.exception.ExceptionUtil;
import com.dianping.video.log.CodeLogProxy;
import com.meituan.android.paladin.b;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.text.DecimalFormat;

public class VideoThumbnailListView extends FrameLayout implements View.OnLayoutChangeListener, View.OnTouchListener {

    static {
        b.a("b3e1d3dd5c07cb40a9f7ae9c7994149a");
    }

    /**
     * STYLE_DEFAULT builds one dimmed overlay plus a seconds label over the selection, and
     * STYLE_DP_EDIT builds two side overlays that shade outside the handles and no label.
     */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_DP_EDIT = 1;

    /**
     * Default for mMinClickTime, in milliseconds; extractVideo turns it into the minimum pixel gap
     * kept between the handles.
     */
    public static final int MIN_CLICK_TIME = 3000;// 至少3s
    public int mLineWidth;  //线的宽度
    public int mViewWidth = 0; //view的宽度
    public int mThumbnailHeight;//缩略图的高度
    public int mThumbnailWidth;//缩略图宽度
    public int mThumbnailPadding; //缩略图的内边距
    public int mMaxShownThumbnailCount = 10;//最多显示的缩略图个数

    public RecyclerView mThumbnailView;//缩略图view
    public long mVideoDuration;//视频时间
    public int mThumbnailViewCurrentPositionX = 0;//缩略图view当前位置
    /**
     * For example, a 1080 px view with 30 px lines and 45 px padding gives 1080 - 60 - 90 = 930
     * px.
     */
    public int mRealThumbnailViewWidth;//缩略图view实际可操作部分的宽度 = 总宽度-左线宽-左内边距-右线宽-右内边距
    /**
     * extractVideo overwrites this once a video and the views both exist.
     */
    public long mThumbnailInterval = 1000;//每个缩略图的对应的时间间隔(ms)
    public String mVideoPath;
    public int mStyle;

    public FrameLayout mLeftLineLayout;
    public ImageView mLeftLineImageView;
    public FrameLayout mRightLineLayout;
    public ImageView mRightLineImageView;
    public View mTopLineView;
    public View mBottomLineView;
    public TextView mHintView;
    public TextView mHintBackgroundView;
    public TextView mHintBackgroundViewLeft;
    public TextView mHintBackgroundViewRight;

    /**
     * Minimum pixel gap between the two handle images, enforced while dragging in onTouch; 30
     * applies only until extractVideo derives it from mMinClickTime.
     */
    public int mMinTextWidth = 30;
    /**
     * Raw screen X of the previous touch event on a handle, so each move is applied as a delta
     * from it.
     */
    public int mCurrentSelectPositionX = 0;
    public ThumbNailViewAdapter mThumbNailViewAdapter;
    /**
     * Holds MODE_IDLE, MODE_SELECT_LEFT or MODE_SELECT_RIGHT, set on ACTION_DOWN to choose which
     * handle ACTION_MOVE shifts.
     */
    public int mSelectMode = 0;
    public Handler mHandler;
    /**
     * Milliseconds per pixel of the strip, used by getSelection to turn handle positions into
     * times.
     */
    public double mDurationPerPixel;

    public OnVideoSelectionChangedListener mVideoSelectionChangedListener;
    public int mThumbnailCount;
    public int mMinClickTime = MIN_CLICK_TIME;
    /**
     * Extra touch area added beside each handle image so the handles are easier to grab; the same
     * value is used when mapping handle margins back to image edges.
     */
    public static final int CLICK_HORIZONTAL_PADDING = 20;
    public static final int CLICK_VERTICAL_PADDING = 20;
    public static final String TAG = "VideoThumbnailListView";
    public static final int MODE_IDLE = 0;
    public static final int MODE_SELECT_LEFT = 1;
    public static final int MODE_SELECT_RIGHT = 2;
    /**
     * Longest range, in milliseconds, that fits between the handles when both sit at the outer
     * edges; longer videos are reached by scrolling.
     */
    public long mMaxSelectedDuration = 15000;

    public VideoThumbnailListView(Context context) {
        super(context);
        init();
    }

    public VideoThumbnailListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setMaxSelectedDuration(long maxSelectedDuration) {
        mMaxSelectedDuration = maxSelectedDuration;
    }

    public void setOnVideoSelectionChangedListener(OnVideoSelectionChangedListener videoSelectionChangedListener) {
        mVideoSelectionChangedListener = videoSelectionChangedListener;
    }

    /**
     * Before the first layout both calls return early, and initViews later calls extractVideo with
     * the stored path; after layout, resetView puts the handles back at full range for the new
     * video.
     */
    public void setVideoInfo(String videoPath, long videoDuration) {
        mVideoPath = videoPath;
        mVideoDuration = videoDuration;
        extractVideo();
        resetView();
    }

    /**
     * initViews reads mStyle once to decide which overlay and label views to build, so the style
     * has to be set before the first layout.
     */
    public void setStyle(int style) {
        mStyle = style;
    }

    /**
     * Converts the fixed dp sizes to pixels, and defers building children to onLayoutChange
     * because their sizes depend on the measured width.
     */
    private void init() {
        mLineWidth = ViewUtils.dip2px(getContext(), 10);
        mThumbnailPadding = ViewUtils.dip2px(getContext(), 15);
        addOnLayoutChangeListener(this);
    }

    public void setMinClickTime(int time) {
        int oldTime = mMinClickTime;
        mMinClickTime = time;
        // Scales the current minimum gap in step with the time: 30 px at 3000 ms becomes 50 px at
        // 5000 ms. Once a video is set, extractVideo recomputes mMinTextWidth from mMinClickTime
        // and replaces this value.
        mMinTextWidth = (int) (1f * mMinTextWidth * mMinClickTime / oldTime);
    }

    /**
     * Builds all children from the measured width. With a 930 px working width and ten visible
     * thumbnails, each is 93 px wide and 130 px high (1.4 times the width).
     */
    private void initViews() {
        mViewWidth = getWidth();

        mRealThumbnailViewWidth = mViewWidth - (mLineWidth + mLineWidth) - (mThumbnailPadding * 2);
        mThumbnailWidth = mRealThumbnailViewWidth / mMaxShownThumbnailCount;
        mThumbnailHeight = (int) (mThumbnailWidth * 1.4);
        mThumbnailView = new RecyclerView(getContext());
        // dx accumulates into the content scroll offset, which getSelection adds so that a fixed
        // handle position maps to a later time as the strip scrolls.
        mThumbnailView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mThumbnailViewCurrentPositionX += dx;
                showSelection(false);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        // The list spans the full width; the adapter's header padding on the first item lines it
        // up with the inner edge of the left handle.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = 0;
        params.rightMargin = 0;
        addView(mThumbnailView, params);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mThumbnailView.setLayoutManager(layoutManager);


        // The default style dims the whole working area between the handles, which the move code
        // then narrows by margins.
        if (mStyle == STYLE_DEFAULT) {
            //hint背景
            mHintBackgroundView = new TextView(getContext());
            mHintBackgroundView.setBackgroundColor(Color.parseColor("#B1000000"));
            params = new LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = mLineWidth + mThumbnailPadding;
            params.rightMargin = mLineWidth + mThumbnailPadding;
            addView(mHintBackgroundView, params);
        } else if (mStyle == STYLE_DP_EDIT) {
            // Each side overlay starts at line width plus padding wide, covering only the outer
            // edge until a handle is dragged inward.
            mHintBackgroundViewLeft = new TextView(getContext());
            mHintBackgroundViewLeft.setBackgroundColor(Color.parseColor("#B1000000"));
            params = new LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            params.width = mLineWidth + mThumbnailPadding;
            addView(mHintBackgroundViewLeft, params);

            mHintBackgroundViewRight = new TextView(getContext());
            mHintBackgroundViewRight.setBackgroundColor(Color.parseColor("#B1000000"));
            params = new LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            params.width = mLineWidth + mThumbnailPadding;
            addView(mHintBackgroundViewRight, params);
        }

        //顶部线
        mTopLineView = new View(getContext());
        mTopLineView.setBackgroundColor(Color.WHITE);
        // Both frame lines are 5 px high and inset by the vertical touch padding, so they line up
        // with the top and bottom of the handle images.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, 5);
        params.topMargin = CLICK_VERTICAL_PADDING;
        params.leftMargin = mLineWidth + mThumbnailPadding;
        params.rightMargin = mLineWidth + mThumbnailPadding;
        params.gravity = Gravity.TOP;
        addView(mTopLineView, params);
        //底部的线
        mBottomLineView = new View(getContext());
        mBottomLineView.setBackgroundColor(Color.WHITE);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, 5);
        params.leftMargin = mLineWidth + mThumbnailPadding;
        params.rightMargin = mLineWidth + mThumbnailPadding;
        params.bottomMargin = CLICK_VERTICAL_PADDING;
        params.gravity = Gravity.BOTTOM;
        addView(mBottomLineView, params);
        //左边的
        mLeftLineLayout = new FrameLayout(getContext());
        mLeftLineLayout.setOnTouchListener(this);
        mLeftLineImageView = new ImageView(getContext());
        mLeftLineImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mLeftLineImageView.setImageResource(b.a(R.drawable.video_clip_left));
        params = new LayoutParams(mLineWidth, mThumbnailHeight);
        params.leftMargin = 0;
        params.rightMargin = CLICK_HORIZONTAL_PADDING;
        params.topMargin = CLICK_VERTICAL_PADDING;
        params.bottomMargin = CLICK_VERTICAL_PADDING;
        params.gravity = Gravity.CENTER_VERTICAL;
        mLeftLineLayout.addView(mLeftLineImageView, params);
        params = new LayoutParams(mLineWidth + CLICK_HORIZONTAL_PADDING, mThumbnailHeight + CLICK_VERTICAL_PADDING + CLICK_VERTICAL_PADDING);
        params.leftMargin = mThumbnailPadding;
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        addView(mLeftLineLayout, params);
        //右边的
        mRightLineLayout = new FrameLayout(getContext());
        mRightLineLayout.setOnTouchListener(this);
        mRightLineImageView = new ImageView(getContext());
        mRightLineImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mRightLineImageView.setImageResource(b.a(R.drawable.video_clip_right));
        params = new LayoutParams(mLineWidth, mThumbnailHeight);
        params.leftMargin = CLICK_HORIZONTAL_PADDING;
        params.rightMargin = 0;
        params.topMargin = CLICK_VERTICAL_PADDING;
        params.bottomMargin = CLICK_VERTICAL_PADDING;
        params.gravity = Gravity.CENTER_VERTICAL;
        mRightLineLayout.addView(mRightLineImageView, params);
        params = new LayoutParams(mLineWidth + CLICK_HORIZONTAL_PADDING, mThumbnailHeight + CLICK_VERTICAL_PADDING + CLICK_VERTICAL_PADDING);
        // With left gravity this margin alone places the box: 1080 - (30 + 45 + 20) = 985, and the
        // 50 px box then ends at 1035, which is 45 px of padding from the right edge.
        params.leftMargin = mViewWidth - (mLineWidth + mThumbnailPadding + CLICK_HORIZONTAL_PADDING);
        params.rightMargin = mThumbnailPadding;
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        addView(mRightLineLayout, params);

        if (mStyle == STYLE_DEFAULT) {
            //hint
            mHintView = new TextView(getContext());
            mHintView.setTextColor(Color.WHITE);
            mHintView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mHintView.setShadowLayer(ViewUtils.dip2px(getContext(), 3), 0, ViewUtils.dip2px(getContext(), 2), Color.parseColor("#5a000000"));
            mHintView.setTextSize(ViewUtils.sp2px(getContext(), 5));
            mHintView.setGravity(Gravity.CENTER);
            mHintView.setSingleLine(true);
            params = new LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = mThumbnailPadding;
            params.rightMargin = mThumbnailPadding;
            addView(mHintView, params);
        }

        showSelection(true);
        // Picks up a path that setVideoInfo stored before layout, since that earlier extractVideo
        // call returned early with no list view.
        extractVideo();
    }


    /**
     * Chooses the scale. A 10000 ms video, shorter than the 15000 ms maximum, gets a 1000 ms
     * interval, a 930 * 3000 / 10000 = 279 px minimum gap and about 10.75 ms per pixel. A 60000 ms
     * video gets a 1500 ms interval, a 186 px gap and about 16.13 ms per pixel, so the visible
     * strip covers 15 s.
     */
    private void extractVideo() {
        if (mThumbnailView == null || TextUtils.isEmpty(mVideoPath)) {
            return;
        }

        if (mVideoDuration < mMaxSelectedDuration) {
            mThumbnailInterval = mVideoDuration / mMaxShownThumbnailCount;//根据总时长确定间隔
            mMinTextWidth = (int) (mRealThumbnailViewWidth * mMinClickTime / mVideoDuration);
            mDurationPerPixel = mVideoDuration * 1.0 / mRealThumbnailViewWidth;
        } else {
            mThumbnailInterval = mMaxSelectedDuration / mMaxShownThumbnailCount;//根据最大可选时长确定间隔
            mMinTextWidth = (int) (mRealThumbnailViewWidth * mMinClickTime / mMaxSelectedDuration);
            mDurationPerPixel = mMaxSelectedDuration * 1.0 / mRealThumbnailViewWidth;
        }

        // One thumbnail per whole interval, plus one more if the remainder exceeds 1000 ms. For
        // example, 20800 ms at 1500 ms gives 13 with 1300 ms left over, so 14; at 20500 ms the
        // remainder is exactly 1000 and the count stays 13.
        mThumbnailCount = (int) (mVideoDuration / mThumbnailInterval);
        if (mVideoDuration - mThumbnailCount * mThumbnailInterval > 1000) {
            mThumbnailCount++;
        }

        // On a later video the old provider is stopped first, then a new one is swapped into the
        // same adapter; the first time, an adapter is created and attached. The header padding
        // offsets the first thumbnail to the inner edge of the left handle.
        if (mThumbNailViewAdapter != null) {
            mThumbNailViewAdapter.exit();
            VideoThumbnailProvider provider = new VideoThumbnailProvider(mVideoPath, mThumbnailInterval, mThumbnailHeight);
            mThumbNailViewAdapter.updateAdapter(provider, mThumbnailCount, mThumbnailWidth, mThumbnailHeight);
            mThumbNailViewAdapter.setHeaderPadding(mLineWidth + mThumbnailPadding);
        } else {
            VideoThumbnailProvider provider = new VideoThumbnailProvider(mVideoPath, mThumbnailInterval, mThumbnailHeight);
            mThumbNailViewAdapter = new ThumbNailViewAdapter(provider, mThumbnailCount, mThumbnailWidth, mThumbnailHeight);
            mThumbNailViewAdapter.setHeaderPadding(mLineWidth + mThumbnailPadding);
            mThumbnailView.setAdapter(mThumbNailViewAdapter);
        }
    }

    /**
     * Puts the frame lines, handles and overlays back at their full-range positions, undoing any
     * drag. It returns early until initViews has built the views.
     */
    public void resetView() {
        if (mTopLineView == null || mBottomLineView == null ||
                mLeftLineLayout == null || mRightLineLayout == null) {
            return;
        }
        LayoutParams params;
        if (mStyle == STYLE_DEFAULT) {
            //hint背景
            params = new LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = mLineWidth + mThumbnailPadding;
            params.rightMargin = mLineWidth + mThumbnailPadding;
            mHintBackgroundView.setLayoutParams(params);

            params = new LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
            params.gravity = Gravity.CENTER_VERTICAL;
            mHintView.setLayoutParams(params);

        } else if (mStyle == STYLE_DP_EDIT) {
            mHintBackgroundViewLeft.setBackgroundColor(Color.parseColor("#B1000000"));
            params = new LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            params.width = mLineWidth + mThumbnailPadding;
            // The side overlays are updated in place if still attached and added again if not.
            if (mHintBackgroundViewLeft.getParent() != null) {
                mHintBackgroundViewLeft.setLayoutParams(params);
            } else {
                addView(mHintBackgroundViewLeft, params);
            }

            params = new LayoutParams(LayoutParams.MATCH_PARENT, mThumbnailHeight);
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            params.width = mLineWidth + mThumbnailPadding;
            if (mHintBackgroundViewRight.getParent() != null) {
                mHintBackgroundViewRight.setLayoutParams(params);
            } else {
                addView(mHintBackgroundViewRight, params);
            }
        }


        //顶部线
        params = new LayoutParams(LayoutParams.MATCH_PARENT, 5);
        params.topMargin = CLICK_VERTICAL_PADDING;
        params.leftMargin = mLineWidth + mThumbnailPadding;
        params.rightMargin = mLineWidth + mThumbnailPadding;
        params.gravity = Gravity.TOP;
        mTopLineView.setLayoutParams(params);

        //底部的线
        params = new LayoutParams(LayoutParams.MATCH_PARENT, 5);
        params.leftMargin = mLineWidth + mThumbnailPadding;
        params.rightMargin = mLineWidth + mThumbnailPadding;
        params.bottomMargin = CLICK_VERTICAL_PADDING;
        params.gravity = Gravity.BOTTOM;
        mBottomLineView.setLayoutParams(params);

        //左边的
        params = new LayoutParams(mLineWidth + mThumbnailPadding + CLICK_HORIZONTAL_PADDING, mThumbnailHeight + CLICK_VERTICAL_PADDING + CLICK_VERTICAL_PADDING);
        params.leftMargin = mThumbnailPadding;
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        mLeftLineLayout.setLayoutParams(params);

        //右边的
        params = new LayoutParams(mLineWidth + mThumbnailPadding + CLICK_HORIZONTAL_PADDING, mThumbnailHeight + CLICK_VERTICAL_PADDING + CLICK_VERTICAL_PADDING);
        params.leftMargin = mViewWidth - (mLineWidth + mThumbnailPadding + CLICK_HORIZONTAL_PADDING);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        mRightLineLayout.setLayoutParams(params);

        //重新布局
        if (mStyle == STYLE_DEFAULT) {
            mHintBackgroundView.requestLayout();
            mHintView.requestLayout();
        } else if (mStyle == STYLE_DP_EDIT) {
            mHintBackgroundViewLeft.requestLayout();
            mHintBackgroundViewRight.requestLayout();
        }
        mTopLineView.requestLayout();
        mBottomLineView.requestLayout();
        mLeftLineLayout.requestLayout();
        mRightLineLayout.requestLayout();
    }

    public void setLeftPadding(int paddingLeft) {
    }

    public void setRightPadding(int paddingRight) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (mLeftLineLayout == v || mRightLineLayout == v) {
            if (action == MotionEvent.ACTION_DOWN) {
                setSelectMode(mLeftLineLayout == v ? MODE_SELECT_LEFT : MODE_SELECT_RIGHT);
                mCurrentSelectPositionX = (int) event.getRawX();
            } else if (MotionEvent.ACTION_MOVE == action) {
                int offsetPositonX = (int) event.getRawX() - mCurrentSelectPositionX;
                if (Math.abs(offsetPositonX) < 1) {
                    //偏移不足1px时不处理
                } else {
                    LayoutParams params;
                    if (mSelectMode == MODE_SELECT_LEFT) {
                        // The left image's right edge (desLeft + mLineWidth) plus the minimum gap
                        // may not pass the right image's left edge (rightLineLeft +
                        // CLICK_HORIZONTAL_PADDING). With the right box at 985, 30 px lines and a
                        // 186 px gap, desLeft is capped at 789. The max below then keeps the
                        // handle off the outer padding and is applied last, so it wins if both
                        // limits conflict.
                        int leftMargin = ((FrameLayout.LayoutParams) mLeftLineLayout.getLayoutParams()).leftMargin;
                        int desLeft = leftMargin + offsetPositonX;
                        int rightLineLeft = ((FrameLayout.LayoutParams) mRightLineLayout.getLayoutParams()).leftMargin;
                        if (desLeft + mLineWidth + mMinTextWidth > rightLineLeft + CLICK_HORIZONTAL_PADDING) {
                            desLeft = rightLineLeft + CLICK_HORIZONTAL_PADDING - mLineWidth - mMinTextWidth;
                        }
                        desLeft = Math.max(mThumbnailPadding, desLeft);
                        params = (LayoutParams) mLeftLineLayout.getLayoutParams();
                        params.leftMargin = desLeft;
                        mLeftLineLayout.setLayoutParams(params);
                        params = (LayoutParams) mTopLineView.getLayoutParams();
                        // Frame lines and the default overlay start at the left image's right
                        // edge, so they cover only the selected span.
                        params.leftMargin = mLineWidth + desLeft;
                        mTopLineView.setLayoutParams(params);
                        params = (LayoutParams) mBottomLineView.getLayoutParams();
                        params.leftMargin = mLineWidth + desLeft;
                        mBottomLineView.setLayoutParams(params);

                        if (mStyle == STYLE_DEFAULT) {
                            params = (LayoutParams) mHintBackgroundView.getLayoutParams();
                            params.leftMargin = mLineWidth + desLeft;
                            mHintBackgroundView.setLayoutParams(params);
                            params = (LayoutParams) mHintView.getLayoutParams();
                            params.leftMargin = desLeft;
                            mHintView.setLayoutParams(params);
                        } else if (mStyle == STYLE_DP_EDIT) {
                            params = (LayoutParams) mHintBackgroundViewLeft.getLayoutParams();
                            // The left shade grows to cover everything left of the handle image's
                            // inner edge.
                            params.width = desLeft + mLineWidth;
                            mHintBackgroundViewLeft.setLayoutParams(params);
                        }
                        showSelection(false);
                    } else {
                        Log.d(TAG, "move right line offsetPositonX=" + offsetPositonX);
                        int leftMargin = ((FrameLayout.LayoutParams) mRightLineLayout.getLayoutParams()).leftMargin;
                        int rightMargin = ((FrameLayout.LayoutParams) mRightLineLayout.getLayoutParams()).rightMargin;
                        float desLeft = leftMargin + offsetPositonX;
                        int leftLineLeft = ((FrameLayout.LayoutParams) mLeftLineLayout.getLayoutParams()).leftMargin;
                        // This mirrors the left-handle limit: the right image's left edge must
                        // stay at least mMinTextWidth past the left image's right edge. The
                        // outer-edge limit below is applied second, so it wins on conflict.
                        if (leftLineLeft + mLineWidth + mMinTextWidth > desLeft + CLICK_HORIZONTAL_PADDING) {
                            desLeft = leftLineLeft + mLineWidth + mMinTextWidth - CLICK_HORIZONTAL_PADDING;
                            Log.w(TAG, "check 1 newLeftPadding=" + desLeft);
                        }
                        if (desLeft > mViewWidth - mLineWidth - mThumbnailPadding - CLICK_HORIZONTAL_PADDING) {
                            desLeft = mViewWidth - mLineWidth - mThumbnailPadding - CLICK_HORIZONTAL_PADDING;
                            Log.w(TAG, "check 2 newLeftPadding=" + desLeft);
                        }
                        // Keeps leftMargin plus rightMargin constant, so desRight becomes the
                        // space to the right of the handle box. For a box laid out by initViews it
                        // equals mViewWidth - mLineWidth - CLICK_HORIZONTAL_PADDING - desLeft, and
                        // adding mLineWidth ends the frame lines at the image's left edge.
                        float desRight = rightMargin + leftMargin - desLeft;
                        Log.d(TAG, "move right newLeftPadding=" + desLeft);
                        params = (LayoutParams) mRightLineLayout.getLayoutParams();
                        params.leftMargin = (int) desLeft;
                        params.rightMargin = (int) desRight;
                        mRightLineLayout.setLayoutParams(params);
                        params = (LayoutParams) mTopLineView.getLayoutParams();
                        params.rightMargin = (int) (mLineWidth + desRight);
                        mTopLineView.setLayoutParams(params);
                        params = (LayoutParams) mBottomLineView.getLayoutParams();
                        params.rightMargin = (int) (mLineWidth + desRight);
                        mBottomLineView.setLayoutParams(params);

                        if (mStyle == STYLE_DEFAULT) {
                            params = (LayoutParams) mHintBackgroundView.getLayoutParams();
                            params.rightMargin = (int) (mLineWidth + desRight);
                            mHintBackgroundView.setLayoutParams(params);
                            params = (LayoutParams) mHintView.getLayoutParams();
                            params.rightMargin = (int) desRight;
                            mHintView.setLayoutParams(params);
                        } else if (mStyle == STYLE_DP_EDIT) {
                            params = (LayoutParams) mHintBackgroundViewRight.getLayoutParams();
                            // The right shade covers everything right of the handle image's inner
                            // edge.
                            params.width = (int) (mLineWidth + desRight);
                            mHintBackgroundViewRight.setLayoutParams(params);
                        }
                        showSelection(false);
                    }
                }
                // The reference is updated to the finger even after clamping, so movement past a
                // limit is dropped rather than stored up.
                mCurrentSelectPositionX = (int) event.getRawX();
            } else if (MotionEvent.ACTION_UP == action) {
                // Ends the drag, reports the final range through showSelection, and only then
                // signals that the selection is committed.
                setSelectMode(MODE_IDLE);
                mCurrentSelectPositionX = 0;
                showSelection(true);
                if (mVideoSelectionChangedListener != null) {
                    mVideoSelectionChangedListener.onVideoSelectionSelected();
                }
            }
            return true;
        }
        return false;
    }

    private void setSelectMode(int style) {
        mSelectMode = style;
    }

    /**
     * Maps the two image inner edges to content pixels, measured from the first thumbnail:
     * subtracting line width plus padding removes the header offset, and adding the scroll offset
     * shifts into the scrolled content. At rest the left gives 0 and the right gives the working
     * width (930), so at 16.13 ms per pixel the range is 0 to 15000 ms. After scrolling 200 px the
     * start becomes about 3225 ms.
     */
    private long[] getSelection() {
        LayoutParams params = ((LayoutParams) mLeftLineLayout.getLayoutParams());
        int leftPosition = params.leftMargin - mThumbnailPadding + (mThumbnailViewCurrentPositionX);
        params = ((LayoutParams) mRightLineLayout.getLayoutParams());
        int rightPosition = params.leftMargin + CLICK_HORIZONTAL_PADDING - mLineWidth - mThumbnailPadding + (mThumbnailViewCurrentPositionX);
        long startTimeStamp = (long) (leftPosition * mDurationPerPixel);
        long endTimeStamp = (long) (rightPosition * mDurationPerPixel);

        return new long[]{startTimeStamp, endTimeStamp};
    }

    /**
     * Reports the current range. In the default style the label shows whole seconds up to 1 s and
     * one decimal above that.
     */
    private void showSelection(boolean animate) {
        long[] selection = getSelection();
        float selectSeconds = (float) (selection[1] - selection[0]) / 1000f;
        if (mStyle == STYLE_DEFAULT) {

            String result;
            if (selectSeconds <= 1) {
                DecimalFormat df = new DecimalFormat("##0");
                result = df.format(selectSeconds);
            } else {
                DecimalFormat df = new DecimalFormat("##0.0");
                result = df.format(selectSeconds);
            }

            float resultF = 0;
            try {
                resultF = Float.parseFloat(result);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                CodeLogProxy.getInstance().i(VideoThumbnailListView.class, TAG, ExceptionUtil.throwable2string(e));

            }
            // mMinClickTime / 1000 is integer division. A range formatted as "3.0" matches a 3000
            // ms minimum, so it is shown as "3s" instead.
            if (resultF == (mMinClickTime / 1000)) {
                result = String.valueOf(mMinClickTime / 1000);
            }


            mHintView.setText(result + "s");
        }

        // If the mapped end passes the video length, the range is shifted back to end at the
        // duration with the same length. For example, an end of 10040 ms with 4.0 s selected
        // becomes 6000 to 10000.
        if (selection[1] > mVideoDuration) {
            selection[1] = mVideoDuration;
            selection[0] = mVideoDuration - (long) (selectSeconds * 1000);
        }

        if (mVideoSelectionChangedListener != null) {
            mVideoSelectionChangedListener.onVideoSelectionChanged(selection[0], selection[1]);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mThumbNailViewAdapter != null) {
            mThumbNailViewAdapter.exit();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener is removed before building so the children are created only once; otherwise
        // each later layout pass, including those caused by the addView calls in initViews, would
        // add another full set of views.
        removeOnLayoutChangeListener(this);
        initViews();
    }

    /**
     * onVideoSelectionChanged fires on every scroll and drag step with millisecond times, and
     * onVideoSelectionSelected fires once when a handle is released.
     */
    public interface OnVideoSelectionChangedListener {
        void onVideoSelectionChanged(long startTimeStamp, long endTimeStamp);

        void onVideoSelectionSelected();
    }

    /**
     * thumbNailView is the item view itself, set in onCreateViewHolder.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbNailView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows one image per thumbnail interval. It listens to its provider so that each thumbnail
     * that finishes loading redraws its own item, and updateAdapter swaps in a new provider and
     * size for a new video.
     */
    public static class ThumbNailViewAdapter extends RecyclerView.Adapter<ViewHolder> implements VideoThumbnailProvider.OnFetchThumbnailCompleteListener {

        public VideoThumbnailProvider mVideoThumbnailProvider;
        public int mThumbnailCount;
        public int mPhotoWidth;
        public int mPhotoHeight;
        public int mHeaderPadding;

        public ThumbNailViewAdapter(VideoThumbnailProvider provider, int thumbnailCount, int photoWidth, int photoHeight) {
            mVideoThumbnailProvider = provider;
            mVideoThumbnailProvider.setFetchThumbnailCompleteListener(this);
            mThumbnailCount = thumbnailCount;
            mPhotoWidth = photoWidth;
            mPhotoHeight = photoHeight;
        }

        public void updateAdapter(VideoThumbnailProvider provider, int thumbnailCount, int photoWidth, int photoHeight) {
            mVideoThumbnailProvider = provider;
            // The new provider gets this adapter as its listener so its completed thumbnails
            // refresh these items.
            mVideoThumbnailProvider.setFetchThumbnailCompleteListener(this);
            mThumbnailCount = thumbnailCount;
            mPhotoWidth = photoWidth;
            mPhotoHeight = photoHeight;
            notifyDataSetChanged();
        }

        public void setHeaderPadding(int headerPadding) {
            mHeaderPadding = headerPadding;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView thumbNailView = new ImageView(parent.getContext());
            thumbNailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Every item has the same fixed size, so each pixel of scroll matches a fixed slice of
            // time.
            thumbNailView.setLayoutParams(new RecyclerView.LayoutParams(mPhotoWidth, mPhotoHeight));
            ViewHolder holder = new ViewHolder(thumbNailView);
            holder.thumbNailView = thumbNailView;
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A missing bitmap clears the image, so a recycled view never shows a frame from
            // another position.
            Bitmap bitmap = mVideoThumbnailProvider.getThumbnailByIndex(position);
            if (bitmap != null) {
                holder.thumbNailView.setImageBitmap(bitmap);
            } else {

                holder.thumbNailView.setImageBitmap(null);
            }

            // Position 0 gets the header padding on its left and the last item gets it on its
            // right, so the ends can scroll to the handle inner edges. Middle items are reset to
            // zero because views are recycled. With a single item only the left margin applies.
            if (position == 0) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.thumbNailView.getLayoutParams());
                params.setMargins(mHeaderPadding, 0, 0, 0);
                holder.thumbNailView.setLayoutParams(params);

            } else if (position == mThumbnailCount - 1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.thumbNailView.getLayoutParams());
                params.setMargins(0, 0, mHeaderPadding, 0);
                holder.thumbNailView.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.thumbNailView.getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                holder.thumbNailView.setLayoutParams(params);
            }

        }

        @Override
        public int getItemCount() {
            return mThumbnailCount;
        }

        @Override
        public void onFetchThumbnailComplete(int index, Bitmap bitmap) {
            Log.d(TAG, "onFetchThumbnailComplete index=" + index);
            notifyItemChanged(index);
        }

        /**
         * Called before a provider is replaced and when the view is detached.
         */
        public void exit() {
            mVideoThumbnailProvider.exit();
        }
    }
}
