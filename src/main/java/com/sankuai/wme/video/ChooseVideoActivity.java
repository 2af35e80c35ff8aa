/*
 * Shows a pull-to-refresh grid of product videos. The first cell opens the upload route, and each
 * other cell starts ConfirmChooseVideoActivity with the tapped video. A VideoListLoader fetches
 * pages, and the callback set in loadData writes mWmProductVideoList, which VideoThumbAdapter
 * reads, then resets the pull indicators. Header pulls and onRestart call refresh to replace the
 * list, while footer pulls call loadPage to append to it. The isFromFlutter flag read from the
 * launch intent is passed on to both next screens, and taps are filtered by duration, size and
 * review status first.
 */
package com.sankuai.wme.video;

import android.app.Activity;
import android.content.Context;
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

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.AppContext;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.video.api.GetAllProductVideoResponse;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;

import java.util.List;

public class ChooseVideoActivity extends BaseTitleBackActivity {
    static {
        Paladin.record(3526541954064315035L);
    }

    @BindView(R.id.gv_video_list)
    public GridView gvVideoList;
    @BindView(R.id.refresh_view)
    public PullToRefreshView refreshView;
    /**
     * Shared list the adapter renders; null until the first load returns, replaced on refresh and
     * appended to on load-more. Item i of the list appears at grid position i+1.
     */
    public List<WmProductVideo> mWmProductVideoList;
    public VideoThumbAdapter mVideoThumbAdapter;
    /**
     * Its listener must be set, which loadData does, before refresh is called from a header pull
     * or onRestart.
     */
    public VideoListLoader mVideoListLoader;
    /**
     * Passed unchanged to both the upload route and ConfirmChooseVideoActivity.
     */
    public boolean isFromFlutter = false;
    /**
     * Upper bound on video length in seconds; a length equal to either time limit still passes
     * checkWmProductVideo.
     */
    public static final int TIME_MAX_LIMIT = 600;
    public static final int TIME_MIN_LIMIT = 3; // 秒
    /**
     * Upper bound on WmProductVideo.size as compared in checkWmProductVideo.
     */
    public static final int SIZE_MAX_LIMIT = 200;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_choose_video));
        // Binding must come before any use of gvVideoList or refreshView below, since both stay
        // null until then.
        ButterKnife.bind(this);
        onCreateImpl(this);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Accepts the flag as a boolean extra or as a string extra such as "true"; either
                // one being true sets it. The string is compared case-insensitively, so any other
                // text counts as false.
                isFromFlutter = bundle.getBoolean("isFromFlutter") ||
                        Boolean.parseBoolean(getIntent().getStringExtra("isFromFlutter"));
            }
        }
        // Loader and adapter are built before loadData so the first callback finds an adapter to
        // notify.
        mVideoListLoader = new VideoListLoader();
        mVideoThumbAdapter = new VideoThumbAdapter();
        gvVideoList.setAdapter(mVideoThumbAdapter);
        refreshView.setHeaderRefreshable(true);
        refreshView.setFooterRefreshale(true);

        refreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                loadData();
            }
        });
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Re-enables footer pulling, which onNoMore may have turned off, because a fresh
                // list can have further pages again.
                refreshView.setFooterRefreshale(true);
                mVideoListLoader.refresh(getNetWorkTag());
            }
        });
        // Initial load; it also installs the loader callback that later refresh calls depend on.
        loadData();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each return to the screen re-runs the permission check and reloads the list, so it
        // reflects changes made while the activity was stopped.
        onCreateImpl(this);
        refreshView.setFooterRefreshale(true);
        mVideoListLoader.refresh(getNetWorkTag());
    }

    public void onCreateImpl(Activity activity) {
        // Requests camera, microphone and storage-write access, passing a prompt text and a key
        // string to the checker.
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera", "Microphone", "Storage.write"},
                "\u4e0a\u4f20/\u62cd\u6444\u89c6\u9891\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u3001\u9ea6\u514b\u98ce\u3001\u5b58\u50a8\u6743\u9650,\u5426\u5219\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u7f8e\u56e2\u5916\u5356\u5546\u5bb6\u2014>\u6743\u9650",
                "dj-47ed0e46d1ffc043", true, null, null);
    }

    private void loadData() {
        // Replaces the loader callback on every call, including each footer pull; all four
        // branches act on this activity's fields.
        mVideoListLoader.listener = new VideoListLoader.LoadCallback() {
            @Override
            public void onRefresh(GetAllProductVideoResponse.ProductVideoData data) {
                // Replaces the whole list, so a header pull drops any pages appended earlier.
                mWmProductVideoList = data.wmProductVideos;
                if (mVideoThumbAdapter != null) {
                    mVideoThumbAdapter.notifyDataSetChanged();
                }
                onRefreshComplete();
            }

            @Override
            public void onLoadMore(GetAllProductVideoResponse.ProductVideoData data) {
                // Appends the next page in place; the adapter count grows by that page's size.
                mWmProductVideoList.addAll(data.wmProductVideos);
                if (mVideoThumbAdapter != null) {
                    mVideoThumbAdapter.notifyDataSetChanged();
                }
                onRefreshComplete();
            }

            @Override
            public void onNoMore() {
                // Only turns off footer pulling. A header pull or onRestart turns it back on.
                refreshView.setFooterRefreshale(false);
            }

            @Override
            public void onError() {
                // Only clears the pull indicators and leaves the shown list unchanged.
                onRefreshComplete();
            }
        };
        mVideoListLoader.loadPage(getNetWorkTag());
    }

    private void onRefreshComplete() {
        // Resets only whichever indicator is active, so it can be called after any load outcome.
        if (refreshView.isFooterRefreshing()) {
            refreshView.resetFooter();
        }
        if (refreshView.isHeaderRefreshing()) {
            refreshView.resetHeader();
        }
    }

    /**
     * Returns false for null, a length under 3 or over 600 seconds, or a size over 200. For
     * example, length 3 passes, length 2 fails, length 600 passes and length 601 fails.
     */
    private boolean checkWmProductVideo(WmProductVideo wmProductVideo) {
        if (wmProductVideo == null) {
            return false;
        }
        return !(wmProductVideo.length > TIME_MAX_LIMIT || wmProductVideo.length < TIME_MIN_LIMIT || wmProductVideo.size > SIZE_MAX_LIMIT);
    }

    final class VideoThumbAdapter extends BaseAdapter {
        /**
         * Position 0 is the upload tile type; every other position is a thumbnail.
         */
        public static final int VIEW_TYPE_UPLOAD = 0;
        public static final int VIEW_TYPE_THUMB = 1;
        /**
         * Two view types make the GridView recycle upload and thumbnail cells separately, so the
         * tag casts in getView always get the matching holder.
         */
        public static final int VIEW_TYPE_COUNT_EXTRA = 2;

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT_EXTRA;
        }

        @Override
        public int getItemViewType(int position) {
            return position == VIEW_TYPE_UPLOAD ? VIEW_TYPE_UPLOAD : VIEW_TYPE_THUMB;
        }

        @Override
        public int getCount() {
            // 第一项是上传入口
            if (mWmProductVideoList != null) {
                return mWmProductVideoList.size() + 1;
            } else {
                return 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // Shifts by one to skip the upload tile, so position 3 returns list item 2; position 0
            // returns null.
            return position == 0 || mWmProductVideoList == null ? null : mWmProductVideoList.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            VideoThumbHolder videoThumbHolder = null;
            VideoUploadHolder videoUploadHolder = null;
            int viewType = getItemViewType(position);
            // A new view stores its holder as the tag, and a recycled view of the same type reuses
            // that holder instead of repeating findViewById.
            if (convertView == null) {
                switch (viewType) {
                    case VIEW_TYPE_UPLOAD:
                        videoUploadHolder = new VideoUploadHolder();
                        convertView = View.inflate(ChooseVideoActivity.this, Paladin.trace(R.layout.adapter_video_upload), null);
                        videoUploadHolder.flVideoUpload = convertView.findViewById(R.id.fl_video_upload);
                        convertView.setTag(videoUploadHolder);
                        break;
                    case VIEW_TYPE_THUMB:
                        videoThumbHolder = new VideoThumbHolder();
                        convertView = View.inflate(ChooseVideoActivity.this, Paladin.trace(R.layout.adapter_video_thumb), null);
                        videoThumbHolder.flChooseVideo = convertView.findViewById(R.id.fl_choose_video);
                        videoThumbHolder.ivVideoThumb = convertView.findViewById(R.id.iv_video_thumb);
                        videoThumbHolder.tvVideoTime = convertView.findViewById(R.id.tv_video_time);
                        videoThumbHolder.tvVideoName = convertView.findViewById(R.id.tv_video_name);
                        videoThumbHolder.tvRelationLimit = convertView.findViewById(R.id.tv_relation_limit);
                        videoThumbHolder.tvAuditReject = convertView.findViewById(R.id.tv_audit_reject);
                        convertView.setTag(videoThumbHolder);
                        break;

                }

            } else {
                switch (viewType) {
                    case VIEW_TYPE_UPLOAD:
                        videoUploadHolder = (VideoUploadHolder) convertView.getTag();
                        break;
                    case VIEW_TYPE_THUMB:
                        videoThumbHolder = (VideoThumbHolder) convertView.getTag();
                        break;

                }
            }

            switch (viewType) {
                case VIEW_TYPE_UPLOAD:
                    if (videoUploadHolder != null) {
                        // Set on each bind, replacing the listener from any earlier binding of a
                        // recycled view.
                        videoUploadHolder.flVideoUpload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MemoryGcHook.createRoute(AppContext.getInstance(), "/food/video/videoActivity")
                                        .putInt("CHOICE_POSITION", 0)
                                        .putBoolean("isFromFlutter", isFromFlutter)
                                        .start(ChooseVideoActivity.this);
                            }
                        });
                    }
                    break;
                case VIEW_TYPE_THUMB:
                    if (videoThumbHolder != null) {
                        // Shifts by one for the upload tile; the product is captured as final so
                        // each listener acts on its own cell's video.
                        final WmProductVideo product = mWmProductVideoList.get(position - 1);
                        videoThumbHolder.flChooseVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Length and size limits are checked first; a video outside them
                                // shows the invalid tip and goes no further.
                                if (!checkWmProductVideo(product)) {
                                    ToastUtil.showToast((Context) ChooseVideoActivity.this, getString(R.string.string_video_invalid_tips));
                                    return;
                                }
                                // Statuses 1 and 4 only show the under-review toast; any other
                                // status opens the confirm screen with the video passed as an
                                // extra.
                                if (product.status == 1 || product.status == 4) {
                                    ToastUtil.showToast("视频审核中，审核通过才能关联商品");
                                } else {
                                    Intent intent = new Intent(ChooseVideoActivity.this, ConfirmChooseVideoActivity.class);
                                    intent.putExtra("video_spu", product);
                                    intent.putExtra("SKIP_FLAG", "VIDEO_FLAG");
                                    intent.putExtra("isFromFlutter", isFromFlutter);
                                    startActivity(intent);
                                }
                            }
                        });
                        // Loads the cover image asynchronously with caching and a
                        // RoundAndCenterCropTransform built with 10.
                        ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                        builder.context = ChooseVideoActivity.this;
                        ImageRequestBuilder urlBuilder = builder.load(product.videoPicUrl);
                        urlBuilder.useCache = true;
                        urlBuilder.asyn = true;
                        urlBuilder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(10)})
                                .into(videoThumbHolder.ivVideoThumb);

                        videoThumbHolder.tvVideoName.setText(product.title);
                        // Shows the length followed by "s", so 15 becomes "15s".
                        videoThumbHolder.tvVideoTime.setText(String.format("%s%s", product.length, "s"));
                        // Any nonzero value shows the relation-limit tip.
                        if (product.isExceedRelatelimit == 0) {
                            videoThumbHolder.tvRelationLimit.setVisibility(View.GONE);
                        } else {
                            videoThumbHolder.tvRelationLimit.setVisibility(View.VISIBLE);
                            videoThumbHolder.tvRelationLimit.setText(R.string.string_relation_limit_tips);

                        }
                        // These clickable calls run after setOnClickListener, which marks the view
                        // clickable, so status 3 ends up non-clickable and its tap does nothing.
                        // Statuses 1 and 4 stay tappable so the review toast can show.
                        if (product.status == 1 || product.status == 4) {
                            videoThumbHolder.flChooseVideo.setClickable(true);
                            videoThumbHolder.tvAuditReject.setVisibility(View.VISIBLE);
                            videoThumbHolder.tvAuditReject.setText(R.string.string_video_auditing);

                        } else if (product.status == 3) {
                            videoThumbHolder.flChooseVideo.setClickable(false);
                            videoThumbHolder.tvAuditReject.setVisibility(View.VISIBLE);
                            videoThumbHolder.tvAuditReject.setText(R.string.string_audit_fail);

                        } else {
                            videoThumbHolder.flChooseVideo.setClickable(true);
                            videoThumbHolder.tvAuditReject.setVisibility(View.GONE);
                        }
                    }

                    break;
                default:
                    break;
            }

            return convertView;
        }

        final class VideoThumbHolder {
            public FrameLayout flChooseVideo;
            public ImageView ivVideoThumb;
            public TextView tvVideoName;
            public TextView tvVideoTime;
            public TextView tvRelationLimit;
            public TextView tvAuditReject;
        }

        final class VideoUploadHolder {
            public FrameLayout flVideoUpload;
        }
    }
}
