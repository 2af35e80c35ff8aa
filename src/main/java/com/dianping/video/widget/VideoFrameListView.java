/*
 * Shows a video as a horizontal strip of thumbnails inside a RecyclerView, with a transparent
 * filler item at each end so the first and last frames can scroll to the strip's inner edges. A
 * setVideo call stores a local file path or a template model and calls setupAdapter. That builds
 * the matching frame provider and a FrameListAdapter, then scrolls to a start time. Providers
 * report each fetched frame through a listener, and the view posts a rebind of that item onto the
 * list's queue. Scroll distance in pixels is turned into a time position for OnScrollListener.
 * Thumb size, fill width and placeholder are read only when a style or adapter is built, so set
 * them before setStyle and setVideo.
 */
package com.dianping.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.util.BitmapUtil;
import com.dianping.video.util.LocalVideoFrameProvider;
import com.dianping.video.util.TemplateVideoFrameProvider;
import com.dianping.video.util.VideoFrameProvider;
import com.dianping.video.util.VideoUtils;
import com.dianping.util.ViewUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The inflated layout must contain the thumbnail list and the overlay ViewStub under the ids
 * looked up below, or the findViewById casts fail.
 */
public class VideoFrameListView extends RelativeLayout {

    // 样式:无
    public static final int STYLE_NONE = 1;

    // 样式:帧选择，只需要选择一帧
    public static final int STYLE_FRAME_SELECT = 2;
    // 样式:选择一段视频
    public static final int STYLE_SEGMENT_SELECT = 3;

    /**
     * These values pick which frame provider setupAdapter builds.
     */
    public static final int VIDEO_TYPE_LOCAL = 1;
    public static final int VIDEO_TYPE_TEMPLATE = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays -1 until a setVideo call gets past its checks. The local-file setVideo returns before
     * setting it when read permission is denied.
     */
    public int mVideoType = -1;

    public String mLocalPath;
    public TemplateModel mTemplateModel;

    public int mThumbHeight;
    public int mThumbWidth;
    /**
     * Time span covered by one thumbnail, in the same unit as the duration arguments. It sets the
     * thumbnail count and also the time-per-pixel ratio used for scrolling.
     */
    public int mThumbnailInterval = 1000;

    public NoFlingRecyclerView mThumbListView;
    public FrameListAdapter mAdapter;
    public FrameLinearLayoutManager mLayoutManager;

    /**
     * Only copied into an adapter when that adapter is created, so a later change does not reach
     * the list already shown.
     */
    public Bitmap mHolderImage;
    public OnFrameFetchListener mFrameFetchListener;

    public OnScrollListener mScrollListener;

    /**
     * Kept so the next setupAdapter call can remove it before adding its own; otherwise each call
     * would stack another listener that moves mScrollPosition.
     */
    private RecyclerView.OnScrollListener mFrameScrollListener;

    /**
     * Reset from the scrollPosition argument on each setupAdapter, then moved by scroll deltas and
     * clamped.
     */
    public int mScrollPosition = 0;
    /**
     * Also the width of both filler items and the base offset when scrolling to a time, so the
     * current time lines up with the inner edge of the left fill area.
     */
    public int mThumbFillWidth = 0;        // 两边图像各填充的宽度

    public int mStyle = STYLE_NONE;

    static {
        Paladin.record(-6539986192425284219L);
    }

    /**
     * Times passed to onScrollTo are mScrollPosition values, in the same unit as the durations
     * given to setVideo.
     */
    public interface OnScrollListener {
        // 滚动到指定时间
        void onScrollTo(int time);

        // 开始滚动
        void onScrollStart();

        // 滚动结束
        void onScrollEnd();
    }

    public VideoFrameListView(Context context) {
        this(context, null);
    }

    public VideoFrameListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so initView runs exactly once per instance.
     */
    public VideoFrameListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // 生成UI
    private void initView() {
        // Inflating with this as root makes the layout's views children of this RelativeLayout,
        // which the findViewById calls below depend on.
        LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.video_frame_list_view), this);
        mThumbListView = (NoFlingRecyclerView) findViewById(R.id.ugc_select_frame_thumb_list);
        mLayoutManager = new FrameLinearLayoutManager(getContext());
        // Horizontal orientation is what makes scrollHorizontallyBy and the dx values in
        // onScrolled carry the scroll.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);              // 设置水平布局
        mThumbListView.setLayoutManager(mLayoutManager);

        // Default thumbnail size of 40 x 55 dp, used until setThumbSize is called.
        mThumbWidth = ViewUtils.dip2px(getContext(), 40);
        mThumbHeight = ViewUtils.dip2px(getContext(), 55);

        // The cast to RelativeLayout.LayoutParams requires the list to be a direct child of this
        // view in the inflated layout.
        LayoutParams layoutParams = (LayoutParams) mThumbListView.getLayoutParams();
        layoutParams.height = mThumbHeight;
        mThumbListView.setLayoutParams(layoutParams);

        // Zero durations make a frame that arrives through notifyItemChanged replace the
        // placeholder at once, with no fade or move animation.
        mThumbListView.getItemAnimator().setAddDuration(0);
        mThumbListView.getItemAnimator().setMoveDuration(0);
        mThumbListView.getItemAnimator().setChangeDuration(0);
        mThumbListView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mThumbListView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    // 设置缩略图的宽高
    public void setThumbSize(int height, int width) {
        // Only the height is applied to the list now; the width is read by providers and adapters
        // built later, so an existing adapter keeps its old item size.
        mThumbHeight = height;
        mThumbWidth = width;

        LayoutParams layoutParams = (LayoutParams) mThumbListView.getLayoutParams();
        layoutParams.height = mThumbHeight;
        mThumbListView.setLayoutParams(layoutParams);
    }

    // 设置缩略图的宽高
    public void setThumbSize(int height, int width, int listViewWidth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(height), new Integer(width), new Integer(listViewWidth)}, this, changeQuickRedirect, false, "aad357e9c76dda9d1247fae993dc6df1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(height), new Integer(width), new Integer(listViewWidth)}, this, changeQuickRedirect, false, "aad357e9c76dda9d1247fae993dc6df1");
            return;
        }
        mThumbHeight = height;
        mThumbWidth = width;

        LayoutParams layoutParams = (LayoutParams) mThumbListView.getLayoutParams();
        layoutParams.height = mThumbHeight;
        // The list width is set here as well, unlike the two-argument overload, which leaves the
        // width from the layout.
        layoutParams.width = listViewWidth;
        mThumbListView.setLayoutParams(layoutParams);
    }

    //设置top Margin
    public void setTopMargin(int topMargin) {
        if (PatchProxy.isSupport(new Object[]{new Integer(topMargin)}, this, changeQuickRedirect, false, "4ec82aa8cac8c8a16740ac1efd1510bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(topMargin)}, this, changeQuickRedirect, false, "4ec82aa8cac8c8a16740ac1efd1510bd");
            return;
        }
        LayoutParams layoutParams = (LayoutParams) mThumbListView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        mThumbListView.setLayoutParams(layoutParams);
    }

    // 设置圆角
    public void setRadius(final int radius) {
        // A radius of zero or less leaves any outline and clipping already set on the list
        // unchanged.
        if (radius > 0) {
            mThumbListView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline reads the list's size each time it is requested, so the rounded
                    // corners follow later size changes.
                    outline.setRoundRect(0, 0, mThumbListView.getWidth(), mThumbListView.getHeight(), radius);
                }
            });
            mThumbListView.setClipToOutline(true);
        }
    }

    // 设置列表顶部View
    public void setOverlayView(@LayoutRes int layoutId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutId)}, this, changeQuickRedirect, false, "45ec325024415599ac4308ed90b2622e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutId)}, this, changeQuickRedirect, false, "45ec325024415599ac4308ed90b2622e");
            return;
        }

        // A ViewStub replaces itself when inflated, so the stub id is no longer found afterwards;
        // call this, or setStyle with an overlay style, at most once per view.
        ViewStub viewStub = (ViewStub) findViewById(R.id.ugc_select_frame_overlay);
        viewStub.setLayoutResource(layoutId);
        viewStub.inflate();
    }

    // 设置Loading图片路径
    public void setHolderImagePath(String path, String privacyToken) {
        if (PatchProxy.isSupport(new Object[]{path, privacyToken}, this, changeQuickRedirect, false, "b99004960f8d5b78af54ad64b790842a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path, privacyToken}, this, changeQuickRedirect, false, "b99004960f8d5b78af54ad64b790842a");
            return;
        }
        try {
            // Decodes at the current thumb size, so call setThumbSize first. If decoding throws,
            // the exception is printed, mHolderImage keeps its old value, and the token is not
            // passed on to TemplateRenderUtils.
            mHolderImage = BitmapUtil.decodeBitmap(path, mThumbWidth, mThumbHeight, getContext(), privacyToken);
            TemplateRenderUtils.setPrivacyToken(privacyToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置Loading图片
    public void setHolderImageBitmap(Bitmap bitmap) {
        // Like the path variant, this takes effect only for adapters created after the call.
        mHolderImage = bitmap;
    }

    /**
     * Read by setStyle, setupLoading and setupAdapter at the time they run, so set it before those
     * calls.
     */
    public void setThumbFillWidth(int thumbFillWidth) {
        mThumbFillWidth = thumbFillWidth;
    }

    // 设置样式
    public void setStyle(int style) {
        // STYLE_NONE and unknown values are stored but change nothing in the layout.
        mStyle = style;
        switch (mStyle) {
            case STYLE_FRAME_SELECT:
                initFrameSelectStyle();
                break;
            case STYLE_SEGMENT_SELECT:
                initSegmentSelectStyle();
                break;
            default:
                break;
        }
    }

    // 初始化帧选择样式
    private void initFrameSelectStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "267c7023f8d5d80d4fa29c14b6636add", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "267c7023f8d5d80d4fa29c14b6636add");
            return;
        }
        // Adds the frame-select overlay and moves the list 5 dp down.
        setOverlayView(Paladin.trace(R.layout.video_frame_list_select_frame));
        setTopMargin(ViewUtils.dip2px(getContext(), 5));
    }

    // 初始化一段视频选择样式
    private void initSegmentSelectStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e9109bdeb2b4c2a9efc75160e702d3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e9109bdeb2b4c2a9efc75160e702d3a");
            return;
        }
        // The margins and borders are pulled 2 dp inside the fill width so the selection frame
        // overlaps the outer thumbnails. For example, with a 100 px fill at 3x density, sub is 6
        // px and each margin is 94 px.
        int subDp = 2;
        int sub = ViewUtils.dip2px(getContext(), subDp);

        setOverlayView(Paladin.trace(R.layout.video_frame_list_select_segment));
        setTopMargin(ViewUtils.dip2px(getContext(), 5));

        // Overlay大小计算
        View overlay = findViewById(R.id.video_select_segment_overlay);
        ViewGroup.LayoutParams overlayLp = overlay.getLayoutParams();
        // The overlay is 10 dp taller than the thumbnails; with the default 55 dp height it
        // becomes 65 dp, which frames the list shifted down by the 5 dp top margin.
        overlayLp.height = mThumbHeight + ViewUtils.dip2px(getContext(), 10);
        overlay.setLayoutParams(overlayLp);

        // 左右margin大小计算
        View leftMargin = findViewById(R.id.video_select_left_margin);
        // These casts require the margin, edge and border views to be direct children of a
        // RelativeLayout in the segment overlay layout.
        LayoutParams leftMarginLp = (LayoutParams) leftMargin.getLayoutParams();
        leftMarginLp.width = mThumbFillWidth - sub;
        leftMargin.setLayoutParams(leftMarginLp);

        View rightMargin = findViewById(R.id.video_select_right_margin);
        LayoutParams rightMarginLp = (LayoutParams) rightMargin.getLayoutParams();
        rightMarginLp.width = mThumbFillWidth - sub;
        rightMargin.setLayoutParams(rightMarginLp);

        View segmentLeft = findViewById(R.id.video_segment_left);
        LayoutParams segmentLeftLp = (LayoutParams) segmentLeft.getLayoutParams();
        segmentLeftLp.leftMargin = mThumbFillWidth - sub;
        segmentLeft.setLayoutParams(segmentLeftLp);

        View segmentRight = findViewById(R.id.video_segment_right);
        LayoutParams segmentRightLp = (LayoutParams) segmentRight.getLayoutParams();
        segmentRightLp.rightMargin = mThumbFillWidth - sub;
        segmentRight.setLayoutParams(segmentRightLp);

        // 上下边框大小计算
        View topLine = findViewById(R.id.video_select_top_line);
        LayoutParams topLineLp = (LayoutParams) topLine.getLayoutParams();
        topLineLp.leftMargin = mThumbFillWidth - sub;
        topLineLp.rightMargin = mThumbFillWidth - sub;
        topLine.setLayoutParams(topLineLp);

        View bottomLine = findViewById(R.id.video_select_bottom_line);
        LayoutParams bottomLineLp = (LayoutParams) bottomLine.getLayoutParams();
        bottomLineLp.leftMargin = mThumbFillWidth - sub;
        bottomLineLp.rightMargin = mThumbFillWidth - sub;
        bottomLine.setLayoutParams(bottomLineLp);
    }


    // ============================================== api ==========================================================

    // 设置模板视频
    public void setVideo(TemplateModel templateModel, int scrollPosition, String token) {
        // Start and length come from the template model, and mThumbnailInterval keeps whatever
        // value it already has.
        if (PatchProxy.isSupport(new Object[]{templateModel, new Integer(scrollPosition), token}, this, changeQuickRedirect, false, "0afe3be3d25b0f1cad48af96b440ec84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{templateModel, new Integer(scrollPosition), token}, this, changeQuickRedirect, false, "0afe3be3d25b0f1cad48af96b440ec84");
            return;
        }
        mTemplateModel = templateModel;
        mVideoType = VIDEO_TYPE_TEMPLATE;
        setupAdapter(scrollPosition, mTemplateModel.getClipStartTime(), mTemplateModel.getDuration(), token);
    }

    public void setVideo(String filePath, int scrollPosition, int clipVideoStart, int duration, int interval, String sharkToken) {
        if (PatchProxy.isSupport(new Object[]{filePath, new Integer(scrollPosition), new Integer(clipVideoStart), new Integer(duration), new Integer(interval), sharkToken}, this, changeQuickRedirect, false, "a4727920898ae1aa9e7b111fa38dfe33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{filePath, new Integer(scrollPosition), new Integer(clipVideoStart), new Integer(duration), new Integer(interval), sharkToken}, this, changeQuickRedirect, false, "a4727920898ae1aa9e7b111fa38dfe33");
            return;
        }
        // When read permission is denied, the call returns without touching the path, type,
        // adapter or scroll position.
        if (!VideoUtils.hasPermissionToRead(getContext(), filePath, sharkToken)) {
            return;
        }
        mLocalPath = filePath;
        mVideoType = VIDEO_TYPE_LOCAL;
        // Stored before setupAdapter because the thumbnail count and the time-per-pixel ratio are
        // both computed from it.
        mThumbnailInterval = interval;
        setupAdapter(scrollPosition, clipVideoStart, duration, sharkToken);
    }

    // 设置模板视频
    public void setVideo(TemplateModel templateModel, int scrollPosition, int openStart, int openDuration, int interval, String sharkToken) {
        if (PatchProxy.isSupport(new Object[]{templateModel, new Integer(scrollPosition), new Integer(openStart), new Integer(openDuration), new Integer(interval), sharkToken}, this, changeQuickRedirect, false, "01a93093d1070ed06ae53c130826536f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{templateModel, new Integer(scrollPosition), new Integer(openStart), new Integer(openDuration), new Integer(interval), sharkToken}, this, changeQuickRedirect, false, "01a93093d1070ed06ae53c130826536f");
            return;
        }
        // The caller's start and duration are used here instead of the model's own clip values.
        mTemplateModel = templateModel;
        mVideoType = VIDEO_TYPE_TEMPLATE;
        mThumbnailInterval = interval;
        setupAdapter(scrollPosition, openStart, openDuration, sharkToken);
    }

    // 设置加载监听器
    public void setFrameFetchListener(OnFrameFetchListener listener) {
        // Called only from the fetch-complete and fetch-failed callbacks of providers built after
        // this is set or later; a null listener just drops those events.
        mFrameFetchListener = listener;
    }

    // 添加Loading过程的假数据
    public void setupLoading(int duration, int thumbnailInterval) {
        if (PatchProxy.isSupport(new Object[]{new Integer(duration), new Integer(thumbnailInterval)}, this, changeQuickRedirect, false, "2aac3eacd93083c80a3b4f36b364ca7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(duration), new Integer(thumbnailInterval)}, this, changeQuickRedirect, false, "2aac3eacd93083c80a3b4f36b364ca7d");
            return;
        }
        // Integer division drops a partial thumbnail: a duration of 5500 with an interval of 1000
        // gives 5 thumbnails, so 7 list items with the two fillers. An interval of 0 throws
        // ArithmeticException.
        mThumbnailInterval = thumbnailInterval;
        int thumbnailCount = duration / mThumbnailInterval;

        // setup
        mAdapter = new FrameListAdapter(null, thumbnailCount, mThumbWidth, mThumbHeight, mThumbFillWidth);

        // placeholder
        if (mHolderImage != null && !mHolderImage.isRecycled()) {
            mAdapter.setImagePlaceHolder(mHolderImage);
        }

        // The earlier adapter is not exited here; the next setupAdapter exits only the adapter set
        // at that time.
        mThumbListView.setAdapter(mAdapter);

        // 按下和抬起时通知滚动开始和结束
        mThumbListView.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mScrollListener != null) {
                        mScrollListener.onScrollStart();
                    }
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (mScrollListener != null) {
                        mScrollListener.onScrollEnd();
                    }
                }
                // Returning false leaves the event to the RecyclerView so it still scrolls. DOWN
                // reports onScrollStart, and UP or CANCEL reports onScrollEnd.
                return false;
            }
        });
    }

    // 支持滑动
    public void enableScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f91384cff7c3428dcfdd823489b21fa5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f91384cff7c3428dcfdd823489b21fa5");
            return;
        }
        // Scrolling is allowed again through canScrollHorizontally in FrameLinearLayoutManager.
        mLayoutManager.setScrollEnabled(true);
    }

    // 禁用滑动
    public void disableScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9333ca72f2bfe939bc8e2f4acb928dcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9333ca72f2bfe939bc8e2f4acb928dcd");
            return;
        }
        // With scrolling off, user drags no longer move the list, but touch down and up still
        // reach OnScrollListener.
        mLayoutManager.setScrollEnabled(false);
    }

    // 设置滚动监听器
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }


    // ============================================== 内部使用的 method: setupAdapter ==========================================================
    // 开始异步获取缩略图
    private void setupAdapter(int scrollPosition, int clipVideoStart, int duration, String privacyToken) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollPosition), new Integer(clipVideoStart), new Integer(duration), privacyToken}, this, changeQuickRedirect, false, "2aa94d4c955df13ac1799cb44b92a51c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollPosition), new Integer(clipVideoStart), new Integer(duration), privacyToken}, this, changeQuickRedirect, false, "2aa94d4c955df13ac1799cb44b92a51c");
            return;
        }
        // Stops the previous provider before a new adapter and provider replace it.
        if (mAdapter != null) {
            mAdapter.exit();
        }
        int thumbnailCount = 0;
        if (mVideoType == VIDEO_TYPE_LOCAL) {
            // Local videos truncate the count (5500 / 1000 gives 5), while the template branch
            // rounds (5500 / 1000 gives 6).
            thumbnailCount = duration / mThumbnailInterval;
            // 初始化Provider
            LocalVideoFrameProvider provider = new LocalVideoFrameProvider(getContext(), mLocalPath, mThumbnailInterval, mThumbHeight, mThumbWidth, clipVideoStart, thumbnailCount);

            // setup
            mAdapter = new FrameListAdapter(provider, thumbnailCount, mThumbWidth, mThumbHeight, mThumbFillWidth);

            // placeholder
            if (mHolderImage != null && !mHolderImage.isRecycled()) {
                mAdapter.setImagePlaceHolder(mHolderImage);
            }

            // Setting a new adapter drops the old items, so any frames already shown are refetched
            // from the new provider.
            mThumbListView.setAdapter(mAdapter);

            // 监听加载完成事件
            provider.setFetchFrameCompleteListener(new VideoFrameProvider.OnFetchFrameCompleteListener() {
                @Override
                public void onFetchThumbnailComplete(final int index, Bitmap bitmap) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index), bitmap}, this, changeQuickRedirect, false, "2355cca25f3d9a96b34137340c79a874", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(index), bitmap}, this, changeQuickRedirect, false, "2355cca25f3d9a96b34137340c79a874");
                        return;
                    }
                    // Posting moves the notify onto the list's message queue, so it runs on the UI
                    // thread whatever thread the provider calls from. mAdapter is read when the
                    // runnable runs.
                    mThumbListView.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.onFetchThumbnailComplete(index);
                        }
                    });
                }

                @Override
                public void onFetchThumbnailListComplete() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09155e37e6da01026f8aa227083c5a27", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09155e37e6da01026f8aa227083c5a27");
                        return;
                    }
                    if (mFrameFetchListener != null) {
                        mFrameFetchListener.onFetchThumbnailListComplete();
                    }
                }

                @Override
                public void onFetchThumbnailFailed(int index) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "663c92652e2dc424745a5bb575145aa0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "663c92652e2dc424745a5bb575145aa0");
                        return;
                    }
                    if (mFrameFetchListener != null) {
                        mFrameFetchListener.onFetchThumbnailFailed(index);
                    }
                }
            });
        } else if (mVideoType == VIDEO_TYPE_TEMPLATE) {
            TemplateRenderUtils.setContext(getContext());
            // The template provider is given 0 as its start argument, unlike the local provider,
            // which gets clipVideoStart.
            TemplateVideoFrameProvider provider = new TemplateVideoFrameProvider(mTemplateModel, mThumbnailInterval, mThumbHeight, mThumbWidth, 0, privacyToken);

            // setup
            thumbnailCount = Math.round(1f * duration / mThumbnailInterval);
            // The rounded count is also the number of content items; positions 0 and count + 1 are
            // the fillers.
            mAdapter = new FrameListAdapter(provider, thumbnailCount, mThumbWidth, mThumbHeight, mThumbFillWidth);

            // placeholder
            if (mHolderImage != null && !mHolderImage.isRecycled()) {
                mAdapter.setImagePlaceHolder(mHolderImage);
            }

            mThumbListView.setAdapter(mAdapter);

            // 监听加载完成事件
            provider.setFetchFrameCompleteListener(new VideoFrameProvider.OnFetchFrameCompleteListener() {
                @Override
                public void onFetchThumbnailComplete(final int index, Bitmap bitmap) {
                    mThumbListView.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.onFetchThumbnailComplete(index);
                        }
                    });
                }

                @Override
                public void onFetchThumbnailListComplete() {
                    if (mFrameFetchListener != null) {
                        mFrameFetchListener.onFetchThumbnailListComplete();
                    }
                }

                @Override
                public void onFetchThumbnailFailed(int index) {
                    if (mFrameFetchListener != null) {
                        mFrameFetchListener.onFetchThumbnailFailed(index);
                    }
                }
            });
        }

        // 滚动用
        double distancePerThumbnail = (double) mThumbnailInterval / mThumbWidth;            // 每个像素对应的时长
        // Each call to setupAdapter replaces the listener attached by the previous call.
        if (mFrameScrollListener != null) {
            mThumbListView.removeOnScrollListener(mFrameScrollListener);
        }
        // The remainder lives in this listener, so it starts again at zero each time setupAdapter
        // replaces the listener.
        mFrameScrollListener = new RecyclerView.OnScrollListener() {
            private double mScrollRemainder = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Whole milliseconds are added to the int position, and the fraction of each dx
                // is carried over to the next event.
                double delta = dx * distancePerThumbnail + mScrollRemainder;
                int step = (int) delta;
                mScrollRemainder = delta - step;
                mScrollPosition += step;
                // The position is clamped to the range from 0 to duration + clipVideoStart; the
                // lower bound is 0, not the clip start.
                if (mScrollPosition < 0) {
                    mScrollPosition = 0;
                }
                if (mScrollPosition > duration + clipVideoStart) {
                    mScrollPosition = duration + clipVideoStart;
                }
                if (mScrollListener != null) {
                    // Called on every onScrolled event, even when clamping leaves the position
                    // unchanged.
                    mScrollListener.onScrollTo(mScrollPosition);
                }
            }
        };
        mThumbListView.addOnScrollListener(mFrameScrollListener);

        // 按下和抬起时通知滚动开始和结束
        mThumbListView.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mScrollListener != null) {
                        mScrollListener.onScrollStart();
                    }
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (mScrollListener != null) {
                        mScrollListener.onScrollEnd();
                    }
                }
                return false;
            }
        });

        // Set after the listener is attached, so this scroll restores the requested time rather
        // than adding to the old position.
        mScrollPosition = scrollPosition;
        // Time to strip pixels, then to an item and an offset. With a time of 2500, 8.333 per
        // pixel and 120 px thumbs, the time is at 300 px. That is item 3, 60 px into thumbnail
        // index 2. With a 100 px fill the offset is 40 px, which puts the time at x = 100, the
        // fill edge.
        int listScrollTo = (int) (this.mScrollPosition / distancePerThumbnail);
        int scrollIndex = listScrollTo / mThumbWidth + 1;                 // 添加1的目的是跳过首个控制对齐的占位View
        int scrollOffset = mThumbFillWidth - listScrollTo % mThumbWidth;
        mLayoutManager.scrollToPositionWithOffset(scrollIndex, scrollOffset);
    }

    // 释放资源
    @Override
    public void onDetachedFromWindow() {
        // Stops the current provider when the view leaves the window; the adapter itself stays set
        // on the list.
        super.onDetachedFromWindow();

        if (mAdapter != null) {
            mAdapter.exit();
        }
    }

    // ============================================== 内部类 ==========================================================

    // adapter
    private static class FrameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Item layout is one filler at position 0, then the content thumbnails, then one filler at
         * the end.
         */
        public static final int ITEM_TYPE_FILLER = 0;
        public static final int ITEM_TYPE_CONTENT = 1;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Null in the loading state from setupLoading, where every content item shows the
         * placeholder.
         */
        public VideoFrameProvider mVideoFrameProvider = null;
        public Bitmap mPlaceHolderBitmap;
        public int mThumbnailCount;
        public int mPhotoWidth;
        public int mPhotoHeight;
        public int mThumbFillWidth;

        /**
         * Sizes are fixed at construction; later setThumbSize or setThumbFillWidth calls need a
         * new adapter to take effect.
         */
        public FrameListAdapter(VideoFrameProvider videoFrameProvider, int thumbnailCount, int photoWidth, int photoHeight, int thumbFillWidth) {
            if (PatchProxy.isSupport(new Object[]{videoFrameProvider, new Integer(thumbnailCount), new Integer(photoWidth), new Integer(photoHeight), new Integer(thumbFillWidth)}, this, changeQuickRedirect, false, "6944c7787d05b37bab6c33ec0ed2fc8d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{videoFrameProvider, new Integer(thumbnailCount), new Integer(photoWidth), new Integer(photoHeight), new Integer(thumbFillWidth)}, this, changeQuickRedirect, false, "6944c7787d05b37bab6c33ec0ed2fc8d");
                return;
            }
            mThumbnailCount = thumbnailCount;
            mPhotoWidth = photoWidth;
            mPhotoHeight = photoHeight;
            mVideoFrameProvider = videoFrameProvider;
            mThumbFillWidth = thumbFillWidth;
        }

        /**
         * Must be called before the list creates views, since onCreateViewHolder copies the bitmap
         * into each new ImageView.
         */
        public void setImagePlaceHolder(Bitmap placeHolderBitmap) {
            mPlaceHolderBitmap = placeHolderBitmap;
        }

        @Override
        public int getItemViewType(int position) {
            // With 5 thumbnails, positions 1 to 5 are content and positions 0 and 6 are fillers.
            if (position >= 1 && position < mThumbnailCount + 1) {
                return ITEM_TYPE_CONTENT;
            } else {
                return ITEM_TYPE_FILLER;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            RecyclerView.ViewHolder viewHolder = null;
            if (type == ITEM_TYPE_CONTENT) {
                ImageView thumbImageView = new ImageView(parent.getContext());
                thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // New views start on the placeholder until onBindViewHolder finds a fetched frame.
                thumbImageView.setImageBitmap(mPlaceHolderBitmap);
                thumbImageView.setLayoutParams(new RecyclerView.LayoutParams(mPhotoWidth, mPhotoHeight));
                viewHolder = new ContentViewHolder(thumbImageView);
                ((ContentViewHolder) viewHolder).thumbNailView = thumbImageView;
            } else {
                View fillerView = new View(parent.getContext());
                // Fillers are as wide as the fill width, so with a fill width of 0 they take no
                // space and the strip starts at the first thumbnail.
                fillerView.setLayoutParams(new RecyclerView.LayoutParams(mThumbFillWidth, mPhotoHeight));
                fillerView.setBackgroundColor(Color.TRANSPARENT);
                viewHolder = new FillerViewHolder(fillerView);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ContentViewHolder) {
                if (mVideoFrameProvider != null) {
                    // Item positions are shifted by one from thumbnail indices because of the
                    // leading filler.
                    Bitmap bitmap = mVideoFrameProvider.getThumbnailByIndex(position - 1);
                    if (bitmap != null) {
                        ((ContentViewHolder) holder).thumbNailView.setImageBitmap(bitmap);
                        return;
                    }
                }
                ((ContentViewHolder) holder).thumbNailView.setImageBitmap(mPlaceHolderBitmap);
            }
        }

        @Override
        public int getItemCount() {
            return mThumbnailCount + 2;         // 首部和尾部各有一个占位View
        }

        // 加载完成
        public void onFetchThumbnailComplete(int index) {
            if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "2e87b4ea4e601e5328386d22dd0968fb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "2e87b4ea4e601e5328386d22dd0968fb");
                return;
            }
            notifyItemChanged(index + 1);           // 注意这里要+1，因为index是缩略图的索引，真实的View索引会加1
        }

        // 释放资源
        public void exit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75673545fe5ead71d7ebf8954680ba20", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75673545fe5ead71d7ebf8954680ba20");
                return;
            }
            // Only the provider is released; the placeholder bitmap is shared with the outer view
            // and is left alone.
            if (mVideoFrameProvider != null) {
                mVideoFrameProvider.exit();
            }
        }
    }

    // ViewHolder - 头尾占位
    private static class FillerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds only the transparent spacer; nothing is bound to it.
         */
        public FillerViewHolder(View itemView) {
            super(itemView);
        }
    }

    // ViewHolder - 缩略图
    private static class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set right after construction in onCreateViewHolder, since the constructor does not
         * assign it.
         */
        public ImageView thumbNailView;

        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds an on/off switch for horizontal scrolling on top of LinearLayoutManager.
     */
    private class FrameLinearLayoutManager extends LinearLayoutManager {

        public boolean isScrollEnabled;

        public FrameLinearLayoutManager(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{VideoFrameListView.this, context}, this, changeQuickRedirect, false, "92b194806a3cf2514e164c048c10a71a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{VideoFrameListView.this, context}, this, changeQuickRedirect, false, "92b194806a3cf2514e164c048c10a71a");
                return;
            }
            // Scrolling starts enabled.
            isScrollEnabled = true;
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Passes through unchanged; the scroll lock is applied only through
            // canScrollHorizontally.
            return super.scrollHorizontallyBy(dx, recycler, state);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollHorizontally() {
            // RecyclerView asks this before starting a drag, so turning the flag off blocks user
            // scrolling without changing the items.
            return isScrollEnabled && super.canScrollHorizontally();
        }
    }

    // 缩略图加载监听器
    public interface OnFrameFetchListener {
        /**
         * 缩略图列表加载完成
         */
        void onFetchThumbnailListComplete();

        /**
         * 缩略图加载失败
         *
         * @param index
         */
        void onFetchThumbnailFailed(int index);
    }
}
