/*
 * Backs a RecyclerView list of product videos with optional footer rows. Callers replace the list
 * with setVideoList or extend it with appendVideoList, both of which wrap each ProductVideoBean in
 * an item-type VideoItem, and addFooter appends a footer entry with no video. getItemViewType
 * reads each entry's stored type, which lets onCreateViewHolder pick ItemHolder or FooterHolder.
 * onBindViewHolder fills only item rows with thumbnail, status, duration, texts and a click
 * handler that reports the position and video to the listener.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class RetailVideoManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    static {
        Paladin.record(3883830823474248080L);
    }

    /**
     * Rows in display order, holding both video entries and footer entries; its size is the item
     * count.
     */
    public ArrayList<VideoItem> items = new ArrayList<>();
    /**
     * Receives row clicks; while it is null, clicks do nothing.
     */
    public OnVideoClickListener listener = null;

    /**
     * The list is always cleared first, so a null or empty argument leaves an empty list; a full
     * refresh is signalled because every position may change.
     */
    public final void setVideoList(ArrayList<ProductVideoBean> videos) {
        items.clear();
        if (!CollectionUtil.isEmpty(videos)) {
            items.addAll(convertToItems(videos));
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps input order; a null element becomes an item row with a null video, which bindData then
     * leaves unfilled.
     */
    private ArrayList<VideoItem> convertToItems(ArrayList<ProductVideoBean> videos) {
        ArrayList<VideoItem> videoItems = new ArrayList<>();
        for (ProductVideoBean video : videos) {
            videoItems.add(new VideoItem(TYPE_ITEM, video));
        }
        return videoItems;
    }

    public final void appendVideoList(ArrayList<ProductVideoBean> videos) {
        if (CollectionUtil.isEmpty(videos)) {
            return;
        }
        // New rows start at the old size: 10 existing rows plus 5 videos notifies insertion at
        // positions 10 to 14.
        int start = items.size();
        items.addAll(convertToItems(videos));
        notifyItemRangeInserted(start, videos.size());
    }

    /**
     * The footer carries no video, and each call adds another footer entry at the end.
     */
    public final void addFooter() {
        items.add(new VideoItem(TYPE_FOOTER, null));
        notifyItemInserted(items.size() - 1);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_pic)
        public ImageView ivVideoPic;
        @BindView(R.id.tv_video_time)
        public TextView tvVideoTime;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.tv_status_prompt)
        public TextView tvStatusPrompt;
        @BindView(R.id.ll_status)
        public LinearLayout llStatus;
        @BindView(R.id.fl_video_layout)
        public FrameLayout flVideoLayout;
        @BindView(R.id.tv_video_name)
        public TextView tvVideoName;
        @BindView(R.id.tv_video_create_time)
        public TextView tvVideoCreateTime;
        @BindView(R.id.tv_video_space)
        public TextView tvVideoSpace;
        @BindView(R.id.tv_relation_foods)
        public TextView tvRelationFoods;
        @BindView(R.id.ll_right)
        public LinearLayout llRight;
        @BindView(R.id.rl_item_video_list_root)
        public RelativeLayout rlItemVideoListRoot;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Position is the adapter position passed from onBindViewHolder and must lie inside items;
         * a row whose entry has no video is left unfilled.
         */
        private void bindData(final int position) {
            VideoItem videoItem = null;
            if (!CollectionUtil.isEmpty(items)) {
                videoItem = items.get(position);
            }

            if (videoItem == null || videoItem.video == null) {
                return;
            }
            final ProductVideoBean video = videoItem.video;
            // The thumbnail is loaded from the app context with auto-resize and memory caching,
            // through a RoundAndCenterCropTransform built with 2.
            final  ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
            builder.context = AppEnv.getAppContext();
            builder.autoResize = true;
            builder.memoryCacheEnabled = true;
            builder.load(video.videoPicUrl).
                    transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)})
                    .into(ivVideoPic);

            // Status 2 shows only the transcoding label; 3 shows the reject label in the abnormal
            // colour plus the audit reason; 1 hides the whole status area. Any other value changes
            // none of these views, so they keep what the reused row last showed.
            if (video.status == 2) {
                llStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatusPrompt.setVisibility(View.GONE);
                tvStatus.setTextColor(TextResources.getColor(R.color.retail_video_manager_item_status));
                tvStatus.setText(TextResources.getString(R.string.retail_video_manager_item_status_transcoding));
            } else if (video.status == 3) {
                llStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatusPrompt.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(TextResources.getColor(R.color.retail_video_manager_item_status_abnormal));
                tvStatus.setText(TextResources.getString(R.string.retail_video_manager_item_status_reject));
                tvStatusPrompt.setText(video.auditReason);
            } else if (video.status == 1) {
                llStatus.setVisibility(View.GONE);
            }

            // Durations over a minute are shown as minutes'seconds
            String videoTimeDesc = video.length + "s";
            // The test is strictly greater than 60, so 60 stays "60s", while 125 gives 125 / 60 =
            // 2 and 125 % 60 = 5, shown as "2'5s".
            if (video.length > 60) {
                long newLength = video.length;
                videoTimeDesc =  newLength / 60 + "'" + newLength % 60 + "s";
            }
            tvVideoTime.setText(videoTimeDesc);
            tvVideoName.setText(video.title);
            tvVideoCreateTime.setText(TextResources.getFormattedString(R.string.retail_video_manager_item_create_time_text
                    , video.ctime));
            tvVideoSpace.setText(TextResources.getFormattedString(R.string.retail_video_manager_item_video_size_text
                    , String.valueOf(video.size)));
            // Related products read "0" when there are none, otherwise the list size followed by
            // the non-null names joined with no separator; two products named A and B give
            // "2(AB)", and null entries still count in the size.
            List<WmProductSpuVo> spuList = video.spuList;
            StringBuilder sb = new StringBuilder();
            if (CollectionUtil.isEmpty(spuList)) {
                sb.append("0");
            } else {
                sb.append(spuList.size());
                sb.append("(");
                for (WmProductSpuVo spuVo : spuList) {
                    if (null != spuVo) {
                        sb.append(spuVo.name);
                    }
                }
                sb.append(")");
            }
            tvRelationFoods.setText(TextResources.getFormattedString(R.string.retail_video_manager_item_relation_food_text, sb.toString()));
            // The listener is read at click time, but the position is the one captured when this
            // row was bound.
            rlItemVideoListRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RetailVideoManagerAdapter.this.listener != null) {
                        RetailVideoManagerAdapter.this.listener.onVideoClick(position, video);
                    }
                }
            });

        }
    }

    /**
     * Footer rows only show their inflated layout; no data is bound to them.
     */
    public final class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ITEM) {
            return new ItemHolder(inflater.inflate(getItemLayoutId(), parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(getFooterLayoutId(), parent, false));
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer positions are skipped because FooterHolder has nothing to fill.
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }

        ((ItemHolder) holder).bindData(position);
    }

    private int getItemLayoutId() {
        return Paladin.trace(R.layout.retail_item_video_list);
    }

    private int getFooterLayoutId() {
        return Paladin.trace(R.layout.retail_item_footer_video_list);
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Called on a tap on a video row with the position captured at bind time and that row's video.
     */
    public interface OnVideoClickListener {
        void onVideoClick(int position, ProductVideoBean video);
    }

    private void setListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Pairs a row's view type with its video; footer entries always have a null video.
     */
    private final class VideoItem {
        public int viewType;
        public ProductVideoBean video;

        public VideoItem(int viewType, ProductVideoBean item) {
            this.viewType = viewType;
            this.video = item;
        }
    }
}
