/*
 * Shows a pull-to-refresh list of product videos with a storage summary line, and opens an editor
 * when a row is tapped. Views are bound with ButterKnife. On each start the fragment registers a
 * callback on a VideoListLoader and requests the first page. A header pull refreshes again and a
 * footer pull loads the next page. The callbacks replace or extend the shared videos list that the
 * inner adapter reads, then clear the refresh and progress indicators. A row tap shows a toast for
 * videos under review, or otherwise passes the video and the fromFlutter flag to
 * EditVideoActivity.
 */
package com.sankuai.wme.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.video.EditVideoActivity;
import com.sankuai.wme.video.VideoListLoader;
import com.sankuai.wme.video.api.GetAllProductVideoResponse;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;

import java.util.List;

public class MyFoodVideoFragment extends BaseFragment {
    public static final String TAG = MyFoodVideoFragment.class.getSimpleName();
    @BindView(R.id.lv_my_video)
    public ListView lvMyVideo;

    @BindView(R.id.tv_video_space_desc)
    public TextView tvVideoSpaceDesc;

    @BindView(R.id.empty_view)
    public View emptyView;

    @BindView(R.id.refresh_view)
    public PullToRefreshView refreshView;

    /**
     * Single loader shared by the pull listeners and loadVideos; its callback is replaced each
     * time onStart runs.
     */
    public VideoListLoader loader = new VideoListLoader();
    /**
     * Backing list for the adapter; it stays null until the first refresh, and getCount treats
     * null as empty. A refresh replaces it and a load-more appends to it.
     */
    public List<WmProductVideo> videos;

    public VideoAdapter adapter;
    /**
     * Divisor applied to sizeSum and sizeLimit before formatting, so 5120 is passed to
     * formatNumber as 5.0.
     */
    public static final double KB_PER_MB = 1024;

    /**
     * Read from the isFromFlutter argument and forwarded to EditVideoActivity on every row tap.
     */
    public boolean fromFlutter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_video, null);
        // Binding must come before initList, which dereferences lvMyVideo, emptyView and
        // refreshView.
        ButterKnife.bind(this, view);

        initList();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays false when the key is absent from the arguments.
            fromFlutter = bundle.getBoolean("isFromFlutter");
        }

        return view;
    }

    /**
     * Wires the adapter and empty view and enables both pull directions: a header pull restarts
     * from the first page, and a footer pull asks for the next page. Both use the fragment's
     * network tag.
     */
    private void initList() {
        adapter = new VideoAdapter();
        lvMyVideo.setAdapter(adapter);
        // The empty view is shown whenever getCount returns 0, including before the first response
        // arrives.
        lvMyVideo.setEmptyView(emptyView);
        refreshView.setHeaderRefreshable(true);
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                loader.refresh(getNetWorkTag());
            }
        });
        refreshView.setFooterRefreshale(true);
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                loader.loadPage(getNetWorkTag());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this fragment, for example from EditVideoActivity,
        // reloads from the first page.
        loadVideos();
    }

    /**
     * The listener is installed before refresh is called so that the first response has a
     * receiver; the progress shown here is hidden in finishLoading.
     */
    private void loadVideos() {
        showProgress(R.string.loading_base_str);
        loader.setListener(new VideoListLoader.LoadCallback() {
            @Override
            public void onRefresh(GetAllProductVideoResponse.ProductVideoData video) {
                videos = video.wmProductVideos;
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
                // Fills in the count, used size and limit; sizes are divided by 1024, so a sizeSum
                // of 3072 is shown as formatNumber(3.0).
                tvVideoSpaceDesc.setText(getString(R.string.string_space_desc, String.valueOf(video.sumCount),
                        NumberFormatUtils.formatNumber(video.sizeSum / KB_PER_MB),
                        NumberFormatUtils.formatNumber(video.sizeLimit / KB_PER_MB)));

                // Re-enables footer paging that onNoMore may have turned off during earlier
                // paging.
                refreshView.setFooterRefreshale(true);

                finishLoading();
            }

            @Override
            public void onLoadMore(GetAllProductVideoResponse.ProductVideoData video) {
                videos.addAll(video.wmProductVideos);
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
                finishLoading();
            }

            @Override
            public void onNoMore() {
                // Blocks further footer pulls until the next refresh turns them back on.
                refreshView.setFooterRefreshale(false);
            }

            @Override
            public void onError() {
                // The list and summary keep their previous content; only the indicators are
                // cleared.
                finishLoading();
            }
        });

        loader.refresh(getNetWorkTag());
    }

    /**
     * Resets whichever pull indicator is active and hides the progress; the refresh, load-more and
     * error callbacks all use it.
     */
    private void finishLoading() {
        if (refreshView.isHeaderRefreshing()) {
            refreshView.resetHeader();
        }
        if (refreshView.isFooterRefreshing()) {
            refreshView.resetFooter();
        }

        hideProgress();
    }

    final class VideoAdapter extends BaseAdapter {

        private VideoAdapter() {
        }

        @Override
        public final int getCount() {
            return null == videos ? 0 : videos.size();
        }

        @Override
        public final Object getItem(int position) {
            return videos.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The id is the position itself, so an item's id changes when the list shifts.
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            VideoViewHolder viewHolder;

            // A new row inflates the layout and caches its children in a holder stored as the tag.
            // Recycled rows reuse that holder, so every view below must be set on each call to
            // overwrite the previous row's content.
            if (convertView == null) {
                viewHolder = new VideoViewHolder();
                convertView = View.inflate(getActivity(), R.layout.adapter_my_video, null);
                viewHolder.rlItem = convertView.findViewById(R.id.rl_video_item);
                viewHolder.ivPic = convertView.findViewById(R.id.iv_video_pic);
                viewHolder.tvAuditStatus = convertView.findViewById(R.id.tv_video_audit_status);
                viewHolder.tvTime = convertView.findViewById(R.id.tv_video_time);
                viewHolder.tvName = convertView.findViewById(R.id.tv_video_name);
                viewHolder.tvRelationFoods = convertView.findViewById(R.id.tv_relation_foods);
                viewHolder.tvSpace = convertView.findViewById(R.id.tv_video_space);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (VideoViewHolder) convertView.getTag();
            }

            final WmProductVideo video = videos.get(position);

            // The thumbnail gets a centre crop with rounded corners of radius 10 and bypasses the
            // memory cache. If loading fails, a placeholder drawable is shown.
            ImageLoaderConfig.createConfig().with(getActivity())
                    .loadImg(video.videoPicUrl)
                    .withCache(true).withSkipMemory(true)
                    .withTransform(new RoundAndCenterCropTransform(10))
                    .withError(R.drawable.img_video_advice)
                    .into(viewHolder.ivPic);

            if (video.status == 3) {//审核失败
                viewHolder.tvAuditStatus.setVisibility(View.VISIBLE);
                viewHolder.tvAuditStatus.setText(R.string.string_audit_fail);
                viewHolder.rlItem.setEnabled(true);
            } else if (video.status == 1 || video.status == 4) {//审核中
                viewHolder.tvAuditStatus.setVisibility(View.VISIBLE);
                viewHolder.tvAuditStatus.setText(R.string.string_video_auditing);
                viewHolder.rlItem.setEnabled(true);
            } else {
                viewHolder.tvAuditStatus.setVisibility(View.GONE);
                viewHolder.rlItem.setEnabled(true);
            }

            // Captures this row's video. Statuses 1 and 4 only show a toast; any other status
            // opens EditVideoActivity.
            viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (video.status == 1 || video.status == 4) {
                        ToastUtils2.showToast("视频审核中，审核通过才能关联商品");
                    } else {
                        Intent intent = new Intent(getActivity(), EditVideoActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast requires WmProductVideo instances to be Parcelable; otherwise
                        // it throws ClassCastException on tap.
                        bundle.putParcelable("product_video", (Parcelable) videos.get(position));
                        bundle.putBoolean("isFromFlutter",fromFlutter);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });


            viewHolder.tvTime.setText(video.length + getString(R.string.string_second));
            viewHolder.tvName.setText(video.title);

            if (TextUtils.isEmpty(video.relateProductDesc)) {
                // INVISIBLE rather than GONE keeps the line's space, so row heights stay
                // consistent.
                viewHolder.tvRelationFoods.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvRelationFoods.setVisibility(View.VISIBLE);
                String title = getString(R.string.string_relation_foods_title);
                viewHolder.tvRelationFoods.setText(title + video.relateProductDesc);
            }

            // Shows size with a literal M suffix and, unlike the summary line, does not divide it
            // by 1024.
            viewHolder.tvSpace.setText(video.size + "M");

            return convertView;
        }

        final class VideoViewHolder {
            public RelativeLayout rlItem;
            public ImageView ivPic;
            public TextView tvAuditStatus;
            public TextView tvTime;
            public TextView tvName;
            public TextView tvRelationFoods;
            public TextView tvSpace;
        }
    }
}
