/*
 * Shows a grid or list of local videos in a RecyclerView, each row with a rounded thumbnail loaded
 * from the video's path and its length as minutes and seconds. Callers fill the adapter through
 * setVideos, which copies the given list and redraws all rows. Binding reads items only through
 * getVideo, so any position outside the list is treated as empty. A click re-reads the row's
 * current position and passes that item to the click listener, if one is set.
 */
package com.sankuai.wme.decoration.specialdecorate.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.imageview.SquareImageView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo;

import java.util.ArrayList;

/**
 * 本地视频库选择适配器
 */

public final class LocalVideoListAdapter extends RecyclerView.Adapter {

    public static final String TAG = "LocalVideoListAdapter";

    static {
        Paladin.record(-5637008263027826088L);
    }

    /**
     * The adapter owns this list and never replaces it; setVideos clears and refills it in place.
     */
    @NonNull
    public ArrayList<VideoThumbInfo> videos;
    public OnItemClickListener clickListener;

    public LocalVideoListAdapter() {
        videos = new ArrayList<>();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is not attached here because RecyclerView attaches it itself.
        View contentView = LayoutInflater.from(parent.getContext())
                .inflate(Paladin.trace(R.layout.poster_add_video_select_item), parent, false);

        return new ViewHolder(contentView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder vh = (ViewHolder) holder;
        final VideoThumbInfo itemData = getVideo(position);

        // A null item means the position is out of range, and the row's views are then left as
        // they are.
        if (itemData == null) {
            return;
        }
        AppLogger.logVerbose(TAG, "itemData.path: " + itemData.path);
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = vh.imageItem.getContext();
        // The image is loaded from the item's local path and cropped to the center with rounded
        // corners. The same placeholder is shown while loading and when loading fails.
        ImageConfig.Builder request = builder.load(itemData.path)
                .transformations(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)});
        request.placeholder = Paladin.trace(R.drawable.comment_img_load_placeholder);
        request.errorPlaceholder = Paladin.trace(R.drawable.comment_img_load_placeholder);
        request.into(vh.imageItem);

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at click time because rows are reused and items can
                // move after binding. A holder with no position yields -1, which getVideo turns
                // into null, so the listener is not called.
                int position = vh.getAdapterPosition();
                VideoThumbInfo itemData = getVideo(position);
                if (clickListener != null && itemData != null) {
                    clickListener.onItemClick(v, position, itemData);
                }
            }
        });
        // Duration is taken as milliseconds.
        vh.tvDuration.setText(formatDuration(itemData.duration));
    }

    /**
     * Passing null just empties the list. The whole list is redrawn, since no finer change is
     * reported.
     */
    public void setVideos(ArrayList<VideoThumbInfo> videos) {
        this.videos.clear();
        if (videos != null) {
            this.videos.addAll(videos);
        }
        notifyDataSetChanged();
    }

    @NonNull
    private ViewHolder newViewHolder(@NonNull ViewGroup parent, int viewType) {

        View contentView = LayoutInflater.from(parent.getContext())
                .inflate(Paladin.trace(R.layout.poster_add_video_select_item), parent, false);

        return new ViewHolder(contentView);
    }

    private void bindViewHolder(@NonNull ViewHolder holder, int position) {
        final VideoThumbInfo itemData = getVideo(position);

        if (itemData == null) {
            return;
        }
        AppLogger.logVerbose(TAG, "itemData.path: " + itemData.path);
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = holder.imageItem.getContext();
        ImageConfig.Builder request = builder.load(itemData.path)
                .transformations(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)});
        request.placeholder = Paladin.trace(R.drawable.comment_img_load_placeholder);
        request.errorPlaceholder = Paladin.trace(R.drawable.comment_img_load_placeholder);
        request.into(holder.imageItem);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                VideoThumbInfo itemData = getVideo(position);
                if (clickListener != null && itemData != null) {
                    clickListener.onItemClick(v, position, itemData);
                }
            }
        });
        holder.tvDuration.setText(formatDuration(itemData.duration));
    }

    /**
     * Whole seconds are split into minutes and seconds, and single digits get a leading zero. For
     * example, 65000 ms gives 65 s, which becomes "01" and "05". 3725000 ms gives "62" and "05",
     * because minutes are not wrapped into hours. Leftover milliseconds are dropped.
     */
    private String formatDuration(long millSecond) {
        long second = millSecond / 1000;
        String minutes = second / 60 + "";
        String seconds = second % 60 + "";


        return TextResources.getFormattedString(R.string.video_library_item_duration_second,
                minutes.length() == 1 ? "0" + minutes : minutes,
                seconds.length() == 1 ? "0" + seconds : seconds);
    }

    /**
     * Returns null for positions outside 0 to size minus one, so callers must check for null.
     */
    private VideoThumbInfo getVideo(int position) {
        if (position >= 0 && position < videos.size()) {
            return videos.get(position);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    private void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Gets the clicked row view, its current adapter position and the item at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, VideoThumbInfo data);
    }


    /**
     * Its two view fields are filled by ButterKnife.bind from the inflated row, so they are set
     * once the constructor returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_item)
        public SquareImageView imageItem;
        @BindView(R.id.tv_duration)
        public TextView tvDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
