/*
 * Shows a grid of product videos headed by an upload tile, and lets the user pick a video to
 * confirm. onCreate binds the views, builds a VideoListLoader and a VideoThumbAdapter, and calls
 * loadData. Each later footer pull calls loadData again. The loader's callbacks write
 * mWmProductVideoList, which the adapter reads directly, then notify the adapter and end the
 * refresh indicator. Tapping a thumbnail runs checkWmProductVideo and either shows a toast or
 * opens ConfirmChooseVideoActivity, while tapping the upload tile routes to the video page. Most
 * methods first ask PatchProxy whether a patch takes over their body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.video.VideoListLoader;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;
import com.sankuai.wme.video.api.GetAllProductVideoResponse;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.utils.ToastUtils;

import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * Owns the list state and the pull-to-refresh view that both the loader callbacks and the adapter
 * work on, so all of them run against this one instance.
 */
public class ChooseVideoActivity extends BaseTitleBackActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inclusive bounds on video.length, checked in checkWmProductVideo. The same length is shown
     * with an "s" suffix, so a video passes only when its length is between 3 and 600.
     */
    private static final int TIME_MIN_LIMIT = 3;
    private static final int TIME_MAX_LIMIT = 10 * 60;
    /**
     * Inclusive upper bound on video.size: a size of 200 passes and 201 fails.
     */
    private static final int SIZE_MAX_LIMIT = 200;

    /**
     * Both views are assigned by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(com.sankuai.meituan.shell.R.id.ll_order_auto_fail_content)
    public PullToRefreshView refreshView;
    @BindView(com.sankuai.meituan.shell.R.id.ll_bell_order_auto_fail)
    public GridView gvVideoList;

    /**
     * Null until the first onRefresh callback. The adapter treats null as an empty list, so only
     * the upload tile is shown.
     */
    private List<WmProductVideo> mWmProductVideoList;
    /**
     * Created once in onCreate and reused by every loadData call, each of which replaces its
     * listener.
     */
    private VideoListLoader mVideoListLoader;
    private VideoThumbAdapter mVideoThumbAdapter;

    /**
     * On a patch hit, the dispatch runs but construction still continues, because there is no
     * return here.
     */
    public ChooseVideoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43e06ec08b57e2e81684d516e928a774", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43e06ec08b57e2e81684d516e928a774", new Class[0], Void.TYPE);
        }
    }

    /**
     * The order matters here: the layout must be set before bind, and bind must run before the
     * views are used. The adapter is created before loadData, so the callbacks find it non-null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch is registered for onCreate, it runs instead and the whole setup below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ebf3185ff612a59b75d872ae87f6db2b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ebf3185ff612a59b75d872ae87f6db2b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_video);
        ButterKnife.bind(this);

        mVideoListLoader = new VideoListLoader();
        mVideoThumbAdapter = new VideoThumbAdapter();
        gvVideoList.setAdapter(mVideoThumbAdapter);

        // Only the footer (pull-up) gesture is enabled; onNoMore turns it off later.
        refreshView.setHeaderRefreshable(false);
        refreshView.setFooterRefreshale(true);
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "c2e792453a3ce09af10320ef03ef3b90", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "c2e792453a3ce09af10320ef03ef3b90", new Class[]{PullToRefreshView.class}, Void.TYPE);
                } else {
                    // Each footer pull goes back through loadData, which sets a fresh callback and
                    // calls loadPage again.
                    loadData();
                }
            }
        });
        // Initial load, made without any pull in progress.
        loadData();
    }

    /**
     * Registers a new LoadCallback on the shared loader, then starts a request tagged with this
     * screen's network tag. The loader reports back through onRefresh, onLoadMore, onNoMore or
     * onError.
     */
    private void loadData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23beaea18528323e3a765711cb205735", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23beaea18528323e3a765711cb205735", new Class[0], Void.TYPE);
            return;
        }
        mVideoListLoader.setListener(new VideoListLoader.LoadCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onRefresh(GetAllProductVideoResponse.ProductVideoData data) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "fca0f5c884b581f7f6a3027bad6c33eb", 4611686018427387904L, new Class[]{GetAllProductVideoResponse.ProductVideoData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "fca0f5c884b581f7f6a3027bad6c33eb", new Class[]{GetAllProductVideoResponse.ProductVideoData.class}, Void.TYPE);
                    return;
                }
                // Replaces the whole list reference. The adapter reads the field directly, so a
                // notify is enough to show the new data.
                mWmProductVideoList = data.wmProductVideos;
                if (mVideoThumbAdapter != null) {
                    mVideoThumbAdapter.notifyDataSetChanged();
                }
                onRefreshComplete();
            }

            @Override
            public final void onLoadMore(GetAllProductVideoResponse.ProductVideoData data) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "809b6001abad7d8110d814deff48b594", 4611686018427387904L, new Class[]{GetAllProductVideoResponse.ProductVideoData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "809b6001abad7d8110d814deff48b594", new Class[]{GetAllProductVideoResponse.ProductVideoData.class}, Void.TYPE);
                    return;
                }
                // Appends to the list that onRefresh stored, so it relies on onRefresh having run
                // first.
                mWmProductVideoList.addAll(data.wmProductVideos);
                if (mVideoThumbAdapter != null) {
                    mVideoThumbAdapter.notifyDataSetChanged();
                }
                onRefreshComplete();
            }

            @Override
            public final void onNoMore() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "268a3694b7cbe320987fbd20dd93e3d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "268a3694b7cbe320987fbd20dd93e3d9", new Class[0], Void.TYPE);
                } else {
                    // Turns off further footer pulls, so the user can no longer start loadData
                    // from the footer.
                    refreshView.setFooterRefreshale(false);
                }
            }

            @Override
            public final void onError() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "359410285ccea24bfe7499785632b618", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "359410285ccea24bfe7499785632b618", new Class[0], Void.TYPE);
                } else {
                    // Ends the refresh indicator only; the list and the grid stay as they were.
                    onRefreshComplete();
                }
            }
        });
        // The listener must be set before this call, so that the response reaches the callbacks
        // above.
        mVideoListLoader.loadPage(getNetWorkTag());
    }

    /**
     * Stops the pull indicator only while a refresh is running. After the initial load, when
     * nothing is refreshing, the call does nothing.
     */
    private void onRefreshComplete() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1baadca9b71f2d8944afc2d1d4bb13c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1baadca9b71f2d8944afc2d1d4bb13c6", new Class[0], Void.TYPE);
            return;
        }
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
    }

    /**
     * Position 0 is always the upload tile, and positions 1..n map to list index position-1. For
     * example, with 3 videos getCount is 4, and position 2 shows list index 1.
     */
    final class VideoThumbAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        private static final int TYPE_UPLOAD = 0;
        private static final int TYPE_THUMB = 1;
        private static final int VIEW_TYPE_COUNT = TYPE_THUMB + 1;

        public VideoThumbAdapter() {
            if (PatchProxy.isSupport(new Object[]{ChooseVideoActivity.this}, this, changeQuickRedirect, false, "ffa922d7260cf730ff200ba6348d9ded", 6917529027641081856L, new Class[]{ChooseVideoActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ChooseVideoActivity.this}, this, changeQuickRedirect, false, "ffa922d7260cf730ff200ba6348d9ded", new Class[]{ChooseVideoActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final int getCount() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8d794da13424812c638568b1b7f9c67", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8d794da13424812c638568b1b7f9c67", new Class[0], Integer.TYPE)).intValue();
            }
            // The +1 reserves the upload tile, so a null list still yields a count of 1.
            return mWmProductVideoList == null ? 1 : mWmProductVideoList.size() + 1;
        }

        @Override
        public final Object getItem(int position) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "1b53f134deb3abd36518f06b66bbc3bd", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "1b53f134deb3abd36518f06b66bbc3bd", new Class[]{Integer.TYPE}, Object.class);
            }
            // Returns null for the upload tile and for a null list, and otherwise the video
            // shifted down by one.
            return position == 0 || mWmProductVideoList == null ? null : mWmProductVideoList.get(position - 1);
        }

        @Override
        public final long getItemId(int position) {
            Exist.b(Exist.a() ? 1 : 0);
            return position;
        }

        /**
         * Inflates a view per type on first use and stores its holder in the tag. Later calls
         * reuse that tag, then rebind every field for the current position.
         */
        @Override
        public final View getView(final int position, View view, ViewGroup parent) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{position, view, parent}, this, changeQuickRedirect, false, "d9eb2411f79bd6c3c7e885040831699a", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, view, parent}, this, changeQuickRedirect, false, "d9eb2411f79bd6c3c7e885040831699a", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                ThumbViewHolder holder = null;
                UploadViewHolder uploadHolder = null;
                final int type = getItemViewType(position);
                // Recycled views arrive only with the same view type, because getItemViewType and
                // getViewTypeCount tell the GridView which type each position uses. That keeps the
                // tag cast below matching.
                if (view == null) {
                    switch (type) {
                        case TYPE_UPLOAD:
                            uploadHolder = new UploadViewHolder();
                            view = View.inflate(ChooseVideoActivity.this, R.layout.adapter_video_upload, null);
                            uploadHolder.uploadContainer = (FrameLayout) view.findViewById(R.id.fl_video_upload);
                            view.setTag(uploadHolder);
                            break;
                        case TYPE_THUMB:
                            holder = new ThumbViewHolder();
                            view = View.inflate(ChooseVideoActivity.this, R.layout.adapter_video_thumb, null);
                            holder.chooseContainer = (FrameLayout) view.findViewById(R.id.fl_choose_video);
                            holder.thumbImage = (ImageView) view.findViewById(R.id.iv_video_thumb);
                            holder.timeText = (TextView) view.findViewById(R.id.tv_video_time);
                            holder.nameText = (TextView) view.findViewById(R.id.tv_video_name);
                            holder.relationLimitText = (TextView) view.findViewById(R.id.tv_relation_limit);
                            holder.auditRejectText = (TextView) view.findViewById(R.id.tv_audit_reject);
                            view.setTag(holder);
                            break;
                    }
                } else {
                    switch (type) {
                        case TYPE_UPLOAD:
                            uploadHolder = (UploadViewHolder) view.getTag();
                            break;
                        case TYPE_THUMB:
                            holder = (ThumbViewHolder) view.getTag();
                            break;
                    }
                }

                switch (type) {
                    case TYPE_UPLOAD:
                        if (uploadHolder != null) {
                            // The upload tile routes to the video page with CHOICE_POSITION set to
                            // 0.
                            uploadHolder.uploadContainer.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(View v) {
                                    Exist.b(Exist.a() ? 1 : 0);
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "989dcdafe2d4e0c5b8458e0110a1cc2d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "989dcdafe2d4e0c5b8458e0110a1cc2d", new Class[]{View.class}, Void.TYPE);
                                    } else {
                                        Router.getInstance().build("/food/video/videoActivity").withInt("CHOICE_POSITION", 0).navigate(ChooseVideoActivity.this);
                                    }
                                }
                            });
                        }
                        break;
                    case TYPE_THUMB:
                        if (holder != null) {
                            // Offsets by one for the upload tile, for example position 1 maps to
                            // the first video.
                            final WmProductVideo video = mWmProductVideoList.get(position - 1);
                            holder.chooseContainer.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(View v) {
                                    Exist.b(Exist.a() ? 1 : 0);
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5131461a3daa979dc6dccec07baae50c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5131461a3daa979dc6dccec07baae50c", new Class[]{View.class}, Void.TYPE);
                                    } else if (!checkWmProductVideo(video)) {
                                        ToastUtils.showToast(ChooseVideoActivity.this, getString(R.string.string_video_invalid_tips));
                                    } else {
                                        Intent intent = new Intent(ChooseVideoActivity.this, ConfirmChooseVideoActivity.class);
                                        intent.putExtra("video_spu", video);
                                        intent.putExtra("SKIP_FLAG", "VIDEO_FLAG");
                                        startActivity(intent);
                                    }

                                }
                            });
                            // Loads the thumbnail from videoPicUrl into the holder's image view,
                            // center-cropped with a cross-fade and a
                            // DefaultBitmapTransformation(10).
                            ImageLoader.getInstance().with(ChooseVideoActivity.this).load(video.videoPicUrl).crossFade(true).centerCrop(true).transform(new BitmapTransformation[]{new DefaultBitmapTransformation(10)}).into(holder.thumbImage);
                            holder.nameText.setText(video.title);
                            // Formats the length with an "s" suffix, so 15 becomes "15s".
                            holder.timeText.setText(String.format("%s%s", video.length, "s"));
                            // Any value other than 0 shows the limit tip. The GONE branch is
                            // needed because a recycled view may still show the tip from an
                            // earlier row.
                            if (video.isExceedRelatelimit == 0) {
                                holder.relationLimitText.setVisibility(View.GONE);
                            } else {
                                holder.relationLimitText.setVisibility(View.VISIBLE);
                                holder.relationLimitText.setText(R.string.string_relation_limit_tips);
                            }

                            // Status 3 disables the click and shows the reject label. Every other
                            // status restores both, since a recycled view keeps the state of its
                            // previous row.
                            if (video.status == 3) {
                                holder.chooseContainer.setClickable(false);
                                holder.auditRejectText.setVisibility(View.VISIBLE);
                                holder.auditRejectText.setText(R.string.string_video_audit_reject);
                            } else {
                                holder.chooseContainer.setClickable(true);
                                holder.auditRejectText.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                return view;
            }
        }

        /**
         * Only position 0 gets TYPE_UPLOAD, matching the +1 offset in getCount and getItem.
         */
        @Override
        public final int getItemViewType(int position) {
            Exist.b(Exist.a() ? 1 : 0);
            if (position == 0) {
                return TYPE_UPLOAD;
            }
            return TYPE_THUMB;
        }

        /**
         * Two types, TYPE_UPLOAD and TYPE_THUMB, so the value is TYPE_THUMB + 1.
         */
        @Override
        public final int getViewTypeCount() {
            Exist.b(Exist.a() ? 1 : 0);
            return VIEW_TYPE_COUNT;
        }

        /**
         * Caches the thumbnail row's child views in the view tag, so rebinding skips findViewById.
         */
        final class ThumbViewHolder {

            public static ChangeQuickRedirect changeQuickRedirect;
            public FrameLayout chooseContainer;
            public ImageView thumbImage;
            public TextView timeText;
            public TextView nameText;
            public TextView relationLimitText;
            public TextView auditRejectText;
        }

        /**
         * Caches the upload tile's container, which getView uses to attach the routing click.
         */
        final class UploadViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public FrameLayout uploadContainer;
        }
    }

    /**
     * Returns false for null, for a length outside 3..600, or for a size above 200. For example,
     * length 2 fails, length 600 with size 200 passes, and length 601 fails.
     */
    private boolean checkWmProductVideo(WmProductVideo video) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{video}, this, changeQuickRedirect, false, "6159019c08f777786e8cbb49bdffd0a3", 4611686018427387904L, new Class[]{WmProductVideo.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{video}, this, changeQuickRedirect, false, "6159019c08f777786e8cbb49bdffd0a3", new Class[]{WmProductVideo.class}, Boolean.TYPE);
        }
        return video != null && video.length <= TIME_MAX_LIMIT && video.length >= TIME_MIN_LIMIT && !(video.size > SIZE_MAX_LIMIT);
    }
}
